/*
 * Reads a local image's pixel size and byte length once, in the constructor, and holds them for
 * the getters.
 */
package cn.britenor.android.jyq.utils;

import android.graphics.BitmapFactory;

import java.io.File;

/**
 * 本地图片的宽、高（像素，只读文件头）和文件大小（字节）
 */
public class ImageInfoUtil {

    private int imageWidth;
    private int imageHight;
    private long imageSize;

    public ImageInfoUtil(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is decoded; no bitmap memory is allocated and decodeFile returns null
        // here.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // outWidth/outHeight are -1 when the file cannot be decoded, so unreadable or missing
        // files report 0.
        imageWidth = Math.max(options.outWidth, 0);
        imageHight = Math.max(options.outHeight, 0);
        File file = new File(path);
        imageSize = file.exists() ? file.length() : 0;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHight() {
        return imageHight;
    }

    public long getImageSize() {
        return imageSize;
    }
}
