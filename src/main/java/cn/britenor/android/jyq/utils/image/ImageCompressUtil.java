/*
 * Shrinks images two independent ways, with no shared state. bitmapCompressToByte lowers JPEG
 * quality step by step until the bytes fit the thumbnail limit. compressImage downsamples by a
 * power of two and writes a quality-80 JPEG copy into the cache directory.
 */
package cn.britenor.android.jyq.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩
 */
public class ImageCompressUtil {

    /**
     * 分享缩略图的上限（字节）
     */
    private static final int THUMB_MAX_BYTES = 32 * 1024;
    /**
     * 上传图片的最长边（像素）
     */
    private static final int UPLOAD_MAX_SIDE = 1280;

    /**
     * JPEG 压缩到不超过 32KB（质量每次降 10，最低 10），返回字节；bitmap 为空时返回 null
     */
    public static byte[] bitmapCompressToByte(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Tries quality 100, 90, … down to 10, so there are at most nine recompressions. If even
        // quality 10 is over 32 KB, that larger result is still returned.
        while (out.size() > THUMB_MAX_BYTES && quality > 10) {
            quality -= 10;
            // Discards the previous attempt's bytes; without it each try would be appended to the
            // last.
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    /**
     * 把图片缩到最长边不超过 1280 像素，以 JPEG 质量 80 写进缓存目录，返回压缩后的文件；
     * 读不出图片或写入失败时返回原文件
     */
    public static File compressImage(Context context, String path) {
        File source = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode fills outWidth and outHeight without allocating pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Integer division. E.g. 4000×3000 gives 4000 > 1280, then 2000 > 1280, then 1000, so the
        // sample is 4. A failed bounds read leaves sizes that never pass the test, so the sample
        // stays 1 and the full decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > UPLOAD_MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return source;
        }
        // The millisecond timestamp gives each call a distinct name, so compressing the same
        // source again does not overwrite an earlier copy.
        File target = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + source.getName());
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(target);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
                return source;
            }
            return target;
        } catch (IOException e) {
            return source;
        } finally {
            // Runs on every path after a successful decode, including the early return, so pixel
            // memory is freed at once.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
