/*
 * Concrete TitleBaseBinding for a LinearLayout holding one TextView, with no bound data.
 * mapBindings fills two slots: the root at slot 0, and at slot 1 the TextView from the id table,
 * which is passed to the base class. The dirty flag only records a requested pass until
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.rd.allwishes.greetingmaker.R;

public class SingleTextItemBindingImpl extends TitleBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    private final LinearLayout mboundView0;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemText, 1);
    }

    public SingleTextItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                     View root) {
        // Two slots: the root at 0 and itemText at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
            // Bit 0x1 is the only bit set here; the initial -1 also counts as pending.
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    private SingleTextItemBindingImpl(DataBindingComponent bindingComponent,
                                      View root,
                                      Object[] objects) {
        super(bindingComponent, root, 0, (TextView) objects[1]);

        mboundView0 = (LinearLayout) objects[0];
        mboundView0.setTag(null);

        setRootTag(root);

        // Schedules one pass, which only clears the flag.
        invalidateAll();
    }

}
