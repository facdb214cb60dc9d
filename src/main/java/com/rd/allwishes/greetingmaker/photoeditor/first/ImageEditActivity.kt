package com.rd.allwishes.greetingmaker.photoeditor.first

import app.feed.BannerActionListener
import adapters.QuotesAdapter
import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import base.CardEditorBaseActivity
import com.elvizo.apis.models.Content
import com.elvizo.apis.models.quotes.QuotesResponse
import com.elvizo.apis.models.quotes.SingleQuote
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.rd.allwishes.greetingmaker.CustomApplication
import databinding.ActivityImageEditBinding
import dialogs.BrushDialogFragment
import dialogs.EmojiDialog
import dialogs.TextEditorDialog
import ja.burhanrashid52.photoeditor.OnPhotoEditorListener
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.SaveSettings
import ja.burhanrashid52.photoeditor.TextStyleBuilder
import ja.burhanrashid52.photoeditor.ViewType
import ja.burhanrashid52.photoeditor.ShapeBuilder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import pub.devrel.easypermissions.AppSettingsDialog
import com.rd.allwishes.greetingmaker.R
import stickers.StickerAdapter
import stickers.StickerListener
import tools.picker.ToolAdapter
import tools.picker.ToolType
import app.ui.common.ImageBindingAdapters
import viewmodels.ImageViewModel
import images.ImageViewModelFactory

/**
 * Hosts the card editor: a PhotoEditor drawing surface plus tool, sticker and quote pickers,
 * camera and gallery import, and save and share. The activity registers itself as the listener for
 * the editor, clicks, brush and emoji dialogs, tool picks and sticker taps, so most user actions
 * arrive through the overrides below and end in a call on mPhotoEditor. Saving and sharing are
 * gated by premiumUnlocked, which the view model's canDownload stream sets.
 */
class ImageEditActivity :
    CardEditorBaseActivity(),
    OnPhotoEditorListener,
    View.OnClickListener,
    BrushDialogFragment.Listener,
    EmojiDialog.Listener,
    ToolAdapter.OnToolSelectedListener,
    StickerListener {
    private val tag = ImageEditActivity::class.java.simpleName

    // Define ToolAdapter
    private val toolsAdapter = ToolAdapter(this, true)

    // Define sticker adapter
    private val stickerAdapter: StickerAdapter = StickerAdapter(this)
    /**
     * Assigned in onCreate by DataBindingUtil; every view lookup below goes through it, so no view
     * code may run before setContentView.
     */
    lateinit var categoryBinding: ActivityImageEditBinding

    //[START] Photo editor section
    lateinit var mPhotoEditor: PhotoEditor
    private var typeface: Typeface? = null
    /**
     * Tracks whether the sticker strip is stretched across the screen; onBackPressed reads it to
     * close the strip before doing anything else.
     */
    private var toolsPanelVisible = false
    /**
     * Reused for each panel toggle; setToolsPanelVisible re-clones the live layout into it first,
     * so constraints from the previous toggle do not carry over.
     */
    private val constraintSet = ConstraintSet()

    private lateinit var imageViewModel: ImageViewModel
    /**
     * Null until setupBottomSheet runs; the quote handlers use !! on it.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Points at the last saved output. Adding an image from the gallery or camera resets it to
     * null, which makes shareImage save again before sharing, so the shared file includes that
     * image.
     */
    var photoUri: Uri? = null
    private lateinit var bannerAdapter: QuotesAdapter
    /**
     * Mirrors the view model's canDownload value; while false, save and share only show the
     * watch-ad dialog.
     */
    private var premiumUnlocked = false
    private var selectedIndex = -1
    /**
     * -1 means the intent carried no category; together with bannerId it gates the
     * previous-download check and the download record.
     */
    private var categoryId: Int = -1
    private var bannerId: Int = -1
    /**
     * Latest quote list from the view model; the same list is handed to bannerAdapter.
     */
    private var quotes = emptyList<SingleQuote>()

    /**
     * Creates the view model from its factory and subscribes to its streams with this activity as
     * lifecycle owner, so updates stop once the activity is destroyed. It must run after
     * readBannerExtras, because fetchQuotes uses categoryId, and after setupBottomSheet, because
     * the quotes observer feeds bannerAdapter, which is lateinit.
     */
    private fun initViewModel() {
        val databaseManager = (application as CustomApplication).databaseManager
        val factory: ImageViewModelFactory = ImageViewModelFactory(databaseManager)
        imageViewModel = factory.create(ImageViewModel::class.java)
        // The banner-visibility and content observers receive values but act on none.
        val bannerVisibleObserver: (Boolean) -> Unit = {

        }
        imageViewModel.bannerVisible.observe(this, LiveDataObserverWrapper(bannerVisibleObserver))

        val contentDataObserver: (Content) -> Unit = {

        }

        imageViewModel.contentLiveData.observe(this, LiveDataObserverWrapper(contentDataObserver))
        // Only a response whose content and data are both non-null replaces the list; a response
        // missing either leaves the current quotes in place.
        val quotesDataObserver: (QuotesResponse) -> Unit = { res ->
            res.content?.data?.let {
                quotes = it
                bannerAdapter.submitList(quotes)
            }
        }
        imageViewModel.quotes2.observe(this, LiveDataObserverWrapper(quotesDataObserver))

        // Besides its initial false, this observer is the only place premiumUnlocked is written.
        imageViewModel.canDownload.observe(this, LiveDataObserverWrapper { aBoolean: Boolean -> premiumUnlocked = aBoolean })
        imageViewModel.fetchQuotes(categoryId)
    }

    /**
     * All seven buttons share onClick, which dispatches on the view id.
     */
    private fun setClickListeners() {
        categoryBinding.imgSave.setOnClickListener(this)
        categoryBinding.imgClose.setOnClickListener(this)
        categoryBinding.imgShare.setOnClickListener(this)
        categoryBinding.imgUndo.setOnClickListener(this)
        categoryBinding.imgRedo.setOnClickListener(this)
        categoryBinding.imgCamera.setOnClickListener(this)
        categoryBinding.imgGallery.setOnClickListener(this)
    }

    /**
     * Three outcomes: with the permission granted it launches the system capture screen; if the
     * platform says a rationale is due, it shows requestCameraPermission's dialog first; otherwise
     * it asks for the permission directly. A grant lands in onCameraPermissionResult, which calls
     * this method again and so reaches the capture branch.
     */
    private fun openCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            // PERMISSION GRANTED
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            cameraLauncher.launch(cameraIntent)
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                requestCameraPermission()
            } else {
                // Ask for the permission.
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    /**
     * Registered as a property initialiser so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> onCameraPermissionResult(isGranted) }

    /**
     * Any result other than RESULT_OK, such as a cancelled picker, is ignored. The picked image is
     * decoded by Glide at most 800 pixels on a side before it is placed in the editor, so large
     * gallery photos are not added at full size.
     */
    private fun onGalleryResult(result: ActivityResult) {
        val resultCode: Int = result.resultCode
        val data: Intent? = result.data
        if (resultCode == RESULT_OK) {
            try {
                val maxSize = 800
                val imageUri: Uri? = data?.data
                if (imageUri != null) {
                    // override(800) bounds the decoded size; submit(800, 800) starts the load on
                    // Glide's background threads and returns a future that is not waited on, so
                    // the bitmap arrives only through the listener.
                    val options = RequestOptions().override(maxSize)
                    Glide.with(this)
                        .asBitmap()
                        .load(imageUri)
                        .apply(options)
                        .listener(object : RequestListener<Bitmap> {
                            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                Log.d(tag, "Glide onResourceReady and ${resource == null}")
                                if (resource != null) {
                                    // The listener may run off the main thread, so the editor call
                                    // is posted to the UI thread.
                                    runOnUiThread {
                                        applyBitmap(resource)
                                    }
                                }
                                // Returning false lets Glide finish the request normally instead
                                // of treating it as handled here.
                                return false
                            }

                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                                Log.d(tag, "Glide we are unable to load ")
                                if (e != null) {
                                    e.printStackTrace()
                                }
                                // Failure is only logged: the editor stays unchanged and the user
                                // gets no message.
                                return false
                            }
                        })
                        .submit(maxSize, maxSize)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Called by cameraPermissionLauncher. A grant re-enters openCamera. A denial with no rationale
     * due means the system will no longer show its own prompt, so the user is sent to the settings
     * dialog; a denial with a rationale due shows the explain-and-retry dialog.
     */
    private fun onCameraPermissionResult(isGranted: Boolean) {
        Log.d(tag, " all granted? $isGranted")
        when {
            isGranted -> {
                openCamera()
            }

            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_DENIED -> {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    // show settings dialog
                    AppSettingsDialog.Builder(this)
                        .setRationale("This app will not work correctly without granting camera permission. Open the app settings screen to modify app permissions, then choose \"Permissions\" and \"Camera\".")
                        .build().show()
                } else {
                    // Just ask for permission here.
                    requestCameraPermission()
                }
            }
        }
    }

    /**
     * Shared ending for a gallery import: the bitmap becomes a new editor view, the ad hook runs,
     * and photoUri is dropped so the next share saves the edited card first.
     */
    private fun applyBitmap(bmp: Bitmap) {
        mPhotoEditor.addImage(bmp)
        showAddImageAd()
        photoUri = null
    }

    /**
     * Does nothing unless WRITE_EXTERNAL_STORAGE is held. share chooses the ending, either the
     * share sheet or a toast plus a delayed ad hook; exportHighRes chooses between saveBitmap, fed
     * a bitmap decoded from R.drawable.placeholder, and saveAsFile. Files are named with the
     * current millisecond count plus ".png". The progress dialog is hidden in the save callbacks,
     * in the null-bitmap return and in the IOException handler.
     */
    private fun saveImage(share: Boolean, exportHighRes: Boolean) {
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showProgress("Saving...")
            // Both branches pick the same folder, an All-Wishes subfolder of the app's external
            // pictures directory, which is created if missing.
            val directory =
                if (share) File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "All-Wishes") else File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "All-Wishes")
            if (!directory.exists()) directory.mkdirs()
            try {
                // The same settings serve both save paths below.
                val settings = SaveSettings.Builder()
                    .setClearViewsEnabled(true)
                    .setTransparencyEnabled(true)
                    .build()
                val largeImageBitmap = BitmapFactory.decodeResource(resources, R.drawable.placeholder)

                // If decoding yields null, the save stops here with a log line and the progress
                // dialog closed.
                if (largeImageBitmap == null) {
                    Log.w(tag, "Error occurred: ")
                    hideProgress()
                    return
                }

                // Repeats the permission check made at the top; when it is missing, a log line is
                // the only result.
                if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    val name = "${System.currentTimeMillis()}.png"
                    if (exportHighRes) {
                        mPhotoEditor.saveBitmap(name, largeImageBitmap, settings, object : PhotoEditor.OnSaveListener {
                            // On success: hide progress, record the download when both ids are
                            // set, point photoUri at the saved image and show it as the editor's
                            // source image, then either share or confirm.
                            override fun onSuccess(imagePath: String?) {
                                Log.d(tag, "We saved at $imagePath")
                                hideProgress()
                                if (categoryId != -1 && bannerId != -1) {
                                    imageViewModel.saveDownload(categoryId, bannerId)
                                }

                                imagePath?.let {
                                    val path: String = it
                                    // From Android 10 the returned path is parsed as a URI string;
                                    // on older versions it is a plain file path, wrapped with
                                    // Uri.fromFile. toShareUri later turns the file form into a
                                    // FileProvider URI.
                                    photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        Uri.parse(path)
                                    } else {
                                        Uri.fromFile(File(path))
                                    }

                                    categoryBinding.photoEditorView.source.setImageURI(photoUri)
                                }
                                if (share) {
                                    shareImage()
                                } else {
                                    showToast("Image Saved Successfully into All-Wishes folder in gallery!")
                                    // The emitted value is unused; delay holds the call for 2
                                    // seconds and observeOn brings showDownloadAd back to the main
                                    // thread.
                                    Observable.just("hello").delay(2L, TimeUnit.SECONDS)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe {
                                            showDownloadAd()
                                        }
                                }
                            }

                            // Failure only hides progress and toasts; photoUri and the download
                            // record stay unchanged.
                            override fun onFailure(exception: Exception) {
                                hideProgress()
                                showToast("Failed to save Image! Please try again!")
                            }
                        }, this)
                    } else {
                        // Same success flow as the saveBitmap branch, plus a media scan below
                        // Android 10.
                        mPhotoEditor.saveAsFile(name, settings, object : PhotoEditor.OnSaveListener {
                            override fun onSuccess(imagePath: String?) {
                                Log.d(tag, "We saved at $imagePath")
                                hideProgress()
                                if (categoryId != -1 && bannerId != -1) {
                                    imageViewModel.saveDownload(categoryId, bannerId)
                                }

                                imagePath?.let {
                                    val path: String = it
                                    photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        Uri.parse(path)
                                    } else {
                                        Uri.fromFile(File(path))
                                    }

                                    categoryBinding.photoEditorView.source.setImageURI(photoUri)
                                    // Below Android 10 the media-scan broadcast lets gallery apps
                                    // pick up the new file; on newer versions no broadcast is
                                    // sent.
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                                        intent.data = Uri.fromFile(File(path))
                                        sendBroadcast(intent)
                                    }
                                }
                                if (share) {
                                    shareImage()
                                } else {
                                    showToast("Image Saved Successfully into All-Wishes folder in gallery!")
                                    Observable.just("hello").delay(2L, TimeUnit.SECONDS)
                                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe {
                                            showDownloadAd()
                                        }
                                }
                            }

                            override fun onFailure(exception: Exception) {
                                hideProgress()
                                showToast("Failed to save Image")
                            }
                        })
                    }
                } else {
                    Log.d(tag, "No permission granted")
                }
            } catch (e: IOException) {
                // The toast shows the exception's message.
                e.printStackTrace()
                hideProgress()
                showToast(e.message!!)
            }
        }
    }

    /**
     * Checked in order: without premiumUnlocked only the watch-ad dialog appears, and its button
     * just dismisses it. With no saved file yet it calls saveWithAdCheck(false), which becomes
     * saveImage(share = true); that save's success handler sets photoUri and calls this method
     * again, which now reaches the share sheet. Example: right after a gallery image is added,
     * photoUri is null, so tapping share saves first and then shares.
     */
    private fun shareImage() {
        if (!premiumUnlocked) {
            val builder = MaterialAlertDialogBuilder(this, R.style.DIALOG)
            builder.setMessage(getString(R.string.WATCH_AD_MESSAGE))
            builder.setPositiveButton("Okay") { dialog, which ->
                onShareDialogOk(
                    dialog,
                    which
                )
            }
            builder.create().show()
            return
        }

        if (photoUri == null) {
            saveWithAdCheck(false)
            return
        }

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        // photoUri is non-null here because of the check above; toShareUri can still return null
        // for a URI with neither a content scheme nor a path.
        val uriToSend = toShareUri(photoUri!!)
        Log.w(tag, "Uri to send $uriToSend")
        shareIntent.putExtra(Intent.EXTRA_STREAM, uriToSend)
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.SHARE_TEXT, "https://share.example/editor"))
        startActivity(Intent.createChooser(shareIntent, getString(R.string.SHARE_TITLE)))
    }

    /**
     * The flag is inverted on the way into saveImage: shouldShare = true gives share = false, so
     * SAVE and the exit dialog's Save save the image and show the toast, while shareImage's false
     * leads to a share. When isPremiumUser() returns true the saveAsFile path runs, otherwise
     * saveBitmap with the placeholder bitmap. Without premiumUnlocked only the watch-ad dialog is
     * shown.
     */
    private fun saveWithAdCheck(shouldShare: Boolean) {
        Log.d(tag, "shouldShowDialogs called with and option:$selectedIndex")
        if (!premiumUnlocked) {
            val builder = MaterialAlertDialogBuilder(this, R.style.DIALOG)
            builder.setMessage(getString(R.string.WATCH_AD_MESSAGE))
            builder.setPositiveButton("Okay") { dialog, which ->
                onAdsDialogOk(
                    dialog,
                    which
                )
            }
            builder.create().show()
            return
        }
        if (isPremiumUser()) {
            saveImage(!shouldShare, false)
        } else {
            saveImage(!shouldShare, true)
        }
    }

    /**
     * Both watch-ad dialog buttons only dismiss; no save or share follows.
     */
    private fun onShareDialogOk(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onAdsDialogOk(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * These three ad hooks log only for premium users and do nothing for anyone else.
     */
    private fun showAddImageAd() {
        if (isPremiumUser()) {
            Log.d(tag, "ignore ads for add image")
        }
    }

    fun showTextAd() {
        if (isPremiumUser()) {
            Log.d(tag, "ignore ads for text")
        }
    }

    fun showDownloadAd() {
        if (isPremiumUser()) {
            Log.d(tag, "ignore ads for download")
        }
    }

    /**
     * Slides the sticker strip in or out. When visible, its start and end are tied to the parent's
     * start and end, so it spans the width. When hidden, its start is tied to the parent's end and
     * its end constraint is cleared, which parks it just past the right edge.
     * beginDelayedTransition must come before applyTo so the change animates over 350 ms.
     */
    private fun setToolsPanelVisible(toolsPanelVisible: Boolean) {
        this.toolsPanelVisible = toolsPanelVisible

        // Cloning takes the layout's current constraints, so only rvStickers' edges change.
        constraintSet.clone(categoryBinding.rootLayout)

        if (toolsPanelVisible) {
            constraintSet.clear(categoryBinding.rvStickers.id, ConstraintSet.START)
            constraintSet.connect(categoryBinding.rvStickers.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(categoryBinding.rvStickers.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        } else {
            constraintSet.connect(categoryBinding.rvStickers.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraintSet.clear(categoryBinding.rvStickers.id, ConstraintSet.END)
        }

        val changeBounds = ChangeBounds()
        changeBounds.setDuration(350)
        changeBounds.setInterpolator(AnticipateOvershootInterpolator(1.0f))
        TransitionManager.beginDelayedTransition(categoryBinding.rootLayout, changeBounds)

        constraintSet.applyTo(categoryBinding.rootLayout)
    }

    /**
     * Explains why the camera is needed; Allow starts the system permission request and Cancel
     * only closes the dialog.
     */
    private fun requestCameraPermission() {
        val builder = MaterialAlertDialogBuilder(this, R.style.DIALOG)
        builder.setMessage(getString(R.string.CAMERA_RATIONALE_TITLE))
        builder.setPositiveButton(R.string.CAMERA_ALLOW) { dialog, which ->
            onRationaleAccept(
                dialog,
                which
            )
        }
        builder.setNegativeButton(R.string.CANCEL) { dialog, which ->
            onCameraDialogCancel(
                dialog,
                which
            )
        }
        builder.create().show()
    }

    private fun onRationaleAccept(dialog: DialogInterface, which: Int) {
        // Complete the permission request when user agree to proceed
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * Shown by back press when the editor has unsaved changes. Save goes through
     * saveWithAdCheck(true), Discard finishes the activity without saving, and Cancel closes the
     * dialog.
     */
    private fun showExitDialog() {
        val builder = MaterialAlertDialogBuilder(this, R.style.DIALOG)
        builder.setMessage(getString(R.string.EXIT_MESSAGE))
        builder.setPositiveButton("Save") { dialog, which ->
            onExitSaveClick(
                dialog,
                which
            )
        }
        builder.setNegativeButton("Cancel") { dialog, which ->
            onExitCancelClick(
                dialog,
                which
            )
        }
        builder.setNeutralButton("Discard") { dialog, which ->
            onExitDiscardClick(
                dialog,
                which
            )
        }
        builder.create().show()
    }

    /**
     * The activity is not finished after this save, so the user stays in the editor.
     */
    private fun onExitSaveClick(dialog: DialogInterface, which: Int) {
        saveWithAdCheck(true)
    }

    private fun onExitDiscardClick(dialog: DialogInterface, which: Int) {
        finish()
    }

    private fun onCameraDialogCancel(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onExitCancelClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    //[END] Photo editor section

    private fun toShareUri(filePath: Uri): Uri? {
        // Converts photoUri into a URI another app can read: content URIs pass through unchanged,
        // a URI with a path becomes a FileProvider URI under the app's authority, and anything
        // else gives null. getUriForFile throws if the authority does not match a provider
        // declared for the app or the file lies outside its configured paths.
        Log.d(tag, "we got uri : $filePath and scheme is: ${filePath.scheme}")
        return when {
            "content" == filePath.scheme -> {
                filePath
            }

            filePath.path != null -> {
                val path = filePath.path
                val file = path?.let { File(it) }
                FileProvider.getUriForFile(this, "com.rd.allwishes.greetingmaker.fileprovider", file!!)
            }

            else -> {
                null
            }
        }
    }

    /**
     * Both launchers are property initialisers for the same reason as cameraPermissionLauncher;
     * gallery picks go to onGalleryResult and captures to onCameraResult.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onGalleryResult(it)
    }

    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onCameraResult(it)
    }

    /**
     * The small capture bitmap is added directly, without the Glide downscaling used for gallery
     * picks; any failure reading it is logged and the editor stays unchanged.
     */
    private fun onCameraResult(result: ActivityResult) {
        val resultCode: Int = result.resultCode
        val data: Intent? = result.data
        if (resultCode == RESULT_OK) {
            try {
                // A result without the "data" extra is ignored.
                if (data?.hasExtra("data") == true) {
                    val bitmap = data.extras!!["data"] as Bitmap?
                    mPhotoEditor.addImage(bitmap)
                    showAddImageAd()
                    photoUri = null
                }
            } catch (e: Exception) {
                Log.w(tag, "crashed on camera capture $e")
                e.printStackTrace()
            }
        }
    }

    /**
     * Used when the activity was opened with an image MIME type: the intent's data URI is shown as
     * the editor's base image. Any other type, or no type, leaves the view untouched.
     */
    private fun loadImageFromIntent(imageView: ImageView) {
        if (intent != null) {
            val type = intent.type
            if (type != null) {
                if (type.startsWith("image/")) {
                    val imageUri: Uri? = intent.data
                    if (imageUri != null) {
                        // Update UI to reflect image being shared
                        imageView.setImageURI(imageUri)
                    }
                }
            }
        }
    }

    /**
     * Reads the launch extras: a non-null "URL" is loaded into the editor's base image through the
     * shared binder, and "cat_id" and "id" fill categoryId and bannerId. It runs after
     * loadImageFromIntent, so a URL image replaces one set from the intent's data.
     */
    private fun readBannerExtras(imageView: ImageView) {
        if (intent != null) {
            if (intent.extras != null) {
                val extras = intent.extras
                if (extras?.containsKey("URL") == true && extras.getString("URL") != null) {
                    ImageBindingAdapters.binder.setBitmapImage(imageView, extras.getString("URL"))
                }
                // getInt falls back to -1 for a missing key, which keeps the "no banner" sentinel.
                categoryId = extras?.getInt("cat_id", -1)!!
                bannerId = extras.getInt("id", -1)

                Log.d(tag, "we got catId $categoryId and bannerid : $bannerId")
            }
        }
    }

    /**
     * Sets up the quotes sheet and its list; the sheet callback's methods are empty. Tapping a
     * quote collapses the sheet and opens TextEditorDialog seeded with the quote text and position
     * -1, and what the user enters is added as new text, styled with the chosen colour and, if
     * given, the font.
     */
    private fun setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(categoryBinding.quotesLayout.bottomSheet)
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        val dividerItemDecoration = DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        val drawable = ContextCompat.getDrawable(this, R.drawable.divider)
        // The divider drawable is asserted non-null; a null lookup would throw here.
        dividerItemDecoration.setDrawable(drawable!!)
        categoryBinding.quotesLayout.rvQuotes.addItemDecoration(dividerItemDecoration)
        categoryBinding.quotesLayout.rvQuotes.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Fixed size tells the list that its own size does not depend on its contents.
        categoryBinding.quotesLayout.rvQuotes.setHasFixedSize(true)
        bannerAdapter = QuotesAdapter()
        bannerAdapter.setListener(object : BannerActionListener {
            override fun onBannerClick(data: String, position: Int) {
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                val textEditorDialogFragment: TextEditorDialog? =
                    TextEditorDialog.newInstance(this@ImageEditActivity, data, -1)
                if (textEditorDialogFragment != null) {
                    textEditorDialogFragment.setListener(object : TextEditorDialog.Listener {
                        // Text entered without a font keeps the editor's default font.
                        override fun onTextEntered(inputText: String?, colorCode: Int) {
                            val styleBuilder = TextStyleBuilder()
                            styleBuilder.withTextColor(colorCode)
                            mPhotoEditor.addText(inputText, styleBuilder)
                            showTextAd()
                        }

                        override fun onTextEnteredWithFont(inputText: String?, colorCode: Int, typeface: Typeface?) {
                            val styler = TextStyleBuilder()
                            styler.withTextColor(colorCode)
                            if (typeface != null) {
                                styler.withTextFont(typeface)
                            }
                            mPhotoEditor.addText(inputText, styler)
                            showTextAd()
                        }
                    })
                }
            }
        })
        categoryBinding.quotesLayout.rvQuotes.adapter = bannerAdapter
    }

    /**
     * Order matters: the binding must exist before anything touches views; readBannerExtras runs
     * before initViewModel so fetchQuotes and checkPreviousDownload see the real ids;
     * setupBottomSheet runs before initViewModel so bannerAdapter is ready for quotes. The editor
     * is built last, after the layout and lists are in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoryBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_edit)
        selectedIndex = -1
        setClickListeners()
        loadImageFromIntent(categoryBinding.photoEditorView.source)
        readBannerExtras(categoryBinding.photoEditorView.source)
        setupBottomSheet()
        initViewModel()
        // The injected value sets the premium state, which is then pushed into the view model.
        setPremiumUser(appComponent().inject(this))
        isPremiumUser()
        imageViewModel.setProUser(isPremiumUser())
        // The previous-download check runs only when both ids came with the intent.
        if (categoryId != -1 && bannerId != -1) {
            imageViewModel.checkPreviousDownload(categoryId, bannerId)
        }

        // Loads the bundled font from assets; createFromAsset throws if the file is missing.
        typeface = Typeface.createFromAsset(
            assets,
            "beyond_wonderland.ttf"
        )

        //Define tools recycler view.
        val toolsLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        categoryBinding.rvTools.layoutManager = toolsLayoutManager
        categoryBinding.rvTools.adapter = toolsAdapter

        // Stickers
        val stickerLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        categoryBinding.rvStickers.layoutManager = stickerLayoutManager
        categoryBinding.rvStickers.adapter = stickerAdapter

        // Pinch zoom is enabled for text views added to the editor.
        mPhotoEditor = PhotoEditor.Builder(this, categoryBinding.photoEditorView)
            .setTextPinchZoomable(true)
            .build() // build photo editor sdk
        mPhotoEditor.setOnPhotoEditorListener(this)
    }

    override fun onStopViewChangeListener(viewType: ViewType) {
        Log.d(tag, "onStopViewChangeListener() called with: viewType = [$viewType]")
    }

    /**
     * Called when an existing text view is tapped for editing. The dialog opens with the current
     * text and position, and the result replaces that view's text and style in place instead of
     * adding a new view.
     */
    override fun onEditTextChangeListener(view: View?, data: String?, position: Int) {
        Log.d(tag, "we are here @264")
        val textEditorDialogFragment = TextEditorDialog.newInstance(this@ImageEditActivity, data!!, position)
        if (textEditorDialogFragment != null) {
            textEditorDialogFragment.setListener(object : TextEditorDialog.Listener {
                override fun onTextEntered(inputText: String?, colorCode: Int) {
                    Log.d(tag, "we are here @268")
                    val styleBuilder = TextStyleBuilder()
                    styleBuilder.withTextColor(colorCode)
                    mPhotoEditor.editText(view!!, inputText, styleBuilder)
                }

                override fun onTextEnteredWithFont(inputText: String?, colorCode: Int, typeface: Typeface?) {
                    Log.d(tag, "we are here @275")
                    val styler = TextStyleBuilder()
                    styler.withTextColor(colorCode)
                    if (typeface != null) {
                        styler.withTextFont(typeface)
                    }
                    mPhotoEditor.editText(view!!, inputText, styler)
                }
            })
        }
    }

    /**
     * Brush dialog callbacks pass straight to the editor; the integer size is converted to a
     * float.
     */
    override fun onBrushSizeChanged(brushSize: Int) {
        mPhotoEditor.setBrushSize(brushSize.toFloat())
    }

    override fun onBrushColorChanged(color: Int) {
        mPhotoEditor.setBrushColor(color)
    }

    /**
     * Only a request with saveToGallery true saves, through saveImage(false, false): no share and
     * the saveAsFile path, without the premiumUnlocked check that saveWithAdCheck makes.
     */
    override fun onPhotoSaveRequested(saveToGallery: Boolean, dialogTag: String?) {
        if (saveToGallery) {
            saveImage(false, false)
        }
    }

    override fun onOpacityChanged(opacity: Int) {
        mPhotoEditor.setOpacity(opacity)
    }

    /**
     * Back first closes an open tools panel. Otherwise isCacheEmpty() decides between the
     * exit dialog and finishing with RESULT_CANCELED and the original intent.
     */
    override fun onBackPressed() {
        if (toolsPanelVisible) {
            setToolsPanelVisible(false)
        } else if (!mPhotoEditor.isCacheEmpty()) {
            showExitDialog()
        } else {
            setResult(RESULT_CANCELED, intent)
            finish()
        }
    }

    override fun onShapeChanged(shape: ShapeBuilder) {
        mPhotoEditor.setShape(shape)
    }

    /**
     * Dispatches on view id. SAVE saves without sharing (see saveWithAdCheck), BACK runs the
     * back-press logic, CAMERA goes through the permission flow and GALLERY opens the system
     * picker.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.UNDO -> {
                mPhotoEditor.undo()
            }

            R.id.REDO -> {
                mPhotoEditor.redo()
            }

            R.id.SAVE -> {
                saveWithAdCheck(true)
            }

            R.id.BACK -> {
                onBackPressed()
            }

            R.id.SHARE -> {
                shareImage()
            }

            R.id.CAMERA -> {
                openCamera()
            }

            R.id.GALLERY -> {
                val galleryIntent = Intent()
                galleryIntent.type = "image/*"
                galleryIntent.action = Intent.ACTION_GET_CONTENT
                // The chooser wraps the picker; the result comes back through galleryLauncher.
                galleryLauncher.launch(Intent.createChooser(galleryIntent, "Select Picture"))
            }
        }
    }

    override fun onStickerClick(sticker: String) {
        mPhotoEditor.addEmoji(sticker)
    }

    /**
     * Width changes are not applied to the editor; brush size arrives through onBrushSizeChanged.
     */
    override fun onBrushWidthChanged(value: Int) {
    }

    /**
     * The editor's view-added, view-removed and view-change callbacks only log.
     */
    override fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int) {
        Log.d(tag, "onAddViewListener() called with: viewType = [$viewType], numberOfAddedViews = [$numberOfAddedViews]")
    }

    override fun onRemoveViewListener(viewType: ViewType, numberOfAddedViews: Int) {
        Log.d(tag, "onRemoveViewListener() called with: viewType = [$viewType], numberOfAddedViews = [$numberOfAddedViews]")
    }

    override fun onStartViewChangeListener(viewType: ViewType) {
        Log.d(tag, "onStartViewChangeListener() called with: viewType = [$viewType]")
    }

    /**
     * Null or unlisted tool types fall through to the log-only branch. BRUSH turns on drawing mode
     * before the brush dialog opens, so its settings apply to the active brush; ERASER switches
     * the brush to erasing; QUOTE expands the quotes sheet.
     */
    override fun onToolSelected(toolType: ToolType?) {
        when (toolType) {
            ToolType.BRUSH -> {
                mPhotoEditor.setBrushDrawingMode(true)
                val brushDialogFragment = BrushDialogFragment()
                brushDialogFragment.setListener(this)
                brushDialogFragment.show(supportFragmentManager, brushDialogFragment.dialogTag)
            }

            // New text goes through the same colour and optional font handling as a picked quote.
            ToolType.TEXT -> {
                val textEditorDialogFragment = TextEditorDialog.newInstance(this@ImageEditActivity)
                if (textEditorDialogFragment != null) {
                    textEditorDialogFragment.setListener(object : TextEditorDialog.Listener {
                        override fun onTextEntered(inputText: String?, colorCode: Int) {
                            Log.d(tag, "we are hee @576")
                            val styleBuilder = TextStyleBuilder()
                            styleBuilder.withTextColor(colorCode)
                            mPhotoEditor.addText(inputText, styleBuilder)
                            showTextAd()
                        }

                        override fun onTextEnteredWithFont(inputText: String?, colorCode: Int, typeface: Typeface?) {
                            Log.d(tag, "we are hee @584")
                            val styler = TextStyleBuilder()
                            styler.withTextColor(colorCode)
                            if (typeface != null) {
                                styler.withTextFont(typeface)
                            }
                            mPhotoEditor.addText(inputText, styler)
                            showTextAd()
                        }
                    })
                }
            }

            ToolType.ERASER -> {
                mPhotoEditor.brushEraser()
            }

            ToolType.QUOTE -> {
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            }

            ToolType.EMOJI -> {
                val emojiDialog = EmojiDialog()
                // A new dialog is created on each pick.
                emojiDialog.setListener(this)
                if (emojiDialog.isShown) {
                    return
                }
                emojiDialog.show(supportFragmentManager, emojiDialog.dialogTag)
            }

            ToolType.GALLERY -> {
                when {
                    // From Android 9 up the picker opens only if hasPermission reports read
                    // access; otherwise nothing happens. Below Android 9 it opens directly.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                        if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            val intent = Intent()
                            intent.type = "image/*"
                            intent.action = Intent.ACTION_GET_CONTENT
                            galleryLauncher.launch(Intent.createChooser(intent, "Select Picture"))
                        }
                    }

                    else -> {
                        val intent = Intent()
                        intent.type = "image/*"
                        intent.action = Intent.ACTION_GET_CONTENT
                        galleryLauncher.launch(Intent.createChooser(intent, "Select Picture"))
                    }
                }
            }

            ToolType.CAMERA -> openCamera()
            else -> {
                Log.d(tag, "ignore")
            }
        }
    }

    /**
     * Adapts a Kotlin lambda to LiveData's Observer. Equality and hash come from the wrapped
     * function, so two wrappers around the same lambda instance count as equal.
     */
    private class LiveDataObserverWrapper<T> constructor(private val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(t: T) {
            function(t)
        }

        override fun equals(other: Any?): Boolean {
            return other is LiveDataObserverWrapper<*> && this.function == other.function
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }
}
