/*
 * Declares the contract between the exam-list presenter and its view: the presenter loads the exam
 * list and sends a limit report by type, and the view receives each result with the type echoed
 * back.
 */
package com.galrotro.yikao.test;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;
import com.galrotro.yikao.bean.ExamListBean;

import java.util.List;

public class WantTestContact {
    interface Presenter extends BasePresenter {
        void examList(int type);

        void examLimiteReport(int type, String specialtyId, String batch);
    }

    public interface View extends BaseView {
        void onLoadListSuccess( List<ExamListBean> result, int type, String info);

        void onReportSuccess(int type, String specialtyId);
    }
}
