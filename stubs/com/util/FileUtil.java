/*
 * Stand-in for com.util.FileUtil (file helper of the bundled photo-editing library): plain file
 * operations and recording a picture in the device's media store.
 */
package com.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public class FileUtil {

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    /** Records the picture at path in the media store through the media scanner (the file is not decoded here) so galleries show it. */
    public static void insertImage(Context context, String path) {
        File file = new File(path);
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
