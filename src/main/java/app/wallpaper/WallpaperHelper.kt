/*
 * Turns a wallpaper URL into a share, a system download, a ready image or a cropped image, and
 * reports each outcome through the optional ShareEvents callback. shareWallpaper, applyWallpaper
 * and cropImage each fetch through BitmapDownloader.downloadToUri in a GlobalScope coroutine on
 * the main dispatcher. Their handler records any thrown failure in Crashlytics and reports
 * onShareFailed. download instead hands the URL to the system DownloadManager. context is cast to
 * Activity in download and to ComponentActivity in cropImage.
 */
package app.wallpaper

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.share.ShareEvents
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.rd.allwishes.greetingmaker.R
import com.rd.allwishes.greetingmaker.frames.CropImageActivity

class WallpaperHelper(val context: Context, val callback: ShareEvents?) {

    private val tag = "GifFragmentHelper"
    private val lineBreakPattern = Regex("(?i)<br */?>")
    private val tagPattern = Regex("<.*?>")

    /**
     * This context parameter shadows the property. Null means nothing is shared.
     */
    fun shareImage(result: Uri, context: Context?, type: String) {
        if (context == null) return

        // type is the MIME type given by the caller; shareWallpaper passes "image/jpeg".
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = type
        shareIntent.putExtra(Intent.EXTRA_STREAM, result)


        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Get more images: https://greetings.example/image"
        )

        // The receiving app can only open the FileProvider Uri with this read grant.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser lets the user pick the target app every time instead of using a remembered
        // default.
        context.startActivity(Intent.createChooser(shareIntent, "Share Image"))
    }

    fun download(wallPaperUrl: String) {
        // From API 30 the storage permission is not checked. Below that, a missing permission
        // skips the download and calls onPermissionDeniedForWrite.
        if (Build.VERSION.SDK_INT >= 30 || ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The DownloadManager.Request constructor throws IllegalArgumentException for a URI
            // whose scheme is not http or https.
            val request = DownloadManager.Request(Uri.parse(wallPaperUrl))
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // The file name is everything from the last '/' on, slash included:
            // ".../walls/sea.jpg" is saved as "/sea.jpg" under Downloads. A URL with no '/' makes
            // lastIndexOf return -1, and subSequence then throws.
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, wallPaperUrl.subSequence(wallPaperUrl.lastIndexOf('/'), wallPaperUrl.length).toString())
            // The context must be an Activity, or this cast throws.
            val manager =
                ((context) as Activity).getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // The returned download id is not kept. The system service does the transfer and shows
            // a notification when it completes.
            manager.enqueue(request)
            Toast.makeText(context, "Download starting!", Toast.LENGTH_LONG).show()

        // This runs as soon as the request is queued, before the file has finished downloading.
        callback?.onDownloadSuccess()

        } else {
            // Nothing asks for the permission here; the callback decides what to do.
            callback?.onPermissionDeniedForWrite()
        }
    }

    /**
     * Fetches the image to a Uri and shares it as a JPEG. A null Uri from downloadToUri and a
     * thrown failure both end in onShareFailed with the download_failed string.
     */
    fun shareWallpaper(wallPaperUrl: String) {
        // Catches anything thrown out of downloadToUri, such as a malformed URL, since the awaited
        // async rethrows into this launch.
        val handler = CoroutineExceptionHandler { _, exception ->
            println("CoroutineExceptionHandler got $exception")
            FirebaseCrashlytics.getInstance().recordException(exception);
            callback?.onShareFailed(context.getString(R.string.download_failed))
        }
        // Main, so shareImage and the callbacks run on the UI thread. The fetch itself runs in
        // downloadToUri's own async.
        GlobalScope.launch(Dispatchers.Main + handler) {
            // shareImage returns Unit, so the elvis branch runs only when downloadToUri returns
            // null.
            BitmapDownloader.downloadToUri(wallPaperUrl, context)?.let {
                shareImage(it, context, "image/jpeg")
            } ?: kotlin.run {
                callback?.onShareFailed(context.getString(R.string.download_failed))
            }
        }
    }

    /**
     * Fetches the image as shareWallpaper does, but hands the Uri to onImageReady instead of
     * sharing it.
     */
    fun applyWallpaper(wallPaperUrl: String) {

        val handler = CoroutineExceptionHandler { _, exception ->
            println("CoroutineExceptionHandler got $exception")
            FirebaseCrashlytics.getInstance().recordException(exception);
            callback?.onShareFailed(context.getString(R.string.download_failed))
        }
        GlobalScope.launch(Dispatchers.Main + handler) {
            BitmapDownloader.downloadToUri(wallPaperUrl, context)?.let {
                callback?.onImageReady(it)
            } ?: kotlin.run {
                callback?.onShareFailed(context.getString(R.string.download_failed))
            }
        }
    }

    /**
     * Fetches the image into the cache as applyWallpaper does and opens it in CropImageActivity
     * (a content Uri string under "url"); the cropped image that comes back under "result" goes to
     * onImageReady like a fetched one.
     */
    fun cropImage(wallPaperUrl: String) {
        // Same failure path as the other fetches, without the console print.
        val handler = CoroutineExceptionHandler { _, exception ->
            FirebaseCrashlytics.getInstance().recordException(exception)
            callback?.onShareFailed(context.getString(R.string.download_failed))
        }
        GlobalScope.launch(Dispatchers.Main + handler) {
            BitmapDownloader.downloadToUri(wallPaperUrl, context)?.let {
                // lateinit lets the result callback refer to its own launcher so it can unregister
                // it.
                lateinit var crop: ActivityResultLauncher<Intent>
                // Registering on the registry directly, with no lifecycle owner, works at any
                // time, but the key stays registered until unregister is called.
                crop = (context as ComponentActivity).activityResultRegistry
                    .register("cropImage", ActivityResultContracts.StartActivityForResult()) { result ->
                        crop.unregister()
                        // A cancelled crop, or one with no "result" extra, calls neither
                        // onImageReady nor onShareFailed.
                        result.data?.getParcelableExtra<Uri>("result")?.let { cropped -> callback?.onImageReady(cropped) }
                    }
                crop.launch(Intent(context, CropImageActivity::class.java).putExtra("url", it.toString()))
            } ?: callback?.onShareFailed(context.getString(R.string.download_failed))
        }
    }
}
