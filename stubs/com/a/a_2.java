// Stand-in for an unnamed file utility (com.a.a_2, name kept as the code uses it): b(path) tells
// whether a file exists at the path, c(path) deletes it.
package com.a;

import java.io.File;

public class a_2 {

    public static boolean b(String path) {
        return path != null && path.length() > 0 && new File(path).exists();
    }

    public static boolean c(String path) {
        return path != null && new File(path).delete();
    }
}
