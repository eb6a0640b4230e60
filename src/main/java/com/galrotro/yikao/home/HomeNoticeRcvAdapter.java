/*
 * Binds notice entries to list rows and opens a notice's detail page when its row is tapped. Each
 * row shows the title rendered from HTML, the creation time formatted as year/month/day, and a
 * divider line. The row is filled in onBindViewHolder: the base adapter binds first, then
 * myConvert fills the row from getData() at the same position, so convert is left empty.
 */
package com.galrotro.yikao.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;

import com.lanlaza.TRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.bean.NoticeBean;
import com.galrotro.yikao.utils.AppUtils;

import java.util.HashMap;

public class HomeNoticeRcvAdapter extends BaseQuickAdapter<NoticeBean> {

	public static final String TAG = "HomeNoticeRcvAdapter";
	private Context context;

	public HomeNoticeRcvAdapter(Context context) {
		// No initial list is given here, so rows appear only after data is set on the adapter
		// later.
		super(context, R.layout.item_new_notice, null);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder baseViewHolder, NoticeBean entity) {
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		myConvert((BaseViewHolder) holder, getData().get(position), position);
	}

	private void myConvert(BaseViewHolder baseViewHolder, final NoticeBean bean, int position) {
		baseViewHolder.setText(R.id.tv_content, Html.fromHtml(bean.getTitle()));
		baseViewHolder.setText(R.id.tv_time, AppUtils.formatDate(String.valueOf(bean.getCreateTime()), "yyyy/MM/dd"));
		// The divider is hidden only on the first row, so a list of three rows shows dividers
		// above rows 1 and 2.
		baseViewHolder.setVisible(R.id.line, position != 0);
		baseViewHolder.setOnClickListener(R.id.item, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The payload nests the notice id under "data" as {informationId: id} and names
				// the page "listDetail.html" under "url" for the "web" route.
				DataExtra dataExtra = new DataExtra(new HashMap<String, Object>());
				HashMap<String, Object> node = new HashMap<>();
				node.put("informationId", bean.getInformationId());
				dataExtra.add("data", node);
				dataExtra.add("url", "listDetail.html");
				TRouter.go("web", dataExtra.build());
			}
		});
	}
}
