/*
 * Each helper resolves a resource id through ContextCompat and applies the resulting colour or
 * drawable to the view; an id with no matching resource throws from the lookup.
 */
package com.galrotro.yikao.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

/**
 * Sets colours and backgrounds from resource ids.
 */
public class ViewUtil {

    public static void setTextColor(Context context, TextView view, int colorRes) {
        view.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public static void setBg(Context context, View view, int drawableRes) {
        view.setBackground(ContextCompat.getDrawable(context, drawableRes));
    }

    public static void setViewBgColor(Context context, View view, int colorRes) {
        view.setBackgroundColor(ContextCompat.getColor(context, colorRes));
    }
}
