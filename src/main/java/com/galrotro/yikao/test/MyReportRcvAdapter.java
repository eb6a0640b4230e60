/*
 * Binds each ScoreRecordBean to one exam report row. The row shows the exam time, the specialty
 * name, the total score and an icon loaded through ImageManager. Tapping anywhere on the row opens
 * the my_score route with that record's order ID.
 */
package com.galrotro.yikao.test;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lanlaza.TRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.bean.ScoreRecordBean;
import com.galrotro.yikao.utils.AppUtils;
import com.galrotro.yikao.utils.ImageManager;

import java.util.HashMap;

/**
 * 功能: 考试报告
 */


public class MyReportRcvAdapter extends BaseQuickAdapter<ScoreRecordBean> {

    public static final String TAG = "HomeNoticeRcvAdapter";
    private Context context;

    public MyReportRcvAdapter(Context context) {
        super(context, R.layout.item_my_report, null);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final ScoreRecordBean bean) {
        // The creation time is turned into a string and formatted to minute precision after the
        // label.
        helper.setText(R.id.tv_time,"考试时间："+
                AppUtils.formatDate(String.valueOf(bean.getCreateTime()),"yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_name, bean.getSpecialtyName());
        // The score is shown with a 分 suffix; for example, 92 becomes 92分.
        helper.setText(R.id.tv_score, bean.getTotalScore()+"分");
        ImageView view = helper.getView(R.id.iv);
        ImageManager.getInstance().loadImage(context,bean.getIcon(),view);
        helper.setOnClickListener(R.id.item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataExtra extra = new DataExtra(new HashMap<String, Object>());
                 // The order ID is converted to a String here, which is the type
                 // MyScoreCauseActivity declares for its id extra.
                 extra.add("id",String.valueOf(bean.getOrderId()));
                TRouter.go("my_score",extra.build());
            }
        });
    }
}
