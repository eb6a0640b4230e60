/*
 * Reply of test/scoreRecordDetail/, holding a total score and a specialty name. Gson fills
 * causeList with one CauseListBean per element of the reply's causeList array, and leaves the list
 * null, not empty, when that key is missing.
 */
package com.galrotro.yikao.bean;

import com.galrotro.template.api.ApiResponse;
import java.io.Serializable;
import java.util.List;

public class ScoreDetailBean extends ApiResponse<ScoreDetailBean> {

    private String totalScore;
    private String specialtyName;
    private List<CauseListBean> causeList;

    public String getTotalScore() {
        return totalScore;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

    public List<CauseListBean> getCauseList() {
        return causeList;
    }

    /**
     * One element of causeList. Gson fills its three text fields for each array element.
     */
    public static class CauseListBean implements Serializable {

        private String courseName;
        private String score;
        private String url;

        public String getCourseName() {
            return courseName;
        }

        public String getScore() {
            return score;
        }

        public String getUrl() {
            return url;
        }
    }
}
