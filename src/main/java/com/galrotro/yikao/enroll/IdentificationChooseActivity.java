/*
 * Previews a captured ID-card photo and uploads it. filepath and flag arrive as extras; initView
 * loads the file with Glide, shows a 70%-scaled copy in a view rotated 90 degrees, and keeps the
 * unscaled bitmap for upload. tv_post base64-encodes that bitmap and sends it through the
 * presenter with the specialty id from the saved "enroll_bean". On success the result is tagged
 * with flag, posted as GET_ID_CARD_MSG for IdentificationActivity, and this screen closes; re-take
 * reopens identification_pic for the same side.
 */
package com.galrotro.yikao.enroll;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.annotation.apt.Extra;
import com.lanlaza.TRouter;
import com.base.event.OkBus;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.EventTags;
import com.galrotro.yikao.App;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.bean.RegisterExamPostBean;
import com.galrotro.yikao.bean.UploadIDcardImageBean;
import com.galrotro.yikao.ui.activity.BaseActivity;
import com.galrotro.yikao.utils.AppUtils;

import java.util.HashMap;

public class IdentificationChooseActivity extends BaseActivity implements IdentificationChooseContact.View {

    @Bind(R.id.tv_re_take)
    TextView     tvReTake;
    @Bind(R.id.tv_post)
    TextView     tvPost;
    @Bind(R.id.rl_choose)
    RelativeLayout rlChoose;

    private IdentificationChoosePresenter mPresenter;
    @Extra("data")
    public  String                        filepath;
    @Extra("flag")
    public  int                           flag;
    /**
     * Stays null until Glide's callback delivers the loaded image.
     */
    private Bitmap                        uploadBitmap;
    @Bind(R.id.iv_photo)
    ImageView ivPhoto;
    private RegisterExamPostBean bean;
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_identfication_choose;
    }

    @Override
    public void initView() {
        bean = (RegisterExamPostBean) SPUtils.getBean(App.getInstance(), "enroll_bean");
        mPresenter = new IdentificationChoosePresenter(this, this);
        try {
            // The rotation is applied to the view, not the bitmap, so the uploaded image keeps the
            // file's orientation.
            ivPhoto.setRotation(90);
            Glide.with(mContext).load(filepath).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    bitmap = resource;
                    Matrix matrix = new Matrix();
                    // Scaled to 70% for display, e.g. 1000x600 becomes 700x420. uploadBitmap holds
                    // the unscaled resource that gets uploaded.
                    matrix.setScale(0.7f,0.7f);
                    bitmap = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,false);
                    ivPhoto.setImageBitmap(bitmap);
                    uploadBitmap = resource;
                }
            });

            getResources().getDimension(R.dimen.qb_px_300);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The scaled display copy made in initView; it is recycled in onDestroy.
     */
    Bitmap bitmap;
    @OnClick({R.id.tv_re_take, R.id.tv_post})
    public void onViewClicked(View view) {
        DataExtra args = new DataExtra(new HashMap<String, Object>());
        switch (view.getId()) {
            case R.id.tv_re_take:
                // Re-take reopens the picture screen for the same side, then closes this one.
                args.add("flag",flag);
                TRouter.go("identification_pic",args.build());
                finish();
                break;
            case R.id.tv_post:

                try {
                    // Without a saved bean an empty specialty id is passed, and the presenter then
                    // leaves it out of the request.
                    if (bean ==null){
                        mPresenter.uploadIDcardImage(AppUtils.bitmapToBase64(uploadBitmap), "jpg", flag, "");
                    }else {
                        mPresenter.uploadIDcardImage(AppUtils.bitmapToBase64(uploadBitmap), "jpg", flag, bean.getSpecialtyId());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    private void saveBitmap() {
    }


    @Override
    public void onUploadSuccess(UploadIDcardImageBean bean) {
        showToast("上传成功");
        // The server result is stamped with the local side flag so getIdCard knows whether it is
        // the front or the back.
        bean.setFlag(flag);
        OkBus.getInstance().onEvent(EventTags.GET_ID_CARD_MSG, bean);
        finish();
    }

    @Override
    public void onUploadFailure() {
        showToast("上传失败");
    }

    @Override
    public void showProgress() {
        // Posted to the UI thread so the dialog can be shown from whichever thread the presenter
        // calls on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgressDialog();
            }
        });

    }

    @Override
    public void dismissProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the display copy is recycled; uploadBitmap, the Glide resource, is not touched
        // here.
        if (bitmap !=null){
            bitmap.recycle();
        }
    }
}
