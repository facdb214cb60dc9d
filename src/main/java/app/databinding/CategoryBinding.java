/*
 * Abstract base binding that exposes the category grid's RecyclerView. A subclass finds the view
 * in the inflated layout and passes it to the constructor, which stores it as given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data-bound category gallery: one grid of categories. It declares no variables.
 */
public abstract class CategoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvCategory;

    protected CategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvCategory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCategory = rvCategory;
    }
}
