/*
 * Downloads an install package through the system DownloadManager and then opens the platform
 * installer. download enqueues the request, then registers a one-shot receiver for the
 * download-complete broadcast. The receiver ignores other downloads by comparing ids, unregisters
 * itself, and starts the install screen with the downloaded file's content Uri.
 */
package cn.britenor.android.jyq.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

import java.io.File;

/**
 * 下载新版本安装包，下载完成后打开安装界面
 */
public class ApkUtils {

    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    /**
     * 用系统下载管理器把 url 下载到 dir/fileName（已有同名文件时先删除），
     * 下载完成后打开安装界面
     *
     * @param version  新版本号，显示在下载通知里
     */
    public static void download(Context context, String version, String dir, String fileName, String url) {
        // The application context is used for registering, unregistering and starting the
        // installer, so these outlive the calling screen.
        final Context appContext = context.getApplicationContext();
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File apk = new File(folder, fileName);
        if (apk.exists()) {
            apk.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        request.setDescription(version);
        request.setMimeType(APK_MIME_TYPE);
        // Keeps the notification shown during the download and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationUri(Uri.fromFile(apk));
        final DownloadManager manager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
        final long downloadId = manager.enqueue(request);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // The complete broadcast fires for every download in the system, so only the id
                // returned by enqueue is handled.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                // Unregistered before anything else, so a later broadcast for the same id cannot
                // install twice.
                appContext.unregisterReceiver(this);
                // Null when the download did not finish successfully; no installer is opened then.
                Uri apkUri = manager.getUriForDownloadedFile(downloadId);
                if (apkUri == null) {
                    return;
                }
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(apkUri, APK_MIME_TYPE);
                // NEW_TASK is required when starting from an application context, and the read
                // grant lets the installer open the content Uri.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                appContext.startActivity(install);
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // 下载完成的广播来自系统下载服务（另一个应用），Android 13 起登记时要声明可接收外部广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            appContext.registerReceiver(receiver, filter);
        }
    }
}
