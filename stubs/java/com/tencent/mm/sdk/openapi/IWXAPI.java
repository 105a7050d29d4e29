/*
 * Stand-in for the outside WeChat payment SDK of this package, written for this app's callers.
 * Billing is not rebuilt: no payment is ever made, every answer is unpaid.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    int getWXAppSupportAPI();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
