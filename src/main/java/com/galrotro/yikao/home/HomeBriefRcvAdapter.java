/*
 * Adapter for the home brief list. It shows each notice's title and date, and a tap opens
 * "listDetail.html" through the "web" route with the notice's informationId. The library's convert
 * is left empty. onBindViewHolder runs the base binding and then myConvert with the row position,
 * which is needed to hide the divider on the first row.
 */
package com.galrotro.yikao.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlaza.TRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.bean.NoticeBean;
import com.galrotro.yikao.utils.AppUtils;

import java.util.HashMap;

public class HomeBriefRcvAdapter extends BaseQuickAdapter<NoticeBean> {
    public static final String TAG = "HomeNoticeRcvAdapter";
    private Context context;

    public HomeBriefRcvAdapter(Context context) {
        // Starts with no data; rows arrive later through setNewData.
        super(context, R.layout.item_latest_brief, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NoticeBean bean) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int positions) {
        super.onBindViewHolder(holder, positions);
        // Uses the adapter position directly as the data index, which holds only while the adapter
        // has no header rows.
        myConvert((BaseViewHolder) holder, getData().get(positions), positions);
    }

    private void myConvert(BaseViewHolder baseViewHolder, final NoticeBean bean, int position) {
        baseViewHolder.setText(R.id.tv_brief_content, bean.getTitle());
        // createTime is turned into a string and reformatted as year/month/day by
        // AppUtils.formatDate.
        baseViewHolder.setText(R.id.tv_brief_time, AppUtils.formatDate(String.valueOf(bean.getCreateTime()), "yyyy/MM/dd"));
        // The divider shows on every row except position 0, so the first item has no line.
        baseViewHolder.setVisible(R.id.line, position != 0);
        baseViewHolder.setOnClickListener(R.id.item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The route payload is "data" holding a map with informationId, plus "url" set to
                // "listDetail.html", built and passed to "web".
                DataExtra extra = new DataExtra(new HashMap<String, Object>());
                HashMap<String, Object> args = new HashMap<>();
                args.put("informationId", bean.getInformationId());
                extra.add("data", args);
                extra.add("url", "listDetail.html");
                TRouter.go("web", extra.build());
            }
        });
    }
}
