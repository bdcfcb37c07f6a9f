package com.telrilor.library.utils;

import android.text.TextUtils;

public class RegexUtils {

    /** Digits only, at least one. */
    public static boolean isNumber(String text) {
        return !TextUtils.isEmpty(text) && text.matches("\\d+");
    }
}
