/*
 * Formats dates as text in the China locale with a pattern the caller gives; getCurrentDate
 * formats the present moment through dateFormat.
 */
package com.galrotro.yikao.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts.
 */
public class DataUtils {

    public static String dateFormat(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String getCurrentDate(String pattern) {
        return dateFormat(new Date(), pattern);
    }
}
