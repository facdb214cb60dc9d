package ui.text;

public abstract class DrawableRes {
    public DrawableRes() {
    }

    /**
     * Hard-coded drawable id that TextStateView uses as the default filledBackground.
     */
    public static int defaultDrawable = 2131230864;
}
