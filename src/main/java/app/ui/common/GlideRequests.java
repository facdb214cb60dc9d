/*
 * Glide's request manager subclass that hands out GlideRequestBuilder builders and keeps its
 * request options as GlideRequestOptions.
 */
package app.ui.common;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class GlideRequests extends RequestManager {
   @Override
   protected void setRequestOptions(RequestOptions requestOptions) {
      // Options already of this type are stored as they are; any other RequestOptions are copied
      // into a new GlideRequestOptions, so the stored options keep the narrowed type.
      if (requestOptions instanceof GlideRequestOptions) {
         super.setRequestOptions(requestOptions);
      } else {
         super.setRequestOptions(new GlideRequestOptions().apply(requestOptions));
      }

   }

   public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
      super(glide, lifecycle, requestManagerTreeNode, context);
   }

   /**
    * The casts in asBitmap, asDrawable and asGif hold only while the base class builds its builders through this
    * method.
    */
   @Override
   public GlideRequestBuilder as(Class resourceClass) {
      return new GlideRequestBuilder(this.glide, this, resourceClass, this.context);
   }

   @Override
   public GlideRequestBuilder asBitmap() {
      return (GlideRequestBuilder)super.asBitmap();
   }

   @Override
   public GlideRequestBuilder asDrawable() {
      return (GlideRequestBuilder)super.asDrawable();
   }

   @Override
   public GlideRequestBuilder asGif() {
      return (GlideRequestBuilder)super.asGif();
   }

   @Override
   public GlideRequestBuilder load(String string) {
      // The base load(String) builds through asDrawable, which reaches as, so the result is a
      // GlideRequestBuilder loading a Drawable.
      return (GlideRequestBuilder)super.load(string);
   }
}
