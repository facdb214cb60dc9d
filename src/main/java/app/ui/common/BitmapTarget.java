/*
 * Glide reports a finished load through onResourceReady and a failure through onLoadFailed; the
 * first hands the resource to showBitmap, which ignores the transition.
 */
package app.ui.common;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Puts a loaded Bitmap, or the error drawable, into the wrapped ImageView.
 */
public final class BitmapTarget extends SimpleTarget {
    final ImageView image;

   public void showBitmap(Bitmap resource, Transition glideAnimation) {
      this.image.setImageBitmap(resource);
   }

   @Override
   public void onResourceReady(Object resource, Transition glideAnimation) {
      // The resource must be a Bitmap, as from an asBitmap request, or this cast throws
      // ClassCastException.
      this.showBitmap((Bitmap) resource, glideAnimation);
   }

   @Override
   public void onLoadFailed(Drawable errorDrawable) {
      this.image.setImageDrawable(errorDrawable);
   }

   BitmapTarget(ImageView image) {
      super();
      this.image = image;
   }
}
