package com.rd.allwishes.greetingmaker

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.error.WishBaseFragment
import com.elvizo.apis.db.DatabaseManager
import com.elvizo.apis.db.models.SingleDownload
import com.elvizo.apis.models.banners.BannerData
import com.rd.allwishes.greetingmaker.photoeditor.first.ImageEditActivity
import com.rd.allwishes.greetingmaker.ui.banners.BannerFragment
import dialogs.TextEditorDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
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
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.time.Duration
import java.util.Calendar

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
        private val dir by lazy { File(context!!.cacheDir, "media").apply { mkdirs() } }

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val file = File(dir, values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
            files += file
            val item = ContentUris.withAppendedId(uri, files.size.toLong())
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(item) { FileOutputStream(file) }
            shadowOf(context!!.contentResolver).registerInputStreamSupplier(item) { FileInputStream(file) }
            return item
        }

        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/jpeg"
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    }

    companion object {
        val files = ArrayList<File>()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            WishesServer.startForTests()
        }
    }

    /**
     * The database manager is a process-wide singleton: each test runs on its own app's database, and
     * the downloads stored here do not reach later tests. (Kotlin cannot name the Java class's
     * Companion field.)
     */
    @Before
    @After
    fun freshDatabase() {
        (DatabaseManager::class.java.getField("Companion").get(null) as DatabaseManager.Companion).setInstance(null)
    }

    @Before
    fun mediaStore() {
        files.clear()
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
    }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 500) {
            if (done()) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertTrue(done())
    }

    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun downloadsToday(): Int = runBlocking {
        app.databaseManager.getPreviousDownload("1", today.get(Calendar.DAY_OF_YEAR), today.get(Calendar.YEAR))
    }

    /** Starts the app, opens Good Morning's cards, runs beforeTap, taps the first card and starts the editor it names. */
    private fun openEditor(beforeTap: () -> Unit = {}): ImageEditActivity {
        val screen = Robolectric.buildActivity(HomeScreen::class.java).setup().get()
        fun current(): Fragment = (screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        val home = (current() as WishBaseFragment).recyclerView
        waitFor { home.childCount > 3 }
        click(home.findViewHolderForAdapterPosition(2)!!.itemView)
        click(current().requireView().findViewById(R.id.fourthCard))
        val cards: RecyclerView = (current() as WishBaseFragment).recyclerView
        waitFor { cards.childCount > 0 }
        beforeTap()
        click(cards.findViewHolderForAdapterPosition(0)!!.itemView)
        val intent = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(ImageEditActivity::class.java.name, intent.component!!.className)
        assertEquals((((current() as BannerFragment).adapter.currentList[0]) as BannerData).image, intent.getStringExtra("URL"))
        val editor = Robolectric.buildActivity(ImageEditActivity::class.java, intent).setup().get()
        // the download check of the card has answered
        repeat(25) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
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
        click(editor.categoryBinding.rvTools.findViewHolderForAdapterPosition(0)!!.itemView)
        val dialog = editor.supportFragmentManager.findFragmentByTag("TextEditorDialog") as TextEditorDialog
        dialog.requireView().findViewById<EditText>(R.id.add_text_edit_text).setText("Good morning, Ann!")
        click(dialog.requireView().findViewById(R.id.add_text_done_tv))
        val canvas = editor.categoryBinding.photoEditorView
        assertEquals("Good morning, Ann!", canvas.findViewById<TextView>(R.id.tvPhotoEditorText).text.toString())

        click(editor.categoryBinding.imgSave)
        waitFor { editor.photoUri != null }
        assertEquals(1, files.size)
        assertTrue(files[0].length() > 0)
        waitFor { downloadsToday() == before + 1 }
        // the saved card is now the photo, the added text went into it
        assertEquals(null, canvas.findViewById<TextView>(R.id.tvPhotoEditorText))
    }

    @Test
    fun aFreeUserPastTheConfigsDailyLimitCannotSave() {
        val editor = openEditor {
            val limit = AndroidUtilities.content!!.downloadLimit!!.toInt()
            runBlocking {
                for (image in 0..limit) app.databaseManager.insertDownload(
                    SingleDownload(0, 999, image, today.get(Calendar.YEAR), today.get(Calendar.DAY_OF_YEAR), "1"))
            }
        }
        val stored = downloadsToday()
        click(editor.categoryBinding.imgSave)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.WATCH_AD_MESSAGE), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(stored, downloadsToday())
    }
}
