/*
 * Looks up the app's string resources by name at runtime instead of through generated ids.
 */
package app.measurement.bridge;

import android.content.Context;
import android.content.res.Resources;

import com.rd.allwishes.greetingmaker.R;

public abstract class ResourceUtils {
    public static String getResourcePackageName(Context context) {
        try {
            // Uses the package that owns R.string.packageAnchor; if that resource cannot be found,
            // context.getPackageName() is the fallback.
            return context.getResources().getResourcePackageName(R.string.packageAnchor);
        } catch (Resources.NotFoundException e) {
            return context.getPackageName();
        }
    }

    public static final String getStringResource(String name, Resources resources, String packageName) {
        int identifier = resources.getIdentifier(name, "string", packageName);
        String value = null;
        // getIdentifier returns 0 for an unknown name, and a lookup that still fails is swallowed,
        // so both cases return null.
        if (identifier != 0) {
            try {
                value = resources.getString(identifier);
            } catch (Resources.NotFoundException e) {
            }
        }
        return value;
    }
}
