/*
 * Reply of test/registerExam/, giving orderId as an int that is 0 when absent.
 */
package com.galrotro.yikao.bean;

import com.galrotro.template.api.ApiResponse;

public class RegisterExamBean extends ApiResponse<RegisterExamBean> {

    private int orderId;

    public int getOrderId() {
        return orderId;
    }
}
