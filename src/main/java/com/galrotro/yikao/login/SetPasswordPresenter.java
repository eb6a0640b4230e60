/*
 * Presenter for the set-password screen that turns the entered values into request maps and sends
 * them through the user data source. Each call shows progress first; a failure dismisses it, and a
 * success hands control to the view's onPostSuccess.
 */
package com.galrotro.yikao.login;

import android.content.Context;

import com.galrotro.yikao.BaseImlPresenter;
import com.galrotro.yikao.data.SystemDataSource;
import com.galrotro.yikao.data.SystemRepository;
import com.galrotro.yikao.data.UserDataSource;
import com.galrotro.yikao.data.UserRepository;

import java.util.HashMap;
import java.util.Map;

public class SetPasswordPresenter extends BaseImlPresenter implements SetPasswordContact.Presenter {

    public static final String TAG="MessageDetailPresenter";
    public UserDataSource mDataSource;
    public SetPasswordContact.View mView;
    public SystemDataSource systemDataSource;

    public SetPasswordPresenter(Context context,SetPasswordContact.View view) {
        mDataSource=new UserRepository(context);
        systemDataSource=new SystemRepository(context);
        mView=view;
    }

    @Override
    public void register( String volidateCode,String password, String mobile) {
        // Request keys are volidateCode, password and account; the mobile number is sent under
        // account here but under mobile in modifyPassword.
        Map<String,Object> node=new HashMap<>();
        node.put("volidateCode",volidateCode);
        node.put("password",password);
        node.put("account",mobile);
        // On success, progress is not dismissed here; onPostSuccess in the activity closes the
        // screen instead.
        mView.showProgress();
        mDataSource.register(node, new UserDataSource.DataRequestListener() {
            @Override
            public void onComplete(Object entity) {
                mView.onPostSuccess();
            }

            @Override
            public void onFail() {
                mView.dismissProgress();
            }
        });
    }

    @Override
    public void modifyPassword(String password, String mobile,int passwordType) {
        Map<String,Object> node;
       // Only passwordType 10 starts from getTokenMap; any other type, such as the 20 sent by the
       // recovery screen, starts from an empty map.
       if(passwordType==10){
           node=getTokenMap();
       }else node=new HashMap<>();
        node.put("password",password);
        node.put("mobile",mobile);
        node.put("passwordType",passwordType);
        mView.showProgress();
        mDataSource.modifyPassword(node, new UserDataSource.DataRequestListener() {
            @Override
            public void onComplete(Object entity) {
                mView.onPostSuccess();
            }

            @Override
            public void onFail() {
                mView.dismissProgress();
            }
        });
    }
}
