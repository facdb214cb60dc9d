/*
 * Hosts the frame-greeting editor. It loads a banner template from the launching intent and lets
 * the user fill up to three image slots, either from the gallery through a crop screen or from the
 * camera. The user can also add and edit text, then save or share the result with an optional
 * watermark. The chosen slot lives in imageSlot: a click sets it, the returning bitmap reads it,
 * and it is reset to -1 afterwards. Each slot's offset comes from the banner's position string,
 * mapped onto a 3x3 grid of the measured editor view. Saving goes through handleDialogResult,
 * which checks the layer count against imageCount, writes the file through PhotoEditor, builds
 * imageUri and posts a notification.
 */
package com.rd.allwishes.greetingmaker.frames

import app.ui.common.ImageBindingAdapters
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import android.Manifest
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.Point
import android.graphics.Typeface
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import com.elvizo.apis.Constants
import com.elvizo.apis.models.banners.BannerData
import com.google.gson.Gson
import app.databinding.PhotoEditorLayoutBinding as ActivityFrameImageBinding
import ja.burhanrashid52.photoeditor.OnPhotoEditorListener
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoFrameEditorView
import ja.burhanrashid52.photoeditor.SaveSettings
import ja.burhanrashid52.photoeditor.TextStyleBuilder
import ja.burhanrashid52.photoeditor.ViewType
import io.reactivex.android.schedulers.AndroidSchedulers
import pub.devrel.easypermissions.AppSettingsDialog
import io.reactivex.Observable
import com.rd.allwishes.greetingmaker.R
import io.reactivex.schedulers.Schedulers
import settings.EditorSettings
import dialogs.TextEditorDialog as TextEditorDialogFragment
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

class FrameImageActivity : ImageEditorBaseActivity(), View.OnClickListener, OnPhotoEditorListener {

    /**
     * Assigned in onCreate before anything else touches it; every button listener and slot
     * thumbnail is reached through it.
     */
    lateinit var binding: ActivityFrameImageBinding
    /**
     * Copied from binding in setupPhotoFrameEditor; onCreate dereferences it with !! when building
     * photoEditor, so setupPhotoFrameEditor must run first.
     */
    private var photoFrameEditorView: PhotoFrameEditorView? = null
    /**
     * Null until the end of onCreate; callers use ?. so events before then are dropped, while
     * handleDialogResult uses !! and needs it built.
     */
    var photoEditor: PhotoEditor? = null
        private set
    /**
     * The editor view's measured width and height in pixels, set once by setupPhotoFrameEditor,
     * either at once or on first layout; while null, pointForPosition returns null and images land
     * at (0, 0).
     */
    var viewSize: Point? = null
    private val tag = "FrameImageActivity"
    /**
     * Parsed from the intent's "data" JSON; supplies the per-slot position strings, the template
     * image and the slot count.
     */
    private var bannerData: BannerData? = null
    /**
     * Number of images the template expects; starts at 0 and only setSlotCount changes it.
     * handleDialogResult compares it with the editor's layer count.
     */
    private var imageCount = 0

    /**
     * person wants to add image to a slot
     * 0 -> first slot
     * 1 -> second slot
     * 2 -> third slot
     * -1 -> wrong slot
     */
    private var imageSlot = 0

    /**
     * Result of the CAMERA request. Granted opens the camera. On denial, a false rationale flag
     * means the system will not show its prompt again, so the user is sent to the app settings
     * screen; otherwise the in-app rationale dialog explains and can ask again.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            Log.d(tag, " all granted? $granted");
            if (granted) {
                openCamera();
            } else {
                // Acts only if the permission is still denied when the callback runs.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_DENIED
                ) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.CAMERA
                        )
                    ) {
                        AppSettingsDialog.Builder(this)
                            .setRationale("This app will not work correctly without granting camera permission. Open the app settings screen to modify app permissions, then choose \"Permissions\" and \"Camera\".")
                            .build().show();
                    } else {
                        showCameraRationale();
                    }
                }
            }
        }

    /**
     * OK re-launches the permission request, whose answer comes back through
     * cameraPermissionLauncher; Cancel just closes the dialog.
     */
    private fun showCameraRationale() {
        val builder = AlertDialogBuilder(this, R.style.AlertDialogTheme);
        builder.setMessage(getString(R.string.camera_permission_rationale));
        builder.setPositiveButton(R.string.ok) { dialog, which ->
            cameraPermissionLauncher.launch(
                Manifest.permission.CAMERA
            )
        }
        builder.setNegativeButton(R.string.cancel) { dialog, which -> dialog.dismiss() };
        builder.create().show();
    }

    /**
     * ACTION_IMAGE_CAPTURE without an output URI returns a small preview bitmap in the "data"
     * extra; a cancelled capture or a missing extra leaves the editor unchanged. Unlike the crop
     * path, no ad gate runs here.
     */
    private val cameraCaptureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data;
                if (data != null && data.hasExtra("data")) {
                    val bitmap: Bitmap? = data.extras!!.get("data") as Bitmap?
                    // The capture goes into the current slot, as a cropped gallery pick does.
                    photoEditor?.addImage(bitmap, imageSlot, pointForPosition(getImagePosition(imageSlot) ?: "5") ?: Point(0, 0))
                    placeBitmapInSlot(bitmap)
                }
            }
        }

    /**
     * Entry for the camera button and the permission callback: launches capture when CAMERA is
     * granted, otherwise shows the rationale or requests the permission.
     */
    private fun openCamera() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            cameraCaptureLauncher.launch(intent)
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.CAMERA
                )
            ) {
                showCameraRationale();
            } else {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    /**
     * Grid size used by pointForPosition to split the editor view into 3x3 cells.
     */
    private val columns = 3
    private val rows = 3

    /**
     * Maps a position string "1".."9", read row by row from the top left, to the top-left corner
     * of that cell. Example: a 900x1200 view gives (300, 400) for "5" and (600, 800) for "9"; with
     * integer division a width of 1000 gives x of 333 and 666 for the second and third columns.
     * Unknown strings give (0, 0).
     */
    private fun pointForPosition(position: String): Point? {
        viewSize?.let {
            return when (position) {
                "1" -> Point(0, 0)
                "2" -> Point(it.x / columns, 0)
                "3" -> Point((it.x / columns * 2), 0)
                "4" -> Point(0, (it.y / 3))
                "5" -> Point(it.x / columns, it.y / rows)
                "6" -> Point(it.x / columns * 2, it.y / rows)
                "7" -> Point(0, it.y / 3 * 2)
                "8" -> Point(it.x / columns, it.y / rows * 2)
                "9" -> Point(it.x / columns * 2, it.y / rows * 2)
                else -> Point(0, 0)
            }
        }
        // Reached only while viewSize is still null, that is before the editor view is measured.
        return null;
    }

    /**
     * Last step of the gallery path: CropImageActivity returns the cropped image URI in the
     * "result" extra. The bitmap is added as layer imageSlot at its grid offset, shown on the slot
     * thumbnail, and then the add-image ad gate runs.
     */
    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            if (it.data?.hasExtra("result") == true) {
                val uri: Uri? = it.data?.getParcelableExtra("result")
                // API 28 and above decode through ImageDecoder; older versions use the MediaStore
                // helper.
                val bitmap: Bitmap? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val source: ImageDecoder.Source =
                        ImageDecoder.createSource(this.contentResolver, uri!!)
                    ImageDecoder.decodeBitmap(source)
                } else {
                    MediaStore.Images.Media.getBitmap(this.contentResolver, uri)
                }

                val pos = getImagePosition(imageSlot)
                Log.d(tag, "We are asking for position $pos")
                // A missing banner position falls back to "5", the middle cell; an unmeasured view
                // falls back to (0, 0) below.
                val point = pointForPosition(pos ?: "5")
                Log.d(tag, "we are adding padding $point")
                photoEditor?.addImage(bitmap, imageSlot, point ?: Point(0, 0))
                // Must come after addImage, because it resets imageSlot to -1.
                placeBitmapInSlot(bitmap)
                maybeShowAddImageAd()
            }
        }
    }

    /**
     * Opens a chooser for any image type; the result returns through pickImageLauncher, so
     * imageSlot has to be set before this call.
     */
    private fun pickFromGallery() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        pickImageLauncher.launch(Intent.createChooser(intent, "Select Picture"))
    }

    /**
     * Forwards the picked URI, as a string under "url", to CropImageActivity; the cropped result
     * arrives in cropLauncher. A null URI is only logged.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                val url: Uri? = it.data?.data
                url?.let { uri ->
                    Log.d(tag, "Image url is $uri")
                    val cropIntent = Intent(this, CropImageActivity::class.java)
                    cropIntent.putExtra("url", uri.toString())
                    cropLauncher.launch(cropIntent)

                } ?: Log.d(tag, "Image url is null")
            }
        }

    /**
     * Slots 0 to 2 read that slot's position string from the banner, null when there is no banner
     * or no such field; any other slot, including -1, gets "5".
     */
    private fun getImagePosition(slot: Int): String? {
        return when (slot) {
            0 -> bannerData?.firstImgPosition
            1 -> bannerData?.secondImgPosition
            2 -> bannerData?.thirdImgPosition
            else -> "5"
        }
    }

    /**
     * Shows the intent's data URI only when the intent's MIME type starts with "image/", for
     * example a shared image.
     */
    private fun loadImageFromIntent(view: ImageView) {
        val intent = intent;
        intent?.let {
            if (intent.type?.startsWith("image/") == true) {
                val data = intent.data;
                data?.let {
                    view.setImageURI(data);
                }
            }
        }
    }

    /**
     * Reads the template extras. "URL" shows an image, "cat_id" becomes savedItemPosition (-1 when
     * absent), and "data" is parsed as BannerData JSON whose id, image and noOfImg set
     * savedItemIndex, the shown template and the slot count. The banner image is set after the URL
     * image and after loadImageFromIntent, so it is what stays visible when present.
     */
    private fun loadBannerFromIntent(view: ImageView) {
        val intent = intent;
        intent?.let {
            var bundle = it.extras;
            bundle?.let {
                if (it.containsKey("URL")) {
                    ImageBindingAdapters.setBitmapImage(view, it.getString("URL"));
                }
            }
            bundle?.let {
                savedItemPosition = it.getInt("cat_id", -1);
            }
            bundle?.getString("data", "")?.let { sData ->
                Log.d(tag, "we got banner: $sData")
                bannerData = Gson().fromJson(sData, BannerData::class.java)
                bannerData?.let {
                    // An id missing from the JSON leaves savedItemIndex at -1, which skips the
                    // download checks in onCreate and after saving.
                    savedItemIndex = it.id ?: -1
                    ImageBindingAdapters.setBitmapImage(view, it.image);
                    setSlotCount(it.noOfImg ?: 1)
                }
            }
        }
        Log.d(tag, "banner id  $savedItemIndex and cat id $savedItemPosition")
    }

    /**
     * While imageUri is null the user is offered save, cancel or discard instead of leaving; once
     * a save has set it, back leaves normally.
     */
    override fun onBackPressed() {
        if(imageUri == null){
            showDiscardDialog()
        }else {
            super.onBackPressed()
        }
    }

    /**
     * Save hands off to shouldShowDialogs(true), the same call as the save button; Discard
     * finishes without saving.
     */
    private fun showDiscardDialog() {
        val builder = AlertDialogBuilder(this, R.style.AlertDialogTheme)
        builder.setMessage(getString(R.string.discard_changes))
        builder.setPositiveButton("Save") { _, _ -> shouldShowDialogs(true) }
        builder.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
        builder.setNeutralButton("Discard") { _, _ -> finish() }
        builder.create().show()
    }

    /**
     * The three slot buttons set imageSlot before opening the gallery. The gallery and camera
     * buttons leave it as is: 0 at start, and -1 after any placed image.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> onBackPressed();
            R.id.share -> shareImage()
            R.id.save -> shouldShowDialogs(true)
            R.id.add_text -> openTextSheet()
            R.id.first_image -> {
                imageSlot = 0
                pickFromGallery()
            }
            R.id.second_image -> {
                imageSlot = 1
                pickFromGallery()
            }
            R.id.third_image -> {
                imageSlot = 2
                pickFromGallery()
            }
            R.id.gallery -> pickFromGallery();
            R.id.camera -> openCamera();
        }
    }

    /**
     * Order matters: the layout is inflated before setupPhotoFrameEditor reads views from binding,
     * and the intent loads follow so a banner image overrides a plain shared image. Subscription
     * state is read before setProUser and before any ad gate uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_frame_image);
        setupPhotoFrameEditor();
        loadImageFromIntent(binding.photoFrameEditorView.source)
        loadBannerFromIntent(binding.photoFrameEditorView.source);

        isDownloadAllowed = viewModel.isSubscribed(this);
        observeViewModel();
        imageViewModel.setProUser(isDownloadAllowed);
        // Asks about an earlier download only when both the category and banner ids came from the
        // intent.
        if (savedItemPosition != -1 && savedItemIndex != -1) {
            imageViewModel.checkPreviousDownload(savedItemPosition, savedItemIndex);
        }

        // Text pinch zoom is set before build(), so it applies to the editor from the start.
        photoEditor = PhotoEditor.Builder(this, photoFrameEditorView!!).setTextPinchZoomable(true)
            .build();
        photoEditor?.setOnPhotoEditorListener(this)

    }

    /**
     * New text goes in with the chosen color and, if given, the chosen font; each added text
     * passes through the text ad gate.
     */
    private fun openTextSheet() {
        TextEditorDialogFragment.newInstance(this)?.apply {
            setListener(object : TextEditorDialogFragment.Listener {
                override fun onTextEntered(text: String?, color: Int) {
                    val textStyler = TextStyleBuilder()
                    textStyler.withTextColor(color)
                    photoEditor?.addText(text, textStyler)
                    maybeShowTextAd()
                }

                override fun onTextEnteredWithFont(text: String?, color: Int, typeface: Typeface?) {
                    val textStyler = TextStyleBuilder()
                    textStyler.withTextColor(color)
                    typeface?.let {
                        textStyler.withTextFont(it);
                    }
                    photoEditor?.addText(text, textStyler);
                    maybeShowTextAd();
                }

            })
        }
    }


    /**
     * Premium users never get this ad. Others get it only when showIntAdsAddText is set. The two
     * ad gates below follow the same rule with their own flags.
     */
    fun maybeShowTextAd() {
        if (isDownloadAllowed) {
            Log.d(tag, "ignore show ads for premium user")
        } else {
            if (showIntAdsAddText) {
                showAd();
            }
        }
    }

    private fun maybeShowAddImageAd() {
        if (isDownloadAllowed) {
            Log.d(tag, "ignore ads for add image")
        } else {
            if (showIntAdsAddImage) {
                showAd();
            }
        }
    }

    private fun showAd() {
    }

    /**
     * Runs two seconds after a plain save; a save followed by a share does not call it.
     */
    fun showDownloadAd() {
        if (isDownloadAllowed) {
            Log.d(tag, "ignore ads for download")
        } else {
            if (showIntAdsOnDownload) {
                showAd()
            }
        }
    }


    /**
     * Wires the editor buttons to onClick, then hides the three slot thumbnails for slots 0, 1 and
     * 2 and shows placeholders on them; setSlotCount later reveals as many as the banner asks for.
     * viewSize is read right away if the view is already laid out, otherwise on its first layout
     * change.
     */
    private fun setupPhotoFrameEditor() {
        photoFrameEditorView = binding.photoFrameEditorView
        binding.imageSticker.setOnClickListener(this)
        binding.imageRotate.setOnClickListener(this)
        binding.imageEmoji.setOnClickListener(this)
        binding.imageFlip.setOnClickListener(this)
        binding.imageCrop.setOnClickListener(this)
        binding.imageText.setOnClickListener(this)
        binding.imageBrush.setOnClickListener(this)
        binding.imageFlip.visibility = View.GONE;
        binding.imageCrop.visibility = View.GONE;
        binding.imageText.visibility = View.GONE;
        binding.imageFlip.setImageResource(R.drawable.add_image_placeholder)
        binding.imageCrop.setImageResource(R.drawable.add_image_placeholder)
        binding.imageText.setImageResource(R.drawable.add_image_placeholder)
        // Being laid out with no pending layout request means width and height are current.
        if (ViewCompat.isLaidOut(binding.photoFrameEditorView) && !binding.photoFrameEditorView.isLayoutRequested) {
            Log.d(tag, "we got ${binding.photoFrameEditorView.width} x ${binding.photoFrameEditorView.height}")
            viewSize = Point(binding.photoFrameEditorView.width, binding.photoFrameEditorView.height);
        }else {
            binding.photoFrameEditorView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Measure only once, on the first layout pass
                    view.removeOnLayoutChangeListener(this)
                    Log.d(tag, "we got ${view.width} x ${view.height}")
                    viewSize = Point(view.width, view.height);
                }
            })
        }
    }

    /**
     * Entry from the save dialog. Besides the layer check, writing needs WRITE_EXTERNAL_STORAGE;
     * without it nothing is saved and no message is shown. Example: a banner with noOfImg 3 and
     * two images placed shows the warning with 3 in its text.
     */
    override fun handleDialogResult(shareAfterSave: Boolean, addWatermark: Boolean) {
        Log.d(tag, "save image called @397");
        // Saving is refused with a warning unless getLayerCount() equals imageCount, which is the
        // banner's noOfImg (1 when absent).
        if (photoEditor!!.getLayerCount() != imageCount) {
            val builder = AlertDialogBuilder(this, R.style.AlertDialogTheme);
            val dialogText = String.format(getString(R.string.image_warn), imageCount)
            builder.setMessage(dialogText);
            builder.setNegativeButton("Okay") { dialog, _ -> dialog.dismiss() }
            builder.create().show()
            return
        }
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showSavingDialog();
            // Folder in the app-specific external Pictures directory, created if missing.
            val directory = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "All-Wishes")
            if (!directory.exists()) directory.mkdirs()
            // Name is the current time in milliseconds plus Constants.FILE_TYPE, so saves a
            // millisecond apart get distinct names.
            val fileName: String =
                System.currentTimeMillis().toString() + Constants.FILE_TYPE
            try {
                val saveSettings = SaveSettings.Builder()
                    .setClearViewsEnabled(false)
                    .setTransparencyEnabled(true)
                    .build()
                // The watermark drawable is decoded on every save but used only by the watermarked
                // branch.
                val result =
                    BitmapFactory.decodeResource(resources, R.drawable.watermark)
                if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Watermarked saves go through saveBitmap with the watermark bitmap; otherwise
                    // saveAsFile writes the editor as is. Both keep the editor's views in place
                    // and keep transparency.
                    if (addWatermark) {
                        photoEditor?.saveBitmap(fileName, result, saveSettings, object :
                            PhotoEditor.OnSaveListener {
                            override fun onSuccess(imagePath: String?) {
                                Log.d(
                                        tag,
                                        "We saved at $imagePath"
                                    )
                                dismissProgressDialog()
                                // Records the download only when both ids are known, matching the
                                // check in onCreate.
                                if(savedItemPosition != -1 && savedItemIndex != -1){
                                    imageViewModel.saveDownload(savedItemPosition, savedItemIndex);
                                }
                                // The form of imageUri depends on the API level. On 29 and above
                                // the returned path is parsed as a URI. On 24 to 28 a FileProvider
                                // content URI under this app's authority is built from the file.
                                // Older versions get a plain file URI.
                                imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    Uri.parse(imagePath)
                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    FileProvider.getUriForFile(
                                        this@FrameImageActivity,
                                        "com.rd.allwishes.greetingmaker.fileprovider",
                                        File(imagePath)
                                    )
                                }
                                else {
                                    Uri.fromFile(File(imagePath))
                                }
                                // Sharing replaces both the success message and the delayed
                                // download ad.
                                if(shareAfterSave){
                                    shareImage();
                                }else{
                                    showMessage("Image Saved Successfully into CCW folder in gallery!")
                                    // The emitted value is unused. The two-second delay runs on
                                    // the io scheduler, and showDownloadAd is then called on the
                                    // main thread.
                                    Observable.just("hello").delay(2, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread()).subscribe { showDownloadAd() }
                                }
                                // Runs after both share and plain save, and reads the imageUri set
                                // just above.
                                showSavedNotification()
                            }

                            override fun onFailure(exception: Exception) {
                                // A failed save closes the progress dialog and leaves imageUri
                                // unchanged.
                                dismissProgressDialog()
                                showMessage("Failed to save Image! Please try again!")
                            }
                        }, this, null)
                    } else {
                        // On success, runs the same steps as the watermarked branch above.
                        photoEditor?.saveAsFile(fileName, saveSettings, object :
                            PhotoEditor.OnSaveListener {
                            override fun onSuccess(imagePath: String?) {
                                Log.d(
                                        tag,
                                        "We saved at $imagePath"
                                    )
                                dismissProgressDialog()
                                if(savedItemPosition != -1 && savedItemIndex != -1){
                                    imageViewModel.saveDownload(savedItemPosition, savedItemIndex);
                                }
                                imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    Uri.parse(imagePath)
                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    FileProvider.getUriForFile(
                                        this@FrameImageActivity,
                                        "com.rd.allwishes.greetingmaker.fileprovider",
                                        File(imagePath)
                                    )
                                }else {
                                    Uri.fromFile(File(imagePath))
                                }
                                if(shareAfterSave){
                                    shareImage();
                                }else{
                                    showMessage("Image Saved Successfully into CCW folder in gallery!")
                                    Observable.just("hello").delay(2, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread()).subscribe { showDownloadAd() }
                                }
                                showSavedNotification()
                            }

                            override fun onFailure(exception: Exception) {
                                dismissProgressDialog()
                                showMessage("Failed to save Image")
                            }
                        })
                    }
                }


            } catch (e: IOException) {
                // Reports the error after closing the progress dialog opened for this save.
                e.printStackTrace()
                dismissProgressDialog()
                showMessage(e.message!!)
            }
        }
    }

    /**
     * When EditorSettings asks for it, clears the edits and shows the saved file in the editor. It
     * then posts a notification that opens imageUri in an image viewer, with read permission
     * granted.
     */
    private fun showSavedNotification() {
        if (EditorSettings.shouldShowSavedImage()) {
            binding.photoFrameEditorView.clear()
            binding.photoFrameEditorView.source.setImageURI(imageUri)
        }
        Log.d(tag, "creating noti for $imageUri")
        val resultIntent = Intent()
        resultIntent.action = Intent.ACTION_VIEW
        resultIntent.setDataAndType(imageUri, "image/*")
        resultIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Request code 0 with FLAG_UPDATE_CURRENT makes each save reuse and update the same
        // PendingIntent.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                this, 0, resultIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this,
                0,
                resultIntent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivity(
                this, 0, resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        val channelId = getString(R.string.default_notification_channel_id)
        val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, channelId)
                .setContentTitle("All-Wishes")
                .setContentText("Image saved successfully!").setSmallIcon(R.drawable.notification_icon)
                .setAutoCancel(true).setSound(soundUri).setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Since android Oreo notification channel is needed
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists under the same id is allowed, so this runs on
            // every save.
            val channel = NotificationChannel(
                channelId,
                "Default Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
        // Fixed id 0, so a new save replaces the previous notification.
        notificationManager.notify(0, notificationBuilder.build())
    }

    /**
     * PhotoEditor calls this when a text view is tapped for editing. It reopens the dialog
     * prefilled with the current text and color and applies the result to that same view through
     * editText. Unlike new text, edits pass through no ad gate.
     */
    override fun onEditTextChangeListener(inputView: View?, text: String?, textColor: Int) {
        Log.d(tag, "we are here @264");
        val textEditorDialog = TextEditorDialogFragment.newInstance(this, text!!, textColor)
        textEditorDialog?.apply {
            setListener(object : TextEditorDialogFragment.Listener {
                override fun onTextEntered(text1: String?, color: Int) {
                    Log.d(tag, "we are here @268");
                    val textStyler = TextStyleBuilder()
                    textStyler.withTextColor(color)
                    photoEditor?.editText(inputView!!, text1, textStyler)
                }

                override fun onTextEnteredWithFont(text1: String?, color: Int, typeface: Typeface?) {
                    Log.d(tag, "we are here @275");
                    val textStyler = TextStyleBuilder()
                    textStyler.withTextColor(color)
                    typeface?.let {
                        textStyler.withTextFont(it);
                    }
                    photoEditor?.editText(inputView!!, text1, textStyler)
                }
            })
        }
    }

    override fun onDownloadAllowed(success: Boolean?) {
    }

    /**
     * Layer indices 0 to 2 match the slots; removing one puts the placeholder back on that slot's
     * thumbnail. Other indices are ignored.
     */
    override fun onLayerRemoved(index: Int) {
        if (index in intArrayOf(0, 1, 2)) {
            when (index) {
                0 -> {
                    binding.imageFlip.setImageResource(R.drawable.add_image_placeholder)
                }
                1 -> {
                    binding.imageCrop.setImageResource(R.drawable.add_image_placeholder)
                }
                2 -> {
                    binding.imageText.setImageResource(R.drawable.add_image_placeholder)
                }
            }
        }
    }

    /**
     * No reaction to view start, stop, add or remove events; only onLayerRemoved updates the UI.
     */
    override fun onStartViewChangeListener(viewType: ViewType) {
    }

    override fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int) {
    }

    override fun onStopViewChangeListener(viewType: ViewType) {
    }

    override fun onRemoveViewListener(viewType: ViewType, numberOfAddedViews: Int) {
    }

    /**
     * Stores the expected image count and shows that many slot thumbnails. Counts outside 1 to 3
     * leave all thumbnails hidden but still set imageCount, so saving requires that many layers.
     */
    private fun setSlotCount(imgCount: Int) {
        imageCount = imgCount;
        when (imgCount) {
            1 -> {
                binding.imageFlip.visibility = View.VISIBLE
            }
            2 -> {
                binding.imageFlip.visibility = View.VISIBLE
                binding.imageCrop.visibility = View.VISIBLE
            }
            3 -> {
                binding.imageFlip.visibility = View.VISIBLE
                binding.imageCrop.visibility = View.VISIBLE
                binding.imageText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the bitmap on the current slot's thumbnail, then resets imageSlot to -1, so a later
     * gallery or camera pick made without a slot button goes to the center position. A null bitmap
     * returns before the reset and leaves imageSlot unchanged.
     */
    private fun placeBitmapInSlot(bitmap: Bitmap?) {
        if (bitmap === null) {
            return
        }
        when (imageSlot) {
            0 -> {
                binding.imageFlip.setImageBitmap(bitmap)
            }
            1 -> {
                binding.imageCrop.setImageBitmap(bitmap)
            }
            2 -> {
                binding.imageText.setImageBitmap(bitmap)
            }
            else -> {
                Log.d(tag, "invalid position $imageSlot")
            }
        }
        imageSlot = -1;
    }


}
