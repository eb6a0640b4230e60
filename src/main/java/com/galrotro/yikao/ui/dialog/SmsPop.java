/*
 * Shows a centred popup whose message is str_pop_sms with its "XXXX" placeholder replaced by the
 * last four characters of the phone passed to setPhone. The phone must be set before
 * showPopupWindow, because handleLogic fills the text while building the view. The cancel button
 * closes the popup.
 */
package com.galrotro.yikao.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrotro.yikao.R;
import com.example.zhouwei.library.CustomPopWindow;

public class SmsPop {
    private Context context;
    private CustomPopWindow popupWindow;
    private Callback callback;
    private String phone;

    public interface Callback {
        void stop();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public SmsPop(Context context) {
        this.context = context;
    }

    public void showPopupWindow(View view) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_sms, null);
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
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // popupWindow is assigned only after handleLogic returns, but a click can happen
                // only once the window is shown, so the field is set by then.
                popupWindow.dissmiss();
            }
        });

        try {
            // For a phone ending in 4321 the text gets "4321". A null phone or one shorter than
            // four characters throws here. The exception is caught and printed, and the text view
            // is left unset.
            String substring = phone.substring(phone.length() - 4);
            String s = context.getString(R.string.str_pop_sms).replace("XXXX", substring);
            TextView tv = view.findViewById(R.id.tv);
            tv.setText(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
