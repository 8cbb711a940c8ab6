package cn.britenor.android.jyq.jobs.admin;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;

/** J103: the platform admin gags a user from the user's home page ("…" menu). */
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
    public void theAdminForbidsAUserToSpeakForSomeMinutes() {
        User loud = AppHost.signIn("13710300011", "j103loud");
        AdminTestHost.admin("13710300012", "j103gagger");
        HomePageNewActivity home = AppHost.start(HomePageNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomePageNewActivity.class)
                        .putExtra(HomePageNewActivity.USER_ID_KEY, loud.getId()));
        AppHost.waitUntil("the profile", 10000, () -> AppHost.shown(home).contains("j103loud"));

        home.findViewById(R.id.ibtnActionbarMore).performClick();
        AppHost.idle(100);
        Dialog menu = ShadowDialog.getLatestDialog();
        ArrayList<View> speak = new ArrayList<>();
        menu.getWindow().getDecorView().findViewsWithText(speak,
                home.getString(R.string.admin_comment_menu_forbid_speak), View.FIND_VIEWS_WITH_TEXT);
        speak.get(0).performClick();
        AppHost.idle(100);
        MaterialDialog minutes = (MaterialDialog) ShadowDialog.getLatestDialog();
        minutes.getInputEditText().setText("30");
        minutes.getActionButton(DialogAction.POSITIVE).performClick();
        AppHost.waitUntil("the gag on the server", 10000,
                () -> user(loud.getId()).has("speakBanMinutes") && user(loud.getId()).get("speakBanMinutes").getAsInt() == 30);
        assertEquals("a ban on speaking, not buying", false, user(loud.getId()).has("buyBanMinutes"));
    }
}
