// Stand-in for Tencent's FaceID SDK (com.tencent.faceid.model): the identity check's answer.
package com.tencent.faceid.model;

public class VideoIdCardIdentityResult {

    private final int code;
    private final int liveStatus;
    private final int compareStatus;
    private final int similarity;
    private final String photo;
    private final String compareMessage;

    public VideoIdCardIdentityResult(int code, int liveStatus, int compareStatus, int similarity, String photo, String compareMessage) {
        this.code = code;
        this.liveStatus = liveStatus;
        this.compareStatus = compareStatus;
        this.similarity = similarity;
        this.photo = photo;
        this.compareMessage = compareMessage;
    }

    public int getCode() {
        return code;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public int getCompareStatus() {
        return compareStatus;
    }

    public int getSimilarity() {
        return similarity;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCompareMessage() {
        return compareMessage;
    }

    @Override
    public String toString() {
        return "VideoIdCardIdentityResult{code=" + code + ", liveStatus=" + liveStatus + ", compareStatus=" + compareStatus
                + ", similarity=" + similarity + ", compareMessage=" + compareMessage + "}";
    }
}
