package com.galrotro.yikao.test;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;
import com.galrotro.yikao.bean.VideoDetailBean;

/**
 * Pairs the view callback that receives a loaded VideoDetailBean with the presenter request that
 * fetches it by exam id.
 */
public class VideoPlayContact {

    public interface View extends BaseView {
        void onLoadDataSuccess(VideoDetailBean bean);

    }


    interface Presenter extends BasePresenter {
        void examRecordDetail(String id);
    }



}
