/*
 * Shows whether the user has passed real-name verification. initView asks UploadImgPresenter for
 * the user info, and onGetUserInfo writes the result into the content text. The upload callbacks
 * of the shared view interface are left empty.
 */
package com.galrotro.yikao.my;

import android.view.View;
import android.widget.TextView;

import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.UploadImageBean;
import com.galrotro.yikao.bean.UserInfo;
import com.galrotro.yikao.enroll.UploadImgContact;
import com.galrotro.yikao.enroll.UploadImgPresenter;
import com.galrotro.yikao.ui.activity.BaseActivity;

/**
 * A verification message's link: the user's real-name verification state, as the server has it.
 */
public class VertifyActivity extends BaseActivity implements UploadImgContact.View {

    private TextView tvContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("实名认证");
        tvContent = findViewById(R.id.tv_content);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the user-info request is made; the upload callbacks below are never needed here.
        new UploadImgPresenter(this, this).userInfo();
    }

    @Override
    public void onGetUserInfo(UserInfo info) {
        // An authentication value of 40 counts as verified and shows the name after 已认证; any other
        // value shows the prompt to complete verification.
        tvContent.setText(info.getAuthentication() == 40 ? "已认证：" + info.getName() : "未认证，请完成实名认证");
    }

    @Override
    public void onUploadSuccess(UploadImageBean bean) {
    }

    @Override
    public void onUploadFailure() {
    }

    @Override
    public void onUploadUserInfoSuccess() {
    }
}
