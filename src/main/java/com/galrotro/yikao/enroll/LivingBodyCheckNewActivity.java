/*
 * Runs a timed face-liveness check. One second after start, it asks FaceIdClient for a lip-reading
 * code, which appears in tv, and it starts a camera preview and recording through ZegoLiveRoom and
 * ZegoMediaRecorder. A main-thread timer then ticks once a second; when it ends, stopRecord halts
 * the recording and reads the saved file path back from SPUtils. A second later, the name and card
 * extras, the shown code and that path go to videoIdCardIdentity on a worker thread. The result is
 * posted back to the main thread as a toast or as status text in tv_msg.
 */
package com.galrotro.yikao.enroll;

import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.annotation.apt.Extra;
import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.App;
import com.galrotro.yikao.R;
import com.galrotro.yikao.ui.activity.BaseActivity;
import com.galrotro.yikao.utils.ImageManager;
import com.tencent.faceid.FaceIdClient;
import com.tencent.faceid.auth.CredentialProvider;
import com.tencent.faceid.exception.ClientException;
import com.tencent.faceid.exception.ServerException;
import com.tencent.faceid.model.GetLipLanguageRequest;
import com.tencent.faceid.model.GetLipLanguageResult;
import com.tencent.faceid.model.VideoIdCardIdentityRequest;
import com.tencent.faceid.model.VideoIdCardIdentityResult;
import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecordChannelIndex;
import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecordType;
import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecorder;
import com.zego.zegoliveroom.ZegoLiveRoom;

import java.io.File;

public class LivingBodyCheckNewActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.sfv)
    SurfaceView surface;
    /**
     * Filled from the launching intent's extras. Both are shown in a toast on start and later sent
     * with the identity request.
     */
    @Extra("name")
    public String name;
    @Extra("card")
    public String card;

    @Bind(R.id.tv)
    TextView tv;//数字
    /**
     * Set by stopRecord from the path that startRecord saved, and null until stopRecord has read
     * it.
     */
    String videoPath;
    @Bind(R.id.tv_msg)
    TextView tv_msg;

    private int height;
    private int width;


    private boolean isPrepare;
    private boolean isRecording;
    private ZegoLiveRoom mZegoLiveRoom;
    private ZegoMediaRecorder mZegoMediaRecorder;
    private long mRecordCurrentTime = 0;
    private Handler handler;
    private Runnable mRunnable;
    private FaceIdClient mFaceIdClient;
    private int mCurrentRequestId;
    private String sign;
    /**
     * Resets the recorder it is given and swallows any error from that reset. A null recorder is
     * ignored.
     */
    private MediaRecorder.OnErrorListener onErrorListener = new MediaRecorder.OnErrorListener() {
        @Override
        public void onError(MediaRecorder mediaRecorder, int what, int extra) {
            if (mediaRecorder != null) {
                try {
                    mediaRecorder.reset();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Counts timer ticks in startTask. It is reset to zero when the timer stops, so a later run
     * starts from the beginning.
     */
    int countTime = 0;
    private String APP_ID = "YOUR_APP_ID";
    private String SECRET_ID = "YOUR_SECRET_ID";
    private String SECRET_KEY = "YOUR_SECRET_KEY";
    private String bucketName = "yikao";
    /**
     * Passed with bucketName to getMultipleSign when initView builds the request signature.
     */
    private int EFFECTIVE_DURATION = 1800;


    @Override
    public int getLayoutId() {
        return R.layout.activity_living_body_check;
    }

    @Override
    public void initView() {
        showToast(name + "\n" + card);
        ImageManager.getInstance().loadImage(this, R.drawable.zhengmiankuang, iv);
        mFaceIdClient = new FaceIdClient(this, APP_ID);
        CredentialProvider credentialProvider = new CredentialProvider(APP_ID, SECRET_ID, SECRET_KEY);
        sign = credentialProvider.getMultipleSign(bucketName, EFFECTIVE_DURATION);
        mZegoLiveRoom = new ZegoLiveRoom();
        mZegoMediaRecorder = new ZegoMediaRecorder();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    startTask();
                }
            }
        }, 1000);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving during the countdown stops the preview, the recording and the timer.
        stopRecord();
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Called from the delayed runnable in initView on the main looper. The Handler created here is
     * therefore bound to the main thread, where the timer also reads and updates views.
     */
    public void startTask() {
        sendRequest(bucketName, sign, "LipLanguage");
        startRecord();

        handler = new Handler();
        //使用Runnable匿名内部类
        mRunnable = new Runnable() {
            public void run() {
                try {
                    // Timer trace: the first run is posted at once with countTime 0. Each run up
                    // to countTime 8 increments the count and reposts itself one second later, so
                    // the run at second nine sees 9 and stops, giving about nine seconds of
                    // recording.
                    if (countTime > 8) {
                        handler.removeCallbacks(this);//让handler不再被执行
                        countTime = 0;
                        stopRecord();

                        Log.e(TAG, "startTask: identity request");
                        Log.e(TAG, "startTask: " + tv.getText().toString());
                        Log.e(TAG, "startTask: " + videoPath);
                        // The dialog stays up until the identity result handler or onRequestFailed
                        // dismisses it.
                        showProgressDialog();
                        // The identity request goes out one second after stopRecord has filled
                        // videoPath.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isFinishing()) {
                                    return;
                                }
                                showToast("活体检测");
                                // tv's text at this moment is the lip code posted by the first
                                // sendRequest. If that request failed, whatever tv held before is
                                // sent instead.
                                sendRequest(name, card, tv.getText().toString(), videoPath, "VideoIdCardIdentity", bucketName, sign); //活体检测
                            }
                        }, 1000);
                    } else {
                        countTime++;
                        handler.postDelayed(mRunnable, 1000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        handler.post(mRunnable);//开始执行
    }

    /**
     * Fetches a lip-reading code for bucketName, using seq and the shared signature. The network
     * call runs on a new thread. A non-null result has its validate data posted to tv on the main
     * thread; null results and client or server errors are only logged and leave tv unchanged.
     */
    private void sendRequest(String bucketName, String sign, String seq) {
        final GetLipLanguageRequest request = new GetLipLanguageRequest(bucketName, seq);
        request.setSign(sign);
        mCurrentRequestId = request.getRequestId();
        new Thread() {
            @Override
            public void run() {
                try {
                    final GetLipLanguageResult result = mFaceIdClient.getLipLanguage(request);
                    if (result != null) {
                        Log.e(TAG, "GetLipLanguageResult -- run: " + result.toString());
                        // View updates must happen on the main thread, so the result is posted
                        // there from this worker thread.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv.setText(result.getValidateData());
                            }
                        }, 0);
                        print(result.toString());
                    } else {
                        Log.e(TAG, "result == nul");
                        print("result == null");
                    }
                } catch (ClientException e) {
                    e.printStackTrace();
                    print(e.toString());
                } catch (ServerException e) {
                    e.printStackTrace();
                    print(e.toString());
                }
            }
        }.start();
    }

    /**
     * Sends the identity check built from the bucket, lip code, video path, card number, name and
     * seq. It runs on a new thread, and every outcome ends up on the main thread, where either the
     * result handler or onRequestFailed dismisses the progress dialog.
     */
    private void sendRequest(String name, String number, String lip, String videoPath, String seq, String bucketName, String sign) {
        final VideoIdCardIdentityRequest request =
                new VideoIdCardIdentityRequest(bucketName, lip, videoPath, number, name, seq);
        request.setSign(sign);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final VideoIdCardIdentityResult result =
                            mFaceIdClient.videoIdCardIdentity(request);
                    if (result != null) {
                        Log.e(TAG, "VideoIdCardIdentityResult : " + result.toString());
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                dismissProgressDialog();
                                // Only code 0 together with live status 0 gets the toast. Any
                                // other combination writes the raw values into tv_msg. Example:
                                // code 0 with live status 1 shows "Message--0", then
                                // "CompareMessage--" plus the compare status, then
                                // "LiveMessage--1".
                                if (result.getCode() == 0) {
                                    if (result.getLiveStatus() == 0) {
                                        showToast("验证成功");
                                    } else {
                                        tv_msg.setText("Message--" + result.getCode() + "\nCompareMessage--" + result.getCompareStatus() + "\nLiveMessage--" + result.getLiveStatus());
                                    }
                                } else {
                                    tv_msg.setText("Message--" + result.getCode() + "\nCompareMessage--" + result.getCompareStatus() + "\nLiveMessage--" + result.getLiveStatus());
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

    private void print(String msg) {
        Log.d(TAG, msg);
    }

    /** An identity request that threw or came back empty closes the progress dialog and says so. */
    private void onRequestFailed() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                showToast("认证失败");
            }
        });
    }

    /**
     * Detaches and stops the preview, stops the MAIN channel, clears the callback and cancels the
     * timer. It then reads back the path saved by startRecord. Any exception is swallowed, and if
     * one happens before the read, videoPath keeps its earlier value.
     */
    private void stopRecord() {
        try {
            boolean b = mZegoLiveRoom.setPreviewView(null);
            Log.e(TAG, "initView: setPreviewView --> " + b);
            mZegoMediaRecorder.stopRecord(ZegoMediaRecordChannelIndex.MAIN);
            mZegoMediaRecorder.setZegoMediaRecordCallback(null);
            mZegoLiveRoom.stopPreview();
            handler.removeCallbacks(mRunnable);
            Log.e(TAG, "onViewClicked: PutObject");
            // The path comes back from preferences rather than from a field. It defaults to an
            // empty string when startRecord never saved one.
            videoPath = (String) SPUtils.get(App.getInstance(), "recorderPath", "");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Shows the camera preview on surface, then saves the target path under "recorderPath" before
     * recording starts, so that stopRecord can read it back. Recording uses the MAIN channel with
     * record type BOTH.
     */
    private void startRecord() {
        boolean b = mZegoLiveRoom.setPreviewView(surface);
        Log.e(TAG, "initView: setPreviewView --> " + b);
        mZegoLiveRoom.startPreview();
        String storagePath = getRecorderPath();
        SPUtils.put(App.getInstance(), "recorderPath", storagePath);
        Log.e(TAG, "storagePath: " + storagePath);
        mZegoMediaRecorder.startRecord(ZegoMediaRecordChannelIndex.MAIN, ZegoMediaRecordType.BOTH, storagePath);

    }

    /**
     * Makes sure a "recorder" folder exists under external storage, creating parent folders as
     * needed. It still returns the fixed path "/sdcard/record_1080.flv", so every run uses the
     * same file path.
     */
    private String getRecorderPath() {
        File sdDir = Environment.getExternalStorageDirectory();//获取根目录
        File sampleDir = new File(sdDir.getPath() + "/recorder");
        if (!sampleDir.exists()) {
            sampleDir.mkdirs();
        }
        return "/sdcard/record_1080.flv";
    }
}
