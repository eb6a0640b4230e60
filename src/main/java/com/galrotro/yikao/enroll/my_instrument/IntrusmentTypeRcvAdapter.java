/*
 * Shows each IntrusmentsBean's name as a row. On a tap it opens the "enroll_detail" route,
 * carrying the adapter's SpecialtyBean under "data" and the row's code under "code". The
 * SpecialtyBean must be supplied through setSpecialtyBean. The click handler reads that field at
 * tap time, so a later call changes what rows that are already bound will send.
 */
package com.galrotro.yikao.enroll.my_instrument;

import android.content.Context;
import android.view.View;

import com.lanlaza.TRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.bean.IntrusmentsBean;
import com.galrotro.yikao.bean.SpecialtyBean;

import java.util.HashMap;

public class IntrusmentTypeRcvAdapter extends BaseQuickAdapter<IntrusmentsBean> {

    private Context context;
    private SpecialtyBean specialtyBean;

    public IntrusmentTypeRcvAdapter(Context context) {
        super(context, R.layout.item_intrusments_type, null);
        this.context = context;
    }

    public void setSpecialtyBean(SpecialtyBean specialtyBean) {
        this.specialtyBean = specialtyBean;
    }

    @Override
    protected void convert(BaseViewHolder baseHolder, final IntrusmentsBean intrusmentsTypeBean) {
        baseHolder.setText(R.id.tv_intrus_type, intrusmentsTypeBean.getName());

        baseHolder.setOnClickListener(R.id.item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进入报名界面
                DataExtra dataExtra = new DataExtra(new HashMap<String, Object>());
                // Null if setSpecialtyBean was never called.
                dataExtra.add("data", specialtyBean);
                dataExtra.add("code", intrusmentsTypeBean.getCode());
                TRouter.go("enroll_detail", dataExtra.build());
            }
        });
    }
}
