/*
 * Lets the user pay for an enrolment order by WeChat or through the CCB payment SDK, then sends
 * them to a success or failure web page. initView starts two presenter requests, one for the order
 * and one for the CCB merchant config, whose callbacks fill info and busInfo; the pay button acts
 * only once both are set. A WeChat payment asks the presenter for prepay data and passes it to
 * WXpay, and its outcome comes back through the OkBus PAY_RESULT event to payResult. A CCB payment
 * runs on a worker thread and reports back through receivedMessage or the cancel broadcast handled
 * by SdkMsgBroadcastReceiver. Each of these result paths makes the pay button clickable again.
 */
package com.galrotro.yikao.enroll;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.annotation.apt.Extra;
import com.app.annotation.javassist.Bus;
import com.lanlaza.TRouter;
import com.base.event.Event;
import com.base.event.OkBus;
import com.ccb.ccbnetpay.CcbNetPay;
import com.ccb.ccbnetpay.dialog.CCBProgressDialog;
import com.ccb.ccbnetpay.util.SyncMessageReminder;
import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.EventTags;
import com.galrotro.yikao.App;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.BusInfoEntity;
import com.galrotro.yikao.bean.CCBConfig;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.bean.OrderInfo;
import com.galrotro.yikao.bean.RegisterExamPostBean;
import com.galrotro.yikao.bean.UserInfo;
import com.galrotro.yikao.bean.WXPayBean;
import com.galrotro.yikao.pay.wxpay.WXpay;
import com.galrotro.yikao.ui.activity.BaseActivity;
import com.galrotro.yikao.url.util.UrlTest;
import com.google.gson.Gson;

import java.util.HashMap;

public class PayTypeActivity extends BaseActivity implements PayTypeContact.View, SyncMessageReminder.OnSyncMessageReceivedListener, Event {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.ll_wechat)
    LinearLayout llWechat;
    @Bind(R.id.ll_ali)
    LinearLayout llAli;
    @Bind(R.id.tv_post)
    TextView tvPost;
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.iv2)
    ImageView iv2;
    @Bind(R.id.tv_major)
    TextView tvMajor;
    @Bind(R.id.tv_price)
    TextView tvPrice;

    private PayTypePresenter mPresenter;
    public RegisterExamPostBean bean;
    //支付方式  1-微信支付   2-建行支付
    private int payMethod = 1;

    /**
     * Filled from the launching intent's id extra and sent to getOrder as a string.
     */
    @Extra("id")
    public int orderId;
    /**
     * Set by onGetOrderSuccess and onGetConfigSuccess respectively, and null before that.
     */
    private OrderInfo info;
    private BusInfoEntity busInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_type;
    }

    /**
     * 同步消息监听
     */
    private SyncMessageReminder.OnSyncMessageReceivedListener listener = null;
    /**
     * 针对支付广播监听
     */
    private SdkMsgBroadcastReceiver receiver = null;
    private IntentFilter filter = null;

    @Override
    public void initView() {
        // The activity itself is the listener handed to CcbNetPay and SyncMessageReminder, so
        // their messages reach receivedMessage.
        listener = this;


        bean = (RegisterExamPostBean) SPUtils.getBean(App.getInstance(), "enroll_bean");
        mPresenter = new PayTypePresenter(this, this);
        // The order and the CCB config load in parallel. The pay button does nothing until both
        // have arrived and set info and busInfo.
        mPresenter.getOrder(String.valueOf(orderId));
        mPresenter.getCCBConfig();
        // Created here so it already exists when onWeChatPaySuccess arrives, which can only follow
        // a pay tap.
        wXpay = new WXpay(this);

        /** 交易广播过滤条件filter */
        filter = new IntentFilter();
        // Only this action is matched, and the receiver treats any such broadcast as a cancelled
        // or failed payment.
        filter.addAction("sdk_cancel_finish_action");

        receiver = new SdkMsgBroadcastReceiver();
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering for PAY_RESULT lets payResult receive the WeChat result. It is paired with
        // unRegister in onDestroy.
        OkBus.getInstance().register(EventTags.PAY_RESULT, this, -1);
    }

    @OnClick({R.id.back, R.id.ll_wechat, R.id.ll_ali, R.id.tv_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The header back button opens the failure page without finishing the activity,
                // the same as the system back key.
                DataExtra dataExtra = new DataExtra(new HashMap<String, Object>());
                payFailure(dataExtra);
                break;
            case R.id.ll_wechat:
                // Selecting a method only records it and swaps the two icons so the chosen row
                // shows icon_type_choose; no payment starts until tv_post is tapped.
                payMethod = 1;
                iv1.setImageResource(R.drawable.icon_type_choose);
                iv2.setImageResource(R.drawable.button_bg_choose);
                break;
            case R.id.ll_ali:
                payMethod = 2;
                iv2.setImageResource(R.drawable.icon_type_choose);
                iv1.setImageResource(R.drawable.button_bg_choose);
                break;
            case R.id.tv_post:
                // Until onGetConfigSuccess and onGetOrderSuccess have run, taps are ignored and the
                // button stays clickable.
                if (busInfo == null || info == null)
                    return;
                // Disabling the button blocks a second payment while one is in flight; the result
                // handlers re-enable it.
                tvPost.setClickable(false);
                // Without saved user info the mobile part of the description is empty; for
                // example, specialty name Art and order 42 give Art42.
                UserInfo user_info = (UserInfo) SPUtils.getBean(mContext, "user_info");
                String mobile;
                if (user_info != null) {
                    mobile = user_info.getMobile();
                } else {
                    mobile = "";
                }
                if (payMethod == 1) {//微信支付
                    // The amount goes to the presenter unconverted, while the CCB branch divides
                    // it by 100.0 first.
                    mPresenter.getWXPay(String.valueOf(info.getOrderId()), info.getOrderAmount(),
                            mobile + info.getSpecialtyName() + info.getOrderId(), "");
                } else {//建行支付
                    // The dialog is shown here on the UI thread, then handed to CcbNetPay inside
                    // the worker.
                    final CCBProgressDialog dialog = new CCBProgressDialog(PayTypeActivity.this, PayTypeActivity.this);
                    if (!dialog.isShowing()) {
                        dialog.showDialog();
                    }
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            //获取商户传递的参数串
                            UrlTest urlTest = new UrlTest();
                            // Builds the merchant parameter string from busInfo and the amount in
                            // display units; for example, an order amount of 12345 becomes
                            // "123.45".
                            String params = urlTest.make(busInfo, String.valueOf(info.getOrderAmount() / 100.0));
                            Log.i("---获得商户参数串---", params);
                            if (params == null || "".equals(params)) {
                                // An empty or null string is posted to the UI thread as code 2 for
                                // listener, which leads to the failure page.
                                PayTypeActivity.this.runOnUiThread(new SyncMessageReminder(2, "", listener));
                                return;
                            }
                            /** 实例化请求类，启动请求 */
                            CcbNetPay ccb = new CcbNetPay(PayTypeActivity.this, listener, dialog);
                            // Runs on the worker thread, so building the parameter string and
                            // starting the SDK both happen off the UI thread.
                            ccb.doStartAppOrH5(params);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
                break;
        }
    }

    private WXpay wXpay;

    @Override
    public void onWeChatPaySuccess(WXPayBean bean) {
        Log.e(TAG, "onWeChatPaySuccess: " + new Gson().toJson(bean));
        // Passes the server's prepay data to the WeChat wrapper; the result arrives later as a
        // PAY_RESULT event.
        wXpay.pay(bean);
    }

    @Override
    public void onGetOrderSuccess(OrderInfo info) {
        this.info = info;
        tvMajor.setText(info.getSpecialtyName());
        // The amount is divided by 100.0 for display; for example, 12345 shows as 123.45元 and the
        // button reads 报名缴费¥123.45.
        tvPrice.setText(info.getOrderAmount() / 100.0 + "元");
        tvPost.setText("报名缴费¥" + info.getOrderAmount() / 100.0);
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void onGetConfigSuccess(CCBConfig ccbConfig) {
        //获取商户参数串
        busInfo = new BusInfoEntity();
        busInfo.setMerchantId(ccbConfig.getMerchantId());
        busInfo.setPosId(ccbConfig.getPosId());
        busInfo.setBankId(String.valueOf(ccbConfig.getBranchId()));
        String pub = ccbConfig.getPub();
        // Keeps only the last 30 characters of the key string; a pub shorter than 30 characters
        // makes substring throw.
        busInfo.setPubNo(pub.substring(pub.length() - 30, pub.length()));
        busInfo.setInstallNum("");
        Log.i("---商户参数---", busInfo.getMerchantId() + "--" + busInfo.getPosId() + "--" + busInfo.getBankId() + "--" + busInfo.getPubNo() + "--" + busInfo.getInstallNum());
    }

    @Bus(EventTags.PAY_RESULT)
    public void payResult(int status) {
        DataExtra dataExtra = new DataExtra(new HashMap<String, Object>());
        switch (status) {
            // Success opens the signUpSuccess web page and finishes this activity. Cancel and
            // failure open the error page and leave it open. Any other status only re-enables the
            // button.
            case 0:
                //支付成功
                dataExtra.add("url", "signUpSuccess.html");
                dataExtra.add("data", new HashMap<>());
                TRouter.go("web", dataExtra.build()
                );
                finish();
                break;
            case -2://用户取消
            case -1://失败
                payFailure(dataExtra);
                break;
        }
        tvPost.setClickable(true);
    }

    private void payFailure(DataExtra dataExtra) {
        // Each caller passes a fresh DataExtra, so the url and data keys are added to an empty
        // map.
        dataExtra.add("url", "signUpError.html");
        dataExtra.add("data", new HashMap<>());
        TRouter.go("web", dataExtra.build()
        );
    }

    @Override
    public void onBackPressed() {
        DataExtra dataExtra = new DataExtra(new HashMap<String, Object>());
        payFailure(dataExtra);
    }


    /**
     * 同步信息回调
     */
    @Override
    public void receivedMessage(int messageCode, String message) {
        switch (messageCode) {
            case 1:
                Log.i("---相关异常---", message);
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                String content = "商户url参数串为空";
                Log.i("---" + content + "---", "---" + content + "---");
                Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
                break;
        }
        // Both known codes, and any other code, end on the failure page.
        DataExtra dataExtra = new DataExtra(new HashMap<String, Object>());
        payFailure(dataExtra);
        /** 允许点击  */
        tvPost.setClickable(true);
    }


    /**
     * 接收支付SDK返回的广播通知
     */
    private class SdkMsgBroadcastReceiver extends BroadcastReceiver {
        public SdkMsgBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Any non-null intent leads to the failure page; the button is re-enabled even for
                // a null intent.
                intent.getStringExtra("sdkremind");
                DataExtra dataExtra = new DataExtra(new HashMap<String, Object>());
                payFailure(dataExtra);
            }

            /** 允许点击  */
            tvPost.setClickable(true);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the receiver registration from initView and the bus registration from onCreate.
        unregisterReceiver(receiver);
        OkBus.getInstance().unRegister(EventTags.PAY_RESULT);
    }

    @Override
    public void call(Message message) {
        switch (message.what) {
            case EventTags.PAY_RESULT:
                // The status is expected as an Integer in obj and is unboxed before payResult.
                payResult((Integer) message.obj);
                break;
            default:
                break;
        }
    }
}
