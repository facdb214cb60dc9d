/*
 * Gathers the actions the tests share. They fall into timing helpers, input helpers, finders for
 * the shown fragment and reset helpers for static state. waitFor and pause interleave real
 * sleeping, which lets background reply threads finish, with advancing the main looper, which runs
 * the UI work those replies post. Every finder goes through the NavHostFragment with id
 * nav_host_fragment, so they work only on activities that host it. The reset helpers clear
 * singletons that survive from one Robolectric test application to the next, and the tests call
 * them before and after each test.
 */
package com.rd.allwishes.greetingmaker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvizo.apis.db.DatabaseManager;
import com.elvizo.business.utils.SessionManager;
import com.google.android.material.navigation.NavigationView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.error.WishBaseFragment;
import app.login.LoginViewModel;

/** The steps the tests take through the app: waiting for the server's answers, tapping, typing, and finding the shown screen. */
final class Steps {
    private Steps() {
    }

    /** Runs the main looper until done holds; the server's answers come in on Rx's io threads. */
    static void waitFor(BooleanSupplier done) {
        // Runs at most 500 rounds of pause(20), about ten seconds. The condition is checked once
        // more afterwards, so a timeout fails the test instead of returning quietly.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            pause(20);
        }
        assertTrue(done.getAsBoolean());
    }

    static void pause(long millis) {
        try {
            // The real sleep gives other threads time to deliver results; advancing the looper by
            // the same span then runs what they posted and any delayed tasks that have come due.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt ends the test as a failure rather than being swallowed.
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void click(View view) {
        view.performClick();
        // Click handlers often post navigation or other work, so the looper is run before the
        // caller looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with this id on the shown screen. */
    static void click(FragmentActivity screen, int id) {
        click(current(screen).requireView().findViewById(id));
    }

    /**
     * Does not run the looper; setText takes effect at once, and callers submit with click, which
     * does run it.
     */
    static void type(FragmentActivity screen, int id, String text) {
        ((TextView) current(screen).requireView().findViewById(id)).setText(text);
    }

    static NavController nav(FragmentActivity screen) {
        return Navigation.findNavController(screen, R.id.nav_host_fragment);
    }

    /** The screen the navigation host shows. */
    static Fragment current(FragmentActivity screen) {
        NavHostFragment host = (NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Throws if the activity has no nav_host_fragment, or if nothing is shown yet.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void drawer(FragmentActivity screen, int item) {
        NavigationView navView = screen.findViewById(R.id.nav_view);
        // Performs the drawer item's action as a tap would, without opening the drawer.
        navView.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen's action in the toolbar (the frame_menu item's button). */
    static void tapNext(FragmentActivity screen) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // The button lives inside the menu item's action view, not in the toolbar's own view tree.
        click(toolbar.getMenu().findItem(R.id.menuAction).getActionView().findViewById(R.id.btnAction));
    }

    /** Taps the home list's first category (Good Morning) and then this card of its selection screen; returns the list the card opens. */
    static RecyclerView openSelectionCard(FragmentActivity screen, int card) {
        RecyclerView home = ((WishBaseFragment) current(screen)).getRecyclerView();
        // Position 2 holds the first category, so more than three laid-out rows are awaited before
        // its holder is looked up.
        waitFor(() -> home.getChildCount() > 3);
        click(home.findViewHolderForAdapterPosition(2).itemView);
        click(screen, card);
        return ((WishBaseFragment) current(screen)).getRecyclerView();
    }

    /** Fills the shown login screen and submits it. */
    static void logIn(FragmentActivity screen, String email, String password) {
        type(screen, R.id.primaryInput, email);
        type(screen, R.id.passwordInput, password);
        click(screen, R.id.submitButton);
    }

    /** Logs the demo user in through the app's own view model, which stores the session. */
    static void logInAsDemo(Context app) {
        new LoginViewModel().login(app, "demo@example.com", "demo1234");
        waitFor(() -> new SessionManager(app).getValueString("key_user") != null);
    }

    /** The DatabaseManager singleton outlives each test's application: every test gets its own database. */
    static void freshDatabase() {
        // Clearing the instance makes the next lookup build a new one for the current application.
        DatabaseManager.Companion.setInstance(null);
    }

    /** FileProvider keeps each authority's paths in a static map that outlives each test's app and its cache dir. */
    static void freshFileProviderPaths() throws ReflectiveOperationException {
        // Reads FileProvider's private static field by reflection and empties it for every
        // authority, so the next lookup reads the paths again for the current app.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
    }
}
