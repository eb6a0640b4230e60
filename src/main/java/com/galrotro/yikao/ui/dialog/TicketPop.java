/*
 * Shows an image from a path in a dialog with two tap targets: one closes it and asks the owner to
 * retake the photo through Callback, and the other only closes it. setPath and setCallback must
 * come before showPopupWindow, since handleLogic reads path while building the view.
 */
package com.galrotro.yikao.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galrotro.yikao.R;
import com.galrotro.yikao.utils.ImageManager;
import com.example.zhouwei.library.CustomPopWindow;

public class TicketPop {
    private Context context;
    private CustomPopWindow popupWindow;
    private String path;
    private Callback callback;

    public TicketPop(Context context) {
        this.context = context;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void showPopupWindow(View anchor) {
        View contentView = LayoutInflater.from(context).
                inflate(R.layout.pop_ticket, null);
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
        // With a null or empty path no load is started and the ImageView keeps what the layout
        // gives it.
        if (!TextUtils.isEmpty(path)) {
            ImageView iv = contentView.findViewById(R.id.iv);
            ImageManager.getInstance().loadImageIntoTag(context, path, iv);
        }

        contentView.findViewById(R.id.tv_post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dissmiss();
                // The dialog closes first; with no callback set, the tap only closes it.
                if (callback != null)
                    callback.reTakePhoto();
            }
        });

        // Tapping the item view closes the dialog without calling back, the same as an outside
        // touch.
        contentView.findViewById(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dissmiss();
            }
        });
    }

    /**
     * Implemented by the owner to start a new capture; called only from the tv_post tap.
     */
    public interface Callback {
        void reTakePhoto();
    }
}
