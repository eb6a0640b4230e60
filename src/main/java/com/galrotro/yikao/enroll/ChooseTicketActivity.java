/*
 * Previews a picked admission-ticket image and uploads it during enrollment. initView shows the
 * file from the flag extra and reads the RegisterExamPostBean saved in SPUtils under enroll_bean.
 * Tapping tv_post encodes the file as base64 for the presenter. On success the returned path goes
 * into the bean, which is saved back before the screen routes to enroll_sms and closes.
 */
package com.galrotro.yikao.enroll;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.annotation.apt.Extra;
import com.lanlaza.TRouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.App;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.bean.RegisterExamPostBean;
import com.galrotro.yikao.bean.UploadImageBean;
import com.galrotro.yikao.ui.activity.BaseActivity;
import com.galrotro.yikao.utils.AppUtils;
import com.galrotro.yikao.utils.ImageManager;

import java.io.File;
import java.util.HashMap;

public class ChooseTicketActivity extends BaseActivity implements ChooseTicketContact.View {

    /**
     * File path of the picked image, taken from the flag extra; both the preview and the upload
     * read it.
     */
    @Extra("flag")
    public String path;
    /**
     * Loaded from SPUtils in initView and updated with the ticket path in onUploadSuccess.
     */
    public RegisterExamPostBean bean;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.tv_post)
    TextView tvPost;
    private ChooseTicketPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_ticket;
    }

    @Override
    public void initView() {
        mPresenter = new ChooseTicketPresenter(this, this);
        ImageManager.getInstance().loadImage(this, new File(path), iv);
        bean = (RegisterExamPostBean) SPUtils.getBean(App.getInstance(), "enroll_bean");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.back, R.id.tv_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_post:
                // Decoding runs asynchronously and only onResourceReady starts the upload, so if
                // the file cannot be decoded nothing is sent and no progress dialog appears.
                Glide.with(this)
                        .load(new File(path))
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                // The suffix is always jpg, whatever the format of the chosen
                                // file.
                                mPresenter.uploadImg(AppUtils.bitmapToBase64(resource), "jpg");
                            }
                        });
                break;
        }
    }

    @Override
    public void onUploadFailure() {
        showToast("上传失败");
    }

    @Override
    public void onUploadSuccess(UploadImageBean uploadImageBean) {
        Log.e(TAG, "onUploadSuccess: " + uploadImageBean.getImagePath());
        bean.setAdmissionTicket(uploadImageBean.getImagePath());
        // The extra carries an empty map; the ticket path travels in the saved bean instead.
        DataExtra dataExtra = new DataExtra(new HashMap<String, Object>());
        SPUtils.putBean(App.getInstance(), "enroll_bean", bean);
        TRouter.go("enroll_sms", dataExtra.build());
        finish();
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }


    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }
}
