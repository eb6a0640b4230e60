/*
 * Sends a message switch value to the system data source and passes the result to the view.
 * Progress is shown before the request and hidden in both outcomes. Success hands the PushBean to
 * onPushMessageSuccess; failure only hides the progress. The view must be able to take these
 * callbacks whenever the request finishes.
 */
package com.galrotro.yikao.my;

import android.content.Context;

import com.galrotro.yikao.BaseImlPresenter;
import com.galrotro.yikao.bean.PushBean;
import com.galrotro.yikao.data.SystemDataSource;
import com.galrotro.yikao.data.SystemRepository;
import com.galrotro.yikao.data.UserDataSource;
import com.galrotro.yikao.data.UserRepository;

import java.util.Map;

public class PushMessagePresenter extends BaseImlPresenter implements PushMessageContact.Presenter{
    public PushMessageContact.View mView;
    public UserDataSource mDataSource;
    public SystemDataSource systemDataSource;

    public PushMessagePresenter( Context context, PushMessageContact.View view) {
        mDataSource = new UserRepository(context);
        systemDataSource = new SystemRepository(context);
        this.mView = view;
    }

    @Override
    public void getPushMessage(int messageSwitch) {

        // Starts from the shared base map from BaseImlPresenter and adds messageSwitch to it.
        Map<String, Object> node = getBaseMap();
        node.put("messageSwitch",messageSwitch);
        mView.showProgress();
        systemDataSource.messageSwitch(node, new SystemDataSource.DataRequestListener<PushBean>() {
            @Override
            public void onComplete(PushBean entity) {
                mView.dismissProgress();
                mView.onPushMessageSuccess(entity);
            }

            @Override
            public void onFail() {
                mView.dismissProgress();
            }
        });
    }
}
