/*
 * Declares the contract between EnrollSmsActivity and EnrollSmsPresenter. The presenter sends and
 * verifies SMS codes and fetches user info. The view receives one callback for each successful
 * step, plus calls to show and dismiss progress.
 */
package com.galrotro.yikao.enroll;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;
import com.galrotro.yikao.bean.UserInfo;

public class EnrollSmsContact {
    interface Presenter extends BasePresenter {

        void sendValidateCode(String mobile, int type);

        void verifyValidateCode(String mobile, String validateCode);

        void userInfo();
    }

    public  interface View extends BaseView {

        void onGetVCodeSuccess();
        void onVerifySuccess();
        void onGetUserInfo(UserInfo info);

        @Override
        void showProgress();

        @Override
        void dismissProgress();
    }
}
