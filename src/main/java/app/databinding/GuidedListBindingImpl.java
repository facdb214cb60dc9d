/*
 * Concrete binding for the guided list layout, with no bound variables. mapBindings fills an
 * eight-slot array from the id table, and the private constructor casts slots 1 to 7 into the base
 * fields and keeps slot 0 as the layout root. mDirtyFlags only records that a refresh was
 * requested; executeBindings clears it and writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.allwishes.greetingmaker.R;

public class GuidedListBindingImpl extends GuidedListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set, so a pending binding is reported until the first pass; after that,
     * invalidateAll only ever sets bit 0x1.
     */
    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout mboundView0;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.headerLayout, 2);
        sViewsWithIds.put(R.id.headerTitle, 3);
        sViewsWithIds.put(R.id.headerSubtitle, 4);
        sViewsWithIds.put(R.id.listRecyclerView, 5);
        sViewsWithIds.put(R.id.startGuideline, 6);
        sViewsWithIds.put(R.id.endGuideline, 7);
    }

    public GuidedListBindingImpl(DataBindingComponent bindingComponent,
                                 View root) {
        // There are eight slots: the root at 0 plus the seven id entries at 1 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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

    private GuidedListBindingImpl(DataBindingComponent bindingComponent,
                                  View root,
                                  Object[] objects) {
        super(bindingComponent, root, 0, (Guideline) objects[6], (Guideline) objects[7],
                (RecyclerView) objects[5], (ConstraintLayout) objects[1], (LinearLayout) objects[2],
                (TextView) objects[3], (TextView) objects[4]);

        // The outer LinearLayout root, distinct from rootLayout, which is the ConstraintLayout at
        // slot 1.
        mboundView0 = (LinearLayout) objects[0];
        mboundView0.setTag(null);

        setRootTag(root);

        // Schedules the first pass, which only clears the flag.
        invalidateAll();
    }

}
