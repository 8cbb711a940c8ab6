package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.community.activity.ApplyHistoryActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityListActivityV20;
import cn.britenor.android.jyq.businessModel.community.activity.JoinCommunityByConfirmActivity;
import cn.britenor.android.jyq.businessModel.message.activity.CommunityJoinNotifyActivity;
import cn.britenor.android.jyq.businessModel.message.activity.CommunityNotifyActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.widget.title.TitleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J47: a user applies to a community that needs approval; its president sees the application among
 * the join notifications and approves it (or refuses another); the applicant is told in the
 * community notifications.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class J47JoinApprovalTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void presidentApprovesAnApplication() throws Exception {
        User boss = AppHost.signIn("13700470001", "j47boss");
        JsonObject c = CommunityTestHost.community("J47 Opal Circle", 2, boss.getId());
        CommunityTestHost.member(c, boss, 1, 3);
        int cid = c.get("id").getAsInt();

        User applicant = CommunityTestHost.signIn("13700470002", "j47applicant");
        CommunityListActivityV20 list = AppHost.start(CommunityListActivityV20.class, new Intent());
        CommunityTestHost.row(list, R.id.recyclerView, "J47 Opal Circle").findViewById(R.id.tvJoinCommunity).performClick();
        Intent next = AppHost.nextStarted(list, 10000);
        assertEquals(JoinCommunityByConfirmActivity.class.getName(), next.getComponent().getClassName());
        Activity apply = AppHost.open(next);
        ((EditText) apply.findViewById(R.id.etRemark)).setText("J47 I collect opals");
        apply.findViewById(R.id.tvOk).performClick();
        AppHost.waitUntil("the application", 10000, () -> CommunityTestHost.memberOf(cid, applicant.getId()) != null);
        assertEquals(2, CommunityTestHost.memberOf(cid, applicant.getId()).get("joinState").getAsInt());

        // the president: the IM login puts the system conversation into the Messages tab
        UserPreference.saveUser(boss);
        ImManager.getInstance().login(boss.getImAcct(), boss.getImPwd(), null);
        MainActivity main = AppHost.start(MainActivity.class, new Intent());
        main.findViewById(R.id.rl_msg).performClick();
        String system = main.getString(R.string.system_message);
        AppHost.waitUntil("the system conversation", 10000, () -> AppHost.shown(main).contains(system));
        tapRow(main, system);
        Activity centre = AppHost.open(AppHost.nextStarted(main, 5000));
        AppHost.waitUntil("the message centre", 10000, () -> AppHost.shown(centre).contains("Community joins"));
        tapRow(centre, "Community joins");
        Intent joins = AppHost.nextStarted(centre, 2000);
        assertEquals(CommunityJoinNotifyActivity.class.getName(), joins.getComponent().getClassName());
        CommunityJoinNotifyActivity notes = (CommunityJoinNotifyActivity) AppHost.open(joins);
        View row = CommunityTestHost.row(notes, R.id.recyclerview, "j47applicant");
        assertEquals(true, CommunityTestHost.texts(row).contains("J47 I collect opals"));
        row.findViewById(R.id.agree).performClick();
        J43MembersTest.confirm();
        AppHost.waitUntil("the applicant joined", 10000,
                () -> CommunityTestHost.memberOf(cid, applicant.getId()).get("joinState").getAsInt() == 1);
        AppHost.waitUntil("the list is empty", 10000, () -> notes.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);

        UserPreference.saveUser(applicant);
        CommunityNotifyActivity told = AppHost.start(CommunityNotifyActivity.class, new Intent().putExtra("type", 8));
        CommunityTestHost.row(told, R.id.recyclerview, "J47 Opal Circle");
    }

    /** Taps the list row that shows the text (a conversation, a message centre entry). */
    private static void tapRow(Activity screen, String text) {
        View row = J43MembersTest.find(screen.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView || row.getParent() instanceof AbsListView)) {
            row = (View) row.getParent();
        }
        if (row.getParent() instanceof AbsListView) {
            AbsListView list = (AbsListView) row.getParent();
            int at = list.getPositionForView(row);
            list.performItemClick(row, at, list.getItemIdAtPosition(at));
        } else {
            row.performClick();
        }
    }

    @Test
    public void refusedApplicationStaysOutside() {
        User boss = AppHost.signIn("13700470003", "j47judge");
        JsonObject c = CommunityTestHost.community("J47 Flint Circle", 2, boss.getId());
        CommunityTestHost.member(c, boss, 1, 3);
        User applicant = AppHost.signIn("13700470004", "j47hopeful");
        JsonObject application = CommunityTestHost.member(c, applicant, 2, 1);
        AppHost.server().seed("message", "{\"uid\":" + boss.getId() + ",\"type\":7,\"msgType\":7,\"content\":\"J47 let me in\","
                + "\"contentId\":" + application.get("id").getAsInt() + ",\"target\":\"{\\\"communityName\\\":\\\"J47 Flint Circle\\\"}\","
                + "\"userInfo\":{\"id\":" + applicant.getId() + ",\"nickname\":\"j47hopeful\"}}");

        UserPreference.saveUser(boss);
        CommunityJoinNotifyActivity notes = AppHost.start(CommunityJoinNotifyActivity.class, new Intent().putExtra("type", 7));
        CommunityTestHost.row(notes, R.id.recyclerview, "j47hopeful").findViewById(R.id.refuse).performClick();
        J43MembersTest.confirm();
        AppHost.waitUntil("the application is refused", 10000,
                () -> CommunityTestHost.memberOf(c.get("id").getAsInt(), applicant.getId()).get("joinState").getAsInt() == 3);
    }

    @Test
    public void theHistoryListsADecidedApplication() throws Exception {
        User boss = AppHost.signIn("13700470005", "j47arbiter");
        JsonObject c = CommunityTestHost.community("J47 Quartz Circle", 2, boss.getId());
        CommunityTestHost.member(c, boss, 1, 3);
        User applicant = AppHost.signIn("13700470006", "j47seeker");
        JsonObject application = CommunityTestHost.member(c, applicant, 2, 1);
        application.addProperty("remark", "J47 quartz fan");
        AppHost.server().seed("message", "{\"uid\":" + boss.getId() + ",\"type\":7,\"msgType\":7,\"content\":\"J47 quartz fan\","
                + "\"contentId\":" + application.get("id").getAsInt() + ",\"target\":\"{\\\"communityName\\\":\\\"J47 Quartz Circle\\\"}\","
                + "\"userInfo\":{\"id\":" + applicant.getId() + ",\"nickname\":\"j47seeker\"}}");

        UserPreference.saveUser(boss);
        CommunityJoinNotifyActivity notes = AppHost.start(CommunityJoinNotifyActivity.class, new Intent().putExtra("type", 7));
        CommunityTestHost.row(notes, R.id.recyclerview, "j47seeker").findViewById(R.id.agree).performClick();
        J43MembersTest.confirm();
        AppHost.waitUntil("the list is empty", 10000, () -> notes.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
        ((TitleBar) notes.findViewById(R.id.titleBar)).getRightTitleView().performClick();
        Intent next = AppHost.nextStarted(notes, 2000);
        assertEquals(ApplyHistoryActivity.class.getName(), next.getComponent().getClassName());
        String row = CommunityTestHost.texts(CommunityTestHost.row(AppHost.open(next), R.id.recyclerview, "j47seeker"));
        assertTrue(row, row.contains("J47 Quartz Circle") && row.contains("j47arbiter") && row.contains("Approved·J47 quartz fan"));
    }
}
