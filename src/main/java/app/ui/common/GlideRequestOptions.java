/*
 * Narrows the return type of RequestOptions' chainable methods to GlideRequestOptions, so chained
 * option calls keep this type. Each override calls the base method and casts its result. That cast
 * holds because the base methods return these options or a clone of them. GlideRequests turns any
 * plain RequestOptions handed to setRequestOptions into an instance of this class, so the options
 * it stores have this type.
 */
package app.ui.common;

import com.bumptech.glide.request.RequestOptions;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class GlideRequestOptions extends RequestOptions {
   @Override
   public GlideRequestOptions error(int errorId) {
      return (GlideRequestOptions)super.error(errorId);
   }

   @Override
   public GlideRequestOptions centerCrop() {
      return (GlideRequestOptions)super.centerCrop();
   }

   @Override
   public GlideRequestOptions centerInside() {
      return (GlideRequestOptions)super.centerInside();
   }

   @Override
   public GlideRequestOptions circleCrop() {
      return (GlideRequestOptions)super.circleCrop();
   }

   @Override
   public GlideRequestOptions fitCenter() {
      return (GlideRequestOptions)super.fitCenter();
   }

   @Override
   public GlideRequestOptions override(int placeholderId) {
      // The single-value form passes placeholderId as both width and height, so override(300)
      // requests 300 by 300 pixels.
      return (GlideRequestOptions)super.override(placeholderId);
   }

   @Override
   public GlideRequestOptions override(int width, int height) {
      return (GlideRequestOptions)super.override(width, height);
   }

   @Override
   public GlideRequestOptions placeholder(int resourceId) {
      // Shown while the load runs; this form takes a drawable resource id and the next one a
      // Drawable.
      return (GlideRequestOptions)super.placeholder(resourceId);
   }

   @Override
   public GlideRequestOptions placeholder(Drawable placeholderDrawable) {
      return (GlideRequestOptions)super.placeholder(placeholderDrawable);
   }

   @Override
   public GlideRequestOptions priority(Priority priority) {
      return (GlideRequestOptions)super.priority(priority);
   }

   @Override
   public GlideRequestOptions set(Option option, Object value) {
      // Stores value under option; setting the same option again replaces the earlier value.
      return (GlideRequestOptions)super.set(option, value);
   }

   @Override
   public GlideRequestOptions signature(Key signature) {
      return (GlideRequestOptions)super.signature(signature);
   }

   @Override
   public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
      return (GlideRequestOptions)super.sizeMultiplier(sizeMultiplier);
   }

   @Override
   public GlideRequestOptions skipMemoryCache(boolean skipMemoryCache) {
      return (GlideRequestOptions)super.skipMemoryCache(skipMemoryCache);
   }

   @Override
   public GlideRequestOptions transform(Transformation transformation) {
      return (GlideRequestOptions)super.transform(transformation);
   }

   @Override
   public GlideRequestOptions useAnimationPool(boolean isTransformationAllowed) {
      return (GlideRequestOptions)super.useAnimationPool(isTransformationAllowed);
   }

   @Override
   public GlideRequestOptions apply(BaseRequestOptions options) {
      // Copies the fields set in options over these; GlideRequests uses this on a fresh instance
      // to convert plain options.
      return (GlideRequestOptions)super.apply(options);
   }

   @Override
   public GlideRequestOptions autoClone() {
      // After autoClone, each later change is made on a clone, leaving this instance as it was.
      return (GlideRequestOptions)super.autoClone();
   }

   @Override
   public GlideRequestOptions clone() {
      // The clone holds its own copy of the option values, so changes to it leave this instance
      // untouched.
      return (GlideRequestOptions)super.clone();
   }

   @Override
   public GlideRequestOptions decode(Class downsampledBitmapClass) {
      return (GlideRequestOptions)super.decode(downsampledBitmapClass);
   }

   @Override
   public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
      return (GlideRequestOptions)super.diskCacheStrategy(strategy);
   }

   @Override
   public GlideRequestOptions downsample(DownsampleStrategy strategy) {
      return (GlideRequestOptions)super.downsample(strategy);
   }
}
