/*
 * Stand-in for com.alibaba.wxlib.util.SysUtil (OpenIM base library): the stand-in runs everything
 * in the app's one process, so that process is the main one.
 */
package com.alibaba.wxlib.util;

public class SysUtil {

    public static boolean isMainProcess() {
        return true;
    }
}
