package com.galrotro.yikao.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.galrotro.yikao.App;
import com.galrotro.yikao.R;

import java.io.File;

/**
 * Uploads exam files to OSS under their file names, at the server's address.
 */
public class UploadUtils {

    private static final String TAG = "UploadUtils";
    private static final String BUCKET = "yikao-exam";
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Reports progress from the upload thread, and calls back with the path it was given when done.
     */
    public void upload(final String localPath) {
        Context context = App.getInstance();
        Uri server = Uri.parse(context.getString(R.string.server_url));
        ClientConfiguration conf = new ClientConfiguration();
        conf.setHttpDnsEnable(false);
        // With an address as its endpoint, the SDK sends this as the Host header and puts "//" before the
        // object key; sent through the server itself as proxy, the request line keeps that path whole.
        conf.setIpWithHeader(server.getHost() + ":" + server.getPort());
        conf.setProxyHost(server.getHost());
        conf.setProxyPort(server.getPort());
        OSS oss = new OSSClient(context, server.getScheme() + "://" + server.getHost() + ":" + server.getPort(),
                new OSSPlainTextAKSKCredentialProvider("yikao", "yikao-secret"), conf);
        PutObjectRequest put = new PutObjectRequest(BUCKET, new File(localPath).getName(), localPath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                callback.onProgressChange(currentSize, totalSize);
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                callback.callback(localPath);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Log.e(TAG, "upload of " + localPath + " failed", clientException != null ? clientException : serviceException);
            }
        });
    }

    public interface Callback {
        void callback(String path);

        void onProgressChange(long progress, long totalSize);
    }
}
