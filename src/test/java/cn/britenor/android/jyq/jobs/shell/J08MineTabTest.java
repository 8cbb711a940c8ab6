/*
 * Tests the Mine tab of the main screen for an ordinary user and for a super admin who chose the
 * admin identity. ShellScreens.mine gives a logged-in main screen already on Mine, and the admin
 * case reuses J07's mineAfter. Each tap is checked through the screen that it starts or through
 * the tab and pager state it changes. The WeChat test account and the cached user are reset after
 * each test.
 */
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
import cn.britenor.android.jyq.businessModel.admin.activity.SelecIDActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.SettingNewActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.WalletActivity;
import cn.britenor.android.jyq.businessModel.order.activity.list.OrderSellerActivity;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J08: the Mine tab hub. */
@RunWith(RobolectricTestRunner.class)
public class J08MineTabTest {

    @Before
    public void setUp() {
        // The server is called first and its result dropped before any screen opens.
        AppHost.server();
        AppHost.enableClicks();
    }

    @After
    public void tearDown() {
        ShareSDK.setAccountForTest(Wechat.NAME, null, null, null, null);
        UserPreference.clearUser();
    }

    @Test
    public void mineShowsTheUserAndItsOrderPagesAndTheGearOpensSettings() throws Exception {
        // The nickname given here is the one the Mine tab is expected to show.
        MainActivity main = ShellScreens.mine("13708000001", "j08mine");
        assertTrue(AppHost.shown(main).contains("j08mine"));
        // An ordinary user gets no admin panel.
        assertEquals(View.GONE, main.findViewById(R.id.layoutAdminUser).getVisibility());

        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        // The buyer tag starts selected, before any tap.
        assertTrue(main.findViewById(R.id.textTagBuyer).isSelected());
        AppHost.tap(main, R.id.textTagSeller);
        AppHost.idle(200);
        // The seller tag moves the pager to its second page, at index 1, and marks itself
        // selected.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.textTagSeller).isSelected());

        AppHost.tap(main, R.id.textTagAll);
        // "All" starts the seller's order list, matching the seller tag chosen above.
        assertEquals(OrderSellerActivity.class.getName(), AppHost.nextStarted(main, 2000).getComponent().getClassName());
        AppHost.idle(1000);
        AppHost.tap(main, R.id.textFunctionMoney);
        assertEquals(WalletActivity.class.getName(), AppHost.nextStarted(main, 2000).getComponent().getClassName());
        AppHost.idle(1000);
        AppHost.tap(main, R.id.ivSet);
        // The gear starts the settings screen, which is the entry that J09 and J10 use.
        Intent next = AppHost.nextStarted(main, 2000);
        assertEquals(SettingNewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSuperAdminLoggedInAsAdminSeesTheSuperAdminEntries() throws Exception {
        // The third argument is 1, which gives the super-admin entries checked below once the
        // admin identity is chosen.
        SelecIDActivity select = ShellScreens.adminLogsIn("13708000003", "j08super", 1);
        AppHost.tap(select, R.id.radioAdmin);
        MainActivity main = J07ChooseIdentityTest.mineAfter(select);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutAdminUser).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.textWhiteList).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.textAddAdmin).getVisibility());
    }
}
