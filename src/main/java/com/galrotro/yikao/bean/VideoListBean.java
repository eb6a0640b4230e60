/*
 * Holds one video entry: cover image, course and specialty, exam id and time, a status code with
 * its name, and a url. It implements Serializable so it can be written with Java serialization,
 * which Bundle and Intent extras support.
 */
package com.galrotro.yikao.bean;

import com.galrotro.template.api.ApiResponse;

import java.io.Serializable;

public class VideoListBean extends ApiResponse<VideoListBean> implements Serializable {

    private String firstImage;
    private String specialtyId;
    private String courseName;
    /**
     * examTime is a String here, unlike the long time fields in the other beans, so it is kept
     * exactly as given.
     */
    private String examTime;
    private String specialtyName;
    private String examId;
    /**
     * Read and written through getState and setState, so callers see a state property while
     * field-based mapping uses the name statu.
     */
    private int statu;
    private String statuName;

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStatuName() {
        return statuName;
    }

    public void setStatuName(String statuName) {
        this.statuName = statuName;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

    public void setSpecialtyName(String specialtyName) {
        this.specialtyName = specialtyName;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getFirstImage() {
        return firstImage;
    }

    public void setFirstImage(String firstImage) {
        this.firstImage = firstImage;
    }

    public String getSpecialtyId() {
        return specialtyId;
    }

    public void setSpecialtyId(String specialtyId) {
        this.specialtyId = specialtyId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public int getState() {
        return statu;
    }

    public void setState(int state) {
        this.statu = state;
    }
}
