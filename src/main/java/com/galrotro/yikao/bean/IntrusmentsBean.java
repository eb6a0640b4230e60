package com.galrotro.yikao.bean;

import com.galrotro.template.api.ApiResponse;

public class IntrusmentsBean extends ApiResponse<IntrusmentsBean> {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
