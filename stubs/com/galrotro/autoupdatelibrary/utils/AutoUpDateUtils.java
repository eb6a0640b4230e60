// Replacement for the maker's update library (com.galrotro.autoupdatelibrary), which no registry serves.
// A GET of the version file (JSON: versionCode, versionName, updateLog, downurl); when its versionCode is above
// the app's, a dialog shows the new version's name, notes and download link. check() stays silent otherwise;
// checkOnclick() also says when the app is up to date or the check failed.
package com.galrotro.autoupdatelibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AutoUpDateUtils {

    private static Builder config = new Builder();
    private final Context context;

    private AutoUpDateUtils(Context context) {
        this.context = context;
    }

    public static void init(Builder builder) {
        config = builder;
    }

    public static AutoUpDateUtils getInstance(Context context) {
        return new AutoUpDateUtils(context);
    }

    public void check() {
        run(false);
    }

    public void checkOnclick() {
        run(true);
    }

    private void run(final boolean byUser) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject version = null;
                int current = 0;
                try {
                    current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                    HttpURLConnection connection = (HttpURLConnection) new URL(config.baseUrl).openConnection();
                    connection.setRequestMethod(config.requestMethod == Builder.METHOD_POST ? "POST" : "GET");
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(10000);
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                    in.close();
                    version = new JSONObject(body.toString("UTF-8"));
                } catch (Exception e) {
                    if (config.showLog) {
                        Log.w("AutoUpDateUtils", "update check failed: " + e);
                    }
                }
                final JSONObject result = version;
                final int installed = current;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        show(result, installed, byUser);
                    }
                });
            }
        }).start();
    }

    private void show(JSONObject version, int installed, boolean byUser) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (version == null) {
            if (byUser) {
                Toast.makeText(context, "检查更新失败", Toast.LENGTH_SHORT).show();
            }
        } else if (version.optInt("versionCode") > installed) {
            new AlertDialog.Builder(context)
                    .setTitle("发现新版本 " + version.optString("versionName"))
                    .setMessage(version.optString("updateLog") + "\n\n下载地址：" + version.optString("downurl"))
                    .setPositiveButton("知道了", null)
                    .show();
        } else if (byUser) {
            Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }

    public static class Builder {
        public static final int METHOD_POST = 3;
        public static final int METHOD_GET = 4;
        private String baseUrl = "";
        private boolean showLog;
        private int requestMethod = METHOD_GET;

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder showLog(boolean showLog) {
            this.showLog = showLog;
            return this;
        }

        public Builder setRequestMethod(int requestMethod) {
            this.requestMethod = requestMethod;
            return this;
        }

        public Builder build() {
            return this;
        }
    }
}
