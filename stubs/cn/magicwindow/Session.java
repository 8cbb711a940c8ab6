/*
 * Stand-in for cn.magicwindow.Session (MagicWindow session statistics): nothing is reported.
 */
package cn.magicwindow;

import android.content.Context;

public class Session {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
