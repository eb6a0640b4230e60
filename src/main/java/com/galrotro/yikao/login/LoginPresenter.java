/*
 * Sends the login request and the follow-up user-info request, and reports both to the view. login
 * posts the mobile, password and push token through the user repository and passes whatever it
 * gets to onLoginSuccess without hiding progress. The view then calls userInfo, which uses the
 * base parameters through the system repository and hides progress whether it succeeds or fails.
 */
package com.galrotro.yikao.login;

import android.content.Context;

import com.galrotro.yikao.BaseImlPresenter;
import com.galrotro.yikao.bean.LoginBean;
import com.galrotro.yikao.bean.UserInfo;
import com.galrotro.yikao.data.SystemDataSource;
import com.galrotro.yikao.data.SystemRepository;
import com.galrotro.yikao.data.UserDataSource;
import com.galrotro.yikao.data.UserRepository;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BaseImlPresenter implements LoginContact.Presenter {

	public static final String TAG = "MessageDetailPresenter";
	public UserDataSource mDataSource;
	public LoginContact.View mView;
	public SystemDataSource systemDataSource;

	public LoginPresenter(Context context, LoginContact.View view) {
		mDataSource = new UserRepository(context);
		systemDataSource = new SystemRepository(context);
		mView = view;
	}

	@Override
	public void login(String phone, String password, String pushTokenPre) {
		Map<String, Object> params = new HashMap<>();
		params.put("mobile", phone);
		params.put("password", password);
		// The push token may be an empty string when no registration id was available; it is sent
		// as is.
		params.put("mobileToken", pushTokenPre);

		mView.showProgress();
		mDataSource.login(params, new UserDataSource.DataRequestListener<LoginBean>() {
			@Override
			public void onComplete(LoginBean entity) {
				// Progress stays visible here; it is hidden later by userInfo or by the view's
				// null-result branch.
				mView.onLoginSuccess(entity);
			}

			@Override
			public void onFail() {
				// A failed login only hides progress; the view gets no callback and the screen
				// stays open.
				mView.dismissProgress();
			}
		});
	}

	@Override
	public void userInfo() {
		Map<String, Object> params = getBaseMap();
		systemDataSource.userInfo(params, new SystemDataSource.DataRequestListener<UserInfo>() {
			@Override
			public void onComplete(UserInfo entity) {
				// Progress is hidden before onGetUserInfo runs, since that callback finishes the
				// screen.
				mView.dismissProgress();
				mView.onGetUserInfo(entity);
			}

			@Override
			public void onFail() {
				mView.dismissProgress();
			}
		});
	}
}
