/*
 * Pairs the push-setting request, which sends a message switch value, with the view callback that
 * receives the resulting PushBean.
 */
package com.galrotro.yikao.my;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;
import com.galrotro.yikao.bean.PushBean;

public class PushMessageContact {

    interface Presenter extends BasePresenter{
        void getPushMessage(int messageSwitch);
    }

    public interface View extends BaseView{
        void onPushMessageSuccess(PushBean data);
    }
}
