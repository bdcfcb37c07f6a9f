/*
 * Single fromJson that forwards json and type unchanged to blankj's GsonUtils.
 */
package com.telrilor.library.utils;

import java.lang.reflect.Type;

public class GsonUtils {

    /** Same as com.blankj.utilcode.util.GsonUtils.fromJson. */
    public static <T> T fromJson(String json, Type type) {
        return com.blankj.utilcode.util.GsonUtils.fromJson(json, type);
    }
}
