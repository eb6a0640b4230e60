/*
 * Mutable holder of an exam registration's fields, all strings, each read and written through its
 * own getter and setter. It is Serializable rather than an ApiResponse. Because
 * BaseRepository.post casts every parsed reply to ApiResponse, this class cannot be a reply type
 * there, but Java serialization can carry it.
 */
package com.galrotro.yikao.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class's members. Adding,
 * removing or retyping a field makes copies serialized earlier fail to read back.
 */
public class RegisterExamPostBean implements Serializable {

    private String batch;
    private String specialtyId;
    private String specialtyName;
    /**
     * price is text, unlike SpecialtyBean's int fee, so a caller copying a fee in must convert it:
     * 300 becomes "300".
     */
    private String price;
    private String instrumentCode;
    private String code;
    private String origin;
    private String admissionTicket;
    private String name;
    private String number;
    private String date;
    private String sex;
    private String mobile;
    /**
     * height and examnum are strings here, while UserInfo holds height as an int, so copying from
     * a UserInfo needs a conversion such as 170 to "170".
     */
    private String height;
    private String examnum;

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getSpecialtyId() {
        return specialtyId;
    }

    public void setSpecialtyId(String specialtyId) {
        this.specialtyId = specialtyId;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

    public void setSpecialtyName(String specialtyName) {
        this.specialtyName = specialtyName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getInstrumentCode() {
        return instrumentCode;
    }

    public void setInstrumentCode(String instrumentCode) {
        this.instrumentCode = instrumentCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getAdmissionTicket() {
        return admissionTicket;
    }

    public void setAdmissionTicket(String admissionTicket) {
        this.admissionTicket = admissionTicket;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getExamnum() {
        return examnum;
    }

    public void setExamnum(String examnum) {
        this.examnum = examnum;
    }
}
