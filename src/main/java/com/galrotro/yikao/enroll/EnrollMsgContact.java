/*
 * Pairs the enroll-message screen with its presenter. Presenter lists the requests the screen can
 * make, View lists the callbacks that carry each reply back, and showProgress and dismissProgress
 * bracket every request.
 */
package com.galrotro.yikao.enroll;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;
import com.galrotro.yikao.bean.RegisterExamBean;
import com.galrotro.yikao.bean.UploadImageBean;
import com.galrotro.yikao.bean.UserInfo;

public class EnrollMsgContact {
    /**
     * Package-private, so only classes in this package can name it.
     */
    interface Presenter extends BasePresenter {
        void uploadImg(String base64, String suffix);

        void registerExam(String specialtyId, String code, String mobile, String admissionTicket, String height, String examnum, String instrumentCode, String batch);

        void userInfo();

        void addHeightExamnum(String height, String examnum);
    }

    public interface View extends BaseView {
        void onUploadSuccess(UploadImageBean bean);

        void onUploadFailure();

        void onRegisterExamSuccess(RegisterExamBean bean);

        void onGetUserInfo(UserInfo info);

        void onAddSuccess();

        @Override
        void showProgress();

        @Override
        void dismissProgress();
    }
}
