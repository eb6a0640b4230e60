/*
 * Describes one specialty's exam schedule: the specialty id and name, a batch label, overall time
 * values and the list of courses. Each course carries its own state, start and end times and
 * cancel flag. Alongside the list data it carries two booleans, lastClick and isClick, that are
 * only read and written through accessors here. Every member is plain get and set with no checks.
 */
package com.galrotro.yikao.bean;

import com.galrotro.template.api.ApiResponse;

import java.util.List;

public class ExamListBean extends ApiResponse<ExamListBean> {

    /**
     * times and endTime are longs with separate accessors. endTime is explicitly 0, the same value
     * a long field gets by default.
     */
    private long times;
    private long endTime = 0;
    /**
     * 保存当前模拟考试，全部完成后显示上一模
     */
    private boolean lastClick;
    /**
     * The accessors are isClick and setClick, so the bean property is named click while the field
     * is named isClick.
     */
    private boolean isClick;
    /**
     * Cancel flag at the list level. Each CoursesBean has its own cancelExamFlag, and nothing here
     * ties the two together.
     */
    private int cancelExamFlag;
    /**
     * 横考批次（同一时间段考试多门科目）
     */
    private String batch;
    private String specialtyId;
    private String specialtyName;
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<CoursesBean> courses;

    public boolean isLastClick() {
        return lastClick;
    }

    public void setLastClick(boolean lastClick) {
        this.lastClick = lastClick;
    }

    public int getCancelExamFlag() {
        return cancelExamFlag;
    }

    public void setCancelExamFlag(int cancelExamFlag) {
        this.cancelExamFlag = cancelExamFlag;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public long getTimes() {
        return times;
    }

    public void setTimes(long times) {
        this.times = times;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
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

    public List<CoursesBean> getCourses() {
        return courses;
    }

    public void setCourses(List<CoursesBean> courses) {
        this.courses = courses;
    }



    /**
     * Per-course entry: name, id, info text, a showVideo string, an int state, an exam count and
     * start and end times as longs.
     */
    public static class CoursesBean {

        private int cancelExamFlag;
        private int examTimes;
        private String showVideo;
        private String info;
        private String courseName;
        private String courseId;
        private int state;
        /**
         * examTimeStart and examTimeEnd are separate longs; nothing here checks that the start
         * comes before the end.
         */
        private long examTimeStart;
        private long examTimeEnd;

        public int getCancelExamFlag() {
            return cancelExamFlag;
        }

        public void setCancelExamFlag(int cancelExamFlag) {
            this.cancelExamFlag = cancelExamFlag;
        }

        public int getExamTimes() {
            return examTimes;
        }

        public void setExamTimes(int examTimes) {
            this.examTimes = examTimes;
        }


        public String getShowVideo() {
            return showVideo;
        }

        public void setShowVideo(String showVideo) {
            this.showVideo = showVideo;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public long getExamTimeStart() {
            return examTimeStart;
        }

        public void setExamTimeStart(long examTimeStart) {
            this.examTimeStart = examTimeStart;
        }

        public long getExamTimeEnd() {
            return examTimeEnd;
        }

        public void setExamTimeEnd(long examTimeEnd) {
            this.examTimeEnd = examTimeEnd;
        }
    }
}
