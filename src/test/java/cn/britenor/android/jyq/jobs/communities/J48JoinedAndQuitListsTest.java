package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.managersetting.activity.ManagerSettingActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.fragment.MyCommunityListFragment;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J43 / J48: the lists behind the joined and quit figures hold this community's newcomers and leavers only. */
@RunWith(RobolectricTestRunner.class)
public class J48JoinedAndQuitListsTest {

    /** Opens the list behind the figure at the grid position. */
    private static Activity figure(Activity data, int at) throws Exception {
        GridView grid = (GridView) data.findViewById(R.id.gridView);
        AppHost.waitUntil("the figures", 10000, () -> grid.getChildCount() > at);
        grid.performItemClick(grid.getChildAt(at), at, at);
        return AppHost.open(AppHost.nextStarted(data, 2000));
    }

    @Test
    public void theFiguresListOnlyThisCommunitysNewcomersAndLeavers() throws Exception {
        User boss = AppHost.signIn("13560048001", "j48mboss");
        JsonObject club = CommunityTestHost.community("J48M Bell Club", 1, boss.getId());
        CommunityTestHost.member(club, boss, 1, 3);
        CommunityTestHost.community("J48M Other Club", 1, 0);
        CommunityTestHost.signIn("13560048002", "j48mamy");
        CommunityTestHost.join("J48M Bell Club");
        CommunityTestHost.signIn("13560048003", "j48mbob");
        CommunityTestHost.join("J48M Bell Club");
        CommunityTestHost host = CommunityTestHost.host(new MyCommunityListFragment());
        CommunityTestHost.row(host, R.id.recyclerView, "J48M Bell Club");
        host.findViewById(R.id.tv_button).performClick();
        AppHost.idle(100);
        CommunityTestHost.row(host, R.id.recyclerView, "J48M Bell Club").findViewById(R.id.ivRemove).performClick();
        J43MembersTest.confirm();
        AppHost.waitUntil("bob has left", 10000, () -> host.findViewById(R.id.layoutNoCommunity).getVisibility() == View.VISIBLE);
        CommunityTestHost.signIn("13560048004", "j48mstranger");
        CommunityTestHost.join("J48M Other Club");
        UserPreference.saveUser(boss);

        ManagerSettingActivity menu = CommunityTestHost.managerMenu("J48M Bell Club");
        CommunityTestHost.row(menu, R.id.gridView, "社区数据").performClick();
        Activity data = AppHost.open(AppHost.nextStarted(menu, 2000));
        Activity joined = figure(data, 0);
        AppHost.waitUntil("the newcomers", 10000, () -> AppHost.shown(joined).contains("j48mamy") && AppHost.shown(joined).contains("j48mbob"));
        assertFalse(AppHost.shown(joined).contains("j48mstranger"));
        assertFalse("the president was there before", AppHost.shown(joined).contains("j48mboss"));

        Activity quit = figure(data, 1);
        AppHost.waitUntil("the leaver", 10000, () -> AppHost.shown(quit).contains("j48mbob"));
        assertFalse(AppHost.shown(quit).contains("j48mamy"));
        assertTrue(AppHost.shown(quit).contains("j48mbob"));
    }
}
