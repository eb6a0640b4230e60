package com.galrotro.yikao.bean;

import com.galrotro.template.api.ApiResponse;

public class LoginBean extends ApiResponse<LoginBean> {

    private String userId;
    private String accessToken;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
