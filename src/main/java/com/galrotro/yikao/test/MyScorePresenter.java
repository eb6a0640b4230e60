/*
 * Loads one order's score detail for the view given at construction. scoreRecordDetail adds the
 * order ID to the base request map, shows progress and asks a TestRepository for the detail. On
 * completion it hides progress and passes the whole entity to the view. On failure it only hides
 * progress and does nothing else.
 */
package com.galrotro.yikao.test;

import android.content.Context;

import com.galrotro.yikao.BaseImlPresenter;
import com.galrotro.yikao.bean.ScoreDetailBean;
import com.galrotro.yikao.data.TestDataSource;
import com.galrotro.yikao.data.TestRepository;

import java.util.Map;

/**
 * 功能: 我的成绩
 */


public class MyScorePresenter extends BaseImlPresenter implements MyScoreContact.Presenter {


    public static final String             TAG         = "MessageDetailPresenter";
    public              TestDataSource     mDataSource = null;
    public              MyScoreContact.View mView       = null;

    public MyScorePresenter(Context context, MyScoreContact.View view) {
        mDataSource = new TestRepository(context);
        mView = view;
    }

    @Override
    public void scoreRecordDetail(String orderId) {
        Map<String, Object> node = getBaseMap();
        // orderId is added on top of the base map's fields so that the request names a single
        // order.
        node.put("orderId",orderId);
        mView.showProgress();
        mDataSource.scoreRecordDetail(node,new TestDataSource.DataRequestListener<ScoreDetailBean>() {
            @Override
            public void onComplete(ScoreDetailBean entity) {
                mView.dismissProgress();
                mView.onLoadDataSuccess(entity);
            }

            @Override
            public void onFail() {
                mView.dismissProgress();
            }
        });
    }

}
