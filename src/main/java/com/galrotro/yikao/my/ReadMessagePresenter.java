/*
 * Reports a list of messages to the system data source and tells the view when the call succeeds.
 * Progress is shown before the request and hidden on both success and failure. The response entity
 * is ignored, so the view only learns that the call completed. On failure there is no callback
 * beyond hiding the progress.
 */
package com.galrotro.yikao.my;

import android.content.Context;

import com.galrotro.yikao.BaseImlPresenter;
import com.galrotro.yikao.bean.MessageBean;
import com.galrotro.yikao.data.SystemDataSource;
import com.galrotro.yikao.data.SystemRepository;
import com.galrotro.yikao.data.UserDataSource;
import com.galrotro.yikao.data.UserRepository;

import java.util.List;
import java.util.Map;

public class ReadMessagePresenter extends BaseImlPresenter implements ReadMessageContact.Presenter{
    public ReadMessageContact.View mView;
    public UserDataSource mDataSource;
    public SystemDataSource systemDataSource;

    public ReadMessagePresenter( Context context, ReadMessageContact.View view) {
        mDataSource = new UserRepository(context);
        systemDataSource = new SystemRepository(context);
        this.mView = view;
    }

    @Override
    public void getReadMessage(List<MessageBean> messages) {

        Map<String, Object> node = getBaseMap();
        // The whole list goes under the single key "accept" on top of the base map, with nothing
        // filtered or copied here.
        node.put("accept",messages);
        mView.showProgress();
        // The listener is raw-typed, so the entity arrives as Object and is not read.
        systemDataSource.messageRead(node, new SystemDataSource.DataRequestListener(){
            @Override
            public void onComplete(Object entity) {
                mView.dismissProgress();
                mView.onReadMessageSuccess();
            }

            @Override
            public void onFail() {
                mView.dismissProgress();
            }
        });
    }
}
