package cn.britenor.android.jyq.jobs.shell;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.businessModel.welcome.activity.WelcomeActivity;
import cn.britenor.android.jyq.preferences.FirstUsePreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** J02: confirming the forced update hands the download to the system, and the address it downloads is served. */
@RunWith(RobolectricTestRunner.class)
public class J02UpdateDownloadTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void theForcedUpdateDownloadsAPackageThatIsServed() throws Exception {
        JsonElement old = AppHost.server().setRef("updateVersion", "{\"versionNo\":\"9.9\",\"nature_no\":999,"
                + "\"title\":\"j02 download\",\"contents\":\"j02 must update\",\"url\":\"${base}/oss/lcpic/standin/app.apk\",\"is_force\":1}");
        try {
            AppHost.signIn("13502100003", "j02downloader");
            FirstUsePreference.recordFirstUsing();
            WelcomeActivity welcome = AppHost.start(WelcomeActivity.class, new Intent());
            AppHost.open(AppHost.nextStarted(welcome, 10000));
            AppHost.waitUntil("the update dialog", 10000, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AppHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            AppHost.idle(0);

            DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = null;
            for (long id = 0; id <= shadowOf(downloads).getRequestCount() + 10; id++) {
                request = shadowOf(downloads).getRequest(id) != null ? shadowOf(downloads).getRequest(id) : request;
            }
            assertNotNull("the download is handed to the system", request);
            HttpURLConnection get = (HttpURLConnection) new URL(shadowOf(request).getUri().toString()).openConnection();
            assertEquals(200, get.getResponseCode());
            assertEquals("application/vnd.android.package-archive", get.getContentType());
        } finally {
            AppHost.server().setRef("updateVersion", old.toString());
        }
    }
}
