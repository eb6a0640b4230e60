/*
 * Declares the logout callback and the presenter call that sends the logout request.
 */
package com.galrotro.yikao.my;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;

public class LoginOutContact {
    public interface View extends BaseView {
        void onLoginOutSuccess();
    }

    interface Presenter extends BasePresenter {
        void loginout();
    }
}
