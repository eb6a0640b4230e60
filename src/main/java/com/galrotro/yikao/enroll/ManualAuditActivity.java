/*
 * Collects one hand-held photo for manual review and submits it. Tapping ll_positive checks
 * storage and camera permissions, then opens PictureDialog. The chosen or taken image goes to
 * UploadImgPresenter as base64 jpg data, and onUploadSuccess stores the returned path in map under
 * "handImage", shows ivIdPositive and re-runs checkMsg. checkMsg enables tv_post only while that
 * key is set. tv_post sends map through uploadUserInfo, whose success shows a toast and routes to
 * "main".
 */
package com.galrotro.yikao.enroll;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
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

import com.lanlaza.TRouter;
import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.App;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.UploadImageBean;
import com.galrotro.yikao.bean.UserInfo;
import com.galrotro.yikao.ui.activity.BaseActivity;
import com.galrotro.yikao.ui.dialog.PictureDialog;
import com.galrotro.yikao.utils.AppUtils;
import com.galrotro.yikao.utils.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ManualAuditActivity extends BaseActivity implements UploadImgContact.View {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.iv_id_positive)
    ImageView ivIdPositive;
    @Bind(R.id.ll_positive)
    LinearLayout llPositive;
    @Bind(R.id.tv_post)
    TextView tvPost;
    /**
     * The photo slot being filled. Both callers set it to 3 before takePhoto, and onUploadSuccess
     * stores a path only while it is 3.
     */
    private int position;

    /**
     * Form data sent by uploadUserInfo. This screen only adds "handImage".
     */
    public HashMap<String, Object> map;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manual_audit;
    }

    private UploadImgPresenter mPresenter;
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private int REQUEST_TAKE_PHOTO_PERMISSION = 1;
    private PictureDialog mPictureDialog;

    @Override
    public void initView() {
        // map must exist before checkMsg, which reads it. With no "handImage" yet, tv_post starts
        // disabled.
        mPresenter = new UploadImgPresenter(this, this);
        map = new HashMap<>();
        checkMsg();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.back, R.id.tv_post,R.id.ll_positive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_post:
                // checkMsg disables tv_post until a photo path has been stored in map.
                mPresenter.uploadUserInfo(map);
                break;
            case R.id.ll_positive:
                // Both permissions are checked together. If either is missing, the request asks
                // for both, and onRequestPermissionsResult resumes the flow.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    position = 3;
                    takePhoto();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_TAKE_PHOTO_PERMISSION);
                }
                break;
        }
    }

    @Override
    public void onUploadFailure() {

    }

    @Override
    public void onUploadSuccess(UploadImageBean bean) {
        try {
            if (map != null) {
                // An upload for any other slot is not stored; the key loop below still logs the
                // map.
                if (position == 3) {
                    ivIdPositive.setVisibility(View.VISIBLE);
                    map.put("handImage", bean.getImagePath());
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

    @Override
    public void onUploadUserInfoSuccess() {
        showToast("请等待审核");
        TRouter.go("main");
    }

    @Override
    public void onGetUserInfo(UserInfo info) {

    }

    private void takePhoto() {
        mPictureDialog = new PictureDialog(this);
        mPictureDialog.setNeedCrop(false);
        mPictureDialog.setListener(new PictureDialog.ReturnLocalPathListener() {
            @Override
            public void returnTakePictureLocalPath(String path) {
                Log.e(TAG, "getImageUrl: " + path);
                showProgress();
                // Reads the file as a bitmap and sends it base64-encoded with type "jpg".
                // showProgress comes first, so the user sees that the upload is running.
                mPresenter.uploadImg(AppUtils.bitmapToBase64(AppUtils.getBitmap(path)), "jpg");
            }

            @Override
            public void returnSelectPictureLocalPath(ArrayList<String> paths) {
                showProgress();
                // A null or empty selection just closes the progress indicator without uploading.
                // When several paths arrive, only the first is used.
                if (paths != null && paths.size() > 0) {
                    String path = paths.get(0);
                    Log.e(TAG, "getImageUrl: " + path);
                    mPresenter.uploadImg(AppUtils.bitmapToBase64(AppUtils.getBitmap(path)), "jpg");
                } else {
                    dismissProgress();
                }
            }

            @Override
            public void onDialogCancel() {

            }
        });

        mPictureDialog.show();

        // Window layout and gravity are set after show(), making the dialog full width and pinned
        // to the bottom of the screen.
        Window window = mPictureDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // With position 3 this saves "upload_img3" under "img_tag".
        SPUtils.put(App.getInstance(), "img_tag", "upload_img" + position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results return to this activity and are handed to the dialog, which
        // runs the picture flow.
        if (mPictureDialog != null) {
            mPictureDialog.setActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the dialog delete its picture when the screen closes.
        if (mPictureDialog != null) {
            mPictureDialog.deletePicture();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_TAKE_PHOTO_PERMISSION) {
            // Both the storage and the camera permission must be granted before opening the dialog.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                position = 3;
                takePhoto();
            } else {
                showToast("拍照权限或查看相册权限被拒绝");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    /**
     * Public so it can be re-run after each upload. It keeps tv_post unclickable, with the dimmer
     * color, until "handImage" holds a value.
     */
    public void checkMsg() {
        if (map.get("handImage") != null) {
            tvPost.setClickable(true);
            ViewUtil.setTextColor(this, tvPost, R.color.white_color);
        } else {
            tvPost.setClickable(false);
            ViewUtil.setTextColor(this, tvPost, R.color.white_color_7f);
        }
    }

}
