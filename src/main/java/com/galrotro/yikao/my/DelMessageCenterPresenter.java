/*
 * Presenter that asks the system data source to remove messages, sending only the base request
 * map. It shows progress first, dismisses it on both outcomes, and tells the view only on success.
 */
package com.galrotro.yikao.my;

import android.content.Context;

import com.galrotro.yikao.BaseImlPresenter;
import com.galrotro.yikao.data.SystemDataSource;
import com.galrotro.yikao.data.SystemRepository;
import com.galrotro.yikao.data.UserDataSource;
import com.galrotro.yikao.data.UserRepository;

import java.util.Map;

public class DelMessageCenterPresenter extends BaseImlPresenter implements DelMessageContact.Presenter{


    public UserDataSource mDataSource;
    public DelMessageContact.View mView;
    public SystemDataSource systemDataSource;

    public DelMessageCenterPresenter(Context context, DelMessageContact.View view) {
        mDataSource=new UserRepository(context);
        systemDataSource=new SystemRepository(context);
        mView=view;
    }

    @Override
    public void getMessageDel() {
        // No message id is added; the request carries just what getBaseMap supplies.
        Map<String,Object> node=getBaseMap();
        mView.showProgress();
        systemDataSource.removeMessage(node, new SystemDataSource.DataRequestListener() {
            @Override
            public void onComplete(Object entity) {
                // Progress is dismissed before onDelMessageSuccess so the view can react without
                // the dialog still showing.
                mView.dismissProgress();
                mView.onDelMessageSuccess();
            }

            @Override
            public void onFail() {
                mView.dismissProgress();
            }
        });

    }


}
