/*
 * Holds one sign-up order as returned data: applicant and specialty names, exam start and end
 * times, fee, order id and payment status. It has plain accessors and no checks.
 */
package com.galrotro.yikao.bean;

import com.galrotro.template.api.ApiResponse;

public class SignUpBean extends ApiResponse<SignUpBean> {

    private String authenticationName;
    private long createTime;
    /**
     * Stored as given; nothing here checks that examTimeStart comes before examTimeEnd.
     */
    private long examTimeEnd;
    private long examTimeStart;
    /**
     * fee and orderId are ints, so a missing value reads as 0, the same as a real zero.
     */
    private int fee;
    private int orderId;
    /**
     * Order state comes only as a name; this class has no numeric field for it.
     */
    private String orderStateName;
    /**
     * payStatus holds the code and payStatusName holds text for it. The two are set separately, so
     * nothing keeps them in step.
     */
    private int payStatus;
    private String payStatusName;
    private String sexName;
    private String specialtyName;

    public String getAuthenticationName() {
        return authenticationName;
    }

    public void setAuthenticationName(String authenticationName) {
        this.authenticationName = authenticationName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getExamTimeEnd() {
        return examTimeEnd;
    }

    public void setExamTimeEnd(long examTimeEnd) {
        this.examTimeEnd = examTimeEnd;
    }

    public long getExamTimeStart() {
        return examTimeStart;
    }

    public void setExamTimeStart(long examTimeStart) {
        this.examTimeStart = examTimeStart;
    }

    public int getFee() {
        return fee;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderStateName() {
        return orderStateName;
    }

    public void setOrderStateName(String orderStateName) {
        this.orderStateName = orderStateName;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayStatusName() {
        return payStatusName;
    }

    public void setPayStatusName(String payStatusName) {
        this.payStatusName = payStatusName;
    }

    public String getSexName() {
        return sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

    public void setSpecialtyName(String specialtyName) {
        this.specialtyName = specialtyName;
    }
}
