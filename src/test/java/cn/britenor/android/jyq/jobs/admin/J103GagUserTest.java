package cn.britenor.android.jyq.jobs.admin;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;

/** J103: the platform admin finds a user through the Home tab's search and gags him from his home page ("…" menu). */
@RunWith(RobolectricTestRunner.class)
public class J103GagUserTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    private static JsonObject user(int id) {
        return AppHost.server().items("user").stream().filter(u -> u.get("id").getAsInt() == id).findFirst().get();
    }

    @Test
    public void theAdminForbidsAUserToSpeakForSomeMinutes() throws Exception {
        User loud = AppHost.signIn("13710300011", "j103loud");
        MainActivity main = AdminTestHost.admin("13710300012", "j103gagger", 2);
        AppHost.tap(main, R.id.ivSearch);
        Activity history = AdminTestHost.next(main);
        EditText box = (EditText) history.findViewById(R.id.editShearch);
        box.setText("j103loud");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity search = AdminTestHost.next(history);
        AdminTestHost.tapText(search, "用户");
        AppHost.waitUntil("the user", 10000, () -> AdminTestHost.shows(search, "j103loud"));
        AdminTestHost.tapText(search, "j103loud");
        Activity home = AdminTestHost.next(search);
        assertEquals(HomePageNewActivity.class, home.getClass());
        AppHost.waitUntil("the profile", 10000, () -> AppHost.shown(home).contains("j103loud"));

        AppHost.tap(home, R.id.ibtnActionbarMore);
        AppHost.idle(100);
        AdminTestHost.tapText(ShadowDialog.getLatestDialog(), home.getString(R.string.admin_comment_menu_forbid_speak));
        AppHost.idle(100);
        MaterialDialog minutes = (MaterialDialog) ShadowDialog.getLatestDialog();
        minutes.getInputEditText().setText("30");
        AppHost.tap(minutes.getActionButton(DialogAction.POSITIVE));
        AppHost.waitUntil("the gag on the server", 10000,
                () -> user(loud.getId()).has("speakBanMinutes") && user(loud.getId()).get("speakBanMinutes").getAsInt() == 30);
        assertEquals("a ban on speaking, not buying", false, user(loud.getId()).has("buyBanMinutes"));
    }
}
