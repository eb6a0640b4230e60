/*
 * Starts a WeChat app payment from the order fields in a WXPayBean. pay() logs the bean as JSON
 * and creates a WeChat API instance for Constants.APP_ID. It registers that ID and logs whether
 * registration succeeded. It then copies the bean's fields into a PayReq and sends it. Any
 * exception while filling or sending the request is shown as a long toast and printed.
 */
package com.galrotro.yikao.pay.wxpay;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.galrotro.yikao.bean.WXPayBean;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 功能: 微信支付
 */
public class WXpay {

    private Context mContext;

    public WXpay(Context context){
        this.mContext = context;
    }

    public void pay(WXPayBean bean){
        Log.e("WXpay", "pay: "+new Gson().toJson(bean) );
        PayReq req = new PayReq();
        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, Constants.APP_ID);
        boolean registered = msgApi.registerApp(Constants.APP_ID);
        Log.e("WXpay", "pay: "+registered );
        try {
            req.appId = Constants.APP_ID;
            // A null bean fails here rather than at the log line, because Gson prints null without
            // throwing, so the exception reaches the catch below.
            req.partnerId = bean.getPartnerId();
            req.prepayId = bean.getPrepayId();
            req.nonceStr =  bean.getNonceStr();
            req.timeStamp = bean.getTimeStamp();
            req.sign = bean.getSign();
            req.packageValue = "Sign=WXPay";

            msgApi.sendReq(req);
        } catch (Exception e) {
            Toast.makeText(mContext, e.toString(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

    }
}
