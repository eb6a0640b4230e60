// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served; only com.tencent.mm.opensdk is): a request to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
