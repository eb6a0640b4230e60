/*
 * Pairs the origin screen with its presenter: origin requests the list for a specialty and batch,
 * and onLoadListSuccess delivers it.
 */
package com.galrotro.yikao.enroll;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;
import com.galrotro.yikao.bean.EnrollOriginBean;

import java.util.List;

public class EnrollOriginContact {
    public interface View extends BaseView {
        void onLoadListSuccess(List<EnrollOriginBean> list);
    }

    interface Presenter extends BasePresenter {
        void origin(String specialtyId, String batch);
    }
}
