// Stand-in for the JPush push service SDK (cn.jpush.android.api), which no registry serves: no push server is
// reached; the registration id is made once per install and kept.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {

    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

    public static void setDebugMode(boolean debugMode) {
    }

    public static void init(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("jpush", Context.MODE_PRIVATE);
        if (sp.getString("registrationId", null) == null) {
            sp.edit().putString("registrationId", UUID.randomUUID().toString().replace("-", "").substring(0, 20)).apply();
        }
    }

    public static String getRegistrationID(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("registrationId", "");
    }
}
