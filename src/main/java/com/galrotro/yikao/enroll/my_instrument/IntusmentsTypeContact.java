/*
 * Pairs the presenter call that requests instrument sub-types by key and parent code with the view
 * callback that receives their rows.
 */
package com.galrotro.yikao.enroll.my_instrument;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;
import com.galrotro.yikao.bean.IntrusmentsBean;

import java.util.List;

public class IntusmentsTypeContact {

    interface Presenter extends BasePresenter {

        void getIntrusmentTypes(String instrument, String upCode);
    }

    public interface View extends BaseView {

        void onGetIntrusmentsTypeSuccess(List<IntrusmentsBean> rows);
    }
}
