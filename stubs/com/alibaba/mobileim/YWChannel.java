/*
 * Stand-in for com.alibaba.mobileim.YWChannel (OpenIM SDK global channel): the application's
 * resources, as given to YWAPI.init.
 */
package com.alibaba.mobileim;

import android.content.res.Resources;

public class YWChannel {

    public static Resources getResources() {
        return YWAPI.getContext().getResources();
    }
}
