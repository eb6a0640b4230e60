/*
 * Shows the saved exam registration form, lets the user replace its admission-ticket photo and
 * submits the registration for payment. initView reads the form stored under "enroll_bean" and
 * fills the text views from it, then asks the presenter for the user profile, whose reply
 * overwrites the name, sex, birth date and id number. A retake from the ticket popup checks
 * permissions before takePhoto opens the picture dialog. The picture comes back as a File in a
 * GET_IMAGE_URL bus message, which call passes through getImageUrl to an upload, and
 * onUploadSuccess writes the new image URL back into the form and storage. Tapping the payment
 * text sends the form to registerExam, and onRegisterExamSuccess routes to "pay_type" with the
 * order id.
 */
package com.galrotro.yikao.enroll;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.annotation.javassist.Bus;
import com.lanlaza.TRouter;
import com.base.event.Event;
import com.base.event.OkBus;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.EventTags;
import com.galrotro.yikao.App;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.bean.RegisterExamBean;
import com.galrotro.yikao.bean.RegisterExamPostBean;
import com.galrotro.yikao.bean.UploadImageBean;
import com.galrotro.yikao.bean.UserInfo;
import com.galrotro.yikao.ui.activity.BaseActivity;
import com.galrotro.yikao.ui.dialog.PictureDialog;
import com.galrotro.yikao.ui.dialog.TicketPop;
import com.galrotro.yikao.utils.AppUtils;
import com.galrotro.yikao.utils.DataUtils;
import com.galrotro.yikao.utils.ImageManager;

import java.io.File;
import java.util.Date;
import java.util.HashMap;

public class EnrollMsgActivity extends BaseActivity implements EnrollMsgContact.View, Event {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_card_num)
    TextView tvCardNum;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_origin)
    TextView tvOrigin;
    @Bind(R.id.tv_major)
    TextView tvMajor;
    @Bind(R.id.tv_post)
    TextView tvPost;
    @Bind(R.id.tv_height)
    TextView tvHeight;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    /**
     * Form loaded from shared preferences in initView; it is null when nothing was stored, and in
     * that case the payment tap does nothing.
     */
    public RegisterExamPostBean bean;
    /**
     * 拍照requestCode
     */
    private static final int TAKE_PICTURE = 0;
    /**
     * 图片路径
     */
    private String path;
    /**
     * A fresh dialog replaces this one on every takePhoto call; onActivityResult and onDestroy act
     * on whichever instance is current.
     */
    private PictureDialog mPictureDialog;
    private TicketPop ticketPop;
    private int REQUEST_TAKE_PHOTO_PERMISSION = 2;
    /**
     * Copied once from the stored form in initView and sent as the batch of the registration.
     */
    private String batch;
    private EnrollMsgPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enroll_msg;
    }

    @Override
    public void initView() {
        mPictureDialog = new PictureDialog(this);
        bean = (RegisterExamPostBean) SPUtils.getBean(App.getInstance(), "enroll_bean");
        if (bean != null) {
            batch = bean.getBatch();
        }
        mPresenter = new EnrollMsgPresenter(this, this);
        ticketPop = new TicketPop(this);
        ticketPop.setCallback(new TicketPop.Callback() {
            @Override
            public void reTakePhoto() {
                // Both storage and camera must be granted. If either is missing, both are
                // requested together and onRequestPermissionsResult continues the retake.
                if (ContextCompat.checkSelfPermission(EnrollMsgActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(EnrollMsgActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(EnrollMsgActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_TAKE_PHOTO_PERMISSION);
                } else {
                    takePhoto();
                }
            }
        });
        // Any exception in this block, such as from a null form or a price that is not an integer
        // string, is printed and the remaining lines are skipped, leaving the later views
        // unfilled.
        try {
            ticketPop.setPath(bean.getAdmissionTicket());
            tvName.setText(bean.getName());
            tvSex.setText(bean.getSex());
            tvDate.setText(bean.getDate());
            tvCardNum.setText(bean.getNumber());
            tvPhone.setText(bean.getMobile());
            tvOrigin.setText(bean.getOrigin());
            tvMajor.setText(bean.getSpecialtyName());
            // The price is held as an integer string in hundredths of the unit shown. For example
            // "15000" parses to 15000, and dividing by 100.0 gives 150.0, shown as 报名缴费¥150.0.
            tvPost.setText("报名缴费¥" + Integer.parseInt(bean.getPrice()) / 100.0);
            tvHeight.setText(bean.getHeight() + "cm");
            tvNumber.setText(bean.getExamnum());
            ImageManager.getInstance().loadImageWithRound(this, bean.getAdmissionTicket(), iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the form could not be shown. Its reply in onGetUserInfo overwrites the
        // name, sex, date and id number set above.
        mPresenter.userInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unRegister in onDestroy. Messages with what == GET_IMAGE_URL reach call().
        OkBus.getInstance().register(EventTags.GET_IMAGE_URL, this, -1);
    }

    @OnClick({R.id.back, R.id.iv, R.id.tv_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv:
                ticketPop.showPopupWindow(view);
                break;
            case R.id.tv_post:
                // Without a saved form there is nothing to send.
                if (bean == null) {
                    break;
                }
                // batch is the field captured in initView, and the admission ticket is the URL
                // most recently stored by onUploadSuccess, if any.
                mPresenter.registerExam(bean.getSpecialtyId(), bean.getCode(), bean.getMobile(), bean.getAdmissionTicket(), bean.getHeight(), bean.getExamnum(), bean.getInstrumentCode(), batch);
                break;
        }
    }

    public void initImgPath() {
        // Builds a unique name from the current time in milliseconds, e.g. yikao1234567890.jpg.
        // There is no separator after yikao, so the file sits directly in the external storage
        // root. intentCamera reads path, so this must run first.
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yikao"
                + System.currentTimeMillis() + ".jpg";
    }

    /**
     * 跳转到照相
     */
    private void intentCamera() {
        // Requires path to have been set by initImgPath, since new File(path) throws on a null
        // path.
        Uri mImageCaptureUri = null;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // API 24+ passes the output location as a content:// URI from MediaStore
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, new File(path).getAbsolutePath());
            mImageCaptureUri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            mImageCaptureUri = Uri.fromFile(new File(path));
        }
        intent.putExtra("orientation", 0);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
        startActivityForResult(intent, TAKE_PICTURE);
    }

    @Override
    public void onUploadFailure() {
        showToast("上传失败");
    }

    @Override
    public void onUploadSuccess(UploadImageBean bean) {
        // The parameter shadows the form field: this.bean is the stored form, and bean is the
        // upload reply carrying the new image URL.
        this.bean.setAdmissionTicket(bean.getImagePath());
        Log.e(TAG, "onUploadSuccess: " + bean.getImagePath());
        // Saving the updated form means a later initView on this screen shows the new ticket
        // photo.
        SPUtils.putBean(App.getInstance(), "enroll_bean", this.bean);
        ImageManager.getInstance().loadImageWithRound(this, bean.getImagePath(), iv);
        ticketPop.setPath(bean.getImagePath());
        this.bean.setAdmissionTicket(bean.getImagePath());
    }

    @Override
    public void onRegisterExamSuccess(RegisterExamBean bean) {
        // Passes the new order id under the key "id" to the route named "pay_type".
        DataExtra extra = new DataExtra(new HashMap<String, Object>());
        extra.add("id", bean.getOrderId());
        TRouter.go("pay_type", extra.build());
    }

    @Override
    public void onGetUserInfo(UserInfo info) {
        // The profile is cached under "user_info", the key EnrollOriginActivity reads in onResume,
        // and is read back before the views are filled.
        SPUtils.putBean(App.getInstance(), "user_info", info);
        UserInfo user_info = (UserInfo) SPUtils.getBean(App.getInstance(), "user_info");
        if (user_info != null) {
            tvName.setText(user_info.getName());
            // A sex code of 2 shows 女; any other value, including 0, shows 男.
            tvSex.setText(user_info.getSex() == 2 ? "女" : "男");
            // birthDay is taken as epoch milliseconds and formatted as year-month-day.
            tvDate.setText(DataUtils.dateFormat(new Date(user_info.getBirthDay()), "yyyy-MM-dd"));
            tvCardNum.setText(user_info.getNumber());
        }
    }

    @Override
    public void onAddSuccess() {

    }

    private void takePhoto() {
        // Marks this screen as the one waiting for a picture, so getImageUrl handles a
        // GET_IMAGE_URL message only while the tag is still "enroll_msg".
        SPUtils.put(App.getInstance(), "img_tag", "enroll_msg");
        mPictureDialog = new PictureDialog(this);
        mPictureDialog.show();
        Window window = mPictureDialog.getWindow();
        // Size and gravity are applied after show, making the dialog full width and anchored to
        // the bottom of the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Bus(EventTags.GET_IMAGE_URL)
    private void getImageUrl(File file) {
        // Messages tagged by another screen are ignored; the default of "" never matches.
        if ("enroll_msg".equals(SPUtils.get(App.getInstance(), "img_tag", ""))) {
            Glide.with(this).load(file).asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // Once Glide decodes the file, the bitmap is encoded as base64 and
                            // uploaded as jpg. The reply arrives in onUploadSuccess or
                            // onUploadFailure.
                            mPresenter.uploadImg(AppUtils.bitmapToBase64(resource), "jpg");
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the current picture dialog, which owns the capture flow.
        mPictureDialog.setActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Retaking the photo goes on once storage and camera are both granted.
        if (requestCode == REQUEST_TAKE_PHOTO_PERMISSION && grantResults.length > 1
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            // grantResults follows the order requested in reTakePhoto: index 0 is storage and
            // index 1 is camera. Any denial leaves the user to tap retake again.
            takePhoto();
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
    public void call(Message message) {
        switch (message.what) {
            case EventTags.GET_IMAGE_URL:
                // message.obj must be a File for this cast; other what values are ignored.
                getImageUrl((File) message.obj);
                break;
        }
    }
}
