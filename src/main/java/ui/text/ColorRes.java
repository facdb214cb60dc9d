package ui.text;

import com.rd.allwishes.greetingmaker.R;

/** Color resource ids used by the views in this package */
public abstract class ColorRes {
    public ColorRes() {
    }

    /**
     * The colours of res/values/colors.xml that TextStateView and EndCursorEditText use.
     */
    public static int colorDefault = R.color.black;
    public static int colorSecondary = R.color.grey;
    public static int colorHighlight = R.color.red;

    public static int colorText = R.color.transparent;
}
