/*
 * Stand-in for the outside WeChat payment SDK of this package, written for this app's callers.
 * Billing is not rebuilt: no payment is ever made, every answer is unpaid.
 * Receives what handleIntent finds.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
