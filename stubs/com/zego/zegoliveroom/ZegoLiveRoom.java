// Stand-in for the Zego live-room SDK (com.zego.zegoliveroom), a proprietary camera engine no registry serves:
// no camera is driven; the preview draws a plain frame into the TextureView given, so a grabbed cover has pixels.
package com.zego.zegoliveroom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.zego.zegoliveroom.constants.ZegoAvConfig;

public class ZegoLiveRoom {

    private Object previewView;
    private boolean frontCam = true;

    public static void setTestEnv(boolean test) {
    }

    public boolean setFrontCam(boolean front) {
        frontCam = front;
        return true;
    }

    public boolean setPreviewView(Object view) {
        previewView = view;
        return true;
    }

    public boolean startPreview() {
        if (previewView instanceof TextureView) {
            TextureView textureView = (TextureView) previewView;
            if (!textureView.isAvailable()) {
                // Outside a hardware-drawn window the view has no surface of its own: the camera output gets one.
                textureView.setSurfaceTexture(new SurfaceTexture(0));
            }
            Canvas canvas = textureView.isAvailable() ? textureView.lockCanvas() : null;
            if (canvas != null) {
                canvas.drawColor(frontCam ? Color.DKGRAY : Color.GRAY);
                textureView.unlockCanvasAndPost(canvas);
            }
        }
        return previewView != null;
    }

    public boolean stopPreview() {
        return true;
    }

    public boolean setAppOrientation(int orientation) {
        return true;
    }

    public boolean setAVConfig(ZegoAvConfig config) {
        return true;
    }
}
