// Stand-in for LogUtils (com.apkfuns.logutils.LogUtils): static v/d/i/w/e that write through
// android.util.Log. An object is logged by its toString (a Throwable with its stack trace);
// a message with arguments is formatted with String.format.
package com.apkfuns.logutils;

import android.util.Log;

public final class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    private static String format(String message, Object... args) {
        if (message == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return message;
        }
        try {
            return String.format(message, args);
        } catch (RuntimeException e) {
            StringBuilder sb = new StringBuilder(message);
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
            return sb.toString();
        }
    }

    /**
     * Collections, maps and arrays are logged only by toString here, whereas LogUtils lays them
     * out readably.
     */
    private static String toText(Object object) {
        if (object instanceof Throwable) {
            return Log.getStackTraceString((Throwable) object);
        }
        return String.valueOf(object);
    }

    public static void v(Object object) {
        Log.v(TAG, toText(object));
    }

    public static void v(String message, Object... args) {
        Log.v(TAG, format(message, args));
    }

    public static void d(Object object) {
        Log.d(TAG, toText(object));
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void i(Object object) {
        Log.i(TAG, toText(object));
    }

    public static void i(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void w(Object object) {
        Log.w(TAG, toText(object));
    }

    public static void w(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public static void e(Object object) {
        Log.e(TAG, toText(object));
    }

    public static void e(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }
}
