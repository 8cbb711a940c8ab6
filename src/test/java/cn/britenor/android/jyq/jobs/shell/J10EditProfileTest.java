package cn.britenor.android.jyq.jobs.shell;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.authentication.helper.UpdateUserInfoHelper;
import cn.britenor.android.jyq.businessModel.authentication.activity.UpdateUserInfoActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.SettingNewActivity;
import cn.britenor.android.jyq.businessModel.welcome.object.PublicInfo;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J10: edit one's own profile from the settings. */
@RunWith(RobolectricTestRunner.class)
public class J10EditProfileTest {

    @Before
    public void setUp() {
        AppHost.server();
        AppHost.enableClicks();
        PublicInfoPreference.saveInfo(new PublicInfo());
    }

    @After
    public void tearDown() {
        UserPreference.clearUser();
        PublicInfoPreference.clear();
    }

    @Test
    public void theProfileShowsTheUserAndSavesTheChangedSex() throws Exception {
        int id = AppHost.signIn("13710000001", "j10me").getId();
        SettingNewActivity settings = AppHost.start(SettingNewActivity.class, new Intent());
        settings.findViewById(R.id.textChangeInfo).performClick();
        Intent next = AppHost.nextStarted(settings, 2000);
        assertEquals(UpdateUserInfoActivity.class.getName(), next.getComponent().getClassName());

        UpdateUserInfoActivity profile = (UpdateUserInfoActivity) AppHost.open(next);
        assertEquals("j10me", ((EditText) profile.findViewById(R.id.editName)).getText().toString());
        profile.findViewById(R.id.radioMan).performClick();
        profile.findViewById(R.id.tvOk).performClick();
        AppHost.waitUntil("the saved profile", 10000, profile::isFinishing);

        assertEquals(1, UserPreference.getCachedUser().getSex());
        assertEquals("the login is kept", "j10me", UserPreference.getCachedUser().getNickname());
        JsonObject stored = AppHost.server().items("user").stream()
                .filter(u -> u.get("id").getAsInt() == id).findFirst().get();
        assertEquals(1, stored.get("sex").getAsInt());
        assertTrue(UserPreference.getCachedUser().getToken() != null);
    }

    /** The profile form of a new account sets the nickname on the server when the field is left. */
    @Test
    public void theNicknameIsSavedWhenTheFieldIsLeft() {
        int id = AppHost.signIn("13710000003", "j10first").getId();
        Intent fill = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), UpdateUserInfoActivity.class)
                .putExtra("userInfoHelper", new UpdateUserInfoHelper());
        UpdateUserInfoActivity profile = AppHost.start(UpdateUserInfoActivity.class, fill);
        EditText name = (EditText) profile.findViewById(R.id.editName);
        assertTrue(name.isEnabled());
        name.requestFocus();
        name.setText("j10renamed");
        profile.findViewById(R.id.editPwd).requestFocus();
        AppHost.waitUntil("the nickname on the server", 10000, () -> "j10renamed".equals(AppHost.server().items("user")
                .stream().filter(u -> u.get("id").getAsInt() == id).findFirst().get().get("nickname").getAsString()));
        AppHost.idle(200);
        assertNull("no complaint about the name", ShadowToast.getTextOfLatestToast());

        HomePageNewActivity home = AppHost.start(HomePageNewActivity.class, new Intent()
                .putExtra(HomePageNewActivity.USER_ID_KEY, id));
        AppHost.waitUntil("the new nickname shown", 10000, () -> AppHost.shown(home).contains("j10renamed"));
    }
}
