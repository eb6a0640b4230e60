/*
 * Declares the head image callback, which receives the server's HeadImageBean, and the presenter
 * call that starts it.
 */
package com.galrotro.yikao.my;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;
import com.galrotro.yikao.bean.HeadImageBean;

public class HeadImageContact {
    public interface View extends BaseView {
        void onUpLoadImageSuccess(HeadImageBean bean);
    }

    interface Presenter extends BasePresenter {
        void getHeadImage(String name);
    }
}
