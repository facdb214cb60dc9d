/*
 * Builds the intents for picking or taking an image. The camera intent hands the camera app a
 * content URI whose authority is the package name plus ".fileprovider", so a FileProvider under
 * that authority must cover the folder of the target file.
 */
package app.imagesource

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

/** The intents that pick an image from the gallery or take one with the camera. */
object IntentFactory {
    /** A document pick of one image; mimeTypes narrows it when not empty. */
    fun createGalleryIntent(context: Context, mimeTypes: Array<String>): Intent =
        Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*").apply {
            // For example, an array of image/png and image/jpeg offers only those two types, while
            // an empty array leaves the picker open to any image type.
            if (mimeTypes.isNotEmpty()) putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }

    /** A camera capture that writes the photo into file, shared through the app's FileProvider. */
    fun createCameraIntent(context: Context, file: File): Intent =
        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file))
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)

    /**
     * resolveActivity returns null when no installed activity matches the capture intent.
     */
    fun hasCameraApp(context: Context) =
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(context.packageManager) != null
}
