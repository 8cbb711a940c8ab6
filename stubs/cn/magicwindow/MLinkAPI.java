/*
 * Stand-in for cn.magicwindow.MLinkAPI (MagicWindow deep links). No MagicWindow service, so there is
 * never a deferred link waiting (checkYYB finds none); registerWithAnnotation only records that the
 * app's @MLinkRouter activities are to be used.
 */
package cn.magicwindow;

import android.content.Context;

public class MLinkAPI {

    private static boolean registered;

    MLinkAPI(Context context) {
    }

    public void registerWithAnnotation(Context context) {
        registered = true;
    }

    public static boolean isRegistered() {
        return registered;
    }

    public void checkYYB() {
    }
}
