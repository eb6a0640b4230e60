// Stand-in for Tencent's camera recorder library (com.tencent.cloud.cameralib.impl): no camera is driven; the
// preview is a plain frame in the TextureView, and recording writes a video file at getVideoFile().
package com.tencent.cloud.cameralib.impl;

import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import com.tencent.cloud.cameralib.ICamcorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CamcorderImpl implements ICamcorder {

    private TextureView textureView;
    private OnStateListener listener;
    private File videoFile;
    private FileOutputStream out;

    @Override
    public void init(TextureView textureView) {
        this.textureView = textureView;
        File dir = textureView.getContext().getExternalCacheDir();
        videoFile = new File(dir == null ? textureView.getContext().getCacheDir() : dir, "faceid_video.mp4");
    }

    @Override
    public void setOnStateListener(OnStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void prepareAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Canvas canvas = textureView.isAvailable() ? textureView.lockCanvas() : null;
                if (canvas != null) {
                    canvas.drawColor(Color.DKGRAY);
                    textureView.unlockCanvasAndPost(canvas);
                }
                if (listener != null) {
                    listener.onCamcorderPrepared();
                }
            }
        });
    }

    @Override
    public void startRecord() {
        try {
            out = new FileOutputStream(videoFile);
            // Writes a few fixed bytes and no recorded frames, while the library records camera
            // video into this file.
            out.write(new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        } catch (IOException e) {
            out = null;
            if (listener != null) {
                listener.onAnythingFailed(e);
            }
        }
    }

    @Override
    public void stopRecord() {
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
            out = null;
        }
    }

    @Override
    public File getVideoFile() {
        return videoFile;
    }
}
