/*
 * Stand-in for the outside WeChat payment SDK of this package, written for this app's callers.
 * Billing is not rebuilt: no payment is ever made, every answer is unpaid.
 * A request to the WeChat app.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
