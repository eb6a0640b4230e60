// Stand-in for Tencent's camera recorder library (com.tencent.cloud.cameralib), which no registry serves.
package com.tencent.cloud.cameralib;

import android.view.TextureView;

import java.io.File;

public interface ICamcorder {

    void init(TextureView textureView);

    void setOnStateListener(OnStateListener listener);

    void prepareAsync();

    void startRecord();

    void stopRecord();

    File getVideoFile();

    interface OnStateListener {
        void onCamcorderPrepared();

        void onLog(String tag, String msg);

        void onAnythingFailed(Exception e);
    }
}
