package com.galrotro.yikao.bean;

import com.galrotro.template.api.ApiResponse;

public class UserInfo extends ApiResponse<UserInfo> {

    private String name;
    private int sex;
    private long birthDay;
    private String certificate;
    private String mobile;
    private int height;
    private String examnum;
    private String headImage;
    private int authentication;
    private int messageSwitch;
    private String originStudentCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getBirthDay() {
        return birthDay;
    }

    public String getCertificate() {
        return certificate;
    }

    /**
     * The ID number, the same value as getCertificate().
     */
    public String getNumber() {
        return certificate;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getExamnum() {
        return examnum;
    }

    public void setExamnum(String examnum) {
        this.examnum = examnum;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getAuthentication() {
        return authentication;
    }

    public void setAuthentication(int authentication) {
        this.authentication = authentication;
    }

    public int getMessageSwitch() {
        return messageSwitch;
    }

    public String getOriginStudentCode() {
        return originStudentCode;
    }
}
