/*
 * Reply parsed for both system/searchDict/ and system/searchDicts/, holding a name and a code.
 */
package com.galrotro.yikao.bean;

import com.galrotro.template.api.ApiResponse;

public class IntrusmentsBean extends ApiResponse<IntrusmentsBean> {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
