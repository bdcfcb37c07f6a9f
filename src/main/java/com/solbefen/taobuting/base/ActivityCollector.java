package com.solbefen.taobuting.base;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The open activities of the app, in the order they were created. BaseActivity adds itself in
 * onCreate and removes itself in onDestroy.
 */
public class ActivityCollector {

    private static final Map<Activity, Class<?>> activities = new LinkedHashMap<>();

    public static synchronized void addActivity(Activity activity, Class<?> clazz) {
        activities.put(activity, clazz);
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
