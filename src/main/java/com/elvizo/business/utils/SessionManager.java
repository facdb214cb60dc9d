/*
 * Wraps one private SharedPreferences file, named by PREFS_NAME, to store, read and delete string,
 * int and boolean values by key. Each write or removal opens its own editor and commits with
 * apply, so the change is visible to later reads right away while the disk write happens in the
 * background.
 */
package com.elvizo.business.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SessionManager {

    private final String PREFS_NAME = "com.elvizo.business";
    private final SharedPreferences sharedPref;
    private final Context context;

    public SessionManager(Context context) {
        this.context = context;
        sharedPref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns the value passed in rather than any earlier stored value, so a caller can assign the
     * result directly.
     */
    public final String setStringValue(String KEY_NAME, String value) {
        // SharedPreferences.Editor.putString accepts key / value pair
        SharedPreferences.Editor editor = sharedPref.edit();

        editor.putString(KEY_NAME, value);
        editor.apply();

        return value;
    }

    public final int setIntValue(String KEY_NAME, int value) {
        SharedPreferences.Editor editor = sharedPref.edit();

        editor.putInt(KEY_NAME, value);
        editor.apply();

        return value;
    }

    public final boolean setBooleanValue(String KEY_NAME, boolean value) {
        SharedPreferences.Editor editor = sharedPref.edit();

        editor.putBoolean(KEY_NAME, value);
        editor.apply();

        return value;
    }

    /**
     * Returns null for a missing key, while the int and boolean getters return 0 and false, so a
     * stored 0 or false looks the same as an absent key.
     */
    public final String getValueString(String KEY_NAME) {
        return sharedPref.getString(KEY_NAME, null);
    }

    public final Integer getValueInt(String KEY_NAME) {
        return sharedPref.getInt(KEY_NAME, 0);
    }

    public final Boolean getBooleanValue(String KEY_NAME) {
        return sharedPref.getBoolean(KEY_NAME, false);
    }

    public final void removeValue(String KEY_NAME) {
        SharedPreferences.Editor editor = sharedPref.edit();

        editor.remove(KEY_NAME);
        editor.apply();
    }

    /**
     * Removes every key in this preferences file, including keys written outside this class.
     */
    public final void clearSharedPreference() {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.clear();
        editor.apply();
    }

    public final Context getContext() {
        return context;
    }
}
