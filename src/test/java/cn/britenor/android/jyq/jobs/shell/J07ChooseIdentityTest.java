/*
 * Tests the identity screen that a platform admin sees after logging in, and its effect on the
 * Mine tab. ShellScreens.adminLogsIn brings a logged-in admin to that screen. mineAfter then opens
 * the main screen that the choice starts and switches to Mine, where the cached user's admin flag
 * and the admin panel's visibility are checked. The WeChat test account and the cached user are
 * reset after each test.
 */
package cn.britenor.android.jyq.jobs.shell;

import android.view.View;
import android.widget.RadioGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.admin.activity.SelecIDActivity;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J07: after logging in, a platform admin chooses to be admin or an ordinary user; the Mine tab shows the admin panel accordingly. */
@RunWith(RobolectricTestRunner.class)
public class J07ChooseIdentityTest {

    @Before
    public void setUp() {
        // The server is called first and its result dropped before any screen opens.
        AppHost.server();
        AppHost.enableClicks();
    }

    @After
    public void tearDown() {
        // The WeChat test account and the cached user are reset, because the admin login leaves
        // both behind.
        ShareSDK.setAccountForTest(Wechat.NAME, null, null, null, null);
        UserPreference.clearUser();
    }

    /** The main screen that the identity screen opens, on its Mine tab. */
    static MainActivity mineAfter(SelecIDActivity select) throws Exception {
        // Both a choice and a back press lead here. The identity screen starts the main screen and
        // finishes itself.
        MainActivity main = (MainActivity) AppHost.open(AppHost.nextStarted(select, 2000));
        assertTrue(select.isFinishing());
        // The search starts from frameLayout1, so the bottom bar's Mine icon is found and not a
        // same-id icon elsewhere.
        AppHost.tap(main.findViewById(R.id.frameLayout1).findViewById(R.id.iv_mine));    // the bottom bar's (the admin main's goods rows have one too)
        AppHost.idle(500);
        return main;
    }

    @Test
    public void choosingOrdinaryHidesTheAdminPanel() throws Exception {
        SelecIDActivity select = ShellScreens.adminLogsIn("13707000001", "j07admin", 1);
        AppHost.assertHeading(select);
        RadioGroup group = (RadioGroup) select.findViewById(R.id.radioGroup);
        // The loop taps the first visible radio button that is not the admin one, and then stops.
        // If no such button exists, nothing is tapped and the admin-flag assertion below fails.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getId() != R.id.radioAdmin && group.getChildAt(i).isShown()) {
                AppHost.tap(group.getChildAt(i));
                break;
            }
        }
        MainActivity main = mineAfter(select);
        assertFalse(UserPreference.getCachedUser().isAdminLogin());
        assertEquals(View.GONE, main.findViewById(R.id.layoutAdminUser).getVisibility());
    }

    @Test
    public void leavingWithoutChoosingLogsInAsAdmin() throws Exception {
        SelecIDActivity select = ShellScreens.adminLogsIn("13707000002", "j07back", 2);
        // A back press with no choice made still opens the main screen, logged in as admin.
        select.onBackPressed();
        MainActivity main = mineAfter(select);
        assertTrue(UserPreference.getCachedUser().isAdminLogin());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutAdminUser).getVisibility());
        // The third argument of adminLogsIn decides this. With 2 the white list stays hidden, and
        // with 1 it shows, as J08 checks.
        assertEquals("only a super admin keeps the white list", View.GONE, main.findViewById(R.id.textWhiteList).getVisibility());
    }
}
