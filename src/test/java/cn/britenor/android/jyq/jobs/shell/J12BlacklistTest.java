package cn.britenor.android.jyq.jobs.shell;

import android.content.Intent;
import android.widget.Switch;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.AuthoritySettingActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.BlacklistManageActivity;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J12: block one user ("don't see his posts"), find him on the blacklist, edit and remove him. */
@RunWith(RobolectricTestRunner.class)
public class J12BlacklistTest {

    @Before
    public void setUp() {
        AppHost.server();
        AppHost.enableClicks();
    }

    @After
    public void tearDown() {
        UserPreference.clearUser();
    }

    private static int userId(JsonObject answer) {
        JsonObject data = answer.has("data") && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : answer;
        return data.get("id").getAsInt();
    }

    private static AuthoritySettingActivity openBlockSettings(int userId) {
        Intent intent = new Intent().putExtra("user_id", userId).putExtra("im_id", "");
        AuthoritySettingActivity settings = AppHost.start(AuthoritySettingActivity.class, intent);
        AppHost.idle(1000);
        return settings;
    }

    @Test
    public void aBlockedUserIsListedEditedAndRemoved() throws Exception {
        int other = userId(AppHost.server().addUser("13712000009", "secret", "j12other"));
        android.app.Activity mySettings = ShellScreens.settings("13712000001", "j12me");

        // from his home page (opened as a tap on his avatar opens it): "…" → block settings
        HomePageNewActivity home = AppHost.start(HomePageNewActivity.class, new Intent()
                .putExtra(HomePageNewActivity.USER_ID_KEY, other));
        AppHost.waitUntil("his page", 10000, () -> AppHost.shown(home).contains("j12other"));
        AppHost.tap(home, R.id.ibtnActionbarMore);
        AppHost.idle(100);
        ShellScreens.tapText(ShadowDialog.getLatestDialog(), home.getString(R.string.menu_block_setting));
        AuthoritySettingActivity settings = (AuthoritySettingActivity) AppHost.open(AppHost.nextStarted(home, 5000));
        AppHost.waitUntil("the switches", 10000, () -> !AppHost.shown(settings).isEmpty());
        Switch blockPosts = (Switch) settings.findViewById(R.id.swBlockDynamic);
        assertFalse(blockPosts.isChecked());
        AppHost.idle(500);
        AppHost.tap(blockPosts);
        AppHost.waitUntil("the block stored", 10000, () -> AppHost.server().items("black").stream().anyMatch(b ->
                b.get("attUid").getAsInt() == other && b.has("notLookAtHisDynamic") && b.get("notLookAtHisDynamic").getAsInt() == 1));

        BlacklistManageActivity list = (BlacklistManageActivity) ShellScreens.follow(mySettings, R.id.textBlacklistManage);
        AppHost.waitUntil("the blocked user", 10000, () -> AppHost.shown(list).contains("j12other"));

        AppHost.tap(list, R.id.tvEdit);
        AuthoritySettingActivity edit = (AuthoritySettingActivity) AppHost.open(AppHost.nextStarted(list, 2000));
        AppHost.waitUntil("the stored switch", 10000, () -> ((Switch) edit.findViewById(R.id.swBlockDynamic)).isChecked());
        assertFalse(((Switch) edit.findViewById(R.id.swBlockGoods)).isChecked());

        AppHost.tap(list, R.id.tvRemove);
        AppHost.waitUntil("the emptied list", 10000, () -> !AppHost.shown(list).contains("j12other"));
        assertFalse(((Switch) openBlockSettings(other).findViewById(R.id.swBlockDynamic)).isChecked());
    }

    @Test
    public void noUserIdClosesTheBlockSettings() {
        AppHost.signIn("13712000002", "j12none");
        AuthoritySettingActivity settings = AppHost.start(AuthoritySettingActivity.class, new Intent());
        assertTrue(settings.isFinishing());
    }
}
