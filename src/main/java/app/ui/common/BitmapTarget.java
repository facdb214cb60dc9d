package app.ui.common;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import b2.c_2;
import c2.b_2;

/**
 * Puts a loaded Bitmap, or the drawable passed to j, into the wrapped ImageView.
 */
public final class BitmapTarget extends c_2 {
    final ImageView image;

   public void showBitmap(Bitmap resource, b_2 glideAnimation) {
      this.image.setImageBitmap(resource);
   }

   @Override
   public void e(Object resource, b_2 glideAnimation) {
      // The cast requires a request that yields a Bitmap.
      this.showBitmap((Bitmap) resource, glideAnimation);
   }

   @Override
   public void j(Drawable errorDrawable) {
      this.image.setImageDrawable(errorDrawable);
   }

   BitmapTarget(ImageView image) {
      super();
      this.image = image;
   }
}
