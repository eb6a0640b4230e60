/*
 * Reply of enroll/specialtyDetail/. Gson fills the top-level fields and builds the courses and
 * province lists with one nested bean per array element. A missing array leaves its list null
 * rather than empty.
 */
package com.galrotro.yikao.bean;

import com.galrotro.template.api.ApiResponse;
import java.io.Serializable;
import java.util.List;

public class SpecialtyDetailBean extends ApiResponse<SpecialtyDetailBean> {

    private String specialtyId;
    private String specialtyName;
    private int number;
    /**
     * fee is a string here, unlike SpecialtyBean's int fee. Gson's string reading also accepts a
     * JSON number, so 300 arrives as "300".
     */
    private String fee;
    private int isRegister;
    private String reason;
    private List<CoursesBean> courses;
    private List<ProvinceBean> province;

    public String getSpecialtyId() {
        return specialtyId;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

    public int getNumber() {
        return number;
    }

    public String getFee() {
        return fee;
    }

    public int getIsRegister() {
        return isRegister;
    }

    public String getReason() {
        return reason;
    }

    public List<CoursesBean> getCourses() {
        return courses;
    }

    public List<ProvinceBean> getProvince() {
        return province;
    }

    /**
     * One course entry, with its course name and score both held as text.
     */
    public static class CoursesBean implements Serializable {

        private String courseName;
        private String score;

        public String getCourseName() {
            return courseName;
        }

        public String getScore() {
            return score;
        }
    }

    /**
     * One province entry, holding its registration and exam time spans and a phone number, all
     * kept as strings exactly as the reply gives them.
     */
    public static class ProvinceBean implements Serializable {

        private String provinceName;
        private String registerStart;
        private String registerEnd;
        private String examTimeStart;
        private String examTimeEnd;
        private String phone;
        /**
         * click has a setter but no getter. Gson sets it from a "click" key if the reply has one;
         * otherwise it stays false.
         */
        private boolean click;

        public String getProvinceName() {
            return provinceName;
        }

        public String getRegisterStart() {
            return registerStart;
        }

        public String getRegisterEnd() {
            return registerEnd;
        }

        public String getExamTimeStart() {
            return examTimeStart;
        }

        public String getExamTimeEnd() {
            return examTimeEnd;
        }

        public String getPhone() {
            return phone;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
