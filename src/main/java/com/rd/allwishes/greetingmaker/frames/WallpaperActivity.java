/*
 * A screen that shows the image named by the "URL" extra and hands actions on it to a new
 * WallpaperHelper each time: apply, download or crop. The activity is passed for both constructor
 * arguments and receives results through the ShareEvents callbacks. onImageReady opens the system
 * crop-and-set-wallpaper activity, and the download and failure callbacks show toasts. A
 * write-permission denial asks for WRITE_EXTERNAL_STORAGE with request code 1000, showing a
 * rationale dialog first when the system suggests one. Every action reads imageUrl, which only
 * loadImageFromIntent sets.
 */
package com.rd.allwishes.greetingmaker.frames;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.databinding.ImageStripBinding;

import app.ui.common.ImageBindingAdapters;

import app.wallpaper.WallpaperHelper;

import app.share.ShareEvents;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.rd.allwishes.greetingmaker.R;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperActivity extends ImageEditorBaseActivity implements ShareEvents, View.OnClickListener {
    public ImageStripBinding binding;
    /**
     * This stays null if the launching intent has no "URL" extra. Each helper call checks it with
     * checkNotNull, which then throws NullPointerException.
     */
    private String imageUrl;
    private final String TAG = "WallpaperActivity";

    private final void setWallpaper(Uri uri) {
        // The system crop-and-set activity is started directly, and no result is awaited.
        startActivity(WallpaperManager.getInstance(this).getCropAndSetWallpaperIntent(uri));
    }

    private final void loadImageFromIntent(ImageView imageView) {
        Bundle extras;
        Intent intent = getIntent();
        // A missing intent, missing extras or a missing "URL" key returns early, leaving imageUrl
        // null and the image view unbound.
        if (intent == null || (extras = intent.getExtras()) == null || !extras.containsKey("URL")) {
            return;
        }
        this.imageUrl = extras.getString("URL");
        ImageBindingAdapters.binder.setBitmapImage(imageView, extras.getString("URL"));
    }

    /**
     * This handles the positive button of the rationale dialog. It dismisses the dialog first,
     * then asks again with the same request code 1000 used in onPermissionDeniedForWrite.
     */
    private static final void onRationaleConfirmed(WallpaperActivity wallpaperActivity, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(wallpaperActivity, "this$0");
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            wallpaperActivity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1000);
        }
    }

    private final void setupClickListeners() {
        // All three icons share onClick, which acts only on the ids wallpaperIcon, backIcon and
        // cropIcon. A view with any other id does nothing.
        getBinding().icon2.setOnClickListener(this);
        getBinding().icon3.setOnClickListener(this);
        getBinding().icon5.setOnClickListener(this);
        // This icon bypasses onClick and downloads directly, the same action as the save menu
        // item.
        getBinding().icon4.setOnClickListener(view -> onDownloadClick(this,view));
    }

    private static final void onDownloadClick(WallpaperActivity wallpaperActivity, View view) {
        Intrinsics.checkNotNullParameter(wallpaperActivity, "this$0");
        WallpaperHelper wallpaperHelper = new WallpaperHelper(wallpaperActivity, wallpaperActivity);
        String str = wallpaperActivity.imageUrl;
        Intrinsics.checkNotNull(str);
        wallpaperHelper.download(str);
    }

    @Override
    public void onDownloadSuccess() {
        Toast.makeText(this, "Your wallpaper downloaded successfully!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onImageReady(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        setWallpaper(uri);
    }

    @Override
    public void onShareFailed(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionDeniedForWrite() {
        String str = this.TAG;
        Log.d(str, "onPermissionDeniedForWrite called");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw new kotlin.NotImplementedError("An operation is not implemented: VERSION.SDK_INT < M");
        }
        // When the system says a rationale should be shown, the dialog's positive button asks
        // again. Otherwise the permission is requested at once.
        if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
            Log.d(str, "show rationale");
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.dialogTheme).setTitle(R.string.dialogTitle).setMessage(R.string.dialogMessage).setPositiveButton(getString(R.string.positiveButton), (dialogInterface, which) -> onRationaleConfirmed(this,dialogInterface,which)).setNegativeButton(getString(R.string.negativeButton), (dialogInterface, which) -> onCancelClick(dialogInterface, which));
            Intrinsics.checkNotNullExpressionValue(builder, "MaterialAlertDialogBuild\u2026->\n\n                    }");
            builder.create().show();
            return;
        }
        Log.d(str, "don't show rationale");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1000);
        }
    }

    private static final void onCancelClick(DialogInterface dialogInterface, int which) {
    }

    @Override
    public void handleDialogResult(boolean first, boolean second) {
        WallpaperHelper wallpaperHelper = new WallpaperHelper(this, this);
        String str = this.imageUrl;
        Intrinsics.checkNotNull(str);
        wallpaperHelper.applyWallpaper(str);
    }

    @Override
    public void onCancel() {
        throw new kotlin.NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onDownloadAllowed(Boolean value) {
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, so none of the branches below match.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        int wallpaperId = R.id.wallpaperIcon;
        if (viewId != null && viewId.intValue() == wallpaperId) {
            WallpaperHelper wallpaperHelper = new WallpaperHelper(this, this);
            String str = this.imageUrl;
            Intrinsics.checkNotNull(str);
            wallpaperHelper.applyWallpaper(str);
            return;
        }
        int backId = R.id.backIcon;
        if (viewId != null && viewId.intValue() == backId) {
            onBackPressed();
            return;
        }
        int cropId = R.id.cropIcon;
        if (viewId != null && viewId.intValue() == cropId) {
            onCropClick();
        }
    }

    private final void onCropClick() {
        WallpaperHelper wallpaperHelper = new WallpaperHelper(this, this);
        String str = this.imageUrl;
        Intrinsics.checkNotNull(str);
        wallpaperHelper.cropImage(str);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_wallpaper);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "setContentView(this, R.layout.activity_wallpaper)");
        // The cast requires the generated binding for activity_wallpaper to be ImageStripBinding.
        // Any other binding type throws ClassCastException here.
        setBinding((ImageStripBinding) viewDataBinding);
        ImageView imageView = getBinding().icon1;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.cropImageView");
        // The image is bound before the click listeners are set, so imageUrl is already filled in
        // by the time any action can run.
        loadImageFromIntent(imageView);
        setupClickListeners();
        observeViewModel();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        Intrinsics.checkNotNullExpressionValue(menuInflater, "menuInflater");
        menuInflater.inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        if (menuItem.getItemId() == R.id.menuSave) {
            WallpaperHelper wallpaperHelper = new WallpaperHelper(this, this);
            String str = this.imageUrl;
            Intrinsics.checkNotNull(str);
            wallpaperHelper.download(str);
            return true;
        }
        if (menuItem.getItemId() == android.R.id.home) {
            // After finish the method still falls through to super, and super's value is returned.
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final void setBinding(ImageStripBinding imageStripBinding) {
        Intrinsics.checkNotNullParameter(imageStripBinding, "<set-?>");
        this.binding = imageStripBinding;
    }

    public final ImageStripBinding getBinding() {
        ImageStripBinding imageStripBinding = this.binding;
        if (imageStripBinding != null) {
            return imageStripBinding;
        }
        // This call always throws, so the following return is unreachable.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }
}
