/*
 * Reply of system/getWXPay/, holding five strings. Gson fills them and there are no setters, so
 * they stay exactly as the server sent them.
 */
package com.galrotro.yikao.bean;

import com.galrotro.template.api.ApiResponse;

public class WXPayBean extends ApiResponse<WXPayBean> {

    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
