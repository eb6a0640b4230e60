/*
 * Contract for the home page's notice and major lists: the presenter loads the major list and
 * pages of notices by type, and the view receives each result.
 */
package com.galrotro.yikao.home;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;
import com.galrotro.yikao.bean.NoticeBean;
import com.galrotro.yikao.bean.SpecialtyBean;

import java.util.List;

public class HomeContact {
    /**
     * 获取数据
     */
    interface Presenter extends BasePresenter {
        //  专业列表
        void specialtyList();

        // type=1
        void information(String type, int currentPage);
    }

    public interface View extends BaseView {
        //加载专业列表
        void onLoadListSuccess(List<SpecialtyBean> list);

        //获取数据成功
        void onLoadDataSuccess(List<NoticeBean> list, int currentPage);
    }

}
