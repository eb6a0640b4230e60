package com.galrotro.yikao.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Undoes a screen adaptation: the activity's display metrics go back to the system's.
 */
public class ScreenUtils {

    public static void cancelAdaptScreen(Activity activity) {
        DisplayMetrics system = activity.getApplication().getResources().getDisplayMetrics();
        DisplayMetrics own = activity.getResources().getDisplayMetrics();
        own.density = system.density;
        own.scaledDensity = system.scaledDensity;
        own.densityDpi = system.densityDpi;
    }
}
