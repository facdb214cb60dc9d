/*
 * Exposes the home screen's drawer, its navigation view and the binding of the included app bar
 * layout; HomeScreenBindingImpl fills these and forwards rebinds to the app bar binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

@SuppressWarnings("unchecked")
public abstract class HomeScreenBinding extends ViewDataBinding {
    /**
     * appBarBinding is a child binding rather than a view; drawerLayout and navigationView are
     * views from the inflated layout.
     */
    protected HomeScreenBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull FabToolbarBinding appBarBinding,
        @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navigationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarBinding = appBarBinding;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
    }
    @NonNull
    public final FabToolbarBinding appBarBinding;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final NavigationView navigationView;
}
