/*
 * Requests exam video detail for the view. examRecordDetail adds examId to the base request map,
 * shows progress and calls the repository. On completion it dismisses progress and hands the
 * entity to onLoadDataSuccess. On failure it only dismisses progress, so the view keeps its
 * current content.
 */
package com.galrotro.yikao.test;

import android.content.Context;

import com.galrotro.yikao.BaseImlPresenter;
import com.galrotro.yikao.bean.VideoDetailBean;
import com.galrotro.yikao.data.TestDataSource;
import com.galrotro.yikao.data.TestRepository;

import java.util.Map;

public class VideoPlayPresenter extends BaseImlPresenter implements VideoPlayContact.Presenter {
    public static final String TAG = "MessageDetailPresenter";

    public TestDataSource mDataSource;

    public VideoPlayContact.View mView;

    /**
     * The repository is built from the given context, and the view is kept for the request
     * callbacks.
     */
    public VideoPlayPresenter(Context context, VideoPlayContact.View view) {
        mDataSource = new TestRepository(context);
        mView = view;
    }



    @Override
    public void examRecordDetail(String id) {
        Map<String, Object> node = getBaseMap();
        node.put("examId",id);
        mView.showProgress();
        mDataSource.examRecordDetail(node, new TestDataSource.DataRequestListener<VideoDetailBean>() {
            @Override
            public void onComplete(VideoDetailBean entity) {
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
