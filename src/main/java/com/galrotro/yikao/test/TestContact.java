/*
 * Defines the contract for the test home screen. The presenter loads user info and notices and
 * reports messages as read, and the view receives the user info and the notice rows.
 */
package com.galrotro.yikao.test;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;
import com.galrotro.yikao.bean.MessageBean;
import com.galrotro.yikao.bean.ReNoticeBean;
import com.galrotro.yikao.bean.UserInfo;

import java.util.List;

public class TestContact {

    interface Presenter extends BasePresenter {


        void userInfo();

        void notice();

        void getReadMessage(List<MessageBean> list);


    }

    public interface View extends BaseView {

        void onGetUserInfo(UserInfo userInfo);

        void getNotice(List<ReNoticeBean> list);

    }


}
