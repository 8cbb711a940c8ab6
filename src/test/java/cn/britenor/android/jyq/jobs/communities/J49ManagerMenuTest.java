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
import cn.britenor.android.jyq.businessModel.community.activity.CommunityMemberActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J49: the president opens the manager menu, goes to the module settings and switches the market
 * module off; the community's module list follows, and the setting shows when the screen is opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class J49ManagerMenuTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void managerMenuThenSwitchAModuleOff() throws Exception {
        User me = CommunityTestHost.signIn("13700490001", "j49boss");
        JsonObject c = AppHost.server().seed("community", "{\"title\":\"J49 Coral Club\",\"entryType\":1,\"uid\":" + me.getId() + ","
                + "\"moduleList\":[{\"type\":1,\"isOn\":1,\"name\":\"J49 Posts\"},{\"type\":2,\"isOn\":1,\"name\":\"J49 Market\"}]}");
        CommunityTestHost.member(c, me, 1, 3);

        ManagerSettingActivity menu = CommunityTestHost.managerMenu("J49 Coral Club");
        CommunityTestHost.row(menu, R.id.gridView, "成员管理");
        CommunityTestHost.tapRow(menu, R.id.gridView, "模块设置");
        Intent next = AppHost.nextStarted(menu, 2000);
        assertEquals(ModulesSettingActivity.class.getName(), next.getComponent().getClassName());

        Activity modules = AppHost.open(next);
        View market = setting(CommunityTestHost.row(modules, R.id.recyclerView, "市场"), "市场");
        CompoundButton toggle = (CompoundButton) market.findViewById(R.id.switchSetting);
        assertTrue(toggle.isChecked());
        AppHost.tap(toggle);
        AppHost.waitUntil("the market module is off", 10000, () -> isOn(c.get("id").getAsInt(), 2) == 0);
        assertEquals(1, isOn(c.get("id").getAsInt(), 1));

        AppHost.tap(modules, R.id.layout_back_button);
        CommunityTestHost.closed(modules);
        CommunityTestHost.tapRow(menu, R.id.gridView, "模块设置");
        Activity again = AppHost.open(AppHost.nextStarted(menu, 2000));
        View row = setting(CommunityTestHost.row(again, R.id.recyclerView, "市场"), "市场");
        assertTrue(!((CompoundButton) row.findViewById(R.id.switchSetting)).isChecked());
    }

    @Test
    public void anAdminGetsTheMenuAnOrdinaryMemberNot() throws Exception {
        User boss = AppHost.signIn("13700490002", "j49chief");
        JsonObject c = CommunityTestHost.community("J49 Shale Club", 1, boss.getId());
        CommunityTestHost.member(c, boss, 1, 3);
        User admin = CommunityTestHost.signIn("13700490003", "j49deputy");
        CommunityTestHost.join("J49 Shale Club");
        UserPreference.saveUser(boss);
        CommunityMemberActivity list = CommunityTestHost.memberList("J49 Shale Club");
        CommunityTestHost.tapRow(list, R.id.recyclerView, "j49deputy");
        Activity card = AppHost.open(AppHost.nextStarted(list, 10000));
        AppHost.tap(card, R.id.ibtnActionbarMore);
        J43MembersTest.pick(card.getString(R.string.menu_admin_set));
        AppHost.waitUntil("an admin", 10000, () -> CommunityTestHost.memberOf(c.get("id").getAsInt(), admin.getId()).get("roleId").getAsInt() == 2);

        UserPreference.saveUser(admin);
        CommunityTestHost.row(CommunityTestHost.managerMenu("J49 Shale Club"), R.id.gridView, "模块设置");

        CommunityTestHost.signIn("13700490004", "j49plain");
        CommunityTestHost.join("J49 Shale Club");
        assertNull(CommunityTestHost.managerEntry(CommunityTestHost.home("J49 Shale Club")));
        // the menu's link (mobase://ManagerSettingActivity) opened by a member who has no entry to it
        ManagerSettingActivity link = AppHost.start(ManagerSettingActivity.class, new Intent());
        AppHost.requestsAnswered();
        assertFalse(AppHost.shown(link).contains("模块设置"));
    }

    /** The row of one setting inside a group's own list. */
    private static View setting(View group, String name) {
        android.view.ViewGroup items = (android.view.ViewGroup) group.findViewById(R.id.recyclerView);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (CommunityTestHost.texts(items.getChildAt(i)).contains(name)) {
                return items.getChildAt(i);
            }
        }
        throw new AssertionError("no setting " + name);
    }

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
