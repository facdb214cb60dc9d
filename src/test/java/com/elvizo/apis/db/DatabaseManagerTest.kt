/*
 * Runs DatabaseManager against a real SQLite file under Robolectric. Favourites are inserted,
 * listed by category and deleted; download rows are counted and matched by their fields; and a
 * version 4 file written by hand must open with its favourite kept. Each test builds its own
 * DatabaseManager from the test application and calls it inside runBlocking.
 */
package com.elvizo.apis.db

import android.database.sqlite.SQLiteDatabase
import com.elvizo.apis.db.models.Favorite
import com.elvizo.apis.db.models.SingleDownload
import com.rd.allwishes.greetingmaker.CustomApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseManagerTest {

    private val app = RuntimeEnvironment.getApplication() as CustomApplication

    @Test
    fun addsListsAndDeletesFavourites() = runBlocking<Unit> {
        val manager = DatabaseManager(app)
        manager.insert(Favorite(0, 11, 3, "t11", "i11"))
        manager.insert(Favorite(0, 12, 3, "t12", "i12", favType = "2", objString = "{}"))
        manager.insert(Favorite(0, 13, 4, "t13", "i13"))

        val liked = manager.getCatLike(3)
        // Category 4's item is left out, and 12, inserted after 11, comes first.
        assertEquals(listOf(12, 11), liked.map { it.imageId })
        assertEquals("2", liked[0].favType)
        assertEquals("{}", liked[0].objString)

        // Deleting returns the number of rows removed: one, the favourite with image 11.
        assertEquals(1, manager.delete(liked[1]))
        assertEquals(listOf(12), manager.getCatLike(3).map { it.imageId })
    }

    @Test
    fun countsDownloadsPerTypeAndDay() = runBlocking<Unit> {
        val manager = DatabaseManager(app)
        manager.insertDownload(SingleDownload(0, 1, 7, 2026, 349, "1"))
        manager.insertDownload(SingleDownload(0, 1, 8, 2026, 349, "1"))
        manager.insertDownload(SingleDownload(0, 1, 9, 2026, 349, "2"))
        manager.insertDownload(SingleDownload(0, 1, 7, 2026, 348, "1"))

        // Of the four rows, the two with "1" and 349 match; the "2" row and the 348 row do not.
        assertEquals(2, manager.getPreviousDownload("1", 349, 2026))
        assertEquals(1, manager.getPreviousDownload("2", 349, 2026))
        assertEquals(0, manager.getPreviousDownload("1", 350, 2026))
        // Only the first row matches; the row with 7 is on 348, and the row with 9 is stored under
        // "2".
        assertEquals(1, manager.isPreviouslyDownloaded(1, 7, "1", 349, 2026).size)
        assertTrue(manager.isPreviouslyDownloaded(1, 9, "1", 349, 2026).isEmpty())
    }

    @Test
    fun migratesAVersion4FileKeepingItsFavourites() = runBlocking<Unit> {
        // The file DatabaseManager opens, written before the manager exists, so opening it meets
        // an existing version 4 schema.
        val file = app.getDatabasePath("wishes.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `Favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image_id` INTEGER NOT NULL, `cat_id` INTEGER NOT NULL, `thumb_url` TEXT NOT NULL, `image_url` TEXT NOT NULL, `type` INTEGER NOT NULL)")
            db.execSQL("INSERT INTO Favorite (image_id, cat_id, thumb_url, image_url, type) VALUES (5, 2, 't', 'i', 0)")
            // Setting the user version makes opening treat the file as version 4 and run the
            // upgrade.
            db.version = 4
        }
        val manager = DatabaseManager(app)

        val kept = manager.getCatLike(2).single()
        assertEquals(5, kept.imageId)
        // The migrated row comes back with favType "1".
        assertEquals("1", kept.favType)
        // The downloads query works on the migrated file and finds nothing.
        assertEquals(0, manager.getPreviousDownload("1", 1, 2026))
    }
}
