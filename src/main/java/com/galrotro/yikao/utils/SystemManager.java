/*
 * getInstance returns null until init has run once; later init calls keep the first instance.
 * setBrightness changes the brightness only for the given activity's window.
 */
package com.galrotro.yikao.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * Screen settings of the current window.
 */
public class SystemManager {

    private static SystemManager instance;

    public static void init(Context context) {
        if (instance == null) {
            instance = new SystemManager();
        }
    }

    public static SystemManager getInstance() {
        return instance;
    }

    /**
     * Sets the window's brightness, 0 to 255.
     */
    public void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // The value is clamped to 0..255 and scaled to the window's 0..1 range, e.g. 128 gives
        // about 0.5.
        params.screenBrightness = Math.max(0, Math.min(255, brightness)) / 255f;
        activity.getWindow().setAttributes(params);
    }
}
