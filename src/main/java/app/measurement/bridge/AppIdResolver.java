/*
 * Resolves app identifiers: one method looks up a key in parallel arrays, and the other reads the
 * google_app_id string resource.
 */
package app.measurement.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

public abstract class AppIdResolver {
    /**
     * Returns values[i] for the first i whose keys[i] equals key, where a null key matches a null
     * entry. Only min(lengths) pairs are searched, so key "b" with keys {a,b} and values {1}
     * returns null.
     */
    public static String findMatchingValue(String key, String[] keys, String[] values) {
        Preconditions.checkNotNull(keys);
        Preconditions.checkNotNull(values);
        int min = Math.min(keys.length, values.length);
        for (int i = 0; i < min; i++) {
            if ((key == null && keys[i] == null) || (key != null && key.equals(keys[i]))) {
                return values[i];
            }
        }
        return null;
    }

    public static String getGoogleAppId(Context context, String ignoredValue, String packageName) {
        Preconditions.checkNotNull(context);
        // A null or empty packageName falls back to the app's resource package.
        return ResourceUtils.getStringResource("google_app_id", context.getResources(), TextUtils.isEmpty(packageName) ? ResourceUtils.getResourcePackageName(context) : packageName);
    }
}
