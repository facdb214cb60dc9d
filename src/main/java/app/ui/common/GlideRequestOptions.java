package app.ui.common;

import a2.h_2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import k1.k_2;

/**
 * Every override only narrows the return type, so chained calls keep the GlideRequestOptions type.
 * Each cast assumes the base method returns this instance or another instance of this class.
 */
public final class GlideRequestOptions extends h_2 {
   @Override
   public GlideRequestOptions k(int errorId) {
      return (GlideRequestOptions)super.k(errorId);
   }

   @Override
   public GlideRequestOptions S() {
      return (GlideRequestOptions)super.S();
   }

   @Override
   public GlideRequestOptions T() {
      return (GlideRequestOptions)super.T();
   }

   @Override
   public GlideRequestOptions U() {
      return (GlideRequestOptions)super.U();
   }

   @Override
   public GlideRequestOptions V() {
      return (GlideRequestOptions)super.V();
   }

   @Override
   public GlideRequestOptions Y(int placeholderId) {
      return (GlideRequestOptions)super.Y(placeholderId);
   }

   @Override
   public GlideRequestOptions Z(int width, int height) {
      return (GlideRequestOptions)super.Z(width, height);
   }

   @Override
   public GlideRequestOptions a0(int resourceId) {
      return (GlideRequestOptions)super.a0(resourceId);
   }

   @Override
   public GlideRequestOptions d0(Drawable placeholderDrawable) {
      return (GlideRequestOptions)super.d0(placeholderDrawable);
   }

   @Override
   public GlideRequestOptions e0(Priority priority) {
      return (GlideRequestOptions)super.e0(priority);
   }

   @Override
   public GlideRequestOptions i0(k1.f_2 option, Object value) {
      return (GlideRequestOptions)super.i0(option, value);
   }

   @Override
   public GlideRequestOptions j0(k1.e_2 signature) {
      return (GlideRequestOptions)super.j0(signature);
   }

   @Override
   public GlideRequestOptions k0(float sizeMultiplier) {
      return (GlideRequestOptions)super.k0(sizeMultiplier);
   }

   @Override
   public GlideRequestOptions l0(boolean skipMemoryCache) {
      return (GlideRequestOptions)super.l0(skipMemoryCache);
   }

   @Override
   public GlideRequestOptions o0(k_2 transformation) {
      return (GlideRequestOptions)super.o0(transformation);
   }

   @Override
   public GlideRequestOptions q0(boolean isTransformationAllowed) {
      return (GlideRequestOptions)super.q0(isTransformationAllowed);
   }

   /**
    * GlideRequests relies on this override to wrap foreign options in a GlideRequestOptions.
    */
   @Override
   public GlideRequestOptions a(a2.a_2 options) {
      return (GlideRequestOptions)super.a(options);
   }

   @Override
   public GlideRequestOptions c() {
      return (GlideRequestOptions)super.c();
   }

   /**
    * The cast holds as long as the base clone keeps the runtime class, which any copy built on
    * Object.clone does.
    */
   @Override
   public GlideRequestOptions clone() {
      return (GlideRequestOptions)super.clone();
   }

   @Override
   public GlideRequestOptions h(Class downsampledBitmapClass) {
      return (GlideRequestOptions)super.h(downsampledBitmapClass);
   }

   @Override
   public GlideRequestOptions i(m1.a_2 strategy) {
      return (GlideRequestOptions)super.i(strategy);
   }

   @Override
   public GlideRequestOptions j(DownsampleStrategy strategy) {
      return (GlideRequestOptions)super.j(strategy);
   }
}
