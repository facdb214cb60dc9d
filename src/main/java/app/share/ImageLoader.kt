/*
 * Turns a remote image URL or a GifDrawable into a shareable content Uri. loadBitmap downloads the
 * image through Glide, writes it as a JPEG into the app cache directory and asks FileProvider for
 * a Uri. saveGif writes the GIF's raw bytes to the cache in the same way. Each step runs in a
 * GlobalScope async block that is awaited at once, and download or write failures come back as
 * null rather than as exceptions.
 */
package app.share

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import app.ui.common.GlideApp
import com.bumptech.glide.request.FutureTarget
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.nio.ByteBuffer
import java.util.UUID
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import com.bumptech.glide.load.resource.gif.GifDrawable

abstract class ImageLoader {

    companion object {

        suspend fun loadBitmap(imageUrl: String, context: Context): Uri? {

            // URL() throws MalformedURLException for a string it cannot parse, and that is not
            // caught here.
            return URL(imageUrl).let { url ->
                val downloadBitmap = GlobalScope.async { downloadBitmap(url, context) }

                val bitmap = downloadBitmap.await()

                // A null bitmap from a failed download short-circuits through ?. and yields a null
                // Uri without writing a file.
                return@let GlobalScope.async { bitmap?.saveBitmapToCache(context) }.await()
            }
        }

        class LoggingExceptionHandler(key: CoroutineContext.Key<*>) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                println("CoroutineExceptionHandler got $exception")
                // Prints the exception and reports it to Crashlytics as a non-fatal.
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }

        suspend fun saveGif(gif: GifDrawable?, context: Context): Uri? {
            return GlobalScope.async {
                gif?.saveGifToCache(context)
            }.await()
        }

        fun Bitmap.saveBitmapToCache(context: Context): Uri? {
            // A random UUID name means every call creates a new cache file; earlier files are not
            // removed here.
            val f = File(ContextWrapper(context).cacheDir, UUID.randomUUID().toString() + ".jpg")
            var fos: FileOutputStream? = null
            var uri: Uri? = null
            try {
                fos = FileOutputStream(f)
                compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
                /* we are sending our package name to generate the content://.... stuff */
                uri = FileProvider.getUriForFile(context, "com.rd.allwishes.greetingmaker.fileprovider", f)
            } catch (e: IOException) {
                // Write or close failures leave uri null, so callers get null instead of an
                // exception.
                e.printStackTrace()
            }
            return uri
        }

        fun GifDrawable.saveGifToCache(context: Context): Uri? {
            val f = File(ContextWrapper(context).cacheDir, UUID.randomUUID().toString() + ".gif")
            var uri: Uri? = null
            try {
                val buffer = this.buffer
                FileOutputStream(f).use { fos ->
                    val capacity = buffer.capacity()
                    // duplicate().clear() copies from position zero through the full capacity
                    // without moving the drawable's own buffer position.
                    val bytes = ByteArray(capacity)
                    (buffer.duplicate().clear() as ByteBuffer).get(bytes)
                    fos.write(bytes, 0, capacity)
                    fos.flush()
                }
                /* we are sending our package name to generate the content://.... stuff */
                uri = FileProvider.getUriForFile(context, "com.rd.allwishes.greetingmaker.fileprovider", f)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return uri
        }

        fun downloadBitmap(url: URL, context: Context): Bitmap? {
            var target: FutureTarget<Bitmap>? = null
            var bmp: Bitmap? = null
            try {
                target = GlideApp.with(context).asBitmap().load(url.toString()).submit() as FutureTarget<Bitmap>
                // get() blocks the calling thread until Glide finishes; any failure is logged to
                // Crashlytics and leaves bmp null.
                bmp = target.get()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log("failed to download: $url")
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                target?.cancel(true) /* cancel any ongoing job, to avoid leaks ! */
            }
            return bmp
        }
    }
}
