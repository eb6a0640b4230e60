/*
 * Plays the video whose path is stored under "recorderPath". Before playback, it grabs one frame
 * from the video and writes it as a JPEG into a screenshot folder in external storage. initView
 * chains getNetVideoBitmap, getPicPath and saveMyBitmap and logs whether the image file exists
 * afterwards. It then gives the same path to the VideoView, which starts playing once prepared.
 * The image file name is taken from the video file name by getTime.
 */
package com.galrotro.yikao.test;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.App;
import com.galrotro.yikao.R;
import com.galrotro.yikao.ui.activity.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class VideoActivity extends BaseActivity {


    @Bind(R.id.videoView)
    VideoView videoView;
    @Bind(R.id.iv_show)
    ImageView iv_show;
    @Bind(R.id.iv_show2)
    ImageView iv_show2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void initView() {
        // An empty string is the default when no path is stored.
        String videoPath = (String) SPUtils.get(App.getInstance(), "recorderPath", "");
        Log.e(TAG, "initView: videoPath --> " + videoPath);
        Bitmap netVideoBitmap = getNetVideoBitmap(videoPath);
        // The toast only reports whether a frame was extracted; the saving step below runs either
        // way, and any exception it throws is caught and printed.
        if (null != netVideoBitmap) {
            showToast("initView: netVideoBitmap != null");
        } else {
            showToast("initView: netVideoBitmap == null");
        }

        try {
            saveMyBitmap(netVideoBitmap, getPicPath(videoPath));
            Log.e(TAG, "initView: videoPath-->" + getPicPath(videoPath));
            Log.e(TAG, "initView: ex-->" + fileIsExists(getPicPath(videoPath)));
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        Uri uri = Uri.parse(videoPath);
        videoView.setVideoURI(uri);
        videoView.setMediaController(new MediaController(this));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Scale-to-fit is set and playback starts as soon as the player is prepared, so
                // the video plays without a tap; the MediaController adds pause and seek controls.
                mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                mp.start();
            }
        });
    }

    //获取网络视频某一帧的图像
    public Bitmap getNetVideoBitmap(String videoUrl) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The two-argument setDataSource is the form used for network URIs, and the empty map
            // adds no headers. getFrameAtTime with no argument returns a representative frame
            // chosen by the retriever; a rejected path leaves bitmap null.
            retriever.setDataSource(videoUrl, new HashMap());
            bitmap = retriever.getFrameAtTime();

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // release() declares IOException from API 29 on.
            try { retriever.release(); } catch (IOException ignored) { }
        }
        return bitmap;
    }

    public boolean fileIsExists(String strFile) {
        // Any exception while checking is swallowed and reported as false.
        boolean ex = false;
        try {

            File f = new File(strFile);
            if (f.exists()) {
                ex = true;
            }

        } catch (Exception e) {
        }
        return ex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            showToast("播放完成了");
        }

    }

    public void saveMyBitmap(Bitmap bitmap, String bitName) {

        File file = new File(bitName);
        try {
            // The file is created first if absent; if creation fails the error is printed and
            // opening the stream below is still attempted.
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            Log.e(TAG, "saveMyBitmap: FileNotFoundException");
            e.printStackTrace();
        }
        // Quality 100 is the highest JPEG setting; flush and close each catch their own
        // IOException.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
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

    private String getPicPath(String path) {
        String time = getTime(path);
        File file = Environment.getExternalStorageDirectory();
        // The folder is created on each call if it is absent. initView calls this method three
        // times, and each call returns the same path for the same video path.
        File file1 = new File(file.getPath() + "/screenshot");
        if (!file1.exists()) {
            file1.mkdirs();
        }
        return file1.getPath() + "/pic_" + time + ".jpg";
    }

    private String getTime(String path) {
        // "1" is the fallback name if splitting the path throws.
        String time = "1";
        String[] split = path.split("/");

        try {
            // replaceAll takes regular expressions, so the dot in ".flv" matches any character.
            // For a path ending in video_42.flv the last segment gives "42", and getPicPath
            // returns <external storage>/screenshot/pic_42.jpg.
            time = split[split.length - 1]
                    .replaceAll("video_", "")
                    .replaceAll(".flv", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }
}
