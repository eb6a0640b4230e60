/*
 * Reply of user/login/. Gson fills the userId and accessToken strings, and they are read-only
 * after that.
 */
package com.galrotro.yikao.bean;

import com.galrotro.template.api.ApiResponse;

public class LoginBean extends ApiResponse<LoginBean> {

    private String userId;
    private String accessToken;

    public String getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
