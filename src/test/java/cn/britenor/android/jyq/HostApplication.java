package cn.britenor.android.jyq;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

import cn.britenor.android.jyq.app.MyApplication;

/**
 * The app's Application as Robolectric hosts it. Robolectric leaves the native library folder of
 * the ApplicationInfo empty, which a device always sets and Fresco's SoLoader reads at start; this
 * sets it to a folder of the app's own, then starts the app as usual. After each test it ends the
 * test's app as a process would end (AppHost.endTest), so that no later test sees what it left.
 */
public class HostApplication extends MyApplication implements TestLifecycleApplication {

    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = getDir("lib", MODE_PRIVATE).getAbsolutePath();
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        AppHost.endTest();
    }
}
