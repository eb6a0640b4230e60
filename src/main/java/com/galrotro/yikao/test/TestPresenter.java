/*
 * Sends the test home requests through a SystemRepository and passes the results to the view.
 * userInfo and notice each show progress first and dismiss it on both success and failure, and
 * only success calls the view. getReadMessage shows no progress and ignores the outcome. Each
 * request starts from getBaseMap and then adds its own keys.
 */
package com.galrotro.yikao.test;

import android.content.Context;

import com.galrotro.yikao.BaseImlPresenter;
import com.galrotro.yikao.bean.MessageBean;
import com.galrotro.yikao.bean.ReNoticeBean;
import com.galrotro.yikao.bean.UserInfo;
import com.galrotro.yikao.data.SystemDataSource;
import com.galrotro.yikao.data.SystemRepository;

import java.util.List;
import java.util.Map;

public class TestPresenter extends BaseImlPresenter implements TestContact.Presenter {

    public static final String TAG = "MessageDetailPresenter";

    public SystemDataSource mDataSource;
    public TestContact.View mView;


    public TestPresenter(Context context, TestContact.View view) {
        // The repository is built from the context the fragment passes in, which is its activity.
        mDataSource = new SystemRepository(context);
        mView = view;

    }

    @Override
    public void userInfo() {
        Map<String, Object> par = getBaseMap();
        // Both callbacks dismiss the progress shown here, so every request ends with it hidden.
        mView.showProgress();
        mDataSource.userInfo(par, new SystemDataSource.DataRequestListener<UserInfo>() {
            @Override
            public void onComplete(UserInfo entity) {
                mView.dismissProgress();
                mView.onGetUserInfo(entity);
            }

            @Override
            public void onFail() {
                mView.dismissProgress();
            }
        });
    }

    @Override
    public void notice() {
        Map<String, Object> map = getBaseMap();
        mView.showProgress();
        mDataSource.notice(map, new SystemDataSource.DataRequestListener<ReNoticeBean>() {
            @Override
            public void onComplete(ReNoticeBean entity) {
                mView.dismissProgress();
                // Only the rows reach the view. The fragment catches a null rows list.
                mView.getNotice(entity.getRows());
            }

            @Override
            public void onFail() {
                mView.dismissProgress();
            }
        });
    }

    @Override
    public void getReadMessage(List<MessageBean> list) {
        Map<String, Object> par = getBaseMap();

        // The whole read-state list goes under "accept", and both callbacks are empty.
        par.put("accept", list);

        mDataSource.messageRead(par, new SystemDataSource.DataRequestListener() {
            @Override
            public void onComplete(Object entity) {

            }

            @Override
            public void onFail() {

            }
        });
    }


}
