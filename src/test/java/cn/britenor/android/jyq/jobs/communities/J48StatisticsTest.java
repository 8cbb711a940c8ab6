package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityDataActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityDataMemberActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityDataSelectActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityRecordActivity;
import cn.britenor.android.jyq.businessModel.managersetting.activity.ManagerSettingActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.fragment.MyCommunityListFragment;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J48: the president opens the community data from the manager menu: the summary and the day's
 * figures of this community show, the month's on "look by month"; a figure opens its member
 * statistics, and the "add" cell lets him choose which figures to keep. The records (title bar of the
 * manager menu) list the community's posts and its members' comings and goings.
 */
@RunWith(RobolectricTestRunner.class)
public class J48StatisticsTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void presidentReadsTheCommunityFigures() throws Exception {
        User me = AppHost.signIn("13700480001", "j48boss");
        JsonObject c = CommunityTestHost.community("J48 Opal Club", 1, me.getId());
        CommunityTestHost.member(c, me, 1, 3);
        CommunityTestHost.community("J48 Other Club", 1, 0);
        int cid = c.get("id").getAsInt();
        CommunityTestHost.signIn("13700480005", "j48amy");
        CommunityTestHost.join("J48 Opal Club");
        CommunityTestHost.join("J48 Other Club");
        CommunityTestHost.signIn("13700480006", "j48bob");
        CommunityTestHost.join("J48 Opal Club");
        CommunityTestHost host = CommunityTestHost.host(new MyCommunityListFragment());
        CommunityTestHost.row(host, R.id.recyclerView, "J48 Opal Club");
        AppHost.tap(host, R.id.tv_button);
        AppHost.idle(100);
        AppHost.tap(CommunityTestHost.row(host, R.id.recyclerView, "J48 Opal Club").findViewById(R.id.ivRemove));
        J43MembersTest.confirm();
        AppHost.waitUntil("bob has left", 10000, () -> host.findViewById(R.id.layoutNoCommunity).getVisibility() == View.VISIBLE);
        UserPreference.saveUser(me);

        ManagerSettingActivity menu = CommunityTestHost.managerMenu("J48 Opal Club");
        CommunityTestHost.tapRow(menu, R.id.gridView, "社区数据");
        Intent next = AppHost.nextStarted(menu, 2000);
        assertEquals(CommunityDataActivity.class.getName(), next.getComponent().getClassName());

        Activity data = AppHost.open(next);
        AppHost.waitUntil("the members in all", 10000, () -> cell(data, R.id.gridViewTotal, "社员总数").contains("2"));
        assertTrue(cell(data, R.id.gridView, "新增社员").contains("2"));
        assertTrue(cell(data, R.id.gridView, "退出社员").contains("1"));
        AppHost.tap(data, R.id.tvlook);
        AppHost.waitUntil("the month's figures", 10000, () -> cell(data, R.id.gridView, "新增社员").contains("2"));
        AppHost.tap(data, R.id.tvlook);
        AppHost.waitUntil("the day's figures", 10000, () -> cell(data, R.id.gridView, "退出社员").contains("1"));

        GridView grid = (GridView) data.findViewById(R.id.gridView);
        CommunityTestHost.tapText(grid, "新增社员");
        Intent figure = AppHost.nextStarted(data, 2000);
        assertEquals(CommunityDataMemberActivity.class.getName(), figure.getComponent().getClassName());
        Activity members = AppHost.open(figure);
        AppHost.waitUntil("the joined and quit counts", 10000, () -> AppHost.shown(members).contains("新增 2人")
                && AppHost.shown(members).contains("退出 1人"));

        AppHost.tap(grid.getChildAt(2));
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent add = AppHost.nextStarted(data, 2000);
        assertEquals(CommunityDataSelectActivity.class.getName(), add.getComponent().getClassName());
        Activity select = AppHost.open(add);
        CommunityTestHost.row(select, R.id.recyclerView, "入社费收入");
        CompoundButton income = switchOf(select, "入社费收入");
        assertFalse(income.isChecked());
        AppHost.tap(income);
        AppHost.waitUntil("the choice is stored", 10000, () -> saved(cid, 5, 3) == 1);
        assertTrue(income.isChecked());
    }

    /** The texts of the grid cell that shows the name. */
    private static String cell(Activity screen, int gridId, String name) {
        return CommunityTestHost.texts(CommunityTestHost.row(screen, gridId, name));
    }

    @Test
    public void presidentReadsTheRecords() throws Exception {
        User jade = AppHost.signIn("13700480003", "j48jade");
        User amber = AppHost.signIn("13700480004", "j48amber");
        User me = CommunityTestHost.signIn("13700480002", "j48chief");
        JsonObject c = CommunityTestHost.community("J48 Coral Club", 1, me.getId());
        CommunityTestHost.member(c, me, 1, 3);
        int cid = c.get("id").getAsInt();
        AppHost.server().seed("member", "{\"communityId\":" + cid + ",\"cid\":" + cid + ",\"uid\":" + jade.getId()
                + ",\"joinState\":1,\"roleId\":1,\"joinTime\":1700000000000,\"blackTypeList\":[1]}");
        AppHost.server().seed("member", "{\"communityId\":" + cid + ",\"cid\":" + cid + ",\"uid\":" + amber.getId()
                + ",\"joinState\":5,\"roleId\":1,\"joinTime\":1700000001000}");
        AppHost.server().seed("dynamic", "{\"cid\":" + cid + ",\"uid\":" + jade.getId() + ",\"userName\":\"j48jade\","
                + "\"title\":\"J48 Coral post\",\"isTop\":1}");
        AppHost.server().seed("dynamic", "{\"cid\":" + (cid + 100000) + ",\"uid\":" + jade.getId() + ",\"title\":\"J48 Elsewhere post\"}");
        ManagerSettingActivity menu = CommunityTestHost.managerMenu("J48 Coral Club");
        AppHost.tap(menu, R.id.tv_button);
        Intent next = AppHost.nextStarted(menu, 2000);
        assertEquals(CommunityRecordActivity.class.getName(), next.getComponent().getClassName());
        Activity records = AppHost.open(next);
        AppHost.waitUntil("the content records", 10000, () -> AppHost.shown(records).contains("J48 Coral post"));
        assertTrue(AppHost.shown(records).contains("on top"));
        assertFalse(AppHost.shown(records).contains("J48 Elsewhere post"));

        CommunityTestHost.tapText(records.findViewById(R.id.tabLayout), "人员");
        AppHost.waitUntil("the people records", 10000, () -> AppHost.shown(records).contains("j48amber")
                && AppHost.shown(records).contains("Quit."));
        assertTrue(AppHost.shown(records).contains(" gagged"));
    }

    /** The switch in the row that shows the name. */
    private static CompoundButton switchOf(Activity screen, String name) {
        View row = J43MembersTest.find(screen.getWindow().getDecorView(), name);
        while (row.findViewById(R.id.switchSetting) == null) {
            row = (View) row.getParent();
        }
        return (CompoundButton) row.findViewById(R.id.switchSetting);
    }

    /** The value the community saved for a setting, or -1. */
    private static int saved(int cid, int configType, int code) {
        for (JsonObject s : AppHost.server().items("config")) {
            if (s.get("communityId").getAsInt() == cid && s.get("configType").getAsInt() == configType
                    && s.get("code").getAsInt() == code) {
                return s.get("value").getAsInt();
            }
        }
        return -1;
    }
}
