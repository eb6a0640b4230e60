/*
 * Pairs the exam report presenter, which loads score records, with the view that receives the
 * ScoreRecordBean list.
 */
package com.galrotro.yikao.test;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;
import com.galrotro.yikao.bean.ScoreRecordBean;

import java.util.List;

/**
 * 功能: 考试报告
 */
public class MyReportContact {

	 interface Presenter extends BasePresenter {
		 void scoreRecord();
    }

    public interface View extends BaseView {
        void onLoadDataSuccess(List<ScoreRecordBean> beans);
    }
}
