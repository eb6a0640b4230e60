/*
 * Loads instrument sub-types. getIntrusmentTypes sends the dictionary key as "dictMapCd" plus an
 * "upCode" to searchDict, and its request differs from IntrusmnentsPresenter's only by that extra
 * key. Progress shows before the call and is dismissed on both success and failure. Only success
 * passes rows on, through onGetIntrusmentsTypeSuccess; on failure the view's list stays as it was.
 */
package com.galrotro.yikao.enroll.my_instrument;

import android.content.Context;

import com.galrotro.yikao.BaseImlPresenter;
import com.galrotro.yikao.bean.IntrusmentsBean;
import com.galrotro.yikao.data.SystemDataSource;
import com.galrotro.yikao.data.SystemRepository;
import com.galrotro.yikao.data.UserDataSource;
import com.galrotro.yikao.data.UserRepository;

import java.util.HashMap;
import java.util.Map;

public class IntrusmnentsTypePresenter extends BaseImlPresenter implements IntusmentsTypeContact.Presenter {

    public UserDataSource mDataSource;
    public SystemDataSource systemDataSource;
    public IntusmentsTypeContact.View mView;

    public IntrusmnentsTypePresenter(Context context, IntusmentsTypeContact.View view)
    {
        mDataSource = new UserRepository(context);
        systemDataSource = new SystemRepository(context);
        mView = view;
    }

    @Override
    public void getIntrusmentTypes(String instrument, String upCode) {

        Map<String, Object> data = new HashMap<>();
        data.put("dictMapCd", instrument);
        // A null upCode still goes into the map, as a key with a null value.
        data.put("upCode", upCode);

        mView.showProgress();
        systemDataSource.searchDict(data, new SystemDataSource.DataRequestListener<IntrusmentsBean>() {

            @Override
            public void onComplete(IntrusmentsBean entity) {
                mView.dismissProgress();
                mView.onGetIntrusmentsTypeSuccess(entity.getRows());
            }

            @Override
            public void onFail() {
                mView.dismissProgress();
            }
        });
    }
}
