/*
 * Covers what a signed-in user sees: the profile screen, logout, and the premium upgrade with and
 * without a purchase. Each test first signs in through LoginViewModel so that the session is
 * stored, and only then builds HomeScreen, so the menu leads to the profile. The upgrade screen is
 * started for a result. Robolectric only records that start, so the test builds UpgradeActivity
 * from the recorded intent and passes its result back by hand through returnFrom. premiumOnServer
 * then asks the server directly, which shows whether the change was stored there and not only on
 * screen.
 */
package com.rd.allwishes.greetingmaker;

import static com.rd.allwishes.greetingmaker.Steps.current;
import static com.rd.allwishes.greetingmaker.Steps.nav;
import static com.rd.allwishes.greetingmaker.Steps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.elvizo.business.utils.SessionManager;
import com.rd.allwishes.greetingmaker.billing.UpgradeActivity;
import com.rd.allwishes.greetingmaker.ui.auth.ui.profile.UserFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import app.login.LoginViewModel;
import wishesserver.WishesServer;

/** A logged-in user's profile and the premium upgrade, from HomeScreen against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private HomeScreen screen;
    /**
     * Set by openUpgrade and needed by returnFrom, which must pass the same intent back for the
     * result to match the request.
     */
    private Intent upgradeRequest;

    @BeforeClass
    public static void startServer() {
        WishesServer.startForTests();
    }

    @After
    public void ownNothing() {
        // The purchase BillingClient reports is static, so it is reset after each test to keep one
        // test's purchase out of the next.
        BillingClient.setPurchaseForTests(null);
    }

    /** Logs in through the app's own view model, which stores the session, then starts the app. */
    private void startLoggedIn(String email, String password) {
        // The token under app_id is awaited before the activity is built; otherwise HomeScreen
        // would start as if logged out.
        new LoginViewModel().login(app, email, password);
        waitFor(() -> new SessionManager(app).getValueString("app_id") != null);
        screen = Robolectric.buildActivity(HomeScreen.class).setup().get();
    }

    private String profileText(int id) {
        return ((TextView) current(screen).requireView().findViewById(id)).getText().toString();
    }

    private void openProfile() {
        shadowOf(screen).clickMenuItem(R.id.btn_login);
        shadowOf(Looper.getMainLooper()).idle();
        // With a stored session, the same menu item leads to the profile rather than to the login
        // screen.
        assertTrue(current(screen) instanceof UserFragment);
    }

    private UpgradeActivity openUpgrade() {
        openProfile();
        current(screen).requireView().findViewById(R.id.actionsLayout).performClick();
        // Robolectric only records the start, so the upgrade screen is built by hand from that
        // same intent.
        upgradeRequest = shadowOf(screen).getNextStartedActivityForResult().intent;
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class, upgradeRequest).setup().get();
        // The adapter is set only once the plans have loaded, and that happens asynchronously.
        waitFor(() -> upgrade.getBinding().recyclerView.getAdapter() != null);
        return upgrade;
    }

    /** Picks the plan at position and taps Next. */
    private void buy(UpgradeActivity upgrade, int position) {
        RecyclerView plans = upgrade.getBinding().recyclerView;
        // The holder is null if the row is not laid out yet, so the positions used must be
        // visible.
        plans.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertTrue(upgrade.getBinding().nextButton.isEnabled());
        upgrade.getBinding().nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the upgrade screen's result back to the profile, as the system does when it closes. */
    private void returnFrom(UpgradeActivity upgrade) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(upgrade.isFinishing());
        // Delivers the upgrade screen's result code and data to HomeScreen's result handling,
        // matched by the stored request intent.
        shadowOf(screen).receiveResult(upgradeRequest, shadowOf(upgrade).getResultCode(), shadowOf(upgrade).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String premiumOnServer() {
        String token = new SessionManager(app).getValueString("app_id");
        // The server reports premium as the string "1" or "0", not as a boolean.
        return CustomApplication.Companion.getApiService().orderStatus(token).blockingFirst().getContent().isPremium();
    }

    @Test
    public void menuLeadsALoggedInUserToTheProfile() {
        startLoggedIn("demo@example.com", "demo1234");
        openProfile();
        assertEquals("Demo User", profileText(R.id.nameText));
        assertEquals("Basic Plan", profileText(R.id.subscribedText));
        // The download counts arrive in a later reply, so they are awaited, while the name and
        // plan are already shown.
        waitFor(() -> profileText(R.id.labelOne).equals("Total Download Banners : 0"));
        assertEquals("Total Download Frames : 0", profileText(R.id.labelTwo));
    }

    @Test
    public void logoutReturnsHomeLoggedOut() {
        startLoggedIn("demo@example.com", "demo1234");
        openProfile();
        current(screen).requireView().findViewById(R.id.infoLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Logging out returns to nav_home and clears the stored user.
        assertEquals(R.id.nav_home, nav(screen).getCurrentDestination().getId());
        assertNull(new SessionManager(app).getValueString("key_user"));
        LoginViewModel login = new ViewModelProvider(screen).get(LoginViewModel.class);
        // The activity-scoped view model is left with a status of 422 and a premium flag of false;
        // that is how the rest of the app sees the user as logged out.
        assertEquals(Integer.valueOf(422), login.getLoginResultLive().getValue().getStatus());
        assertEquals(Boolean.FALSE, login.getIsPremium().getValue());
    }

    @Test
    public void upgradeShowsThePlansAndUnpaidLeavesTheUserBasic() {
        startLoggedIn("demo@example.com", "demo1234");
        UpgradeActivity upgrade = openUpgrade();
        assertEquals(2, upgrade.getBinding().recyclerView.getAdapter().getItemCount());
        assertFalse(upgrade.getBinding().nextButton.isEnabled());
        // nothing bought before, so nothing to restore
        assertEquals(View.GONE, upgrade.getBinding().skipButton.getVisibility());
        buy(upgrade, 1);
        // With no purchase, Next leaves the screen open; only Back closes it.
        assertFalse(upgrade.isFinishing());
        upgrade.onBackPressed();
        returnFrom(upgrade);
        assertEquals("Basic Plan", profileText(R.id.subscribedText));
        assertEquals("0", premiumOnServer());
    }

    @Test
    public void aRecordedPurchaseReachesTheServerAndMakesTheUserPremium() {
        // A new account keeps the premium state of this test away from the demo user, whom the
        // other tests expect to be on the basic plan.
        CustomApplication.Companion.getApiService().signUp("Buyer", "buyer@example.com", "buyer1234").blockingFirst();
        startLoggedIn("buyer@example.com", "buyer1234");
        UpgradeActivity upgrade = openUpgrade();
        // The purchase is set after the screen is open and before Next is tapped, so the purchase
        // flow that Next starts finds it.
        BillingClient.setPurchaseForTests("awgc_yearly");
        buy(upgrade, 1);
        // The purchase ends in a dialog whose button closes the upgrade screen; returnFrom checks
        // that it is finishing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        returnFrom(upgrade);
        assertEquals("Premium Plan", profileText(R.id.subscribedText));
        assertEquals("1", premiumOnServer());
    }
}
