/*
 * Click listener whose onClick does nothing; subclasses call isTimeEnabled to drop clicks that
 * come within one second of the last accepted one.
 */
package com.galrotro.yikao.ui.weight;

import android.view.View;

public class StaticListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 1000;
    /**
     * Static, so one accepted click on any instance blocks all the others.
     */
    private static long lastTimeMillis = 0;

    @Override
    public void onClick(View view) {

    }

    protected boolean isTimeEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastTimeMillis > MIN_CLICK_INTERVAL) {
            lastTimeMillis = currentTimeMillis;
            return true;
        }
        return false;
    }
}
