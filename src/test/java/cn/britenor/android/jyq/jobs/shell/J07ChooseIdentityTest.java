package cn.britenor.android.jyq.jobs.shell;

import android.content.Intent;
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
import cn.britenor.android.jyq.businessModel.admin.spans.CommunitySpanHelper;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J07: an admin-capable user chooses to log in as admin or as an ordinary user. */
@RunWith(RobolectricTestRunner.class)
public class J07ChooseIdentityTest {

    @Before
    public void setUp() {
        AppHost.server();
        AppHost.enableClicks();
    }

    @After
    public void tearDown() {
        UserPreference.clearUser();
    }

    private static SelecIDActivity open() {
        return AppHost.start(SelecIDActivity.class, new Intent().putExtra("needToMainActivity", true));
    }

    @Test
    public void choosingOrdinaryStoresItAndOpensMain() {
        J02MainShellTest.signInWithRole("13707000001", "j07admin", 1);
        assertTrue("an admin role must choose", CommunitySpanHelper.getInstance().isUserCodeMissing());
        SelecIDActivity select = open();
        RadioGroup group = (RadioGroup) select.findViewById(R.id.radioGroup);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getId() != R.id.radioAdmin) {
                AppHost.tap(group.getChildAt(i));
            }
        }
        Intent next = AppHost.nextStarted(select, 2000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(select.isFinishing());
        assertFalse(UserPreference.getCachedUser().isAdminLogin());
        assertFalse(CommunitySpanHelper.getInstance().isUserCodeInvalid());
    }

    @Test
    public void leavingWithoutChoosingLogsInAsAdmin() {
        J02MainShellTest.signInWithRole("13707000002", "j07back", 1);
        SelecIDActivity select = open();
        select.onBackPressed();
        assertEquals(MainActivity.class.getName(), AppHost.nextStarted(select, 2000).getComponent().getClassName());
        assertTrue(UserPreference.getCachedUser().isAdminLogin());
        assertTrue(CommunitySpanHelper.getInstance().isUserCodeInvalid());
    }
}
