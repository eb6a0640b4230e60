/*
 * Runs the payment screen's three server requests through a SystemRepository and reports the
 * results back to the view. Each request starts from getBaseMap with userId removed, adds its own
 * parameters, and gives the data source a listener whose onComplete forwards the entity to the
 * matching view callback. getOrder and getCCBConfig show progress before the call and dismiss it
 * on completion or failure, so the view sees one show and one dismiss per request.
 */
package com.galrotro.yikao.enroll;

import android.content.Context;
import android.util.Log;

import com.galrotro.yikao.BaseImlPresenter;
import com.galrotro.yikao.bean.CCBConfig;
import com.galrotro.yikao.bean.OrderInfo;
import com.galrotro.yikao.bean.WXPayBean;
import com.galrotro.yikao.data.SystemDataSource;
import com.galrotro.yikao.data.SystemRepository;
import com.google.gson.Gson;

import java.util.Map;

public class PayTypePresenter extends BaseImlPresenter implements PayTypeContact.Presenter {

  public static final String TAG = "MessageDetailPresenter";

  public SystemDataSource mDataSource;
  public PayTypeContact.View mView;

  public PayTypePresenter(Context context, PayTypeContact.View mView) {
    this.mDataSource = new SystemRepository(context);
    this.mView = mView;
  }


  @Override
  public void getWXPay(String orderId,int totalFee, String body, String billCreateIp) {
    // totalFee is passed in the same units as the order amount, which the activity divides by
    // 100.0 only for display; billCreateIp is whatever the caller gives, and the activity sends it
    // empty.
    Map<String, Object> map = getBaseMap();
    map.remove("userId");
    map.put("orderId",orderId);
    map.put("totalFee",totalFee);
    map.put("body",body);
    map.put("billCreateIp",billCreateIp);

    mDataSource.getWXPay(map, new SystemDataSource.DataRequestListener<WXPayBean>() {
      @Override
      public void onComplete(WXPayBean entity) {
        Log.e(TAG, "onComplete: " + new Gson().toJson(entity));
        mView.onWeChatPaySuccess(entity);
      }

      @Override
      public void onFail() {

      }
    });
  }

  @Override
  public void getOrder(String orderId) {
    Map<String, Object> map = getBaseMap();
    map.remove("userId");
    map.put("orderId",orderId);
    // Shown before the request, so both the success branch and the failure branch must dismiss it.
    mView.showProgress();
    mDataSource.getOrder(map, new SystemDataSource.DataRequestListener<OrderInfo>() {
      @Override
      public void onComplete(OrderInfo entity) {
        mView.dismissProgress();
        mView.onGetOrderSuccess(entity);
      }

      @Override
      public void onFail() {
        mView.dismissProgress();
      }
    });
  }

  @Override
  public void getCCBConfig() {
    Map<String, Object> map = getBaseMap();
    map.remove("userId");
    mView.showProgress();
    mDataSource.getCCBConfig(map, new SystemDataSource.DataRequestListener<CCBConfig>() {
      @Override
      public void onComplete(CCBConfig entity) {
        mView.dismissProgress();
        mView.onGetConfigSuccess(entity);
      }

      @Override
      public void onFail() {
        mView.dismissProgress();
      }
    });
  }
}
