/*
 * Makes uniquely named .jpg files and copies picked content into one. Any IO failure returns null
 * instead of throwing.
 */
package app.imagesource

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException

/** Files in the cache folder for a picked or taken image; null where one cannot be made. */
object TempFileHelper {
    fun createTempFile(dir: File): File? = try {
        File.createTempFile("image_", ".jpg", dir)
    } catch (e: IOException) {
        null
    }

    /** A copy of the content at uri, so that it can be sent as a file. */
    fun copyUriToTempFile(context: Context, uri: Uri): File? = try {
        // A null stream from the resolver, or a temp file that could not be made, also gives null.
        // use closes both streams even when the copy fails.
        context.contentResolver.openInputStream(uri)?.use { input ->
            createTempFile(context.cacheDir)?.also { file -> file.outputStream().use { input.copyTo(it) } }
        }
    } catch (e: IOException) {
        null
    }
}
