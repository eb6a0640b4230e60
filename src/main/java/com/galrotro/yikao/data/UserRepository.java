/*
 * Sends account requests through BaseRepository.post. Each method sets url to its user/ path and
 * posts at once, and forward turns the outcome into onComplete or onFail on the main thread. Seven
 * of the nine calls parse into a bare ApiResponse; only login and loginOut name a richer bean.
 */
package com.galrotro.yikao.data;

import android.content.Context;

import com.galrotro.template.api.ApiResponse;
import com.galrotro.template.api.RequestListener;
import com.galrotro.yikao.bean.LoginBean;
import com.galrotro.yikao.bean.LoginOutBean;

import java.util.Map;

/**
 * Account requests: each method posts to its own path, user/<method>/, and hands the parsed reply on.
 */
public class UserRepository extends BaseRepository implements UserDataSource {

    public UserRepository(Context context) {
        super(context);
    }

    @Override
    public void getReadMessage(Map<String, Object> map, DataRequestListener listener) {
        setUrl("user/getReadMessage/");
        // Because the reply type is a bare ApiResponse, Gson drops any reply keys that ApiResponse
        // has no field for, and onComplete carries only what ApiResponse holds.
        post(map, ApiResponse.class, forward(listener));
    }

    @Override
    public void uploadUserInfo(Map<String, Object> map, DataRequestListener listener) {
        setUrl("user/uploadUserInfo/");
        post(map, ApiResponse.class, forward(listener));
    }

    @Override
    public void sendValidateCode(Map<String, Object> map, DataRequestListener listener) {
        setUrl("user/sendValidateCode/");
        post(map, ApiResponse.class, forward(listener));
    }

    @Override
    public void verifyValidateCode(Map<String, Object> map, DataRequestListener listener) {
        setUrl("user/verifyValidateCode/");
        post(map, ApiResponse.class, forward(listener));
    }

    @Override
    public void modifyPassword(Map<String, Object> map, DataRequestListener listener) {
        setUrl("user/modifyPassword/");
        post(map, ApiResponse.class, forward(listener));
    }

    @Override
    public void login(Map<String, Object> map, DataRequestListener listener) {
        setUrl("user/login/");
        // On status 0, the caller receives a LoginBean with userId and accessToken. Any other
        // status shows the reply's msg as a toast before onFail is called.
        post(map, LoginBean.class, forward(listener));
    }

    @Override
    public void register(Map<String, Object> map, DataRequestListener listener) {
        setUrl("user/register/");
        post(map, ApiResponse.class, forward(listener));
    }

    @Override
    public void loginOut(Map<String, Object> map, DataRequestListener listener) {
        setUrl("user/loginOut/");
        post(map, LoginOutBean.class, forward(listener));
    }

    @Override
    public void addHeightExamnum(Map<String, Object> map, DataRequestListener listener) {
        setUrl("user/addHeightExamnum/");
        post(map, ApiResponse.class, forward(listener));
    }

    /**
     * Forwards success with the parsed bean. Every failure, whether a non-zero status, a network
     * error or a parse error, becomes onFail with no argument.
     */
    private RequestListener forward(final DataRequestListener listener) {
        return new RequestListener() {
            @Override
            public void onComplete(Object result) {
                listener.onComplete(result);
            }

            @Override
            public void onFailure(ApiResponse result) {
                listener.onFail();
            }
        };
    }
}
