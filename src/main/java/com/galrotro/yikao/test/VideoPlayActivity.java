/*
 * Plays a lesson video with Vitamio and draws its own controls: a title, a play/pause icon, a seek
 * bar and elapsed/total time labels. initView picks the source in one of two ways. A bean without
 * an exam id plays its own url after a one-second delay. Otherwise the presenter loads exam
 * detail, first asking through TipPop when the stored isWifiNotify flag is set and isWifi is not,
 * and onLoadDataSuccess sets the returned URI. Once the player is prepared, changePlayStatus
 * starts playback and setPlayProgress runs a 500 ms loop that updates the bar and labels;
 * completion or the back icon closes the screen.
 */
package com.galrotro.yikao.test;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.annotation.apt.Extra;
import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.App;
import com.galrotro.yikao.R;
import com.galrotro.yikao.bean.VideoDetailBean;
import com.galrotro.yikao.bean.VideoListBean;
import com.galrotro.yikao.ui.activity.BaseActivity;
import com.galrotro.yikao.ui.dialog.TipPop;
import com.galrotro.yikao.utils.ImageManager;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;
import io.vov.vitamio.widget.VideoView;

public class VideoPlayActivity extends BaseActivity implements VideoPlayContact.View  {


    @Bind(R.id.videoView)
    VideoView videoView;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.sb)
    SeekBar sb;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.tv_progress)
    TextView tvProgress;
    @Bind(R.id.tv_time)
    TextView tvTime;

    private String url;
    /**
     * Starts false; changePlayStatus flips it before acting, so the first call from onPrepared
     * plays.
     */
    private boolean isPlay;
    // 是否正在拖动进度条
    private boolean isTouch;
    private boolean isFirst=true;
    private VideoPlayPresenter mPresenter;
    @Extra("data")
    public VideoListBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }


    @Override
    public void initView() {
        mPresenter=new VideoPlayPresenter(this,this);
        // Only a bean with a null exam id plays its own url directly; a bean with an exam id is
        // fetched through the presenter instead.
        if(bean!=null&&bean.getExamId()==null){
            tv.setText(String.format("%s%s",bean.getSpecialtyName(),bean.getCourseName()));
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try{
                        // onDestroy nulls videoView, so a screen closed within the delay skips
                        // setting the path.
                        if(videoView!=null){
                            videoView.setVideoPath(bean.getUrl());
                        }
                    }  catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }, 1000L);
        }else {
            // Both flags come from stored preferences and default to false, so with nothing stored
            // the detail is requested at once without a prompt.
            boolean isWifi= (boolean) SPUtils.get(App.getInstance(),"isWifi",false);
            boolean isWifiNotify= (boolean) SPUtils.get(App.getInstance(),"isWifiNotify",false);
            if(isWifiNotify&&!isWifi){
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing is shown once the screen has been left.
                        if (isFinishing()) {
                            return;
                        }
                       tipPop = new TipPop(VideoPlayActivity.this);
                        tipPop.setTip("当前为非WiFi环境，是否继续播放？");
                        tipPop.showPopupWindow(tvProgress);
                        tipPop.setCallbackCancel(new TipPop.CallbackCancel() {
                            @Override
                            public void cancel() {
                                finish();
                            }
                        });
                        // This handler requests the detail and the cancel handler closes the
                        // screen; until one of them fires, nothing is loaded on this branch.
                        tipPop.setCallback(new TipPop.Callback() {
                            @Override
                            public void stop() {
                                mPresenter.examRecordDetail(bean.getExamId());
                            }
                        });
                    }
                }, 2000L);
            }else {
                mPresenter.examRecordDetail(bean.getExamId());
            }
        }

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                // Returning false leaves the error unhandled by this listener.
                return false;
            }
        });
        /*
         * 设置加载
         */
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                // The duration is in milliseconds and becomes the seek bar's max, so bar progress
                // and seekTo positions share that unit; the int cast truncates lengths past
                // Integer.MAX_VALUE.
                int time = (int) mp.getDuration();
                String totalTime = formatTime(time);
                tvTime.setText(totalTime);
                sb.setMax(time);
                // isPlay is still false here, so this toggle starts playback; the progress loop
                // then begins polling the position.
                changePlayStatus();
                setPlayProgress();
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer inMediaPlayer, int what, int extra) {
                        // Any info event sets the background to 0, which is transparent, and
                        // returning true marks the event as handled.
                        videoView.setBackgroundColor(0);
                        return true;
                    }
                });
            }
        });


        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {//跟随系统的播放移动

                // Position 0 is bumped to 1; setProgress calls back into this listener once more
                // with progress 1.
                if (progress < 1) {//初始时的位置
                    sb.setProgress(1);
                }
                try {

                    // Only drags seek: the loop's own setProgress calls arrive while isTouch is
                    // false, so they move the bar without seeking.
                    if (isTouch) {
                        videoView.seekTo(progress);//跳到所在播放位置，这个是视频播放时间
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTouch = true;//按下时开始拖动
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                isTouch = false;//松开时结束拖动

            }

        });
        // Reaching the end of the video closes the screen.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                finish();
            }
        });

    }

    /**
     * Counts loop runs. setPlayProgress resets it to 1, so the first run makes it 2 and updates
     * the seek bar.
     */
    private int tick = 1;
    private Handler handler;
    private Runnable mRunnable;

    /**
     * 监听播放进度
     */
    private void setPlayProgress() {
        tick = 1;
        try {

            handler = new Handler();
            mRunnable=new Runnable() {
                public void run() {
                    try {
                        if(sb!=null){

                            tick++;
                            int time = videoView.getCurrentPosition();
                            Log.e(TAG, "run: "+time );
                            // With one run every 500 ms and only even ticks setting progress, the
                            // bar moves about once a second (ticks 2, 4, 6…), while the text label
                            // updates on every run.
                            if(tick%2==0)
                                sb.setProgress(time);//这个是电影时间

                            String timeText = formatTime(time);
                            tvProgress.setText(timeText);

                            // The loop reschedules itself only while sb is non-null, and an
                            // exception thrown earlier in the run skips this repost and ends the
                            // loop.
                            handler.postDelayed(mRunnable, 500);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };
            handler.post(mRunnable);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private TipPop tipPop;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Vitamio.isInitialized(this);

    }

    @OnClick({R.id.back, R.id.iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv:
                changePlayStatus();
                break;
        }
    }

    public void changePlayStatus() {
        // Flips first, then applies: the icon and the start/pause call both follow the new value.
        isPlay = !isPlay;
        // One drawable is shown while playing and the other while paused.
        ImageManager.getInstance().loadImage(this, isPlay ? R.drawable.bofangjian : R.drawable.zanting, iv);
        if (isPlay) videoView.start();//播放
        else videoView.pause();//暂停


    }


    @Override
    public void onLoadDataSuccess(VideoDetailBean bean) {
        // An answer that arrives after onDestroy finds videoView cleared and is dropped.
        if (videoView == null) {
            return;
        }
        tv.setText(bean.getTitle());
        Uri uri = Uri.parse(bean.getFileName());
        videoView.setVideoURI(uri);
    }

    /**
     * Takes milliseconds, truncated to whole seconds, e.g. 125500 → 125 s → "02:05". Minutes are
     * not capped: 3725000 → "62:05".
     */
    private String formatTime(int millis) {
        int seconds = millis / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing videoView here lets late callbacks, such as the delayed setVideoPath and
        // onLoadDataSuccess, detect a closed screen.
        videoView = null;
        if (handler != null) {
            // Removes the pending progress run so it cannot fire against cleared views.
            handler.removeCallbacks(mRunnable);
        }
    }
}
