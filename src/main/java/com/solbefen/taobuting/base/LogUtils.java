/*
 * Logging wrapper over android.util.Log that writes only while IS_DEBUG is true. The one-argument
 * methods use the default tag "tstDebug", and the Throwable variants turn a stack trace into
 * info-level text.
 */
package com.solbefen.taobuting.base;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Log日志工具类
 */

public class LogUtils {
    /**
     * As a static boolean it starts false, so nothing is logged until it is set to true.
     */
    private static boolean IS_DEBUG;
    /**
     * The private constructor prevents instances; every method is static.
     */
    private LogUtils() {

    }
    private static final String TAG = "tstDebug";

    public static void e(String tag, String msg) {
        if (IS_DEBUG) {
            Log.e(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (IS_DEBUG) {
            Log.i(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (IS_DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (IS_DEBUG) {
            Log.v(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (IS_DEBUG) {
            Log.w(tag, msg);
        }
    }

    public static void e(String msg) {
        if (IS_DEBUG) {
            Log.e(TAG, msg);
        }
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void v(String msg) {
        v(TAG, msg);
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

    /**
     * Prints tr's stack trace, then follows getCause() and prints each cause's trace as well, and
     * logs the whole text through i; the TAG parameter hides the class default.
     */
    public static void i(String TAG, Throwable tr) {
        if (IS_DEBUG) {
            final StringWriter result = new StringWriter();
            final PrintWriter printWriter = new PrintWriter(result);
            tr.printStackTrace(printWriter);
            Throwable cause = tr.getCause();
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            String log = result.toString();
            i(TAG, log);
        }
    }

    public static void i(Throwable tr) {
        i(TAG, tr);
    }
}
