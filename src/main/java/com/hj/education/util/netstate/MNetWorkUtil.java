/*
 * Reports whether the device has a connected active network, using the system ConnectivityManager;
 * NetType enumerates the kinds of connection.
 */
package com.hj.education.util.netstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具
 */
public class MNetWorkUtil {

	/**
	 * 网络类型
	 */
	public enum NetType {
		WIFI, MOBILE, NONE
	}

	/**
	 * 当前是否有已连接的网络
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// When there is no active network, getActiveNetworkInfo returns null, which counts as not
		// connected.
		return info != null && info.isConnected();
	}
}
