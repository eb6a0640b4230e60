/*
 * Reply of system/messageSwitch/, holding messageSwitch as an int that is 0 when absent.
 */
package com.galrotro.yikao.bean;

import com.galrotro.template.api.ApiResponse;

public class PushBean extends ApiResponse<PushBean> {

    private int messageSwitch;

    public int getMessageSwitch() {
        return messageSwitch;
    }
}
