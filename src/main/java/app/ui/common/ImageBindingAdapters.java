/*
 * Static image and text setters that forward to one shared Binder, which does the work. The image
 * setters load a URL with Glide and show the placeholder drawable while loading and on failure.
 * When the URL is null they set the placeholder directly without starting a request.
 * setBitmapImage differs: it has no null check, decodes for an 800 by 800 target and delivers the
 * result through a BitmapTarget. setBackground maps a small integer to one of five background
 * drawables, and the HTML setters turn markup into styled text.
 */
package app.ui.common;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.rd.allwishes.greetingmaker.custom.views.CategoryImageView;
import com.rd.allwishes.greetingmaker.custom.views.PercentageImageView;

import com.rd.allwishes.greetingmaker.R;

public abstract class ImageBindingAdapters {
   /**
    * The single Binder the static setters forward to; its constructor is private, so no other
    * instance exists.
    */
   public static final Binder binder = new Binder();

   public static final void setCategoryImage(CategoryImageView image, String imageUrl) {
      binder.setCategoryImage(image, imageUrl);
   }

   public static final void setGifImage(ImageView image, String imageUrl) {
      binder.setGifImage(image, imageUrl);
   }

   public static final void setBitmapImage(ImageView image, String imageUrl) {
      binder.setBitmapImage(image, imageUrl);
   }

   public static final void setImage(ImageView image, String imageUrl) {
      binder.setImage(image, imageUrl);
   }

   public static final void setPercentageImage(PercentageImageView image, String imageUrl) {
      binder.setPercentageImage(image, imageUrl);
   }

   public static final void setBackground(FrameLayout layout, int backgroundType) {
      binder.setBackground(layout, backgroundType);
   }

   /**
    * Goes to setCompatHtml, not setHtml, so null text clears the view rather than leaving the old
    * text.
    */
   public static final void setHtmlText(TextView textView, String htmlText) {
      binder.setCompatHtml(textView, htmlText);
   }

   public static final class Binder {
      public final void setCategoryImage(CategoryImageView image, String imageUrl) {
         // A null URL skips Glide and sets the placeholder right away.
         if (imageUrl != null) {
            GlideApp.with(image.getContext()).load(imageUrl).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(image);
         } else {
            image.setImageDrawable(ContextCompat.getDrawable(image.getContext(), R.drawable.placeholder));
         }
      }

      public final void setHtml(TextView textView, String htmlText) {
         // Null leaves the view's current text in place.
         if (htmlText == null) {
            return;
         }

         Spanned spanned;
         // API 24 added the Html.fromHtml overload with flags, where 0 is the legacy mode; older
         // versions use the one-argument form.
         if (Build.VERSION.SDK_INT >= 24) {
            spanned = Html.fromHtml(htmlText, 0);
         } else {
            spanned = Html.fromHtml(htmlText);
         }

         textView.setText(spanned);
      }

      public final void setBitmapImage(ImageView image, String imageUrl) {
         // No null check here: imageUrl goes to Glide as it is, override(800, 800) sets the decode
         // size in place of the view's, and BitmapTarget puts the bitmap into the view.
         GlideApp.with(image.getContext()).asBitmap().load(imageUrl).override(800, 800).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(new BitmapTarget(image));
      }

      public final void setGifImage(ImageView image, String imageUrl) {
         if (imageUrl != null) {
            // asGif makes Glide decode the URL as an animated GIF.
            GlideApp.with(image.getContext()).asGif().load(imageUrl).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(image);
         } else {
            image.setImageDrawable(ContextCompat.getDrawable(image.getContext(), R.drawable.placeholder));
         }
      }

      public final void setImage(ImageView image, String imageUrl) {
         if (imageUrl != null) {
            GlideApp.with(image.getContext()).load(imageUrl).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(image);
         } else {
            image.setImageDrawable(ContextCompat.getDrawable(image.getContext(), R.drawable.placeholder));
         }
      }

      public final void setPercentageImage(PercentageImageView image, String imageUrl) {
         if (imageUrl != null) {
            GlideApp.with(image.getContext()).load(imageUrl).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(image);
         } else {
            image.setImageDrawable(ContextCompat.getDrawable(image.getContext(), R.drawable.placeholder));
         }
      }

      public final void setBackground(FrameLayout layout, int backgroundType) {
         // Values 0 to 4 each pick a drawable, and any other value leaves the current background
         // unchanged; for example 2 selects background_type2.
         switch (backgroundType) {
            case 0:
               layout.setBackground(ContextCompat.getDrawable(layout.getContext(), R.drawable.background_default));
               break;
            case 1:
               layout.setBackground(ContextCompat.getDrawable(layout.getContext(), R.drawable.background_type1));
               break;
            case 2:
               layout.setBackground(ContextCompat.getDrawable(layout.getContext(), R.drawable.background_type2));
               break;
            case 3:
               layout.setBackground(ContextCompat.getDrawable(layout.getContext(), R.drawable.background_type3));
               break;
            case 4:
               layout.setBackground(ContextCompat.getDrawable(layout.getContext(), R.drawable.background_type4));
         }
      }

      public final void setCompatHtml(TextView textView, String htmlText) {
         if (htmlText == null) {
            // Null clears the view's text.
            textView.setText("");
         } else {
            // Flag 0 is HtmlCompat's legacy mode; HtmlCompat picks the matching platform call, so
            // no version check is needed here.
            textView.setText(HtmlCompat.fromHtml(htmlText, 0));
         }
      }

      private Binder() {
      }
   }
}
