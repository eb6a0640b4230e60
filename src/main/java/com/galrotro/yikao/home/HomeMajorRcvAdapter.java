/*
 * Adapter for the home major grid. Each tile shows the major's name, with a line break after the
 * fifth character, and a shared icon drawn on the bean's color. The library's convert is left
 * empty; onBindViewHolder runs the base binding and then myConvert with the row position. A tap
 * requires login. It then routes the row's SpecialtyBean to "enroll_detail" when the bean's code
 * is empty, or to "intrument_type" otherwise.
 */
package com.galrotro.yikao.home;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lanlaza.TRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.App;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.bean.SpecialtyBean;
import com.galrotro.yikao.utils.ImageManager;

import java.util.HashMap;

public class HomeMajorRcvAdapter extends BaseQuickAdapter<SpecialtyBean> {
    public static final String TAG = "HomeNoticeRcvAdapter";
    private Context context;

    public HomeMajorRcvAdapter(Context context) {
        super(context, R.layout.item_major, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SpecialtyBean bean) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int positions) {
        super.onBindViewHolder(holder, positions);
        // Uses the adapter position directly as the data index, which holds only while there are
        // no header rows.
        myConvert((BaseViewHolder) holder, getData().get(positions), positions);
    }

    private void myConvert(BaseViewHolder baseViewHolder, final SpecialtyBean bean, final int position) {
        String name = bean.getSpecialtyName();
        // A null or empty name leaves the text view unset for this row.
        if (!TextUtils.isEmpty(name)) {
            // Full-width parentheses become ASCII ones before wrapping, so they count as single
            // characters in the length.
            name = name.replaceAll("（","(").replaceAll("）",")");
            StringBuffer str = new StringBuffer(name);
            // Names longer than five characters get a newline after the fifth, e.g. "ABCDEFG"
            // becomes "ABCDE\nFG". A name of exactly five is left unchanged.
            if (name.length() > 5)
                str.insert(5, "\n");
            baseViewHolder.setText(R.id.tv, str);
        }
        ImageView iv = baseViewHolder.getView(R.id.iv);
        ImageManager.getInstance().loadImage(context, R.drawable.icon_major_fo, iv);
        // Color.parseColor throws on a missing or malformed string, so each bean needs its color
        // set before binding, as HomeFragment does.
        iv.setBackgroundColor(Color.parseColor(bean.getColor()));
        baseViewHolder.setOnClickListener(R.id.item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked at tap time, not at bind time.
                if (!SPUtils.isLogin(App.getInstance())) {
                    TRouter.go("login");
                } else {
                    DataExtra extra = new DataExtra(new HashMap<String, Object>());
                    String type = bean.getCode();
                    // An empty or null code picks "enroll_detail", and any other code picks
                    // "intrument_type". Both pass the whole bean at this position under "data".
                    if (TextUtils.isEmpty(type)) {
                        extra.add("data", getData().get(position));
                        TRouter.go("enroll_detail", extra.build());
                    } else {
                        extra.add("data", getData().get(position));
                        TRouter.go("intrument_type", extra.build());
                    }
                }
            }
        });
    }
}
