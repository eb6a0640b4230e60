/*
 * Collects the phone number for registration and hands it on to the SMS check step. Each edit of
 * etPhone and each toggle of the agreement dot run checkMsg, which enables tvPost only when the
 * number passes AppUtils.isMobileNO and the dot is ticked. A tap on tvPost routes to safe_check
 * with the phone and a data value of 0, under the same keys that SafeCheckActivity reads through
 * its phone and data extras.
 */
package com.galrotro.yikao.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanlaza.TRouter;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.ui.activity.BaseActivity;
import com.galrotro.yikao.ui.weight.MyTextWatcher;
import com.galrotro.yikao.utils.AppUtils;
import com.galrotro.yikao.utils.ViewUtil;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.clean_phone)
    View cleanPhone;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.tv_post)
    TextView tvPost;
    //协议圆点的点击标志
    private boolean isClick;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        tvPost.setClickable(false);
        etPhone.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the clear button and any text shows it; checkMsg then
                // re-evaluates the submit state.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    cleanPhone.setVisibility(View.GONE);
                } else {
                    cleanPhone.setVisibility(View.VISIBLE);
                }
                checkMsg();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.back, R.id.clean_phone, R.id.iv, R.id.tv_post,R.id.tv_po})
    public void onViewClicked(View view) {
        // Built on every click, but only the tv_post and tv_po branches put anything in it.
        DataExtra dextra = new DataExtra(new HashMap<String, Object>());
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.clean_phone:
                etPhone.setText("");
                break;
            case R.id.iv:
                // 执行协议圆点选中与关闭的翻转
                isClick = !isClick;
                // Example: the first tap flips isClick to true and shows icon_type_choose; a
                // second tap flips it back to button_bg_choose, and checkMsg then disables submit
                // again.
                iv.setImageResource(isClick ? R.drawable.icon_type_choose : R.drawable.button_bg_choose);
                checkMsg();
                break;
            case R.id.tv_post:
                dextra.add("phone", etPhone.getText().toString());
                // 注册0  忘记1
                dextra.add("data", 0);
                TRouter.go("safe_check", dextra.build());
                break;
            case R.id.tv_po:
                HashMap<String, Object> map=new HashMap<>();
                map.put("contnetType",2);
                dextra.add("data", map);
                dextra.add("url", "contentDetail.html");
                TRouter.go("web",dextra.build());
                break;
        }
    }

    //获验证码定义规则
    private void checkMsg() {
        // Both conditions are needed: a valid number with the dot unticked, or a ticked dot with
        // an invalid number, leaves tvPost unclickable and in the dimmed white_color_7f.
        String phone = etPhone.getText().toString();
        if (AppUtils.isMobileNO(phone) && isClick) {
            tvPost.setClickable(true);
            ViewUtil.setTextColor(this, tvPost, R.color.white_color);
        } else {
            tvPost.setClickable(false);
            ViewUtil.setTextColor(this, tvPost, R.color.white_color_7f);
        }
    }

}
