/*
 * Stand-in for the outside social-share SDK's WeChat callback page (package
 * com.umeng.socialize.weixin.view), written for this app's callers. Sign-in and sharing are not
 * rebuilt: it is a plain Activity that WXEntryActivity extends.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
