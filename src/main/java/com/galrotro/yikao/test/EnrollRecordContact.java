/*
 * Pairs the sign-up record presenter, which loads records, with the view that receives the
 * SignUpBean list.
 */
package com.galrotro.yikao.test;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;
import com.galrotro.yikao.bean.SignUpBean;

import java.util.List;

/**
 * 功能: 报名记录
 */
public class EnrollRecordContact {

    interface Presenter extends BasePresenter {
        void signUpRecord();
    }

    public interface View extends BaseView {
        void onLoadDataSuccess(List<SignUpBean> beans);
    }
}
