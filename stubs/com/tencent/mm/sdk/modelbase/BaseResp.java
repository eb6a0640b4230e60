// Stand-in for the old WeChat SDK (com.tencent.mm.sdk): WeChat's answer handed back to the app.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {

    public int errCode;
}
