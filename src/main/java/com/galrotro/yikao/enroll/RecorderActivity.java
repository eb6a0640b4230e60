/*
 * Runs a face liveness check. Once camera and microphone permissions are held, it prepares a
 * recorder on the texture view and fetches a digit sequence for the user to read aloud. It then
 * records for about nine seconds and sends the video, the digits and the stored name and ID number
 * for identity matching. A passing match hands the returned photo to the presenter, which uploads
 * it, reports it and fetches user info before the user is routed to a result page. A failed match
 * discards the video and prepares the recorder again. The isFinish flag, set on destroy, stops
 * late network callbacks from touching a closed screen.
 */
package com.galrotro.yikao.enroll;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.annotation.apt.Extra;
import com.lanlaza.TRouter;
import com.base.event.OkBus;
import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.EventTags;
import com.galrotro.yikao.App;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.bean.RegisterExamPostBean;
import com.galrotro.yikao.bean.UploadImageBean;
import com.galrotro.yikao.bean.UserInfo;
import com.galrotro.yikao.ui.activity.BaseActivity;
import com.galrotro.yikao.utils.CheckAudioPermission;
import com.galrotro.yikao.utils.DeleteFileUtil;
import com.galrotro.yikao.utils.ImageManager;
import com.tencent.cloud.cameralib.ICamcorder;
import com.tencent.cloud.cameralib.impl.CamcorderImpl;
import com.tencent.faceid.FaceIdClient;
import com.tencent.faceid.auth.CredentialProvider;
import com.tencent.faceid.exception.ClientException;
import com.tencent.faceid.exception.ServerException;
import com.tencent.faceid.model.GetLipLanguageRequest;
import com.tencent.faceid.model.GetLipLanguageResult;
import com.tencent.faceid.model.VideoIdCardIdentityRequest;
import com.tencent.faceid.model.VideoIdCardIdentityResult;

import java.io.File;
import java.util.HashMap;

public class RecorderActivity extends BaseActivity implements RecorderContact.View {

    private static final String TAG = "Recorder";

    /**
     * Counts one-second ticks of the recording timer. It is reset to 0 when a recording stops, so
     * a later startTask counts from zero again.
     */
    int countTime = 0;

    /**
     * The two request codes let onRequestPermissionsResult tell the permission prompts apart,
     * though both lead back to tryInit.
     */
    private static final int REQUEST_PERMISSION_CAMERA_CODE = 1;
    private static final int REQUEST_PERMISSION_MIC_CODE = 2;

    @Bind(R.id.sfv)
    TextureView mTextureView;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.tv)
    TextView tv;
    private FaceIdClient mFaceIdClient;
    private ICamcorder mCamcorder;
    private RecorderPresenter mPresenter;

    private Runnable mRunnable;
    private Handler handler;
    private String validateData;
    private String name;
    private String card;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.tv_msg)
    TextView tvMsg;
    @Extra("isProcess")
    public boolean isProcess;

    //应用信息
    private String APP_ID = "YOUR_APP_ID";
    private String SECRET_ID = "YOUR_SECRET_ID";
    private String SECRET_KEY = "YOUR_SECRET_KEY";
    //自己创建的bucketName 不是appid
    private String bucketName = "yikao";
    //生成30分钟内有效的多次计算签名
    private int EFFECTIVE_DURATION = 30 * 60;

    private int mCurrentRequestId;

    /**
     * A reusable signature made once in initView and attached to both the digit request and the
     * identity request. It has to exist before the recorder's prepared callback fires.
     */
    private String sign;
    /**
     * Set only in onDestroy. Runnables posted from the network threads check it before showing
     * dialogs or toasts.
     */
    private boolean isFinish;
    /**
     * Enrollment data read from preferences. name and card are copied from it and stay null if
     * nothing was stored.
     */
    public RegisterExamPostBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() called with: savedInstanceState = [" + savedInstanceState + "]");
    }

    /**
     * Starts recording and drives a timer on the calling thread's looper, which is the main looper
     * when this runs from the digit-result runnable. Trace: the first tick runs at once with
     * countTime 0. Ticks at about 0 to 8 seconds raise it to 9. The tick at about 9 seconds sees 9
     * > 8, stops the recorder and sends the video, so a clip lasts about nine seconds.
     */
    public void startTask() {
        mCamcorder.startRecord();
        handler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    /** 延迟执行的代码 **/
                    if (countTime > 8) {
                        // Drops any tick still queued so the timer ends with this run.
                        handler.removeCallbacks(this);
                        countTime = 0;
                        mCamcorder.stopRecord();
                        Log.e(TAG, "startTask: identity request");
                        Log.e(TAG, "startTask: " + tv.getText().toString());
                        Log.e(TAG, "startTask: " + mCamcorder.getVideoFile().getAbsolutePath());
                        // Skips the identity request if the screen was destroyed while recording.
                        if (!isFinish) {
                            showProgressDialog();
                            // A zero delay still queues this work behind the current tick, so the
                            // progress dialog is shown before the request starts.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // getFileSize gives -1 if the clip file is missing. The size
                                    // is only logged and does not stop the request.
                                    long fileSize = getFileSize(new File(mCamcorder.getVideoFile().getAbsolutePath()));
                                    String msg = String.format("文件路径 %s 大小%s", mCamcorder.getVideoFile().getAbsolutePath(), getFileSizeString(fileSize));
                                    Log.e(TAG, "run: " + msg);
                                    // name and card come from the stored bean and are passed as
                                    // null if none was saved.
                                    sendRequest(name, card, validateData, mCamcorder.getVideoFile().getAbsolutePath(), "VideoIdCardIdentity", bucketName, sign);
                                }
                            }, 0);
                        }
                    } else {
                        countTime++;
                        handler.postDelayed(mRunnable, 1000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        handler.post(mRunnable);
    }


    /**
     * Creates the recorder on the texture view and starts preparing it in the background. The
     * prepared callback asks for the digit sequence only when audio permission is held; otherwise
     * it shows a toast and nothing further happens. Recorder failures and setup exceptions are
     * only logged, so the screen then waits with no recording.
     */
    private void init() {
        try {
            mCamcorder = new CamcorderImpl();
            //初始化预览TextureView
            mCamcorder.init(mTextureView);
            //初始化状态监听
            mCamcorder.setOnStateListener(new ICamcorder.OnStateListener() {

                @Override
                public void onCamcorderPrepared() {
                    //初始化完毕，有录音权限时请求唇语数字
                    if (CheckAudioPermission.isHasPermission(App.getInstance())) {
                        // First network step of the check; its result is what starts recording.
                        sendRequest(bucketName, sign, "LipLanguage");
                    } else {
                        showToast("请打开录音权限");
                    }
                }

                @Override
                public void onLog(String tag, String msg) {
                    Log.d(tag, msg);

                }


                @Override
                public void onAnythingFailed(Exception e) {
                    Log.e(TAG, "onAnythingFailed: " + e.toString());
                    e.printStackTrace();
                }
            });
            mCamcorder.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onStart() called");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "onRestart() called");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume() called");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause() called");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop() called");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set before cleanup so result runnables that are already queued see it and
        // skip their UI work.
        isFinish = true;
        Log.d(TAG, "onDestroy() called");
        // handler is still null if recording never started.
        if (handler != null) {
            handler.removeCallbacks(mRunnable);
        }
        handler = null;
        mRunnable = null;

        // mCamcorder is null if permissions were never granted and init never ran.
        if (mCamcorder != null) {
            mCamcorder.stopRecord();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_living_body_check;
    }

    /**
     * The order matters: the presenter and the name and ID number are set up first, then the sign
     * is made, then tryInit. The recorder's prepared callback reads the sign, so it has to exist
     * before init can run.
     */
    @Override
    public void initView() {
        mPresenter = new RecorderPresenter(this, this);
        bean = (RegisterExamPostBean) SPUtils.getBean(App.getInstance(), "enroll_bean");
        if (bean != null) {
            name = bean.getName();
            card = bean.getNumber();
        }
        mTextureView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // The listener removes itself first because setLayoutParams below triggers
                    // another layout pass, which would otherwise run this resize again.
                    mTextureView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mTextureView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                int w = mTextureView.getWidth();
                int h = mTextureView.getHeight();

                float dst = 3f / 4f;

                // ch is the height that gives a 3:4 width-to-height shape at the current width.
                // For example, w = 720 gives ch = round(720 / 0.75) = 960.
                int ch = Math.round(w / dst);
                int cw = Math.round(h * dst);

                ViewGroup.LayoutParams lp = mTextureView.getLayoutParams();
                // Both sides are scaled by 1.5 so the preview overflows its container. With w =
                // 720 and ch = 960, the view becomes 1080 by 1440.
                lp.height = Math.round(ch * 1.5f);
                lp.width = Math.round(w * 1.5f);
                mTextureView.setLayoutParams(lp);
                Log.d(TAG, "TextureView,onGlobalLayout(): lp.width=" + lp.width + ", lp.height=" + lp.height);
                Log.d(TAG, "TextureView,onGlobalLayout(): w=" + w + ", h=" + h);
            }
        });
        ImageManager.getInstance().loadImage(this, R.drawable.zhengmiankuang, iv);
        // 初始化 SDK，传入当前Activity引用和在腾讯云注册的APP_ID.
        mFaceIdClient = new FaceIdClient(RecorderActivity.this, APP_ID);


        //生成30分钟内有效的多次计算签名
        CredentialProvider credentialProvider = new CredentialProvider(APP_ID, SECRET_ID, SECRET_KEY);
        // The signature stays valid for EFFECTIVE_DURATION seconds, which is 30 * 60 = 1800.
        sign = credentialProvider.getMultipleSign(bucketName, EFFECTIVE_DURATION);

        //初始化CAmcorder，并且请求唇语字符串，Android 6.0之上需要在回调中做权限检查，所以这里先进行init操作。
        tryInit();
    }

    /**
     * The && short-circuits. If the camera check has to ask, the microphone is not checked yet.
     * When the camera grant arrives, the callback calls tryInit again, and only then is the
     * microphone asked for. init runs only on a pass where both checks return true.
     */
    private void tryInit() {
        if (hasCameraPermission() && hasMicPermission()) {
            init();
        }
    }

    /**
     * Returns false whenever it has to show the prompt, so init waits for
     * onRequestPermissionsResult. Before Android 6.0, permissions are granted at install time and
     * this always returns true.
     */
    private boolean hasCameraPermission() {
        boolean hasPermission = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA_CODE);
            } else {
                // 6.0以上做了权限，所以这里要在申请后确认权限
                hasPermission = true;
            }
        } else {
            hasPermission = true;
        }
        return hasPermission;
    }

    private boolean hasMicPermission() {
        boolean hasPermission = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                // As with the camera, asking here returns false and defers init to the permission
                // callback.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_PERMISSION_MIC_CODE);
            } else {
                // 6.0以上做了权限，所以这里要在申请后确认权限
                hasPermission = true;
            }
        } else {
            hasPermission = true;
        }
        return hasPermission;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_PERMISSION_CAMERA_CODE || requestCode == REQUEST_PERMISSION_MIC_CODE) {
            // Only the first result is checked, since each prompt asks for a single permission. A
            // denial does nothing more, so the screen stays without a recorder.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                tryInit();
            }
        }
    }

    /**
     * Asks for the digit sequence. The blocking client call runs on a new thread, and the result
     * is posted to the main looper to update the prompt and start recording. A null result or a
     * client or server exception goes to onRequestFailed instead.
     */
    private void sendRequest(String bucketName, String sign, String seq) {
        final GetLipLanguageRequest request = new GetLipLanguageRequest(bucketName, seq);
        request.setSign(sign);
        mCurrentRequestId = request.getRequestId();
        Log.e(TAG, "sendRequest: sendRequest");
        new Thread() {
            @Override
            public void run() {
                try {
                    final GetLipLanguageResult result = mFaceIdClient.getLipLanguage(request);
                    Log.e(TAG, "sendRequest: ");
                    if (result != null) {
                        Log.e(TAG, "GetLipLanguageResult -- run: " + result.toString());
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Kept in a field because the identity request made after
                                // recording has to send the same digits.
                                validateData = result.getValidateData();
                                String prompt = "请清晰的念出下列数字(" + result.getValidateData() + ")";
                                SpannableString spannableString = new SpannableString(prompt);
                                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                                // The prompt prefix before the digits is 11 characters, so the
                                // span [11, length - 1) covers just the digits and leaves out the
                                // closing bracket. With digits "1234", the length is 16 and the
                                // span is [11, 15).
                                spannableString.setSpan(colorSpan, 11, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                                spannableString.setSpan(styleSpan, 11, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                tv.setText(spannableString);
                                // Recording starts only after the digits are on screen.
                                startTask();
                            }
                        }, 0);

                        print(result.toString());
                    } else {
                        print("result == null");
                        onRequestFailed();
                    }
                } catch (ClientException e) {
                    e.printStackTrace();
                    print(e.toString());
                    onRequestFailed();
                } catch (ServerException e) {
                    e.printStackTrace();
                    print(e.toString());
                    onRequestFailed();
                }
            }
        }.start();
    }


    private void print(String msg) {
        Log.d(TAG, msg);
    }

    /** A request that threw or came back empty closes the progress dialog and says so. */
    private void onRequestFailed() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!isFinish) {
                    dismissProgressDialog();
                    showToast("认证失败");
                }
            }
        });
    }

    /**
     * Sends the recorded clip with the digits (lip), the ID number and the name for identity
     * matching. The call runs on a new thread, and the verdict is handled on the main looper. A
     * null result or an exception goes to onRequestFailed.
     */
    private void sendRequest(final String name, final String number, final String lip,
                             final String videoPath,
                             String seq,
                             final String bucketName,
                             final String sign) {


        // 录制结束：构建请求，等待响应结果
        final VideoIdCardIdentityRequest request = new VideoIdCardIdentityRequest(
                bucketName,
                lip,//唇语
                videoPath,//视频
                number, //idcard
                name,//name
                seq);
        request.setSign(sign);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final VideoIdCardIdentityResult result = mFaceIdClient.videoIdCardIdentity(request);
                    if (result != null) {
                        Log.e(TAG, "VideoIdCardIdentityResult : " + result.toString());
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // A result that arrives after the screen is destroyed is ignored.
                                if (!isFinish) {
                                    dismissProgressDialog();
                                    // A pass needs all four checks: code 0, live status 0, compare
                                    // status 0 and a similarity of at least 60. A similarity of 59
                                    // with every status 0 still fails.
                                    if (result.getCode() == 0) {
                                        if (result.getLiveStatus() == 0) {
                                            // 活体检测通过
                                            if (result.getCompareStatus() == 0 && result.getSimilarity() >= 60) {
                                                showToast("验证成功");
                                                // The returned photo is sent as the base64 argument
                                                // with suffix "jpg". The rest of the chain continues
                                                // in onUploadSuccess.
                                                mPresenter.uploadImg(result.getPhoto(), "jpg");
                                            } else {
                                                Log.e(TAG, "run: "+result.getCompareMessage() );
                                                showToast("认证失败");
                                            }
                                        } else {
                                            showToast("认证失败");
                                            Log.e(TAG, "run: path" + mCamcorder.getVideoFile().toString());
                                            // The clip is deleted and an empty file is created at
                                            // the same path before the recorder is prepared again
                                            // for another attempt.
                                            boolean delete = DeleteFileUtil.delete(mCamcorder.getVideoFile().toString());
                                            boolean file = DeleteFileUtil.createFile(new File(mCamcorder.getVideoFile().toString()));
                                            Log.e(TAG, "run: delete-" + delete + "file-" + file);
                                            mCamcorder.prepareAsync();
                                        }
                                    } else {
                                        // 唇语&比对接口调用失败
                                        showToast("认证失败");
                                        Log.e(TAG, "run: path" + mCamcorder.getVideoFile().toString());
                                        boolean delete1 = DeleteFileUtil.delete(mCamcorder.getVideoFile().toString());
                                        boolean delete = DeleteFileUtil.delete(mCamcorder.getVideoFile().toString());
                                        boolean file = DeleteFileUtil.createFile(new File(mCamcorder.getVideoFile().toString()));
                                        Log.e(TAG, "run: delete-" + delete + "\nfile-" + file);
                                        // Prepares the recorder again after a failed call, as in
                                        // the liveness-failure branch.
                                        mCamcorder.prepareAsync();

                                    }
                                }
                            }
                        }, 0);

                        print(result.toString());
                    } else {
                        print("result == null");
                        onRequestFailed();
                    }
                } catch (ClientException e) {
                    e.printStackTrace();
                    print(e.toString());
                    onRequestFailed();
                } catch (ServerException e) {
                    e.printStackTrace();
                    print(e.toString());
                    onRequestFailed();
                }
            }
        }).start();

    }

    /**
     * Returns -1 for a missing file, which keeps it apart from a real empty file of size 0.
     */
    public static long getFileSize(File file) {
        long size = -1;
        if (file.exists()) {
            size = file.length();
        }
        return size;
    }

    /**
     * Negative sizes become a message. Sizes under 1 MiB are shown in KB and larger ones in MB, as
     * float values. For example, 524288 gives "512.0KB" and 2097152 gives "2.0MB".
     */
    private static String getFileSizeString(long nSize) {
        String fileSize = "";
        long nKB = 1024;
        long nMB = 1024 * 1024;
        if (nSize < 0) {
            fileSize = "无法获取文件大小";
        } else {
            if (nSize < nMB) {
                fileSize = nSize * 1.0f / nKB + "KB";
            } else {
                fileSize = nSize * 1.0f / nMB + "MB";
            }
        }
        return fileSize;
    }

    /**
     * The back button closes the screen, and tv_judge goes to the manual audit route instead of
     * the automatic check.
     */
    @OnClick({R.id.back, R.id.tv_judge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_judge:
                TRouter.go("manual_audit");
                break;
        }
    }

    /**
     * Called by the presenter after the report succeeds; the next step is fetching user info.
     */
    @Override
    public void reportSuccess() {
        mPresenter.userInfo();
    }

    /**
     * Final step of a passing check. It announces the success event, caches the user info and then
     * opens the web page. isProcess picks which page is opened, and the activity then finishes.
     */
    @Override
    public void onGetUserInfo(UserInfo info) {
        OkBus.getInstance().onEvent(EventTags.ON_IDENTIFY_SUCCESS);
        SPUtils.putBean(App.getInstance(), "user_info", info);
        DataExtra dataExtra = new DataExtra(new HashMap<String, Object>());

        if (isProcess) {
            dataExtra.add("url", "identificationSuccess.html");
        } else {
            dataExtra.add("url", "signUpSuccess2.html");
        }
        dataExtra.add("data", new HashMap<>());
        TRouter.go("web", dataExtra.build());
        finish();
    }

    @Override
    public void onUploadFailure() {

    }

    /**
     * The uploaded image path is the value reported as the liveness image.
     */
    @Override
    public void onUploadSuccess(UploadImageBean bean) {
        mPresenter.report(bean.getImagePath());
    }
}
