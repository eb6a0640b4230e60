/*
 * Fetches the specialty list through EnrollRepository and passes its rows to the view's
 * onLoadListSuccess. The request is sent with an empty map, unlike the origin request, which
 * starts from getBaseMap. A failure is ignored, so the view keeps whatever list it already shows.
 */
package com.galrotro.yikao.enroll;

import android.content.Context;

import com.galrotro.yikao.BaseImlPresenter;
import com.galrotro.yikao.bean.SpecialtyBean;
import com.galrotro.yikao.data.EnrollDataSource;
import com.galrotro.yikao.data.EnrollRepository;

import java.util.HashMap;
import java.util.Map;

public class EnrollPresenter extends BaseImlPresenter implements EnrollContact.Presenter {
    public static final String TAG = "MessageDetailPresenter";
    public EnrollDataSource mDataSource;
    public EnrollContact.View mView;

    public EnrollPresenter(Context context, EnrollContact.View view) {
        mDataSource = new EnrollRepository(context);
        this.mView = view;
    }

    @Override
    public void specialtyList() {
        Map<String, Object> map = new HashMap<>();
        mDataSource.specialtyList(map, new EnrollDataSource.DataRequestListener<SpecialtyBean>() {
            @Override
            public void onComplete(SpecialtyBean entity) {
                mView.onLoadListSuccess(entity.getRows());
            }

            @Override
            public void onFail() {
            }
        });
    }
}
