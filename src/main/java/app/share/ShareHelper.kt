/*
 * Maps each share-sheet choice to an action and reports the outcome through the optional listener.
 * Text choices run the content through buildShareText and hand the result to ShareIntents or the
 * clipboard. Image choices fetch a Uri with ImageLoader.loadBitmap, and GIF choices write the
 * drawable with ImageLoader.saveGif; the non-null Uri then goes to ShareIntents. Downloads are
 * enqueued with the system DownloadManager and are gated on write permission below Android 11. The
 * context is shared by every path and must be an Activity wherever it is cast.
 */
package app.share

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.rd.allwishes.greetingmaker.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bumptech.glide.load.resource.gif.GifDrawable as GifSource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Turns share-sheet picks into actions: text targets get HTML-stripped text, while image and GIF
 * targets load the file on a background coroutine and pass its Uri to ShareIntents on the main
 * thread, where its toasts can show. The listener may be null, in which case failures are
 * reported only to Crashlytics.
 */
class ShareHelper(val context: Context, val listener: ShareEvents?) : ShareActions, ShareTargetListener {
    private val TAG: String = "GifFragmentHelper"
    /**
     * Case-insensitive match for <br>, <br/>, <br /> and variants with several spaces before the
     * optional slash. For example, "Hi<BR  />there" becomes "Hi\nthere".
     */
    private val lineBreakRegex = Regex("(?i)<br */?>")
    /**
     * The lazy .*? removes each tag on its own, so "<b>Hi</b> you" becomes "Hi you" rather than
     * losing everything between the first < and the last >. The dot does not match a newline, so a
     * tag split across lines is left in place.
     */
    private val htmlTagRegex = Regex("<.*?>")

    /**
     * Line breaks must be converted before the generic tag strip, or the <br> tags would be
     * deleted and the lines would run together. For example, "Hello<br>World" becomes
     * "Hello\nWorld" followed by the fixed ". Get more messages" suffix. Empty input still returns
     * the suffix.
     */
    private fun buildShareText(txt: String): String {
        // <br/> -> \n
        val tempStr = lineBreakRegex.replace(txt, "\n")

        // remove any html tags
        val cleaner = htmlTagRegex.replace(tempStr, "")

        Log.d(TAG, "we are returning $cleaner")
        return cleaner + ". Get more messages: https://greetings.example/text"
    }

    override fun onCopySelected(content: String) {
        // we have to copy the text to the clipboard
        val clipboard =
            (context as Activity).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData =
            ClipData.newPlainText("Greetings!", buildShareText(content))
        clipboard.setPrimaryClip(clip)

        Toast.makeText(context, "Message copied, enjoy!", Toast.LENGTH_LONG).show()
        // After a copy, the listener is told onCancel rather than a success callback.
        listener?.onCancel()
    }


    /**
     * This and the three text handlers below share one pattern: strip the HTML once, then delegate
     * the share intent to ShareIntents with this helper's context.
     */
    override fun onShareSelected(content: String) {
        ShareIntents.shareQuote(buildShareText(content), context)
    }

    override fun onTwitterSelected(content: String) {
        ShareIntents.shareQuoteToTwitter(buildShareText(content), context)
    }

    override fun onWhatsappSelected(content: String) {
        ShareIntents.shareQuoteToWhatsapp(buildShareText(content), context)
    }

    override fun onFacebookSelected(content: String) {
        ShareIntents.shareQuoteToFacebook(buildShareText(content), context)
    }

    override fun onImageDownloadSelected(wallPaperUrl: String) {
        // The permission check applies only below API 30 (R); from R onward the download is
        // enqueued without checking WRITE_EXTERNAL_STORAGE. On denial, nothing is enqueued.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            listener?.onPermissionDeniedForWrite()
        } else {
            val request = DownloadManager.Request(
                Uri.parse(
                    wallPaperUrl
                )
            )
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // The file name is taken from the last '/' and keeps that slash. For example,
            // ".../img/rose.jpg" gives "/rose.jpg" as the subpath under Downloads. A URL with no
            // '/' gives -1, and subSequence then throws.
            var index = wallPaperUrl.lastIndexOf('/')
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                wallPaperUrl.subSequence(index, wallPaperUrl.length).toString()
            )
            val manager =
                (context as Activity).getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // enqueue only queues the request with the system service and returns at once. The
            // toast and onDownloadSuccess below therefore report a started download, not a
            // finished one.
            manager.enqueue(request)

            Toast.makeText(context, "Download starting!", Toast.LENGTH_LONG).show()
            listener?.onDownloadSuccess()
        }
    }

    override fun onImageTwitterSelected(wallPaperUrl: String) {
        // The load runs on Dispatchers.IO. Any exception thrown by the loader or the share call
        // goes to the handler, which records it to Crashlytics and notifies the listener. The
        // handler, like the null-Uri branch, runs off the main thread, so listener callbacks here
        // arrive on a background thread.
        GlobalScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                println("CoroutineExceptionHandler got $throwable")
                FirebaseCrashlytics.getInstance().recordException(throwable)
                listener?.onShareFailed(context.getString(R.string.download_failed, "Whatsapp"))
            }
        ) {

            // A null Uri means the image could not be fetched or stored, and it is reported the
            // same way as a thrown exception.
            val uri = ImageLoader.loadBitmap(wallPaperUrl, context)
            if (uri != null)
                // The intent is started on Main because ShareIntents can show toasts there.
                withContext(Dispatchers.Main) { ShareIntents.shareImageToTwitter(uri, context, "image/jpeg") }
            else
                listener?.onShareFailed(context.getString(R.string.download_failed, "Whatsapp"))
        }
    }

    override fun onImageFacebookSelected(wallPaperUrl: String) {
        GlobalScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                println("CoroutineExceptionHandler got $throwable")
                FirebaseCrashlytics.getInstance().recordException(throwable)
                listener?.onShareFailed(context.getString(R.string.download_failed, "Facebook"))
            }
        ) {

            // Same flow as the Twitter image share, ending in the Facebook intent with a JPEG MIME
            // type.
            val uri = ImageLoader.loadBitmap(wallPaperUrl, context)
            if (uri != null)
                withContext(Dispatchers.Main) { ShareIntents.shareImageToFacebook(uri, context, "image/jpeg") }
            else
                listener?.onShareFailed(context.getString(R.string.download_failed, "Facebook"))
        }
    }

    override fun onGifUnavailable() {
        // Uses its own message string with no format argument, unlike the other failures.
        listener?.onShareFailed(context.getString(R.string.download_failed_gif))
    }

    override fun onSearchQuery(wallPaperUrl: String) {

    }

    /**
     * The GIF handlers write the GifDrawable with saveGif instead of downloading a URL, and they
     * pass "image/gif" as the MIME type.
     */
    override fun onGifTwitterSelected(gif: GifSource) {
        GlobalScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                println("CoroutineExceptionHandler got $throwable")
                FirebaseCrashlytics.getInstance().recordException(throwable)
                listener?.onShareFailed(context.getString(R.string.download_failed, "Whatsapp"))
            }
        ) {
            val uri = ImageLoader.saveGif(gif, context)
            if (uri != null)
                withContext(Dispatchers.Main) { ShareIntents.shareImageToTwitter(uri, context, "image/gif") }
            else
                listener?.onShareFailed(context.getString(R.string.download_failed, "Whatsapp"))
        }
    }

    override fun onGifWhatsappSelected(gif: GifSource) {
        GlobalScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                println("CoroutineExceptionHandler got $throwable")
                FirebaseCrashlytics.getInstance().recordException(throwable)
                listener?.onShareFailed(context.getString(R.string.download_failed, "Whatsapp"))
            }
        ) {
            val uri = ImageLoader.saveGif(gif, context)
            if (uri != null)
                withContext(Dispatchers.Main) { ShareIntents.shareImageToWhatsapp(uri, context, "image/gif") }
            else
                listener?.onShareFailed(context.getString(R.string.download_failed, "Whatsapp"))
        }
    }

    override fun onGifFacebookSelected(gif: GifSource) {
        GlobalScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                println("CoroutineExceptionHandler got $throwable")
                FirebaseCrashlytics.getInstance().recordException(throwable)
                listener?.onShareFailed(context.getString(R.string.download_failed, "Facebook"))
            }
        ) {
            val uri = ImageLoader.saveGif(gif, context)
            if (uri != null)
                withContext(Dispatchers.Main) { ShareIntents.shareImageToFacebook(uri, context, "image/gif") }
            else
                listener?.onShareFailed(context.getString(R.string.download_failed, "Facebook"))
        }
    }

    override fun onGifShareSelected(gif: GifSource) {
        // This handler creates a fresh scope with a SupervisorJob and no dispatcher, so saveGif
        // and shareImage both run on Dispatchers.Default. The scope is not tied to any lifecycle.
        CoroutineScope(
            SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
                println("CoroutineExceptionHandler got $throwable")
                FirebaseCrashlytics.getInstance().recordException(throwable)
                listener?.onShareFailed(context.getString(R.string.download_failed, "sharing to all!"))
            }
        ).launch {
            val uri = ImageLoader.saveGif(gif, context)
            if (uri != null)
                ShareIntents.shareImage(uri, context, "image/gif")
            else
                listener?.onShareFailed(context.getString(R.string.download_failed, "sharing to all!"))
        }
    }

    override fun onImageWhatsappSelected(wallPaperUrl: String) {
        GlobalScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                println("CoroutineExceptionHandler got $throwable")
                FirebaseCrashlytics.getInstance().recordException(throwable)
                listener?.onShareFailed(context.getString(R.string.download_failed, "Whatsapp"))
            }
        ) {

            val uri = ImageLoader.loadBitmap(wallPaperUrl, context)
            if (uri != null)
                // Unlike the other image shares, this call passes no MIME type argument.
                withContext(Dispatchers.Main) { ShareIntents.shareImageToWhatsapp(uri, context) }
            else
                listener?.onShareFailed(context.getString(R.string.download_failed, "Whatsapp"))
        }
    }
}
