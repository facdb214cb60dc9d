package ui.text;

import com.rd.allwishes.greetingmaker.R;

public abstract class DrawableRes {
    public DrawableRes() {
    }

    /**
     * The drawable that TextStateView uses as the default filledBackground.
     */
    public static int defaultDrawable = R.drawable.filled_background;
}
