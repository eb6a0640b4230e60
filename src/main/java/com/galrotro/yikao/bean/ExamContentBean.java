/*
 * Holds one exam item's content as a plain data bean: topic and course-score ids, title, rule and
 * reminder text, timing and score numbers, picture strings and a list of voice entries. No method
 * computes anything; each getter returns the field as stored and each setter replaces it. Fields
 * missing from the input keep Java defaults, which are 0 for numbers and null for strings, arrays
 * and lists.
 */
package com.galrotro.yikao.bean;

import com.galrotro.template.api.ApiResponse;

import java.util.List;

public class ExamContentBean extends ApiResponse<ExamContentBean> {

    private int topicId;
    /**
     * 10 text on black, 30 and 40 without the stop button, 50 landscape.
     */
    private int type;
    private int level;
    private String rule;
    private String content;
    private String[] imagePictures;
    private String examTitle;
    private int second;
    private int timeS;
    private int score;
    /**
     * couseScoreId keeps this spelling in its getter and setter, so renaming any of the three
     * changes the property name callers see.
     */
    private int couseScoreId;
    private long createTime;
    private int codeRate;
    private String reminder;
    private String required;
    private List<VoiceBean> voice;

    /**
     * type has this getter but no setter, so within this class only code that writes fields
     * directly can fill it.
     */
    public int getType() {
        return type;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getTimeS() {
        return timeS;
    }

    public void setTimeS(int times) {
        this.timeS = times;
    }
    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Declared after its accessors; its position has no effect, and it stays 0 when not set.
     */
    private long endTime;
    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * bean. It is null when no voice entries were set.
     */
    public List<VoiceBean> getVoice() {
        return voice;
    }

    public void setVoice(List<VoiceBean> voice) {
        this.voice = voice;
    }

    /**
     * 横考批次（同一时间段考试多门科目）
     */

    /**
     * 需要横考的只要展示这个字段即可
     */
    private String batch;

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public int getCodeRate() {
        return codeRate;
    }

    public void setCodeRate(int codeRate) {
        this.codeRate = codeRate;
    }

    public int getCouseScoreId() {
        return couseScoreId;
    }

    public void setCouseScoreId(int couseScoreId) {
        this.couseScoreId = couseScoreId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getExamTitle() {
        return examTitle;
    }

    public void setExamTitle(String examTitle) {
        this.examTitle = examTitle;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public String getRequired() {
        return required;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the array itself, not a copy, so writing an element changes this bean.
     */
    public String[] getImagePictures() {
        return imagePictures;
    }

    public void setImagePictures(String[] imagePictures) {
        this.imagePictures = imagePictures;
    }


    /**
     * One voice entry: picture and countdown flags, a picture string, a voice URL, text content
     * and a time value, all with plain accessors.
     */
    public static class VoiceBean {
        private int pictureFlag;

        public int getPictureFlag() {
            return pictureFlag;
        }

        public void setPictureFlag(int pictureFlag) {
            this.pictureFlag = pictureFlag;
        }

        public int getCountdownFlag() {
            return countdownFlag;
        }

        public void setCountdownFlag(int countdownFlag) {
            this.countdownFlag = countdownFlag;
        }

        /**
         * Declared after its accessors, like endTime in the outer class; it defaults to 0.
         */
        private int countdownFlag;
        private String imagePicture;
        private String voiceUrl;
        private String content;
        private int time;

        public String getImagePicture() {
            return imagePicture;
        }

        public void setImagePicture(String imagePicture) {
            this.imagePicture = imagePicture;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }
}
