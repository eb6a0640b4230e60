/*
 * Declares the contract for the ID-photo preview screen: the presenter uploads a base64 image with
 * suffix, side flag and specialty id, and the view gets result and progress callbacks.
 */
package com.galrotro.yikao.enroll;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;
import com.galrotro.yikao.bean.UploadIDcardImageBean;

public class IdentificationChooseContact {

    interface Presenter extends BasePresenter {

        /**
         * The flag is the card side (0 for front), and an empty specialtyId is allowed.
         */
        void uploadIDcardImage(String    base64, String suffix, int flag, String specialtyId);
    }

    public interface View extends BaseView {

        void onUploadSuccess(UploadIDcardImageBean bean);

        void onUploadFailure();

        void showProgress();

        void dismissProgress();
    }
}
