/*
 * A fragment that collects a business's name, email, address, two phone numbers, website and tag
 * line plus an optional image, and hands them to RegisterBusinessViewModel for submission. Each
 * text field's watcher passes the new text, with that field's edit text and its layout, to a view
 * model update method. The save button submits with a user id and photoFile. Tapping the image
 * area leads through a permission check to a gallery or camera choice, whose result handlers set
 * photoFile and the preview. On success the item is stored in the session as JSON, a result flag
 * is left for the previous screen, and the fragment navigates up.
 */
package com.rd.allwishes.greetingmaker.business.add

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RegisterBusinessBinding
import app.error.BaseViewModel
import app.error.WishBaseFragment
import app.imagesource.DismissListener
import app.imagesource.ImageSource
import app.imagesource.ImageSourceCallback
import app.imagesource.ImageSourceDialog
import app.imagesource.IntentFactory
import app.imagesource.TempFileHelper
import com.rd.allwishes.greetingmaker.R
import com.elvizo.business.utils.SessionManager
import com.google.gson.Gson
import java.io.File
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import register.business.RegisterBusinessViewModel

class RegisterBusiness : WishBaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: RegisterBusinessBinding?=null
    /**
     * Assigned in onViewCreated; calling getViewModel before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: RegisterBusinessViewModel
    override fun getViewModel(): BaseViewModel = viewModel

    //for camera
    private var photoFile: File? = null
    // the file a capture is written to; it becomes photoFile only once the capture succeeds
    private var cameraFile: File? = null
    override fun getRecyclerView(): RecyclerView? = null


    // Declare permissions
    private var permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * The non-null assertion throws if this is called before onCreateView or after onDestroyView.
     */
    private fun getBinding(): RegisterBusinessBinding = binding!!

    /**
     * Opens the image source dialog straight away only when every entry in permissions is already
     * granted. Otherwise it requests them all, and the answer arrives in onPermissionsResult.
     * Nothing happens when the fragment has no activity.
     */
    private fun onSelectPhotoClick(view: View) {
        activity?.let { activity ->
            if (hasPermissions(activity, permissions)) {
                showImageSourceDialog()
            } else {
                permissionLauncher.launch(permissions)
            }
        }
    }


    /**
     * Submits only when every field validates. If no user id can be read yet, it waits for a
     * "success" flag on the current back stack entry's saved state and then submits. The observer
     * is tied to the view lifecycle, so it stops when the view is destroyed, and a later press
     * replaces it.
     */
    private fun onSaveClick(view: View) {
        // Only a true validateAll leads to a submit; any other state re-reads every field and
        // shows a warning toast.
        if (viewModel.validateAll) {
            // Null both when there is no context and when the view model has no id to give.
            val userId = context?.let { viewModel.getUserId(it) }
            if (userId != null) {
                viewModel.submitBusiness(userId, photoFile)
            } else {
                // Retry once the current back stack entry reports success
                val navBackStackEntry = findNavController().currentBackStackEntry
                navBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("success")
                    ?.apply { removeObservers(viewLifecycleOwner) }
                    ?.observe(viewLifecycleOwner) { success ->
                        if (success) {
                            // The id is read again at this point; if it is still null, nothing is
                            // submitted.
                            context?.let { viewModel.getUserId(it) }?.let {
                                viewModel.submitBusiness(it, photoFile)
                            }
                        }
                    }
            }
        } else {
            // Watchers fire only on edits, so a field the user never touched has not been through
            // its update method yet. Calling every update here brings each field's state up to
            // date with its current text.
            collectFormData()
            Toast.makeText(requireContext(), "Please solve all warnings!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Makes the same calls as the text watchers, with the same arguments, for all seven fields.
     */
    private fun collectFormData() {
        viewModel.updateName(getBinding().edtBusName.text.toString(),getBinding().edtBusName,getBinding().tilBusName)
        viewModel.updateEmail(getBinding().edtEmail.text.toString(),getBinding().edtEmail,getBinding().tilEmail)
        viewModel.updateAddress(getBinding().edtAddress.text.toString(),getBinding().edtAddress,getBinding().tilAddress)
        viewModel.updatePrimaryNumber(getBinding().edtPrimaryNumber.text.toString(),getBinding().edtPrimaryNumber,getBinding().tilPrimaryNumber)
        viewModel.updateSNumber(getBinding().edtSecondaryNumber.text.toString(),getBinding().edtSecondaryNumber,getBinding().tilSecondaryNumber)
        viewModel.updateWebsite(getBinding().edtWebsite.text.toString(),getBinding().edtWebsite,getBinding().tilWebsite)
        viewModel.updateTagLine(getBinding().edtBusTagLine.text.toString(),getBinding().edtBusTagLine,getBinding().tilBusTagLine)
    }

    // Prepare the permission launcher
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        onPermissionsResult(results)
    }

    /**
     * results maps each requested permission to whether it was granted. An empty map counts as all
     * granted, because all returns true when there are no entries.
     */
    private fun onPermissionsResult(results: Map<String, Boolean>) {
        val allGranted = results.all { it.value }
        Log.d(tag, " all granted? $allGranted")
        if (allGranted) {
            showImageSourceDialog()
        } else {
            // A permission that is still denied and has no rationale to show cannot be requested
            // again from here, so the user is sent to the settings screen. Camera is checked
            // first, so if both are blocked only the camera dialog appears.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(
                    Manifest.permission.CAMERA
                )
            ) {
                AppSettingsDialog.Builder(this)
                    .setRationale("This app will not work correctly without granting camera permission. Open the app settings screen to modify app permissions, then choose \"Permissions\" and \"Camera\".")
                    .build()
                    .show()
            } else if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                // Reached only when camera is not blocked in this way but storage is.
                AppSettingsDialog.Builder(this)
                    .setRationale("This app will not work correctly without granting camera permission. Open the app settings screen to modify app permissions, then choose \"Permissions\" and \"Storage\".")
                    .build()
                    .show()
            } else {
                // Must match the code in @AfterPermissionGranted on methodRequiresTwoPermission,
                // so that EasyPermissions calls that method once every permission in the request
                // is granted.
                val permissionRequestCode = 0xFF
                val perms = permissions

                // The spread operator passes the permissions array as the builder's vararg list.
                val request = PermissionRequest.Builder(this, permissionRequestCode, *perms)
                    .setRationale(R.string.permissionRationale)
                    .setPositiveButtonText(R.string.positiveButton)
                    .setNegativeButtonText(R.string.negativeButton)
                    .setTheme(R.style.dialogTheme)
                    .build()

                // The answer comes back through onRequestPermissionsResult, which passes it on to
                // EasyPermissions.
                EasyPermissions.requestPermissions(request)
            }
        }
    }

    // A simple check whether the given permissions are granted or not
    private fun hasPermissions(context: Context, permissions: Array<out String>) =
        permissions.all { perm ->
            ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED
        }

    // Open the image source selection dialog
    private fun showImageSourceDialog() {
        // A null source is ignored. GALLERY and CAMERA each start an activity whose result goes to
        // the matching launcher below.
        ImageSourceDialog.show(
            requireContext(),
            object : ImageSourceCallback<ImageSource?> {
                override fun onImageSourceSelected(source: ImageSource?) {
                    source?.let {
                        when (it) {
                            ImageSource.GALLERY -> {
                                activity?.let { activity ->
                                    val intent =
                                        IntentFactory.createGalleryIntent(activity, arrayOf())
                                    // The picked image is handled in handleGalleryResult.
                                    galleryLauncher.launch(intent)
                                }
                            }

                            ImageSource.CAMERA -> {
                                activity?.let { activity ->
                                    val cacheDir = activity.cacheDir

                                    // When there is no camera app, only a toast is shown and
                                    // cameraFile keeps its earlier value.
                                    if (!IntentFactory.hasCameraApp(activity)) {
                                        // No camera app exists on this device
                                        Toast.makeText(
                                            activity,
                                            "No camera application found!",
                                            Toast.LENGTH_SHORT
                                        ).show()

                                    } else {
                                        // cameraFile is assigned before the camera launches so that
                                        // handleCameraResult can take this file for a later
                                        // submit.
                                        val tempFile = TempFileHelper.createTempFile(cacheDir)
                                        cameraFile = tempFile
                                        // The non-null assertion throws if TempFileHelper returns
                                        // no file.
                                        val intent =
                                            IntentFactory.createCameraIntent(activity, tempFile!!)
                                        // The capture is handled in handleCameraResult.
                                        cameraLauncher.launch(intent)
                                    }
                                }
                            }

                            // BOTH is accepted but starts nothing.
                            ImageSource.BOTH -> {}
                        }
                    }
                }
            },
            object : DismissListener {
                // Dismissing the dialog only logs; photoFile and the preview stay as they were.
                override fun onDismiss() {
                    Log.d(tag, "dismissed")
                }
            }
        )
    }

    // Declare launchers for camera and gallery
    val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleCameraResult(result)
        }

    /**
     * Both launchers are registered as field initializers, because the Activity Result API
     * requires registration before the fragment reaches the created state.
     */
    val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleGalleryResult(result)
        }



    /**
     * Only RESULT_OK is handled. A cancelled capture leaves the preview and photoFile unchanged.
     */
    private fun handleCameraResult(result: ActivityResult) {
        // Any result code other than RESULT_OK is ignored without a message.
        if (result.resultCode == Activity.RESULT_OK) {
            // cameraFile is a plain field and is not kept in saved state, so a fragment rebuilt
            // while the camera was open sees null here and shows the toast.
            if (cameraFile != null) {
                photoFile = cameraFile
                // The preview loads the captured file through a file URI.
                getBinding().avatarImage.setImageURI(Uri.fromFile(photoFile))
            } else if (activity != null) {
                Toast.makeText(requireContext(), "Unable to complete request", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private fun handleGalleryResult(result: ActivityResult) {
        // As with the camera, results that are not RESULT_OK are ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            // The picked content URI. If the returned intent has no data, a toast is shown and
            // photoFile keeps its earlier value.
            val selectedImageUri = result.data?.data
            if (selectedImageUri != null) {
                // The platform call throws a SecurityException when the returned URI carries no
                // persistable read grant.
                takePersistableUriPermission(selectedImageUri)
                // The content is copied to a temp file so that submit receives a File. If the copy
                // gives null, the preview still shows the picked image, but photoFile becomes null
                // and no image is sent.
                photoFile = copyUriToFile(selectedImageUri)
                getBinding().avatarImage.setImageURI(selectedImageUri)
            } else if (activity != null) {
                Toast.makeText(requireContext(), "Unable to complete request", Toast.LENGTH_SHORT)
                    .show()

            }

        }
    }

    private fun copyUriToFile(uri: Uri): File? {
        return TempFileHelper.copyUriToTempFile(requireContext(), uri)
    }

    /**
     * Does nothing when the fragment has no activity.
     */
    private fun takePersistableUriPermission(uri: Uri) {
        activity?.contentResolver?.apply {
            takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }
    /**
     * Called by EasyPermissions after every permission requested with code 0xFF is granted. It
     * only requests again if some are still missing and does not open the image dialog itself.
     */
    @AfterPermissionGranted(0xFF)
    private fun methodRequiresTwoPermission() {
        val perms = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (!EasyPermissions.hasPermissions(requireContext(), *perms)) {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                this, getString(R.string.permissionRationale),
                0xFF, *perms
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding= (RegisterBusinessBinding.inflate(inflater, container, false))
        // Valid only while binding is set; onDestroyView clears it.
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped here so that views are not held after the view is destroyed. Any
        // later getBinding call throws.
        binding= null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forwarding the result lets EasyPermissions find and run the @AfterPermissionGranted
        // method for the matching request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view model instance is returned when the view is
        // recreated.
        viewModel = ViewModelProvider(this)[RegisterBusinessViewModel::class.java]

        // Gives the layout's data binding variable the view model.
        getBinding().setViewModel(viewModel)
        // Set up text change listeners for each field
        getBinding().edtBusName.addTextChangedListener(object : TextWatcher {
            // Called after every edit. If s were null, s.toString() would pass the text "null",
            // because Kotlin's toString on a null reference returns that string.
            override fun afterTextChanged(s: Editable?) {viewModel.updateName(s.toString(),getBinding().edtBusName,getBinding().tilBusName)

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        getBinding().edtEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {viewModel.updateEmail(s.toString(),getBinding().edtEmail,getBinding().tilEmail)

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        getBinding().edtAddress.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {viewModel.updateAddress(s.toString(),getBinding().edtAddress,getBinding().tilAddress)

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        getBinding().edtPrimaryNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {viewModel.updatePrimaryNumber(s.toString(),getBinding().edtPrimaryNumber,getBinding().tilPrimaryNumber)

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        getBinding().edtSecondaryNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {viewModel.updateSNumber(s.toString(),getBinding().edtSecondaryNumber,getBinding().tilSecondaryNumber)

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        getBinding().edtWebsite.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {viewModel.updateWebsite(s.toString(),getBinding().edtWebsite,getBinding().tilWebsite)

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        getBinding().edtBusTagLine.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {viewModel.updateTagLine(s.toString(),getBinding().edtBusTagLine,getBinding().tilBusTagLine)

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Tapping the image container starts the permission check and the image source flow.
        getBinding().container.setOnClickListener {
            onSelectPhotoClick(it)
        }
        getBinding().submitButton.setOnClickListener { onSaveClick(it) }


        // true shows the progress bar and false hides it with GONE, so it takes no space in the
        // layout.
        viewModel.proStatus.observe(viewLifecycleOwner) { pro ->
            getBinding().progressBar.visibility = when (pro) {
                true -> android.view.View.VISIBLE
                false -> android.view.View.GONE
            }
        }
        // An alert appears only for an error object whose message is not empty; null or empty
        // messages are ignored.
        viewModel.downloadState.observe(viewLifecycleOwner) { error ->
            if (error != null && error.getMessage().length > 0) {
                showAlertDialog(error.getMessage(), -1) {}
            }
        }
        // Inside the callback given to showAlertDialog, the item is saved as JSON under
        // "business_item". Then "add_business" is set both as a fragment result and in the
        // previous back stack entry's saved state, and only after that does the fragment navigate
        // up. The previous screen can therefore read the flag from either place.
        viewModel.successLiveData.observe(viewLifecycleOwner) { item ->
            showAlertDialog(getString(R.string.savingMessage), R.string.savingDuration) {
                context?.let {
                    SessionManager(requireContext()).setStringValue("business_item", Gson().toJson(item))
                }
                setFragmentResult("add_business", bundleOf("add_business" to true))
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "add_business",
                    true
                )
                // Navigate up
                NavHostFragment.findNavController(this).navigateUp()
            }

        }
    }

    companion object {

    }

}
