/*
 * Covers the first selection card's business frame list and the RegisterBusiness form that its
 * Next action leads to. openBusinessFrames builds a fresh HomeScreen and waits for the two frame
 * rows. The tests then check which frame is selected, the login detour and a full registration. In
 * that registration the logo comes from a gallery result and a later cancelled camera capture must
 * leave it in place. The server's echo is then checked in SessionManager under "business_item",
 * its logo URL must serve the uploaded bytes, and Next must start BusinessFrameEditor with the
 * selected frame's image.
 */
package com.rd.allwishes.greetingmaker;

import static com.rd.allwishes.greetingmaker.Steps.click;
import static com.rd.allwishes.greetingmaker.Steps.current;
import static com.rd.allwishes.greetingmaker.Steps.logIn;
import static com.rd.allwishes.greetingmaker.Steps.logInAsDemo;
import static com.rd.allwishes.greetingmaker.Steps.nav;
import static com.rd.allwishes.greetingmaker.Steps.openSelectionCard;
import static com.rd.allwishes.greetingmaker.Steps.tapNext;
import static com.rd.allwishes.greetingmaker.Steps.type;
import static com.rd.allwishes.greetingmaker.Steps.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elvizo.apis.models.business.BusinessBannerData;
import com.elvizo.apis.models.business.CurrentBusinessItem;
import com.elvizo.business.utils.SessionManager;
import com.google.gson.Gson;
import com.rd.allwishes.greetingmaker.business.add.RegisterBusiness;
import com.rd.allwishes.greetingmaker.business.frames.BusinessFrameFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;

import app.error.WishBaseFragment;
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

    /**
     * One method serves as both the Before and the After hook, so every test starts and ends after
     * Steps.freshFileProviderPaths.
     */
    @Before
    @After
    public void freshFileProviderPaths() throws ReflectiveOperationException {
        Steps.freshFileProviderPaths();
    }

    /** Starts the app, opens the first category (Good Morning: 2 business frames) and its first selection card. */
    private RecyclerView openBusinessFrames() {
        screen = Robolectric.buildActivity(HomeScreen.class).setup().get();
        RecyclerView list = openSelectionCard(screen, R.id.firstCard);
        // Two bound rows mean both business frames from the server are shown.
        waitFor(() -> list.getChildCount() == 2);
        return list;
    }

    @Test
    public void firstCardListsTheCategorysBusinessFramesAndATapSelectsOne() {
        RecyclerView list = openBusinessFrames();
        BusinessFrameFragment frames = (BusinessFrameFragment) current(screen);
        BusinessBannerData second = frames.getFrames().get(1);
        // Frame image URLs are built from the wishes.other.url system property, so they point into
        // that server's images path.
        assertTrue(second.getImage().startsWith(System.getProperty("wishes.other.url") + "images/"));
        // Before any tap, the first frame is the selected one.
        assertEquals(frames.getFrames().get(0), frames.getSelectedBanner());
        click(list.findViewHolderForAdapterPosition(1).itemView);
        // A tap on row 1 selects the second frame's data object.
        assertEquals(second, frames.getSelectedBanner());
    }

    @Test
    public void nextLoggedOutLeadsToLoginAndThenOnToRegisterTheBusiness() {
        openBusinessFrames();
        tapNext(screen);
        // Logged out, Next goes to the login destination first.
        assertEquals(R.id.reset_return_destination, nav(screen).getCurrentDestination().getId());
        logIn(screen, "demo@example.com", "demo1234");
        // After login the flow carries on to RegisterBusiness instead of returning to the frame
        // list.
        waitFor(() -> current(screen) instanceof RegisterBusiness);
    }

    @Test
    public void aRegisteredBusinessWithItsLogoReachesTheServerIsKeptAndThenOpensTheEditor() throws Exception {
        logInAsDemo(app);
        new SessionManager(app).setBooleanValue("is_login", true);
        openBusinessFrames();
        tapNext(screen);
        assertTrue(current(screen) instanceof RegisterBusiness);

        // the logo: picked from the gallery, which answers with its content
        byte[] logo;
        // The logo is the server's own resource, so the upload can later be compared byte for
        // byte.
        try (InputStream in = WishesServer.class.getResourceAsStream("images/teal.png")) {
            logo = in.readAllBytes();
        }
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        // Robolectric's content resolver shadow serves these bytes for the picked URI, as a
        // document provider would.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(logo));
        // CAMERA and READ_EXTERNAL_STORAGE are granted up front, so no permission request is
        // pending when the form's picker is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(screen, R.id.formContainer);
        Dialog source = ShadowDialog.getLatestDialog();
        // In the source dialog the positive button opens the gallery picker and the negative
        // button opens the camera, as the two intents checked below show.
        click(((AlertDialog) source).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, gallery.getAction());
        // The picker result is delivered as if the document picker had returned the registered
        // URI.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        // then a camera capture that is cancelled: the picked logo stays
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        // An activity answering ACTION_IMAGE_CAPTURE in the default category is registered with
        // the package manager, so the capture intent resolves to something.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        click(screen, R.id.formContainer);
        Dialog again = ShadowDialog.getLatestDialog();
        click(((AlertDialog) again).getButton(DialogInterface.BUTTON_NEGATIVE));
        Intent shot = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // A cancelled capture with no data; the logo check further down proves the gallery logo
        // was kept.
        shadowOf(screen).receiveResult(shot, Activity.RESULT_CANCELED, null);

        type(screen, R.id.titleInput, "Sunrise Bakery");
        type(screen, R.id.emailInput, "hello@sunrisebakery.com");
        type(screen, R.id.addressInput, "12 Main Street");
        type(screen, R.id.phoneInput, "9876543210");
        type(screen, R.id.cityInput, "sunrisebakery.com");
        type(screen, R.id.zipInput, "Fresh every morning");
        shadowOf(Looper.getMainLooper()).idle();
        click(screen, R.id.submitButton);
        // Waits for a dialog other than the source dialog, which is the confirmation shown once
        // the server has accepted the form.
        waitFor(() -> ShadowDialog.getLatestDialog() != again);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        // the server's echo is kept, its logo is the uploaded file, and the frames show again
        CurrentBusinessItem kept = new Gson().fromJson(new SessionManager(app).getValueString("business_item"), CurrentBusinessItem.class);
        assertEquals("Sunrise Bakery", kept.getBusinessName());
        assertEquals("9876543210", kept.getContactNo());
        // The logo URL is fetched and compared with the uploaded PNG, so the file reached the
        // server unchanged.
        try (InputStream in = new URL(kept.getLogo()).openStream()) {
            assertArrayEquals(logo, in.readAllBytes());
        }
        assertTrue(current(screen) instanceof BusinessFrameFragment);
        RecyclerView shown = ((WishBaseFragment) current(screen)).getRecyclerView();
        // The frame list reloads its two rows after registration.
        waitFor(() -> shown.getChildCount() == 2);

        // with a business kept, the action opens the editor with the selected frame
        tapNext(screen);
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.rd.allwishes.greetingmaker.business.customize.BusinessFrameEditor", editor.getComponent().getClassName());
        // The editor receives the selected frame's image URL in the "photo_path" extra.
        assertEquals(((BusinessFrameFragment) current(screen)).getSelectedBanner().getImage(), editor.getStringExtra("photo_path"));
    }
}
