/*
 * Abstract data-binding base holding a list container, a progress bar and a RecyclerView, plus a
 * HomeViewModel item variable that subclasses set through setItem.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.HomeViewModel;

public abstract class RecyclerListBinding extends ViewDataBinding  {

    public final android.widget.LinearLayout container;
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    protected HomeViewModel item;

    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /**
     * RecyclerListLayoutBinding only stores the value and requests no rebind.
     */
    public abstract void setItem(HomeViewModel item);
}
