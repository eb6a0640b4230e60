/*
 * Fetches the user's info through a SystemRepository built from the given context and reports it
 * to the view, with the view's progress indicator shown while the request runs.
 */
package com.galrotro.yikao.enroll;

import android.content.Context;

import com.galrotro.yikao.BaseImlPresenter;
import com.galrotro.yikao.bean.UserInfo;
import com.galrotro.yikao.data.SystemDataSource;
import com.galrotro.yikao.data.SystemRepository;

import java.util.Map;

public class IdentificationPresenter extends BaseImlPresenter implements IdentificationContact.Presenter{
    public static final String TAG = "MessageDetailPresenter";

    public SystemDataSource systemDataSource;
    public IdentificationContact.View mView;

    public IdentificationPresenter(Context context ,IdentificationContact.View view){
        systemDataSource = new SystemRepository(context);
        mView = view;
    }

    @Override
    public void userInfo() {
        // The base parameters get flag set to 1 before the call. dismissProgress follows
        // showProgress on both success and failure, but only success passes the entity to
        // onGetUserInfo.
        Map<String,Object> map = getBaseMap();
        map.put("flag", 1);
        mView.showProgress();
        systemDataSource.userInfo(map, new SystemDataSource.DataRequestListener<UserInfo>() {
            @Override
            public void onComplete(UserInfo entity) {
                mView.dismissProgress();
                mView.onGetUserInfo(entity);
            }

            @Override
            public void onFail() {
                mView.dismissProgress();
            }
        });
    }
}
