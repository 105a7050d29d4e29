/*
 * Stand-in for the outside WeChat payment SDK of this package, written for this app's callers.
 * Billing is not rebuilt: no payment is ever made, every answer is unpaid.
 * The answer to a request; errCode 0 is success, -1 failure, -2 cancelled by the user.
 */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {

    public int errCode;
}
