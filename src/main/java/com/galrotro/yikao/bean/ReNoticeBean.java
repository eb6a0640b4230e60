/*
 * Reply of system/notice/. read is an int and acceptId a long, and both are 0 when absent.
 */
package com.galrotro.yikao.bean;

import com.galrotro.template.api.ApiResponse;

public class ReNoticeBean extends ApiResponse<ReNoticeBean> {

    private int read;
    private long acceptId;

    public int getRead() {
        return read;
    }

    public long getAcceptId() {
        return acceptId;
    }
}
