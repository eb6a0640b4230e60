/*
 * Presenter that sends a logout request built from the base map through the user data source and
 * calls onLoginOutSuccess when it completes.
 */
package com.galrotro.yikao.my;

import android.content.Context;

import com.galrotro.yikao.BaseImlPresenter;
import com.galrotro.yikao.data.SystemDataSource;
import com.galrotro.yikao.data.SystemRepository;
import com.galrotro.yikao.data.UserDataSource;
import com.galrotro.yikao.data.UserRepository;

import java.util.Map;

public class LoginOutPresenter extends BaseImlPresenter implements LoginOutContact.Presenter {

    public UserDataSource mDataSource;
    public LoginOutContact.View mView;
    public SystemDataSource systemDataSource;

    public LoginOutPresenter(Context context, LoginOutContact.View view) {
        mDataSource = new UserRepository(context);
        systemDataSource = new SystemRepository(context);
        mView = view;
    }

    @Override
    public void loginout() {
        Map<String, Object> node = getBaseMap();
        // No progress is shown before this request, yet onFail still calls dismissProgress; on
        // success the view alone decides what to do.
        mDataSource.loginOut(node, new UserDataSource.DataRequestListener() {
            @Override
            public void onComplete(Object entity) {
                mView.onLoginOutSuccess();
            }

            @Override
            public void onFail() {
                mView.dismissProgress();
            }
        });

    }
}
