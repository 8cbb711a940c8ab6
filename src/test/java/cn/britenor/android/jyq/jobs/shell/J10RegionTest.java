package cn.britenor.android.jyq.jobs.shell;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.authentication.activity.UpdateUserInfoActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.SettingNewActivity;
import cn.britenor.android.jyq.businessModel.welcome.object.PublicInfo;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J10: a saved region comes back: the profile shows it again and the home page shows the place. */
@RunWith(RobolectricTestRunner.class)
public class J10RegionTest {

    @Before
    public void setUp() {
        AppHost.server();
        PublicInfoPreference.saveInfo(new PublicInfo());
    }

    private static UpdateUserInfoActivity profile() {
        SettingNewActivity settings = AppHost.start(SettingNewActivity.class, new Intent());
        AppHost.tap(settings, R.id.textChangeInfo);
        return (UpdateUserInfoActivity) AppHost.start(UpdateUserInfoActivity.class, AppHost.nextStarted(settings, 2000));
    }

    @Test
    public void theSavedRegionIsShownAgainAndOnTheHomePage() throws Exception {
        int id = AppHost.signIn("13510100001", "j10traveller").getId();
        UpdateUserInfoActivity profile = profile();
        // the region row is a blank line until the layouts of issue 28 give it a hint: clicked as the row
        profile.findViewById(R.id.tvAddress).performClick();
        for (String[] step : new String[][]{{"the countries", "United States"}, {"the provinces", "CA"}, {"the cities", "San Francisco"}}) {
            Activity pick = AppHost.open(AppHost.nextStarted(profile, 2000));
            AppHost.waitUntil(step[0], 10000, () -> AppHost.shown(pick).contains(step[1]));
            ShellScreens.tapText(pick, step[1]);
        }
        AppHost.tap(profile, R.id.tvOk);
        AppHost.waitUntil("the saved profile", 10000, profile::isFinishing);
        assertEquals("United StatesCA San Francisco", UserPreference.getCachedUser().getLocationInfo());

        UpdateUserInfoActivity again = profile();
        AppHost.waitUntil("the region shown again", 10000,
                () -> "United StatesCA San Francisco".contentEquals(((TextView) again.findViewById(R.id.tvAddress)).getText()));

        HomePageNewActivity home = AppHost.start(HomePageNewActivity.class, new Intent()
                .putExtra(HomePageNewActivity.USER_ID_KEY, id).putExtra(HomePageNewActivity.USER_TYPE_KEY, 2));
        AppHost.waitUntil("the home page", 10000, () -> AppHost.shown(home).contains("j10traveller"));
        TextView place = (TextView) home.findViewById(R.id.user_address);
        assertTrue(place.isShown());
        assertTrue(place.getText().toString().contains("San Francisco"));
    }
}
