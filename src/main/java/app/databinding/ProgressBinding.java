/*
 * Holds the single ProgressBar of its layout for callers. It declares no bound variables and adds
 * no behaviour beyond storing that view.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ProgressBar progressBar;

    protected ProgressBinding(Object component, View view, int layoutId,
            ProgressBar progressBar
    ) {
        super(component, view, layoutId);
        this.progressBar = progressBar;
    }

}
