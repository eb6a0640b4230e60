/*
 * Pairs the specialty list screen with its presenter, which fetches the list without arguments and
 * hands it to onLoadListSuccess.
 */
package com.galrotro.yikao.enroll;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;
import com.galrotro.yikao.bean.SpecialtyBean;

import java.util.List;

public class EnrollContact {

    public interface View extends BaseView {
        void onLoadListSuccess(List<SpecialtyBean> list);
    }

    interface Presenter extends BasePresenter {

        void specialtyList();

    }
}
