package ui.text;

/** Color resource ids used by the views in this package */
public abstract class ColorRes {
    public ColorRes() {
    }

    /**
     * Hard-coded color resource ids. getColor throws if one does not exist in the app's resources.
     */
    public static int colorDefault = 2131099693;
    public static int colorSecondary = 2131099841;
    public static int colorHighlight = 2131100749;

    public static int colorText = 2131100785;
}
