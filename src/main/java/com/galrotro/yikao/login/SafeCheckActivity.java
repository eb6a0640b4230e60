/*
 * Second step of the register or forgot flow. The user slides the CustomSwitchView, which asks
 * EnrollSmsPresenter to send a validation code to the mobile extra; the user then types the code
 * and submits it. The presenter reports back through onGetVCodeSuccess, which starts a 60-second
 * resend countdown on btn_get_vcode. It also calls onVerifySuccess, which routes to set_password
 * with phone, code and type. isFirst gates sending: until the first slide completes, the resend
 * button only shows a toast.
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
import com.galrotro.yikao.ui.weight.CustomSwitchView;
import com.galrotro.yikao.ui.weight.MyTextWatcher;
import com.galrotro.yikao.utils.ViewUtil;

import java.util.HashMap;

public class SafeCheckActivity extends BaseActivity implements EnrollSmsContact.View {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.view_scroll_check)
    CustomSwitchView viewScrollCheck;
    @Bind(R.id.et_v_code)
    EditText etVCode;
    @Bind(R.id.clean)
    View clean;
    @Bind(R.id.btn_get_vcode)
    TextView btn_get_vcode;
    @Bind(R.id.tv_post)
    TextView tvPost;

    /**
     * True until the first slide completes; afterwards slides no longer send a code, and
     * btn_get_vcode sends one directly.
     */
    private boolean isFirst = true;
    @Extra("phone")
    public String mobile;

    private EnrollSmsPresenter mPresenter;

    /**
     * Seconds left on the resend countdown; countdownTime's runnable shows it, decrements it, and
     * resets it to 60 when it reaches 0.
     */
    private int time = 60;
    private Runnable mRunnable;
    private Handler handler;

    private int validateType;

    /**
     * 0  注册
     * 1  忘记
     */
    @Extra("data")
    public int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_check;
    }

    @Override
    public void initView() {
        tvPost.setClickable(false);
        // The presenter is created here, so sendSms and the submit tap depend on initView having
        // run.
        mPresenter = new EnrollSmsPresenter(this, this);
        viewScrollCheck.setOnScrollCompletedListener(new CustomSwitchView.ScrollCompletedListener() {
            @Override
            public void scrollCompleted() {
                // Only the first completed slide sends a code; later slides do nothing, leaving
                // resends to btn_get_vcode.
                if (isFirst) {
                    sendSms();
                    isFirst = false;
                }
            }
        });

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

        // Example: type 0 sends validateType 10; type 1, or any other value, sends 20.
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
        // Stops a countdown still in progress so the runnable does not touch the views of a
        // destroyed activity.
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
                // Submits the text as typed, without trimming.
                mPresenter.verifyValidateCode(mobile, etVCode.getText().toString());
                break;
            case R.id.clean:
                etVCode.setText("");
                break;
            case R.id.btn_get_vcode:
                if (isFirst) {
                    showToast("请滑动验证");
                } else {
                    sendSms();
                }
                break;
        }
    }

    @Override
    public void onGetVCodeSuccess() {
        // runOnUiThread makes sure the Handler inside countdownTime is created on the main thread,
        // since new Handler() binds to the calling thread's Looper.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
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
        // Passes mobile, the typed code and type under phone, code and data; finish removes this
        // step so back does not return to it.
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
                        // Starting from 60, the runs show 60S down to 1S one second apart. The run
                        // after 1S finds time at 0, resets it to 60 and re-enables the button,
                        // about 60 seconds after the first run.
                        btn_get_vcode.setText(String.valueOf(time) + "S");
                        time--;
                        handler.postDelayed(mRunnable, 1000);
                    }

                } catch (Exception e) {

                    e.printStackTrace();

                }

            }

        };
        // post runs the first tick at once, so the countdown text appears without a one-second
        // delay.
        handler.post(mRunnable);
    }

    public void checkMsg() {
        String code = etVCode.getText().toString();
        // Only emptiness is checked; any non-empty text enables submit.
        if (!android.text.TextUtils.isEmpty(code)) {
            tvPost.setClickable(true);
            ViewUtil.setTextColor(this, tvPost, R.color.white_color);
        } else {
            tvPost.setClickable(false);
            ViewUtil.setTextColor(this, tvPost, R.color.white_color_7f);
        }
    }
}
