/*
 * Reports and clears the image disk cache under the app cache directory, through one lazily
 * created shared instance. getCacheSize and clearImageAllCache both work on the folder from
 * getCacheDir. getCacheSize sums file lengths recursively and formats the total; urlInCache
 * instead asks AppCache whether a photo id has a stored address.
 */
package cn.britenor.android.jyq.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.cache.AppCache;

import java.io.File;
import java.math.BigDecimal;

/**
 * 图片磁盘缓存（Glide 的默认缓存目录）的大小与清理，以及某张图片的原图是否已加载过
 */
public class GlideCache {

    /**
     * Glide 默认磁盘缓存目录名（在应用缓存目录下）
     */
    private static final String DISK_CACHE_DIR = "image_manager_disk_cache";

    private static GlideCache instance;

    /**
     * Synchronized so two threads cannot each create an instance on first use.
     */
    public static synchronized GlideCache getInstance() {
        if (instance == null) {
            instance = new GlideCache();
        }
        return instance;
    }

    private File getCacheDir() {
        Context context = MyApplication.getContext();
        return new File(context.getCacheDir(), DISK_CACHE_DIR);
    }

    /**
     * 缓存大小，如 "0B"、"12.5KB"、"3.27MB"
     */
    public String getCacheSize() {
        return formatSize(getFolderSize(getCacheDir()));
    }

    /**
     * 删除缓存目录里的所有文件
     */
    public void clearImageAllCache() {
        deleteFolderFile(getCacheDir());
    }

    /**
     * 该图片的原图是否已加载过（查看原图成功后 AppCache 记下了它的地址）
     */
    public boolean urlInCache(int photoId) {
        return !TextUtils.isEmpty(AppCache.getInstance().getPhotoUrl(photoId));
    }

    /**
     * listFiles returns null for a missing folder or a plain file, which counts as 0 bytes.
     */
    private long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files == null) {
            return 0;
        }
        for (File child : files) {
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    /**
     * Children are emptied depth-first before being deleted, because a folder with contents cannot
     * be deleted; the cache folder itself is kept.
     */
    private void deleteFolderFile(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            return;
        }
        for (File child : files) {
            if (child.isDirectory()) {
                deleteFolderFile(child);
            }
            child.delete();
        }
    }

    /**
     * Binary units with two decimals, rounded half up, trailing zeros dropped: 1000 gives "1000B",
     * 1536 gives "1.5KB", 2048 gives "2KB", 3430000 gives "3.27MB".
     */
    private static String formatSize(long size) {
        double kiloByte = size / 1024d;
        if (kiloByte < 1) {
            return size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "GB";
    }
}
