package cn.britenor.android.jyq.jobs.shell;

import android.content.Intent;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;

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
import cn.britenor.android.jyq.businessModel.mys.activity.SettingNewActivity;
import cn.britenor.android.jyq.businessModel.welcome.object.PublicInfo;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J09: settings — clear cache, about, contact us, log out. */
@RunWith(RobolectricTestRunner.class)
public class J09SettingsTest {

    @Before
    public void setUp() {
        AppHost.server();
        AppHost.enableClicks();
        // the welcome screen has fetched the public info before anyone reaches the settings
        PublicInfoPreference.saveInfo(new PublicInfo());
    }

    @After
    public void tearDown() {
        UserPreference.clearUser();
        PublicInfoPreference.clear();
    }

    @Test
    public void clearingTheCacheAsksFirstThenShowsZero() {
        AppHost.signIn("13709000001", "j09cache");
        SettingNewActivity settings = AppHost.start(SettingNewActivity.class, new Intent());
        settings.findViewById(R.id.layoutClearCache).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        AppHost.idle(200);
        assertEquals("0MB", ((TextView) settings.findViewById(R.id.textCacheNumber)).getText().toString());
    }

    @Test
    public void aboutOpensAndContactUsShowsTheServersContacts() throws Exception {
        AppHost.signIn("13709000002", "j09about");
        SettingNewActivity settings = AppHost.start(SettingNewActivity.class, new Intent());
        settings.findViewById(R.id.textAbout).performClick();
        Intent next = AppHost.nextStarted(settings, 2000);
        assertEquals(AboutOurActivity.class.getName(), next.getComponent().getClassName());
        AboutOurActivity about = (AboutOurActivity) AppHost.open(next);

        JsonElement old = AppHost.server().setRef("contactUs",
                "{\"mobile\":\"400-j09-0000\",\"email\":\"j09@mail.example\",\"qq\":\"j09qq\",\"webchat\":\"j09wx\"}");
        try {
            about.findViewById(R.id.rel_contact_us).performClick();
            Intent contact = AppHost.nextStarted(about, 2000);
            assertEquals(ContactUsActivity.class.getName(), contact.getComponent().getClassName());
            ContactUsActivity contactUs = (ContactUsActivity) AppHost.open(contact);
            AppHost.waitUntil("the contacts", 10000, () -> AppHost.shown(contactUs).contains("400-j09-0000"));
            assertTrue(AppHost.shown(contactUs).contains("j09@mail.example"));
        } finally {
            AppHost.server().setRef("contactUs", old.toString());
        }
    }

    @Test
    public void loggingOutAsksFirstThenForgetsTheUserAndReturnsToMain() {
        AppHost.signIn("13709000003", "j09out");
        SettingNewActivity settings = AppHost.start(SettingNewActivity.class, new Intent());
        settings.findViewById(R.id.btnLoginOut).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        AppHost.idle(500);
        assertNotNull("cancel keeps the user", UserPreference.getCachedUser());

        settings.findViewById(R.id.btnLoginOut).performClick();
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent next = AppHost.nextStarted(settings, 10000);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        AppHost.waitUntil("the settings close", 5000, settings::isFinishing);
        assertNull(UserPreference.getCachedUser());
    }
}
