/*
 * Stand-in for com.alibaba.mobileim.appmonitor.tiptool.DensityUtil (OpenIM SDK dp-to-px helper).
 */
package com.alibaba.mobileim.appmonitor.tiptool;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
