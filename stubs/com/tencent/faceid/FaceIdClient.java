// Stand-in for Tencent's FaceID identity-check service SDK (com.tencent.faceid), which no registry serves and
// whose service can't be reached: the lip-reading digits are a fresh four-digit sequence, and the identity
// check answers from what it is given (a recorded video that exists and is not empty, a name and an ID number).
package com.tencent.faceid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import com.tencent.faceid.exception.ClientException;
import com.tencent.faceid.exception.ServerException;
import com.tencent.faceid.model.GetLipLanguageRequest;
import com.tencent.faceid.model.GetLipLanguageResult;
import com.tencent.faceid.model.VideoIdCardIdentityRequest;
import com.tencent.faceid.model.VideoIdCardIdentityResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.SecureRandom;

public class FaceIdClient {

    private final SecureRandom random = new SecureRandom();

    public FaceIdClient(Context context, String appId) {
    }

    public GetLipLanguageResult getLipLanguage(GetLipLanguageRequest request) throws ClientException, ServerException {
        if (request.getSign() == null) {
            throw new ClientException("no sign");
        }
        return new GetLipLanguageResult(0, String.format("%04d", random.nextInt(10000)));
    }

    public VideoIdCardIdentityResult videoIdCardIdentity(VideoIdCardIdentityRequest request) throws ClientException, ServerException {
        if (request.getSign() == null) {
            throw new ClientException("no sign");
        }
        File video = new File(request.getVideoPath());
        if (!video.isFile() || video.length() == 0) {
            return new VideoIdCardIdentityResult(-1, 1, 1, 0, null, "no video");
        }
        if (isEmpty(request.getIdCardName()) || isEmpty(request.getIdCardNumber())) {
            return new VideoIdCardIdentityResult(0, 0, 1, 0, null, "no identity given");
        }
        Bitmap face = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.rgb(224, 172, 105));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        face.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        return new VideoIdCardIdentityResult(0, 0, 0, 90, Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP), "ok");
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
