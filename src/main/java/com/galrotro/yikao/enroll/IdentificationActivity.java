/*
 * Collects identity-card data for enrollment and moves the user on to the live check. The name,
 * number, sex and birth date come from two sources: onGetUserInfo, answered by the presenter on
 * each resume, and GET_ID_CARD_MSG bus events sent after a front (flag 0) or back image upload.
 * When both card image views are visible, the post button turns white and canClickNext lets
 * tv_post copy the data into the RegisterExamPostBean stored under "enroll_bean" and route to
 * living_body_check. Bus registration in onCreate and unregistration in onDestroy bracket event
 * delivery, which call dispatches by msg.what.
 */
package com.galrotro.yikao.enroll;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.annotation.apt.Extra;
import com.app.annotation.javassist.Bus;
import com.lanlaza.TRouter;
import com.base.event.Event;
import com.base.event.OkBus;
import com.galrotro.template.utils.SPUtils;
import com.galrotro.template.utils.TextUtils;
import com.galrotro.yikao.EventTags;
import com.galrotro.yikao.App;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.bean.RegisterExamPostBean;
import com.galrotro.yikao.bean.UploadIDcardImageBean;
import com.galrotro.yikao.bean.UserInfo;
import com.galrotro.yikao.ui.activity.BaseActivity;
import com.galrotro.yikao.utils.DataUtils;
import com.galrotro.yikao.utils.ViewUtil;

import java.util.Date;
import java.util.HashMap;

public class IdentificationActivity extends BaseActivity implements IdentificationContact.View, Event {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.iv_id_positive)
    ImageView ivIdPositive;

    @Bind(R.id.iv_id_back)
    ImageView ivIdBack;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.ll_name)
    LinearLayout llName;
    @Bind(R.id.tv_card_num)
    TextView tvCardNum;
    @Bind(R.id.ll_card_num)
    LinearLayout llCardNum;
    /**
     * Created in initView; onResume dereferences it, so initView must have run first.
     */
    private IdentificationPresenter mPresenter;
    /**
     * sex and date are held here until tv_post copies them into the bean; they stay null if
     * neither source filled them.
     */
    private String                  sex;
    private String                  date;
    /**
     * Loaded from SPUtils under "enroll_bean" and may be null, in which case tv_post creates a
     * fresh bean.
     */
    public RegisterExamPostBean bean;
    /**
     * Forwarded unchanged to living_body_check.
     */
    @Extra("isProcess")
    public boolean isProcess;

    @Bind(R.id.ll_positive)
    LinearLayout llPositive;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_post)
    TextView     tvPost;
    /**
     * Starts false and is only ever set to true, once both card image views are visible.
     */
    private boolean canClickNext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_identification;
    }

    @Override
    public void initView() {
        mPresenter = new IdentificationPresenter(this, this);
        bean = (RegisterExamPostBean) SPUtils.getBean(App.getInstance(), "enroll_bean");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // User info is requested on every resume; a non-empty result overwrites the name, number,
        // sex and date set by an earlier card event.
        mPresenter.userInfo();
    }

    @OnClick({R.id.back, R.id.tv_post, R.id.tv_upload, R.id.ll_back, R.id.ll_positive})
    public void onViewClicked(View view) {
        // Built on every click, though only the tv_post and picture branches fill it.
        DataExtra dataExtra = new DataExtra(new HashMap<String, Object>());
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_post:
                // Taps before both card sides are shown are ignored without feedback.
                if (!canClickNext) {
                    return;
                }
                if (bean == null) {
                    bean = new RegisterExamPostBean();
                }
                bean.setName(tvName.getText().toString());
                bean.setNumber(tvCardNum.getText().toString());
                bean.setDate(date);
                bean.setSex(sex);
                // The updated bean is saved back under the same key, so later screens reading
                // "enroll_bean" see the identity fields.
                SPUtils.putBean(App.getInstance(), "enroll_bean", bean);
                dataExtra.add("isProcess", isProcess);
                TRouter.go("living_body_check", dataExtra.build());
                break;
            case R.id.tv_upload:
                TRouter.go("upload_msg");
                break;
            case R.id.ll_positive:
                // Flag 0 marks the front side; getIdCard treats 0 as front and any other value as
                // back.
                dataExtra.add("flag", 0);

                TRouter.go("identification_pic", dataExtra.build());
                break;
            case R.id.ll_back:
                dataExtra.add("flag", 1);
                TRouter.go("identification_pic", dataExtra.build());
                break;
        }
    }


    @Bus(EventTags.GET_ID_CARD_MSG)
    public void getIdCard(UploadIDcardImageBean bean) {
        Log.e(TAG, "getIdCard: flag " + bean.getFlag());
        // Only the front result carries the text fields; the back result just reveals its image.
        if (bean.getFlag() == 0) {
            ivIdPositive.setVisibility(View.VISIBLE);

            llName.setVisibility(View.VISIBLE);
            llCardNum.setVisibility(View.VISIBLE);
            tvName.setText(bean.getName());
            tvCardNum.setText(bean.getId());

            sex = bean.getSex();
            date = bean.getBirth();
        } else {
            ivIdBack.setVisibility(View.VISIBLE);
        }
        // The front and back events arrive separately and in either order, so the button is
        // enabled only after both images are visible.
        if (ivIdPositive.getVisibility() == View.VISIBLE && ivIdBack.getVisibility() == View.VISIBLE) {
            ViewUtil.setTextColor(this,tvPost,R.color.white_color);
            canClickNext = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both tags are registered here and removed in onDestroy, so events outside that window
        // are not delivered to this activity.
        OkBus.getInstance().register(EventTags.GET_ID_CARD_MSG, this, -1);
        OkBus.getInstance().register(EventTags.ON_IDENTIFY_SUCCESS, this, -1);
    }

    @Bus(EventTags.ON_IDENTIFY_SUCCESS)
    public void onIdentifySuccess() {
        finish();
    }

    @Override
    public void onGetUserInfo(UserInfo data) {
        // Both name and certificate must be non-empty; otherwise the screen is left as the card
        // events set it.
        if (data == null || TextUtils.isEmpty(data.getName()) || TextUtils.isEmpty(data.getCertificate())) {
            return;
        }
        ivIdPositive.setVisibility(View.VISIBLE);
        llName.setVisibility(View.VISIBLE);
        llCardNum.setVisibility(View.VISIBLE);
        tvName.setText(data.getName());
        tvCardNum.setText(data.getCertificate());
        sex = String.valueOf(data.getSex());
        // The birth value is wrapped in a Date and formatted with pattern yyyy-MM-dd, e.g.
        // 2000-01-31.
        date = DataUtils.dateFormat(new Date(data.getBirthDay()), "yyyy-MM-dd");
        // A stored record counts as having both sides, so both images are made visible and the
        // check below passes every time this point is reached.
        ivIdBack.setVisibility(View.VISIBLE);

        if (ivIdPositive.getVisibility() == View.VISIBLE && ivIdBack.getVisibility() == View.VISIBLE) {
            ViewUtil.setTextColor(this,tvPost,R.color.white_color);
            canClickNext = true;
        }


    }

    @Override
    public void call(Message msg) {
        switch (msg.what) {
            case EventTags.GET_ID_CARD_MSG:
                getIdCard((UploadIDcardImageBean) msg.obj);
                break;
            case EventTags.ON_IDENTIFY_SUCCESS:
                onIdentifySuccess();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistration is by tag, matching the two registrations in onCreate.
        OkBus.getInstance().unRegister(EventTags.GET_ID_CARD_MSG);
        OkBus.getInstance().unRegister(EventTags.ON_IDENTIFY_SUCCESS);
    }

}
