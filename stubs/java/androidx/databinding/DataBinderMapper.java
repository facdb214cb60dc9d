/*
 * Stand-in for the data binding runtime (androidx.databinding, not served by any registry here):
 * maps a layout id to the binding class generated for it. The app's DataBinderMapperImpl fills it.
 */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /** The binding for a layout's root view, or null when the layout is not data-bound. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
}
