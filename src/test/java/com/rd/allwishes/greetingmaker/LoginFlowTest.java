/*
 * Drives the sign-in screens the way a user does, against the local WishesServer, which is started
 * once for the class. Before each test a fresh HomeScreen is built and the login item in its menu
 * is tapped. The Steps helpers then type into fields, tap buttons and run the main looper until
 * the server's reply has changed the shown fragment or opened a dialog. The tests share three
 * things: the screen field, the session the app keeps in SessionManager, and the server's
 * accounts. The server's accounts carry over between tests, so the registration test uses an email
 * no other test uses.
 */
package com.rd.allwishes.greetingmaker;

import static com.rd.allwishes.greetingmaker.Steps.click;
import static com.rd.allwishes.greetingmaker.Steps.current;
import static com.rd.allwishes.greetingmaker.Steps.logIn;
import static com.rd.allwishes.greetingmaker.Steps.nav;
import static com.rd.allwishes.greetingmaker.Steps.pause;
import static com.rd.allwishes.greetingmaker.Steps.type;
import static com.rd.allwishes.greetingmaker.Steps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.elvizo.business.utils.SessionManager;
import com.rd.allwishes.greetingmaker.ui.auth.ui.login.ChangePasswordFragment;
import com.rd.allwishes.greetingmaker.ui.auth.ui.login.ForgotPasswordFragment;
import com.rd.allwishes.greetingmaker.ui.auth.ui.login.LoginFragment;
import com.rd.allwishes.greetingmaker.ui.auth.ui.login.OtpFragment;
import com.rd.allwishes.greetingmaker.ui.auth.ui.login.RegisterFragment;
import com.rd.allwishes.greetingmaker.ui.home.HomeFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;


import wishesserver.WishesServer;

/** Login, register and password reset, opened from HomeScreen's menu, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    /**
     * Rebuilt before every test; the premium-check test replaces it with a screen built after a
     * token is stored.
     */
    private HomeScreen screen;

    @BeforeClass
    public static void startServer() {
        WishesServer.startForTests();
    }

    @Before
    public void openLoginFromTheMenu() {
        screen = Robolectric.buildActivity(HomeScreen.class).setup().get();
        shadowOf(screen).clickMenuItem(R.id.btn_login);
        // The menu click only posts the navigation, so the looper must run before the shown
        // fragment can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(screen) instanceof LoginFragment);
    }

    /**
     * Only the newest dialog counts, and only while it is showing, so a dialog already dismissed
     * reads as null rather than as its old text.
     */
    private static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Waits for the dialog with this message and presses its button. */
    private static void confirm(String message) {
        // Until a dialog shows, shownMessage returns null and the equals call stays false, so this
        // keeps polling until the dialog appears or waitFor gives up.
        waitFor(() -> message.equals(shownMessage()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the looper lets the button's handler and any navigation it starts take effect
        // before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The register screen reuses the generic field ids: confirmInput takes the name and
     * primaryInput the password. This only submits the form; each caller waits for its own
     * outcome.
     */
    private void register(String email) {
        click(screen, R.id.titleText);
        assertTrue(current(screen) instanceof RegisterFragment);
        type(screen, R.id.confirmInput, "Nina");
        type(screen, R.id.emailInput, email);
        type(screen, R.id.primaryInput, "Secret12@");
        click(screen, R.id.submitButton);
    }

    @Test
    public void loginStoresTheSessionAndReturnsHomeLoggedIn() {
        // Log records can be published on the HTTP client's own threads while this thread streams
        // the list, so the list must tolerate concurrent adds.
        List<String> logged = new CopyOnWriteArrayList<>();
        Handler keep = new Handler() {
            @Override public void publish(LogRecord line) { logged.add(line.getMessage()); }
            @Override public void flush() {}
            @Override public void close() {}
        };
        // The handler goes on a process-wide java.util.logging logger, so it is removed as soon as
        // the login is done or it would keep collecting in later tests.
        Logger.getLogger("okhttp3.OkHttpClient").addHandler(keep);
        logIn(screen, "demo@example.com", "demo1234");
        waitFor(() -> current(screen) instanceof HomeFragment);
        Logger.getLogger("okhttp3.OkHttpClient").removeHandler(keep);
        // the request is logged, but not the password it carries
        assertTrue(logged.stream().anyMatch(line -> line.contains("/login")));
        assertTrue(logged.stream().noneMatch(line -> line.contains("demo1234")));
        Fragment home = current(screen);
        // HomeFragment's private isPremium field is read by reflection. It turns true only after a
        // second, later reply, so it is awaited separately from the navigation.
        waitFor(() -> ReflectionHelpers.<Boolean>getField(home, "isPremium"));
        SessionManager session = new SessionManager(screen);
        assertEquals(Boolean.TRUE, session.getBooleanValue("is_login"));
        assertTrue(session.getValueString("key_user").contains("demo@example.com"));
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndStays() {
        logIn(screen, "demo@example.com", "demo12345");
        // The dialog text must equal the server's error message character for character.
        waitFor(() -> "These credentials do not match our records.".equals(shownMessage()));
        assertTrue(current(screen) instanceof LoginFragment);
        // No token was stored under app_id, so the failed login left the session empty.
        assertNull(new SessionManager(screen).getValueString("app_id"));
    }

    @Test
    public void anEmptyPasswordIsFlaggedOnTheFieldAndNothingIsSent() {
        logIn(screen, "demo@example.com", "");
        // Validation sets the field's error synchronously on submit, so no waiting is needed
        // before reading it.
        assertEquals("please enter password", ((TextView) current(screen).requireView().findViewById(R.id.passwordInput)).getError().toString());
        // Half a second of real time and looper time gives any request a chance to be answered; no
        // dialog afterwards means no answer came.
        pause(500);
        assertNull(shownMessage());
        assertTrue(current(screen) instanceof LoginFragment);
    }

    @Test
    public void aFailedPremiumCheckClearsTheLoginScreensSpinner() {
        // The token is stored before the new screen is built, so the login screen it opens finds a
        // session and starts a premium check that the server then fails.
        new SessionManager(screen).setStringValue("app_id", "a-stored-token");
        WishesServer.setDownForTests("/api/check-status", true);
        try {
            screen = Robolectric.buildActivity(HomeScreen.class).setup().get();
            shadowOf(screen).clickMenuItem(R.id.btn_login);
            shadowOf(Looper.getMainLooper()).idle();
            View spinner = current(screen).requireView().findViewById(R.id.formProgressBar);
            waitFor(() -> spinner.getVisibility() == View.GONE);
        } finally {
            // The server is shared by the whole class, so the endpoint is brought back up even
            // when the wait fails.
            WishesServer.setDownForTests("/api/check-status", false);
        }
    }

    @Test
    public void registerCreatesTheUserAndATakenEmailShowsTheServersError() {
        register("nina@example.com");
        // A successful registration leads back to the login screen, and the second attempt starts
        // from there.
        waitFor(() -> current(screen) instanceof LoginFragment);
        register("nina@example.com");
        waitFor(() -> "The email has already been taken.".equals(shownMessage()));
        assertTrue(current(screen) instanceof RegisterFragment);
    }

    @Test
    public void forgotPasswordCodeAndNewPasswordLetTheUserLogIn() {
        String email = "mira@example.com";
        // Creates the account straight through the app's API service; blockingFirst holds the test
        // until the server has answered.
        CustomApplication.Companion.getApiService().signUp("Mira", email, "Oldpass1@").blockingFirst();
        click(screen, R.id.subtitleText);
        assertTrue(current(screen) instanceof ForgotPasswordFragment);
        type(screen, R.id.inputField, email);
        click(screen, R.id.submitButton);
        confirm("We have sent OTP on your email. Please check your email inbox.");

        assertTrue(current(screen) instanceof OtpFragment);
        assertEquals("Enter the 6-digit code we sent to " + email, ((TextView) current(screen).requireView().findViewById(R.id.messageText)).getText().toString());
        // The code is taken to be the last six characters of the mail body; for example, a body
        // ending in "code: 123456" gives "123456".
        String mail = WishesServer.lastMailTo(email);
        type(screen, R.id.otpView, mail.substring(mail.length() - 6));
        click(screen, R.id.verifyButton);
        waitFor(() -> current(screen) instanceof ChangePasswordFragment);

        type(screen, R.id.inputField, "Newpass9#");
        click(screen, R.id.submitButton);
        confirm(screen.getString(R.string.password_changed_message));
        // After the confirmation, navigation must rest on the graph's reset_return_destination,
        // where the login form is filled again.
        assertEquals(R.id.reset_return_destination, nav(screen).getCurrentDestination().getId());
        logIn(screen, email, "Newpass9#");
        waitFor(() -> current(screen) instanceof HomeFragment);
    }
}
