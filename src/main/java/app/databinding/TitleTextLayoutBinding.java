/*
 * Binds a layout whose root is itself the title TextView: mapBindings returns one slot, and that
 * slot becomes title. There are no variables, so a pass only clears the dirty flag;
 * hasPendingBindings is true from construction until the first executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitleTextLayoutBinding extends TitleTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; the single slot is filled from the root's binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public TitleTextLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TitleTextLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // title is also the root, so this clears the root's binding tag before setRootTag attaches
        // the binding.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * -1 sets every bit; invalidateAll narrows it to 0x2, and any nonzero value counts as pending.
     */
    private  long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound here; only the dirty flags are cleared
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
