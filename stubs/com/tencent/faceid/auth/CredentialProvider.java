// Stand-in for Tencent's FaceID SDK (com.tencent.faceid.auth): signs requests with the app's secret (HMAC-SHA1).
package com.tencent.faceid.auth;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CredentialProvider {

    private final String appId;
    private final String secretId;
    private final String secretKey;

    public CredentialProvider(String appId, String secretId, String secretKey) {
        this.appId = appId;
        this.secretId = secretId;
        this.secretKey = secretKey;
    }

    public String getMultipleSign(String bucket, long seconds) {
        long now = System.currentTimeMillis() / 1000;
        String plain = "a=" + appId + "&b=" + bucket + "&k=" + secretId + "&e=" + (now + seconds) + "&t=" + now
                + "&r=" + new SecureRandom().nextInt(Integer.MAX_VALUE);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey.getBytes(Charset.forName("UTF-8")), "HmacSHA1"));
            byte[] digest = mac.doFinal(plain.getBytes(Charset.forName("UTF-8")));
            byte[] all = new byte[digest.length + plain.length()];
            System.arraycopy(digest, 0, all, 0, digest.length);
            System.arraycopy(plain.getBytes(Charset.forName("UTF-8")), 0, all, digest.length, plain.length());
            return Base64.encodeToString(all, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
