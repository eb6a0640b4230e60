/*
 * Lists origin options for a chosen specialty and batch, and prepares the registration form the
 * list builds on. initView copies the batch, specialty id and name, fee and an optional instrument
 * code from the extras into a new RegisterExamPostBean for the adapter. It then asks the presenter
 * for the list, which arrives in onLoadListSuccess. The adapter can close this screen through its
 * finish callback, and onResume refreshes its authentication state from the cached user info.
 */
package com.galrotro.yikao.enroll;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.annotation.apt.Extra;
import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.App;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.EnrollOriginBean;
import com.galrotro.yikao.bean.RegisterExamPostBean;
import com.galrotro.yikao.bean.SpecialtyBean;
import com.galrotro.yikao.bean.SpecialtyDetailBean;
import com.galrotro.yikao.bean.UserInfo;
import com.galrotro.yikao.ui.activity.BaseActivity;

import java.util.List;

public class EnrollOriginActivity extends BaseActivity implements EnrollOriginContact.View {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Extra("code")
    public String code;
    /**
     * Despite the key, this holds a specialty bean whose batch is read for both the form and the
     * list request.
     */
    @Extra("batch")
    public SpecialtyBean specialtyBean;
    @Extra("data")
    public SpecialtyDetailBean bean;
    private EnrollOriginPresenter mPresenter;
    private EnrollOriginRcvAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enroll_origin;
    }

    @Override
    public void initView() {
        // A missing extra throws inside this block; the stack trace is printed and the steps after
        // it are skipped, which can leave the adapter or presenter unset.
        try {
            mPresenter = new EnrollOriginPresenter(this, this);
            rv.setLayoutManager(new LinearLayoutManager(this));
            adapter = new EnrollOriginRcvAdapter(this);
            adapter.setCallback(new EnrollOriginRcvAdapter.Callback() {
                @Override
                public void finish() {
                    EnrollOriginActivity.this.finish();
                }
            });
            RegisterExamPostBean bean = new RegisterExamPostBean();
            bean.setBatch(specialtyBean.getBatch());
            bean.setSpecialtyId(this.bean.getSpecialtyId());
            bean.setSpecialtyName(this.bean.getSpecialtyName());
            bean.setPrice(this.bean.getFee());
            // A null or empty code leaves the instrument code unset.
            if (!TextUtils.isEmpty(code)){
                bean.setInstrumentCode(code);
            }
            adapter.setBean(bean);
            rv.setAdapter(adapter);
            mPresenter.origin(this.bean.getSpecialtyId(), specialtyBean.getBatch());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserInfo userinfo = (UserInfo) SPUtils.getBean(App.getInstance(), "user_info");
        if (userinfo != null) {
            try {
                adapter.setAuthentication(userinfo.getAuthentication());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadListSuccess(List<EnrollOriginBean> list) {
        // A null list keeps whatever the adapter already shows.
        if (list != null) {
            adapter.setNewData(list);
        }
    }
}
