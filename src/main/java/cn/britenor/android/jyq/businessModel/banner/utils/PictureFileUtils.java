/*
 * Static helpers for picture storage and device state. getAlbumDir finds or creates a "mobase"
 * folder under the public Pictures directory, falling back to the external storage root. The
 * file-naming and bitmap-saving helpers both build on that folder. Other helpers delete a file,
 * add up a folder's size, format a size in megabytes and check network connectivity. Apart from
 * DIR_NAME, nothing is shared between calls.
 */
package cn.britenor.android.jyq.businessModel.banner.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @功能: 文件管理类
 * @描述: 图片文件创建文件夹、删除、保存
 */
public class PictureFileUtils {
    public static final String DIR_NAME = "mobase";

    public static File getAlbumDir() {
        File dir = null;
        // getExternalStoragePublicDirectory exists only from API level 8, so older devices use the
        // storage root.
        if (Build.VERSION.SDK_INT < 8) {
            dir = Environment.getExternalStorageDirectory();
        } else {
            dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        }
        if (dir == null) {
            dir = Environment.getExternalStorageDirectory();
        } else {
            File dir2 = new File(dir, DIR_NAME);
            if (!dir2.exists()) {
                if (dir2.isFile())
                    dir2.delete();
                // If the folder cannot be made, the storage root is used instead, so callers may
                // get the root and not the "mobase" folder.
                if (!dir2.mkdirs())
                    dir2 = Environment.getExternalStorageDirectory();
            }
            dir = dir2;
        }
        return dir;
    }

    /**
     * @return 创建图片文件
     */
    public static File createImageFile() {
        // Only a File object is built, with a name such as "tietu123456.jpg" for millis 123456;
        // nothing is created on disk.
        return getAlbumFile("tietu" + System.currentTimeMillis() + ".jpg");
    }

    public static File getAlbumFile(String fileName) {
        File storageFile = getAlbumDir();
        // Returns null when the album directory is missing.
        return (storageFile == null || !storageFile.exists()) ? null : new File(storageFile, fileName);
    }

    /**
     * 删除文件，返回是否已删除
     */
    public static boolean deleteFile(String filePath) {
        // Returns false for a missing file, a failed delete, or a null path, whose
        // NullPointerException is caught.
        boolean delFlag = false;
        try {
            File file = new File(filePath);
            if (file.exists()) {
                delFlag = file.delete();
            }
        } catch (NullPointerException e) {

        }
        return delFlag;
    }

    @SuppressWarnings("static-access")
    public static String saveBitmap(String key, Bitmap bitmap) {
        // key is used as the file name as it stands, and its extension is not changed even though
        // the data is written as PNG. An existing file is truncated and overwritten. Null is
        // returned only if the file cannot be created or opened; a failed flush or close is logged
        // and the path is still returned.
        File myCaptureFile = new File(PictureFileUtils.getAlbumDir().getAbsolutePath(), key);
        FileOutputStream out = null;
        try {
            myCaptureFile.createNewFile();
            out = new FileOutputStream(myCaptureFile);
        } catch (IOException e1) {
            e1.printStackTrace();
            return null;
        }
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return myCaptureFile.getAbsolutePath();
    }

    /**
     * 取得文件夹大小
     */
    public static long getFolderSize(File f) throws Exception {
        // Adds file lengths in bytes through every subfolder: two files of 100 and 200 bytes plus
        // a subfolder with a 50-byte file give 350. If listFiles returns null, the exception is
        // caught and the total so far is returned.
        long size = 0;
        try {
            File flist[] = f.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getFolderSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 转换文件大小
     */
    public static String formatSize(double fileLen) {
        // Truncates to whole megabytes: 5,767,168 bytes (5.5 MB) gives "5MB", and anything under
        // 1,048,576 bytes gives "0MB".
        String sizeString = (int) (fileLen / 1024.0 / 1024.0) + "MB";
        return sizeString;
    }

    /**
     * 检查网络状态
     */
    public static boolean isNetworkAvailable(Context mContext) {

        // True only when an active network is connected and in state CONNECTED; a null manager, no
        // active network, or any exception gives false.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkinfo = connectivityManager
                        .getActiveNetworkInfo();
                if (networkinfo != null && networkinfo.isConnected()) {
                    if (networkinfo.getState() == NetworkInfo.State.CONNECTED) {

                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }

        return false;

    }


}
