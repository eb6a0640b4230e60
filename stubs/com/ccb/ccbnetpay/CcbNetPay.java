// Stand-in for the CCB pay SDK (com.ccb.ccbnetpay), a billing service that can't be reached here: the bank's
// page is not opened; the payment returns to the merchant's result page (<package>.enroll.ResultActivity) with
// a CCBPARAM that says not paid. Only test code changes paid.
package com.ccb.ccbnetpay;

import android.app.Activity;
import android.content.Intent;

import com.ccb.ccbnetpay.dialog.CCBProgressDialog;
import com.ccb.ccbnetpay.util.SyncMessageReminder;

public class CcbNetPay {

    public static boolean paid = false;
    private final Activity activity;
    private final SyncMessageReminder.OnSyncMessageReceivedListener listener;
    private final CCBProgressDialog dialog;

    public CcbNetPay(Activity activity, SyncMessageReminder.OnSyncMessageReceivedListener listener, CCBProgressDialog dialog) {
        this.activity = activity;
        this.listener = listener;
        this.dialog = dialog;
    }

    public void doStartAppOrH5(final String params) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (params == null || !params.contains("MERCHANTID=")) {
                    new SyncMessageReminder(1, "商户参数错误", listener).run();
                    return;
                }
                String orderId = "";
                for (String pair : params.split("&")) {
                    if (pair.startsWith("ORDERID=")) {
                        orderId = pair;
                    }
                }
                Intent intent = new Intent();
                intent.setClassName(activity, activity.getPackageName() + ".enroll.ResultActivity");
                intent.putExtra("CCBPARAM", orderId + "&SUCCESS=" + (paid ? "Y" : "N"));
                activity.startActivity(intent);
            }
        });
    }
}
