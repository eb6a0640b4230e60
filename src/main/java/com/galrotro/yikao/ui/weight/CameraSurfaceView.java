/*
 * Shows the camera preview on this surface and saves still pictures to the external cache. The
 * camera is opened when the surface is created and released when it is destroyed, so takePicture
 * does nothing outside that window. The picture is written in a callback, and path is set only
 * after the write succeeds; getPath therefore gives the last saved file, or null before the first.
 */
package com.galrotro.yikao.ui.weight;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The back camera's preview; takePicture saves a JPEG, whose path getPath gives once it is written.
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "CameraSurfaceView";
    private Camera camera;
    private String path;

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The surface callbacks below drive the camera's whole lifecycle.
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() without an id opens the first back-facing camera. Any failure here is
            // only logged, leaving camera null or without a preview.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            // Turns only the on-screen preview 90 degrees; the saved JPEG bytes are not rotated by
            // it.
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "camera preview failed", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing here lets other apps use the camera, and the null marks takePicture as
        // unavailable.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void takePicture() {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // Named by timestamp in the external cache, so each shot gets its own file.
                File file = new File(getContext().getExternalCacheDir(), "card_" + System.currentTimeMillis() + ".jpg");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    out.write(data);
                    out.close();
                    // Assigned after the stream is closed; if writing fails, the earlier path
                    // stays.
                    path = file.getPath();
                } catch (Exception e) {
                    Log.e(TAG, "saving the picture failed", e);
                }
                // The preview stops once a picture is taken, so it is restarted here whether or
                // not the save worked.
                camera.startPreview();
            }
        });
    }

    public String getPath() {
        return path;
    }
}
