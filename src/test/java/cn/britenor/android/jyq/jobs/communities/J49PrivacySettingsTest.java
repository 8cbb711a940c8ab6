package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityAdvancedSettingActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J49: the character privacy (advanced) settings list their switches, and a switch is kept for the user who set it. */
@RunWith(RobolectricTestRunner.class)
public class J49PrivacySettingsTest {

    /** The settings screen as Mine's privacy entry opens it (configType 12). */
    private static Activity settings() {
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityAdvancedSettingActivity.openActivity(mine, 12, 0);
        Activity screen = AppHost.start(CommunityAdvancedSettingActivity.class, AppHost.nextStarted(mine, 2000));
        AppHost.waitUntil("the switches", 10000, () -> AppHost.shown(screen).contains("仅认证用户可查看我的人物主页"));
        return screen;
    }

    private static CompoundButton firstSwitch(Activity screen) {
        return (CompoundButton) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.switchSetting);
    }

    @Test
    public void theSwitchesShowAndOnesChoiceIsKeptForHimAlone() {
        AppHost.signIn("13560049001", "j49ppersona");
        Activity screen = settings();
        assertFalse(firstSwitch(screen).isChecked());
        AppHost.tap(firstSwitch(screen));
        AppHost.requestsAnswered();
        assertTrue("kept", firstSwitch(settings()).isChecked());

        AppHost.signIn("13560049002", "j49pother");
        assertFalse("another user's own settings", firstSwitch(settings()).isChecked());
    }
}
