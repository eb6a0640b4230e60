/*
 * Loads the exam report list for the view given at construction. scoreRecord starts from the base
 * request map, shows progress and requests score records from a TestRepository. On completion it
 * hides progress and passes the entity's rows to the view. On failure it only hides progress and
 * leaves the view's current list and empty state untouched.
 */
package com.galrotro.yikao.test;

import android.content.Context;

import com.galrotro.yikao.BaseImlPresenter;
import com.galrotro.yikao.bean.ScoreRecordBean;
import com.galrotro.yikao.data.TestDataSource;
import com.galrotro.yikao.data.TestRepository;

import java.util.Map;

/**
 * 功能: 考试报告
 */


public class MyReportPresenter extends BaseImlPresenter implements MyReportContact.Presenter {


    public static final String             TAG         = "MessageDetailPresenter";
    public              TestDataSource     mDataSource = null;
    public              MyReportContact.View mView       = null;

    public MyReportPresenter(Context context, MyReportContact.View view) {
        mDataSource = new TestRepository(context);
        mView = view;
    }

    @Override
    public void scoreRecord() {
        Map<String, Object> node = getBaseMap();
        mView.showProgress();
        mDataSource.scoreRecord(node,new TestDataSource.DataRequestListener<ScoreRecordBean>() {
            @Override
            public void onComplete(ScoreRecordBean entity) {
                mView.dismissProgress();
                // A null rows list is passed through, and the view treats it like an empty one.
                mView.onLoadDataSuccess(entity.getRows());
            }

            @Override
            public void onFail() {
                mView.dismissProgress();
            }
        });
    }

}
