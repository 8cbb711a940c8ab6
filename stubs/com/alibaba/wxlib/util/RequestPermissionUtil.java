/*
 * Stand-in for com.alibaba.wxlib.util.RequestPermissionUtil (OpenIM base library): succeeds when
 * storage reading is granted; otherwise asks for it and reports an error.
 */
package com.alibaba.wxlib.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

public class RequestPermissionUtil {

    public static final int REQUEST_READ_SD_CARD = 0x5d;

    public static void requestReadSdCardPermission(Fragment fragment, IWxCallback callback) {
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            callback.onSuccess();
        } else {
            fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_SD_CARD);
            callback.onError(-1, "permission denied");
        }
    }
}
