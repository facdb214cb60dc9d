/*
 * Runs the card editor ImageEditActivity. Each test starts HomeScreen, opens the fourth selection
 * card, taps a card, builds the editor from the intent that tap started, then adds text, saves,
 * shares or runs into the daily limit. MediaStoreStandIn is registered under MediaStore.AUTHORITY
 * before each test and turns every image insert into a file recorded in files; FrameEditorTest
 * uses the same list and provider. The database is reset around every test, and downloadsToday
 * reads today's type "1" count, so save tests compare against the count taken before saving.
 */
package com.rd.allwishes.greetingmaker

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.elvizo.apis.db.models.SingleDownload
import com.elvizo.apis.models.banners.BannerData
import com.rd.allwishes.greetingmaker.Steps.click
import com.rd.allwishes.greetingmaker.Steps.current
import com.rd.allwishes.greetingmaker.Steps.openSelectionCard
import com.rd.allwishes.greetingmaker.Steps.pause
import com.rd.allwishes.greetingmaker.Steps.waitFor
import com.rd.allwishes.greetingmaker.photoeditor.first.ImageEditActivity
import com.rd.allwishes.greetingmaker.ui.banners.BannerFragment
import dialogs.TextEditorDialog
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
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

/** The card editor, from HomeScreen through a category's cards, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ImageEditorTest {
    private val app = RuntimeEnvironment.getApplication() as CustomApplication
    private val today = Calendar.getInstance()

    /**
     * The phone's media store, which Robolectric lacks: each inserted image is a file in files, written
     * and read through streams that Robolectric's content resolver hands out.
     */
    class MediaStoreStandIn : ContentProvider() {
        // Lazy because the provider's context is only available once Robolectric has attached it;
        // the media directory is created under the cache dir on first use.
        private val dir by lazy { File(context!!.cacheDir, "media").apply { mkdirs() } }

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // The file is named by DISPLAY_NAME, and the !! means an insert without values throws.
            val file = File(dir, values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
            files += file
            // The id is the list size after adding, so the first insert gets id 1 and the second
            // gets id 2.
            val item = ContentUris.withAppendedId(uri, files.size.toLong())
            // Output and input suppliers on the same URI send both the app's write and any later
            // read to this one file.
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(item) { FileOutputStream(file) }
            shadowOf(context!!.contentResolver).registerInputStreamSupplier(item) { FileInputStream(file) }
            return item
        }

        // Only insert does real work; update reports one row, query returns no cursor and delete
        // removes nothing.
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/jpeg"
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    }

    companion object {
        /**
         * Held in the companion so it outlives each test instance and is reachable from the
         * provider and from FrameEditorTest.
         */
        val files = ArrayList<File>()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            WishesServer.startForTests()
        }
    }

    /** The downloads stored here do not reach later tests. */
    @Before
    @After
    fun freshDatabase() {
        Steps.freshDatabase()
    }

    @Before
    fun mediaStore() {
        files.clear()
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
    }

    private fun downloadsToday(): Int = runBlocking {
        app.databaseManager.getPreviousDownload("1", today.get(Calendar.DAY_OF_YEAR), today.get(Calendar.YEAR))
    }

    /** Starts the app, opens Good Morning's cards, runs beforeTap, taps the card at position and starts the editor it names. */
    private fun openEditor(position: Int = 0, beforeTap: () -> Unit = {}): ImageEditActivity {
        val screen = Robolectric.buildActivity(HomeScreen::class.java).setup().get()
        val cards = openSelectionCard(screen, R.id.fourthCard)
        waitFor { cards.childCount > 0 }
        // Runs after the cards have loaded but before the tap, so a test can read the loaded
        // config and fill the database first.
        beforeTap()
        click(cards.findViewHolderForAdapterPosition(position)!!.itemView)
        val intent = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(ImageEditActivity::class.java.name, intent.component!!.className)
        // The editor receives the tapped item's image as the "URL" extra.
        assertEquals((((current(screen) as BannerFragment).adapter.currentList[position]) as BannerData).image, intent.getStringExtra("URL"))
        val editor = Robolectric.buildActivity(ImageEditActivity::class.java, intent).setup().get()
        // the download check of the card has answered
        pause(500)
        return editor
    }

    @Test
    fun aCardTapOpensTheEditorWithTheCardsImage() {
        val editor = openEditor()
        val source = editor.categoryBinding.photoEditorView.source
        // the card as the editor asks for it (800 px), not the 24 px placeholder shown when it fails
        waitFor { (source.drawable as? BitmapDrawable)?.bitmap?.width == 800 }
    }

    @Test
    fun anAddedTextIsSavedToAnImageFileAndCountedAsTodaysDownload() {
        val editor = openEditor()
        val before = downloadsToday()
        // The first tool in rvTools opens TextEditorDialog.
        click(editor.categoryBinding.rvTools.findViewHolderForAdapterPosition(0)!!.itemView)
        val dialog = editor.supportFragmentManager.findFragmentByTag("TextEditorDialog") as TextEditorDialog
        dialog.requireView().findViewById<EditText>(R.id.add_text_edit_text).setText("Good morning, Ann!")
        click(dialog.requireView().findViewById(R.id.add_text_done_tv))
        val canvas = editor.categoryBinding.photoEditorView
        assertEquals("Good morning, Ann!", canvas.findViewById<TextView>(R.id.tvPhotoEditorText).text.toString())

        click(editor.categoryBinding.imgSave)
        // photoUri stays null until the image has been written.
        waitFor { editor.photoUri != null }
        assertEquals(1, files.size)
        // A non-empty file shows that image bytes were written through the provider's stream.
        assertTrue(files[0].length() > 0)
        waitFor { downloadsToday() == before + 1 }
        // the saved card is now the photo, the added text went into it
        assertEquals(null, canvas.findViewById<TextView>(R.id.tvPhotoEditorText))
    }

    @Test
    fun shareBeforeAnySaveWritesOneImageAndSharesThatOne() {
        val editor = openEditor()
        shadowOf(editor).clearNextStartedActivities()
        // Sharing before any save must itself write the image it sends.
        click(editor.categoryBinding.imgShare)
        waitFor { shadowOf(editor).peekNextStartedActivity() != null }
        val send = shadowOf(editor).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(1, files.size)
        val shared = app.contentResolver.openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!.use { it.readBytes() }
        assertArrayEquals(files[0].readBytes(), shared)
    }

    @Test
    fun aFreeUserSavesUpToTheConfigsDailyLimitAndNoMore() {
        // Set inside the lambda once the config has loaded.
        var limit = 0
        val last = openEditor {
            // The daily limit comes from the loaded config, which is present by the time beforeTap
            // runs.
            limit = AndroidUtilities.content!!.downloadLimit!!.toInt()
            runBlocking {
                // Stores limit - 1 downloads for today with type "1"; with a limit of 5, for
                // example, four are stored and the save below makes five.
                for (image in 1 until limit) app.databaseManager.insertDownload(
                    SingleDownload(0, 999, image, today.get(Calendar.YEAR), today.get(Calendar.DAY_OF_YEAR), "1"))
            }
        }
        click(last.categoryBinding.imgSave)
        waitFor { downloadsToday() == limit }

        // A second editor on the next card; with the limit already reached, saving shows the
        // watch-ad dialog instead.
        val next = openEditor(1)
        click(next.categoryBinding.imgSave)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.WATCH_AD_MESSAGE), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The count and the single file are unchanged, so the blocked save wrote nothing and
        // recorded nothing.
        assertEquals(limit, downloadsToday())
        assertEquals(1, files.size)
    }
}
