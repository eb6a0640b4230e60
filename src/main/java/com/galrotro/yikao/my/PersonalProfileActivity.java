/*
 * Shows the user's profile and lets them save a height and an exam number. initView draws the
 * avatar from the user cached in SPUtils and asks EnrollMsgPresenter for fresh user data. That
 * data comes back through onGetUserInfo and fills the text fields. Save checks both inputs, and
 * checks the exam number's length against the cached user's origin code, before calling
 * addHeightExamnum; onAddSuccess then closes the screen. onResume reloads the cached user and
 * redraws the avatar when a head_path is stored.
 */
package com.galrotro.yikao.my;

import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanlaza.TRouter;
import com.galrotro.template.utils.SPUtils;
import com.galrotro.template.utils.TextUtils;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.RegisterExamBean;
import com.galrotro.yikao.bean.UploadImageBean;
import com.galrotro.yikao.bean.UserInfo;
import com.galrotro.yikao.enroll.EnrollMsgContact;
import com.galrotro.yikao.enroll.EnrollMsgPresenter;
import com.galrotro.yikao.ui.activity.BaseActivity;
import com.galrotro.yikao.ui.weight.MyTextWatcher;
import com.galrotro.yikao.utils.DataUtils;
import com.galrotro.yikao.utils.ImageManager;

import java.util.Date;

public class PersonalProfileActivity extends BaseActivity implements EnrollMsgContact.View {

    @Bind(R.id.iv_per_pro_head)
    ImageView iv_per_pro_head;
    @Bind(R.id.tv_per_stu_name)
    TextView tv_per_stu_name;
    @Bind(R.id.tv_per_stu_sex)
    TextView tv_per_stu_sex;
    @Bind(R.id.tv_per_stu_birth)
    TextView tv_per_stu_birth;
    @Bind(R.id.tv_per_stu_tel)
    TextView tv_per_stu_tel;
    @Bind(R.id.tv_per_stu_type)
    TextView tv_per_stu_type;
    @Bind(R.id.tv_per_stu_cardid)
    TextView tv_per_stu_cardid;
    @Bind(R.id.tv_height)
    EditText tv_height;
    @Bind(R.id.tv_number)
    EditText tv_number;

    private UserInfo user_info;

    private String path;
    private EnrollMsgPresenter mPresenter;
    private boolean isLogin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_profile;
    }

    @Override
    public void initView() {

        // Whenever the exam-number field becomes empty, its hint is restored and it takes focus;
        // any text clears the hint.
        tv_number.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (tv_number.getText().toString().length() == 0){
                    tv_number.setHint("全国统一考生号（14位，广东省10位）");
                    tv_number.requestFocus();
                }
                else {
                    tv_number.setHint("");
                }
            }
        });

        // The cached user may be null, so the avatar is drawn only when a user exists.
        user_info = (UserInfo) SPUtils.getBean(mContext, "user_info");
        isLogin = SPUtils.isLogin(mContext);
        if (user_info!=null){
            String headImage = user_info.getHeadImage();
            ImageManager.getInstance().loadCircleImage(mContext, headImage, iv_per_pro_head, R.mipmap.icon_head_inner);
        }

        mPresenter = new EnrollMsgPresenter(this,this);
        // The answer arrives asynchronously in onGetUserInfo, not as a return value.
        mPresenter.userInfo();

    }

    @OnClick({R.id.iv_per_pro_head,R.id.iv_per_back,R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_per_back:
                finish();
                break;
            case R.id.tv_save://修改个人资料
                if (TextUtils.isEmpty(tv_height.getText().toString())){
                    showToast("请填写身高");
                }else if (TextUtils.isEmpty(tv_number.getText().toString())){
                    showToast("请填写考号");
                }else {
                    String number = tv_number.getText().toString();
                    // With no cached user, code is null and falls into the 14-character rule.
                    String code = user_info != null ? user_info.getOriginStudentCode() : null;
                    // Origin code "1019" needs exactly 10 characters and any other code needs
                    // exactly 14. For example, a 10-character number is rejected under code
                    // "2001". Only length is checked, not whether the characters are digits.
                    if ("1019".equals(code) && number.length() != 10) {
                        showToast("请输入正确的考号");
                    }else if(!"1019".equals(code) && number.length() != 14){
                        showToast("请输入正确的考号");
                    }else {
                        mPresenter.addHeightExamnum(tv_height.getText().toString(),tv_number.getText().toString());
                    }

                }
                break;
            case R.id.iv_per_pro_head:
                TRouter.go("setting_icon");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        path = (String) SPUtils.get(mContext, "head_path", "");
        // Reloading here keeps save validation on the latest cached origin code after returning
        // from another screen.
        user_info = (UserInfo) SPUtils.getBean(mContext, "user_info");
        Log.e("MyFragment", path);
        // An empty path keeps the avatar drawn from the cached user.
        if (!TextUtils.isEmpty(path)) {
            ImageManager.getInstance().loadCircleImage(mContext, path, iv_per_pro_head, R.mipmap.icon_head_inner);
        }

    }

    /**
     * These callbacks are required by the interface and do nothing on this screen.
     */
    @Override
    public void onUploadFailure() {

    }

    @Override
    public void onUploadSuccess(UploadImageBean data) {

    }

    @Override
    public void onRegisterExamSuccess(RegisterExamBean data) {

    }

    @Override
    public void onGetUserInfo(UserInfo user_info) {

        // Skips the update when no user arrives, or when unbind has already nulled the views.
        if (user_info!=null && tv_per_stu_name!=null){
            tv_per_stu_name.setText(user_info.getName());
            // Only an authentication value of 40 shows the ID-card label; any other value clears
            // it.
            if (user_info.getAuthentication()==40){
                Log.e("getAuthentication",""+user_info.getAuthentication());
                tv_per_stu_type.setText("身份证");
            }else {
                tv_per_stu_type.setText("");
            }

            // Sex 0 leaves the field blank, 2 shows female, and any other non-zero value shows
            // male, so 1 gives 男.
            if (user_info.getSex()==0){
                tv_per_stu_sex.setText("");
            }else {
                tv_per_stu_sex.setText(user_info.getSex()==2 ? "女" : "男");
            }

            // A birthday of 0 shows blank. Any other value is taken as epoch milliseconds and
            // formatted as yyyy-MM-dd.
            if (user_info.getBirthDay()==0){
                tv_per_stu_birth.setText("");
            }else {
                tv_per_stu_birth.setText(DataUtils.dateFormat(new Date(user_info.getBirthDay()),"yyyy-MM-dd"));
            }

            tv_per_stu_cardid.setText(user_info.getNumber());
            tv_per_stu_tel.setText(user_info.getMobile());

            // A height of 0 leaves the field untouched, so its hint or the user's typing stays in
            // place.
            if (user_info.getHeight()!=0){
                tv_height.setText(""+ user_info.getHeight());
            }
            // This always overwrites the field, which runs the watcher; an empty exam number
            // brings back the hint and moves focus here.
            tv_number.setText(user_info.getExamnum());

        }

    }

    @Override
    public void onAddSuccess() {
        showToast("修改成功");
        finish();
    }
}
