/*
 * Reads and writes one private SharedPreferences file named by PREFERENCE_NAME, reopened through
 * the given context on each call. Writes use commit, which blocks until the change is written and
 * returns whether it succeeded.
 */
package cn.britenor.android.jyq.utils.pre;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写（存在应用自己的偏好文件里）
 */
public class PreferencesUtils {

    public static final String PREFERENCE_NAME = "preferences_utils";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        // A false return means the value was not written. The call blocks the calling thread.
        return getPreferences(context).edit().putString(key, value).commit();
    }

    /**
     * 没有该键时为 null
     */
    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static boolean putInt(Context context, String key, int value) {
        return getPreferences(context).edit().putInt(key, value).commit();
    }

    /**
     * Like every typed SharedPreferences getter, this throws ClassCastException if the key holds a
     * non-int value.
     */
    public static int getInt(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }
}
