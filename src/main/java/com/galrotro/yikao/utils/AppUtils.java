package com.galrotro.yikao.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * App-wide helpers: language, phone numbers, dates, screen size, images and the camera.
 */
public class AppUtils {

    /**
     * "ZH" selects Chinese, "EN" English; other codes keep the system language.
     */
    public static void setLanguage(Context context, String languageCode) {
        Locale locale = "EN".equalsIgnoreCase(languageCode) ? Locale.ENGLISH
                : "ZH".equalsIgnoreCase(languageCode) ? Locale.SIMPLIFIED_CHINESE : null;
        if (locale == null) {
            return;
        }
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * Formats a time given as epoch milliseconds in text; text that is not a number is returned as it is.
     */
    public static String formatDate(String millis, String pattern) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    public static String formatDataOnlyYMD(String millis) {
        return formatDate(millis, "yyyy.MM.dd");
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Decodes an image file, scaled down so that neither side exceeds 1280 pixels.
     */
    public static Bitmap getBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / sample > 1280 || options.outHeight / sample > 1280) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Whether the camera can be opened now (it is not denied or held by another app).
     */
    public static boolean isCameraUseable() {
        Camera camera = null;
        try {
            camera = Camera.open();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }

    /**
     * The preview size whose aspect ratio is closest to the surface's.
     */
    public static Camera.Size getCloselyPreSize(boolean isPortrait, int surfaceWidth, int surfaceHeight, List<Camera.Size> sizes) {
        int width = isPortrait ? surfaceHeight : surfaceWidth;
        int height = isPortrait ? surfaceWidth : surfaceHeight;
        float ratio = (float) width / height;
        Camera.Size best = sizes.get(0);
        float bestDelta = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            if (size.width == width && size.height == height) {
                return size;
            }
            float delta = Math.abs((float) size.width / size.height - ratio);
            if (delta < bestDelta) {
                bestDelta = delta;
                best = size;
            }
        }
        return best;
    }
}
