/*
 * Answers whether audio may be recorded with one runtime check against the granted state; nothing
 * here asks the user for the permission.
 */
package com.galrotro.yikao.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Whether the app may record audio.
 */
public class CheckAudioPermission {

    public static boolean isHasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }
}
