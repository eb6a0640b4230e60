/*
 * Gson fills title, createTime as a long and informationId as an int. Missing numbers stay 0 and a
 * missing title stays null.
 */
package com.galrotro.yikao.bean;

import com.galrotro.template.api.ApiResponse;

public class NoticeBean extends ApiResponse<NoticeBean> {

    private String title;
    private long createTime;
    private int informationId;

    public String getTitle() {
        return title;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getInformationId() {
        return informationId;
    }
}
