/*
 * Converts dp to whole pixels using the context's display density; both overloads give the same
 * result for the same value.
 */
package ui.text;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public final class DimensionUtils {
    public static final DimensionUtils INSTANCE = new DimensionUtils();

    /* Convert a value in dp to pixels */

    public int toPixels(Context context, float n) {
        Resources r = context.getResources();
        // The cast drops the fraction: 2.5 dp at density 1.5 is 3.75 px, returned as 3.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                n,
                r.getDisplayMetrics()
        );
    }

    /* Convert a value in dp to pixels */
    public int toPixels(Context context, int n) {
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) n,
                r.getDisplayMetrics());
    }

    private DimensionUtils() {
    }
}
