/*
 * Stand-in for the outside WeChat payment SDK of this package, written for this app's callers.
 * Billing is not rebuilt: no payment is ever made, every answer is unpaid.
 * The api it makes answers as if the WeChat app were not installed: getWXAppSupportAPI() is 0,
 * sendReq sends nothing and returns false, and handleIntent hands the handler a response whose
 * errCode is payErrCode (-2, cancelled). Only tests set payErrCode to 0 (paid).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

    public static int payErrCode = -2;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public int getWXAppSupportAPI() {
                return 0;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                BaseResp resp = new BaseResp();
                resp.errCode = payErrCode;
                handler.onResp(resp);
                return true;
            }
        };
    }
}
