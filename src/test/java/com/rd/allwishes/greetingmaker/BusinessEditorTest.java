/*
 * Reaches BusinessFrameEditor the way a user does: log in, open the first selection card's
 * business frames, register a business without a logo, then tap Next again. Robolectric only
 * records the activity HomeScreen starts, so openEditor builds the editor from that intent and
 * waits until the server's frame has loaded. The tests then check the business details drawn on
 * the frame, hiding one through its row, editing text in a dialog, and saving the framed view as a
 * JPEG that is also shared through a content URI.
 */
package com.rd.allwishes.greetingmaker;

import static com.rd.allwishes.greetingmaker.Steps.click;
import static com.rd.allwishes.greetingmaker.Steps.current;
import static com.rd.allwishes.greetingmaker.Steps.logInAsDemo;
import static com.rd.allwishes.greetingmaker.Steps.openSelectionCard;
import static com.rd.allwishes.greetingmaker.Steps.tapNext;
import static com.rd.allwishes.greetingmaker.Steps.type;
import static com.rd.allwishes.greetingmaker.Steps.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elvizo.business.utils.SessionManager;
import com.rd.allwishes.greetingmaker.business.customize.BusinessFrameEditor;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

import app.error.WishBaseFragment;
import wishesserver.WishesServer;

/** The business frame editor, from HomeScreen through a category's business frames, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BusinessEditorTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private HomeScreen screen;

    @BeforeClass
    public static void startServer() {
        WishesServer.startForTests();
    }

    /**
     * Reads a TextView's current text by id from the editor.
     */
    private static String text(BusinessFrameEditor editor, int id) {
        return ((TextView) editor.findViewById(id)).getText().toString();
    }

    /** Logged in, the first business frame's Next registers a business (no logo); Next again starts the editor, built here. */
    private BusinessFrameEditor openEditor() {
        // Both the demo login and the "is_login" flag are set, so Next leads straight to business
        // registration instead of the login screen.
        logInAsDemo(app);
        new SessionManager(app).setBooleanValue("is_login", true);
        screen = Robolectric.buildActivity(HomeScreen.class).setup().get();
        RecyclerView frames = openSelectionCard(screen, R.id.firstCard);
        // The category has two business frames, and waiting for both rows ensures a frame is
        // selected before Next.
        waitFor(() -> frames.getChildCount() == 2);
        tapNext(screen);
        type(screen, R.id.titleInput, "Sunrise Bakery");
        type(screen, R.id.emailInput, "hello@sunrisebakery.com");
        type(screen, R.id.addressInput, "12 Main Street");
        type(screen, R.id.phoneInput, "9876543210");
        // The web address goes into the field with id cityInput; the editor later shows it in
        // tvframeweb.
        type(screen, R.id.cityInput, "sunrisebakery.com");
        // Idling the main looper runs any pending input handling before the form is submitted.
        shadowOf(Looper.getMainLooper()).idle();
        click(screen, R.id.submitButton);
        // The dialog appears only after the server answers the submission; its positive button
        // returns to the frame list.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        RecyclerView shown = ((WishBaseFragment) current(screen)).getRecyclerView();
        // The frame list reloads after registration, so both rows are awaited again before Next.
        waitFor(() -> shown.getChildCount() == 2);
        // With a business now kept in the session, Next starts the editor instead of registration.
        tapNext(screen);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        BusinessFrameEditor editor = Robolectric.buildActivity(BusinessFrameEditor.class, intent).setup().get();
        // the frame from the server (96 px), not the 24 px placeholder
        ImageView frame = editor.findViewById(R.id.ivframebg);
        // The image loads asynchronously, so this waits for a bitmap wider than the placeholder
        // rather than checking once.
        waitFor(() -> frame.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) frame.getDrawable()).getBitmap().getWidth() > 24);
        return editor;
    }

    @Test
    public void nextOpensTheEditorWithTheBusinessOverTheFrameWhoseDetailsHideAndEdit() {
        BusinessFrameEditor editor = openEditor();
        // Name, phone and web address from the registration form are drawn on the frame.
        assertEquals("Sunrise Bakery", text(editor, R.id.tvframename));
        assertEquals("9876543210", text(editor, R.id.tvframephone));
        assertEquals("sunrisebakery.com", text(editor, R.id.tvframeweb));

        // the phone's row hides it on the frame and shows it again
        click(editor.findViewById(R.id.linearPhone));
        assertEquals(View.GONE, editor.findViewById(R.id.framePhone).getVisibility());
        // The row's selection mark becomes INVISIBLE rather than GONE, so the row keeps its
        // layout.
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.ivMobileSelected).getVisibility());
        click(editor.findViewById(R.id.linearPhone));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.framePhone).getVisibility());

        // a tapped name is edited in the dialog: Done keeps the new text, the close button drops it
        click(editor.findViewById(R.id.tvframename));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edtext)).setText("Sunrise Bakes");
        // Done copies the dialog's text into the tapped name.
        click(dialog.findViewById(R.id.btnaddtextdone));
        assertEquals("Sunrise Bakes", text(editor, R.id.tvframename));
        click(editor.findViewById(R.id.tvframename));
        dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edtext)).setText("Other");
        click(dialog.findViewById(R.id.ib_cancel));
        // The close button dismisses the dialog without copying the typed text.
        assertFalse(dialog.isShowing());
        assertEquals("Sunrise Bakes", text(editor, R.id.tvframename));
    }

    @Test
    public void saveAndShareWritesTheFramedImageToAFileAndSharesThatFile() throws IOException {
        BusinessFrameEditor editor = openEditor();
        // Save and share writes exactly one file into the app's Pictures/All-Wishes directory.
        click(editor.findViewById(R.id.btndone));
        File[] saved = new File(editor.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "All-Wishes").listFiles();
        assertEquals(1, saved.length);
        byte[] jpeg = Files.readAllBytes(saved[0].toPath());
        // The bytes FF D8 are the JPEG start-of-image marker, so the file is a JPEG.
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(jpeg, 2));
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        View frame = editor.findViewById(R.id.photoEditorView);
        // The image has photoEditorView's size, so the whole framed view is rendered, not just the
        // frame bitmap.
        assertEquals(frame.getWidth(), image.getWidth());
        assertEquals(frame.getHeight(), image.getHeight());

        // Sharing starts a chooser whose wrapped intent carries the file's URI as EXTRA_STREAM.
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = app.getContentResolver().openInputStream(shared)) {
            // Reading that URI through the content resolver gives the saved file's exact bytes, so
            // the shared file is the saved one.
            assertArrayEquals(jpeg, in.readAllBytes());
        }
    }
}
