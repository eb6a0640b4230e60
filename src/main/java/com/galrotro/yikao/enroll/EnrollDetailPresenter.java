/*
 * Loads a specialty's enrollment detail for the view. specialtyDetail builds the request
 * parameters and hands them to an EnrollRepository made from the constructor's context. It passes
 * the returned bean to the view's onLoadDataSuccess.
 */
package com.galrotro.yikao.enroll;

import android.content.Context;

import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.App;
import com.galrotro.yikao.BaseImlPresenter;
import com.galrotro.yikao.bean.SpecialtyDetailBean;
import com.galrotro.yikao.data.EnrollDataSource;
import com.galrotro.yikao.data.EnrollRepository;

import java.util.HashMap;
import java.util.Map;

public class EnrollDetailPresenter extends BaseImlPresenter implements EnrollDetailContact.Presenter {
    public static final String TAG = "MessageDetailPresenter";
    public EnrollDataSource mDataSource;
    public EnrollDetailContact.View mView;

    public EnrollDetailPresenter(Context context, EnrollDetailContact.View view) {
        mDataSource = new EnrollRepository(context);
        mView = view;
    }

    @Override
    public void specialtyDetail(String specialtyId, String batch) {
        Map<String, Object> baseMap;
        // A logged-in user's request starts from getBaseMap; a guest's map holds only the two keys
        // put below.
        if(SPUtils.isLogin(App.getInstance())){
            baseMap = getBaseMap();
        }else{
            baseMap=new HashMap<>();
        }
        // These keys are put after the base map is built, so they replace any entries of the same
        // name.
        baseMap.put("specialtyId",specialtyId);
        baseMap.put("batch",batch);
        mDataSource.specialtyDetail(baseMap, new EnrollDataSource.DataRequestListener< SpecialtyDetailBean >() {
            @Override
            public void onComplete(SpecialtyDetailBean  bean) {
                mView.onLoadDataSuccess(bean);
            }
            @Override
            public void onFail() {
            }
        });
    }

}
