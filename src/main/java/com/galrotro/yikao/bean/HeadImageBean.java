/*
 * Reply of system/headImageAdd/, carrying headImage as Gson reads it.
 */
package com.galrotro.yikao.bean;

import com.galrotro.template.api.ApiResponse;

public class HeadImageBean extends ApiResponse<HeadImageBean> {

    private String headImage;

    public String getHeadImage() {
        return headImage;
    }
}
