/*
 * A screen that crops the image whose URI string arrives in the "url" extra, using the CanHub
 * cropper view from the layout binding. Four buttons set a square or 16:9 ratio, reset the crop
 * rectangle, or rotate by 90 degrees. The save menu item creates a cache PNG, exposes it through
 * FileProvider and starts an async crop into it. The crop-complete listener then returns the
 * content URI or bitmap in the "result" extra with RESULT_OK and finishes. The up button returns
 * RESULT_CANCELED.
 */
package com.rd.allwishes.greetingmaker.frames;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.canhub.cropper.CropImageView;

import app.databinding.CropBinding;

import base.BaseActivity;

import java.io.File;
import java.util.UUID;

import com.rd.allwishes.greetingmaker.AndroidUtilities;

import com.rd.allwishes.greetingmaker.R;

import kotlin.jvm.internal.Intrinsics;

public final class CropImageActivity extends BaseActivity {
    /**
     * This field and cropImageView are set in onCreate. Their getters throw if either is read
     * earlier.
     */
    public CropBinding binding;

    public CropImageView cropImageView;
    private String imageUrl;
    private final String TAG = "CropImageActivity";

    /**
     * This runs when setImageUriAsync finishes. The exception is null on success, so only a failed
     * load prints a stack trace.
     */
    private static final void onSetImageUriComplete(CropImageActivity cropImageActivity, CropImageView cropImageView, Uri uri, Exception exc) {
        Intrinsics.checkNotNullParameter(cropImageActivity, "this$0");
        Log.d(cropImageActivity.TAG, " we got error " + (exc != null ? exc.getCause() : null));
        if (exc != null) {
            exc.printStackTrace();
        }
    }

    private static final void setAspectRatioSquare(CropImageActivity cropImageActivity, View view) {
        Intrinsics.checkNotNullParameter(cropImageActivity, "this$0");
        cropImageActivity.getCropImageView().setAspectRatio(1, 1);
    }

    private static final void setAspectRatio16x9(CropImageActivity cropImageActivity, View view) {
        Intrinsics.checkNotNullParameter(cropImageActivity, "this$0");
        cropImageActivity.getCropImageView().setAspectRatio(16, 9);
    }

    private static final void resetCropRect(CropImageActivity cropImageActivity, View view) {
        Intrinsics.checkNotNullParameter(cropImageActivity, "this$0");
        cropImageActivity.getCropImageView().resetCropRect();
    }

    private static final void rotateImageClockwise(CropImageActivity cropImageActivity, View view) {
        Intrinsics.checkNotNullParameter(cropImageActivity, "this$0");
        // Starting from 0, the sequence is 90, 180, 270, then 360, which is kept because the check
        // is strictly greater than 360. The next step, 450, wraps to 0.
        int rotatedDegrees = cropImageActivity.getCropImageView().getRotatedDegrees() + 90;
        Log.d(cropImageActivity.TAG, "let set current Degree " + rotatedDegrees);
        if (rotatedDegrees > 360) {
            rotatedDegrees = 0;
        }
        cropImageActivity.getCropImageView().setRotatedDegrees(rotatedDegrees);
    }

    public final void setBinding(CropBinding cropBinding) {
        Intrinsics.checkNotNullParameter(cropBinding, "<set-?>");
        this.binding = cropBinding;
    }

    public final void setCropImageView(CropImageView cropImageView) {
        Intrinsics.checkNotNullParameter(cropImageView, "<set-?>");
        this.cropImageView = cropImageView;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CropBinding cropBinding = DataBindingUtil.setContentView(this, R.layout.crop_image_layout);
        Intrinsics.checkNotNullExpressionValue(cropBinding, "setContentView(this, R.layout.crop_image_layout)");
        setBinding(cropBinding);
        setSupportActionBar(getBinding().toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Crop Image");
        }
        androidx.appcompat.app.ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayHomeAsUpEnabled(true);
        }
        androidx.appcompat.app.ActionBar actionBar3 = getSupportActionBar();
        if (actionBar3 != null) {
            actionBar3.setDisplayShowHomeEnabled(true);
        }
        CropImageView cropImageView = getBinding().cropView;
        Intrinsics.checkNotNullExpressionValue(cropImageView, "binding.cropImageView");
        setCropImageView(cropImageView);
        String stringExtra = getIntent().getStringExtra("url");
        this.imageUrl = stringExtra;
        Log.d(this.TAG, "Image url is " + stringExtra);
        // Both listeners are registered before setImageUriAsync is called, so the load callback is
        // already in place when loading starts.
        getCropImageView().setOnSetImageUriCompleteListener((view, uri, e) -> onSetImageUriComplete(this,view,uri,e));
        getCropImageView().setOnCropImageCompleteListener(new CropImageView.OnCropImageCompleteListener() {
            @Override
            public void onCropImageComplete(CropImageView view, CropImageView.CropResult cropResult) {
                // When getError() is non-null the callback only logs it and returns. No result is set and
                // the activity stays open.
                if ((cropResult != null ? cropResult.getError() : null) != null) {
                    Log.d(CropImageActivity.this.getTAG(), " Result is : " + (cropResult.getError() != null ? cropResult.getError().getCause() : null));
                    if (cropResult.getError() != null) {
                        cropResult.getError().printStackTrace();
                        return;
                    }
                    return;
                }
                // getUriContent() is checked before getBitmap(). The first non-null one goes back in the "result"
                // extra of the launching intent with RESULT_OK (-1). If both are null, nothing
                // happens.
                if ((cropResult != null ? cropResult.getUriContent() : null) != null) {
                    // The activity's own launching intent is reused as the result intent, so the
                    // caller gets its extras back along with "result".
                    CropImageActivity.this.getIntent().putExtra("result", cropResult.getUriContent());
                    CropImageActivity.this.setResult(RESULT_OK, CropImageActivity.this.getIntent());
                    CropImageActivity.this.finish();
                } else if ((cropResult != null ? cropResult.getBitmap() : null) != null) {
                    CropImageActivity.this.getIntent().putExtra("result", cropResult.getBitmap());
                    CropImageActivity.this.setResult(RESULT_OK, CropImageActivity.this.getIntent());
                    CropImageActivity.this.finish();
                }
            }
        });
        String str = this.imageUrl;
        if (str != null) {
            getCropImageView().setImageUriAsync(Uri.parse(str));
        }
        getBinding().imageOne.setOnClickListener(view -> setAspectRatioSquare(this,view));
        getBinding().imageTwo.setOnClickListener(view -> setAspectRatio16x9(this,view));
        getBinding().imageThree.setOnClickListener(view -> resetCropRect(this,view));
        getBinding().imageFour.setOnClickListener(view -> rotateImageClockwise(this,view));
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
        try {
            Intrinsics.checkNotNullParameter(menuItem, "menuItem");
            if (menuItem.getItemId() == R.id.menuSave) {
                // The crop size is the screen width minus 16dp. For example, 1080 - dpToPx(16)
                // gives 1032 when dpToPx returns 48.
                int cropSize = getCropSize();
                // Each save creates a new uniquely named file in the cache directory. If the
                // provider isn't configured for this authority and path, getUriForFile throws
                // IllegalArgumentException, which the outer catch rethrows.
                Uri uri = FileProvider.getUriForFile(this, "com.rd.allwishes.greetingmaker.fileprovider", File.createTempFile(UUID.randomUUID().toString(), ".png", getCacheDir()));
                // The flag value 3 is FLAG_GRANT_READ_URI_PERMISSION (1) combined with
                // FLAG_GRANT_WRITE_URI_PERMISSION (2).
                grantUriPermission("com.canhub.cropper", uri, 3);
                Log.d(this.TAG, "got the file uri " + uri);
                Log.d(this.TAG, " size will be " + cropSize);
                try {
                    // PNG is lossless, so the quality value of 50 has no effect. RESIZE_INSIDE
                    // fits the output within cropSize by cropSize while keeping its aspect ratio.
                    // The result arrives later in the crop-complete listener, not here.
                    getCropImageView().croppedImageAsync(Bitmap.CompressFormat.PNG, 50, cropSize, cropSize, CropImageView.RequestSizeOptions.RESIZE_INSIDE, uri);
                    return true;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return true;
                }
            }
            if (menuItem.getItemId() == android.R.id.home) {
                setResult(RESULT_CANCELED);
                finish();
            }
            // The up button also falls through to super after finishing, and super's value is
            // returned.
            return super.onOptionsItemSelected(menuItem);
        } catch (Throwable th) {
            // sneakyThrow never returns normally. The throw keyword here only satisfies the
            // compiler.
            throw sneakyThrow(th);
        }
    }

    private final int getCropSize() {
        return AndroidUtilities.utils.getDisplaySize().x - AndroidUtilities.utils.dpToPx(16.0f);
    }

    public final CropBinding getBinding() {
        CropBinding cropBinding = this.binding;
        if (cropBinding != null) {
            return cropBinding;
        }
        // This call always throws, so the following return is unreachable.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final CropImageView getCropImageView() {
        CropImageView cropImageView = this.cropImageView;
        if (cropImageView != null) {
            return cropImageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cropImageView");
        return null;
    }

    public final String getTAG() {
        return this.TAG;
    }

    // Rethrows checked exceptions (e.g. from createTempFile) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
