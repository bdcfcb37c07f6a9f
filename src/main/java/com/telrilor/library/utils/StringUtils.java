/*
 * Returns true only when the string is non-null, non-empty and every character passes
 * Character.isDigit.
 */
package com.telrilor.library.utils;

import android.text.TextUtils;

public class StringUtils {

    /** Digits only, at least one ("12" yes; "", "-1", "1.5" no). */
    public static boolean isNumeric(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            // A true result says nothing about size, so "99999999999" passes here but does not fit
            // in an int.
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
