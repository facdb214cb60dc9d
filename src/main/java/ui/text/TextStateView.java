/*
 * Builds its content once, from the constructor. readAttributes obtains a TypedArray for
 * Styleable.chipStyleable, applyAttributes reads sizes, colors, background ids and flags from it,
 * and the array is then recycled. applyAttributes stores the four per-state bar colors and
 * background ids in fields. It adds a centered TextView and, when hasBottomBar is true, a bottom
 * View sized from bottomHeight and the margins. setViewState later applies one state's bar color
 * and frame background from those fields. setText either shows its text or, in stateful mode,
 * clears it and switches the TextView's background between the empty and filled ids.
 */
package ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

/**
 * Text box with an optional bar at the bottom whose color and background follow the view state.
 **/
public final class TextStateView extends FrameLayout {

    /**
     * Null unless hasBottomBar is set; setViewState checks it before coloring the bar.
     */
    private View backgroundView;
    private int activeBackground;
    private int activeColor;
    private int defaultBackground;
    private int defaultColor;
    private int disabledBackground;
    private int disabledColor;
    /**
     * Always ColorRes.colorText, a color resource id, which setBackgroundResource applies when the
     * text in stateful mode is empty.
     */
    private int emptyBackground;
    private int filledBackground;
    private int selectedBackground;
    private int selectedColor;
    private TextView textView;

    private boolean stateful;

    public TextStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    private void applyAttributes(TypedArray attrs) {
        DimensionUtils dimensions = DimensionUtils.INSTANCE;
        Context context = getContext();
        // Default sizes in pixels for the current density: at density 3.0, for example, the bar
        // defaults to 6 px and the text to 72 px.
        float defaultBottomHeight = dimensions.toPixels(context, 2.0f);
        float defaultTextSize = dimensions.toPixels(context, 24.0f);

        int textColor = attrs.getColor(Styleable.textColor,
                ResourcesCompat.getColor(getContext().getResources(), ColorRes.colorDefault, null));
        float bottomHeight = attrs.getDimension(Styleable.bottomHeight, defaultBottomHeight);
        float leftMargin = attrs.getDimension(Styleable.leftMargin, dimensions.toPixels(context, 0));

        // These fallbacks are 2 raw pixels, not dp, so unlike the defaults above they do not scale
        // with density.
        float bottomMargin = attrs.getDimension(Styleable.bottomMargin, 2f);
        float rightMargin = attrs.getDimension(Styleable.rightMargin, 2f);
        float defaultMargin = attrs.getDimension(Styleable.defaultMargin, 2f);
        float topMargin = attrs.getDimension(Styleable.topMargin, 2f);

        stateful = attrs.getBoolean(Styleable.stateful, false);
        filledBackground = attrs.getResourceId(Styleable.filledBackground, DrawableRes.defaultDrawable);

        emptyBackground = ColorRes.colorText;
        boolean hasBottomBar = attrs.getBoolean(Styleable.hasBottomBar, false);
        float textSize = attrs.getDimension(Styleable.textSize, defaultTextSize);
        String fontPath = attrs.getString(Styleable.fontPath);
        // Default for all four state backgrounds and for the frame's first background, so an unset
        // state background looks the same as the view did before any state was set.
        int fallbackBackground = attrs.getResourceId(Styleable.fallbackBackground, ColorRes.colorText);

        activeBackground = attrs.getResourceId(Styleable.activeBackground, fallbackBackground);
        defaultBackground = attrs.getResourceId(Styleable.defaultBackground, fallbackBackground);
        selectedBackground = attrs.getResourceId(Styleable.selectedBackground, fallbackBackground);
        disabledBackground = attrs.getResourceId(Styleable.disabledBackground, fallbackBackground);

        activeColor = attrs.getColor(Styleable.activeColor,
                ResourcesCompat.getColor(getContext().getResources(), ColorRes.colorDefault, null));
        defaultColor = attrs.getColor(Styleable.defaultColor,
                ResourcesCompat.getColor(getContext().getResources(), ColorRes.colorSecondary, null));
        disabledColor = attrs.getColor(Styleable.disabledColor,
                ResourcesCompat.getColor(getContext().getResources(), ColorRes.colorHighlight, null));
        selectedColor = attrs.getColor(Styleable.selectedColor,
                ResourcesCompat.getColor(getContext().getResources(), ColorRes.colorDefault, null));
        setBackgroundResource(fallbackBackground);

        LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        textParams.gravity = Gravity.CENTER;
        textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        // A font that fails to load only prints the stack trace, and the text keeps the default
        // typeface.
        if (fontPath != null) {
            try {
                Typeface typeFace = Typeface.createFromAsset(context.getAssets(), fontPath);
                if (textView != null) {
                    textView.setTypeface(typeFace);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /* Set the font color */
        if (textView != null) {
            textView.setTextColor(textColor);
        }

        /* Set the text size */
        if (textView != null) {
            // getDimension already returned pixels, so the size is set in px to avoid scaling it a
            // second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // The TextView is added first, so the bar, added later, draws on top where the two
        // overlap.
        addView(textView, textParams);

        /* Create a View at the bottom to serve as the color bar */
        if (hasBottomBar) {
            LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) bottomHeight);
            bottomParams.gravity = Gravity.BOTTOM;
            // A nonzero left margin sets all four sides, so a leftMargin of 8 px gives 8 px on
            // each side. At zero, the left side takes defaultMargin and the other sides keep their
            // own values or 2 px.
            if (leftMargin != 0f) {
                bottomMargin = leftMargin;
                rightMargin = leftMargin;
                topMargin = leftMargin;
            } else {
                leftMargin = defaultMargin;
            }
            bottomParams.leftMargin = (int) leftMargin;
            bottomParams.rightMargin = (int) rightMargin;
            bottomParams.bottomMargin = (int) bottomMargin;
            bottomParams.topMargin = (int) topMargin;
            backgroundView = new View(getContext());
            addView(backgroundView, bottomParams);
        }
    }

    private void readAttributes(AttributeSet attrs) {
        // No default style is passed, so only the XML attributes and the theme supply values. The
        // array is recycled right after applyAttributes and must not be used later.
        TypedArray styles = getContext().obtainStyledAttributes(attrs, Styleable.chipStyleable);
        applyAttributes(styles);
        styles.recycle();

    }

    /**
     * Sets the text to be displayed
     */
    public void setText(String text) {
        if (!stateful) {
            if (textView != null) {
                textView.setText(text);
            }
        } else {
            /* In stateful mode the text is hidden and the background shows
            whether a value was entered */
            TextView it = this.textView;
            if (it != null) {
                it.setText("");
            }
            // Only the empty string counts as empty: null or a single space selects
            // filledBackground.
            if ("".equals(text)) {
                // The background goes on the TextView, not on the frame, whose background
                // setViewState controls separately.
                View background = textView;
                if (background != null) {
                    background.setBackgroundResource(emptyBackground);
                }
            } else {
                View background = textView;
                if (background != null) {
                    background.setBackgroundResource(filledBackground);
                }
            }
        }
    }

    /**
     *
     * Setting the state of the View: -1 disabled, 0 default, 1 active, 2 selected
     */
    public void setViewState(int viewState) {
        // Each case colors the bar if it exists and sets the frame's background resource; any
        // other value, such as 3, changes nothing.
        switch (viewState) {
            case 0:
                View defaultBg = backgroundView;
                if (defaultBg != null) {
                    defaultBg.setBackgroundColor(defaultColor);
                }
                setBackgroundResource(defaultBackground);
                break;
            case 1:
                View activeBg = backgroundView;
                if (activeBg != null) {
                    activeBg.setBackgroundColor(activeColor);
                }
                setBackgroundResource(activeBackground);
                break;
            case -1:
                View disabledBg = backgroundView;
                if (disabledBg != null) {
                    disabledBg.setBackgroundColor(disabledColor);
                }
                setBackgroundResource(disabledBackground);
                break;
            case 2:
                View selectedBg = backgroundView;
                if (selectedBg != null) {
                    selectedBg.setBackgroundColor(selectedColor);
                }
                setBackgroundResource(selectedBackground);
                break;
            default:
                break;
        }
    }
}
