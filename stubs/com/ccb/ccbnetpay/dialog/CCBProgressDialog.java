// Stand-in for the CCB (China Construction Bank) pay SDK (com.ccb.ccbnetpay), a billing service no registry
// serves: the waiting dialog shown while the payment starts.
package com.ccb.ccbnetpay.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class CCBProgressDialog extends ProgressDialog {

    public CCBProgressDialog(Context context, Activity activity) {
        super(context);
        setMessage("正在跳转建行支付...");
    }

    public void showDialog() {
        show();
    }
}
