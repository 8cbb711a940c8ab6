/*
 * Returns the display width and height in pixels from the given context's display metrics, so
 * values follow that context's current configuration.
 */
package cn.britenor.android.jyq.utils;

import android.content.Context;

/**
 * 屏幕宽高（像素）
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
