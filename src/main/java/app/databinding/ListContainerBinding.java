/*
 * Abstract binding base holding final references to a ConstraintLayout, a divider view and a
 * RecyclerView; it passes the root and component to ViewDataBinding and declares no bindable
 * variables.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContainerBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final View divider;
    public final RecyclerView recyclerView;

    /**
     * Arguments map to the fields of the same name.
     */
    protected ListContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, View divider, RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.recyclerView = recyclerView;
    }

}
