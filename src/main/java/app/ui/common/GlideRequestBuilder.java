/*
 * Narrows the return type of RequestBuilder's chainable methods to GlideRequestBuilder, so a chain
 * such as load(url).placeholder(id).error(id).into(view) keeps this type at each step. Every
 * override only calls the base method and casts its result. The cast holds because Glide's builder
 * methods return either this builder or a clone of it, and a clone keeps the runtime class.
 */
package app.ui.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class GlideRequestBuilder extends RequestBuilder {
   /**
    * Package-private: GlideRequests.as creates each instance, passing its own Glide, itself as
    * manager, the resource class and its context.
    */
   GlideRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
      super(glide, requestManager, transcodeClass, context);
   }

   @Override
   public GlideRequestBuilder listener(RequestListener requestListener) {
      // listener replaces any listeners already set, while addListener below appends to them.
      return (GlideRequestBuilder)super.listener(requestListener);
   }

   @Override
   public GlideRequestBuilder apply(BaseRequestOptions requestOptions) {
      // Merges the given options into this builder's; fields set in requestOptions override the
      // ones already here.
      return (GlideRequestBuilder)super.apply(requestOptions);
   }

   @Override
   public GlideRequestBuilder clone() {
      // Returns a copy, so later changes to it leave this builder as it was.
      return (GlideRequestBuilder)super.clone();
   }

   @Override
   public GlideRequestBuilder decode(Class downsampledBitmapClass) {
      return (GlideRequestBuilder)super.decode(downsampledBitmapClass);
   }

   @Override
   public GlideRequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
      return (GlideRequestBuilder)super.diskCacheStrategy(strategy);
   }

   @Override
   public GlideRequestBuilder downsample(DownsampleStrategy downsampleStrategy) {
      return (GlideRequestBuilder)super.downsample(downsampleStrategy);
   }

   @Override
   public GlideRequestBuilder error(int errorId) {
      // The drawable resource shown when the load fails; ImageBindingAdapters passes the same
      // placeholder it shows while loading.
      return (GlideRequestBuilder)super.error(errorId);
   }

   @Override
   public GlideRequestBuilder addListener(RequestListener requestListener) {
      return (GlideRequestBuilder)super.addListener(requestListener);
   }

   @Override
   public GlideRequestBuilder load(Uri uri) {
      return (GlideRequestBuilder)super.load(uri);
   }

   @Override
   public GlideRequestBuilder load(Object model) {
      // Each load overload sets the model to fetch; a later load call replaces the earlier model.
      return (GlideRequestBuilder)super.load(model);
   }

   @Override
   public GlideRequestBuilder load(String string) {
      return (GlideRequestBuilder)super.load(string);
   }

   @Override
   public GlideRequestBuilder centerCrop() {
      return (GlideRequestBuilder)super.centerCrop();
   }

   @Override
   public GlideRequestBuilder centerInside() {
      return (GlideRequestBuilder)super.centerInside();
   }

   @Override
   public GlideRequestBuilder circleCrop() {
      return (GlideRequestBuilder)super.circleCrop();
   }

   @Override
   public GlideRequestBuilder fitCenter() {
      return (GlideRequestBuilder)super.fitCenter();
   }

   @Override
   public GlideRequestBuilder override(int width, int height) {
      // Requests a decoded size in pixels in place of the target view's size; setBitmapImage uses
      // 800 by 800.
      return (GlideRequestBuilder)super.override(width, height);
   }

   @Override
   public GlideRequestBuilder placeholder(int resourceId) {
      return (GlideRequestBuilder)super.placeholder(resourceId);
   }

   @Override
   public GlideRequestBuilder placeholder(Drawable drawable) {
      return (GlideRequestBuilder)super.placeholder(drawable);
   }

   @Override
   public GlideRequestBuilder priority(Priority priority) {
      return (GlideRequestBuilder)super.priority(priority);
   }

   @Override
   public GlideRequestBuilder set(Option option, Object value) {
      return (GlideRequestBuilder)super.set(option, value);
   }

   @Override
   public GlideRequestBuilder signature(Key signature) {
      return (GlideRequestBuilder)super.signature(signature);
   }

   @Override
   public GlideRequestBuilder sizeMultiplier(float sizeMultiplier) {
      // Glide rejects multipliers below 0 or above 1 with IllegalArgumentException; 0.5 asks for
      // half the target size.
      return (GlideRequestBuilder)super.sizeMultiplier(sizeMultiplier);
   }

   @Override
   public GlideRequestBuilder skipMemoryCache(boolean skipMemoryCache) {
      // true keeps the result out of the memory cache and skips looking it up there.
      return (GlideRequestBuilder)super.skipMemoryCache(skipMemoryCache);
   }

   @Override
   public GlideRequestBuilder transform(Transformation transformation) {
      return (GlideRequestBuilder)super.transform(transformation);
   }

   @Override
   public GlideRequestBuilder useAnimationPool(boolean isTransformationAllowed) {
      return (GlideRequestBuilder)super.useAnimationPool(isTransformationAllowed);
   }
}
