/*
 * Declares the set-password screen callback and the presenter operations for registering with a
 * code or modifying a password.
 */
package com.galrotro.yikao.login;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;

public class SetPasswordContact {

    public interface View extends BaseView {
        void onPostSuccess();
    }

    interface Presenter extends BasePresenter {
        void register(String volidateCode,String password, String mobile);
        void modifyPassword(String password, String mobile,int passwordType);

    }
}
