/*
 * Stand-in for com.alibaba.sdk.android.oss.common.OSSLog (OSS SDK logger): writes to logcat.
 */
package com.alibaba.sdk.android.oss.common;

import android.util.Log;

public class OSSLog {

    private static final String TAG = "OSS-Android-SDK";

    public static void logD(String msg) {
        Log.d(TAG, msg);
    }
}
