/*
 * A custom image view that sizes itself from the screen width rather than from its layout
 * parameters. The constructor calls calculateSize, which stores a width and a 4:3 height in two
 * fields, and onMeasure then forces exactly those values. The getters and setters expose the same
 * two fields.
 */
package com.rd.allwishes.greetingmaker.custom.views;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.rd.allwishes.greetingmaker.AndroidUtilities;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryImageView extends AppCompatImageView {
  public static final Companion Companion = new Companion(null);
  private int calculateWidth;
  /**
   * This 150dp value is only an initializer, because the constructor's call to calculateSize
   * overwrites it right away.
   */
  private int calculateHeight = AndroidUtilities.utils.dpToPx(150f);
  private static final String TAG = "CategoryImageView";

  public CategoryImageView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
      Intrinsics.checkNotNullParameter(context, "context");
      calculateSize();
   }

  // Width is half the screen minus margins; height keeps a 4:3 ratio.
  public final void calculateSize() {
      AndroidUtilities.DisplayUtils displayUtils = AndroidUtilities.utils;
      Point displaySize = displayUtils.getDisplaySize();
      float density = displayUtils.getDensity();
      Log.d(TAG, " we are calculate using : " + displaySize + ": and : " + density);
      Point displaySize2 = displayUtils.getDisplaySize();
      double displayWidth = displaySize2.x;
      // For example, with a display width of 1080 px and dpToPx(8) returning 24, the width is 540
      // - 48 = 492 and the height is (int)(492 * 0.75) = 369.
      int width = (int) ((displayWidth * 0.5d) - (displayUtils.dpToPx(8.0f) * 2));
      this.calculateWidth = width;
      double widthValue = width;
      this.calculateHeight = (int) (widthValue * 0.75d);
      Log.d(TAG, " we got height " + this.calculateHeight + "width" + width);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // The parent's measure specs are ignored and both sides are forced EXACTLY. The setters
      // don't call requestLayout, so a new value only takes effect at the next measure pass.
      super.onMeasure(View.MeasureSpec.makeMeasureSpec(this.calculateWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(this.calculateHeight, View.MeasureSpec.EXACTLY));
  }

  public final int getCalculateHeight() {
      return this.calculateHeight;
  }

  public final int getCalculateWidth() {
      return this.calculateWidth;
  }

  public final void setCalculateHeight(int calculateHeight) {
      this.calculateHeight = calculateHeight;
  }

  public final void setCalculateWidth(int calculateWidth) {
      this.calculateWidth = calculateWidth;
  }

  public static final class Companion {
      public Companion(DefaultConstructorMarker defaultArgs) {
          this();
      }

      private Companion() {
      }
  }
}
