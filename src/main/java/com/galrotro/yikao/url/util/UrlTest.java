package com.galrotro.yikao.url.util;

import android.text.TextUtils;

import com.galrotro.yikao.bean.BusInfoEntity;

import java.security.MessageDigest;

/**
 * Builds the merchant parameter string that CCB's payment takes: the merchant, POS and branch numbers,
 * an order number and the amount in yuan, signed with an MD5 MAC over them and the public key's tail.
 */
public class UrlTest {

    /**
     * An empty string when a merchant value or the amount is missing.
     */
    public String make(BusInfoEntity busInfo, String amount) {
        if (busInfo == null || TextUtils.isEmpty(busInfo.getMerchantId()) || TextUtils.isEmpty(busInfo.getPosId())
                || TextUtils.isEmpty(busInfo.getBankId()) || TextUtils.isEmpty(busInfo.getPubNo()) || TextUtils.isEmpty(amount)) {
            return "";
        }
        String params = "MERCHANTID=" + busInfo.getMerchantId() + "&POSID=" + busInfo.getPosId() + "&BRANCHID=" + busInfo.getBankId()
                + "&ORDERID=" + busInfo.getMerchantId() + System.currentTimeMillis() + "&PAYMENT=" + amount
                + "&CURCODE=01&TXCODE=520100&REMARK1=&REMARK2=&TYPE=1";
        String installment = TextUtils.isEmpty(busInfo.getInstallNum()) ? "" : "&INSTALLNUM=" + busInfo.getInstallNum();
        return params + installment + "&MAC=" + md5(params + "&PUB=" + busInfo.getPubNo() + installment);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
