/*
 * Holds the string codes for verification-code purposes, third-party login channels, account types
 * and voice reminders. It also holds unit symbols, language codes, a crash log directory and two
 * rotation values.
 */
package com.galrotro.yikao.utils;

public class Constants {
    //手机验证码登录模式
    public static final String V_CODE_QUICK_LOGIN = "30";
    /**
     * Codes repeat across groups: "20" means both password recovery and WeChat login, so a value
     * has meaning only with its group.
     */
    public static final String V_CODE_FIND_PASSWORD = "20";
    public static final String V_CODE_BIND_MOBILE = "40";
    //第三方登录模式
    public static final String THIRD_LOGIN_QQ = "10";
    public static final String THIRD_LOGIN_WEIXIN = "20";
    public static final String THIRD_LOGIN_SINA = "30";
    //账户类型
    public static final String ACCOUNT_TYPE_MOBILE = "10";
    public static final String ACCOUNT_TYPE_EMAIL = "20";
    //语音提醒
    public static final String VOICE_REMIND_OPEN = "0";
    public static final String VOICE_REMIND_CLOSE = "1";

    public static final String V_CODE_REGISTER = "10";  //验证码验证码类型
    //重量单位
    public static final String WEIGHT_UNIT_GRAM = "g";
    public static final String WEIGHT_UNIT_OZ = "oz";
    //温度单位
    public static final String TEMPERATURE_UNIT_C = "℃";
    public static final String TEMPERATURE_UNIT_F = "℉";
    //ShareSDK的appkey
    public static final String SHARE_SDK_ID = "YOUR_SHARE_SDK_APP_KEY";

    public static final String ERROR_LOGS_PATH = "/sdcard/Chookr/crash/";    //log日志存放路径
    /**
     * The value is not the angle in the name: ZEGO_ROTATION_0 is 1 and ZEGO_ROTATION_270 is 0.
     */
    public static final int ZEGO_ROTATION_0 = 1;
    public static final int ZEGO_ROTATION_270 = 0;

    public static final String LANGUAGE_CN = "ZH";
    public static final String LANGUAGE_TW = "ZH_HK";
    public static final String LANGUAGE_EN = "EN";
}
