/*
 * Handles push-service broadcasts by their action. A received notification and an opened
 * notification each pass the alert text to a new NotificationBarEvent; any other action is
 * ignored.
 */
package com.galrotro.yikao.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galrotro.yikao.my.NotificationBarEvent;

import cn.jpush.android.api.JPushInterface;

/**
 * Receives the push service's notification broadcasts: a received notification and an opened one go to
 * NotificationBarEvent.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Read before the action check; getStringExtra gives null when the broadcast carries no
        // alert.
        String alert = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            new NotificationBarEvent().receivingNotification(context, alert);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            new NotificationBarEvent().openNotification(context, alert);
        }
    }
}
