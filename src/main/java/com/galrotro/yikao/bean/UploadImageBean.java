/*
 * Reply of system/uploadImg/, whose imagePath is read-only once Gson fills it.
 */
package com.galrotro.yikao.bean;

import com.galrotro.template.api.ApiResponse;

public class UploadImageBean extends ApiResponse<UploadImageBean> {

    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }
}
