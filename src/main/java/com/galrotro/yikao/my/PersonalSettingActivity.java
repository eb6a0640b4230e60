/*
 * Settings screen with a push toggle, a Wi-Fi reminder toggle and a logout button. initView
 * restores both toggles from SPUtils, hides logout when not logged in, and, when logged in, sends
 * the cached user's message switch through PushMessagePresenter. Toggle changes go to
 * onCheckedChanged, which writes to prefs and updates the fields that onResume applies again.
 * Logout goes through LoginOutPresenter; onLoginOutSuccess clears the login flag, the cached user
 * and the head path, then routes to login.
 */
package com.galrotro.yikao.my;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanlaza.TRouter;
import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.App;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.bean.PushBean;
import com.galrotro.yikao.bean.UserInfo;
import com.galrotro.yikao.ui.activity.BaseActivity;

import java.util.HashMap;

public class PersonalSettingActivity extends BaseActivity implements LoginOutContact.View ,
        CompoundButton.OnCheckedChangeListener, PushMessageContact.View{

    @Bind(R.id.btn_setting_exist)
    Button btn_setting_exist;
    @Bind(R.id.togglebutton_push)
    ToggleButton togglebutton_push;
    @Bind(R.id.togglebutton_wifi)
    ToggleButton togglebutton_wifi;
    private LoginOutPresenter loginOutPresenter;
    private boolean isLogin;
    private boolean isPush;
    private int isPushToggle;
    private boolean isWifiToggle;
    private boolean isWifi;
    private UserInfo user_info;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_setting;
    }

    @Override
    public void initView() {
        loginOutPresenter = new LoginOutPresenter(this, this);
        isLogin = SPUtils.isLogin(mContext);
        if (isLogin){
            // user_info is loaded only on this path. When not logged in it stays null, and
            // onResume skips the message-switch override.
            getPushMessage();
        }
            // isWifi defaults to true and is read only here; this class never updates it
            // afterwards.
            isWifi = (boolean) SPUtils.get(this,"isWifi",true);
        isWifiToggle = (boolean)SPUtils.get(this,"isWifiToggle",true);
        togglebutton_wifi.setChecked(isWifiToggle);
        boolean isWifiNotify = (boolean)SPUtils.get(this,"isWifiNotify",false);
        Log.e("isWifiNotify",""+isWifiNotify);

        if (!isLogin){
            btn_setting_exist.setVisibility(View.GONE);
        }
            isPush = (boolean)SPUtils.get(this,"isPush",false);
        togglebutton_push.setChecked(isPush);
        // Listeners are attached only after the first setChecked calls, so restoring saved states
        // does not run onCheckedChanged or rewrite prefs.
        togglebutton_push.setOnCheckedChangeListener(this);
        togglebutton_wifi.setOnCheckedChangeListener(this);

    }

    private void getPushMessage() {
        user_info = (UserInfo) SPUtils.getBean(mContext, "user_info");
        PushMessagePresenter pushMessagePresenter = new PushMessagePresenter(this, this);
        int messageSwitch = user_info.getMessageSwitch();
        pushMessagePresenter.getPushMessage(messageSwitch);
    }

    @OnClick({R.id.iv_personal_setting_back, R.id.btn_setting_exist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_personal_setting_back:
                finish();
                break;
            case R.id.btn_setting_exist:
                loginOutPresenter.loginout();
                break;
        }
    }

    @Override
    public void onLoginOutSuccess() {
        SPUtils.setIsLogin(App.getInstance(), false);
        // An empty UserInfo replaces the cached one rather than the key being removed, so later
        // reads still get an object.
        SPUtils.putBean(App.getInstance(), "user_info", new UserInfo());
        SPUtils.put(mContext, "head_path", "");
        DataExtra dataExtra = new DataExtra(new HashMap<String, Object>());
        // The login route is opened with a "tag" extra set to true.
        dataExtra.add("tag",true);
        TRouter.go("login", dataExtra.build());
        finish();
    }

    @SuppressLint("WifiManagerLeak")
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()){
            case R.id.togglebutton_push:
                // Logged-in changes persist isPush and update the message switch on the in-memory
                // user only; the cached bean is not written back here.
                if (isLogin){
                    SPUtils.put(this,"isPush",isChecked);
                    // Kept for onResume, which sets the toggle again from these.
                    isPush = isChecked;
                    if (user_info != null) {
                        user_info.setMessageSwitch(isChecked ? 1 : 0);
                    }
                }else {
                    // Only a real press sends a logged-out user to login, so programmatic
                    // setChecked calls from onResume do not. The toggle keeps its new state either
                    // way.
                    if (compoundButton.isPressed())
                    TRouter.go("login");
                }
                break;
            case R.id.togglebutton_wifi:
                // isWifiNotify becomes true only when the toggle is on and isWifi is false; every
                // other combination writes false. Toasts appear only when isWifi is false.
                if (isChecked){
                    if (!isWifi){
                        SPUtils.put(this,"isWifiNotify",true);
                        showToast("处于非Wifi环境状态提醒");
                    }else {
                        SPUtils.put(this,"isWifiNotify",false);
                    }
                }else{
                    if (!isWifi){
                        SPUtils.put(this,"isWifiNotify",false);
                        showToast("处于非Wifi环境状态不提醒");
                    }else {
                        SPUtils.put(this,"isWifiNotify",false);
                    }
                }

                SPUtils.put(this,"isWifiToggle",isChecked);
                isWifiToggle = isChecked;
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listeners are attached by now, so a state change here runs onCheckedChanged and
        // writes the value back; CompoundButton only notifies on a real change.
        togglebutton_wifi.setChecked(isWifiToggle);
        togglebutton_push.setChecked(isPush);
        // When a user is loaded, its message switch overrides isPush: 1 checks the toggle and any
        // other value unchecks it.
        if (user_info != null) {//1开0关
            isPushToggle = user_info.getMessageSwitch();
            Log.e("isPushToggle", "" + isPushToggle);

            if (isPushToggle == 1) {
                togglebutton_push.setChecked(true);
            } else {
                togglebutton_push.setChecked(false);
            }
        }
    }

    @Override
    public void onPushMessageSuccess(PushBean data) {

    }

}
