/*
 * Checks the figures a president sees for his own community. The test sets up a known history: Amy
 * and Bob join, Bob leaves, and a stranger runs a second club that Amy also joins. It then asserts
 * the exact counts and names on the data screen, the lists behind each figure, the selection of
 * extra figures and the help article. A second test builds posts, a pin and a gag across two
 * clubs, and checks that the records screen shows only this club's content and people. The helpers
 * cell and figure read and follow grid cells by label, and saved reads the server's stored
 * configuration.
 */
package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityDataActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityDataJoinMoneyActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityDataMemberActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityDataSelectActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityRecordActivity;
import cn.britenor.android.jyq.businessModel.managersetting.activity.ManagerSettingActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.InterviewDetailActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * J48: the president opens the community data from the manager menu: the summary and the day's
 * figures of this community show, the month's on "look by month"; a figure opens the list of this
 * community's newcomers or leavers, the "add" cell lets him choose which figures to keep, and the help
 * mark opens the platform's article on them. The records (title bar of the manager menu) list the
 * community's posts and its members' comings and goings.
 */
@RunWith(RobolectricTestRunner.class)
public class J48StatisticsTest {

    @Before
    public void setUp() {
        // The same AppHost.server() call is used later by saved to read the stored "config" items.
        AppHost.server();
    }

    @Test
    public void presidentReadsTheCommunityFigures() throws Exception {
        User me = AppHost.signIn("13700480001", "j48boss");
        User amy = AppHost.signIn("13700480005", "j48amy");
        User bob = AppHost.signIn("13700480006", "j48bob");
        User stranger = AppHost.signIn("13700480007", "j48stranger");
        // Both clubs let anybody in, so the joins below take effect at once without approval.
        CommunityTestHost.create(me, "J48 Opal Club", R.id.layoutAnybody);
        CommunityTestHost.create(stranger, "J48 Other Club", R.id.layoutAnybody);
        int cid = CommunityTestHost.community("J48 Opal Club").get("id").getAsInt();
        // Amy joins the other club too, so her entry there must not leak into this club's figures.
        CommunityTestHost.join(amy, "J48 Opal Club", "J48 Other Club");
        CommunityTestHost.join(bob, "J48 Opal Club");
        CommunityTestHost.leave(bob, "J48 Opal Club");

        ManagerSettingActivity menu = CommunityTestHost.managerMenu(me, "J48 Opal Club");
        CommunityTestHost.tapRow(menu, R.id.gridView, "社区数据");
        Intent next = AppHost.nextStarted(menu, 2000);
        assertEquals(CommunityDataActivity.class.getName(), next.getComponent().getClassName());

        Activity data = AppHost.open(next);
        AppHost.assertHeading(data);
        // Total members is 2, the president and Amy, because Bob left. The figure and its picture
        // may load late, so both are waited for.
        AppHost.waitUntil("the members in all", 10000, () -> cell(data, R.id.gridViewTotal, "社员总数").contains("2"));
        AppHost.waitUntil("its picture", 10000, () -> ((android.widget.ImageView) CommunityTestHost.row(data, R.id.gridViewTotal, "社员总数").findViewById(R.id.iv_pic)).getDrawable() != null);
        // New members is 2 (Amy and Bob) and leavers is 1 (Bob), since every join and leave
        // happened within this test.
        assertTrue(cell(data, R.id.gridView, "新增社员").contains("2"));
        assertTrue(cell(data, R.id.gridView, "退出社员").contains("1"));
        // "Look by month" is tapped twice: the first tap shows the month's figures, which match
        // the day's here, and the second returns to the day.
        AppHost.tap(data, R.id.tvlook);
        AppHost.waitUntil("the month's figures", 10000, () -> cell(data, R.id.gridView, "新增社员").contains("2"));
        AppHost.tap(data, R.id.tvlook);
        AppHost.waitUntil("the day's figures", 10000, () -> cell(data, R.id.gridView, "退出社员").contains("1"));

        Activity joined = figure(data, "新增社员", CommunityDataMemberActivity.class);
        // The newcomer list heads itself with both counts: "新增 2人" and "退出 1人".
        AppHost.waitUntil("the joined and quit counts", 10000, () -> AppHost.shown(joined).contains("新增 2人")
                && AppHost.shown(joined).contains("退出 1人"));
        AppHost.waitUntil("the newcomers", 10000, () -> AppHost.shown(joined).contains("j48amy") && AppHost.shown(joined).contains("j48bob"));
        assertFalse(AppHost.shown(joined).contains("j48stranger"));
        // Only members who joined are listed, so the president, who was there before, and the
        // stranger from the other club must be absent.
        assertFalse("the president was there before", AppHost.shown(joined).contains("j48boss"));
        Activity quit = figure(data, "退出社员", CommunityDataMemberActivity.class);
        AppHost.waitUntil("the leaver", 10000, () -> AppHost.shown(quit).contains("j48bob"));
        assertFalse(AppHost.shown(quit).contains("j48amy"));

        GridView grid = (GridView) data.findViewById(R.id.gridView);
        // The third cell is the "+" cell. It receives both a view tap and the GridView's item
        // click at position 2, so either kind of listener starts the selection screen.
        AppHost.tap(grid.getChildAt(2));
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent add = AppHost.nextStarted(data, 2000);
        assertEquals(CommunityDataSelectActivity.class.getName(), add.getComponent().getClassName());
        Activity select = AppHost.open(add);
        CommunityTestHost.row(select, R.id.recyclerView, "入社费收入");
        assertFalse("a switch names itself", AppHost.shown(select).contains("Switch setting"));
        CompoundButton income = switchOf(select, "入社费收入");
        // Join fee income starts unchecked; turning it on must reach the server before the switch
        // is checked again.
        assertFalse(income.isChecked());
        AppHost.tap(income);
        // saved returns the stored value for configType 5, code 3 of this community, or -1. The
        // test waits for the stored value to become 1.
        AppHost.waitUntil("the choice is stored", 10000, () -> saved(cid, 5, 3) == 1);
        assertTrue(income.isChecked());

        // back on the figures, refreshed by the choice: the "+" cell (no label) shows no figures of another cell
        CommunityTestHost.back(select);
        // The newly chosen fee cell is looked up by its label once the selection screen is closed,
        // before the unlabeled cells are inspected.
        cell(data, R.id.gridView, "入社费收入");
        AppHost.idle(100);
        // plus counts cells with no visible label but a visible image. Exactly one such cell must
        // exist and show the "add" picture. Any cell without a label must show neither data field,
        // so no other cell's figures are shown in its place.
        int plus = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View c = grid.getChildAt(i);
            if (!c.findViewById(R.id.tvKey).isShown()) {
                if (c.findViewById(R.id.image).isShown()) {
                    plus++;
                    assertEquals("the + cell's picture", "add", AppHost.picture(c.findViewById(R.id.image), R.mipmap.add, R.mipmap.photo_default_bg));
                }
                assertFalse(CommunityTestHost.texts(c), AppHost.seen(c.findViewById(R.id.tvdata1)) || AppHost.seen(c.findViewById(R.id.tvdata2)));
            }
        }
        assertEquals(1, plus);
        // the fee income (no fee paid) opens the community's list of paid join fees
        Activity fees = figure(data, "入社费收入", CommunityDataJoinMoneyActivity.class);
        // No fee was paid, so the fee list's answer is empty and "No data" must show.
        AppHost.requestsAnswered();
        assertTrue(AppHost.shown(fees).contains("No data"));
        AppHost.idle(300);
        // After 300 ms of idling, the swipe layout must have stopped refreshing once the first
        // page arrived.
        assertFalse("the spinner stops once the first page came", ((WaveSwipeRefreshLayout) fees.findViewById(R.id.wave_layout)).isRefreshing());

        // the title bar's help mark opens the platform's article on these figures
        AppHost.tap(data, R.id.ivRightIcon);
        Intent help = AppHost.nextStarted(data, 2000);
        assertEquals(InterviewDetailActivity.class.getName(), help.getComponent().getClassName());
        Activity article = AppHost.open(help);
        AppHost.requestsAnswered();
        // A "not found" toast would mean the article was not there, so the latest toast is
        // compared before the article's text is checked.
        assertNotEquals("the article is held", "not found", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.shown(article).toString(), AppHost.shown(article).contains("关于社区数据"));
        assertTrue(AppHost.shown(article).toString(), AppHost.shown(article).toString().contains("点“+”可选择要显示的数据项"));
    }

    /** The list behind the figure (its grid cell's link). */
    private static Activity figure(Activity data, String name, Class<? extends Activity> screen) throws Exception {
        // The tap is aimed inside the gridView, so a label elsewhere on screen with the same text
        // is not hit.
        CommunityTestHost.tapText(data.findViewById(R.id.gridView), name);
        Intent figure = AppHost.nextStarted(data, 2000);
        // A null Intent gives a failed comparison with the name in the message, instead of a
        // NullPointerException on getComponent.
        assertEquals(name + " opens " + figure, screen.getName(), figure == null ? null : figure.getComponent().getClassName());
        return AppHost.open(figure);
    }

    /** The texts of the grid cell that shows the name. */
    private static String cell(Activity screen, int gridId, String name) {
        // texts joins the strings shown in the matched cell; callers test for numbers with
        // contains.
        return CommunityTestHost.texts(CommunityTestHost.row(screen, gridId, name));
    }

    @Test
    public void presidentReadsTheRecords() throws Exception {
        // Jade and Amber sign in before the president, and Jade's join returns the MainActivity
        // she uses to post in both clubs.
        User jade = AppHost.signIn("13700480003", "j48jade");
        User amber = AppHost.signIn("13700480004", "j48amber");
        User me = AppHost.signIn("13700480002", "j48chief");
        CommunityTestHost.create(me, "J48 Coral Club", R.id.layoutAnybody);
        CommunityTestHost.create(me, "J48 Reef Club", R.id.layoutAnybody);
        MainActivity writing = CommunityTestHost.join(jade, "J48 Coral Club", "J48 Reef Club");
        CommunityTestHost.write(writing, "J48 Coral Club", "J48 Coral post");
        CommunityTestHost.write(writing, "J48 Reef Club", "J48 Elsewhere post");
        CommunityTestHost.join(amber, "J48 Coral Club");
        CommunityTestHost.leave(amber, "J48 Coral Club");
        MainActivity main = CommunityTestHost.launch(me);
        Activity post = CommunityTestHost.postDetail(main, "J48 Coral Club", "J48 Coral post");
        // The post is marked through the manage menu's recommend item; the records later show it
        // as "J48 Coral post on top".
        CommunityTestHost.manage(post, post.getString(R.string.menu_manager_recommend));
        AppHost.requestsAnswered();
        Activity card = CommunityTestHost.card(CommunityTestHost.memberList(main, "J48 Coral Club"), "j48jade");
        AppHost.tap(card, R.id.ibtnActionbarMore);
        // Jade is gagged from her member card's more menu, which is a step apart from its confirm
        // dialog. The people tab later shows " J48 Coral Club gagged" for this.
        CommunityTestHost.tapInDialog(card.getString(R.string.menu_prohibit_speak));
        CommunityTestHost.confirm();

        ManagerSettingActivity menu = CommunityTestHost.managerMenu(main, "J48 Coral Club");
        // The records are reached from tv_button on the manager menu, not from a grid cell.
        AppHost.tap(menu, R.id.tv_button);
        Intent next = AppHost.nextStarted(menu, 2000);
        assertEquals(CommunityRecordActivity.class.getName(), next.getComponent().getClassName());
        Activity records = AppHost.open(next);
        AppHost.waitUntil("the content records", 10000, () -> AppHost.shown(records).contains("J48 Coral post"));
        // each row's second line names the post, with what managers made of it
        assertTrue(AppHost.shown(records).toString(), AppHost.shown(records).contains("J48 Coral post on top"));
        // No blank text on screen may still carry "desc2"; the same check is made again on the
        // people tab.
        String blanks = AppHost.blankTexts(records.getWindow().getDecorView()).toString();
        assertFalse(blanks, blanks.contains("desc2"));
        // The post from the Reef club must be absent, so the records are limited to this one
        // community.
        assertFalse(AppHost.shown(records).contains("J48 Elsewhere post"));

        CommunityTestHost.tapText(records.findViewById(R.id.tabLayout), "人员");
        // Amber joined and then quit, so the people tab must name her and show "Quit.".
        AppHost.waitUntil("the people records", 10000, () -> AppHost.shown(records).contains("j48amber")
                && AppHost.shown(records).contains("Quit."));
        // and the community a person's act was in
        assertTrue(AppHost.shown(records).toString(), AppHost.shown(records).contains(" J48 Coral Club gagged"));
        blanks = AppHost.blankTexts(records.getWindow().getDecorView()).toString();
        assertFalse(blanks, blanks.contains("desc2"));
    }

    /** The switch in the row that shows the name. */
    private static CompoundButton switchOf(Activity screen, String name) {
        // Starts from the view that shows the name and climbs parent by parent until one holds a
        // switchSetting. That gives the switch of the row the name belongs to.
        View row = CommunityTestHost.find(screen.getWindow().getDecorView(), name);
        while (row.findViewById(R.id.switchSetting) == null) {
            row = (View) row.getParent();
        }
        return (CompoundButton) row.findViewById(R.id.switchSetting);
    }

    /** The value the community saved for a setting, or -1. */
    private static int saved(int cid, int configType, int code) {
        // Items without a communityId are skipped before getAsInt is called. The first item that
        // matches community, configType and code decides the result.
        for (JsonObject s : AppHost.server().items("config")) {
            if (s.has("communityId") && s.get("communityId").getAsInt() == cid && s.get("configType").getAsInt() == configType
                    && s.get("code").getAsInt() == code) {
                return s.get("value").getAsInt();
            }
        }
        return -1;
    }
}
