package com.telrilor.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in the library's SharedPreferences file.
 */
public class PreferencesUtils {

    private static final String PREFERENCE_NAME = "telrilor_library";

    private static SharedPreferences preferences() {
        return Utils.getApp().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(String key, String value) {
        return preferences().edit().putString(key, value).commit();
    }

    /** The stored value, or "" when there is none. */
    public static String getString(String key) {
        return preferences().getString(key, "");
    }
}
