/*
 * Stand-in for com.taobao.av.util.DensityUtil (Taobao video SDK dp-to-px helper).
 */
package com.taobao.av.util;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
