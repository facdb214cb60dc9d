package app.ui.common;

import a2.h_2;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class GlideRequests extends RequestManager {
   @Override
   protected void setRequestOptions(h_2 requestOptions) {
      if (requestOptions instanceof GlideRequestOptions) {
         super.setRequestOptions(requestOptions);
      } else {
         super.setRequestOptions(new GlideRequestOptions().a(requestOptions));
      }

   }

   public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
      super(glide, lifecycle, requestManagerTreeNode, context);
   }

   /**
    * The casts in l, n and asGif hold only while the base class builds its builders through this
    * method.
    */
   @Override
   public GlideRequestBuilder as(Class resourceClass) {
      return new GlideRequestBuilder(this.glide, this, resourceClass, this.context);
   }

   @Override
   public GlideRequestBuilder l() {
      return (GlideRequestBuilder)super.l();
   }

   @Override
   public GlideRequestBuilder n() {
      return (GlideRequestBuilder)super.n();
   }

   public GlideRequestBuilder asGif() {
      return (GlideRequestBuilder)super.o();
   }

   @Override
   public GlideRequestBuilder load(String string) {
      return (GlideRequestBuilder)super.load(string);
   }
}
