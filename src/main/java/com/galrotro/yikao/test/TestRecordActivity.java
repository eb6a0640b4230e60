/*
 * Runs a recorded exam session. After camera and audio checks, it loads the exam content through
 * the presenter and downloads each voice prompt; once all are ready, it starts a camera preview
 * and an MP4 recording. Two handlers drive time: timeHandler ticks every second for the exam
 * clocks, and handler ticks every 250 ms to count subject seconds, play prompts whose time
 * matches, and stop when the count reaches second. Stopping either uploads the video and then a
 * screenshot, after which the presenter records the exam, or saves an entry locally. Flags such as
 * isStart, startRecord, isPause and firstLoad decide which step runs next.
 */
package com.galrotro.yikao.test;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.OSS;
import com.app.annotation.apt.Extra;
import com.lanlaza.TRouter;
import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.App;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.DataExtra;
import com.galrotro.yikao.bean.ExamContentBean;
import com.galrotro.yikao.bean.ExamListBean;
import com.galrotro.yikao.bean.VideoListBean;
import com.galrotro.yikao.ui.activity.BaseActivity;
import com.galrotro.yikao.ui.dialog.TestFinishPop;
import com.galrotro.yikao.ui.dialog.TipPop;
import com.galrotro.yikao.ui.dialog.UploadPop;
import com.galrotro.yikao.ui.weight.SlowScrollView;
import com.galrotro.yikao.utils.AppUtils;
import com.galrotro.yikao.utils.CheckAudioPermission;
import com.galrotro.yikao.utils.DeleteFileUtil;
import com.galrotro.yikao.utils.ImageManager;
import com.galrotro.yikao.utils.OkHttpUtils;
import com.galrotro.yikao.utils.UploadUtils;
import com.google.gson.Gson;
import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecordChannelIndex;
import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecordFormat;
import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecordType;
import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecorder;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.constants.ZegoAvConfig;

import io.vov.vitamio.Vitamio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TestRecordActivity extends BaseActivity implements TestRecordContact.View {


    @Bind(R.id.texture_view)
    TextureView textureView;
    @Bind(R.id.pb)
    ProgressBar pb;
    @Bind(R.id.tv_progress)
    TextView tvProgress;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_time2)
    TextView tvTime2;
    @Bind(R.id.iv_btn)
    ImageView ivBtn;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.rl)
    View rl;
    @Bind(R.id.sv)
    SlowScrollView sv;
    @Bind(R.id.tv_tip)
    TextView tv_tip;
    @Bind(R.id.iv_change)
    ImageView ivChange;
    @Bind(R.id.tv_hour)
    TextView tvHour;
    @Bind(R.id.tv_min)
    TextView tvMin;
    @Bind(R.id.tv_second)
    TextView tvSecond;
    @Bind(R.id.tv_load)
    TextView tvLoad;
    @Bind(R.id.tv_count_down)
    TextView tvCountDown;
    /**
     * The 250 ms progress tick built in setTestProgress. stopRecord and onDestroy remove it from
     * handler.
     */
    private Runnable mRunnable;
    private ZegoMediaRecorder mZegoMediaRecorder;
    private ZegoLiveRoom mZegoLiveRoom;
    /**
     * true selects the front camera. iv_change toggles it, and it is also passed to
     * loadImageIntoTagReset when a picture is loaded.
     */
    private boolean front = true;
    private Window mWindow;
    private TestRecordPresenter mPresenter;
    private ForegroundColorSpan colorSpan;
    private SpannableString spannableString;
    private Handler handler;
    private List<ExamContentBean> list;
    /**
     * Set when the first voice prompt plays. stopRecord uses it to choose between ending the
     * session and just finishing. updateTime counts the subject clock down only while it is true.
     */
    private boolean isStart;
    /**
     * Whole seconds counted by the progress tick while not paused. It is sent to examAdd with the
     * exam record.
     */
    private int duration;
    private ExamContentBean examContentBean;
    private String url;
    /**
     * Set in onStop and cleared in onStart. While it is set, the progress tick keeps running but
     * stops counting.
     */
    private boolean isPause;
    private TipPop tipPop;
    /**
     * Set in onDestroy so that upload progress posted afterwards no longer touches the popup.
     */
    private boolean isFinish;
    private OSS oss;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_record;
    }

    MediaPlayer mediaPlayer;
    String recorderPath;

    /**
     * Name part of the recording path, for example video_7_1000.MP4 for user 7 at millis 1000. It
     * is sent to examAdd.
     */
    private String fileName;
    private int startTime;
    /**
     * True while the upload popup is open for the current upload. It is reset when progress
     * reaches the total, so the next upload opens the popup again.
     */
    private boolean isShow;

    /**
     * Builds the helpers the session needs and asks the presenter for the exam content. It is
     * reached only after the checks in initView pass, either directly or after the non-WiFi prompt
     * is confirmed. The reply continues in onLoadDataSuccess or onLoadDataFailure.
     */
    private void prepare() {
        uploadPop = new UploadPop(this);

        Log.e(TAG, "initView: " + isSend);
        Log.e(TAG, "initView: " + new Gson().toJson(bean));
        //  设置屏幕常亮
        textureView.setKeepScreenOn(true);

        mPresenter = new TestRecordPresenter(this, this);
        uploadUtils = new UploadUtils();
        uploadUtils.setCallback(new UploadUtils.Callback() {
            @Override
            public void callback(String ossPath) {
                Log.e(TAG, "callback: callback");
                String picPath = "test";
                Log.e(TAG, "PutObject: " + ossPath);
                try {
                    if (ossPath != null && ossPath.contains("/")) {
                        String[] splits = ossPath.split("/");
                        picPath = splits[splits.length - 1];
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 视频上传完成时不提交，只在截图上传完成后提交一次考试记录
                if (!videoPath.equals(ossPath)) {
                    try {
                        // firstLoad makes examAdd run at most once, even if a later upload reports
                        // completion again.
                        if (bean != null && firstLoad) {
                            firstLoad = false;
                            mPresenter.examAdd(fileName, specialtyId, bean.getCourseId(),
                                    picPath, duration, examContentBean.getTopicId(), batch);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onProgressChange(long progress, long totalSize) {
                mProgress = (int) progress;
                mTotalSize = (int) totalSize;
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinish) {
                            // The popup opens and takes its maximum only on the first progress
                            // update of each upload.
                            if (!isShow) {
                                uploadPop.showPopupWindow(ivBtn);
                                isShow = true;
                                uploadPop.setMax(mTotalSize);
                            }
                            uploadPop.setProgress(mProgress);
                            // Reaching the total of the video upload chains the screenshot upload,
                            // once: the screenshot's own total starts nothing more.
                            if (mProgress == mTotalSize) {
                                isShow = false;
                                uploadPop.dismiss();
                                if (!isCoverUploading) {
                                    isCoverUploading = true;
                                    uploadUtils.upload(getPicPath(videoPath));
                                }
                            }
                        }
                    }
                }, 0);
            }
        });
        // The live room object drives the camera preview. Its camera side is set here, before any
        // preview starts.
        mZegoLiveRoom = new ZegoLiveRoom();
        mZegoLiveRoom.setFrontCam(front);

        finishPop = new TestFinishPop(TestRecordActivity.this);
        // Confirming the finish popup calls stopRecord. That either ends a started session or just
        // finishes the activity.
        finishPop.setCallback(new TestFinishPop.Callback() {
            @Override
            public void stop() {
                stopRecord();
            }
        });

        mZegoMediaRecorder = new ZegoMediaRecorder();
        try {
            if (bean != null) {
                // The type argument is 2 when isSend is set and 1 otherwise. The surrounding catch
                // only logs a failure, so prepare still returns normally.
                mPresenter.examContent(bean.getCourseId(), isSend ? 2 : 1, bean.getCourseName(), batch);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {

        Vitamio.isInitialized(this);
        mediaPlayer = new MediaPlayer();
        //设置窗口参数
        mWindow = this.getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.alpha = 0.8f;
        mWindow.setAttributes(params);

        // Both values are read from preferences with defaults: the notice is on and WiFi is
        // assumed off.
        boolean isWifiNotify = (boolean) SPUtils.get(App.getInstance(), "isWifiNotify", true);
        boolean isWifi = (boolean) SPUtils.get(App.getInstance(), "isWifi", false);

        if (AppUtils.isCameraUseable()) {
            if (CheckAudioPermission.isHasPermission(App.getInstance())) {

                // With isSend true, the notice true and isWifi false, the prompt appears. If any
                // of the three differs, prepare runs at once.
                if (isSend && isWifiNotify && !isWifi) {

                    // The prompt is posted 2 s later and anchored to tvProgress. isFinishing stops
                    // it from appearing once the activity is already closing.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isFinishing()) {
                                return;
                            }
                            tipPop = new TipPop(TestRecordActivity.this);
                            tipPop.setTip("当前为非WiFi环境，是否继续录制？");
                            tipPop.showPopupWindow(tvProgress);
                            tipPop.setCallbackCancel(new TipPop.CallbackCancel() {
                                @Override
                                public void cancel() {
                                    finish();
                                }
                            });
                            tipPop.setCallback(new TipPop.Callback() {
                                @Override
                                public void stop() {
                                    prepare();
                                }
                            });
                        }
                    }, 2000);


                } else {
                    prepare();
                }
            } else {
                showToast("请打开录音权限");
                finish();
            }

        } else {
            showToast("请打开相机权限");
            finish();
        }

        // The listener only logs sizes. Returning false from onSurfaceTextureDestroyed tells
        // TextureView not to release the SurfaceTexture itself.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                Log.e(TAG, "onSurfaceTextureAvailable: onSurfaceTextureAvailable width" + width);
                Log.e(TAG, "onSurfaceTextureAvailable: onSurfaceTextureAvailable height" + height);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                Log.e(TAG, "onSurfaceTextureAvailable: onSurfaceTextureSizeChanged width" + width);
                Log.e(TAG, "onSurfaceTextureAvailable: onSurfaceTextureSizeChanged height" + height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

        // tvTime2, the countdown to the overall end time, is shown only when App.isFormal is set.
        if (App.getInstance().isFormal) {
            tvTime2.setVisibility(View.VISIBLE);
        } else {
            tvTime2.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_change, R.id.iv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_change:
                //切换摄像头
                front = !front;
                if (mZegoLiveRoom != null) {
                    mZegoLiveRoom.setFrontCam(front);
                    if (!TextUtils.isEmpty(url) && position > 2 && position < 6) {
                        ImageManager.getInstance().loadImageIntoTagReset(this, url, iv, front);

                    }
                }
                break;
            case R.id.iv_btn:
                if (isError) {
                    finish();
                } else {
                    if (finishPop != null) {
                        finishPop.showPopupWindow(view);
                    }
                }
                break;
        }
    }

    /**
     * Runs the stop once. isStart is cleared first, so a second call from the timer or the popup
     * takes the else branch and just finishes. Any exception is only logged.
     */
    private void stopRecord() {
        try {
            if (isStart) {
                isStart = false;
                final boolean b = mZegoLiveRoom.setPreviewView(null);
                Log.e(TAG, "initView: setPreviewView --> " + b);

                mZegoMediaRecorder.stopRecord(ZegoMediaRecordChannelIndex.MAIN);
                mZegoMediaRecorder.setZegoMediaRecordCallback(null);

                //停止预览
                mZegoLiveRoom.stopPreview();

                // Removing mRunnable ends the progress tick, so onTimeFinish cannot call
                // stopRecord again.
                handler.removeCallbacks(mRunnable);
                Log.e(TAG, "onViewClicked: PutObject");
                // Uploading needs both isSend and a recording that was started. Otherwise the
                // recording is listed locally and the web route opens examinationSimulate.html.
                if (isSend && startRecord) {
                    uploadPop.showPopupWindow(iv);
                    // The upload begins 1 s after the popup is shown. Its progress and completion
                    // then flow through the callback set in prepare: video, then screenshot, then
                    // examAdd.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            uploadUtils.upload(videoPath);
                        }
                    }, 1000);
                } else {
                    //保存到本地
                    saveLocal();
                    DataExtra dataExtra = new DataExtra(new HashMap<String, Object>());
                    dataExtra.add("url", "examinationSimulate.html");
                    dataExtra.add("data", new HashMap<>());
                    TRouter.go("web", dataExtra.build());

                }
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one entry for this recording to the list stored under test_record, creating the list
     * when none is stored. examTime is the same millis value used in the video and screenshot
     * names.
     */
    private void saveLocal() {
        VideoListBean videoListBean = new VideoListBean();
        videoListBean.setFirstImage(getPicPath(videoPath));
        videoListBean.setExamTime(String.valueOf(currentTimeMillis));
        videoListBean.setSpecialtyName(specialtyName);
        videoListBean.setCourseName(bean.getCourseName());
        videoListBean.setUrl(videoPath);
        ArrayList<VideoListBean> beans = (ArrayList<VideoListBean>) SPUtils.getBean(App.getInstance(), "test_record");
        if (beans == null) {
            beans = new ArrayList<>();
        }
        beans.add(videoListBean);
        SPUtils.putBean(App.getInstance(), "test_record", beans);
    }

    /**
     * Preview must be running and recorderPath set before starRecord. videoPath is read back from
     * SPUtils, so it equals recorderPath.
     */
    private void prepareRecord() {
        if (mZegoLiveRoom != null) {
            boolean b = mZegoLiveRoom.setPreviewView(textureView);
            Log.e(TAG, "initView: setPreviewView --> " + b);
            mZegoLiveRoom.startPreview();

            recorderPath = getRecorderPath();

            // The empty file is created before recording starts. A failure here is only logged.
            File photo = new File(recorderPath);
            try {
                if (!photo.exists())
                    photo.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
            SPUtils.put(App.getInstance(), "recorderPath", recorderPath);
            videoPath = (String) SPUtils.get(App.getInstance(), "recorderPath", "");
            Log.e(TAG, "storagePath: " + recorderPath);
        }
    }

    /**
     * Set as soon as the recorder is asked to start, whatever startRecord returns. stopRecord and
     * onStop check it before uploading or stopping.
     */
    private boolean startRecord;
    /**
     * Ensures the screenshot upload starts only once.
     */
    private boolean isCoverUploading;

    /**
     * Starts recording audio and video to recorderPath as MP4. Three seconds later it grabs the
     * current TextureView frame and saves it as the screenshot, under the name built from the same
     * currentTimeMillis.
     */
    private void starRecord() {
        if (mZegoMediaRecorder != null) {
            boolean b = mZegoMediaRecorder.startRecord(ZegoMediaRecordChannelIndex.MAIN, ZegoMediaRecordType.BOTH,
                    recorderPath, false, 0, ZegoMediaRecordFormat.MP4);
            startRecord = true;
            Log.e(TAG, "starRecord: " + b);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //截图
                    try {
                        Bitmap bitmap = textureView.getBitmap();
                        saveMyBitmap(bitmap, getPicPath(videoPath));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 3000);
        }
    }

    /**
     * Set whenever a recording path is built. The video name, screenshot name and saved examTime
     * all use it, which ties the three together.
     */
    long currentTimeMillis;

    /**
     * Creates the recorder folder on external storage if needed and returns a new path in it; user
     * 7 at millis 1000 gives …/recorder/video_7_1000.MP4. As a side effect it updates
     * currentTimeMillis and fileName.
     */
    private String getRecorderPath() {

        File tempFile = Environment.getExternalStorageDirectory();
        File file = new File(tempFile.getPath() + "/recorder");
        if (!file.exists()) {
            file.mkdirs();
        }
        currentTimeMillis = System.currentTimeMillis();
        fileName = "video_" + SPUtils.getUserId(App.getInstance()) + "_" + currentTimeMillis + ".MP4";
        return file.getPath() + "/" + fileName;
    }

    /**
     * Count of quarter-second ticks; every fourth tick is one whole second.
     */
    private int mSecond;
    Handler timeHandler = new Handler();
    /**
     * Interval in ms between runs of the clock runnable.
     */
    private int TIME = 1000;
    /**
     * Index into a content's image pictures. It is reset to 0 when the session starts and advanced
     * each time a voice prompt completes.
     */
    private int index;
    /**
     * One flag per voice prompt. A flag becomes true once its file is downloaded or the prompt has
     * no URL.
     */
    boolean[] downLoadFlag;
    private TestFinishPop finishPop;
    /**
     * Set when loading the content fails. iv_btn then finishes instead of showing the stop popup.
     */
    private boolean isError;

    @Override
    public void onLoadDataFailure() {
        isError = true;
    }

    /**
     * Called each time a prompt becomes ready, and only starts the session when every flag is
     * true. With three prompts, the first two calls do nothing and the third begins the session.
     */
    private void checkDownLoad() {
        boolean isPrepare = true;
        for (int i = 0; i < downLoadFlag.length; i++) {
            if (!downLoadFlag[i]) {
                isPrepare = false;
            }
        }
        if (isPrepare) {

            tvLoad.setVisibility(View.GONE);
            // Fills the overall clock once before the per-second runnable takes over.
            setTime();
            //考试结束时间
            runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        // The runnable reposts itself before updating, so an exception in
                        // updateTime does not stop the clock.
                        timeHandler.postDelayed(this, TIME);
                        updateTime();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            timeHandler.postDelayed(runnable, TIME);

            index = 0;
            int type = examContentBean.getType();
            // The portrait default uses the screen size as reported for both encode and capture.
            // Type 50 overrides both.
            zegoAvConfig.setVideoEncodeResolution(AppUtils.getScreenWidth(this), AppUtils.getScreenHeight(this));
            zegoAvConfig.setVideoCaptureResolution(AppUtils.getScreenWidth(this), AppUtils.getScreenHeight(this));
            mZegoLiveRoom.setAppOrientation(0);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Type 10 shows the text content on a dark background. Types 30 and 40 hide the stop
            // button. Type 50 switches to landscape. Other types keep the defaults.
            switch (type) {
                case 10:
                    try {
                        tv_content.setText(examContentBean.getContent());
                        rl.setBackgroundColor(ContextCompat.getColor(this, R.color.black_bg));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 30:
                case 40:
                    ivBtn.setVisibility(View.GONE);
                    break;
                case 50:
                    //横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    Log.e(TAG, "checkDownLoad: " + AppUtils.getScreenWidth(this));
                    Log.e(TAG, "checkDownLoad: " + AppUtils.getScreenHeight(this));

                    int targetSize1 = AppUtils.getScreenWidth(this);
                    int targetSize2 = AppUtils.getScreenHeight(this);
                    int screenWidth = 0;
                    int screenHeight = 0;
                    // The larger side becomes the width, so 1080 by 1920 reported while still in
                    // portrait becomes 1920 by 1080.
                    if (targetSize1 > targetSize2) {
                        screenWidth = targetSize1;
                        screenHeight = targetSize2;
                    } else {
                        screenWidth = targetSize2;
                        screenHeight = targetSize1;
                    }
                    zegoAvConfig.setVideoEncodeResolution(screenWidth, screenHeight);
                    zegoAvConfig.setVideoCaptureResolution(screenWidth, screenHeight);
                    mZegoLiveRoom.setAppOrientation(1);

                    break;
            }

            try {
                // The subject length is stored in second before setTestProgress compares against
                // it. The config is applied before prepareRecord starts the preview. prepareRecord
                // sets recorderPath before starRecord records to it.
                setTime(examContentBean);
                setTestProgress(examContentBean.getType());
                mZegoLiveRoom.setAVConfig(zegoAvConfig);

                prepareRecord();
                starRecord();

            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    private String firstImage;
    private boolean isFirst = true;

    @Override
    public void onLoadDataSuccess(ExamContentBean examContentBean) {

        Log.e(TAG, "onLoadDataSuccess: " + new Gson().toJson(examContentBean));
        int level = examContentBean.getLevel();
        level = level + 1;
        if (level > 5) {
            level = 5;
        }

        zegoAvConfig = new ZegoAvConfig(level);

        this.examContentBean = examContentBean;
        List<ExamContentBean.VoiceBean> examVoices = examContentBean.getVoice();
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();


        // With an empty voice list no check ever runs, so the session does not start.
        downLoadFlag = new boolean[examVoices.size()];
        for (int i = 0; i < examVoices.size(); i++) {
            final ExamContentBean.VoiceBean voiceBean = examVoices.get(i);
            if (!TextUtils.isEmpty(voiceBean.getVoiceUrl())) {
                // Each callback keeps its own index, so completion marks the right flag in
                // whatever order the downloads finish.
                okHttpUtils.downloadFile(new File(getVoicePath(voiceBean.getVoiceUrl())), voiceBean.getVoiceUrl(), new CallBackProImp(i));
            } else {
                // A prompt with no URL counts as ready at once.
                downLoadFlag[i] = true;
                checkDownLoad();
            }
        }

    }

    /**
     * Keeps only the last URL segment, so a/b/v1.mp3 maps to <external storage>/yikao/v1.mp3.
     * Prompts with the same file name share one local file.
     */
    private String getVoicePath(String url) {
        String[] split = url.split("/");
        String s = split[split.length - 1];
        return Environment.getExternalStorageDirectory() + "/yikao/" + s;
    }


    private Runnable runnable;
    private boolean isScroll;

    /**
     * Runs each second. It takes 1000 ms off the remaining overall time, not going below 0, and
     * shows the result; then, once a prompt has started, it takes one second off the subject time.
     * For example, 3725000 ms left becomes 3724000, shown as 01, 02, 04 and as 62:04.
     */
    private void updateTime() {
        int times = examContentBean.getTimeS();
        final int timesFinal;
        if (times > 0) {
            times = times - 1000;
            if (times < 0) {
                times = 0;
            }
            timesFinal = times;
        } else {
            timesFinal = times;
        }
        examContentBean.setTimeS(timesFinal);
        // At zero the overall clock labels keep their last text.
        if (examContentBean.getTimeS() != 0) {
            int s1 = examContentBean.getTimeS() / 1000;
            int h = (s1 / 60 / 60) % 60;
            int m = (s1 / 60) % 60;
            int s = s1 % 60;

            tvHour.setText(h < 10 ? "0" + h : String.valueOf(h));
            tvMin.setText(m < 10 ? "0" + m : String.valueOf(m));
            tvSecond.setText(s < 10 ? "0" + s : String.valueOf(s));

            // The overall line folds hours into minutes, so 1 h 2 min shows as 62.
            m = h * 60 + m;
            tvTime2.setText(String.format("距该专业考试结束：%s:%s", checkTime(m), checkTime(s)));
        }

        if (isStart) {
            int second = examContentBean.getSecond();
            if (second > 0) {
                second = second - 1;
                if (second < 0) {
                    second = 0;
                }
            }
            examContentBean.setSecond(second);
            int m = second / 60;
            int s = second % 60;
            tvTime.setText(String.format("距该科目考试结束：%s:%s", checkTime(m), checkTime(s)));
        }


    }

    /**
     * Sets the remaining overall time from endTime when endTime lies in the future; otherwise it
     * keeps the value from the content. It shows the time in the same format as updateTime.
     */
    private void setTime() {
        //考试结束时间
        if (examContentBean.getEndTime() > System.currentTimeMillis()) {
            examContentBean.setTimeS((int) (examContentBean.getEndTime() - System.currentTimeMillis()));
        }
        if (examContentBean.getTimeS() != 0) {
            int endTime = examContentBean.getTimeS();
            int s1 = endTime / 1000;
            int h = (s1 / 60 / 60) % 60;
            int m = (s1 / 60) % 60;
            int s = s1 % 60;

            tvHour.setText(h < 10 ? "0" + h : String.valueOf(h));
            tvMin.setText(m < 10 ? "0" + m : String.valueOf(m));
            tvSecond.setText(s < 10 ? "0" + s : String.valueOf(s));

            m = h * 60 + m;
            tvTime2.setText(String.format("距该专业考试结束：%s:%s", checkTime(m), checkTime(s)));

        }
    }

    @Override
    public void onAddExamSuccess() {
        uploadPop.dismiss();
        DataExtra dataExtra = new DataExtra(new HashMap<String, Object>());
        dataExtra.add("url", "examinationEnd.html");
        dataExtra.add("data", new HashMap<>());
        TRouter.go("web", dataExtra.build());

    }

    /**
     * Plays one downloaded prompt, and the first call also marks the session as started. A prompt
     * with pictureFlag 1 first shows its picture and increments position.
     */
    private void playVoice(final ExamContentBean.VoiceBean voiceBean) {
        isStart = true;
        final String voiceUrl = voiceBean.getVoiceUrl();
        try {
            if (voiceBean.getPictureFlag() == 1) {
                setIv(voiceBean.getImagePicture());
                position++;
            }

            // A playing player is stopped and reset for reuse. Otherwise any old player is
            // released and replaced, which also covers the null left by onCompletion.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
            } else {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
            }

            if (isStart) {
                mediaPlayer.setDataSource(getVoicePath(voiceUrl));
                Log.e(TAG, "playVoice: " + getVoicePath(voiceUrl));
                mediaPlayer.prepare();

                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                        // countdownFlag 1 runs a 3, 2, 1 countdown one step per second, then
                        // clears the text. Each step checks tvCountDown for null before writing.
                        if (voiceBean.getCountdownFlag() == 1) {
                            if (tvCountDown == null) {
                                return;
                            }
                            tvCountDown.setText("3");
                            tvCountDown.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (tvCountDown != null) {
                                        tvCountDown.setText("2");
                                    }
                                }
                            }, 1000);
                            tvCountDown.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (tvCountDown != null) {
                                        tvCountDown.setText("1");
                                    }
                                }
                            }, 2000);
                            tvCountDown.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (tvCountDown != null) {
                                        tvCountDown.setText("");
                                    }
                                }
                            }, 3000);

                        }

                    }
                });
                // When the prompt ends, the player is released, the field is nulled and index
                // moves to the next picture.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        if (TestRecordActivity.this.mediaPlayer != null)
                            TestRecordActivity.this.mediaPlayer.release();
                        TestRecordActivity.this.mediaPlayer = null;
                        index++;
                    }
                });

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Whole seconds elapsed in the subject, advanced by the progress tick.
     */
    int countTime = 0;
    int childTimes = 0;
    /**
     * Number of prompt pictures shown so far.
     */
    private int position;

    /**
     * Copies the subject length in seconds into second, shows it as mm:ss and uses it as the
     * progress bar maximum; 125 gives 02:05.
     */
    private void setTime(ExamContentBean examContentBean) {

        second = examContentBean.getSecond();
        Log.e(TAG, "setTime: " + examContentBean.getSecond());

        int m = second / 60;
        int s = second % 60;

        tvTime.setText(String.format("距该科目考试结束：%s:%s", checkTime(m), checkTime(s)));

        pb.setMax(second);
    }

    private ZegoAvConfig zegoAvConfig;

    /**
     * Subject length in seconds. The progress tick ends the session when countTime reaches it.
     */
    private int second;
    private boolean firstLoad = true;

    /**
     * Starts a tick that reposts itself every 250 ms. Each run first checks whether countTime has
     * reached second; if so it stops and ends the session. Otherwise it checks prompts, shows
     * progress, and counts a whole second every fourth unpaused tick. With second 90, the run that
     * sees countTime 90 stops.
     */
    private void setTestProgress(final int type) {
        try {
            spannableString = new SpannableString(tv_content.getText());
            colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_red_line));
            handler = new Handler();
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    if (type == 30) {
                        if (countTime >= second) {
                            handler.removeCallbacks(this);
                            onTimeFinish();
                            return;
                        }
                    } else {
                        if (countTime >= second) {
                            handler.removeCallbacks(this);
                            onTimeFinish();
                            return;
                        }
                    }
                    // The check sees the counters as they are now, before this tick moves them on.
                    final int tick = countTime;
                    final boolean wholeSecond = mSecond % 4 == 0;
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < examContentBean.getVoice().size(); i++) {
                                ExamContentBean.VoiceBean voiceBean = examContentBean.getVoice().get(i);
                                Log.e(TAG, "run: voiceBean" + voiceBean.getTime());
                                Log.e(TAG, "run: " + countTime);
                                // A prompt plays when the second counted at this tick equals its
                                // time, checked only on whole-second ticks.
                                if (wholeSecond) {
                                    //每秒更新一次
                                    if (tick == voiceBean.getTime()) {
                                        playVoice(voiceBean);
                                    }
                                }
                            }
                        }
                    }, 0);

                    Log.e(TAG, "run: voiceBean countTime" + countTime);
                    int m = countTime / 60;
                    int s = countTime % 60;
                    if (tvProgress != null) {
                        tvProgress.setText(String.format("%s:%s", checkTime(m), checkTime(s)));
                        // The bar's maximum is second, so the bar is full when countTime reaches
                        // it.
                        pb.setProgress(countTime);
                    }
                    if (isScroll && isFirst) {
                        startTime = countTime * 4;
                        Log.e(TAG, "run: startTime" + startTime);
                        isFirst = false;
                    }

                    // While paused nothing advances, so countTime and duration stay the same until
                    // onStart.
                    if (!isPause) {
                        mSecond++;
                        if (mSecond % 4 == 0) {
                            countTime++;
                            childTimes++;
                            duration++;
                        }
                    }
                    handler.postDelayed(mRunnable, 250);

                }
            };
            handler.post(mRunnable);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the content text with colorSpan, created in setTestProgress, over its first end
     * characters. end is clamped to the text length, so end 50 on 30 characters colors all 30.
     */
    private SpannableString setStr(int end) {
        SpannableString spannableString = new SpannableString(tv_content.getText());
        if (end > spannableString.length()) {
            end = spannableString.length();
        }
        Log.e(TAG, "run: end" + end);
        spannableString.setSpan(colorSpan, 0, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Pads a number to two digits: 5 gives 05 and 62 stays 62.
     */
    private String checkTime(int time) {
        String num;
        if (time < 10) {
            num = "0" + time;
        } else {
            num = "" + time;
        }
        return num;
    }

    private void onTimeFinish() {
        stopRecord();
    }

    private UploadUtils uploadUtils;  //upload
    private UploadPop uploadPop;
    private int mProgress;
    private int mTotalSize;
    /**
     * Recording path read back in prepareRecord and empty until then. onStart and onStop use it to
     * tell whether a recording exists.
     */
    String videoPath;

    /**
     * Loads the picture at index only when the array is long enough; index 2 needs at least three
     * pictures.
     */
    private void setIv(ExamContentBean examContentBean) {

        try {
            if (examContentBean.getImagePictures().length > index)
                ImageManager.getInstance().loadImageIntoTag(this, examContentBean.getImagePictures()[index], iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps uri so a camera switch can reload the picture for the new side.
     */
    private void setIv(String uri) {
        try {
            this.url = uri;
            ImageManager.getInstance().loadImageIntoTagReset(this, uri, iv, front);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to bitName, creating the file first. Errors while
     * opening, flushing or closing are only logged.
     */
    public void saveMyBitmap(Bitmap mBitmap, String bitName) {
        Log.e(TAG, "saveMyBitmap: " + (mBitmap == null));
        File f = new File(bitName);
        try {
            if (!f.exists())
                f.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The name is built from the user id and currentTimeMillis, so it pairs with the latest
     * recording; user 7 at millis 1000 gives …/screenshot/pic_7_1000.jpg.
     */
    private String getPicPath(String uri) {

        String time = String.valueOf(currentTimeMillis);
        File tempFile = Environment.getExternalStorageDirectory();
        File file = new File(tempFile.getPath() + "/screenshot");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath() + "/pic_" + SPUtils.getUserId(App.getInstance()) + "_" + time + ".jpg";
    }

    /**
     * Strips video_ and the extension from the last segment, so video_7_1000.MP4 gives 7_1000.
     * replaceAll treats each dot as a regex matching any character.
     */
    private String getTime(String uri) {
        String[] split = uri.split("/");
        String time = "1";
        try {
            time = split[split.length - 1].replaceAll("video_", "").replaceAll(".flv", "");
            time = time.replaceAll(".MP4", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    @Override
    public void showDialog() {
        // The dialog is shown through runOnUiThread, so the presenter can call this from any
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgressDialog();
            }
        });
    }

    @Override
    public void hideDialog() {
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
        isFinish = true;
        try {
            if (handler != null) {
                handler.removeCallbacks(mRunnable);
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (timeHandler != null) {
                timeHandler.removeCallbacks(runnable);
                timeHandler = null;
            }

            boolean b = DeleteFileUtil.deleteDirectory(Environment.getExternalStorageDirectory() + "/yikao");
            Log.e(TAG, "onDestroy: deleteDirectory" + b);

            mZegoMediaRecorder.stopRecord(ZegoMediaRecordChannelIndex.MAIN);
            mZegoMediaRecorder.setZegoMediaRecordCallback(null);

            //停止预览
            mZegoLiveRoom.stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Back goes through the same stop confirmation as the button, once prepare has set it up.
     */
    @Override
    public void onBackPressed() {
        if (finishPop != null) {
            finishPop.showPopupWindow(iv);
        } else {
            // Before prepare there is nothing to stop, so back just leaves.
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        Log.e(TAG, "onStop: isPause true");
        isPause = true;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        if (!TextUtils.isEmpty(videoPath) && startRecord) {
            Log.e(TAG, "storagePath: " + videoPath);
            mZegoMediaRecorder.stopRecord(ZegoMediaRecordChannelIndex.MAIN);
        }
    }

    /**
     * On the first start videoPath is empty, so recording only restarts after it was set up.
     */
    @Override
    protected void onStart() {
        super.onStart();

        Log.e(TAG, "onStop: isPause false");
        // Clearing isPause lets the progress tick count again.
        isPause = false;
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (!TextUtils.isEmpty(videoPath)) {
            Log.e(TAG, "storagePath: " + videoPath);
            mZegoMediaRecorder.startRecord(ZegoMediaRecordChannelIndex.MAIN, ZegoMediaRecordType.BOTH,
                    videoPath, false, 10 * 1000, ZegoMediaRecordFormat.MP4);
        }
    }

    static final int REQUEST_CODE_ASK_CALL_PHONE = 122;
    /**
     * Filled from the launch extras. bean holds the course. isSend chooses upload over local save
     * and sets the content request type. batch goes with both presenter requests.
     */
    @Extra("bean")
    public ExamListBean.CoursesBean bean;
    @Extra("id")
    public String specialtyId;
    @Extra("data")
    public boolean isSend;
    @Extra("name")
    public String specialtyName;
    @Extra("batch")
    public String batch;

    /**
     * Download callback for one prompt. Success marks its flag and runs the check again. Failure
     * only shows a toast, so that flag stays false and the session does not start.
     */
    public class CallBackProImp implements OkHttpUtils.CallBackPro {

        private int position;

        public CallBackProImp(int position) {
            this.position = position;
        }

        @Override
        public void onSuccess(Object obj) {
            downLoadFlag[position] = true;
            Log.e(TAG, "onSuccess: " + obj);
            checkDownLoad();
        }

        @Override
        public void onFailed(Exception e) {
            e.printStackTrace();
            showToast("下载失败");
        }

        @Override
        public void onProgressBar(Long bytesRead) {
        }
    }


}
