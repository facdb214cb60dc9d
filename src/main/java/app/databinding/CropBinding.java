/*
 * Holds the views of the crop screen: four image views, a CropImageView and a Toolbar. It has no
 * bound variables and no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.canhub.cropper.CropImageView;

public abstract class CropBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final CropImageView cropView;
    @NonNull
    public final Toolbar toolbar;

    protected CropBinding(Object component, View view, int layoutId
            , ImageView imageFour
            , ImageView imageThree
            , ImageView imageTwo
            , ImageView imageOne
            , CropImageView cropView
            , Toolbar toolbar
    ) {
        super(component, view, layoutId);
        // The image arguments are stored in call order against the reversed parameter names. The
        // first image argument becomes imageOne and the fourth becomes imageFour.
        this.imageOne = imageFour;
        this.imageTwo = imageThree;
        this.imageThree = imageTwo;
        this.imageFour = imageOne;
        this.cropView = cropView;
        this.toolbar = toolbar;
    }

}
