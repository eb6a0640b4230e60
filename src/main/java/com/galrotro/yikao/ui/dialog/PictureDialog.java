/*
 * Offers a camera, gallery or cancel choice and turns the user's pick into local image paths
 * delivered through ReturnLocalPathListener. Both choices close the dialog and start an activity
 * for a result from mContext, which must be an Activity. The host then has to pass its result
 * arguments to setActivityResult, since the interface onActivityResult here returns false and does
 * nothing. With cropping on, the captured or chosen image goes to ZoomActivity instead of the
 * listener, and localPaths collects uncropped camera captures for deletePicture.
 */
package com.galrotro.yikao.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.galrotro.yikao.R;
import com.galrotro.yikao.ui.ZoomActivity;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class PictureDialog extends AlertDialog implements View.OnClickListener, PreferenceManager.OnActivityResultListener {

    private LinearLayout ly_camera;
    private LinearLayout ly_picture;
    private LinearLayout ly_cancel;
    private ReturnLocalPathListener listener;
    private Context mContext;
    private String path;
    /**
     * The request codes are 0 for the camera and 1 for the gallery. A host request using the same
     * codes would be handled by setActivityResult as a picture result.
     */
    private static final int TAKE_PICTURE = 0;
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;
    private int picNum;
    /**
     * Holds MODE_SINGLE or MODE_MULTI. Any value other than MODE_SINGLE is sent to the gallery as
     * multi-select.
     */
    private int isSingle = MODE_SINGLE;
    private boolean isNeedCrop = false;
    /**
     * The list given to the full constructor is stored as is, so paths added here also appear in
     * the caller's list.
     */
    private ArrayList<String> localPaths;

    private static final int CHOOSE_PICTURE = 1;

    public PictureDialog(Context context) {
        // This short form means one picture, single mode and cropping on, with no listener until
        // setListener is called.
        super(context, R.style.dateDialog_style);
        this.mContext = context;
        this.picNum = 1;
        this.isSingle = MODE_SINGLE;
        this.isNeedCrop = true;
        this.localPaths = new ArrayList<>();
    }


    public PictureDialog(Context context, int picNum, int isSingle, boolean isNeedCrop, ArrayList<String> localPaths, ReturnLocalPathListener listener) {
        super(context, R.style.dateDialog_style);
        this.mContext = context;
        this.picNum = picNum;
        this.isSingle = isSingle;
        this.isNeedCrop = isNeedCrop;
        this.localPaths = localPaths;
        this.listener = listener;
    }


    /**
     * Only the context and an empty localPaths are set here. picNum stays 0, which the gallery
     * turns into a max of 1.
     */
    protected PictureDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        this.localPaths = new ArrayList<>();
    }


    public void setNeedCrop(boolean needCrop) {
        isNeedCrop = needCrop;
    }

    public void setListener(ReturnLocalPathListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_picture);
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        ly_camera = findViewById(R.id.ly_camera);
        ly_picture = findViewById(R.id.ly_picture);
        ly_cancel = findViewById(R.id.ly_cancel);

        ly_camera.setOnClickListener(this);
        ly_picture.setOnClickListener(this);
        ly_cancel.setOnClickListener(this);
    }

    public void initImgPath() {
        // Each call builds a name from the current time in milliseconds, so captures don't
        // overwrite one another. It must run before intentCamera, because both the camera intent
        // and the TAKE_PICTURE result read path.
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yikao" + System.currentTimeMillis() + ".jpg";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_camera:
                dismiss();
                initImgPath();
                intentCamera();
                break;
            case R.id.ly_picture:
                dismiss();
                startLocalImageActivity(((Activity) mContext), CHOOSE_PICTURE, picNum, isSingle, localPaths);
                break;
            case R.id.ly_cancel:
                dismiss();
                if (listener != null) listener.onDialogCancel();
                break;
        }
    }

    private void intentCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri mImageCaptureUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, new File(path).getAbsolutePath());
            mImageCaptureUri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            mImageCaptureUri = Uri.fromFile(new File(path));
        }
        intent.putExtra(MediaStore.Images.Media.ORIENTATION, 0);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
        ((Activity) mContext).startActivityForResult(intent, TAKE_PICTURE);
    }


    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Always returns false and ignores its arguments; results reach this dialog only through
        // setActivityResult.
        return false;
    }

    public void setActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped for both request codes.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case TAKE_PICTURE:
                if (isNeedCrop) {
                    ZoomActivity.startZoomActivity(mContext, path, 1, 1, 500, 500);
                } else {
                    // Only uncropped camera captures are added here. Gallery picks go to the
                    // listener without being added.
                    localPaths.add(path);
                    if (listener != null) listener.returnTakePictureLocalPath(path);
                }

                break;
            case CHOOSE_PICTURE:
                if (data == null) return;
                ArrayList<String> strings = data.getStringArrayListExtra("select_result");
                if (strings != null && strings.size() > 0) {
                    if (isNeedCrop) {
                        // With cropping on, only the first selected image goes to ZoomActivity,
                        // even in multi mode.
                        ZoomActivity.startZoomActivity(mContext, strings.get(0), 1, 1, 500, 500);
                    } else {
                        if (listener != null) listener.returnSelectPictureLocalPath(strings);
                    }

                }
                break;
        }


    }

    /**
     * 删除图片
     */
    public void deletePicture() {
        // Deletes each non-empty path in localPaths that exists on disk, including any paths the
        // caller put in the list. The list itself is not cleared.
        for (int i = 0; i < localPaths.size(); i++) {
            if (!TextUtils.isEmpty(localPaths.get(i))) {
                File compressFile = new File(localPaths.get(i));
                if (compressFile.exists()) compressFile.delete();
            }
        }
    }


    public interface ReturnLocalPathListener {
        void returnSelectPictureLocalPath(ArrayList<String> localPath);

        void returnTakePictureLocalPath(String localPath);

        void onDialogCancel();
    }

    public static void startLocalImageActivity(Activity activity, int requestCode, int picNum, int select_mode, ArrayList<String> mSelectPath) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", false);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", picNum > 0 ? picNum : 1);
        // 选择模式
        intent.putExtra("select_count_mode", select_mode == MODE_SINGLE ? 0 : 1);
        // 默认选择
        if (mSelectPath != null && mSelectPath.size() > 0) {
            intent.putExtra("default_list", mSelectPath);
        }
        activity.startActivityForResult(intent, requestCode);
    }


}
