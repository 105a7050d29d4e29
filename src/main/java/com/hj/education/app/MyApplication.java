/*
 * Application entry point that stores itself and the screen metrics in static fields, then starts
 * the API client and the image utility. Its static helpers read and write a first-launch flag in
 * shared preferences.
 */
package com.hj.education.app;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import com.hj.education.api.ApiServices;
import com.hj.education.util.ImageUtil;
import com.hj.education.util.SharedPreferencesEditor;

@TargetApi(14)
public class MyApplication extends Application {
	private static final String PREFS_USER = "door_pref";
	private static final String IS_FIRST_START_APP = "is_first_start_app";
	public static MyApplication instance;
	private static SharedPreferencesEditor sEditor;
	public static int screenWidth;
	public static int screenHeight;
	public static float screenDensity;
	
	public String ModularID = null;

	@Override
	public void onCreate() {
		super.onCreate();
		// 初始化app，获取上下文引用，应用程序可以通过
		// MyApplication.getInstance()直接获取上下文instance
		instance = this;
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		screenDensity = dm.density;
		sEditor = new SharedPreferencesEditor();
		// Must follow the instance assignment, because ApiServices passes getInstance() to its
		// request interceptor.
		ApiServices.init();
		ImageUtil.init(this);
	}

	public static MyApplication getInstance() {
		return instance;
	}
	
	/**
	 * 修改配置中是否首次启动app标识
	 * 
	 * @param value
	 */
	public static void changeFirstStartApp(boolean value) {
		// Usable only after onCreate, which creates the editor and sets instance.
		sEditor.get(instance, PREFS_USER).putBoolean(IS_FIRST_START_APP, value).commit();
	}

	/**
	 * 是否首次启动app
	 */
	public static boolean isFirstStartApp() {
		SharedPreferences sp = SharedPreferencesEditor.getSharedPreferences(instance, PREFS_USER);
		// Defaults to true when the flag was never written, so a fresh install counts as a first
		// start.
		return sp.getBoolean(IS_FIRST_START_APP, true);
	}

}
