/*
 * Loads exam content and submits recorded exams through a TestRepository and reports each result
 * to the view. Each call shows the dialog before the request and hides it in both callbacks, then
 * calls the success method or onLoadDataFailure. Because both requests share that failure method,
 * the view cannot tell which request failed. Each request map starts from getBaseMap and then adds
 * the call's own keys.
 */
package com.galrotro.yikao.test;

import android.content.Context;
import android.util.Log;

import com.galrotro.yikao.BaseImlPresenter;
import com.galrotro.yikao.bean.ExamContentBean;
import com.galrotro.yikao.data.SystemDataSource;
import com.galrotro.yikao.data.SystemRepository;
import com.galrotro.yikao.data.TestDataSource;
import com.galrotro.yikao.data.TestRepository;
import com.google.gson.Gson;

import java.util.Map;

public class TestRecordPresenter extends BaseImlPresenter implements TestRecordContact.Presenter {

    public static final String TAG = "MessageDetailPresenter";

    public TestDataSource mDataSource;
    public SystemDataSource systemDataSource;
    public TestRecordContact.View mView;


    public TestRecordPresenter(Context context, TestRecordContact.View view) {
        mDataSource = new TestRepository(context);
        systemDataSource = new SystemRepository(context);
        mView = view;

    }

    @Override
    public void examContent(String courseId, int type, String courseName, String batch) {
        // Only courseId, type and batch are sent with the base map.
        Map<String, Object> map = getBaseMap();
        map.put("courseId", courseId);
        map.put("type", type);
        map.put("batch", batch);
        mView.showDialog();
        mDataSource.examContent(map, new TestDataSource.DataRequestListener<ExamContentBean>() {
            @Override
            public void onComplete(ExamContentBean entity) {
                mView.hideDialog();
                mView.onLoadDataSuccess(entity);
            }

            @Override
            public void onFail() {
                mView.hideDialog();
                mView.onLoadDataFailure();
            }
        });
    }

    @Override
    public void examAdd(String fileName, String specialtyId, String courseId, String firstImage, int duration, int topicId, String batch) {
        // The keys added here are fileName, specialtyId, courseId, firstImage, duration and batch,
        // with topicId added only when chosen.
        Map<String, Object> map = getBaseMap();
        map.put("fileName", fileName);
        map.put("specialtyId", specialtyId);
        map.put("courseId", courseId);
        map.put("firstImage", firstImage);
        map.put("duration", duration);
        map.put("batch", batch);
        // topicId 0 means no topic was chosen
        if (topicId != 0) {
            // For example, topicId 0 leaves the key out, and topicId 7 adds "topicId": 7.
            map.put("topicId", topicId);
        }

        mView.showDialog();

        // Logs the full request map as JSON at error level before sending it.
        Log.e(TAG, "examAdd: " + new Gson().toJson(map));

        mDataSource.examAdd(map, new TestDataSource.DataRequestListener() {
            @Override
            public void onComplete(Object entity) {
                // The response entity is ignored, and success only closes the dialog and notifies
                // the view.
                mView.hideDialog();
                mView.onAddExamSuccess();
            }

            @Override
            public void onFail() {
                mView.hideDialog();
                mView.onLoadDataFailure();
            }
        });
    }


}
