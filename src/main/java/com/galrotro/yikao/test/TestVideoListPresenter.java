/*
 * Fetches the exam record list for a TestVideoListContact.View through a TestRepository built from
 * the given context, showing progress while the request runs.
 */
package com.galrotro.yikao.test;

import android.content.Context;

import com.galrotro.yikao.BaseImlPresenter;
import com.galrotro.yikao.bean.VideoListBean;
import com.galrotro.yikao.data.TestDataSource;
import com.galrotro.yikao.data.TestRepository;

import java.util.Map;

public class TestVideoListPresenter extends BaseImlPresenter implements TestVideoListContact.Presenter {

    public static final String TAG = "MessageDetailPresenter";

    public TestDataSource mDataSource;
    public TestVideoListContact.View mView;


    public TestVideoListPresenter(Context context, TestVideoListContact.View view) {
        mDataSource = new TestRepository(context);
        mView = view;
    }

    @Override
    public void examRecord() {
        // getBaseMap supplies the request parameters; nothing is added to them here.
        Map<String, Object> node = getBaseMap();
        // This progress indicator is dismissed in both onComplete and onFail, so either outcome
        // clears it. A failure passes nothing to the view.
        mView.showProgress();
        mDataSource.examRecord(node, new TestDataSource.DataRequestListener<VideoListBean>() {
            @Override
            public void onComplete(VideoListBean entity) {
                mView.dismissProgress();
                // The entity's rows become the list handed to the view.
                mView.onLoadDataSuccess(entity.getRows());
            }

            @Override
            public void onFail() {
                mView.dismissProgress();
            }
        });
    }
}
