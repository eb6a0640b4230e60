/*
 * Shows a full-screen circular progress dialog that the owner updates while work runs.
 * showPopupWindow sets isShow and keeps a reference to the progress bar. setMax and setProgress
 * forward to that bar, and dismiss closes the window and clears isShow.
 */
package com.galrotro.yikao.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.yikao.R;
import com.galrotro.yikao.ui.weight.CustomCircleProgressBar;
import com.example.zhouwei.library.CustomPopWindow;

public class UploadPop {
    private Context context;
    private CustomPopWindow popupWindow;
    private String tip;
    private Callback callback;
    private boolean isShow;
    private CustomCircleProgressBar customCircleProgressBar;


    public UploadPop(Context context) {
        this.context = context;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * Reports the flag set by showPopupWindow and cleared by dismiss; closing the window any other
     * way, such as an outside touch, leaves it true.
     */
    public boolean isShow() {
        return isShow;
    }

    public void showPopupWindow(View anchor) {
        isShow = true;
        View contentView = LayoutInflater.from(context).
                inflate(R.layout.pop_upload, null);
        handleLogic(contentView);
        popupWindow = new CustomPopWindow.PopupWindowBuilder(context).
                setView(contentView).
                size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
                .create().showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    private void handleLogic(View contentView) {
        // Kept in a field so later setProgress and setMax calls reach this view.
        customCircleProgressBar = contentView.findViewById(R.id.cpb);
    }

    public void dismiss() {
        popupWindow.dissmiss();
        isShow = false;
    }

    public void setProgress(int progress) {
        // Before the first showPopupWindow the bar is null, so progress updates are ignored.
        if (customCircleProgressBar != null)
            customCircleProgressBar.setProgress(progress);
    }

    /**
     * Unlike setProgress this has no null check, so showPopupWindow must have run first.
     */
    public void setMax(int totalProgress) {
        customCircleProgressBar.setMaxProgress(totalProgress);
    }

    public interface Callback {
        void stop();
    }
}
