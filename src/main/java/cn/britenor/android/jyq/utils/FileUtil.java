/*
 * Photo directory paths beside the video folder. ROOT is the parent of FileUtils.VIDEO_FOLDER_PATH
 * plus a separator; only strings are built, and no directory is created.
 */
package cn.britenor.android.jyq.utils;

import java.io.File;

/**
 * 图片文件目录（与 FileUtils.VIDEO_FOLDER_PATH 同在应用的外部存储目录下，以 "/" 结尾）
 */
public class FileUtil {

    private static final String ROOT = new File(FileUtils.VIDEO_FOLDER_PATH).getParent() + File.separator;

    /**
     * 拍照、裁剪的临时图片
     */
    public static final String photoCachePath = ROOT + "photoCache" + File.separator;

    /**
     * 保存的图片
     */
    public static final String saveImagePath = ROOT + "image" + File.separator;
}
