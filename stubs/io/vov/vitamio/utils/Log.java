// Stand-in for the Vitamio player library (io.vov.vitamio.utils): its formatted log.
package io.vov.vitamio.utils;

public class Log {

    public static void e(String msg, Object... args) {
        StringBuilder text = new StringBuilder(msg);
        for (Object arg : args) {
            text.append(' ').append(arg);
        }
        android.util.Log.e("Vitamio", text.toString());
    }
}
