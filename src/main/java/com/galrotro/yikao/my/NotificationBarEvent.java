/*
 * Handles notification events: receiving does nothing, and opening starts MainActivity in a new
 * task with businessindex set to "2". The new-task flag lets the start work from a context that is
 * not an activity.
 */
package com.galrotro.yikao.my;

import android.content.Context;
import android.content.Intent;

import com.galrotro.yikao.MainActivity;

public class NotificationBarEvent  {

    //接收通知事件    context上下文   message消息
    public void receivingNotification(Context context, String message) {
    }



    //打开通知事件   context上下文  description描述
    public void openNotification(Context context, String description) {
        //唤起指定Activity

        //1.获取
        Intent i = new Intent(context, MainActivity.class);
        //2.配置信息
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //3.传参
        i.putExtra("businessindex", "2");
        //4.启动activity
        context.startActivity(i);
    }

}
