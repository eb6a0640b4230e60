/*
 * Runs a timed face-video identity check on the name and card passed in as extras. initView hooks
 * the surface callback, builds the face-id client and computes one sign that both requests share.
 * surfaceCreated opens the front camera, picks a preview size and, one second later, starts the
 * preview and startTask. startTask asks for lip-language data, which ends up in tv, and records a
 * short clip while a handler ticks once a second. When the count runs out it stops recording,
 * shows a progress dialog and sends the video, the tv text and the identity data. Each network
 * call runs on its own thread and posts its outcome back to the main looper.
 */
package com.galrotro.yikao.enroll;

import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.annotation.apt.Extra;
import com.galrotro.yikao.R;
import com.galrotro.yikao.ui.activity.BaseActivity;
import com.galrotro.yikao.utils.AppUtils;
import com.galrotro.yikao.utils.ImageManager;
import com.tencent.faceid.FaceIdClient;
import com.tencent.faceid.auth.CredentialProvider;
import com.tencent.faceid.exception.ClientException;
import com.tencent.faceid.exception.ServerException;
import com.tencent.faceid.model.GetLipLanguageRequest;
import com.tencent.faceid.model.GetLipLanguageResult;
import com.tencent.faceid.model.VideoIdCardIdentityRequest;
import com.tencent.faceid.model.VideoIdCardIdentityResult;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LivingBodyCheckActivity extends BaseActivity implements SurfaceHolder.Callback {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.sfv)
    SurfaceView surface;
    @Bind(R.id.tv_msg)
    TextView tv_msg;
    private File mRecordFile;
    /**
     * True only between the delayed mediaRecorder.start() in startRecord and stopRecord;
     * stopRecord does nothing while it is false.
     */
    private boolean isRecording;
    private long mRecordCurrentTime = 0L;
    private MediaRecorder mediaRecorder;
    private SurfaceHolder holder;
    private Camera camera;
    private int width;
    private int height;
    private boolean isPrepare;
    private Runnable mRunnable;
    private Handler handler;
    /**
     * Resetting on a recorder error returns the recorder to its idle state; stopRecord detaches
     * this listener before it tears the recorder down.
     */
    private MediaRecorder.OnErrorListener onErrorListener = new MediaRecorder.OnErrorListener() {
        @Override
        public void onError(MediaRecorder mediaRecorder, int i, int i1) {
            try {
                if (mediaRecorder != null) {
                    mediaRecorder.reset();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    @Extra("name")
    public String name;
    @Extra("card")
    public String card;
    /**
     * Ticks of the once-a-second loop in startTask; set back to 0 when the loop ends.
     */
    int countTime = 0;
    private String APP_ID = "YOUR_APP_ID";
    private String SECRET_ID = "YOUR_SECRET_ID";
    private String SECRET_KEY = "YOUR_SECRET_KEY";
    private String bucketName = "yikao";
    private int EFFECTIVE_DURATION = 1800;
    private FaceIdClient mFaceIdClient;
    private int mCurrentRequestId;
    private String sign;

    @Override
    public int getLayoutId() {
        return R.layout.activity_living_body_check;
    }

    @Override
    public void initView() {
        showToast(name + "\n" + card);
        holder = surface.getHolder();
        holder.addCallback(this);
        ImageManager.getInstance().loadImage(this, R.drawable.zhengmiankuang, iv);
        // The client and the sign are built once here, and the same sign and bucketName go into
        // both the lip-language request and the identity request.
        mFaceIdClient = new FaceIdClient(this, APP_ID);
        CredentialProvider credentialProvider = new CredentialProvider(APP_ID, SECRET_ID, SECRET_KEY);
        sign = credentialProvider.getMultipleSign(bucketName, EFFECTIVE_DURATION);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (camera == null) {
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            Camera.Parameters params = camera.getParameters();
            // The chosen preview size is kept in width and height because setConfigRecord reuses
            // it as the video size.
            Camera.Size size = AppUtils.getCloselyPreSize(true, AppUtils.getScreenWidth(this), surface.getMeasuredHeight(), params.getSupportedPreviewSizes());
            width = size.width;
            height = size.height;
            params.setPreviewSize(size.width, size.height);
            camera.setParameters(params);
            try {
                // Rotating the preview by 90 degrees pairs with setOrientationHint(90) in
                // setConfigRecord, so the preview and the saved video share one orientation.
                camera.setDisplayOrientation(90);
                camera.setPreviewDisplay(holder);
                // The surface may already be gone when this delayed task runs; surfaceDestroyed
                // sets camera to null, and the check below then skips both the preview and the
                // whole task.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (camera != null) {
                            camera.startPreview();
                            startTask();
                        }
                    }
                }, 1000);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the lip-language request and the recording together, then runs mRunnable once a
     * second. Trace: the first run is immediate with countTime 0. The runs at 0 through 5 seconds
     * raise it to 6. The run at about 6 seconds sees 6 > 5 and stops. The clip therefore lasts
     * about six seconds, less the 100 ms start delay in startRecord.
     */
    public void startTask() {
        sendRequest(bucketName, sign, "LipLanguage");
        startRecord();
        handler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    if (countTime > 5) {
                        handler.removeCallbacks(this);
                        // Resetting the count lets a later startTask start again from zero.
                        countTime = 0;
                        stopRecord();
                        Log.e(TAG, "startTask: identity request");
                        Log.e(TAG, "startTask: " + tv.getText().toString());
                        Log.e(TAG, "startTask: " + mRecordFile.getAbsolutePath());

                        showProgressDialog();
                        // The identity request waits one more second and reads whatever text tv
                        // shows at that moment. It therefore depends on the lip-language result
                        // having arrived by then, and it takes the video path from mRecordFile.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sendRequest(name, card, tv.getText().toString(), mRecordFile.getAbsolutePath(), "VideoIdCardIdentity", bucketName, sign);
                            }
                        }, 1000);
                    } else {
                        countTime++;
                        handler.postDelayed(mRunnable, 1000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onRequestFailed();
                }
            }
        };
        handler.post(mRunnable);
    }


    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    /**
     * Needs mounted external storage and an open camera, and returns without recording otherwise.
     * The camera is unlocked first so the recorder can take it over in setCamera.
     */
    public void startRecord() {
        boolean createOk = createRecordDir();
        if (!createOk || camera == null) return;
        camera.unlock();
        setConfigRecord();
        if (mediaRecorder != null) {
            try {
                mediaRecorder.prepare();
                // start() runs 100 ms after prepare(), and isRecording becomes true only then, so
                // a stopRecord during that gap does nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mediaRecorder.start();
                        isRecording = true;
                    }
                }, 100);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The error listener is removed first so its reset cannot run during teardown. Stop, reset and
     * release then run in that order, and the recorder is dropped so that the next startRecord
     * builds a fresh one.
     */
    public void stopRecord() {
        if (isRecording && mediaRecorder != null) {
            mediaRecorder.setOnErrorListener(null);
            mediaRecorder.setPreviewDisplay(null);
            mediaRecorder.stop();
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            isRecording = false;
        }

    }

    /**
     * Returns false and shows a toast when external storage is not mounted. Otherwise it makes
     * sure a Record folder exists under the public DCIM directory and sets mRecordFile to VID_
     * plus the current time to the second in the pattern yyyy-MM-dd_HH:mm:ss, plus .mp4.
     */
    private boolean createRecordDir() {
        boolean s = false;
        String sampleDir = "Record";
        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            Toast.makeText(this, "请查看您的SD卡是否存在！", Toast.LENGTH_SHORT).show();
        } else {
            File sampleDirPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), sampleDir);//存放视频的文件夹
            if (!sampleDirPath.exists()) {
                sampleDirPath.mkdirs();
            }
            String recordName = "VID_" + new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss").format(new Date()) + ".mp4";
            mRecordFile = new File(sampleDirPath, recordName);
            s = true;
        }
        return s;
    }

    /**
     * Builds a new recorder on every call. mRecordFile must already be set by createRecordDir, and
     * prepare() in startRecord relies on all of these setters having run.
     */
    private void setConfigRecord() {
        mediaRecorder = new MediaRecorder();
        //这两项需要放在setOutputFormat之前
        mediaRecorder.reset();
        mediaRecorder.setCamera(camera);
        mediaRecorder.setOnErrorListener(onErrorListener);
        mediaRecorder.setPreviewDisplay(holder.getSurface());
        // Set audio and video sources
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        // Set output file format
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        // 这两项需要放在setOutputFormat之后
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setOrientationHint(90);
        // Reuses the preview size chosen in surfaceCreated.
        mediaRecorder.setVideoSize(width, height);
        mediaRecorder.setOutputFile(mRecordFile.getAbsolutePath());
    }


    /**
     * Runs the lip-language client call on a new thread. The result's validate data is posted to
     * the main thread and written into tv, where startTask reads it later. Exceptions and a null
     * result are only logged and leave tv unchanged.
     */
    private void sendRequest(String bucketName, String sign,  String seq) {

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
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv.setText(result.getValidateData());
                            }
                        }, 0);
                        print(result.toString());
                    } else {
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

    private void print(String msg) {
        Log.d(TAG, msg);
    }

    /** An identity request that threw or came back empty closes the progress dialog and says so. */
    private void onRequestFailed() {
        // Posting to the main looper is needed because the identity request's worker thread calls
        // this, and the dialog and the toast must be handled on the UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                showToast("认证失败");
            }
        });
    }

    /**
     * The parameters arrive as name, number, lip, videoPath, seq, bucketName, sign, but the
     * request constructor takes bucketName, lip, videoPath, number, name, seq, so the argument
     * order there matters.
     */
    private void sendRequest(String name, String number, String lip, String videoPath, String seq, String bucketName, String sign) {

        final VideoIdCardIdentityRequest request = new VideoIdCardIdentityRequest(bucketName,
                lip, videoPath, number, name, seq);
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
                                dismissProgressDialog();
                                // Success needs both code 0 and live status 0. Any other result
                                // writes the code, compare status and live status into tv_msg, and
                                // compare status plays no part in the decision.
                                if (result.getCode() == 0) {
                                    if (result.getLiveStatus() == 0) {
                                        showToast("验证成功");
                                    } else {
                                        tv_msg.setText("Message--" + result.getCode() + "\n" + "CompareMessage--" + result.getCompareStatus() + "\n" + "LiveMessage--" + result.getLiveStatus());
                                    }
                                } else {
                                    tv_msg.setText("Message--" + result.getCode() + "\n" + "CompareMessage--" + result.getCompareStatus() + "\n" + "LiveMessage--" + result.getLiveStatus());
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

}
