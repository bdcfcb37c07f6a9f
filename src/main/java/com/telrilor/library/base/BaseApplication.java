/*
 * Static holder for the Application passed to onCreate, with methods that delegate to it.
 * getInstance and getApplicationContext return null until onCreate has run. getResources pins the
 * font scale to 1 before returning.
 */
package com.telrilor.library.base;

import android.app.Application;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;

public class BaseApplication {
	private static Application instance;

	public static Application getInstance() {
		return instance;
	}

	public static Application getApplicationContext() {
		return instance;
	}

	public void onCreate(Application application) {
		instance = application;
	}

	/**
	 * 固定字体缩放，避免系统字体大小影响布局大小
	 * @return
	 */
	public Resources getResources() {
		Resources resources = instance.getResources();
		Configuration configuration = resources.getConfiguration();
		// Example: a system scale of 1.3 is reset to 1 and applied with updateConfiguration.
		if (configuration.fontScale != 1) {
			configuration.fontScale = 1;
			resources.updateConfiguration(configuration, resources.getDisplayMetrics());
		}
		return resources;
	}

	public Object getSystemService(String name) {
		return instance.getSystemService(name);
	}

	public AssetManager getAssets() {
		return instance.getAssets();
	}
}
