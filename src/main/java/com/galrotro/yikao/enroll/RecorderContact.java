/*
 * Declares the contract between the recorder screen and its presenter: upload, report and
 * user-info requests going one way, and their success and failure callbacks going back.
 */
package com.galrotro.yikao.enroll;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;
import com.galrotro.yikao.bean.UploadImageBean;
import com.galrotro.yikao.bean.UserInfo;

public class RecorderContact {

    interface Presenter extends BasePresenter {
        void report(String livingBodyView);
        void userInfo();
        void uploadImg(String base64, String suffix);
    }

    public interface View extends BaseView {
        void reportSuccess();
        void onGetUserInfo(UserInfo info);
        void onUploadSuccess(UploadImageBean bean);
        void onUploadFailure();
    }

}
