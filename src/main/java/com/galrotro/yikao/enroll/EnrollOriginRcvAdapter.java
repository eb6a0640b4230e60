/*
 * Lists origin provinces as tappable rows. A tap records the chosen row's code and province into a
 * RegisterExamPostBean, saves it under "enroll_bean", then routes onward. setBean and
 * setAuthentication must be called before the first tap, since the click handler reads both
 * fields. Binding is done in onBindViewHolder through myConvert, so convert stays empty.
 */
package com.galrotro.yikao.enroll;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlaza.TRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.bean.EnrollOriginBean;
import com.galrotro.yikao.bean.RegisterExamPostBean;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class EnrollOriginRcvAdapter extends BaseQuickAdapter<EnrollOriginBean> {
    public static final String TAG = "HomeNoticeRcvAdapter";
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.

    private RegisterExamPostBean data;
    private Context context;
    private int authentication;
    public EnrollOriginRcvAdapter(Context context) {
        super(context, R.layout.item_enroll_origin, null);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EnrollOriginBean bean) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // The position is passed along so the click listener can look the row up again from
        // getData() when it is tapped.
        myConvert((BaseViewHolder) holder, getData().get(positions),positions);
    }

    private void myConvert(BaseViewHolder baseViewHolder, EnrollOriginBean bean, int position) {
        baseViewHolder.setText(R.id.tv,bean.getProvince());
        baseViewHolder.setOnClickListener(R.id.tv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataExtra bundle = new DataExtra(new HashMap<String, Object>());
                List<EnrollOriginBean> list = getData();
                // This changes the one bean set through setBean, so every tap overwrites that
                // object's code and origin before it is persisted.
                data.setCode(list.get(position).getCode());
                data.setOrigin(list.get(position).getProvince());
                SPUtils.putBean(context,"enroll_bean",data);
                // An authentication value of exactly 40 goes straight to admission_ticket. Any
                // other value, including the default 0 when setAuthentication was never called,
                // goes to identification with isProcess set to true.
                if(authentication == 40){
                    TRouter.go("admission_ticket");
                }else{
                    bundle.add("isProcess",true);
                    TRouter.go("identification",bundle.build());
                }

            }
        });
    }

    public void setBean(RegisterExamPostBean data) {
        this.data = data;
    }

    public void setAuthentication(int authentication) {
        this.authentication = authentication;
    }
    private EnrollOriginRcvAdapter.Callback callback;

    public interface Callback {
        void finish();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
