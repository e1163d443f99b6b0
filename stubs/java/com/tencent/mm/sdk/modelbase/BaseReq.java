package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's BaseReq (com.tencent.mm.sdk, not served on Maven Central): a
 * request sent to the WeChat client.
 */
public abstract class BaseReq {

    public String transaction;
}
