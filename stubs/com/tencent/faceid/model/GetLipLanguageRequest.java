// Stand-in for Tencent's FaceID SDK (com.tencent.faceid.model): asks for the digits to read aloud.
package com.tencent.faceid.model;

import java.util.concurrent.atomic.AtomicInteger;

public class GetLipLanguageRequest {

    private static final AtomicInteger IDS = new AtomicInteger();
    private final int requestId = IDS.incrementAndGet();
    private String sign;

    public GetLipLanguageRequest(String bucket, String seq) {
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }

    public int getRequestId() {
        return requestId;
    }
}
