// Replacement for the maker's template library (com.galrotro.template): typed SharedPreferences access.
// Beans are kept as Java serialization in Base64 text, so that they come back with their runtime type.
package com.galrotro.template.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SPUtils {

    private static final String FILE = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void putBean(Context context, String key, Object bean) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(bean);
            out.close();
            sp(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot store " + key, e);
        }
    }

    public static Object getBean(Context context, String key) {
        String text = sp(context).getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isLogin(Context context) {
        return (Boolean) get(context, "isLogin", false);
    }

    public static void setIsLogin(Context context, boolean isLogin) {
        put(context, "isLogin", isLogin);
    }

    public static String getMobile(Context context) {
        return (String) get(context, "mobile", null);
    }

    public static void setMobile(Context context, String mobile) {
        put(context, "mobile", mobile);
    }

    public static String getPassword(Context context) {
        return (String) get(context, "password", null);
    }

    public static void setPassword(Context context, String password) {
        put(context, "password", password);
    }

    public static String getUserId(Context context) {
        return (String) get(context, "userId", "");
    }

    public static void setUserId(Context context, String userId) {
        put(context, "userId", userId);
    }

    public static String getAccessToken(Context context) {
        return (String) get(context, "accessToken", "");
    }

    public static void setAccessToken(Context context, String accessToken) {
        put(context, "accessToken", accessToken);
    }

    public static String getLanguageCode(Context context) {
        return (String) get(context, "language_code", "ZH");
    }
}
