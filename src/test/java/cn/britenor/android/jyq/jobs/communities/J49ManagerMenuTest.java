/*
 * Covers the manager menu and its module settings. In the first test the president turns the
 * market module off. The server's moduleList is polled for the change, the screen is reopened to
 * see that the switch reflects the stored state, and the community home must drop the market tab.
 * In the second test an admin gets the menu, while a plain member gets no entry to it and no
 * module settings even when the menu is started directly. setting and isOn are the lookups the
 * first test uses.
 */
package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.managersetting.activity.ManagerSettingActivity;
import cn.britenor.android.jyq.businessModel.moudleSetting.activity.ModulesSettingActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J49: the president opens the manager menu, goes to the module settings and switches the market
 * module off; the community's home no longer has the market tab, and the setting shows when the
 * screen is opened again. An admin gets the menu, an ordinary member not.
 */
@RunWith(RobolectricTestRunner.class)
public class J49ManagerMenuTest {

    @Before
    public void setUp() {
        // isOn later reads the "community" items through this same AppHost.server() call.
        AppHost.server();
    }

    @Test
    public void managerMenuThenSwitchAModuleOff() throws Exception {
        User me = AppHost.signIn("13700490001", "j49boss");
        CommunityTestHost.create(me, "J49 Coral Club", R.id.layoutAnybody);
        int cid = CommunityTestHost.community("J49 Coral Club").get("id").getAsInt();

        ManagerSettingActivity menu = CommunityTestHost.managerMenu(me, "J49 Coral Club");
        // The member-management cell is only checked for presence before the module-settings cell
        // is tapped.
        CommunityTestHost.row(menu, R.id.gridView, "成员管理");
        CommunityTestHost.tapRow(menu, R.id.gridView, "模块设置");
        Intent next = AppHost.nextStarted(menu, 2000);
        assertEquals(ModulesSettingActivity.class.getName(), next.getComponent().getClassName());

        Activity modules = AppHost.open(next);
        // Module settings are grouped: the outer row for "市场" holds its own recyclerView, and
        // setting picks the inner row that carries the switch.
        View market = setting(CommunityTestHost.row(modules, R.id.recyclerView, "市场"), "市场");
        CompoundButton toggle = (CompoundButton) market.findViewById(R.id.switchSetting);
        assertTrue(toggle.isChecked());
        AppHost.tap(toggle);
        // The test waits for module type 2, which is switched off here, to store 0. Type 1 must
        // still store 1, so only the tapped module changed.
        AppHost.waitUntil("the market module is off", 10000, () -> isOn(cid, 2) == 0);
        assertEquals(1, isOn(cid, 1));

        // The screen is closed and reopened from the same menu, so the unchecked switch has to
        // come from the stored state and not from the old view.
        AppHost.tap(modules, R.id.layout_back_button);
        CommunityTestHost.closed(modules);
        CommunityTestHost.tapRow(menu, R.id.gridView, "模块设置");
        Activity again = AppHost.open(AppHost.nextStarted(menu, 2000));
        View row = setting(CommunityTestHost.row(again, R.id.recyclerView, "市场"), "市场");
        assertFalse(((CompoundButton) row.findViewById(R.id.switchSetting)).isChecked());

        Activity home = CommunityTestHost.home(me, "J49 Coral Club");
        // The home is counted as loaded once the "社员" tab shows; only then can the absence of "市场"
        // be asserted.
        AppHost.waitUntil("the module tabs", 10000, () -> AppHost.shown(home).contains("社员"));
        assertFalse("no market tab", AppHost.shown(home).contains("市场"));
        // A new community's feed has one row whose texts, trimmed, are exactly "No data".
        assertEquals("the new community's empty feed", "No data", CommunityTestHost.texts(CommunityTestHost.row(home, R.id.recyclerView, "No data")).trim());
    }

    @Test
    public void anAdminGetsTheMenuAnOrdinaryMemberNot() throws Exception {
        User boss = AppHost.signIn("13700490002", "j49chief");
        User admin = AppHost.signIn("13700490003", "j49deputy");
        User plain = AppHost.signIn("13700490004", "j49plain");
        CommunityTestHost.create(boss, "J49 Shale Club", R.id.layoutAnybody);
        CommunityTestHost.join(admin, "J49 Shale Club");
        CommunityTestHost.join(plain, "J49 Shale Club");
        // Only Jade's deputy is made an admin, so the two joined members differ in role alone.
        CommunityTestHost.makeAdmin(boss, "J49 Shale Club", admin);

        CommunityTestHost.row(CommunityTestHost.managerMenu(admin, "J49 Shale Club"), R.id.gridView, "模块设置");

        // managerEntry finds nothing on the plain member's home, so the call gives null.
        assertNull(CommunityTestHost.managerEntry(CommunityTestHost.home(plain, "J49 Shale Club")));
        // the menu's server link (mobase://ManagerSettingActivity) followed by a member who has no entry to it
        ManagerSettingActivity link = AppHost.start(ManagerSettingActivity.class, new Intent());
        AppHost.requestsAnswered();
        assertFalse(AppHost.shown(link).contains("模块设置"));
    }

    /** The row of one setting inside a group's own list. */
    private static View setting(View group, String name) {
        // Only the children currently attached to the inner list are searched. A setting that is
        // not laid out ends in the AssertionError below.
        android.view.ViewGroup items = (android.view.ViewGroup) group.findViewById(R.id.recyclerView);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (CommunityTestHost.texts(items.getChildAt(i)).contains(name)) {
                return items.getChildAt(i);
            }
        }
        throw new AssertionError("no setting " + name);
    }

    /**
     * Returns the isOn value of the module with the given type in the community with the given id.
     * It returns -1 when either one is missing from the server's items.
     */
    private static int isOn(int cid, int type) {
        for (JsonObject c : AppHost.server().items("community")) {
            if (c.get("id").getAsInt() == cid) {
                for (JsonElement m : c.getAsJsonArray("moduleList")) {
                    if (m.getAsJsonObject().get("type").getAsInt() == type) {
                        return m.getAsJsonObject().get("isOn").getAsInt();
                    }
                }
            }
        }
        return -1;
    }
}
