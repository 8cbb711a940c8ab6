package cn.britenor.android.jyq;

import cn.britenor.android.jyq.app.MyApplication;

/**
 * The app's Application as Robolectric hosts it. Robolectric leaves the native library folder of
 * the ApplicationInfo empty, which a device always sets and Fresco's SoLoader reads at start; this
 * sets it to a folder of the app's own, then starts the app as usual.
 */
public class HostApplication extends MyApplication {

    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = getDir("lib", MODE_PRIVATE).getAbsolutePath();
        super.onCreate();
    }
}
