/*
 * Requests the origin rows for one specialty and batch from EnrollRepository and hands them to the
 * view. The request map starts from getBaseMap and gets specialtyId and batch added. On completion
 * the callback passes entity.getRows() to onLoadListSuccess. A failure leaves the view unchanged.
 */
package com.galrotro.yikao.enroll;

import android.content.Context;

import com.galrotro.yikao.BaseImlPresenter;
import com.galrotro.yikao.bean.EnrollOriginBean;
import com.galrotro.yikao.data.EnrollDataSource;
import com.galrotro.yikao.data.EnrollRepository;

import java.util.Map;

public class EnrollOriginPresenter extends BaseImlPresenter implements EnrollOriginContact.Presenter {
    public static final String TAG = "MessageDetailPresenter";
    public EnrollDataSource mDataSource;
    public EnrollOriginContact.View mView;

    public EnrollOriginPresenter(Context context, EnrollOriginContact.View view) {
        mDataSource = new EnrollRepository(context);
        this.mView = view;
    }

    @Override
    public void origin(String specialty,String batch) {
        // Starting from getBaseMap keeps whatever shared parameters the base presenter supplies
        // alongside the two filters.
        Map<String, Object> map =  getBaseMap();
        map.put("specialtyId",specialty);
        map.put("batch",batch);
        mDataSource.origin(map, new EnrollDataSource.DataRequestListener<EnrollOriginBean>() {
            @Override
            public void onComplete(EnrollOriginBean entity) {
                mView.onLoadListSuccess(entity.getRows());
            }

            @Override
            public void onFail() {
            }
        });
    }
}
