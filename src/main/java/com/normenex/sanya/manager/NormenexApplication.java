/*
 * Holds the running Application in a static field and caches its installed version name at startup
 * for any code that calls getInstance.
 */
package com.normenex.sanya.manager;

import android.app.Application;
import android.content.pm.PackageManager.NameNotFoundException;

/**
 * 应用程序入口
 * ***/
public class NormenexApplication extends Application {

	private static NormenexApplication	instance	= null;

	/**
	 * 已安装的APP版本名
	 * ***/
	public String	appVersion	= null;

	/**
	 * 得到正在运行的应用程序
	 * ***/
	public static NormenexApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		try {
			// If the lookup fails, appVersion stays null.
			appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
