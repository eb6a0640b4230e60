/*
 * Sends the exam list request and the exam limit report through TestRepository, showing progress
 * before each call and dismissing it on both success and failure. On success the view gets the
 * result with the type echoed from the request, and for the report the specialty id as well. On
 * failure only the progress is dismissed, and the view gets no callback.
 */
package com.galrotro.yikao.test;

import android.content.Context;

import com.galrotro.yikao.BaseImlPresenter;
import com.galrotro.yikao.bean.ExamListBean;
import com.galrotro.yikao.data.TestDataSource;
import com.galrotro.yikao.data.TestRepository;

import java.util.Map;

public class WantTestPresenter extends BaseImlPresenter implements WantTestContact.Presenter {
    public static final String TAG = "MessageDetailPresenter";

    public WantTestContact.View mView;
    public TestDataSource mDataSource;


    public WantTestPresenter(Context context, WantTestContact.View view) {
        mDataSource = new TestRepository(context);
        this.mView = view;
    }

    @Override
    public void examList(final int type) {
        // The request starts from the shared base map and adds the list type.
        Map<String, Object> node = getBaseMap();
        node.put("type", type);
        mView.showProgress();
        mDataSource.examList(node, new TestDataSource.DataRequestListener<ExamListBean>() {
            @Override
            public void onComplete(ExamListBean entity) {
                mView.dismissProgress();
                // The rows go to the view, and the info string is passed through as the tip text.
                mView.onLoadListSuccess(entity.getRows(), type, entity.getInfo());
            }

            @Override
            public void onFail() {
                mView.dismissProgress();
            }
        });

    }

    @Override
    public void examLimiteReport(final int type, final String specialtyId, String batch) {
        Map<String, Object> node = getBaseMap();
        node.put("type", type);
        node.put("batch", batch);
        node.put("specialtyId", specialtyId);
        mView.showProgress();
        // The response body is ignored; completion alone signals success to the view.
        mDataSource.examLimiteReport(node, new TestDataSource.DataRequestListener() {

            @Override
            public void onComplete(Object data) {
                mView.dismissProgress();
                mView.onReportSuccess(type, specialtyId);
            }

            @Override
            public void onFail() {
                mView.dismissProgress();
            }
        });
    }
}
