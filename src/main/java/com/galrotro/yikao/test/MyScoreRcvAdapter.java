/*
 * Renders one row per course score entry, showing the course name with its score or a placeholder.
 * The row's "more" button builds a VideoListBean from that entry and routes to the video_play
 * screen. The entry's url is appended to the server_url string resource, and the name set through
 * setSpecialtyName is added. specialtyName is read when the click happens, so the latest value set
 * is used, and it stays null if it was never set.
 */
package com.galrotro.yikao.test;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lanlaza.TRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.bean.ScoreDetailBean;
import com.galrotro.yikao.bean.VideoListBean;

import java.util.HashMap;

public class MyScoreRcvAdapter extends BaseQuickAdapter<ScoreDetailBean.CauseListBean> {

    public static final String TAG = "HomeNoticeRcvAdapter";


    private Context context;
    private String specialtyName;

    public MyScoreRcvAdapter(Context context) {
        // Passes no initial data, so the list stays empty until the base adapter is given items.
        super(context, R.layout.item_my_score_cause, null);
        this.context = context;
    }


    public void setSpecialtyName(String specialtyName) {
        this.specialtyName = specialtyName;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ScoreDetailBean.CauseListBean bean) {

        // TextUtils.isEmpty treats both null and "" as no score. For example, course "Piano" with
        // score "85" shows "Piano：85分", and with no score it shows "Piano：暂无".
        if (!TextUtils.isEmpty(bean.getScore())) {
            baseViewHolder.setText(R.id.tv_name, bean.getCourseName() + "：" + bean.getScore() + "分");
        } else {
            baseViewHolder.setText(R.id.tv_name, bean.getCourseName() + "：" + "暂无");
        }


        // The listener is set again on every bind and captures the final bean, so a recycled row
        // always opens the entry it currently shows.
        baseViewHolder.setOnClickListener(R.id.tv_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoListBean vb = new VideoListBean();
                vb.setCourseName(bean.getCourseName());
                // The bean's url is a bare file name under the server's files.
                vb.setUrl(context.getString(R.string.server_url) + "files/" + bean.getUrl());
                vb.setSpecialtyName(specialtyName);

                // The video bean travels to the video_play route under the "data" key.
                DataExtra extra = new DataExtra(new HashMap<String, Object>());
                extra.add("data", vb);
                TRouter.go("video_play", extra.build());
            }
        });

    }


}
