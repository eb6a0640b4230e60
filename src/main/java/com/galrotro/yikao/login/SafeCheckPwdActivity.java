/*
 * Verifies the phone by SMS code before a password is set, without the slide check that
 * SafeCheckActivity uses. btn_get_vcode asks EnrollSmsPresenter to send a code to the mobile extra
 * straight away. On onGetVCodeSuccess the activity shows SmsPop and starts the 60-second resend
 * countdown. Typing updates the cached code field through checkMsg, and tv_post submits only when
 * that field is non-empty. onVerifySuccess routes to set_password with phone, code and type and
 * closes this screen.
 */
package com.galrotro.yikao.login;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.annotation.apt.Extra;
import com.lanlaza.TRouter;
import com.galrotro.template.utils.TextUtils;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.bean.UserInfo;
import com.galrotro.yikao.enroll.EnrollSmsContact;
import com.galrotro.yikao.enroll.EnrollSmsPresenter;
import com.galrotro.yikao.ui.activity.BaseActivity;
import com.galrotro.yikao.ui.dialog.SmsPop;
import com.galrotro.yikao.ui.weight.MyTextWatcher;
import com.galrotro.yikao.utils.ViewUtil;

import java.util.HashMap;

public class SafeCheckPwdActivity extends BaseActivity implements EnrollSmsContact.View {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.et_v_code)
    EditText etVCode;
    @Bind(R.id.clean)
    View clean;
    @Bind(R.id.btn_get_vcode)
    TextView btn_get_vcode;
    @Bind(R.id.tv_post)
    TextView tvPost;

    private boolean isFirst = true;
    @Extra("phone")
    public String mobile;

    private EnrollSmsPresenter mPresenter;

    private int time = 60;
    private Runnable mRunnable;
    private Handler handler;

    private int validateType;
    /**
     * Copy of the input taken by checkMsg on each text change; null before the first edit.
     */
    private String code;

    /**
     * 密码重置->安全验证
     */
    private SmsPop smsPop;

    /**
     * 0 注册
     * 1 重置密码
     */
    @Extra("data")
    public int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_check_pwd;
    }

    @Override
    public void initView() {
        // The popup and the presenter are created once per activity and reused for every send.
        smsPop = new SmsPop(this);
        smsPop.setPhone(mobile);
        mPresenter = new EnrollSmsPresenter(this, this);
        etVCode.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String inputStr = s.toString().trim();
                clean.setVisibility(TextUtils.isEmpty(inputStr) ? View.GONE : View.VISIBLE);
                checkMsg();
            }
        });
    }

    public void sendSms() {

        // Example: type 0 gives validateType 10; type 1, or any other value, gives 20.
        if (type == 0) {
            validateType = 10;
        } else {
            validateType = 20;
        }
        mPresenter.sendValidateCode(mobile, validateType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(mRunnable);
        }
    }

    @OnClick({R.id.back, R.id.btn_get_vcode, R.id.tv_post, R.id.clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_post:
                // Reads the cached code rather than the EditText; android.text.TextUtils.isEmpty
                // returns true for null, so a tap before any typing sends nothing.
                if (!android.text.TextUtils.isEmpty(code)) {
                    // The request itself uses the EditText's current text.
                    mPresenter.verifyValidateCode(mobile, etVCode.getText().toString());
                }
                break;
            case R.id.clean:
                etVCode.setText("");
                break;
            case R.id.btn_get_vcode:
                if (isFirst) {
                    // This screen has no slide check: each tap sends a request, and the countdown
                    // in countdownTime sets the button unclickable until it ends.
                    sendSms();
                    isFirst = false;
                } else {
                    sendSms();
                }
                break;
        }
    }

    @Override
    public void onGetVCodeSuccess() {
        // runOnUiThread keeps showing the popup and creating the Handler on the main thread, since
        // new Handler() binds to the calling thread's Looper.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The popup is shown before the countdown starts, with back passed as the view it
                // is shown against.
                smsPop.showPopupWindow(back);
                countdownTime();
            }
        });
    }

    @Override
    public void onVerifySuccess() {
        showToast("验证成功");
        DataExtra dextra = new DataExtra(new HashMap<String, Object>());
        dextra.add("phone", mobile);
        dextra.add("code", etVCode.getText().toString());
        dextra.add("data", type);
        // Passes mobile, the typed code and type under phone, code and data; finish drops this
        // screen so back does not return to it.
        TRouter.go("set_password", dextra.build());
        finish();
    }

    @Override
    public void onGetUserInfo(UserInfo userInfo) {

    }

    private void countdownTime() {
        // A second send before the first countdown ends replaces that countdown.
        if (handler != null) {
            handler.removeCallbacks(mRunnable);
        }
        handler = new Handler();
        mRunnable = new Runnable() {

            @Override

            public void run() {

                try {

                    // 60秒倒计时已完成
                    if (time == 0) {
                        //这个时候可以重新发送验证码
                        time = 60;
                        btn_get_vcode.setClickable(true);
                        btn_get_vcode.setText("点击重新获取");
                        //让Runnable停止请求
                        handler.removeCallbacks(this);
                    } else {
                        //让Runnable重复请求
                        btn_get_vcode.setClickable(false);
                        // Example: from 60 the button reads 60S, 59S and so on down to 1S, one
                        // second apart. The next run finds time at 0, restores 60 and re-enables
                        // the button.
                        btn_get_vcode.setText(String.valueOf(time) + "S");
                        time--;
                        handler.postDelayed(mRunnable, 1000);
                    }

                } catch (Exception e) {

                    e.printStackTrace();

                }

            }

        };
        // The first tick runs immediately through post; each later tick is posted 1000 ms after
        // the previous one.
        handler.post(mRunnable);
    }

    public void checkMsg() {
        // Stored untrimmed, so the submit guard in onViewClicked sees exactly the text this method
        // tested.
        code = etVCode.getText().toString();
        if (!android.text.TextUtils.isEmpty(code)) {
            tvPost.setClickable(true);
            ViewUtil.setTextColor(this, tvPost, R.color.white_color);
        } else {
            tvPost.setClickable(false);
            ViewUtil.setTextColor(this, tvPost, R.color.white_color_7f);
        }
    }
}
