package app.ui.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Every override here forwards to the base method and only narrows the return type, so call chains
 * started from GlideRequests stay typed as GlideRequestBuilder. Each cast throws
 * ClassCastException if the base returns a builder of another class.
 */
public class GlideRequestBuilder extends RequestBuilder {
   /**
    * Package-private, so only code in app.ui.common can build one; GlideRequests.as is the shown
    * caller.
    */
   GlideRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
      super(glide, requestManager, transcodeClass, context);
   }

   @Override
   public GlideRequestBuilder r0(a2.g_2 requestListener) {
      return (GlideRequestBuilder)super.r0(requestListener);
   }

   @Override
   public GlideRequestBuilder a(a2.a_2 requestOptions) {
      return (GlideRequestBuilder)super.a(requestOptions);
   }

   /**
    * The cast holds as long as the base clone keeps the runtime class.
    */
   @Override
   public GlideRequestBuilder clone() {
      return (GlideRequestBuilder)super.clone();
   }

   @Override
   public GlideRequestBuilder h(Class downsampledBitmapClass) {
      return (GlideRequestBuilder)super.h(downsampledBitmapClass);
   }

   @Override
   public GlideRequestBuilder i(m1.a_2 strategy) {
      return (GlideRequestBuilder)super.i(strategy);
   }

   @Override
   public GlideRequestBuilder j(DownsampleStrategy downsampleStrategy) {
      return (GlideRequestBuilder)super.j(downsampleStrategy);
   }

   @Override
   public GlideRequestBuilder k(int errorId) {
      return (GlideRequestBuilder)super.k(errorId);
   }

   @Override
   public GlideRequestBuilder E0(a2.g_2 requestListener) {
      return (GlideRequestBuilder)super.E0(requestListener);
   }

   /**
    * The three load overloads are all overridden so that whichever one the argument type selects,
    * the narrowed return type is kept.
    */
   @Override
   public GlideRequestBuilder load(Uri uri) {
      return (GlideRequestBuilder)super.load(uri);
   }

   @Override
   public GlideRequestBuilder load(Object model) {
      return (GlideRequestBuilder)super.load(model);
   }

   @Override
   public GlideRequestBuilder load(String string) {
      return (GlideRequestBuilder)super.load(string);
   }

   @Override
   public GlideRequestBuilder S() {
      return (GlideRequestBuilder)super.S();
   }

   @Override
   public GlideRequestBuilder T() {
      return (GlideRequestBuilder)super.T();
   }

   @Override
   public GlideRequestBuilder U() {
      return (GlideRequestBuilder)super.U();
   }

   @Override
   public GlideRequestBuilder V() {
      return (GlideRequestBuilder)super.V();
   }

   @Override
   public GlideRequestBuilder Z(int width, int height) {
      return (GlideRequestBuilder)super.Z(width, height);
   }

   @Override
   public GlideRequestBuilder a0(int resourceId) {
      return (GlideRequestBuilder)super.a0(resourceId);
   }

   @Override
   public GlideRequestBuilder d0(Drawable drawable) {
      return (GlideRequestBuilder)super.d0(drawable);
   }

   @Override
   public GlideRequestBuilder e0(Priority priority) {
      return (GlideRequestBuilder)super.e0(priority);
   }

   @Override
   public GlideRequestBuilder i0(k1.f_2 option, Object value) {
      return (GlideRequestBuilder)super.i0(option, value);
   }

   @Override
   public GlideRequestBuilder j0(k1.e_2 signature) {
      return (GlideRequestBuilder)super.j0(signature);
   }

   @Override
   public GlideRequestBuilder k0(float sizeMultiplier) {
      return (GlideRequestBuilder)super.k0(sizeMultiplier);
   }

   @Override
   public GlideRequestBuilder l0(boolean skipMemoryCache) {
      return (GlideRequestBuilder)super.l0(skipMemoryCache);
   }

   @Override
   public GlideRequestBuilder o0(k1.k_2 transformation) {
      return (GlideRequestBuilder)super.o0(transformation);
   }

   @Override
   public GlideRequestBuilder q0(boolean isTransformationAllowed) {
      return (GlideRequestBuilder)super.q0(isTransformationAllowed);
   }
}
