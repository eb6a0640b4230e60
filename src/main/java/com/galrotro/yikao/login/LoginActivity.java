/*
 * Phone-and-password login screen. initView caches a push registration id, adds watchers that
 * toggle the clear buttons and gate the post button through checkMsg, loads the logo, creates the
 * presenter and prefills the saved mobile number. Post checks that both fields are filled, then
 * login waits one second before sending the credentials and push id through the presenter.
 * onLoginSuccess stores the login state and token and requests user info; onGetUserInfo stores
 * that and closes the screen. The tag extra decides whether closing or pressing back also opens
 * the main screen.
 */
package com.galrotro.yikao.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.app.annotation.apt.Extra;
import com.lanlaza.TRouter;
import com.base.event.OkBus;
import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.EventTags;
import com.galrotro.yikao.App;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.LoginBean;
import com.galrotro.yikao.bean.UserInfo;
import com.galrotro.yikao.ui.activity.BaseActivity;
import com.galrotro.yikao.ui.weight.MyTextWatcher;
import com.galrotro.yikao.utils.AppUtils;
import com.galrotro.yikao.utils.ImageManager;
import com.galrotro.yikao.utils.ViewUtil;

public class LoginActivity extends BaseActivity implements LoginContact.View {

	@Bind(R.id.close_btn)
	View closeBtn;
	@Bind(R.id.et_phone)
	EditText etPhone;
	@Bind(R.id.clean_phone)
	View cleanPhone;
	@Bind(R.id.et_password)
	EditText etPassword;
	@Bind(R.id.clean_password)
	View cleanPassword;
	@Bind(R.id.tv_post)
	TextView tvPost;
	@Bind(R.id.tv_register)
	TextView tvRegister;
	@Bind(R.id.tv_find_password)
	TextView tvFindPassword;
	@Bind(R.id.iv)
	ImageView iv;
	/**
	 * When true, leaving the screen routes to "main"; closing or pressing back also posts
	 * CHANGE_MAIN_FRAGMENT with 0.
	 */
	@Extra("tag")
	public boolean tag;
	private LoginPresenter mPresenter;

	@Override
	public int getLayoutId() {
		return R.layout.activity_login;
	}

	@Override
	public void initView() {
		// 读取已保存的推送 token
		String pushTokenPre = (String) SPUtils.get(LoginActivity.this, "pushToken", "");
		// 如果为空，就在这里获取一下
		if (TextUtils.isEmpty(pushTokenPre)) {
			// The id is stored only when non-empty, so an empty result leaves the key unset and
			// login() tries again.
			String pushToken = JPushInterface.getRegistrationID(LoginActivity.this);
			if (!TextUtils.isEmpty(pushToken)) {
				SPUtils.put(LoginActivity.this, "pushToken", pushToken);
			}
		}

		etPhone.addTextChangedListener(new MyTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				if (TextUtils.isEmpty(etPhone.getText().toString())) {
					cleanPhone.setVisibility(View.GONE);
				} else {
					cleanPhone.setVisibility(View.VISIBLE);
				}
				checkMsg();
			}
		});

		etPassword.addTextChangedListener(new MyTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				if (TextUtils.isEmpty(etPassword.getText().toString())) {
					cleanPassword.setVisibility(View.GONE);
				} else {
					cleanPassword.setVisibility(View.VISIBLE);
				}
				checkMsg();
			}
		});
		ImageManager.getInstance().loadImage(this, R.drawable.logo, iv);

		// The watchers are added before the prefill below, so setText on a saved number updates
		// the clear button and runs checkMsg.
		mPresenter = new LoginPresenter(this, this);
		if (SPUtils.getMobile(App.getInstance()) != null) {
			etPhone.setText(SPUtils.getMobile(App.getInstance()));
			// Puts the cursor after the restored number.
			etPhone.setSelection(etPhone.getText().toString().length());
		}
		// A saved password is restored only while the login flag is set.
		if (SPUtils.isLogin(App.getInstance())) {
			if (SPUtils.getPassword(App.getInstance()) != null) {
				etPassword.setText(SPUtils.getPassword(App.getInstance()));
			}
		}
	}

	/**
	 * Post is enabled only when isMobileNO accepts the phone and the password is non-empty; a
	 * valid number with an empty password leaves it disabled and dimmed.
	 */
	public void checkMsg() {
		String phone = etPhone.getText().toString();
		String password = etPassword.getText().toString();
		if (AppUtils.isMobileNO(phone) && !TextUtils.isEmpty(password)) {
			tvPost.setClickable(true);
			ViewUtil.setTextColor(LoginActivity.this, tvPost, R.color.white_color);
		} else {
			tvPost.setClickable(false);
			ViewUtil.setTextColor(LoginActivity.this, tvPost, R.color.white_color_7f);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@OnClick({R.id.close_btn, R.id.clean_phone, R.id.clean_password, R.id.tv_post, R.id.tv_register, R.id.tv_find_password})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_post:
				// These empty checks still matter because post can be tapped before checkMsg has
				// first run.
				if (TextUtils.isEmpty(etPhone.getText().toString())) {
					showToast("请输入手机号码");
				} else if (TextUtils.isEmpty(etPassword.getText().toString())) {
					showToast("请输入密码");
				} else {
					login();
				}
				break;
			case R.id.close_btn:
				if (tag) {
					TRouter.go("main");
					OkBus.getInstance().onEvent(EventTags.CHANGE_MAIN_FRAGMENT, 0);
					finish();
				} else {
					finish();
				}
				break;
			case R.id.clean_phone:
				etPhone.setText("");
				// Focus returns to the emptied field so typing can resume at once.
				etPhone.requestFocus();
				break;
			case R.id.clean_password:
				etPassword.setText("");
				etPassword.requestFocus();
				break;
			case R.id.tv_register:
				TRouter.go("register");
				break;
			case R.id.tv_find_password:
				TRouter.go("find_password");
				break;
		}
	}

	private void login() {
		// JPush is initialised, then the id is read one second later on the main thread; the
		// progress indicator stays up through that wait.
		JPushInterface.init(this);
		showProgress();
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				String pushTokenPre = (String) SPUtils.get(App.getInstance(), "pushToken", "");
				if (!TextUtils.isEmpty(pushTokenPre)) {
					// An id that is already stored is written back unchanged.
					SPUtils.put(App.getInstance(), "pushToken", pushTokenPre);
				} else {
					pushTokenPre = JPushInterface.getRegistrationID(LoginActivity.this);
					if (!TextUtils.isEmpty(pushTokenPre)) {
						SPUtils.put(App.getInstance(), "pushToken", pushTokenPre);
					}
				}
				// Without a push id (offline, push blocked) the login still goes out.
				mPresenter.login(etPhone.getText().toString(), etPassword.getText().toString(), pushTokenPre);
			}
		}, 1000);
	}

	@Override
	public void onLoginSuccess(LoginBean bean) {
		try {
			// A null result ends the attempt with a toast; a non-null result keeps the progress up
			// until the user-info request finishes.
			if (bean != null) {
				SPUtils.setIsLogin(App.getInstance(), true);
				SPUtils.setMobile(App.getInstance(), etPhone.getText().toString());
				// The password is not kept; one stored by an earlier version is removed.
				SPUtils.setPassword(App.getInstance(), null);
				// User id and access token are saved before userInfo() is requested.
				SPUtils.setUserId(App.getInstance(), bean.getUserId());
				SPUtils.setAccessToken(App.getInstance(), bean.getAccessToken());
				mPresenter.userInfo();
			} else {
				dismissProgress();
				showToast("登录异常");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onGetUserInfo(UserInfo info) {
		// The profile is saved under "user_info".
		SPUtils.putBean(App.getInstance(), "user_info", info);
		// Unlike closing, success with tag set opens main without posting CHANGE_MAIN_FRAGMENT; in
		// both cases the screen finishes.
		if (tag) {
			TRouter.go("main");
		}
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is handled the same way as the close button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {    //监控/拦截/屏蔽返回键
			if (tag) {
				TRouter.go("main");
				OkBus.getInstance().onEvent(EventTags.CHANGE_MAIN_FRAGMENT, 0);
				finish();
			} else {
				finish();
			}
		}
		// Returns false without calling super for every key, so this method never reports a key as
		// handled.
		return false;
	}
}
