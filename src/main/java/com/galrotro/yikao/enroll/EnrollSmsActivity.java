/*
 * Runs the SMS verification step of enrollment. On open it sends a code to the stored mobile
 * number, and once sending succeeds it shows a popup and starts a 60-second resend countdown. It
 * then posts the typed code for verification. After verification it stores the mobile number in
 * the enroll_bean, fetches user info, and routes to enroll_msg when an exam number exists or to
 * fill_info otherwise. The isFinish flag keeps a late send-success callback from showing the popup
 * after onDestroy.
 */
package com.galrotro.yikao.enroll;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanlaza.TRouter;
import com.galrotro.template.utils.SPUtils;
import com.galrotro.template.utils.TextUtils;
import com.galrotro.yikao.App;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.RegisterExamPostBean;
import com.galrotro.yikao.bean.UserInfo;
import com.galrotro.yikao.ui.activity.BaseActivity;
import com.galrotro.yikao.ui.dialog.SmsPop;
import com.galrotro.yikao.ui.weight.MyTextWatcher;
import com.galrotro.yikao.utils.AppUtils;
import com.galrotro.yikao.utils.ViewUtil;
import com.google.gson.Gson;

public class EnrollSmsActivity extends BaseActivity implements EnrollSmsContact.View {
    /**
     * Seconds left on the resend countdown. It is reset to 60 only when it reaches 0, so a
     * countdown restarted part-way continues from the current value.
     */
    private int time = 60;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.et_v_code)
    TextView etVCode;
    @Bind(R.id.btn_get_vcode)
    TextView btn_get_vcode;
    @Bind(R.id.tv_post)
    TextView tvPost;
    @Bind(R.id.clean)
    View clean;
    public RegisterExamPostBean bean;
    private SmsPop smsPop;
    private EnrollSmsPresenter mPresenter;
    private String mobile;
    private Handler handler;
    private Runnable mRunnable;
    /**
     * Set in onDestroy and checked in onGetVCodeSuccess, so a send that completes after the screen
     * closes neither shows the popup nor starts the countdown.
     */
    private boolean isFinish;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enroll_sms;
    }

    @Override
    public void initView() {
        // enroll_bean is the key EnrollOriginRcvAdapter writes with the chosen code and origin.
        // onVerifySuccess and onGetUserInfo add fields to this bean and save it back under the
        // same key.
        bean = (RegisterExamPostBean) SPUtils.getBean(App.getInstance(),"enroll_bean");
        smsPop = new SmsPop(this);
        mPresenter = new EnrollSmsPresenter(this,this);
        mobile = SPUtils.getMobile(App.getInstance());
        smsPop.setPhone(mobile);
        // A code is requested as soon as the screen opens, with validateType 30, and the resend
        // button stays disabled until a countdown finishes.
        mPresenter.sendValidateCode(mobile,30);
        btn_get_vcode.setClickable(false);

        etVCode.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString().trim();
                // The clear button is shown only while the trimmed input is non-empty.
                clean.setVisibility(TextUtils.isEmpty(code) ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @OnClick({R.id.back, R.id.tv_post, R.id.btn_get_vcode,R.id.clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_post:
                // Only emptiness is checked here; whether the code matches is left to
                // verifyValidateCode.
                if(TextUtils.isEmpty(etVCode.getText().toString())){
                    showToast("请输入验证码");
                    return;
                }
                mPresenter.verifyValidateCode(mobile,etVCode.getText().toString());
                break;
            case R.id.clean:
                etVCode.setText("");
                break;
            case R.id.btn_get_vcode:
                mPresenter.sendValidateCode(mobile,30);
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetVCodeSuccess() {
        try{
            if(!isFinish){
                smsPop.showPopupWindow(back);
                countdownTime();
            }

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public void onVerifySuccess() {
        showToast("验证成功");
        bean.setMobile(mobile);
        SPUtils.putBean(App.getInstance(),"enroll_bean",bean);
        mPresenter.userInfo();
    }

    @Override
    public void onGetUserInfo(UserInfo info) {
        Log.e(TAG, "onGetUserInfo: "+new Gson().toJson(info));
        SPUtils.putBean(App.getInstance(),"user_info",info);

        // The info is saved and then read back, so routing depends on what SPUtils returns; if
        // that read gives null, no navigation happens.
        UserInfo userInfo = (UserInfo) SPUtils.getBean(mContext,"user_info");
        if (userInfo != null) {
            // With a non-empty exam number, height and exam number are copied into the enrollment
            // bean and saved before going to enroll_msg; otherwise the user goes to fill_info.
            if(!TextUtils.isEmpty(userInfo.getExamnum())){
                bean.setHeight(String.valueOf(userInfo.getHeight()));
                bean.setExamnum(userInfo.getExamnum());
                SPUtils.putBean(App.getInstance(),"enroll_bean",bean);
                TRouter.go("enroll_msg");
            }else{
                TRouter.go("fill_info");
            }
        }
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
                try{
                    // The first run shows 60S and decrements, and runs repeat every second through
                    // 1S. The 61st run sees 0, resets the count to 60 and re-enables the button,
                    // about 60 seconds after the first run.
                    if (time ==0) {
                        time = 60;
                        btn_get_vcode.setClickable(true);
                        btn_get_vcode.setText("点击重新获取");
                        // Nothing is reposted in this branch, so the loop stops here;
                        // removeCallbacks also clears any copy of this runnable still queued.
                        handler.removeCallbacks(this);
                    } else {
                        btn_get_vcode.setClickable(false);
                        btn_get_vcode.setText(String.valueOf(time)+"S");
                        time--;
                        handler.postDelayed(mRunnable, 1000);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        };
        handler.post(mRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isFinish = true;
        try{
            if(handler != null){
                // Removing the pending runnable stops the countdown from touching views after the
                // activity is destroyed.
                handler.removeCallbacks(mRunnable);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Checks the verification-code field with the mobile-number check. tvPost is enabled with full
     * white text only when that check passes, and is dimmed otherwise.
     */
    public void checkMsg() {
        String phone = etVCode.getText().toString();
        if (!AppUtils.isMobileNO(phone)) {
            tvPost.setClickable(false);
            ViewUtil.setTextColor(this,tvPost,R.color.white_color_7f);
        } else {
            tvPost.setClickable(true);
            ViewUtil.setTextColor(this,tvPost,R.color.white_color);
        }
    }
}
