/*
 * Declares the message deletion callback and the presenter call that triggers it.
 */
package com.galrotro.yikao.my;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;

public class DelMessageContact {
    public interface View extends BaseView {
        void onDelMessageSuccess();
    }

    interface Presenter extends BasePresenter {
        void getMessageDel();
    }
}
