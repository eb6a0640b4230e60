/*
 * Lets the user take or pick two images, one from the ll1 row (front) and one from the ll2 row
 * (back). Each image goes through UploadImgPresenter as base64 JPEG, and the returned path is
 * stored as authFrontView or authBackView in map. tv_post becomes clickable only once both paths
 * are present; pressing it submits the whole map. On success the screen publishes the ID card
 * fields on the bus and closes. The position field ties each result to the row clicked last. The
 * img_tag preference lets images arriving via the GET_IMAGE_URL bus event be ignored unless this
 * screen requested them.
 */
package com.galrotro.yikao.enroll;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.annotation.apt.Extra;
import com.app.annotation.javassist.Bus;
import com.base.event.Event;
import com.base.event.OkBus;
import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.EventTags;
import com.galrotro.yikao.App;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.UploadIDcardImageBean;
import com.galrotro.yikao.bean.UploadImageBean;
import com.galrotro.yikao.bean.UserInfo;
import com.galrotro.yikao.ui.activity.BaseActivity;
import com.galrotro.yikao.ui.dialog.PictureDialog;
import com.galrotro.yikao.utils.AppUtils;
import com.galrotro.yikao.utils.ViewUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class UploadImgActivity extends BaseActivity implements UploadImgContact.View, Event {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.ll1)
    LinearLayout ll1;
    @Bind(R.id.ll2)
    LinearLayout ll2;
    @Bind(R.id.tv_post)
    TextView tvPost;
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.iv2)
    ImageView iv2;

    /**
     * Filled from the "data" extra. onUploadUserInfoSuccess later reads certificate, name, sex,
     * birthDay and address from it, so those keys must be present and non-null.
     */
    @Extra("data")
    public HashMap<String, Object> map;

    private PictureDialog mPictureDialog;

    private UploadImgPresenter mPresenter;
    /**
     * Request code matched in onRequestPermissionsResult to resume takePhoto.
     */
    private int REQUEST_TAKE_PHOTO_PERMISSION = 1;
    /**
     * 0 means front and 1 means back. It holds the row clicked last, so an upload result is always
     * stored for that row.
     */
    private int position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_img;
    }

    @Override
    public void initView() {
        mPresenter = new UploadImgPresenter(this, this);

        // Without the extra, an empty map is used so checkMsg and the image keys still work.
        if (map == null) {
            map = new HashMap<>();
        }
        // Sets the initial button state, which is disabled unless the extra already carried both
        // image paths.
        checkMsg();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bus messages tagged GET_IMAGE_URL arrive in call(); onDestroy unregisters the tag.
        OkBus.getInstance().register(EventTags.GET_IMAGE_URL, this, -1);
    }

    @OnClick({R.id.back, R.id.tv_post, R.id.ll2, R.id.ll1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_post:
                // Reachable only after checkMsg has made tv_post clickable, i.e. when both image
                // paths exist.
                mPresenter.uploadUserInfo(map);
                break;
            case R.id.ll2:
                // position is set before the permission check, so a takePhoto resumed after the
                // permission dialog still targets this row.
                position = 1;
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Returns without opening the picker; onRequestPermissionsResult calls
                    // takePhoto once both permissions are granted.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_TAKE_PHOTO_PERMISSION);
                    return;
                }
                takePhoto();
                break;
            case R.id.ll1:
                position = 0;
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_TAKE_PHOTO_PERMISSION);
                    return;
                }
                takePhoto();
                break;
        }
    }

    /**
     * Opens PictureDialog without cropping. Any local path it returns is decoded to a bitmap,
     * base64 encoded and uploaded for the current position.
     */
    private void takePhoto() {
        //拍照或者选择照片
        mPictureDialog = new PictureDialog(this);
        mPictureDialog.setNeedCrop(false);
        mPictureDialog.setListener(new PictureDialog.ReturnLocalPathListener() {
            @Override
            public void returnTakePictureLocalPath(String localPath) {
                Log.e(TAG, "getImageUrl: " + localPath);
                showProgress();
                mPresenter.uploadImg(AppUtils.bitmapToBase64(AppUtils.getBitmap(localPath)), "jpg");
            }

            @Override
            public void returnSelectPictureLocalPath(ArrayList<String> localPathList) {
                showProgress();
                // An empty or null selection starts no upload, so the progress shown just above is
                // dismissed here.
                if (localPathList != null && localPathList.size() > 0) {
                    String localPath = localPathList.get(0);
                    Log.e(TAG, "getImageUrl: " + localPath);
                    mPresenter.uploadImg(AppUtils.bitmapToBase64(AppUtils.getBitmap(localPath)), "jpg");
                } else
                    dismissProgress();
            }

            @Override
            public void onDialogCancel() {

            }
        });
        mPictureDialog.show();
        // The window is sized after show() so the dialog spans the full width, anchored to the
        // bottom.
        Window window = mPictureDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // 标记，当图片选择完成时，需要知道是谁发起了图片选择功能
        SPUtils.put(App.getInstance(), "img_tag", "upload_img" + position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog is null until a row has been clicked. Otherwise camera and gallery results
        // are handed to it, and it reports back through the listener.
        if (mPictureDialog != null) {
            mPictureDialog.setActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPictureDialog != null) {
            mPictureDialog.deletePicture();
        }

        OkBus.getInstance().unRegister(EventTags.GET_IMAGE_URL);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // grantResults follows the requested order, storage then camera. Both must be granted;
        // anything else, including an empty array from a cancelled request, shows the toast.
        if (requestCode == REQUEST_TAKE_PHOTO_PERMISSION) {
            // 拍照权限回调
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                showToast("拍照权限或查看相册权限被拒绝");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Acts only when img_tag matches the current slot. For example, with position 1 the tag must
     * be "upload_img1", so a file picked by another screen or for the other row is ignored.
     */
    @Bus(EventTags.GET_IMAGE_URL)
    private void getImageUrl(File file) {
        Log.e(TAG, "getImageUrl: " + file.getAbsolutePath());
        /**
         * 仅处理本界面发起的图片选择
         */
        if (("upload_img" + position).equals(SPUtils.get(App.getInstance(), "img_tag", ""))) {
            showProgress();
            mPresenter.uploadImg(AppUtils.bitmapToBase64(AppUtils.getBitmap(file.getPath())), "jpg");
        }

    }

    @Override
    public void onUploadFailure() {

    }

    @Override
    public void onUploadSuccess(UploadImageBean bean) {
        // Any exception is printed and swallowed, leaving the button state as it was.
        try {
            if (map != null) {
                // Position 0 stores the path as authFrontView and position 1 as authBackView.
                // checkMsg then re-evaluates whether tv_post may be pressed.
                if (position == 0) {
                    iv1.setImageResource(R.drawable.icon_tianjia2);
                    map.put("authFrontView", bean.getImagePath());
                    checkMsg();
                } else if (position == 1) {
                    iv2.setImageResource(R.drawable.icon_tianjia2);
                    map.put("authBackView", bean.getImagePath());
                    checkMsg();
                }

                for (String key : map.keySet()) {
                    Log.e(TAG, "onUploadSuccess: (" + key + "," + map.get(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each toString() needs its key present and non-null. sex reads back as "1" or "2", because
     * uploadUserInfo rewrote it in this same map.
     */
    @Override
    public void onUploadUserInfoSuccess() {
        //回传身份证映射BEAN
        UploadIDcardImageBean idcardBean = new UploadIDcardImageBean();
        //身份证号
        idcardBean.setId(map.get("certificate").toString());
        //姓名
        idcardBean.setName(map.get("name").toString());
        //性别
        idcardBean.setSex(map.get("sex").toString());
        //出生年月
        idcardBean.setBirth(map.get("birthDay").toString());
        //家庭住址
        idcardBean.setAddress(map.get("address").toString());
        // Flag 0 carries the filled fields; a second, empty bean with flag 1 follows, then
        // CLOSE_MSG, before this screen finishes.
        idcardBean.setFlag(0);
        OkBus.getInstance().onEvent(EventTags.GET_ID_CARD_MSG, idcardBean);

        UploadIDcardImageBean idcardBean1 = new UploadIDcardImageBean();
        idcardBean1.setFlag(1);
        OkBus.getInstance().onEvent(EventTags.GET_ID_CARD_MSG, idcardBean1);
        OkBus.getInstance().onEvent(EventTags.CLOSE_MSG);

        finish();
    }

    @Override
    public void onGetUserInfo(UserInfo info) {

    }

    /**
     * tv_post is enabled with full white text only when both authFrontView and authBackView are
     * non-null; otherwise it is disabled and dimmed. initView and every successful upload call
     * this.
     */
    public void checkMsg() {
        if (map.get("authFrontView") == null || map.get("authBackView") == null) {
            tvPost.setClickable(false);
            ViewUtil.setTextColor(this, tvPost, R.color.white_color_7f);
        } else {
            tvPost.setClickable(true);
            ViewUtil.setTextColor(this, tvPost, R.color.white_color);
        }
    }

    /**
     * Bus messages are dispatched by what. GET_IMAGE_URL is the only tag handled, and its obj must
     * be a File.
     */
    @Override
    public void call(Message msg) {
        switch (msg.what) {
            case EventTags.GET_IMAGE_URL:
                getImageUrl((File) msg.obj);
                break;
        }
    }
}
