/*
 * Handles the bank payment callback. It splits the CCBPARAM extra on "&", publishes 0 (paid) or -1
 * on the PAY_RESULT bus event, and closes straight away.
 */
package com.galrotro.yikao.enroll;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.base.event.OkBus;
import com.galrotro.template.utils.TextUtils;
import com.galrotro.yikao.EventTags;
import com.galrotro.yikao.R;

/**
 * 建行支付回调界面
 */

public class ResultActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_result);
        //解析回调参数
        Intent intent = getIntent();
        String str = intent.getStringExtra("CCBPARAM");
        String[] strArray = str.split("&");
        boolean flag = false;
        // Only a segment equal to "SUCCESS=Y" sets the flag, and nothing clears it afterwards. For
        // example, "ORDERID=7&SUCCESS=Y" gives 0, while "SUCCESS=N" or a string with no SUCCESS
        // segment gives -1.
        for (int i = 0; i < strArray.length; i++) {
            if (!TextUtils.isEmpty(strArray[i]) && strArray[i].startsWith("SUCCESS")) {

                if ("SUCCESS=Y".equals(strArray[i])) {
                    flag = true;
                }
            }
        }
        //发送支付结果：0 成功，-1 失败
        OkBus.getInstance().onEvent(EventTags.PAY_RESULT, flag ? 0 : -1);
        finish();
        Log.i("\u05a7\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd--------", str);
    }

    public void onLeftClicked(View v) {
        finish();
    }
}
