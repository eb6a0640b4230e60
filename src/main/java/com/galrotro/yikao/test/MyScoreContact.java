/*
 * Pairs the score detail presenter, which loads one order's detail, with the view that receives
 * it.
 */
package com.galrotro.yikao.test;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;
import com.galrotro.yikao.bean.ScoreDetailBean;

/**
 * 功能: 我的成绩
 */
public class MyScoreContact {

	 interface Presenter extends BasePresenter {
		 void scoreRecordDetail(String orderId);
    }

    public interface View extends BaseView {
		void onLoadDataSuccess(ScoreDetailBean beans);
	}
}
