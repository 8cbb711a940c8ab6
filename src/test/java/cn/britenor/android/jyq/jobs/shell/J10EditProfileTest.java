package cn.britenor.android.jyq.jobs.shell;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.authentication.helper.UpdateUserInfoHelper;
import cn.britenor.android.jyq.businessModel.authentication.activity.UpdateUserInfoActivity;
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
    }

    @After
    public void tearDown() {
        UserPreference.clearUser();
    }

    @Test
    public void theProfileShowsTheUserAndSavesTheChangedSexAndRegion() throws Exception {
        Activity settings = ShellScreens.settings("13710000001", "j10me");
        int id = UserPreference.getCachedUser().getId();
        AppHost.tap(settings, R.id.textChangeInfo);
        Intent next = AppHost.nextStarted(settings, 2000);
        assertEquals(UpdateUserInfoActivity.class.getName(), next.getComponent().getClassName());

        UpdateUserInfoActivity profile = (UpdateUserInfoActivity) AppHost.open(next);
        assertEquals("j10me", ((EditText) profile.findViewById(R.id.editName)).getText().toString());
        AppHost.tap(profile, R.id.radioMan);
        // the region: country, province, city
        AppHost.tap(profile, R.id.tvAddress);
        String[][] steps = {{"the countries", "中国"}, {"the provinces", "粤"}, {"the cities", "广州市"}};
        for (String[] step : steps) {
            android.app.Activity pick = AppHost.open(AppHost.nextStarted(profile, 2000));
            AppHost.waitUntil(step[0], 10000, () -> AppHost.shown(pick).contains(step[1]));
            ShellScreens.tapText(pick, step[1]);
        }
        AppHost.waitUntil("the region", 5000, () -> "粤 广州".contentEquals(((android.widget.TextView) profile.findViewById(R.id.tvAddress)).getText()));
        AppHost.tap(profile, R.id.tvOk);
        AppHost.waitUntil("the saved profile", 10000, profile::isFinishing);

        assertEquals(1, UserPreference.getCachedUser().getSex());
        assertEquals("the login is kept", "j10me", UserPreference.getCachedUser().getNickname());
        JsonObject stored = AppHost.server().items("user").stream()
                .filter(u -> u.get("id").getAsInt() == id).findFirst().get();
        assertEquals(1, stored.get("sex").getAsInt());
        assertEquals(4401, stored.get("cityId").getAsInt());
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

    /** A new avatar: the gallery's picture, cut on the crop screen, is uploaded and saved as the user's head. */
    @Test
    public void aCroppedAvatarIsUploadedAndSaved() throws Exception {
        Activity settings = ShellScreens.settings("13710000004", "j10face");
        int id = UserPreference.getCachedUser().getId();
        UpdateUserInfoActivity profile = (UpdateUserInfoActivity) ShellScreens.follow(settings, R.id.textChangeInfo);
        AppHost.tap(profile, R.id.ivHead);
        AppHost.idle(100);
        java.util.ArrayList<View> photos = new java.util.ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(photos, profile.getString(R.string.photos), View.FIND_VIEWS_WITH_TEXT);
        View sheetRow = photos.get(0);
        while (!sheetRow.hasOnClickListeners()) {
            sheetRow = (View) sheetRow.getParent();
        }
        AppHost.tap(sheetRow);
        AppHost.pickAndCrop(profile, 400, 300);
        AppHost.tap(profile, R.id.tvOk);
        AppHost.waitUntil("the avatar on the server", 15000, () -> AppHost.server().items("user").stream()
                .anyMatch(u -> u.get("id").getAsInt() == id && u.has("head") && u.get("head").getAsString().contains("/oss/")));
    }
}
