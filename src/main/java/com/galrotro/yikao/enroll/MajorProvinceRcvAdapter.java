/*
 * Binds a list of province beans as clickable labels and keeps a single entry selected. A tap
 * clears every bean's click flag, sets the flag on the tapped bean, refreshes the whole list and
 * then reports the position to the optional Callback.
 */
package com.galrotro.yikao.enroll;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.SpecialtyDetailBean;

import java.text.DecimalFormat;
import java.util.List;

public class MajorProvinceRcvAdapter extends BaseQuickAdapter<SpecialtyDetailBean.ProvinceBean> {

    public static final String TAG = "HomeNoticeRcvAdapter";

    private DecimalFormat decimalFormat = new DecimalFormat("0.00");//小数不足2位时以0补足

    private Context context;
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onProvinceClick(int pos);
    }

    public MajorProvinceRcvAdapter(Context context) {
        super(context, R.layout.item_major_province, null);
        this.context = context;
    }

    /**
     * Left empty because binding happens in onBindViewHolder, which has the row position that
     * convert is not given.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, SpecialtyDetailBean.ProvinceBean bean) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // The position is captured here so the click listener knows which bean to select.
        // notifyDataSetChanged rebinds every row, so the captured positions are renewed after each
        // tap.
        myConvert((BaseViewHolder) holder, getData().get(positions), positions);
    }

    private void myConvert(BaseViewHolder baseViewHolder, SpecialtyDetailBean.ProvinceBean bean, final int position) {
        // Names longer than five characters show their first three characters plus "...". For
        // example, a six-character name becomes three characters and "...", while a five-character
        // name is shown whole.
        if (bean.getProvinceName().length() > 5) {
            String str = bean.getProvinceName().substring(0, 3);
            str = str + "...";
            baseViewHolder.setText(R.id.tv, str);
        } else {
            baseViewHolder.setText(R.id.tv, bean.getProvinceName());
        }
        baseViewHolder.setOnClickListener(R.id.tv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<SpecialtyDetailBean.ProvinceBean> mDatas = getData();
                for (int i = 0; i < mDatas.size(); i++) {
                    mDatas.get(i).setClick(false);
                }
                mDatas.get(position).setClick(true);
                notifyDataSetChanged();

                if (callback != null) {
                    callback.onProvinceClick(position);
                }
            }
        });
    }
}
