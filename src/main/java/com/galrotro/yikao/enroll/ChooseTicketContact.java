/*
 * Pairs the ticket-upload screen with its presenter. The presenter uploads base64 image data and
 * answers through the view's success or failure callback, with showProgress before and
 * dismissProgress after.
 */
package com.galrotro.yikao.enroll;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;
import com.galrotro.yikao.bean.UploadImageBean;

public class ChooseTicketContact {

    public interface View extends BaseView {
        void onUploadSuccess(UploadImageBean uploadImageBean);

        void onUploadFailure();

        @Override
        void showProgress();

        @Override
        void dismissProgress();
    }

    interface Presenter extends BasePresenter {

        void uploadImg(String base64, String suffix);

    }
}
