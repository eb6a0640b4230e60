/*
 * Records whether the device is on Wi-Fi each time this broadcast arrives, by storing the isWifi
 * flag through SPUtils. A NetworkUtil state code of 0 stores false and 1 stores true. Any other
 * code leaves the stored flag as it was.
 */
package com.galrotro.yikao.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galrotro.template.utils.SPUtils;
import com.galrotro.yikao.utils.NetworkUtil;

public class  NetworkChangedReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        int netWorkStates = NetworkUtil.getNetWorkStates(context);
        // 0: 移动数据, 1: wifi
        switch (netWorkStates){
            case 0:
                SPUtils.put(context,"isWifi",false);
                Log.e("isMoile","当前处于移动数据状态");
                break;
            case 1:
                SPUtils.put(context,"isWifi", true);
                Log.e("isWifi","当前处于wifi状态");
                break;
            default:
                break;
        }
    }
}
