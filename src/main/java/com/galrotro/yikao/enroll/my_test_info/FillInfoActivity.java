/*
 * Collects the candidate number (typed twice) and the height for an enrollment record saved in
 * shared preferences under "enroll_bean". initView loads that record and attaches text watchers
 * that run checkInfo after every edit. checkInfo enables or dims the confirm text only by whether
 * all three fields are non-empty. A confirm click then checks that the two numbers match and have
 * the length that the record's code requires. If they pass, it writes the height and number back
 * into the record, saves it under the same key and routes to "enroll_msg". The confirm path reads
 * bean, so initView must have loaded it first.
 */
package com.galrotro.yikao.enroll.my_test_info;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlaza.TRouter;
import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.App;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.RegisterExamPostBean;
import com.galrotro.yikao.ui.activity.BaseActivity;
import com.galrotro.yikao.ui.weight.MyTextWatcher;
import com.galrotro.yikao.utils.ViewUtil;

public class FillInfoActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_info;
    }

    @Bind(R.id.et_candit_num)
    EditText et_candit_num;
    @Bind(R.id.et_height_stature)
    EditText et_height_stature;
    @Bind(R.id.tv_fill_sure)
    TextView tv_fill_sure;
    @Bind(R.id.iv_intruments_type_back)
    ImageView ivIntrumentsTypeBack;
    @Bind(R.id.et_candit_num_confirm)
    EditText etCanditNumConfirm;
    /**
     * Enrollment record read from preferences in initView and written back under the same key on a
     * successful confirm.
     */
    public RegisterExamPostBean bean;


    @Override
    public void initView() {
        bean= (RegisterExamPostBean) SPUtils.getBean(App.getInstance(),"enroll_bean");
        // The confirm text starts unclickable and stays that way until checkInfo sees all three
        // fields filled.
        tv_fill_sure.setClickable(false);
        // All three watchers call checkInfo, so the button state follows every edit to any of the
        // fields.
        et_candit_num.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                checkInfo();
            }
        });
        et_height_stature.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                checkInfo();
            }
        });
        etCanditNumConfirm.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                checkInfo();
            }
        });
    }

    @OnClick({R.id.iv_intruments_type_back, R.id.tv_fill_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_intruments_type_back:
                finish();
                break;
            case R.id.tv_fill_sure:
                String candidNum =  et_candit_num.getText().toString();
                String candidNumConfirm=etCanditNumConfirm.getText().toString();
                String code=bean.getCode();
                // An exact string match is required, and it is checked before the length rule. So
                // "1234" against "1243" shows the mismatch message, not the format one.
                if(!candidNum.equals(candidNumConfirm)){
                    showToast("两次输入的考号不一致");
                    return;
                }

               // Code "1019" needs exactly 10 characters, and every other code needs 14. A null
               // code also takes the 14 branch, because "1019".equals(null) is false. For example,
               // code "1019" with a 14-character number is rejected here.
               if("1019".equals(code) &&candidNum.length()!=10){
                    showToast("请输入正确的考号");
                    return;
                }
                if(!"1019".equals(code) &&candidNum.length()!=14){
                    showToast("请输入正确的考号");
                    return;
                }
                // Height is stored as typed, with no format check. The number saved is the same
                // field text that passed the checks above.
                bean.setHeight(et_height_stature.getText().toString());
                bean.setExamnum(et_candit_num.getText().toString());
                // The updated record is persisted under the key it was loaded from before
                // navigating away.
                SPUtils.putBean(App.getInstance(), "enroll_bean", bean);
                TRouter.go("enroll_msg");
                break;
            default:
                break;
        }
    }

    /**
     * Fields are only tested for emptiness here, and content rules are applied at click time. All
     * three non-empty gives a clickable button in white_color; otherwise it is unclickable in
     * white_color_7f.
     */
    private void checkInfo() {
        String num = et_candit_num.getText().toString();
        String height = et_height_stature.getText().toString();
        String numConfirm=etCanditNumConfirm.getText().toString();
        if (!TextUtils.isEmpty(num) && !TextUtils.isEmpty(height) &&
                !TextUtils.isEmpty(numConfirm)) {
            tv_fill_sure.setClickable(true);
            ViewUtil.setTextColor(this, tv_fill_sure, R.color.white_color);
        } else {
            tv_fill_sure.setClickable(false);
            ViewUtil.setTextColor(this, tv_fill_sure, R.color.white_color_7f);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the view binder, which fills the @Bind fields and installs the click listeners. The
        // views are usable only after this call.
        ButterKnife.bind(this);
    }
}
