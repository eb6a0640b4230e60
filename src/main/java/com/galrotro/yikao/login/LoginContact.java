/*
 * Pairs the login presenter's two requests with the view callbacks they end in: login leads to
 * onLoginSuccess, and userInfo leads to onGetUserInfo.
 */
package com.galrotro.yikao.login;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;
import com.galrotro.yikao.bean.LoginBean;
import com.galrotro.yikao.bean.UserInfo;

public class LoginContact {

	interface Presenter extends BasePresenter {

		void login(String phone, String password, String pushTokenPre);

		void userInfo();
	}

	public interface View extends BaseView {

		void onLoginSuccess(LoginBean bean);

		void onGetUserInfo(UserInfo info);
	}

}
