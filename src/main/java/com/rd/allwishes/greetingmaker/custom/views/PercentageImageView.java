/*
 * A custom image view that sizes itself as a square from the screen width, ignoring its layout
 * parameters. The constructor calls calculateSize, which stores the same value in both fields, and
 * onMeasure then forces exactly that size. The getters and setters expose the two fields.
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

public final class PercentageImageView extends AppCompatImageView {
    public static final Companion Companion = new Companion(null);
    private int calculatedWidth;
    /**
     * This 150dp height is only an initializer, because the constructor's call to calculateSize
     * overwrites it with the square side.
     */
    private int calculatedHeight = AndroidUtilities.utils.dpToPx(150.0f);
    private static final String TAG = "PercentageImageView";

    public PercentageImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        calculateSize();
    }

    // Square size: half the screen width minus margins.
    public final void calculateSize() {
        AndroidUtilities.DisplayUtils displayUtils = AndroidUtilities.utils;
        Point displaySize = displayUtils.getDisplaySize();
        float density = displayUtils.getDensity();
        Log.d(TAG, "we are calculate using : " + displaySize + ": and : " + density);
        Point displaySize2 = displayUtils.getDisplaySize();
        double displayWidth = displaySize2.x;
        // For example, with a display width of 1080 px and dpToPx(8) returning 24, the side is 540
        // - 48 = 492. The cast truncates any fraction.
        int size = (int) ((displayWidth * 0.5d) - (displayUtils.dpToPx(8.0f) * 2));
        this.calculatedWidth = size;
        this.calculatedHeight = size;
        Log.d(TAG, "we got height:" + size + ":width:" + size);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's constraints are ignored and both sides are measured EXACTLY. The setters
        // don't request a layout, so new values apply only at the next measure pass.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(this.calculatedWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(this.calculatedHeight, View.MeasureSpec.EXACTLY));
    }

    public final int getCalculatedHeight() {
        return this.calculatedHeight;
    }

    public final int getCalculatedWidth() {
        return this.calculatedWidth;
    }

    public final void setCalculatedHeight(int calculatedHeight) {
        this.calculatedHeight = calculatedHeight;
    }

    public final void setCalculatedWidth(int calculatedWidth) {
        this.calculatedWidth = calculatedWidth;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultArgs) {
            this();
        }
        private Companion() {
        }
    }
}
