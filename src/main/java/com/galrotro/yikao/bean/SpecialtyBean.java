/*
 * Reply of enroll/specialtyList/, filled by Gson from same-named keys. fee and number are ints, so
 * a reply giving fee as "300" still parses to 300.
 */
package com.galrotro.yikao.bean;

import com.galrotro.template.api.ApiResponse;

public class SpecialtyBean extends ApiResponse<SpecialtyBean> {

    private String specialtyId;
    private String specialtyName;
    private int fee;
    private int number;
    private String batch;
    private String code;
    private String icon;
    private String color;

    public String getSpecialtyId() {
        return specialtyId;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

    public int getFee() {
        return fee;
    }

    public int getNumber() {
        return number;
    }

    public String getBatch() {
        return batch;
    }

    public String getCode() {
        return code;
    }

    public String getIcon() {
        return icon;
    }

    public String getColor() {
        return color;
    }

    /**
     * color is the only field with a setter, so it alone can be replaced after parsing.
     */
    public void setColor(String color) {
        this.color = color;
    }
}
