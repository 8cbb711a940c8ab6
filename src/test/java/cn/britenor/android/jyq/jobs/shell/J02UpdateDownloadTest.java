/*
 * Robolectric test that publishes a forced update record on the server and launches the main
 * screen with a signed-in user. The update dialog must be non-cancelable, must show the published
 * title and contents, and must show no cancel label. Confirming it must queue a request with the
 * system DownloadManager. The request's URI is then fetched over HTTP and must answer 200 with the
 * Android package content type. The server's previous update record is put back in the finally
 * block.
 */
package cn.britenor.android.jyq.jobs.shell;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J02: a forced update can't be dismissed or cancelled; confirming it hands the download to the system, and the address it downloads is served. */
@RunWith(RobolectricTestRunner.class)
public class J02UpdateDownloadTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void theForcedUpdateDownloadsAPackageThatIsServed() throws Exception {
        // the platform's operator publishes a version that must be installed
        JsonElement old = AppHost.server().setRef("updateVersion", "{\"versionNo\":\"9.9\",\"nature_no\":999,"
                + "\"title\":\"j02 download\",\"contents\":\"j02 must update\",\"url\":\"${base}/oss/lcpic/standin/app.apk\",\"is_force\":1}");
        try {
            ShellScreens.launch("13502100003", "j02downloader");
            AppHost.waitUntil("the update dialog", 10000, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // A non-cancelable dialog can't be closed by back or an outside tap, so the user can't
            // skip the update.
            assertFalse("it can't be dismissed", shadowOf(dialog).isCancelable());
            assertTrue(J02MainShellTest.shownIn(dialog).containsAll(java.util.Arrays.asList("j02 download", "j02 must update")));
            assertFalse("a forced update offers no cancel", J02MainShellTest.shownIn(dialog).contains("取消"));
            AppHost.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            AppHost.idle(0);

            DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = null;
            // Request ids aren't known here, so ids from 0 up to ten past the request count are
            // probed and the last one found is kept; with one request stored under id 1, ids 0 to
            // 11 are tried and request ends as that one.
            for (long id = 0; id <= shadowOf(downloads).getRequestCount() + 10; id++) {
                request = shadowOf(downloads).getRequest(id) != null ? shadowOf(downloads).getRequest(id) : request;
            }
            assertNotNull("the download is handed to the system", request);
            // The URI comes from the published url, so fetching it checks that the package address
            // is really served.
            HttpURLConnection get = (HttpURLConnection) new URL(shadowOf(request).getUri().toString()).openConnection();
            assertEquals(200, get.getResponseCode());
            assertEquals("application/vnd.android.package-archive", get.getContentType());
        } finally {
            AppHost.server().setRef("updateVersion", old.toString());
        }
    }
}
