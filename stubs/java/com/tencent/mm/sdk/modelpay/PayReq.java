/*
 * Stand-in for the outside WeChat payment SDK of this package, written for this app's callers.
 * Billing is not rebuilt: no payment is ever made, every answer is unpaid.
 * The payment request that the app fills from its server's order.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;
}
