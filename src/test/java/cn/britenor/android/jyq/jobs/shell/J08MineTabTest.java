package cn.britenor.android.jyq.jobs.shell;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.SettingNewActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.WalletActivity;
import cn.britenor.android.jyq.businessModel.order.activity.list.OrderSellerActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J08: the Mine tab hub. */
@RunWith(RobolectricTestRunner.class)
public class J08MineTabTest {

    @Before
    public void setUp() {
        AppHost.server();
        AppHost.enableClicks();
    }

    @After
    public void tearDown() {
        UserPreference.clearUser();
    }

    /** The Mine tab of the user signed in already. */
    private static MainActivity openMine() throws Exception {
        MainActivity main = ShellScreens.launch(null, null);
        AppHost.tap(main, R.id.iv_mine);
        AppHost.idle(500);
        return main;
    }

    @Test
    public void mineShowsTheUserAndItsOrderPagesAndTheGearOpensSettings() throws Exception {
        MainActivity main = ShellScreens.mine("13708000001", "j08mine");
        assertTrue(AppHost.shown(main).contains("j08mine"));
        assertEquals(View.GONE, main.findViewById(R.id.layoutAdminUser).getVisibility());

        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        assertTrue(main.findViewById(R.id.textTagBuyer).isSelected());
        AppHost.tap(main, R.id.textTagSeller);
        AppHost.idle(200);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.textTagSeller).isSelected());

        AppHost.tap(main, R.id.textTagAll);
        assertEquals(OrderSellerActivity.class.getName(), AppHost.nextStarted(main, 2000).getComponent().getClassName());
        AppHost.idle(1000);
        AppHost.tap(main, R.id.textFunctionMoney);
        assertEquals(WalletActivity.class.getName(), AppHost.nextStarted(main, 2000).getComponent().getClassName());
        AppHost.idle(1000);
        AppHost.tap(main, R.id.ivSet);
        Intent next = AppHost.nextStarted(main, 2000);
        assertEquals(SettingNewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anAdminSeesTheAdminPanelAndOnlyRoleOneTheSuperAdminEntries() throws Exception {
        User admin = J02MainShellTest.signInWithRole("13708000002", "j08admin", 2);
        admin.setAdminLogin(true);
        UserPreference.saveUser(admin);
        MainActivity main = openMine();
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutAdminUser).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.textWhiteList).getVisibility());

        User superAdmin = J02MainShellTest.signInWithRole("13708000003", "j08super", 1);
        superAdmin.setAdminLogin(true);
        UserPreference.saveUser(superAdmin);
        main = openMine();
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutAdminUser).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.textWhiteList).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.textAddAdmin).getVisibility());

        // logged in as an ordinary user, the same admin sees no panel
        superAdmin.setAdminLogin(false);
        UserPreference.saveUser(superAdmin);
        main = openMine();
        assertEquals(View.GONE, main.findViewById(R.id.layoutAdminUser).getVisibility());
    }
}
