/*
 * Shows text through one shared Toast built on the application context. Reusing it lets a new
 * message replace the one on screen instead of queueing behind it.
 */
package com.hj.education.util;

import android.widget.Toast;

import com.hj.education.app.MyApplication;

/**
 * 全局共用一个 Toast，新的提示替换正在显示的提示
 */
public class ToastUtil {

	private static Toast sToast;

	public static void showToast(String text) {
		if (sToast == null) {
			sToast = Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT);
		} else {
			sToast.setText(text);
		}
		sToast.show();
	}

	public static void showToast(int resId) {
		showToast(MyApplication.getInstance().getString(resId));
	}

	/**
	 * 取消正在显示的提示（如离开页面时）
	 */
	public static void cancelToast() {
		if (sToast != null) {
			sToast.cancel();
			// Dropping the reference makes the next showToast build a fresh Toast instead of
			// reusing the cancelled one.
			sToast = null;
		}
	}
}
