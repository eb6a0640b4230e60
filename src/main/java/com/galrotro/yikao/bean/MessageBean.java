/*
 * Reply of system/message/, filled by Gson from same-named keys. String fields stay null when
 * their key is missing.
 */
package com.galrotro.yikao.bean;

import com.galrotro.template.api.ApiResponse;

public class MessageBean extends ApiResponse<MessageBean> {

    /**
     * The int fields stay 0 when a key is absent and accept a numeric string, so "1" becomes 1. A
     * non-numeric value fails the parse, and post then reports a failure.
     */
    private int type;
    private String createTime;
    private String title;
    private String content;
    private int read;
    private int acceptId;

    public int getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public int getAcceptId() {
        return acceptId;
    }

    public void setAcceptId(int acceptId) {
        this.acceptId = acceptId;
    }
}
