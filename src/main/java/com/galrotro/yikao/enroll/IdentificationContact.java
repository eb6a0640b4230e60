/*
 * Declares the contract for the identity screen: the presenter fetches the user's info and the
 * view receives it in onGetUserInfo.
 */
package com.galrotro.yikao.enroll;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;
import com.galrotro.yikao.bean.UserInfo;

public class IdentificationContact {

    interface Presenter extends BasePresenter {

        void userInfo();

    }

    public interface View extends BaseView {

        void onGetUserInfo(UserInfo data);
    }
}
