/*
 * Binds a coordinator-layout screen that embeds the content_home_screen layout as a nested
 * binding, alongside a toolbar and a floating action button. The include table places that layout
 * at slot 1 under the root, and the constructor registers it with setContainedBinding. Pending
 * checks, invalidation and execution are each forwarded to the nested binding, since this binding
 * has no variables of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rd.allwishes.greetingmaker.R;

public class HomeScreenBindingImpl2 extends FabToolbarBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    static {
        // Four slots in total; the include is declared under slot 0 (the root) and receives slot
        // 1.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"content_home_screen"},
                new int[]{1},
                new int[]{R.layout.content_home_screen});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.fab, 3);
    }

    public HomeScreenBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent,
                                  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }

        // Runs any pending bindings of the nested layout, since this binding writes nothing
        // itself.
        ViewDataBinding.executeBindingsOn(includedToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the nested binding also counts, so a change there keeps this binding
        // reported as pending.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Invalidates the nested binding first so the scheduled pass refreshes it too.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    private HomeScreenBindingImpl2(DataBindingComponent bindingComponent,
                                   View root,
                                   Object[] objects) {
        super(bindingComponent, root, 1, (app.databinding.SimpleBinding) objects[1],
                (com.google.android.material.floatingactionbutton.FloatingActionButton) objects[3],
                (com.google.android.material.appbar.MaterialToolbar) objects[2]);
        // Must come after super, which assigns includedToolbar; it registers the nested binding
        // with this one.
        setContainedBinding(this.includedToolbar);

        mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) objects[0];
        mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();
    }
}
