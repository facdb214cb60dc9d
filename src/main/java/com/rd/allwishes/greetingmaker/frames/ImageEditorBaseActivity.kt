package com.rd.allwishes.greetingmaker.frames

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.rd.allwishes.greetingmaker.CustomApplication
import com.rd.allwishes.greetingmaker.R
import viewmodels.ImageViewModel
import images.ImageViewModelFactory
import util.AdsGate
import app.login.LoginViewModel

/**
 * Subclasses supply handleDialogResult and onDownloadAllowed; observeViewModel routes
 * downloadStatus changes to onDownloadAllowed.
 */
abstract class ImageEditorBaseActivity : AppCompatActivity() {

    protected val viewModel: LoginViewModel by viewModels()

    /**
     * Both ids start at INVALID_ID (-1); a previous download is checked only once both have been
     * set.
     */
    protected var savedItemPosition = INVALID_ID
    protected var savedItemIndex = INVALID_ID

    protected var shouldShowDialog = true


    private var progressDialog: ProgressDialog? = null

    private var pendingRequest: Int = -1

    private val logTag = "ComponentBaseActivity"


    /**
     * Does nothing when no dialog was shown; any exception from dismissing is logged and not
     * rethrown.
     */
    protected fun dismissProgressDialog() {
        try {
            progressDialog?.dismiss()
        } catch (exp: Exception) {
            exp.printStackTrace()
        }

    }

    var imageUri: Uri? = null

    abstract fun handleDialogResult(canDownload: Boolean, showMessage: Boolean)


    var downloadAllowed = false

    var showIntAdsAddText = false
    var showIntAdsOnDownload = false
    var showRewardedAds = true
    var showIntAdsAddImage = false

    lateinit var imageViewModel: ImageViewModel


    /**
     * Must run before imageViewModel is read, since it is lateinit and only assigned here.
     */
    fun observeViewModel() {
        val databaseManager = (application as CustomApplication).databaseManager
        val factory = ImageViewModelFactory(databaseManager)
        imageViewModel = factory.create(ImageViewModel::class.java)
        imageViewModel.canDownload
            .observe(this, this::onDownloadAllowed)

        imageViewModel.contentLiveData.observe(this) {
            // For ad-free users the flags keep their defaults, so showRewardedAds stays true.
            // Otherwise a flag is on only when its value equals "1"; any other value turns it off.
            if (!AdsGate.isAdFree()) {
                showIntAdsAddText = it.showIntAdsAddText == AD_ENABLED
                showIntAdsOnDownload = it.showIntAdsOnDownload == AD_ENABLED
                showRewardedAds = it.showRewardedAds == AD_ENABLED
                showIntAdsAddImage = it.showIntAdsAddImage == AD_ENABLED
            }
        }

        imageViewModel.canDownload
            .observe(this) {
                shouldShowDialog = it
            }

        imageViewModel.canDownload.observe(this) {
            Log.d(logTag, " download allowed? $it")
            shouldShowDialog = it
        }

        // Skipped unless both saved ids differ from -1.
        if (savedItemPosition != -1 && savedItemIndex != -1) {
            imageViewModel.typeOneActive = false
           imageViewModel.checkPreviousDownload(savedItemPosition, savedItemIndex)
        }

    }


    abstract fun onDownloadAllowed(canDownload: Boolean?)

    fun hasPermission(permission: String): Boolean {
        // From API 30 this returns true without checking. Below that, a denied permission starts a
        // request and still returns false for this call; the result is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return true
        val checkSelfPermission = ContextCompat.checkSelfPermission(this, permission)
        val granted = checkSelfPermission == PackageManager.PERMISSION_GRANTED
        if (!granted) {
            ActivityCompat.requestPermissions(this, arrayOf(permission), DOWNLOAD_REQUEST)
        }
        return granted
    }

    fun shareImage() {
        // A missing Uri is handled like a failed save.
        if (imageUri == null) {
            shouldShowDialogs(false)
            return
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        Log.w(logTag, "Uri to send $imageUri")
        intent.putExtra(Intent.EXTRA_STREAM, imageUri)
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "Let's get the more images: https://share.example/editor"
        )
        startActivity(Intent.createChooser(intent, getString(R.string.share_via)))
    }

    /**
     * When downloads are not allowed, the same notice is shown whatever success is. Otherwise both
     * values are inverted: success=true with downloadAllowed=false calls handleDialogResult(false,
     * true).
     */
    fun shouldShowDialogs(success: Boolean, showMessage: Boolean = false) {
        Log.d(logTag, "should show dialog called? $shouldShowDialog")
        if (!shouldShowDialog) {
            val builder = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            builder.setMessage(getString(R.string.download_not_allowed))
            builder.setPositiveButton(
                "Okay",
                fun(dialog: DialogInterface, _: Int) {
                    dialog.dismiss()
                }
            )
            builder.show()
        } else {
            handleDialogResult(!success, !downloadAllowed)
        }
    }

    /**
     * Not cancelable, so dismissProgressDialog must follow. Each call replaces the stored
     * reference, so only the latest dialog can be dismissed there.
     */
    protected fun showSavingDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog?.setMessage("Saving...")
        progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog?.setCancelable(false)
        progressDialog?.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            DOWNLOAD_REQUEST -> {
                // A cancelled request delivers empty arrays. Only the first permission's result is
                // read.
                if (grantResults.isNotEmpty()) {
                    logPermissionResult(
                        grantResults[0] == PackageManager.PERMISSION_GRANTED,
                        permissions[0]
                    )
                }
            }
        }
    }

    protected fun showMessage(message: String) {
        // Snackbar needs a view to attach to; the Toast covers the case where content is not
        // found.
        val contentView: View? = findViewById(android.R.id.content)
        if (contentView != null) {
            Snackbar.make(contentView, message, Snackbar.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun logPermissionResult(result: Boolean, permission: String) {
        Log.d(logTag, "$permission is $result")
    }

    companion object {
        private const val INVALID_ID = -1
        private const val DOWNLOAD_REQUEST = 52
        private const val AD_ENABLED = "1"
    }
}
