/*
 * Reply of test/examRecordDetail/, holding a title and a fileName, each null when the reply omits
 * it.
 */
package com.galrotro.yikao.bean;

import com.galrotro.template.api.ApiResponse;

public class VideoDetailBean extends ApiResponse<VideoDetailBean> {

    private String title;
    private String fileName;

    public String getTitle() {
        return title;
    }

    public String getFileName() {
        return fileName;
    }
}
