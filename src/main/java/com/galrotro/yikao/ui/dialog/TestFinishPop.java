/*
 * Shows a centred confirmation popup with cancel and confirm buttons. The pop_test_finish_more
 * layout is used when setMore(true) was called, and pop_test_finish otherwise. setMore and setTip
 * must be called before showPopupWindow, since the layout and tip text are fixed while the view is
 * built. Each button closes the popup and then runs its callback if set: cancel calls
 * CallbackCancel.cancel and confirm calls Callback.stop.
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

public class TestFinishPop {
    private Context context;
    private CustomPopWindow popupWindow;
    private Callback callback;
    private CallbackCancel callbackCancel;
    private boolean isMore;
    private String tip;

    public interface Callback {
        void stop();
    }

    public interface CallbackCancel {
        void cancel();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setCallbackCancel(CallbackCancel callbackCancel) {
        this.callbackCancel = callbackCancel;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public TestFinishPop(Context context) {
        this.context = context;
    }

    public void showPopupWindow(View view) {
        View contentView;
        if (this.isMore) {
            contentView = LayoutInflater.from(context).inflate(R.layout.pop_test_finish_more, null);
        } else {
            contentView = LayoutInflater.from(context).inflate(R.layout.pop_test_finish, null);
        }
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
        // A null or empty tip leaves the tv view untouched.
        if (!TextUtils.isEmpty(tip)) {
            TextView tv = view.findViewById(R.id.tv);
            tv.setText(tip);
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dissmiss();
                // The callback fields are read at click time, so a callback set after the popup is
                // shown still runs.
                if (callbackCancel != null) {
                    callbackCancel.cancel();
                }
            }
        });

        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dissmiss();
                if (callback != null) {
                    callback.stop();
                }
            }
        });
    }

}
