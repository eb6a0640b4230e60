// Stand-in for Tencent's FaceID SDK (com.tencent.faceid.model): a recorded video against an ID card.
package com.tencent.faceid.model;

public class VideoIdCardIdentityRequest {

    private final String videoPath;
    private final String idCardNumber;
    private final String idCardName;
    private String sign;

    /**
     * This stub ignores the bucket, lip and seq arguments; the real SDK sends them to the service
     * with the request.
     */
    public VideoIdCardIdentityRequest(String bucket, String lip, String videoPath, String idCardNumber, String idCardName, String seq) {
        this.videoPath = videoPath;
        this.idCardNumber = idCardNumber;
        this.idCardName = idCardName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getIdCardName() {
        return idCardName;
    }
}
