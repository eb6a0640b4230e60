/*
 * Drives the SMS enrollment requests. Sending and verifying a code go through UserRepository, and
 * loading user info goes through SystemRepository. Each request reports success to the view
 * through a matching callback, while a failure only dismisses progress, so the view gets no
 * failure callback. The activity chains the steps: onVerifySuccess calls userInfo.
 */
package com.galrotro.yikao.enroll;

import android.content.Context;

import com.galrotro.template.api.ApiResponse;
import com.galrotro.yikao.BaseImlPresenter;
import com.galrotro.yikao.bean.UserInfo;
import com.galrotro.yikao.data.SystemDataSource;
import com.galrotro.yikao.data.SystemRepository;
import com.galrotro.yikao.data.UserDataSource;
import com.galrotro.yikao.data.UserRepository;

import java.util.HashMap;
import java.util.Map;

public class EnrollSmsPresenter extends BaseImlPresenter implements EnrollSmsContact.Presenter {
    public static final String TAG = "MessageDetailPresenter";
    public UserDataSource mDataSource;
    public SystemDataSource systemDataSource;
    public EnrollSmsContact.View mView;

    public EnrollSmsPresenter(Context context, EnrollSmsContact.View view) {
        mDataSource = new UserRepository(context);
        systemDataSource = new SystemRepository(context);
        this.mView = view;
    }

    @Override
    public void sendValidateCode(String mobile, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        // type is sent as validateType; the activity passes 30 both on open and on resend.
        map.put("validateType", type);
        // Progress is shown before the request and dismissed in both the complete and the fail
        // callbacks.
        mView.showProgress();
        mDataSource.sendValidateCode(map, new UserDataSource.DataRequestListener<ApiResponse>() {
            @Override
            public void onComplete(ApiResponse entity) {
                mView.dismissProgress();
                mView.onGetVCodeSuccess();
            }

            @Override
            public void onFail() {
                mView.dismissProgress();
            }
        });
    }

    @Override
    public void verifyValidateCode(String mobile, String validateCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("validateCode", validateCode);
        mView.showProgress();
        mDataSource.verifyValidateCode(map, new UserDataSource.DataRequestListener<ApiResponse>() {
            @Override
            public void onComplete(ApiResponse entity) {
                mView.dismissProgress();
                mView.onVerifySuccess();
            }

            @Override
            public void onFail() {
                mView.dismissProgress();
            }
        });
    }

    @Override
    public void userInfo() {
        // Unlike the two SMS calls, this request starts from getBaseMap and does not call
        // showProgress, yet it still dismisses progress on either outcome.
        Map<String, Object> map = getBaseMap();
        systemDataSource.userInfo(map, new SystemDataSource.DataRequestListener<UserInfo>() {
            @Override
            public void onComplete(UserInfo userInfo) {
                mView.dismissProgress();
                mView.onGetUserInfo(userInfo);
            }

            @Override
            public void onFail() {
                mView.dismissProgress();
            }
        });
    }
}
