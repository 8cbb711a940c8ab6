/*
 * Takes a personage through the Mine tab to the character privacy settings and checks that the
 * first switch starts off, stays on for the same user after he taps it and the screen is reopened,
 * and still reads off for a second user. Each call to settings sets the personage flag, launches,
 * taps through, checks the screen's class and waits for the switch rows, so each call yields a
 * newly opened screen.
 */
package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityAdvancedSettingActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J49: a personage's Mine tab opens the character privacy (advanced) settings; a switch is kept for the user who set it. */
@RunWith(RobolectricTestRunner.class)
public class J49PrivacySettingsTest {

    /** Mine → 人物隐私设置 of a personage, as the platform's approval (outside the app) leaves the signed-in user. */
    private static Activity settings(User user) throws Exception {
        // The flag is set before the launch so the launched app starts with the flag already on
        // this user.
        user.setIsPersonage(1);
        MainActivity main = CommunityTestHost.launch(user);
        AppHost.tap(main, R.id.iv_mine);
        // Gives the Mine tab 500 ms to lay out before the privacy row inside it is tapped.
        AppHost.idle(500);
        AppHost.tap(main, R.id.tvCharacterPrivacySetting);
        Activity screen = AppHost.open(AppHost.nextStarted(main, 2000));
        assertEquals(CommunityAdvancedSettingActivity.class, screen.getClass());
        // Waits up to 10 s for a switch label, because firstSwitch reads row 0 and would fail on
        // an empty list.
        AppHost.waitUntil("the switches", 10000, () -> AppHost.shown(screen).contains("仅认证用户可查看我的人物主页"));
        return screen;
    }

    private static CompoundButton firstSwitch(Activity screen) {
        return (CompoundButton) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.switchSetting);
    }

    @Test
    public void theSwitchesShowAndOnesChoiceIsKeptForHimAlone() throws Exception {
        User persona = AppHost.signIn("13560049001", "j49ppersona");
        User other = AppHost.signIn("13560049002", "j49pother");
        Activity screen = settings(persona);
        // A new account starts with the switch off, so a later checked state can only come from
        // the tap.
        assertFalse(firstSwitch(screen).isChecked());
        AppHost.tap(firstSwitch(screen));
        // Lets the save sent by the tap be answered before reopening, so the reopened screen can
        // read the new value.
        AppHost.requestsAnswered();
        assertTrue("kept", firstSwitch(settings(persona)).isChecked());
        // Reopening as the second user shows the stored value belongs to the user who set it, not
        // to the device.
        assertFalse("another user's own settings", firstSwitch(settings(other)).isChecked());
    }
}
