/*
 * Reply of test/scoreRecord/. Gson reads createTime into a long, orderId into an int and the other
 * three fields as strings; absent keys leave null or 0.
 */
package com.galrotro.yikao.bean;

import com.galrotro.template.api.ApiResponse;

public class ScoreRecordBean extends ApiResponse<ScoreRecordBean> {

    private long createTime;
    private String specialtyName;
    private String totalScore;
    private String icon;
    private int orderId;

    public long getCreateTime() {
        return createTime;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getIcon() {
        return icon;
    }

    public int getOrderId() {
        return orderId;
    }
}
