/*
 * Reply of system/userInfo/, with all eleven fields filled by Gson from same-named keys. sex,
 * height, authentication and messageSwitch are ints and birthDay is a long, all 0 when absent; the
 * strings stay null when absent.
 */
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

    public int getSex() {
        return sex;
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

    public int getHeight() {
        return height;
    }

    public String getExamnum() {
        return examnum;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getAuthentication() {
        return authentication;
    }

    public int getMessageSwitch() {
        return messageSwitch;
    }

    /**
     * messageSwitch is the only field with a setter, so it alone can change after parsing.
     * PushBean carries an int of the same name from system/messageSwitch/.
     */
    public void setMessageSwitch(int messageSwitch) {
        this.messageSwitch = messageSwitch;
    }

    public String getOriginStudentCode() {
        return originStudentCode;
    }
}
