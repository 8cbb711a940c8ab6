/*
 * Stand-in for com.alibaba.mobileim.utility.YWIMImageUtils: decodes an app resource once and
 * keeps the bitmap.
 */
package com.alibaba.mobileim.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.taobao.accs.ACCSManager;

import java.util.HashMap;
import java.util.Map;

public class YWIMImageUtils {

    private static final Map<Integer, Bitmap> cache = new HashMap<>();

    public static synchronized Bitmap getFromCacheOrDecodeResource(int resId) {
        Bitmap bitmap = cache.get(resId);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(ACCSManager.mContext.getResources(), resId);
            if (bitmap != null) {
                cache.put(resId, bitmap);
            }
        }
        return bitmap;
    }
}
