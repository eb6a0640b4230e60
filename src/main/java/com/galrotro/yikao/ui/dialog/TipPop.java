/*
 * Shows a tip dialog with confirm and cancel buttons and reports the choice through two optional
 * callbacks. setTip must be called before showPopupWindow, because handleLogic copies the tip into
 * the view; the listeners read the callback fields only when tapped. Each button dismisses the
 * window first and then calls its callback if one is set.
 */
package com.galrotro.yikao.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrotro.yikao.R;
import com.example.zhouwei.library.CustomPopWindow;

public class TipPop {
    private Context context;
    private CustomPopWindow popupWindow;
    private Callback callback;
    private CallbackCancel callbackCancel;
    private String tip;

    public TipPop(Context context) {
        this.context = context;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setCallbackCancel(CallbackCancel callbackCancel) {
        this.callbackCancel = callbackCancel;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void showPopupWindow(View anchor) {
        View contentView = LayoutInflater.from(context).
                inflate(R.layout.pop_tip, null);
        handleLogic(contentView);
        popupWindow = new CustomPopWindow.PopupWindowBuilder(context).
                setView(contentView).
                size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
                .create().showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    private void handleLogic(View contentView) {
        // A null or empty tip keeps the layout's own text.
        if (!TextUtils.isEmpty(tip)) {
            TextView tv = contentView.findViewById(R.id.tv);
            tv.setText(tip);
        }

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dissmiss();
                if (callbackCancel != null)
                    callbackCancel.cancel();
            }
        });

        contentView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dissmiss();
                if (callback != null)
                    callback.stop();
            }
        });
    }

    /**
     * Called after the dialog closes when tv_sure is tapped.
     */
    public interface Callback {
        void stop();
    }

    /**
     * Kept apart from Callback so a caller can listen for cancel alone; called after tv_cancel
     * closes the dialog.
     */
    public interface CallbackCancel {
        void cancel();
    }
}
