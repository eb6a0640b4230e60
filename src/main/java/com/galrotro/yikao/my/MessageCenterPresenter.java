/*
 * Fetches one page of messages through SystemRepository and reports the rows to the view.
 * getMessage shows progress, sends the page request, and dismisses progress on both success and
 * failure. Only success calls onGetMessageSuccess.
 */
package com.galrotro.yikao.my;

import android.content.Context;

import com.galrotro.yikao.BaseImlPresenter;
import com.galrotro.yikao.bean.MessageBean;
import com.galrotro.yikao.data.SystemDataSource;
import com.galrotro.yikao.data.SystemRepository;
import com.galrotro.yikao.data.UserDataSource;
import com.galrotro.yikao.data.UserRepository;

import java.util.Map;

public class MessageCenterPresenter extends BaseImlPresenter implements MessageCenterContact.Presenter {
    public UserDataSource mDataSource;
    public SystemDataSource systemDataSource;
    public MessageCenterContact.View mView;

    public MessageCenterPresenter(Context context, MessageCenterContact.View view) {
        mDataSource = new UserRepository(context);
        systemDataSource = new SystemRepository(context);
        mView= view;
    }


    @Override
    public void getMessage(final int currentPage, int pageSize) {
        Map<String, Object> node = getPageSizeMap(pageSize, currentPage);
        mView.showProgress();
        systemDataSource.message(node, new SystemDataSource.DataRequestListener<MessageBean>() {
            @Override
            public void onComplete(MessageBean entity) {
                mView.dismissProgress();
                mView.onGetMessageSuccess(entity.getRows(),currentPage);
            }

            @Override
            public void onFail() {
                mView.dismissProgress();

            }
        });
    }
}
