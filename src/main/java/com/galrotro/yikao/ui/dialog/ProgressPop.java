/*
 * Shows a centred, screen-wide popup with a progress bar over a half-dimmed background and lets
 * the caller update its maximum and value. showPopupWindow must come first, because it inflates
 * the layout, keeps the ProgressBar and creates the window. Before that call setMax and
 * setProgress are ignored, and dismiss needs the window it creates.
 */
package com.galrotro.yikao.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.galrotro.yikao.R;
import com.example.zhouwei.library.CustomPopWindow;

public class ProgressPop {
    private ProgressBar progressBar;
    private Context context;
    private CustomPopWindow popupWindow;
    private Callback callback;

    public interface Callback {
        void stop();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public ProgressPop(Context context) {
        this.context = context;
    }

    public void showPopupWindow(View view) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_progress, null);
        handleLogic(contentView);
        popupWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
                .create()
                .showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    private void handleLogic(View view) {
        // Each showPopupWindow call replaces this bar, so updates go to the most recently shown
        // popup.
        progressBar = view.findViewById(R.id.pb);
    }

    public void setMax(int max) {
        if (progressBar != null) progressBar.setMax(max);
    }

    public void setProgress(int progress) {
        if (progressBar != null) progressBar.setProgress(progress);
    }

    public void dismiss() {
        popupWindow.dissmiss();
    }
}
