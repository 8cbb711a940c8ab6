/*
 * Tests editing one's own profile from settings. One test covers sex and a region picked over
 * three chained screens, and the other covers an avatar cropped from the gallery and uploaded.
 * ShellScreens.follow taps a view and opens the screen it starts. Saved values are checked in
 * three places: the cached user, the server's stored user record found by id, and the screens that
 * show the profile again.
 */
package cn.britenor.android.jyq.jobs.shell;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.authentication.activity.UpdateUserInfoActivity;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J10: edit one's own profile from the settings; the saved region comes back on the profile and the home page. */
@RunWith(RobolectricTestRunner.class)
public class J10EditProfileTest {

    @Before
    public void setUp() {
        // The server is called first and its result dropped before any screen opens.
        AppHost.server();
        AppHost.enableClicks();
    }

    @After
    public void tearDown() {
        UserPreference.clearUser();
    }

    @Test
    public void theChangedSexAndRegionAreSavedAndShownAgain() throws Exception {
        MainActivity main = ShellScreens.mine("13710000001", "j10me");
        // Settings is reached from Mine's gear, so the main screen stays open for the home-page
        // check at the end.
        Activity settings = ShellScreens.follow(main, R.id.ivSet);
        // The id is taken while logged in and is used to find this user's record on the server.
        int id = UserPreference.getCachedUser().getId();
        UpdateUserInfoActivity profile = (UpdateUserInfoActivity) ShellScreens.follow(settings, R.id.textChangeInfo);
        assertEquals("j10me", ((EditText) profile.findViewById(R.id.editName)).getText().toString());
        AppHost.tap(profile, R.id.radioMan);
        // the region: country, province, city
        AppHost.tap(profile, R.id.tvAddress);
        // Each pass opens the picker started from the profile, waits for its list to load, and
        // taps the entry, moving from country to province to city. A pick that starts nothing
        // fails at nextStarted.
        for (String[] step : new String[][]{{"the countries", "United States"}, {"the provinces", "CA"}, {"the cities", "San Francisco"}}) {
            Activity pick = AppHost.open(AppHost.nextStarted(profile, 2000));
            AppHost.waitUntil(step[0], 10000, () -> AppHost.shown(pick).contains(step[1]));
            ShellScreens.tapText(pick, step[1]);
        }
        AppHost.tap(profile, R.id.tvOk);
        // The profile finishes once the save is accepted, so finishing within 10 seconds marks a
        // saved profile.
        AppHost.waitUntil("the saved profile", 10000, profile::isFinishing);
        // radioMan is saved as sex 1, both in the cached user and in the server's record.
        assertEquals(1, UserPreference.getCachedUser().getSex());
        assertEquals("the login is kept", "j10me", UserPreference.getCachedUser().getNickname());
        // findFirst().get() throws if no stored user has this id.
        JsonObject stored = AppHost.server().items("user").stream().filter(u -> u.get("id").getAsInt() == id).findFirst().get();
        assertEquals(1, stored.get("sex").getAsInt());

        UpdateUserInfoActivity again = (UpdateUserInfoActivity) ShellScreens.follow(settings, R.id.textChangeInfo);
        // The expected text joins country and province with no space, with the city after a space.
        // contentEquals compares it with the view's CharSequence directly.
        AppHost.waitUntil("the region shown again", 10000,
                () -> "United StatesCA San Francisco".contentEquals(((TextView) again.findViewById(R.id.tvAddress)).getText()));
        // my home page (Mine → avatar) shows the place
        HomePageNewActivity home = (HomePageNewActivity) ShellScreens.follow(main, R.id.imageUserPicture);
        // The home page loads asynchronously, so the test waits for the nickname before reading
        // the address.
        AppHost.waitUntil("the home page", 10000, () -> AppHost.shown(home).contains("j10me"));
        TextView place = (TextView) home.findViewById(R.id.user_address);
        assertTrue(place.isShown());
        assertTrue(place.getText().toString().contains("San Francisco"));
    }

    /** A new avatar: the gallery's picture, cut on the crop screen, is uploaded and saved as the user's head. */
    @Test
    public void aCroppedAvatarIsUploadedAndSaved() throws Exception {
        Activity settings = ShellScreens.settings("13710000004", "j10face");
        int id = UserPreference.getCachedUser().getId();
        UpdateUserInfoActivity profile = (UpdateUserInfoActivity) ShellScreens.follow(settings, R.id.textChangeInfo);
        Activity signature = ShellScreens.follow(profile, R.id.tvPersonal);
        // The signature screen opened from tvPersonal is checked only by its submit button's
        // label.
        assertEquals("the signature's submit button", "提交", ((TextView) signature.findViewById(R.id.btn_search)).getText().toString());
        AppHost.tap(profile, R.id.ivHead);
        AppHost.idle(100);
        java.util.ArrayList<View> photos = new java.util.ArrayList<>();
        // The action sheet is the latest dialog, and its row is found by the photos string
        // resource.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(photos, profile.getString(R.string.photos), View.FIND_VIEWS_WITH_TEXT);
        View sheetRow = photos.get(0);
        // The matched text view may not be clickable itself, so the loop climbs to the nearest
        // ancestor that has a click listener.
        while (!sheetRow.hasOnClickListeners()) {
            sheetRow = (View) sheetRow.getParent();
        }
        AppHost.tap(sheetRow);
        AppHost.pickAndCrop(profile, 400, 300);
        AppHost.tap(profile, R.id.tvOk);
        // The upload and save take time, so the test waits up to 15 seconds for this user's stored
        // head to hold an "/oss/" path.
        AppHost.waitUntil("the avatar on the server", 15000, () -> AppHost.server().items("user").stream()
                .anyMatch(u -> u.get("id").getAsInt() == id && u.has("head") && u.get("head").getAsString().contains("/oss/")));
        // The cached user gets the same uploaded head path.
        assertTrue("the app keeps the new head", UserPreference.getCachedUser().getHead().contains("/oss/"));
    }
}
