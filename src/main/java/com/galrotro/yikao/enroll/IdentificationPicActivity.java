/*
 * Captures a camera photo for one side, chosen by the flag extra, and hands its file path to the
 * identification_choose route. initView raises the screen brightness, shows the frame overlay for
 * that side and loads the frame and guide images. A shutter tap asks CameraSurfaceView to take a
 * picture, then reads its path after a delay, routes it on with flag and finishes. The close view
 * just finishes the activity.
 */
package com.galrotro.yikao.enroll;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.annotation.apt.Extra;
import com.lanlaza.TRouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galrotro.template.utils.TextUtils;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.ui.activity.BaseActivity;
import com.galrotro.yikao.ui.weight.CameraSurfaceView;
import com.galrotro.yikao.utils.ImageManager;
import com.galrotro.yikao.utils.SystemManager;

import java.util.HashMap;

public class IdentificationPicActivity extends BaseActivity {
    /**
     * Filled from the launch extras; 1 shows the ll2 frame instead of ll, and the same value is
     * passed on to identification_choose.
     */
    @Extra("flag")
    public int flag;//正反面

    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.iv_text1)
    ImageView ivText1;
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.iv_text2)
    ImageView ivText2;
    @Bind(R.id.iv2)
    ImageView iv2;
    @Bind(R.id.rl_take)
    RelativeLayout rlTake;
    @Bind(R.id.sv)
    CameraSurfaceView surfaceView;
    @Bind(R.id.ll)
    View ll;
    @Bind(R.id.ll2)
    View ll2;
    @Bind(R.id.iv_tack_photo)
    ImageView iv_tack_photo;
    @Bind(R.id.iv_bg1)
    ImageView iv_bg1;
    @Bind(R.id.iv_bg2)
    ImageView iv_bg2;

    /**
     * A shutter tap forwards this value to identification_choose whenever it is non-empty; the
     * delayed capture reads its own local path from surfaceView instead.
     */
    private String path;//拍的照片的路径

    @Override
    public int getLayoutId() {
        return R.layout.activity_identfication_pic;
    }

    @Override
    public void initView() {
        // init is called before getInstance is used, then the brightness is set to 100 for this
        // activity.
        SystemManager.init(this);
        SystemManager.getInstance().setBrightness(this, 100);

        // Any flag other than 1 leaves the visibility from the layout unchanged.
        if (flag == 1) {
            ll.setVisibility(View.GONE);
            ll2.setVisibility(View.VISIBLE);
        }
        //显示身份证框

        Glide.with(mContext).load(R.drawable.shenfenzhengkuang).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // The one decoded bitmap becomes the background of both frames, so whichever frame
                // is visible shows it; disk and memory caching are both turned off, so every visit
                // decodes the image again.
                if(resource!=null) {
                    ll.setBackground(new BitmapDrawable(mContext.getResources(), resource));
                    ll2.setBackground(new BitmapDrawable(mContext.getResources(), resource));
                }
            }
        });

        //加载头像
        ImageManager.getInstance().loadImage(this, R.drawable.touxiang, iv1);
        ImageManager.getInstance().loadImage(this,R.drawable.wenzi,ivText1);
        ImageManager.getInstance().loadImage(this, R.drawable.guohui2, iv2);
        ImageManager.getInstance().loadImage(this,R.drawable.wenzi,ivText2);
    }


    @OnClick({R.id.iv_close, R.id.iv_tack_photo})
    public void onViewClicked(View view) {
        // Both bound clickable views arrive here and are told apart by their id.
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_tack_photo:
                try {
                    // A non-empty path is routed with flag under the keys flag and data, the same
                    // extras the delayed branch sends.
                    if (!TextUtils.isEmpty(path)) {
                        DataExtra dataExtra = new DataExtra(new HashMap<String, Object>());
                        dataExtra.add("flag", flag);
                        dataExtra.add("data", path);
                        TRouter.go("identification_choose",dataExtra.build());
                        finish();
                    }
                    if (surfaceView != null) {
                        // takePicture returns before getPath is read; a runnable on the main
                        // looper picks up the result 1000 ms later, so it hands on whatever
                        // getPath returns at that moment.
                        surfaceView.takePicture();
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // This is checked again because unbind nulls surfaceView if the
                                // activity is torn down within that second, and a second tap's
                                // runnable finds the screen already finishing.
                                if(surfaceView!=null && !isFinishing()) {
                                    // This local path shadows the field and is not stored back
                                    // into it.
                                    String path = surfaceView.getPath();
                                     Log.e(TAG, "onViewClicked: " + path);
                                    DataExtra dataExtra = new DataExtra(new HashMap<String, Object>());
                                    dataExtra.add("flag", flag);
                                    dataExtra.add("data", path);
                                    // Example: flag 1 and a captured path send {flag=1, data=path}
                                    // to identification_choose, and the activity then closes.
                                    TRouter.go("identification_choose", dataExtra.build());
                                    finish();
                                }
                            }
                        }, 1000);
                    }
                } catch (Exception e) {
                    // An exception from this tap's immediate steps is only printed and the
                    // activity stays open; the posted runnable runs later, outside this try.
                    e.printStackTrace();
                }

                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Adds nothing beyond the BaseActivity behaviour.
        super.onCreate(savedInstanceState);
    }
}
