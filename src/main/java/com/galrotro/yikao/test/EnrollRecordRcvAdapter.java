/*
 * Binds each SignUpBean to one sign-up record row. The row shows the creation time, the exam date
 * range, the specialty name, the fee and the pay status text. A pay button is shown for only one
 * status; tapping it opens the pay_type route with the order ID.
 */
package com.galrotro.yikao.test;

import android.content.Context;
import android.view.View;

import com.lanlaza.TRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.bean.SignUpBean;
import com.galrotro.yikao.utils.AppUtils;

import java.util.HashMap;

/**
 * 功能: 报名记录
 */


public class EnrollRecordRcvAdapter extends BaseQuickAdapter<SignUpBean> {

    public static final String TAG = "HomeNoticeRcvAdapter";
    private Context context;

    public EnrollRecordRcvAdapter(Context context) {
        // The adapter starts with no data, and rows arrive later through setNewData.
        super(context, R.layout.item_enroll_record, null);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final SignUpBean bean) {
        helper.setText(R.id.tv_time, AppUtils.formatDate(String.valueOf(bean.getCreateTime()),"yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_time2,"考试时间："+
                AppUtils.formatDate(String.valueOf(bean.getExamTimeStart()),"yyyy/MM/dd")
                +"-"+ AppUtils.formatDate(String.valueOf(bean.getExamTimeEnd()),"yyyy/MM/dd"));
        helper.setText(R.id.tv_name, bean.getSpecialtyName());
        // The fee is divided by 100 as a double for display. For example, 12050 shows as ¥120.5元
        // and 10000 shows as ¥100.0元.
        helper.setText(R.id.tv_fee,"¥"+String.valueOf(bean.getFee()/100d)+"元");
        helper.setText(R.id.tv_statue, bean.getPayStatusName());
        // The pay button is visible only when payStatus equals 20 and is hidden for every other
        // status.
        helper.setVisible(R.id.tv_to_pay,bean.getPayStatus() == 20);
        helper.setOnClickListener(R.id.tv_to_pay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataExtra extra = new DataExtra(new HashMap<String, Object>());
                // The order ID is passed unconverted under the key id.
                extra.add("id",bean.getOrderId());
                TRouter.go("pay_type",extra.build());
            }
        });
    }
}
