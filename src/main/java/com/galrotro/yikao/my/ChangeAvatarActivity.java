/*
 * Shows the current avatar and lets the user replace it. Tapping 选择头像 opens a new PictureDialog
 * and stores setting_icon under img_tag in shared preferences. The picture comes back as a File on
 * OkBus GET_IMAGE_URL, and call uploads it as a Base64 JPEG. onUploadSuccess keeps the returned
 * path and sends it to HeadImagePresenter, and onUpLoadImageSuccess then stores it under head_path
 * and shows it. The OkBus listener is registered in initView and removed in onDestroy.
 */
package com.galrotro.yikao.my;

import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.event.Event;
import com.base.event.OkBus;
import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.EventTags;
import com.galrotro.yikao.App;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.HeadImageBean;
import com.galrotro.yikao.bean.UploadImageBean;
import com.galrotro.yikao.bean.UserInfo;
import com.galrotro.yikao.enroll.UploadImgContact;
import com.galrotro.yikao.enroll.UploadImgPresenter;
import com.galrotro.yikao.ui.activity.BaseActivity;
import com.galrotro.yikao.ui.dialog.PictureDialog;
import com.galrotro.yikao.utils.AppUtils;
import com.galrotro.yikao.utils.ImageManager;

import java.io.File;

/**
 * Changes the avatar: a picture from the camera or the gallery is cropped (OkBus 24 brings the file),
 * uploaded, saved as the user's head image, and kept under head_path for My and Profile.
 */
public class ChangeAvatarActivity extends BaseActivity implements HeadImageContact.View, UploadImgContact.View, Event {

    /**
     * Written to img_tag when the dialog opens and compared in call, so this screen uploads only
     * pictures requested under this tag.
     */
    private static final String IMG_TAG = "setting_icon";
    private ImageView iv;
    private PictureDialog pictureDialog;
    private UploadImgPresenter uploadImgPresenter;
    private HeadImagePresenter headImagePresenter;
    /**
     * Set by the upload result and read when the head-image call succeeds, so the two callbacks
     * must come in that order.
     */
    private String imagePath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initView() {
        uploadImgPresenter = new UploadImgPresenter(this, this);
        headImagePresenter = new HeadImagePresenter(this, this);
        OkBus.getInstance().register(EventTags.GET_IMAGE_URL, this, -1);
        ((TextView) findViewById(R.id.tv_title)).setText("修改头像");
        iv = findViewById(R.id.iv);
        iv.setVisibility(View.VISIBLE);
        UserInfo userInfo = (UserInfo) SPUtils.getBean(this, "user_info");
        String headPath = (String) SPUtils.get(this, "head_path", "");
        // A stored head_path wins; without one, the head image of the saved user_info is used;
        // with no saved user either, headPath itself is passed. icon_head_inner is given as the
        // placeholder.
        ImageManager.getInstance().loadCircleImage(this, !headPath.isEmpty() || userInfo == null ? headPath : userInfo.getHeadImage(),
                iv, R.mipmap.icon_head_inner);
        TextView choose = findViewById(R.id.tv_first);
        choose.setVisibility(View.VISIBLE);
        choose.setText("选择头像");
        choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog on each tap; onActivityResult forwards only to the latest one,
                // and skips forwarding before the first tap.
                pictureDialog = new PictureDialog(ChangeAvatarActivity.this);
                pictureDialog.show();
                pictureDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                pictureDialog.getWindow().setGravity(Gravity.BOTTOM);
                // Marks the picture about to be chosen as this screen's; call checks this mark.
                SPUtils.put(App.getInstance(), "img_tag", IMG_TAG);
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (pictureDialog != null) {
            pictureDialog.setActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void call(Message msg) {
        // The tag and the stored img_tag must both match; a picture arriving while img_tag holds
        // another value is ignored.
        if (msg.what == EventTags.GET_IMAGE_URL && IMG_TAG.equals(SPUtils.get(App.getInstance(), "img_tag", ""))) {
            showProgress();
            // The file is decoded to a bitmap, Base64-encoded and sent with the type jpg; the
            // progress indicator is shown first.
            uploadImgPresenter.uploadImg(AppUtils.bitmapToBase64(AppUtils.getBitmap(((File) msg.obj).getPath())), "jpg");
        }
    }

    @Override
    public void onUploadSuccess(UploadImageBean bean) {
        // Kept for onUpLoadImageSuccess, and sent on so the server sets it as the head image.
        imagePath = bean.getImagePath();
        headImagePresenter.getHeadImage(imagePath);
    }

    @Override
    public void onUpLoadImageSuccess(HeadImageBean bean) {
        // Saved only once the head-image call succeeds, so head_path and the shown picture change
        // together.
        SPUtils.put(this, "head_path", imagePath);
        ImageManager.getInstance().loadCircleImage(this, imagePath, iv, R.mipmap.icon_head_inner);
        showToast("头像修改成功");
    }

    @Override
    public void onUploadFailure() {
        // A failed upload only shows a toast; head_path and the shown image stay as they were.
        showToast("上传失败");
    }

    @Override
    public void onUploadUserInfoSuccess() {
    }

    @Override
    public void onGetUserInfo(UserInfo info) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from initView, so a closed screen gets no more picture events.
        OkBus.getInstance().unRegister(EventTags.GET_IMAGE_URL);
    }
}
