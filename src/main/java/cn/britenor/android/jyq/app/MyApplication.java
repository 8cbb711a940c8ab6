/*
 * Sets up process-wide state. onCreate stores the instance, the application context, a main-looper
 * Handler, and the package's private SharedPreferences with one shared editor. It then picks a
 * folder for downloaded APKs and starts Fresco, DBFlow and the IM layer. The static getters and
 * the post helpers read these fields, so before onCreate they return null or throw
 * NullPointerException. The server URL is not stored; it is read again from a system property on
 * each call.
 */
package cn.britenor.android.jyq.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.io.File;

import cn.britenor.android.jyq.im.helper.ImInitializer;

/**
 * 应用入口：保存全局 Context、偏好设置与主线程 Handler，并初始化图片加载、数据库与 IM。
 */
public class MyApplication extends Application {

    /**
     * 服务器地址的设置项（Java 系统属性），值为完整的接口地址，例如 http://127.0.0.1:8080/api/AppAction。
     */
    public static final String SERVER_URL_PROPERTY = "jyq.server.url";

    /** 第三方平台的 AppId / AppKey：代码中不保存，留空。 */
    public static String WX_AppId = "";
    public static String QQ_AppID = "";
    public static String DD_APPKEY = "";

    /** 下载新版本 APK 的目录 */
    public static String apkPath;

    public static Context sContext;
    public static SharedPreferences mPrefs;
    public static SharedPreferences.Editor editor;

    private static MyApplication instance;
    private static Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sContext = getApplicationContext();
        // The handler is bound to the main looper, so post, postDelayed and removeCallback
        // schedule or cancel work on the UI thread from any thread.
        handler = new Handler(Looper.getMainLooper());
        mPrefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        editor = mPrefs.edit();
        // Uses the external cache folder, or internal cache when getExternalCacheDir returns null.
        // The path ends with a separator, so a file name can be appended directly.
        apkPath = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "apk").getAbsolutePath() + File.separator;
        Fresco.initialize(this);
        FlowManager.init(this);
        ImInitializer.initialize(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return sContext;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallback(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    /**
     * 接口地址：读取设置项 {@link #SERVER_URL_PROPERTY}，未设置时为空串。
     */
    public static String getServerUrl() {
        return System.getProperty(SERVER_URL_PROPERTY, "");
    }
}
