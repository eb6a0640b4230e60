/*
 * Screen for entering a new password twice, used both for registration and for password recovery
 * depending on the "data" extra. Text watchers on the two fields show or hide each clear button
 * and enable the submit text only while both fields are non-empty. On submit, the fields must
 * match and pass a strength pattern before the presenter is called. The presenter reports back
 * through onPostSuccess, which opens the login route and closes this screen.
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

import com.app.annotation.apt.Extra;
import com.lanlaza.TRouter;
import com.galrotro.yikao.R;
import com.galrotro.yikao.ui.activity.BaseActivity;
import com.galrotro.yikao.ui.weight.MyTextWatcher;
import com.galrotro.yikao.utils.ViewUtil;

public class SetPasswordActivity extends BaseActivity implements SetPasswordContact.View {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.clean)
    View clean;
    @Bind(R.id.et_password_copy)
    EditText etPasswordCopy;
    @Bind(R.id.clean_copy)
    View cleanCopy;
    @Bind(R.id.tv_post)
    TextView tvPost;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    private SetPasswordPresenter mPresenter;


    /**
     * code and phone come from the previous step; code is only sent when registering, while phone
     * is sent in both flows.
     */
    @Extra("code")
    public String code;
    @Extra("phone")
    public String phone;
    /**
     * type is read from the extra named "data": 1 means password recovery, and any other value
     * means registration.
     */
    @Extra("data")
    public int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_password;
    }


    @Override
    public void initView() {
        if (type == 1) {
            tvTitle.setText("找回密码");
        }
        // Submit starts disabled because both fields are empty at this point; checkMsg enables it
        // once each has text.
        tvPost.setClickable(false);
        mPresenter = new SetPasswordPresenter(this, this);
        etPassword.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The clear button uses trimmed text, so a field holding only spaces hides its
                // button, while checkMsg tests the untrimmed text and counts those spaces as
                // input.
                String str = s.toString().trim();
                clean.setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
                checkMsg();
            }
        });
        etPasswordCopy.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
                cleanCopy.setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
                checkMsg();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.back, R.id.tv_post, R.id.clean, R.id.clean_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_post:
                String password = etPassword.getText().toString();
                String password2 = etPasswordCopy.getText().toString();
                // The comparison uses untrimmed text, so "abc123 " and "abc123" count as
                // different.
                if (!password.equals(password2)) {
                    showToast("两次输入的密码不一致");
                    return;
                }
                // Length 8 to 32 of letters, digits or any other character; the lookaheads reject
                // strings made only of digits, only of letters, or only of other characters.
                // Parentheses are excluded from the negated class and added back by [\(\)].
                // "abc12345" passes, "12345678" and "abcdefgh" fail, and "ab12" fails on length.
                String regFirst = "^(?![0-9]+$)(?![a-zA-Z]+$)(?!([^(0-9a-zA-Z)]|[\\(\\)])+$)([^(0-9a-zA-Z)]|[\\(\\)]|[a-zA-Z]|[0-9]){8,32}$";
                if (!password.matches(regFirst)) {
                    showToast(getString(R.string.str_password_set));
                    return;
                }
                if (type == 1) {
                    // Recovery sends passwordType 20, so the presenter builds a plain map rather
                    // than the token map it uses for 10.
                    mPresenter.modifyPassword(password, phone, 20);
                } else mPresenter.register(code, password, phone);
                break;
            case R.id.clean:
                // Clearing the text fires the watcher, which hides this clear button and runs
                // checkMsg to disable submit again.
                etPassword.setText("");
                break;
            case R.id.clean_copy:
                etPasswordCopy.setText("");
                break;
        }
    }


    @Override
    public void onPostSuccess() {
        TRouter.go("login");
        finish();
    }

    /**
     * Both fields non-empty makes submit clickable with full white text; otherwise it is
     * unclickable and drawn in the dimmed white_color_7f.
     */
    public void checkMsg() {
        String password = etPassword.getText().toString();
        String password2 = etPasswordCopy.getText().toString();
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(password2)) {
            tvPost.setClickable(false);
            ViewUtil.setTextColor(this, tvPost, R.color.white_color_7f);
        } else {
            tvPost.setClickable(true);
            ViewUtil.setTextColor(this, tvPost, R.color.white_color);
        }
    }
}
