package cn.britenor.android.jyq.jobs.shell;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.authentication.activity.UpdateUserInfoActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.SettingNewActivity;
import cn.britenor.android.jyq.businessModel.welcome.object.PublicInfo;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J10: edit one's own profile from the settings. */
@RunWith(RobolectricTestRunner.class)
public class J10EditProfileTest {

    @Before
    public void setUp() {
        AppHost.server();
        ShellScreens.enableClicks();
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
}
