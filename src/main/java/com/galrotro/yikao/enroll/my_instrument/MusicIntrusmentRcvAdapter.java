/*
 * Lists instruments by name. Tapping a row opens the "intrument_type" route with the adapter's
 * SpecialtyBean under "data" and the row's code under "u_code". The bean comes from
 * setSpecialtyBean and is read when the tap happens, not when the row is bound.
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

public class MusicIntrusmentRcvAdapter extends BaseQuickAdapter<IntrusmentsBean> {

    private Context context;
    private SpecialtyBean specialtyBean;

    public MusicIntrusmentRcvAdapter(Context context) {
        super(context, R.layout.item_music_intrusments, null);
        this.context = context;
    }

    public void setSpecialtyBean(SpecialtyBean specialtyBean) {
        this.specialtyBean = specialtyBean;
    }

    @Override
    protected void convert(BaseViewHolder baseHolder, final IntrusmentsBean intrusmentsBean) {
        baseHolder.setText(R.id.tv_music_intrusments, intrusmentsBean.getName());

        baseHolder.setOnClickListener(R.id.item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataExtra dataExtra = new DataExtra(new HashMap<String, Object>());
                dataExtra.add("data", specialtyBean);
                // The key here is "u_code", whereas IntrusmentTypeRcvAdapter sends its code under
                // "code"; the receiving screen must read the matching key.
                dataExtra.add("u_code", intrusmentsBean.getCode());

                TRouter.go("intrument_type", dataExtra.build());
            }
        });

    }
}
