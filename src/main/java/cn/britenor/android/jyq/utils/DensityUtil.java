/*
 * Converts dp to pixels by multiplying by display density and adding 0.5 before truncation, so 10
 * dp at density 2.75 gives 28 px.
 */
package cn.britenor.android.jyq.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp 与 px 换算（四舍五入到整数像素）
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 不传 context 时按系统屏幕密度换算
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
