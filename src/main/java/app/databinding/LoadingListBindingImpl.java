/*
 * Concrete LoadingListBinding for a layout with an empty-state label, a list and a progress bar,
 * none of them bound to data. mapBindings fills four slots from the id table, and the constructor
 * hands slots 1 to 3 to the base class and keeps slot 0 as the root. The dirty flag only tracks
 * whether a pass has run since the last invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.allwishes.greetingmaker.R;

public class LoadingListBindingImpl extends LoadingListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyText, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    public LoadingListBindingImpl(DataBindingComponent bindingComponent,
                                  View root) {
        // Four slots: the root at 0 and the three id entries at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    private LoadingListBindingImpl(DataBindingComponent bindingComponent,
                                   View root,
                                   Object[] objects) {
        // Arguments go in base-class order, the reverse of the id table: progress bar (3), list
        // (2), then empty text (1).
        super(bindingComponent, root, 0, (ProgressBar) objects[3],
                (RecyclerView) objects[2], (TextView) objects[1]);

        mboundView0 = (ConstraintLayout) objects[0];
        mboundView0.setTag(null);

        setRootTag(root);

        // Schedules the first pass, which just clears the flag.
        invalidateAll();
    }

}
