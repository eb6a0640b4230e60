/*
 * Pairs the message-list view callback with the paged request its presenter makes. The presenter
 * hands currentPage back so the view can tell page 1 from later pages.
 */
package com.galrotro.yikao.my;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;
import com.galrotro.yikao.bean.MessageBean;

import java.util.List;

public class MessageCenterContact {
    public interface View extends BaseView{
        void onGetMessageSuccess(List<MessageBean> messages, int currentPage);
    }
    interface Presenter extends BasePresenter{
        void getMessage(int currentPage,int pageSize);
    }
}
