/*
 * Gets Glide's request manager for a Context, cast to GlideRequests; any other manager type throws
 * ClassCastException.
 */
package app.ui.common;

import android.content.Context;

import com.bumptech.glide.Glide;

public abstract class GlideApp {
   public static GlideRequests with(Context context) {
      return (GlideRequests) Glide.with(context);
   }
}
