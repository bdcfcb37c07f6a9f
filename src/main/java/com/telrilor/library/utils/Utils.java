package com.telrilor.library.utils;

import android.app.Application;

import com.telrilor.library.base.BaseApplication;

/**
 * Gives the library the Application; init is called once at start-up with the library's
 * BaseApplication holder.
 */
public class Utils {

    private static Application app;

    public static void init(BaseApplication application) {
        app = BaseApplication.getInstance();
    }

    public static Application getApp() {
        return app != null ? app : BaseApplication.getInstance();
    }
}
