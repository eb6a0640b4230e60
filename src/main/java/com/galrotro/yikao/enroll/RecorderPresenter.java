package com.galrotro.yikao.enroll;

import android.content.Context;

import com.galrotro.yikao.BaseImlPresenter;
import com.galrotro.yikao.bean.UploadImageBean;
import com.galrotro.yikao.bean.UserInfo;
import com.galrotro.yikao.data.SystemDataSource;
import com.galrotro.yikao.data.SystemRepository;
import com.galrotro.yikao.data.TestDataSource;
import com.galrotro.yikao.data.TestRepository;

import java.util.Map;

/**
 * Carries out the server calls that follow a passing face match. It uploads the photo, reports the
 * resulting image path and fetches user info, answering each through the view callbacks. The
 * activity chains these calls: upload success leads to report, and report success leads to user
 * info. Each call starts from the base parameter map and shows or hides the view's progress
 * indicator around the request.
 */
public class RecorderPresenter extends BaseImlPresenter implements RecorderContact.Presenter {
    public final static String TAG = "MessageDetailPresenter";
    public RecorderContact.View mView;
    public TestDataSource mDataSource;
    public SystemDataSource systemDataSource;

    public RecorderPresenter(Context context, RecorderContact.View view) {
        mDataSource = new TestRepository(context);
        systemDataSource = new SystemRepository(context);
        mView = view;

    }

    @Override
    public void report(String livingBodyView) {
        // statu is always sent as 1, with the uploaded image path as livingBodyView.
        Map<String, Object> node = getBaseMap();
        node.put("statu", 1);
        node.put("livingBodyView", livingBodyView);
        mView.showProgress();
        mDataSource.report(node, new TestDataSource.DataRequestListener() {
            @Override
            public void onComplete(Object entity) {
                mView.dismissProgress();
                mView.reportSuccess();
            }

            @Override
            public void onFail() {
                // A failed report only hides the progress, so the chain stops here without a
                // callback.
                mView.dismissProgress();
            }
        });
    }

    @Override
    public void userInfo() {
        Map<String, Object> node = getBaseMap();
        // No progress is shown here, but it is dismissed on both outcomes, and a failure ends the
        // chain without notifying the view.
        systemDataSource.userInfo(node, new SystemDataSource.DataRequestListener<UserInfo>() {
            @Override
            public void onComplete(UserInfo info) {
                mView.dismissProgress();
                mView.onGetUserInfo(info);
            }

            @Override
            public void onFail() {
                mView.dismissProgress();
            }
        });
    }

    @Override
    public void uploadImg(String base64, String suffix) {
        Map<String, Object> node = getBaseMap();
        // The userId entry is removed from the base map for uploads, leaving the other base
        // parameters plus the image data and suffix.
        node.remove("userId");
        node.put("base64",base64);
        node.put("suffix",suffix);
        mView.showProgress();
        systemDataSource.uploadImg(node, new SystemDataSource.DataRequestListener<UploadImageBean>() {
            @Override
            public void onComplete(UploadImageBean entity) {
                mView.dismissProgress();
                mView.onUploadSuccess(entity);
            }

            @Override
            public void onFail() {
                mView.dismissProgress();
                mView.onUploadFailure();
            }
        });
    }
}
