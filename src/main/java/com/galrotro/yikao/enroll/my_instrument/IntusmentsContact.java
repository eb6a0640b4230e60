/*
 * Pairs the presenter call that requests instruments of one category with the view callback that
 * receives the resulting rows.
 */
package com.galrotro.yikao.enroll.my_instrument;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;
import com.galrotro.yikao.bean.IntrusmentsBean;

import java.util.List;

public class IntusmentsContact {

    interface Presenter extends BasePresenter {

        void getIntrusments(String instrumentalType);
    }

    public interface View extends BaseView {

        void onGetIntrusmentsSuccess(List<IntrusmentsBean> rows);
    }
}
