package com.solbefen.taobuting.base;

import android.app.Application;
import android.content.Context;

/**
 * Application base of the app module: knows the FileProvider authority declared in the manifest.
 */
public abstract class BaseApplication extends Application {

    /**
     * Authority of the app's FileProvider, e.g. "com.solbefen.taobuting.fileprovider".
     */
    public String getFileProvider(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
