/*
 * A payment-sharing callback activity with no behavior of its own beyond WXCallbackActivity.
 */
package com.hj.education.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
