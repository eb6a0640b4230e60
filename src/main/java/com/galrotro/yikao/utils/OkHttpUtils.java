/*
 * Runs each download on OkHttp's own threads through one shared client, then posts every outcome
 * to the main looper through one Handler. The callback gets one progress call per chunk written,
 * then either onSuccess with the file or onFailed with the exception. So the callback may touch
 * views, and its calls arrive in the order they were posted.
 */
package com.galrotro.yikao.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads files with OkHttp; callbacks arrive on the main thread.
 */
public class OkHttpUtils {

    private static final OkHttpUtils INSTANCE = new OkHttpUtils();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static OkHttpUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Saves the body of url into file, making its folder first.
     */
    public void downloadFile(final File file, String url, final CallBackPro callBack) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(callBack, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A status outside 2xx becomes an IOException, so it reaches onFailed the same
                    // way a network error does.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = file.getParentFile();
                    // mkdirs returns false when the folder already exists, so the download fails
                    // only if the parent is still not a directory afterwards.
                    if (dir != null && !dir.mkdirs() && !dir.isDirectory()) {
                        throw new IOException("cannot make " + dir);
                    }
                    InputStream in = response.body().byteStream();
                    FileOutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    long total = 0;
                    // read returns -1 at the end of the body, which ends the loop.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        total += n;
                        // The running total is copied into a final local, so each posted Runnable
                        // reports the count at its own chunk, e.g. 8192 and then 16384 for full
                        // buffers; it is a byte count, not a fraction.
                        final long read = total;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onProgressBar(read);
                            }
                        });
                    }
                    out.close();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(file);
                        }
                    });
                } catch (IOException e) {
                    failed(callBack, e);
                } finally {
                    // Closing in finally releases the connection after both success and failure.
                    response.close();
                }
            }
        });
    }

    /**
     * Errors from onFailure and from onResponse both pass through here, so onFailed runs on the
     * main thread.
     */
    private void failed(final CallBackPro callBack, final Exception e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailed(e);
            }
        });
    }

    /**
     * onSuccess receives the saved File; onProgressBar receives the total bytes written so far.
     */
    public interface CallBackPro {
        void onSuccess(Object obj);

        void onFailed(Exception e);

        void onProgressBar(Long bytesRead);
    }
}
