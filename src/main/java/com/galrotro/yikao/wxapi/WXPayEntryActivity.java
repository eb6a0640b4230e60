/*
 * Receives WeChat's callback intents: onCreate and onNewIntent pass each one to the WeChat API,
 * which reports a payment response through onResp. onResp sends the error code over OkBus under
 * EventTags.PAY_RESULT and closes the activity, so it lives for one response.
 */
package com.galrotro.yikao.wxapi;

import com.galrotro.yikao.EventTags;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.base.event.OkBus;
import com.galrotro.yikao.pay.wxpay.Constants;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat calls this activity back with the pay result; the result code goes to the pay screen as
 * OkBus 32 (0 paid, -1 failed, -2 cancelled).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        // An intent the API does not handle closes the activity at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        OkBus.getInstance().onEvent(EventTags.PAY_RESULT, resp.errCode);
        finish();
    }
}
