/*
 * Downloads an image from a URL into a Bitmap with Glide, writes it as a JPEG into the app cache
 * directory and returns a content Uri for it through a FileProvider. downloadToUri runs these
 * steps in order, each in an awaited GlobalScope coroutine, and yields null when fetching fails.
 * Failures are logged to Crashlytics or printed.
 */
package app.wallpaper

import android.annotation.SuppressLint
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
import java.io.OutputStream
import java.net.URL
import java.util.UUID
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

abstract class BitmapDownloader {

    companion object{

        suspend fun downloadToUri(url: String, context: Context): Uri? {
            // Building the URL throws MalformedURLException for an invalid string before any
            // coroutine starts.
            val processedUrl = URL(url)

            val bitmap = GlobalScope.async {
                fetchBitmap(processedUrl, context)
            }.await()
            return GlobalScope.async {
                return@async (if (bitmap != null) saveBitmapToUri(bitmap, context) else null)
            }.await()
        }

        @SuppressLint("CheckResult")
        fun fetchBitmap(url: URL, context: Context) : Bitmap? {
            var futureTarget: FutureTarget<Bitmap>? = null;
            var bitmap: Bitmap? = null;
            try {
                futureTarget = GlideApp.with(context)
                    .asBitmap()
                    .load(url.toString())
                    .submit() as FutureTarget<Bitmap>;

                // get() blocks until Glide finishes, so this must run off the main thread;
                // downloadToUri calls it inside a GlobalScope coroutine on the default dispatcher.
                bitmap = futureTarget.get()?:null
            }catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().log("failed to download: $url");
                FirebaseCrashlytics.getInstance().recordException(ex);
                bitmap = null
            } finally {
                // Runs whether get succeeded or threw, so the Glide request is cancelled and
                // released in both cases.
                futureTarget?.cancel(true)
            }
            return bitmap
        }

        fun saveBitmapToUri(bitmap: Bitmap, context: Context): Uri? {
            val wrapper = ContextWrapper(context)
            var uri: Uri? = null
            var file = wrapper.cacheDir
            // A random UUID name gives each saved bitmap its own file, so repeated saves never
            // overwrite one another.
            file = File(file, UUID.randomUUID().toString() + ".jpg")

            return try {
                FileOutputStream(file).use { stream: OutputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    stream.flush()
                }
                // The authority must match a FileProvider the app declares, whose paths must cover
                // the cache directory, for a content Uri to be built.
                uri = FileProvider.getUriForFile(
                    context,
                    "com.rd.allwishes.greetingmaker.fileprovider", file
                )
                uri
            } catch (e: IOException) {
                e.printStackTrace()
                uri
            }
        }

        private class LoggingExceptionHandler() : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            /**
             * Prints the exception and records it in Crashlytics.
             */
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                println("CoroutineExceptionHandler got $exception")
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }
    }
}
