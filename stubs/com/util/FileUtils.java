/*
 * Stand-in for com.util.FileUtils (file helper of the bundled photo-editing library).
 */
package com.util;

import java.io.File;

public class FileUtils {

    public static boolean exists(String path) {
        return FileUtil.exists(path);
    }

    public static boolean delete(String path) {
        return FileUtil.deleteFile(path);
    }
}
