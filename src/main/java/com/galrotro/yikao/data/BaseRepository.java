package com.galrotro.yikao.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.galrotro.template.api.ApiResponse;
import com.galrotro.template.api.RequestListener;
import com.galrotro.template.ui.toast.ToastUtil;
import com.galrotro.yikao.R;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts a request map as JSON to the server's address plus the path set with setUrl, on a background
 * thread, and parses the reply into the class given. The listener is called on the main thread:
 * onComplete when the reply's status is 0, onFailure otherwise or when the request fails, after a toast of
 * the reply's message (or a network-failure text when there is no reply).
 */
public class BaseRepository {

    private static final String TAG = "BaseRepository";
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected Context mContext;
    private String url;

    public BaseRepository(Context context) {
        this.mContext = context;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void post(Map<String, Object> map, final Class<?> clazz, final RequestListener listener) {
        // The address and body are taken now: a later setUrl on this repository must not redirect this call.
        final String address = mContext.getString(R.string.server_url) + url;
        final String body = GSON.toJson(map);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                ApiResponse reply = null;
                try {
                    reply = (ApiResponse) GSON.fromJson(send(address, body), clazz);
                } catch (Exception e) {
                    Log.e(TAG, "post " + address + " failed", e);
                }
                final ApiResponse result = reply;
                MAIN.post(new Runnable() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void run() {
                        if (result != null && result.getStatus() == 0) {
                            listener.onComplete(result);
                        } else {
                            ToastUtil.showShort(mContext, result != null ? result.getMsg() : mContext.getString(R.string.str_network_fail));
                            listener.onFailure(result);
                        }
                    }
                });
            }
        });
    }

    private static String send(String address, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setRequestMethod("POST");
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(60000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        OutputStream out = connection.getOutputStream();
        out.write(body.getBytes("UTF-8"));
        out.close();
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            reply.write(buffer, 0, n);
        }
        in.close();
        return reply.toString("UTF-8");
    }
}
