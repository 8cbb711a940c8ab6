/*
 * Stand-in for com.tencent.mm.sdk.modelbase.BaseReq (old WeChat SDK request base).
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public String transaction;
}
