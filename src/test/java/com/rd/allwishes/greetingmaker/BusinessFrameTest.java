package com.rd.allwishes.greetingmaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvizo.apis.models.business.BusinessBannerData;
import com.elvizo.apis.models.business.CurrentBusinessItem;
import com.elvizo.business.utils.SessionManager;
import com.google.gson.Gson;
import com.rd.allwishes.greetingmaker.business.add.RegisterBusiness;
import com.rd.allwishes.greetingmaker.business.frames.BusinessFrameFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.error.WishBaseFragment;
import app.login.LoginViewModel;
import wishesserver.WishesServer;

/** A category's business frames and the business registration, from HomeScreen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BusinessFrameTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private HomeScreen screen;

    @BeforeClass
    public static void startServer() {
        WishesServer.startForTests();
    }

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

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app, opens the first category (Good Morning: 2 business frames) and its first selection card. */
    private RecyclerView openBusinessFrames() {
        screen = Robolectric.buildActivity(HomeScreen.class).setup().get();
        RecyclerView home = ((WishBaseFragment) current()).getRecyclerView();
        waitFor(() -> home.getChildCount() > 3);
        click(home.findViewHolderForAdapterPosition(2).itemView);
        click(current().requireView().findViewById(R.id.firstCard));
        RecyclerView list = ((WishBaseFragment) current()).getRecyclerView();
        waitFor(() -> list.getChildCount() == 2);
        return list;
    }

    /** The screen's action in the toolbar (the frame_menu item's button). */
    private void tapNext() {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        click(toolbar.getMenu().findItem(R.id.menuAction).getActionView().findViewById(R.id.btnAction));
    }

    private void type(int id, String text) {
        ((TextView) current().requireView().findViewById(id)).setText(text);
    }

    @Test
    public void firstCardListsTheCategorysBusinessFramesAndATapSelectsOne() {
        RecyclerView list = openBusinessFrames();
        BusinessFrameFragment frames = (BusinessFrameFragment) current();
        BusinessBannerData second = frames.getFrames().get(1);
        assertTrue(second.getImage().startsWith(System.getProperty("wishes.other.url") + "images/"));
        assertEquals(frames.getFrames().get(0), frames.getSelectedBanner());
        click(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(second, frames.getSelectedBanner());
    }

    @Test
    public void nextLoggedOutLeadsToLogin() {
        openBusinessFrames();
        tapNext();
        assertEquals(R.id.reset_return_destination, Navigation.findNavController(screen, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    @Test
    public void aRegisteredBusinessWithItsLogoReachesTheServerIsKeptAndThenOpensTheEditor() throws IOException {
        new LoginViewModel().login2(app, "demo@example.com", "demo1234");
        waitFor(() -> new SessionManager(app).getValueString("key_user") != null);
        new SessionManager(app).setBooleanValue("is_login", true);
        openBusinessFrames();
        tapNext();
        assertTrue(current() instanceof RegisterBusiness);

        // the logo: picked from the gallery, which answers with its content
        byte[] logo;
        try (InputStream in = WishesServer.class.getResourceAsStream("images/teal.png")) {
            logo = in.readAllBytes();
        }
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(logo));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(current().requireView().findViewById(R.id.formContainer));
        Dialog source = ShadowDialog.getLatestDialog();
        click(((AlertDialog) source).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, gallery.getAction());
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));

        type(R.id.titleInput, "Sunrise Bakery");
        type(R.id.emailInput, "hello@sunrisebakery.com");
        type(R.id.addressInput, "12 Main Street");
        type(R.id.phoneInput, "9876543210");
        type(R.id.cityInput, "sunrisebakery.com");
        type(R.id.zipInput, "Fresh every morning");
        shadowOf(Looper.getMainLooper()).idle();
        click(current().requireView().findViewById(R.id.submitButton));
        waitFor(() -> ShadowDialog.getLatestDialog() != source);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        // the server's echo is kept, its logo is the uploaded file, and the frames show again
        CurrentBusinessItem kept = new Gson().fromJson(new SessionManager(app).getValueString("business_item"), CurrentBusinessItem.class);
        assertEquals("Sunrise Bakery", kept.getBusinessName());
        assertEquals("9876543210", kept.getContactNo());
        try (InputStream in = new URL(kept.getLogo()).openStream()) {
            assertArrayEquals(logo, in.readAllBytes());
        }
        assertTrue(current() instanceof BusinessFrameFragment);
        RecyclerView shown = ((WishBaseFragment) current()).getRecyclerView();
        waitFor(() -> shown.getChildCount() == 2);

        // with a business kept, the action opens the editor with the selected frame
        tapNext();
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.rd.allwishes.greetingmaker.business.customize.BusinessFrameEditor", editor.getComponent().getClassName());
        assertEquals(((BusinessFrameFragment) current()).getSelectedBanner().getImage(), editor.getStringExtra("photo_path"));
    }
}
