/*
 * The video list screen and its presenter agree on two calls here: the presenter runs examRecord,
 * and the view receives the resulting list in onLoadDataSuccess.
 */
package com.galrotro.yikao.test;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;
import com.galrotro.yikao.bean.VideoListBean;

import java.util.List;

public class TestVideoListContact {
    interface Presenter extends BasePresenter {
        void examRecord();
    }

    public interface View extends BaseView {
        void onLoadDataSuccess(List<VideoListBean> list);
    }
}
