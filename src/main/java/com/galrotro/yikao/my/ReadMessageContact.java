/*
 * Pairs the request that reports a list of messages as read with the view callback that signals it
 * went through.
 */
package com.galrotro.yikao.my;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;
import com.galrotro.yikao.bean.MessageBean;

import java.util.List;

public class ReadMessageContact {
    interface Presenter extends BasePresenter{
        void getReadMessage(List<MessageBean> messages);
    }

    public interface View extends BaseView{
        void onReadMessageSuccess();
    }
}
