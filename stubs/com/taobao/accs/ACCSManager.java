/*
 * Stand-in for com.taobao.accs.ACCSManager (Taobao push channel used by the OpenIM SDK): only the
 * application context, set by YWAPI.init.
 */
package com.taobao.accs;

import android.content.Context;

public class ACCSManager {

    public static Context mContext;
}
