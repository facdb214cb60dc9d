package com.rd.allwishes.greetingmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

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

import java.time.Duration;
import java.util.function.BooleanSupplier;

import wishesserver.WishesServer;

/** Login, register and password reset, opened from HomeScreen's menu, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    private HomeScreen screen;

    @BeforeClass
    public static void startServer() {
        WishesServer.startForTests();
    }

    @Before
    public void openLoginFromTheMenu() {
        screen = Robolectric.buildActivity(HomeScreen.class).setup().get();
        shadowOf(screen).clickMenuItem(R.id.btn_login);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current() instanceof LoginFragment);
    }

    /** Runs the main looper until done holds; the server's answers come in on Rx's io threads. */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    private Fragment current() {
        NavHostFragment host = (NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void type(int field, String text) {
        ((TextView) current().requireView().findViewById(field)).setText(text);
    }

    private void click(int view) {
        current().requireView().findViewById(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Waits for the dialog with this message and presses its button. */
    private static void confirm(String message) {
        waitFor(() -> message.equals(shownMessage()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void logIn(String email, String password) {
        type(R.id.primaryInput, email);
        type(R.id.passwordInput, password);
        click(R.id.submitButton);
    }

    private void register(String email) {
        click(R.id.titleText);
        assertTrue(current() instanceof RegisterFragment);
        type(R.id.confirmInput, "Nina");
        type(R.id.emailInput, email);
        type(R.id.primaryInput, "Secret12@");
        click(R.id.submitButton);
    }

    @Test
    public void loginStoresTheSessionAndReturnsHomeLoggedIn() {
        logIn("demo@example.com", "demo1234");
        waitFor(() -> current() instanceof HomeFragment);
        Fragment home = current();
        waitFor(() -> ReflectionHelpers.<Boolean>getField(home, "isPremium"));
        SessionManager session = new SessionManager(screen);
        assertEquals(Boolean.TRUE, session.getBooleanValue("is_login"));
        assertTrue(session.getValueString("key_user").contains("demo@example.com"));
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndStays() {
        logIn("demo@example.com", "demo12345");
        waitFor(() -> "These credentials do not match our records.".equals(shownMessage()));
        assertTrue(current() instanceof LoginFragment);
        assertNull(new SessionManager(screen).getValueString("app_id"));
    }

    @Test
    public void registerCreatesTheUserAndATakenEmailShowsTheServersError() {
        register("nina@example.com");
        waitFor(() -> current() instanceof LoginFragment);
        register("nina@example.com");
        waitFor(() -> "The email has already been taken.".equals(shownMessage()));
        assertTrue(current() instanceof RegisterFragment);
    }

    @Test
    public void forgotPasswordCodeAndNewPasswordLetTheUserLogIn() {
        String email = "mira@example.com";
        CustomApplication.Companion.getApiService().signUp("Mira", email, "Oldpass1@").blockingFirst();
        click(R.id.subtitleText);
        assertTrue(current() instanceof ForgotPasswordFragment);
        type(R.id.inputField, email);
        click(R.id.submitButton);
        confirm("We have sent OTP on your email. Please check your email inbox.");

        assertTrue(current() instanceof OtpFragment);
        assertEquals("Enter the 6-digit code we sent to " + email, ((TextView) current().requireView().findViewById(R.id.messageText)).getText().toString());
        String mail = WishesServer.lastMailTo(email);
        type(R.id.otpView, mail.substring(mail.length() - 6));
        click(R.id.verifyButton);
        waitFor(() -> current() instanceof ChangePasswordFragment);

        type(R.id.inputField, "Newpass9#");
        click(R.id.submitButton);
        confirm(screen.getString(R.string.password_changed_message));
        assertEquals(R.id.reset_return_destination, Navigation.findNavController(screen, R.id.nav_host_fragment).getCurrentDestination().getId());
        logIn(email, "Newpass9#");
        waitFor(() -> current() instanceof HomeFragment);
    }
}
