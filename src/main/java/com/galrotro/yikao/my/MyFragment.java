/*
 * Profile tab that shows the user's avatar, name and verification state, flags unread messages,
 * and routes each menu row to a screen. Login state and the cached UserInfo come from SPUtils and
 * are re-read on every onResume, which also re-requests messages when the user is logged in.
 * onGetMessageSuccess turns the messages' read flags into the unread dot. The isLogin field chosen
 * there decides most click routes. initView also registers a network-change receiver that
 * onDestroy unregisters.
 */
package com.galrotro.yikao.my;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lanlaza.TRouter;
import com.galrotro.template.utils.SPUtils;
import com.galrotro.template.utils.TextUtils;
import com.galrotro.yikao.App;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.bean.MessageBean;
import com.galrotro.yikao.bean.UserInfo;
import com.galrotro.yikao.receiver.NetworkChangedReceiver;
import com.galrotro.yikao.ui.fragment.BaseFragment;
import com.galrotro.yikao.utils.ImageManager;

import java.util.HashMap;
import java.util.List;

/**
 * 我的
 */
public class MyFragment extends BaseFragment implements View.OnClickListener, MessageCenterContact.View {
    @Bind(R.id.iv_per_round)
    ImageView ivPerRound;
    @Bind(R.id.ll_per_vertify)
    LinearLayout ll_per_vertify;
    @Bind(R.id.ll_per_lock)
    LinearLayout ll_per_lock;
    @Bind(R.id.ll_per_message)
    LinearLayout ll_per_message;
    @Bind(R.id.ll_per_apply)
    LinearLayout ll_per_apply;
    @Bind(R.id.ll_per_setting)
    LinearLayout ll_per_setting;
    @Bind(R.id.tv_regist_login)
    TextView tv_regist_login;
    @Bind(R.id.tv_vertify_back)
    TextView tv_vertify_back;
    @Bind(R.id.tv_real_name)
    TextView tv_real_name;
    @Bind(R.id.iv_message_yes)
    ImageView iv_message_yes;

    /**
     * Cached login flag read from SPUtils in initView and onResume. onClick relies on it being
     * set, because unboxing a null Boolean would throw.
     */
    private Boolean isLogin;
    private UserInfo user_info;
    /**
     * Authentication state of the user. 40 is the value treated as verified.
     */
    private int vertify_code;
    private NetworkChangedReceiver networkChangedReceiver;
    private String path;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_my);
        isLogin = SPUtils.isLogin(mContext);
        //登陆后获取userName
        user_info = (UserInfo) SPUtils.getBean(mContext, "user_info");
        if (isLogin) {
            // Page 1 with a page size of 1000 fetches up to 1000 messages in one request for the
            // unread check.
            getMessage(1);
        }
        if (user_info != null) {
            String headImage = user_info.getHeadImage();
            ImageManager.getInstance().loadCircleImage(mContext, headImage, ivPerRound, R.mipmap.icon_head_inner);

        }
        ivPerRound.setOnClickListener(this);
        ll_per_vertify.setOnClickListener(this);
        ll_per_lock.setOnClickListener(this);
        ll_per_message.setOnClickListener(this);
        ll_per_apply.setOnClickListener(this);
        ll_per_vertify.setOnClickListener(this);
        ll_per_setting.setOnClickListener(this);
        tv_regist_login.setOnClickListener(this);

        init();
    }

    /**
     * Uses this fragment as the presenter's view, so the result lands in onGetMessageSuccess and
     * not in the message-center list.
     */
    private void getMessage(int currentPage) {
        MessageCenterPresenter messageCenterPresenter = new MessageCenterPresenter(getActivity(), this);
        //发送请求,数据请求
        messageCenterPresenter.getMessage(currentPage,1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden first, and shown again only for a verified user below.
        tv_real_name.setVisibility(View.GONE);
        //登陆后获取userName
        user_info = (UserInfo) SPUtils.getBean(mContext, "user_info");

        // head_path defaults to an empty string. A non-empty value takes priority, because the
        // cached headImage is loaded only when it is empty.
        path = (String) SPUtils.get(mContext, "head_path", "");
        ImageManager.getInstance().loadCircleImage(mContext, path, ivPerRound, R.mipmap.icon_head_inner);
        isLogin = SPUtils.isLogin(mContext);
        if (!SPUtils.isLogin(App.getInstance())) {
            //未登录
            tv_regist_login.setText("登录/注册");
            tv_vertify_back.setVisibility(View.VISIBLE);
            ivPerRound.setImageResource(R.mipmap.icon_head_inner);
        } else {
            //                请求消息列表
                        getMessage(1);
            if (user_info != null) {
                String user_name = user_info.getName();
                vertify_code = user_info.getAuthentication();
                // 40 marks a verified user: the name replaces the login text and the verify row
                // stops taking clicks, so it no longer opens the identification screen.
                if (vertify_code == 40) {
                    tv_real_name.setVisibility(View.VISIBLE);
                    tv_vertify_back.setVisibility(View.GONE);
                    ll_per_vertify.setClickable(false);
                    //设置已经实名认证,设置名字
                    tv_regist_login.setText(user_name);
                } else {
                    //未实名认证
                    tv_real_name.setVisibility(View.GONE);
                    tv_vertify_back.setVisibility(View.VISIBLE);
                    tv_regist_login.setText("未认证");
                    ll_per_vertify.setClickable(true);
                }
            }
            // With no stored head path, the avatar falls back to the profile's headImage. It uses
            // the bundled placeholder when either the profile or its image is missing.
            if (TextUtils.isEmpty(path)) {
                //头像判空操作
                if (user_info == null) {
                    ivPerRound.setImageResource(R.mipmap.icon_head_inner);
                } else {
                    String headImage = user_info.getHeadImage();
                    if (TextUtils.isEmpty(headImage)) {
                        ivPerRound.setImageResource(R.mipmap.icon_head_inner);
                    } else {
                        ImageManager.getInstance().loadCircleImage(mContext, headImage, ivPerRound, R.mipmap.icon_head_inner);
                    }
                    Log.e("headImage", String.valueOf(headImage));
                }
            }
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Listens for Wi-Fi state, network state and connectivity broadcasts. The receiver is kept in
     * a field so onDestroy can unregister the same instance.
     */
    private void init() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkChangedReceiver = new NetworkChangedReceiver();
        mContext.registerReceiver(networkChangedReceiver, filter);
    }

    @Override
    public void onClick(View v) {
        // A fresh extras map is built for each click, and only the verify and lock routes fill it.
        DataExtra dataExtra = new DataExtra(new HashMap<String, Object>());
        switch (v.getId()) {
            case R.id.tv_regist_login:
            // The name text and the avatar share one route: login when signed out, profile
            // otherwise.
            case R.id.iv_per_round:
                if (!isLogin) {
                    TRouter.go("login");
                } else {
                    TRouter.go("profile");
                }
                break;
            case R.id.ll_per_vertify:
                if (!isLogin) {
                    TRouter.go("login");
                } else {
                    dataExtra.add("isProcess", false);
                    TRouter.go("identification", dataExtra.build());
                }
                break;
            // This case reads login state from SPUtils on each tap instead of from the isLogin
            // field. It passes the stored mobile number, with data set to 1.
            case R.id.ll_per_lock:
                if (SPUtils.isLogin(App.getInstance())) {
                    dataExtra.add("phone", SPUtils.getMobile(App.getInstance()));
                    dataExtra.add("data", 1);
                    TRouter.go("safe_check_pwd", dataExtra.build());
                } else {
                    TRouter.go("login");
                }
                break;
            case R.id.ll_per_message:
                if (!isLogin) {
                    TRouter.go("login");
                } else {
                    TRouter.go("message_center");
                }
                break;
            // About and settings open whether or not the user is logged in.
            case R.id.ll_per_apply:
                TRouter.go("about_applocation");
                break;
            case R.id.ll_per_setting:
                TRouter.go("personal_setting");
                break;
            default:
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that init registered on mContext, pairing this call with that
        // one registration.
        mContext.unregisterReceiver(networkChangedReceiver);
    }

    @Override
    public void onGetMessageSuccess(List<MessageBean> messages, int currentPage) {
        // A read value of 2 counts as unread. Once one is seen, hasUnread stays true, the isRead
        // preference is set to true and the dot shows. The visibility is updated on each pass, so
        // an empty list leaves it unchanged.
        boolean hasUnread = false;
        for (MessageBean message : messages) {
            int read = message.getRead();
            //未读为2,把2设置为true
            if (read == 2) {
                hasUnread = true;
                SPUtils.put(mContext, "isRead", hasUnread);
            }
                if (!hasUnread) {
                    iv_message_yes.setVisibility(View.GONE);
                } else {
                    iv_message_yes.setVisibility(View.VISIBLE);
                }

        }

    }

}
