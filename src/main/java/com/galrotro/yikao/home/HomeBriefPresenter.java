/*
 * Fetches one page of notices of a given type through MessageRepository and hands the rows to the
 * view along with the requested page number. A progress indicator is shown when the request starts
 * and is dismissed in both callbacks. On failure the view receives no list call, so whatever it
 * already shows stays.
 */
package com.galrotro.yikao.home;

import android.content.Context;

import com.galrotro.yikao.BaseImlPresenter;
import com.galrotro.yikao.bean.NoticeBean;
import com.galrotro.yikao.data.EnrollDataSource;
import com.galrotro.yikao.data.EnrollRepository;
import com.galrotro.yikao.data.MessageDataSource;
import com.galrotro.yikao.data.MessageRepository;

import java.util.Map;

public class HomeBriefPresenter extends BaseImlPresenter implements HomeBriefContact.Presenter {

    public static final String TAG = "MessageDetailPresenter";
    public HomeBriefContact.View mView;
    public MessageDataSource mDataSource;
    public EnrollDataSource mEnrollDataSource;

    public HomeBriefPresenter(Context context, HomeBriefContact.View view) {
        mDataSource = new MessageRepository(context);
        mEnrollDataSource = new EnrollRepository(context);
        mView = view;
    }

    @Override
    public void information(String type, final int currentPage) {
        // The base presenter builds the paging map from 3 and the page number, and the type is
        // added to that map.
        Map<String, Object> map = getOnlyPageSizeMap(3, currentPage);
        map.put("type", type);
        mView.showProgress();
        // currentPage is final so the callback can pass the same page number back to the view.
        mDataSource.information(map, new MessageDataSource.DataRequestListener<NoticeBean>() {
            @Override
            public void onComplete(NoticeBean data) {
                // Progress is dismissed before delivering data, matching the failure path, so
                // neither outcome leaves it showing.
                mView.dismissProgress();
                mView.onLoadBriefDataSuccess(data.getRows(), currentPage);
            }

            @Override
            public void onFail() {
                mView.dismissProgress();
            }
        });
    }
}
