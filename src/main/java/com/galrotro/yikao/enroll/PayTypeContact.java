/*
 * Pairs the payment screen's callbacks with the presenter requests that trigger them: getOrder
 * leads to onGetOrderSuccess, getCCBConfig to onGetConfigSuccess, and getWXPay to
 * onWeChatPaySuccess.
 */
package com.galrotro.yikao.enroll;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;
import com.galrotro.yikao.bean.CCBConfig;
import com.galrotro.yikao.bean.OrderInfo;
import com.galrotro.yikao.bean.WXPayBean;

public class PayTypeContact {

    public  interface View extends BaseView {
        void onWeChatPaySuccess(WXPayBean entity);
        void onGetOrderSuccess(OrderInfo info);
        void showProgress();
        void dismissProgress();

        void onGetConfigSuccess(CCBConfig ccbConfig);
    }

    interface Presenter extends BasePresenter {
        void getWXPay(String orderId,int totalFee, String body, String billCreateIp);
        void getOrder(String orderId);
        void getCCBConfig();
    }

}
