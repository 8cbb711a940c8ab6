/*
 * Resolves a color resource id to its ARGB value through the application context, so callers need
 * no context of their own.
 */
package cn.britenor.android.jyq.utils;

import android.support.v4.content.ContextCompat;

import cn.britenor.android.jyq.app.MyApplication;

/**
 * 颜色资源
 */
public class ColorUtil {

    /**
     * 颜色资源 id 对应的颜色值
     */
    public static int getResourcesColor(int colorId) {
        return ContextCompat.getColor(MyApplication.getContext(), colorId);
    }
}
