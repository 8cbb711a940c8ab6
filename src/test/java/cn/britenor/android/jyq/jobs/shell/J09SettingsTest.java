/*
 * Tests the settings screen: clearing the cache, the service link, about, contact us, and logging
 * out. ShellScreens.settings logs in a fresh user and opens the settings screen. Confirmations are
 * MaterialDialogs, which are read as the latest shown dialog and answered through their action
 * buttons. The contact-us check opens the same intent twice: first while the server address points
 * at a socket that never answers, to see the empty fields, and then against the real server. The
 * cached user and the public info are cleared after each test.
 */
package cn.britenor.android.jyq.jobs.shell;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.AboutOurActivity;
import cn.britenor.android.jyq.activity.ContactUsActivity;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.SettingNewActivity;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J09: settings — clear cache, service, about, contact us, log out. */
@RunWith(RobolectricTestRunner.class)
public class J09SettingsTest {

    @Before
    public void setUp() {
        // The server is called first and its result dropped before any screen opens.
        AppHost.server();
        AppHost.enableClicks();
    }

    @After
    public void tearDown() {
        UserPreference.clearUser();
        // The public info is cleared along with the user, because the service link reads the copy
        // fetched earlier.
        PublicInfoPreference.clear();
    }

    @Test
    public void clearingTheCacheAsksFirstThenShowsZero() throws Exception {
        Activity settings = ShellScreens.settings("13709000001", "j09cache");
        assertTrue(settings instanceof SettingNewActivity);
        // Clearing does not happen on the tap itself, only after the confirmation dialog's
        // positive button.
        AppHost.tap(settings, R.id.layoutClearCache);
        AppHost.idle(100);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("确定清除缓存吗？", dialog.getContentView().getText().toString());
        AppHost.tap(dialog.getActionButton(DialogAction.POSITIVE));
        AppHost.idle(200);
        // After the positive button the cache size reads "0MB".
        assertEquals("0MB", ((TextView) settings.findViewById(R.id.textCacheNumber)).getText().toString());
    }

    @Test
    public void serviceAboutAndContactUsShowThePlatformsContacts() throws Exception {
        Activity settings = ShellScreens.settings("13709000002", "j09about");
        // the public info that the welcome screen fetched: its service link opens in the web view
        AppHost.tap(settings, R.id.textService);
        Intent service = AppHost.nextStarted(settings, 2000);
        // The service link opens inside the app's web view, not in an outside browser.
        assertEquals(WebViewActivity.class.getName(), service.getComponent().getClassName());

        AppHost.tap(settings, R.id.textAbout);
        Intent next = AppHost.nextStarted(settings, 2000);
        assertEquals(AboutOurActivity.class.getName(), next.getComponent().getClassName());
        AboutOurActivity about = (AboutOurActivity) AppHost.open(next);
        // The about screen shows the version text and a labelled update row.
        assertTrue("the app's version", AppHost.shown(about).contains("V1.0"));
        assertTrue("each row says what it does: " + AppHost.shown(about), AppHost.shown(about).contains("检查更新"));
        // The contact row is found by its text, since the test taps the row that carries it.
        ShellScreens.tapText(about, "联系我们");
        Intent contact = AppHost.nextStarted(about, 2000);
        assertEquals(ContactUsActivity.class.getName(), contact.getComponent().getClassName());
        // as the screen opens, before 2/19 answers: the app's server address points, for this screen, at a socket that takes the request and keeps quiet
        try (java.net.ServerSocket quiet = new java.net.ServerSocket(0)) {
            System.setProperty(MyApplication.SERVER_URL_PROPERTY, AppHost.server().getUrl().replaceFirst(":\\d+/", ":" + quiet.getLocalPort() + "/"));
            Activity waiting = AppHost.open(contact);
            // While the reply is pending, all four contact fields stay empty.
            for (int id : new int[] {R.id.wechat_content, R.id.qq_content, R.id.mail_content, R.id.phone_content}) {
                assertEquals("before the answer", "", ((TextView) waiting.findViewById(id)).getText().toString());
            }
        }
        AppHost.server();     // the address back
        // The same intent is opened again as a new screen, and this one asks the real server.
        ContactUsActivity contactUs = (ContactUsActivity) AppHost.open(contact);
        // The test waits up to 10 seconds for the fetched phone number to appear, and then checks
        // the mail address as well.
        AppHost.waitUntil("the contacts", 10000, () -> AppHost.shown(contactUs).contains("400-800-1234"));
        assertTrue(AppHost.shown(contactUs).contains("service@jyq.example"));
    }

    @Test
    public void loggingOutAsksFirstThenForgetsTheUserAndReturnsToMain() throws Exception {
        Activity settings = ShellScreens.settings("13709000003", "j09out");
        AppHost.tap(settings, R.id.btnLoginOut);
        AppHost.idle(100);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The negative button closes the dialog, and the user stays cached.
        AppHost.tap(dialog.getActionButton(DialogAction.NEGATIVE));
        AppHost.idle(500);
        assertNotNull("cancel keeps the user", UserPreference.getCachedUser());

        AppHost.tap(settings, R.id.btnLoginOut);
        AppHost.idle(100);
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // This time the positive button confirms the logout, which starts the main screen.
        AppHost.tap(dialog.getActionButton(DialogAction.POSITIVE));
        Intent next = AppHost.nextStarted(settings, 10000);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The settings screen finishes asynchronously after starting main, so the test polls for
        // it instead of asserting right away.
        AppHost.waitUntil("the settings close", 5000, settings::isFinishing);
        assertNull(UserPreference.getCachedUser());
    }
}
