/*
 * Abstract base binding for a list with a loading spinner and an empty-state text. Subclasses pass
 * the three views found in the layout, which are kept as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base type holding the loading list's views. Implementations pass them in the order progressBar,
 * recyclerView, emptyText.
 */
public abstract class LoadingListBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final RecyclerView rvBanners;
    public final TextView emptyText;

    protected LoadingListBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, RecyclerView recyclerView, TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        // The constructor's recyclerView parameter is exposed as rvBanners.
        this.rvBanners = recyclerView;
        this.emptyText = emptyText;
    }

}
