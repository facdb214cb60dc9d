/*
 * Holds the attribute lookups that TextStateView relies on: index fields, which are positions in
 * the TypedArray it obtains, and attribute id arrays of the kind passed to obtainStyledAttributes.
 * TextStateView passes chipStyleable to obtainStyledAttributes and reads values with the index
 * fields, so each index must point at its own attribute's slot in that array. Every field is
 * public static and non-final. An assignment anywhere therefore changes what each TextStateView
 * created afterwards reads, and array elements can be changed in place.
 */
package ui.text;

import com.rd.allwishes.greetingmaker.R;

/**
 * Abstract and holding only static members, so it works as a holder and cannot be instantiated
 * directly.
 */
public abstract class Styleable {

    public Styleable() {
    }

    /**
     * Has no initializer, so it holds 0 from class loading; unlike the R.styleable fields, it will
     * not follow a reordering of the attribute set.
     */
    public static int textColor;
    /**
     * These values come from the generated R class, so they match the TextStateView set as built.
     * A getter given the wrong index returns another attribute's value or the caller's default.
     */
    public static int activeColor = R.styleable.TextStateView_activeColor;
    public static int hasBottomBar = R.styleable.TextStateView_hasBottomBar;
    public static int disabledColor = R.styleable.TextStateView_disabledColor;
    public static int bottomHeight = R.styleable.TextStateView_bottomHeight;
    public static int defaultColor = R.styleable.TextStateView_defaultColor;
    public static int leftMargin = R.styleable.TextStateView_leftMargin;
    public static int bottomMargin = R.styleable.TextStateView_bottomMargin;
    public static int defaultMargin = R.styleable.TextStateView_defaultMargin;
    public static int rightMargin = R.styleable.TextStateView_rightMargin;
    public static int topMargin = R.styleable.TextStateView_topMargin;
    public static int selectedColor = R.styleable.TextStateView_selectedColor;
    /**
     * Literal positions fixed in source, so attrIndex12 is 12, and so on. Unlike the R.styleable
     * fields around them, they do not change when attrs.xml is edited.
     */
    public static int attrIndex12 = 12;
    public static int attrIndex13 = 13;
    public static int attrIndex14 = 14;
    public static int attrIndex15 = 15;
    public static int attrIndex16 = 16;
    public static int attrIndex17 = 17;
    /**
     * TextStateView reads stateful as a boolean and filledBackground as a resource id, and falls
     * back to its own defaults for both when they are absent.
     */
    public static int stateful = R.styleable.TextStateView_stateful;
    public static int filledBackground = R.styleable.TextStateView_filledBackground;
    public static int attrIndex20 = 20;
    public static int attrIndex21 = 21;
    /**
     * fallbackBackground's resource id is the default TextStateView uses for the four background
     * fields that follow.
     */
    public static int fallbackBackground = R.styleable.TextStateView_fallbackBackground;
    public static int activeBackground = R.styleable.TextStateView_activeBackground;
    public static int disabledBackground = R.styleable.TextStateView_disabledBackground;
    public static int defaultBackground = R.styleable.TextStateView_defaultBackground;
    public static int selectedBackground = R.styleable.TextStateView_selectedBackground;
    /**
     * textSize is read with getDimension, so a dp or sp value in XML arrives already converted to
     * pixels.
     */
    public static int textSize = R.styleable.TextStateView_textSize;
    /**
     * fontPath is read with getString, which yields null when the attribute is absent;
     * TextStateView skips font loading in that case.
     */
    public static int fontPath = R.styleable.TextStateView_fontPath;
    public static int attrIndex29 = 29;
    /**
     * Every literal array from here on lists its ids in ascending order, the order in which
     * obtainStyledAttributes matches attributes. Edits should keep that order and add no
     * duplicates.
     */
    public static int[] baseStyleable = {2130968669, 2130968676, 2130968677, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968993, 2130969025, 2130969026, 2130969068, 2130969195, 2130969203, 2130969211, 2130969212, 2130969216, 2130969236, 2130969260, 2130969387, 2130969520, 2130969587, 2130969610, 2130969611, 2130969752, 2130969756, 2130969895, 2130969909};
    public static int[] backgroundStyleable = {16842931};
    public static int[] enabledStyleable = {16843071};
    /**
     * A zero-length set: obtainStyledAttributes given it yields a TypedArray with no slots.
     */
    public static int[] emptyStyleable = {};
    public static int[] frameStyleable = {2130968669, 2130968676, 2130968836, 2130969195, 2130969756, 2130969909};
    public static int[] pairStyleable = {2130969100, 2130969242};
    public static int[] compoundStyleable = {16842994, 2130968749, 2130968752, 2130969376, 2130969377, 2130969515, 2130969688, 2130969696};
    public static int[] textStyleable = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] editStyleable = {16842960, 16843161};
    public static int[] rangeStyleable = {16843161, 16843849, 16843850, 16843851};
    public static int[] checkStyleable = {16843033, 2130969719, 2130969892, 2130969893};
    public static int[] colorStyleable = {16843074, 2130969888, 2130969889, 2130969890};
    public static int[] hoverStyleable = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static int[] imageStyleable = {16842804, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130969047, 2130969048, 2130969049, 2130969050, 2130969052, 2130969053, 2130969054, 2130969055, 2130969072, 2130969135, 2130969171, 2130969180, 2130969288, 2130969369, 2130969806, 2130969861};
    public static int[] largeStyleable = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968620, 2130968621, 2130968622, 2130968623, 2130968651, 2130968717, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968754, 2130968755, 2130968782, 2130968793, 2130968849, 2130968850, 2130968851, 2130968853, 2130968854, 2130968855, 2130968856, 2130968875, 2130968877, 2130968888, 2130968917, 2130969016, 2130969021, 2130969022, 2130969028, 2130969033, 2130969059, 2130969060, 2130969064, 2130969065, 2130969067, 2130969211, 2130969230, 2130969372, 2130969373, 2130969374, 2130969375, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969556, 2130969557, 2130969558, 2130969586, 2130969588, 2130969619, 2130969621, 2130969622, 2130969623, 2130969651, 2130969656, 2130969658, 2130969659, 2130969707, 2130969708, 2130969768, 2130969829, 2130969831, 2130969832, 2130969833, 2130969835, 2130969836, 2130969837, 2130969838, 2130969849, 2130969850, 2130969912, 2130969913, 2130969915, 2130969916, 2130969953, 2130969969, 2130969970, 2130969971, 2130969972, 2130969973, 2130969974, 2130969975, 2130969976, 2130969977, 2130969978};
    public static int[] singleStyleable = {2130968627};
    public static int[] pressStyleable = {16843173, 16843551, 16844359, 2130968628, 2130969283};
    public static int[] gestureStyleable = {16843015, 2130968746, 2130968756, 2130968757};
    public static int[] listStyleable = {2130968647, 2130968648, 2130968686, 2130968848, 2130969051, 2130969187, 2130969706, 2130969873};
    public static int[] menuStyleable = {2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178};
    public static int[] navStyleable = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969170, 2130969179, 2130969180, 2130969181, 2130969944};
    public static int[] popupStyleable = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static int[] rippleStyleable = {16843173, 16844052};
    public static int[] sliderStyleable = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969026, 2130969031, 2130969449, 2130969681};
    public static int[] tabStyleable = {16842931, 16842996, 16842997, 16843137};
    public static int[] toggleStyleable = {16843436, 16843437};
    public static int[] toolbarStyleable = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static int[] windowStyleable = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968629, 2130968901, 2130969223, 2130969224, 2130969529, 2130969679, 2130969918};
    public static int[] dialogStyleable = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969607, 2130969746};
    /**
     * The attribute set that TextStateView passes to obtainStyledAttributes: the declare-styleable
     * TextStateView of res/values/attrs.xml, whose entries aapt sorts by id. The index constants
     * above are its R.styleable.TextStateView_* indices (textColor, android:textColor, is 0).
     */
    public static int[] chipStyleable = R.styleable.TextStateView;
    public static int[] pagerStyleable = {16843126, 16843465, 2130969546};
    public static int[] badgeStyleable = {2130969730};
    public static int[] chainStyleable = {2130969548, 2130969554};
    public static int[] spinnerStyleable = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968634, 2130968635, 2130968652, 2130968829, 2130968891, 2130969007, 2130969189, 2130969194, 2130969202, 2130969225, 2130969291, 2130969616, 2130969617, 2130969648, 2130969649, 2130969650, 2130969751, 2130969760, 2130969948, 2130969959};
    public static int[] switchStyleable = {16842930, 16843126, 16843131, 16843362, 2130969587};
    /**
     * Holds the same six ids as textStyleable but is a separate array, so changing an element of
     * one leaves the other as it is.
     */
    public static int[] tagStyleable = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] touchStyleable = {16843161};
    public static int[] viewStyleable = {16843044, 16843045, 16843074, 2130969687, 2130969713, 2130969764, 2130969765, 2130969769, 2130969882, 2130969883, 2130969884, 2130969923, 2130969933, 2130969934};
    public static int[] cardStyleable = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969171, 2130969180, 2130969806, 2130969861};
    public static int[] progressStyleable = {16842927, 16843072, 2130968747, 2130968837, 2130968838, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130969387, 2130969389, 2130969442, 2130969450, 2130969517, 2130969518, 2130969587, 2130969752, 2130969754, 2130969755, 2130969895, 2130969899, 2130969900, 2130969901, 2130969902, 2130969903, 2130969904, 2130969906, 2130969907};
    public static int[] stepStyleable = {16842752, 16842970, 2130969550, 2130969553, 2130969872};
    public static int[] seekStyleable = {16842964, 2130968678, 2130968679};
    public static int[] slideStyleable = {16842960, 16842994, 16842995};
}
