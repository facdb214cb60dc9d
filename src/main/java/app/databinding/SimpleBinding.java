/*
 * Base binding for a layout that exposes no views or variables beyond what ViewDataBinding itself
 * holds.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends ViewDataBinding {

    protected SimpleBinding(Object component, View view, int layoutId) {
        super(component, view, layoutId);
    }
}
