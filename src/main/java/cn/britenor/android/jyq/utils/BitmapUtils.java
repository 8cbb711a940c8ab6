/*
 * Static bitmap helpers. insertImage saves into the system media store through the application
 * context; tintBitmap draws a recolored copy.
 */
package cn.britenor.android.jyq.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.provider.MediaStore;

import cn.britenor.android.jyq.app.MyApplication;

/**
 * 图片保存到相册、着色
 */
public class BitmapUtils {

    /**
     * 保存到系统相册，返回图片的 uri 字符串，失败时为 null
     */
    public static String insertImage(Bitmap bitmap, String title, String description) {
        try {
            // Any exception, for example a missing storage permission, is turned into null, the
            // same result as a failed insert.
            return MediaStore.Images.Media.insertImage(MyApplication.getContext().getContentResolver(), bitmap, title, description);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 用一种颜色给图片着色（保留透明度），返回新图片
     */
    public static Bitmap tintBitmap(Bitmap source, int color) {
        // The copy is always ARGB_8888 with the source's size, so transparency survives whatever
        // the source config.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SRC_IN keeps each source pixel's alpha and replaces its color, so a half-transparent
        // black pixel becomes a half-transparent pixel of the given color.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0, 0, paint);
        return result;
    }
}
