/*
 * Checks a remote XML file for a newer app version and, if one is found, offers to open its
 * download address. checkUpdate starts a background thread that fetches and parses the file, then
 * posts the result to the main thread. There it is compared with the installed versionCode, and a
 * dialog is shown only when the remote version is greater. mContext must be able to host a dialog
 * when the result arrives.
 */
package com.hj.education.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import com.hj.education.api.BaseApi;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新：读取服务器上的更新文件
 * &lt;update&gt;&lt;version&gt;versionCode&lt;/version&gt;&lt;name&gt;版本名&lt;/name&gt;&lt;url&gt;apk 地址&lt;/url&gt;&lt;/update&gt;，
 * 有新版本时提示下载
 */
public class UpdateManager {

	private Context mContext;
	/**
	 * Bound to the main looper, so work posted from the download thread runs on the UI thread
	 * whichever thread created the manager.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());

	public UpdateManager(Context context) {
		mContext = context;
	}

	/**
	 * 在后台读取更新文件，回到主线程比较版本。已是最新版本或读取失败时不提示。
	 */
	public void checkUpdate(boolean isSilent) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Runs on the worker thread; a network or parse failure returns null and ends the
				// check without any message.
				final UpdateInfo info = readUpdateInfo();
				if (info == null) {
					return;
				}
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						// If the file has no version tag, version stays 0 and is never greater
						// than a non-negative installed code, so nothing is shown.
						if (info.version > getVersionCode()) {
							showUpdateDialog(info);
						}
					}
				});
			}
		}).start();
	}

	/**
	 * 更新文件地址；设置了系统属性 mall.server 时从它读取
	 */
	private String getUpdateUrl() {
		String server = System.getProperty("mall.server");
		// The property value is used as a base address with the update file path appended; when it
		// is not set, the fixed address from BaseApi is used.
		return server != null ? server + "/update/update_mall.xml" : BaseApi.BASE_UPDATE_URL;
	}

	private UpdateInfo readUpdateInfo() {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(getUpdateUrl()).openConnection();
			// Limits connecting, and each wait for data, to ten seconds so an unresponsive server
			// does not keep the thread alive indefinitely.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			InputStream in = connection.getInputStream();
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			UpdateInfo info = new UpdateInfo();
			// Walks every event up to the end of the document. Only start tags named version, name
			// or url are read, at any nesting depth, and a repeated tag overwrites the earlier
			// value.
			for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
				if (type == XmlPullParser.START_TAG) {
					if ("version".equals(parser.getName())) {
						// nextText returns the element's text; a non-numeric value throws
						// NumberFormatException, which the catch below turns into a null result.
						info.version = Integer.parseInt(parser.nextText().trim());
					} else if ("name".equals(parser.getName())) {
						info.name = parser.nextText().trim();
					} else if ("url".equals(parser.getName())) {
						info.url = parser.nextText().trim();
					}
				}
			}
			in.close();
			return info;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private int getVersionCode() {
		try {
			return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// If the package is not found, 0 is used, so any positive remote version then shows
			// the dialog.
			return 0;
		}
	}

	private void showUpdateDialog(final UpdateInfo info) {
		new AlertDialog.Builder(mContext)
				.setTitle("发现新版本")
				.setMessage("最新版本：" + info.name + "，是否立即更新？")
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Hands the url to whatever app handles ACTION_VIEW for it, instead of
						// downloading inside this app.
						mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.url)));
					}
				})
				.setNegativeButton("以后再说", null)
				.show();
	}

	private static class UpdateInfo {
		int version;
		String name;
		String url;
	}
}
