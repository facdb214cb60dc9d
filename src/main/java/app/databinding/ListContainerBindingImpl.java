/*
 * Wires a list screen's root ConstraintLayout, divider and RecyclerView into ListContainerBinding
 * and tracks one dirty bit. The bindings array is read by slot index, so bindings[0] must be the
 * root and must really be a ConstraintLayout, or the cast in the private constructor throws when
 * the layout is inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.allwishes.greetingmaker.R;

/**
 * Binding with no variables. It only exposes the mapped views, so a rebind does nothing but clear
 * the dirty flag.
 */
public class ListContainerBindingImpl extends ListContainerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static  {
        // Indices 1 and 2 must match the casts in the private constructor. Index 0 is reserved for
        // the root, which is found without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listDivider, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    /**
     * All bits are set at first, so the binding counts as pending until executeBindings first
     * runs. The constructor's invalidateAll narrows the value to bit 1.
     */
    private long mDirtyFlags = -1L;

    public ListContainerBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The 3 is the length of the bindings array: the root, the divider and the list.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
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
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The flag is set before requestRebind, so a hasPendingBindings check between the two
        // already sees pending work.
        requestRebind();
    }

    private ListContainerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ConstraintLayout) bindings[0]
                , (View) bindings[1]
                , (RecyclerView) bindings[2]
        );
        // rootLayout is the inherited field for index 0. Its tag is cleared once mapping has
        // located it.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Runs last, once the fields and the root tag are in place, so the first rebind sees a
        // complete binding.
        invalidateAll();
    }
}
