/*
 * Reply of enroll/origin/. Gson fills province and code from same-named keys, and each stays null
 * when its key is absent.
 */
package com.galrotro.yikao.bean;

import com.galrotro.template.api.ApiResponse;

public class EnrollOriginBean extends ApiResponse<EnrollOriginBean> {

    private String province;
    private String code;

    public String getProvince() {
        return province;
    }

    public String getCode() {
        return code;
    }
}
