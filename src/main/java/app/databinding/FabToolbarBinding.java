/*
 * Abstract binding base that stores an included toolbar's binding, a floating action button and a
 * MaterialToolbar, all handed in by a subclass constructor; it declares no bound variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FabToolbarBinding extends ViewDataBinding  {

    /**
     * A nested binding object for an included layout, not a view; the included views are reached
     * through it.
     */
    public final SimpleBinding includedToolbar;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    protected FabToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleBinding includedToolbar
        , com.google.android.material.floatingactionbutton.FloatingActionButton fab
        , com.google.android.material.appbar.MaterialToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedToolbar = includedToolbar;
        this.fab = fab;
        this.toolbar = toolbar;
    }
}
