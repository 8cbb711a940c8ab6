/*
 * Stand-in for cn.magicwindow.MLinkAPIFactory (MagicWindow deep links).
 */
package cn.magicwindow;

import android.content.Context;

public class MLinkAPIFactory {

    public static MLinkAPI createAPI(Context context) {
        return new MLinkAPI(context);
    }
}
