/*
 * Shows one exam's score detail: the total score, the specialty name and a list of causes below
 * them. initView requests the detail for orderId and loads a fixed background drawable into ivBg.
 * It also gives the list a linear layout manager and the adapter. When the detail arrives,
 * onLoadDataSuccess fills the header texts and hands the specialty name and cause list to the
 * adapter. The back button closes the screen.
 */
package com.galrotro.yikao.test;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.annotation.apt.Extra;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.ScoreDetailBean;
import com.galrotro.yikao.ui.activity.BaseActivity;
import com.galrotro.yikao.ui.weight.MyRecyclerView;
import com.galrotro.yikao.utils.ImageManager;

/**
 * 功能: 我的成绩
 */
public class MyScoreCauseActivity extends BaseActivity implements MyScoreContact.View{


    @Bind(R.id.back)
    ImageView       back;
    @Bind(R.id.rv)
    MyRecyclerView rv;

    private MyScoreRcvAdapter adapter;
    private MyScorePresenter  mPresenter;
    /**
     * The order ID is read from the extra keyed id as a String and is used as the key of the
     * detail request.
     */
    @Extra("id") public String orderId;
    @Bind(R.id.iv_bg)
    ImageView       ivBg;
    @Bind(R.id.tv_score)
    TextView        tvScore;
    @Bind(R.id.tv_name)
    TextView        tvName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_score;
    }

    @Override
    public void initView() {
        mPresenter = new MyScorePresenter(this,this);
        mPresenter.scoreRecordDetail(orderId);
        ImageManager.getInstance().loadImage(this, R.drawable.icon_score_bg, ivBg);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyScoreRcvAdapter(this);
        rv.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadDataSuccess(ScoreDetailBean detail) {
        // The total score gets a 分 suffix; for example, 85 shows as 85分.
        tvScore.setText(detail.getTotalScore() + "分");
        tvName.setText(detail.getSpecialtyName());
        adapter.setSpecialtyName(detail.getSpecialtyName());
        adapter.setNewData(detail.getCauseList());
    }
}
