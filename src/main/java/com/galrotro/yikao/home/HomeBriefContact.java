/*
 * Contract for the home page's latest-brief list: the presenter requests one page of notices by
 * type, and the view receives the resulting list along with that page number.
 */
package com.galrotro.yikao.home;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;
import com.galrotro.yikao.bean.NoticeBean;

import java.util.List;

public class HomeBriefContact {

    /**
     * 获取数据
     */
    interface Presenter extends BasePresenter {
        // type=2
        void information(String type, int currentPage);
    }

    public interface View extends BaseView {
        //获取数据成功
        void onLoadBriefDataSuccess(List<NoticeBean> list, int currentPage);
    }

}
