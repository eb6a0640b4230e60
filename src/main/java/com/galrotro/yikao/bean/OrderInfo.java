/*
 * Reply of system/getOrder/. The amount is an int, so a fractional value such as 12.5 fails Gson's
 * parse and post reports a failure.
 */
package com.galrotro.yikao.bean;

import com.galrotro.template.api.ApiResponse;

public class OrderInfo extends ApiResponse<OrderInfo> {

    private int orderId;
    private int orderAmount;
    private String specialtyName;

    public int getOrderId() {
        return orderId;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }
}
