package com.telrilor.library.utils;

import com.blankj.utilcode.util.LogUtils;

/**
 * Library log calls, handed on to blankj LogUtils (which follows its own on/off switch).
 */
public class LogUtilsLib {

    public static void e(String msg) {
        LogUtils.e(msg);
    }

    public static void i(String msg) {
        LogUtils.i(msg);
    }

    public static void d(String tag, String msg) {
        LogUtils.dTag(tag, msg);
    }
}
