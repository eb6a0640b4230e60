/*
 * Shows specialties as rows with a name, fee, headcount and icon, and routes a tapped row to a
 * screen chosen by whether the row has a code. All binding happens in myConvert, called from
 * onBindViewHolder; convert is left empty.
 */
package com.galrotro.yikao.enroll;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lanlaza.TRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.bean.SpecialtyBean;
import com.galrotro.yikao.utils.ImageManager;

import java.text.DecimalFormat;
import java.util.HashMap;

public class EnrollRcvAdapter extends BaseQuickAdapter<SpecialtyBean> {
    public static final String TAG = "HomeNoticeRcvAdapter";
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.

    private Context context;

    public EnrollRcvAdapter(Context context) {
        super(context, R.layout.item_enroll, null);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SpecialtyBean bean) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        myConvert((BaseViewHolder) holder, getData().get(positions),positions);
    }

    private void myConvert(BaseViewHolder baseViewHolder, SpecialtyBean bean, int position) {
        baseViewHolder.setText(R.id.tv,bean.getSpecialtyName());
        // The fee is divided by 100.0 before formatting, so a fee of 12345 shows as 123.45
        // followed by the yuan sign, and 5 shows as 0.05.
        baseViewHolder.setText(R.id.tv_price,decimalFormat.format(bean.getFee()/100.0)+"元");
        baseViewHolder.setText(R.id.tv_num,bean.getNumber()+"人");
        // This runs on every bind, so the stored batch is that of whichever row was bound most
        // recently, not necessarily the row that is tapped.
        SPUtils.put(context,"batch",bean.getBatch());
        baseViewHolder.setOnClickListener(R.id.item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataExtra bundle = new DataExtra(new HashMap<String, Object>());
                String code = bean.getCode();
                // A row with an empty or null code opens enroll_detail, and a row with a code
                // opens intrument_type. Both pass the row object under the key data.
                if(TextUtils.isEmpty(code)){
                    bundle.add("data", getData().get(position));
                    TRouter.go("enroll_detail",bundle.build());
                }else{
                    bundle.add("data", getData().get(position));
                    TRouter.go("intrument_type",bundle.build());
                }

            }
        });
        ImageView iv = baseViewHolder.getView(R.id.iv);
        ImageManager.getInstance().loadImage(context,bean.getIcon(),iv);
    }
}
