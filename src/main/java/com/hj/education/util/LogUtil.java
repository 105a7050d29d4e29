/*
 * Logs error-level messages under the single "education" tag.
 */
package com.hj.education.util;

import android.util.Log;

public class LogUtil {
	public static final String TAG = "education";

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
