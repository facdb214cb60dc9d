/*
 * Runs the frame editor end to end under Robolectric. Each test starts HomeScreen, opens the
 * second selection card and taps the first frame, then builds FrameImageActivity from the intent
 * that tap started and works its buttons. WishesServer is started once for the class, and the
 * database is reset before and after every test. Before each test the shared ImageEditorTest.files
 * list is cleared and its media store provider is registered, so every saved image shows up as
 * exactly one entry there. Saves are checked by reading back today's download count from the
 * database.
 */
package com.rd.allwishes.greetingmaker

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.elvizo.apis.models.banners.BannerData
import com.google.gson.Gson
import com.rd.allwishes.greetingmaker.Steps.click
import com.rd.allwishes.greetingmaker.Steps.current
import com.rd.allwishes.greetingmaker.Steps.openSelectionCard
import com.rd.allwishes.greetingmaker.Steps.pause
import com.rd.allwishes.greetingmaker.Steps.waitFor
import com.rd.allwishes.greetingmaker.frames.FrameImageActivity
import com.rd.allwishes.greetingmaker.ui.banners.FrameFragment
import dialogs.TextEditorDialog
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import wishesserver.WishesServer

/** The frame editor, from HomeScreen through a category's frames, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class FrameEditorTest {
    /**
     * The application under test; its databaseManager is read directly to count downloads.
     */
    private val app = RuntimeEnvironment.getApplication() as CustomApplication
    /**
     * Taken once per test instance, so every downloadsToday call in one test asks about the same
     * day of year and year.
     */
    private val today = Calendar.getInstance()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            WishesServer.startForTests()
        }
    }

    @Before
    @After
    fun freshDatabase() {
        Steps.freshDatabase()
    }

    /**
     * files belongs to ImageEditorTest's companion and is filled by its provider, so it must be
     * emptied here or counts such as files.size == 1 would include earlier tests. Registering the
     * provider under MediaStore.AUTHORITY routes the editor's image inserts into it.
     */
    @Before
    fun mediaStore() {
        ImageEditorTest.files.clear()
        Robolectric.setupContentProvider(ImageEditorTest.MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
    }

    /** Frames are counted as downloads of type "2". */
    private fun downloadsToday(): Int = runBlocking {
        // runBlocking makes the test wait for the database call; the query uses today's day of
        // year and year.
        app.databaseManager.getPreviousDownload("2", today.get(Calendar.DAY_OF_YEAR), today.get(Calendar.YEAR))
    }

    /** Starts the app, opens Good Morning's frames, taps the first and starts the editor it names with the frame's extras. */
    private fun openEditor(): Pair<FrameImageActivity, BannerData> {
        val screen = Robolectric.buildActivity(HomeScreen::class.java).setup().get()
        // openSelectionCard from Steps returns the list shown after choosing the card. The list
        // only gets children once the frames have loaded from the server.
        val frames = openSelectionCard(screen, R.id.secondCard)
        waitFor { frames.childCount > 0 }
        // Read before the tap so the category id it shows can be compared with the one the intent
        // carries.
        val fragment = current(screen) as FrameFragment
        // findViewHolderForAdapterPosition returns null for an item that is not laid out; the wait
        // above ensures position 0 exists.
        click(frames.findViewHolderForAdapterPosition(0)!!.itemView)
        // Robolectric records the started intent instead of launching anything, so the test builds
        // the editor itself from that same intent.
        val intent = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(FrameImageActivity::class.java.name, intent.component!!.className)
        assertEquals(fragment.categoryId, intent.getIntExtra("cat_id", -1))
        // The frame travels as JSON in the "data" extra; decoding it gives the test the same
        // BannerData the editor gets, including noOfImg.
        val frame = Gson().fromJson(intent.getStringExtra("data"), BannerData::class.java)
        val editor = Robolectric.buildActivity(FrameImageActivity::class.java, intent).setup().get()
        // the download check of the frame has answered
        pause(500)
        return editor to frame
    }

    @Test
    fun aFrameTapOpensTheEditorWithTheFramesImageAndOneHolderPerPhoto() {
        val (editor, frame) = openEditor()
        // One photo holder, so a single fill completes the frame.
        assertEquals(1, frame.noOfImg)
        // the frame from the server (96 px), not the 24 px placeholder shown when it fails
        waitFor { ((editor.binding.photoFrameEditorView.source.drawable as? BitmapDrawable)?.bitmap?.width ?: 0) > 24 }
        // With one holder the flip button is shown, and the crop and text buttons stay hidden.
        assertEquals(View.VISIBLE, editor.binding.imageFlip.visibility)
        assertEquals(View.GONE, editor.binding.imageCrop.visibility)
        assertEquals(View.GONE, editor.binding.imageText.visibility)
    }

    /** Taps the first holder and answers the gallery and the cropper with a red photo. */
    private fun fillHolder(editor: FrameImageActivity) {
        // A content URI that nothing real serves; the next line registers it on the shadow
        // resolver so opening it streams the server's red.png resource.
        val photo = Uri.parse("content://com.example.photos/red.png")
        shadowOf(app.contentResolver).registerInputStreamSupplier(photo) { WishesServer::class.java.getResourceAsStream("images/red.png") }
        // The flip button starts a chooser, and the gallery request sits in its EXTRA_INTENT, as
        // the next assertion checks.
        click(editor.binding.imageFlip)
        val gallery = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // Answering the gallery with the photo URI makes the editor start the cropper, passing
        // that URI as the "url" string.
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(photo))
        val crop = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(photo.toString(), crop.getStringExtra("url"))
        // The cropper answers with the URI as a Parcelable "result". Idling the main looper lets
        // the editor load it into the holder before fillHolder returns.
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra("result", photo))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aGalleryPhotoFillsTheHolderAgainATextIsAddedAndTheFramedCardIsSavedAndCountedAsTodaysDownload() {
        val (editor, _) = openEditor()
        // Taken before saving so the check below is relative to whatever the database already
        // holds.
        val before = downloadsToday()
        // the holder is filled, then filled again with another choice; it stays one photo
        repeat(2) { fillHolder(editor) }
        // frameHolder1 is the first holder inside the editor view; the same view object is checked
        // again after saving.
        val holder = editor.binding.photoFrameEditorView.findViewById<View>(R.id.frameHolder1)
        assertEquals(View.VISIBLE, holder.visibility)
        // The width of the bitmap the holder ends up showing after the second fill.
        assertEquals(96, (holder.findViewById<ImageView>(R.id.imgPhotoEditorImage).drawable as BitmapDrawable).bitmap.width)

        // In this editor imageSticker opens TextEditorDialog, which is found by its fragment tag.
        click(editor.binding.imageSticker)
        val dialog = editor.supportFragmentManager.findFragmentByTag("TextEditorDialog") as TextEditorDialog
        dialog.requireView().findViewById<EditText>(R.id.add_text_edit_text).setText("Happy holidays!")
        click(dialog.requireView().findViewById(R.id.add_text_done_tv))
        val canvas = editor.binding.photoFrameEditorView
        assertEquals("Happy holidays!", canvas.findViewById<TextView>(R.id.tvPhotoEditorText).text.toString())

        // In this editor imageBrush saves; imageUri stays null until the image has been written.
        click(editor.binding.imageBrush)
        waitFor { editor.imageUri != null }
        // Exactly one file, even after two fills and an added text, means one media store insert.
        assertEquals(1, ImageEditorTest.files.size)
        assertTrue(ImageEditorTest.files[0].length() > 0)
        // The download is recorded after the save returns, so the count is polled rather than read
        // once.
        waitFor { downloadsToday() == before + 1 }
        // the saved card is now the photo, the holder and the text went into it
        assertEquals(View.GONE, holder.visibility)
        // findViewById returns null because the text view no longer exists in the canvas.
        assertEquals(null, canvas.findViewById<TextView>(R.id.tvPhotoEditorText))
    }

    @Test
    fun shareBeforeAnySaveWritesOneImageAndSharesThatOne() {
        val (editor, _) = openEditor()
        fillHolder(editor)
        // Drops the gallery and cropper starts recorded while filling, so the peek below can only
        // see the share.
        shadowOf(editor).clearNextStartedActivities()
        // In this editor imageEmoji shares.
        click(editor.binding.imageEmoji)
        waitFor { shadowOf(editor).peekNextStartedActivity() != null }
        // The share goes out as a chooser with the send intent in EXTRA_INTENT.
        val send = shadowOf(editor).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Gives any second write time to happen before counting, so a size of 1 shows the share
        // wrote only one image.
        pause(500)
        assertEquals(1, ImageEditorTest.files.size)
        // Reading through the resolver returns the stream the media store provider registered for
        // that item, so both sides compare the same file's bytes.
        val shared = app.contentResolver.openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!.use { it.readBytes() }
        assertArrayEquals(ImageEditorTest.files[0].readBytes(), shared)
    }

    @Test
    fun aFrameWithAnEmptyHolderIsNotSaved() {
        val (editor, frame) = openEditor()
        // Saving with the holder still empty shows a warning instead of writing.
        click(editor.binding.imageBrush)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The expected message is image_warn formatted with the frame's holder count, for example
        // 1 for this frame.
        assertEquals(app.getString(R.string.image_warn, frame.noOfImg), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(0, ImageEditorTest.files.size)
    }
}
