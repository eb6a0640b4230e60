/*
 * Reply of system/uploadIDcardImage/, holding flag as an int plus name, id, sex, birth and address
 * as strings. Every field has a setter, so any value can be replaced after parsing.
 */
package com.galrotro.yikao.bean;

import com.galrotro.template.api.ApiResponse;

public class UploadIDcardImageBean extends ApiResponse<UploadIDcardImageBean> {

    private int flag;
    private String name;
    private String id;
    private String sex;
    private String birth;
    private String address;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    /**
     * Gson fills address from the reply and this setter can replace it, but the class has no
     * getter for it.
     */
    public void setAddress(String address) {
        this.address = address;
    }
}
