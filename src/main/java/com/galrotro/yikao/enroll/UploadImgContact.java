/*
 * Declares the presenter operations for the upload screen and the view callbacks they report to.
 * uploadImg answers with onUploadSuccess or onUploadFailure, uploadUserInfo with
 * onUploadUserInfoSuccess or onUploadFailure, and userInfo with onGetUserInfo.
 */
package com.galrotro.yikao.enroll;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;
import com.galrotro.yikao.bean.UploadImageBean;
import com.galrotro.yikao.bean.UserInfo;

import java.util.HashMap;

public class UploadImgContact {
    /**
     * Package-private, so only code in this package can refer to it.
     */
    interface Presenter extends BasePresenter {

        /**
         * 上传图片
         *
         * @param base64 base64字符串
         * @param suffix 图片后缀名
         */
        void uploadImg(String base64, String suffix);

        /**
         * 获取用户信息
         */
        void userInfo();

        /**
         * 上传用户信息
         */
        void uploadUserInfo(HashMap<String, Object> params);

    }

    public interface View extends BaseView {

        /**
         * 上传图片成功，返回图片地址
         */
        void onUploadSuccess(UploadImageBean bean);

        /**
         * 上传失败
         */
        void onUploadFailure();

        /**
         * 上传用户信息成功
         */
        void onUploadUserInfoSuccess();

        /**
         * 获取用户信息成功
         */
        void onGetUserInfo(UserInfo info);

    }
}
