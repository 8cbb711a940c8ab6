/*
 * Robolectric tests that drive another user's home page and one's own, and check what they show
 * against the records of the test server that AppHost.server() returns. Each test signs in its
 * users in turn, and the user signed in last sends the requests that follow.
 * UserPreference.saveUser then switches whose eyes the pages are seen with. Because
 * ShellScreens.fanHome reaches a page through the viewer's fans list, every test first makes the
 * page's owner follow the viewer. The helpers are shared: follow sends a follow as the current
 * user, follows reads the server's follow records, and scrollTo (also called from J86ShareTest)
 * brings a text into view by scrolling.
 */
package cn.britenor.android.jyq.jobs.social;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HisCreateCommunityActivity;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.common.request.FollowRequest;
import cn.britenor.android.jyq.businessModel.market.request.ShopCommodityReleaseRequest;
import cn.britenor.android.jyq.businessModel.mys.activity.VisitMeActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.MyFansAndFollowsActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J85: another user's home page, reached from my fans, shows their profile and the communities they created; follow and unfollow them; their fans list opens; visitors of my page are listed. */
@RunWith(RobolectricTestRunner.class)
public class J85UserHomeTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    /**
     * Answers whether the server holds a follow record from uid to tid by scanning every "follow"
     * item; no records, or no match, gives false.
     */
    private static boolean follows(int uid, int tid) {
        for (JsonObject r : AppHost.server().items("follow")) {
            if (r.get("uid").getAsInt() == uid && r.get("tid").getAsInt() == tid) {
                return true;
            }
        }
        return false;
    }

    /** Scrolls the page's list, as a finger does, until it shows the text. */
    static void scrollTo(Activity page, String text) {
        android.support.v7.widget.RecyclerView list = page.findViewById(R.id.recyclerView);
        AppHost.waitUntil(text, 10000, () -> {
            if (AppHost.shown(page).stream().anyMatch(t -> t.startsWith(text))) {
                return true;
            }
            list.scrollBy(0, 200);
            return false;
        });
    }

    /** The signed-in user follows the other, as the app sends it. */
    private static void follow(User other) {
        // Sent by whoever signed in last, so a call made while the owner is signed in makes the
        // owner a fan of the other user.
        FollowRequest.follow(true, other.getId(), 1, null).sendRequest();
        AppHost.requestsAnswered();
    }

    @Test
    public void theirPageShowsTheirCommunitiesGoodsAndPosts() throws Exception {
        // The visitor signs in first, so the owner, signed in last, is the one whose communities,
        // goods and post are sent.
        User visitor = AppHost.signIn("13900085003", "j85visitor");
        // the owner's communities, goods and post, as his app sends them; he follows the visitor
        AppHost.signIn("13900085004", "j85owner");
        ShellScreens.createCommunity("J85 Tin Circle", 1);
        ShellScreens.createCommunity("J85 Coin Circle", 1);
        ShopCommodityReleaseRequest.sendShopCommodityRelease("[]", "null", "{\"title\":\"J85 tin robot\",\"price\":5}",
                "[]", "[]", 1, 0, null).sendRequest();
        ShellScreens.post("J85 robot found");
        cn.britenor.android.jyq.jobs.jc.JcHost.item("J85 KLM jumbo", cn.britenor.android.jyq.jobs.jc.JcHost.KLM);
        // The owner follows the visitor, so the owner appears in the visitor's fans list and
        // fanHome can reach his page.
        follow(visitor);
        // Switches back to the visitor, so the page opens as a fan sees it.
        UserPreference.saveUser(visitor);

        HomePageNewActivity home = ShellScreens.fanHome("j85owner");
        assertEquals("his level", "新手", ((android.widget.TextView) home.findViewById(R.id.user_degree)).getText().toString());
        // Waits until the goods card is shown before the shop counts are read, since they sit in
        // the same block.
        scrollTo(home, "J85 tin robot");
        // his shop block's counts, as his shop page gives them: the goods on sale, the good rate
        assertEquals("在售  1", ((android.widget.TextView) home.findViewById(R.id.tvSelling)).getText().toString());
        assertEquals("好评  0(100%)", ((android.widget.TextView) home.findViewById(R.id.tvGoodComment)).getText().toString());
        // the block opens his shop on its home page, with no News list till its News tab
        Activity shop = cn.britenor.android.jyq.jobs.market.MarketTestHost.follow(home, R.id.layoutShopInfo);
        AppHost.waitUntil("his goods", 10000, () -> AppHost.shown(shop).contains("J85 tin robot"));
        // On the shop's first tab the second list is hidden; tapping the News tab and idling lets
        // it show.
        assertFalse("no News list on the home page tab", AppHost.seen(shop.findViewById(R.id.recyclerView2)));
        AppHost.tap(shop, R.id.tvNews);
        AppHost.idle(100);
        assertTrue("the News tab shows it", AppHost.seen(shop.findViewById(R.id.recyclerView2)));
        String card = AppHost.shown(home).toString();
        assertFalse("his goods card shows no mark or text it never sets: " + card, card.contains("Changed price")
                || card.contains("Specifition") || card.contains("[image ivExpire]") || card.contains("[image ivPriceChange]"));
        View items = home.findViewById(R.id.layoutBaby);
        android.support.v7.widget.RecyclerView list = home.findViewById(R.id.recyclerView);
        // Scrolls 100 pixels per poll until the items block is wholly on screen, that is until its
        // visible rectangle is as tall as the view. assertNoOverlap then judges the layout with
        // the whole block laid out in the window.
        AppHost.waitUntil("the items block in the window", 10000, () -> {
            android.graphics.Rect seen = new android.graphics.Rect();
            if (items.getGlobalVisibleRect(seen) && seen.height() == items.getHeight()) {
                return true;
            }
            list.scrollBy(0, 100);
            return false;
        });
        AppHost.assertNoOverlap(home);
        scrollTo(home, "查看全部 2");
        // The owner created two communities, so the prefix "查看全部 2" confirms the count before the
        // heading is read.
        assertEquals("the communities block's heading, as the list it opens", "她的社区", ((android.widget.TextView) home.findViewById(R.id.tvTag1)).getText().toString());
        assertFalse("no second block the page never fills: " + AppHost.shown(home),
                AppHost.shown(home).contains("Tag2") || AppHost.shown(home).contains("All2"));
        ViewGroup row = (ViewGroup) home.findViewById(R.id.layoutCommunity1);
        assertEquals(2, row.getChildCount());
        // The tiles share a top, and the second starts where the first one's width ends. Together
        // these show them side by side with no gap.
        assertEquals("the tiles stand in one row", row.getChildAt(0).getTop(), row.getChildAt(1).getTop());
        assertEquals(row.getChildAt(0).getWidth(), row.getChildAt(1).getLeft());
        AppHost.tap(home, R.id.tvAll1);
        // The "all" link must start HisCreateCommunityActivity within two seconds, and that screen
        // must list both communities created above.
        Activity created = AppHost.open(AppHost.nextStarted(home, 2000));
        assertTrue(created instanceof HisCreateCommunityActivity);
        AppHost.waitUntil("the communities he created", 10000,
                () -> AppHost.shown(created).containsAll(java.util.Arrays.asList("J85 Tin Circle", "J85 Coin Circle")));
        scrollTo(home, "动态 1");
        scrollTo(home, "J85 robot found");
        // The post was published during this test, so its month mark must be the current month
        // followed by "月".
        assertEquals("his post's month", java.time.LocalDate.now().getMonthValue() + "月",
                ((android.widget.TextView) cn.britenor.android.jyq.jobs.market.MarketTestHost.inRow(home, "J85 robot found", R.id.tvMonth)).getText().toString());

        // an ordinary user's "…" menu offers report and block only
        AppHost.tap(home, R.id.ibtnActionbarMore);
        AppHost.idle(100);
        // The latest dialog is the "…" menu just opened. Its views are searched for the admin
        // forbid-speak text, which must be absent, and for the report text, which must appear
        // exactly once.
        Dialog menu = ShadowDialog.getLatestDialog();
        ArrayList<View> gag = new ArrayList<>();
        menu.getWindow().getDecorView().findViewsWithText(gag,
                home.getString(R.string.admin_comment_menu_forbid_speak), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(gag.isEmpty());
        ArrayList<View> report = new ArrayList<>();
        menu.getWindow().getDecorView().findViewsWithText(report, "举报", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, report.size());
    }

    /** His topic row opens the topic; its sort mark shows the order each state picks (comment time, publish time after a tap). */
    @Test
    public void hisTopicRowOpensTheTopicWithItsSortMark() throws Exception {
        // The visitor signs in first, and the topic author last, so the topic is sent as his.
        User visitor = AppHost.signIn("13900085021", "j85sorter");
        // his topic, as the topic editor sends it; he follows the visitor
        AppHost.signIn("13900085022", "j85topicer");
        cn.britenor.android.jyq.businessModel.moment.request.object.PublishDynamicRequestObject topic =
                new cn.britenor.android.jyq.businessModel.moment.request.object.PublishDynamicRequestObject();
        topic.dType = 33;
        topic.title = "J85 brass buttons";
        topic.content = "J85 brass buttons talk";
        cn.britenor.android.jyq.businessModel.moment.request.PublishDynamicRequest.publishDynamic(false, topic, null).sendRequest();
        follow(visitor);
        UserPreference.saveUser(visitor);

        HomePageNewActivity home = ShellScreens.fanHome("j85topicer");
        scrollTo(home, "J85 brass buttons");
        ShellScreens.tapText(home, "J85 brass buttons");
        Activity page = AppHost.open(AppHost.nextStarted(home, 2000));
        // The sort mark is searched again on each poll because the topic screen may not have
        // inflated it yet.
        AppHost.waitUntil("the topic", 10000, () -> page.findViewById(R.id.ivSort) != null && AppHost.seen(page.findViewById(R.id.ivSort)));
        View sort = page.findViewById(R.id.ivSort);
        // picture names which of the two mipmaps the view shows: comment order first, and publish
        // order after one tap.
        assertEquals("icon_sort_comment", AppHost.picture(sort, R.mipmap.icon_sort_comment, R.mipmap.icon_sort_publish));
        AppHost.tap(sort);
        assertEquals("icon_sort_publish", AppHost.picture(sort, R.mipmap.icon_sort_comment, R.mipmap.icon_sort_publish));
    }

    /** The points my shares earn (as the share dialog reports them) show on my own page as My growth counts them, and grow with more shares. */
    @Test
    public void myPageShowsTheScoreMySharesEarn() throws Exception {
        AppHost.signIn("13900085031", "j85scorer");
        // Two rounds on one user: three shares, then four more. The expected texts assume ten
        // points a share, so the first round shows 30 points and the second shows 70, from all
        // seven shares.
        for (int shares : new int[]{3, 4}) {
            // The score count is taken before each round, so the wait only ends once this round's
            // shares are all stored.
            int before = AppHost.server().items("score").size();
            for (int i = 0; i < shares; i++) {
                cn.britenor.android.jyq.businessModel.common.request.ScoreRequest.send(
                        cn.britenor.android.jyq.businessModel.common.request.ScoreRequest.SCORE_TYPE_TEN, "j85 share", null).sendRequest();
            }
            AppHost.waitUntil("the points", 10000, () -> AppHost.server().items("score").size() == before + shares);
            // My page is opened afresh each round, so it reads the score as it stands after that
            // round.
            HomePageNewActivity mine = ShellScreens.myHome(null, null);
            AppHost.waitUntil("my score", 10000, () -> mine.findViewById(R.id.tvMemberScore) != null && AppHost.seen(mine.findViewById(R.id.tvMemberScore)));
            assertEquals(shares == 3 ? "30分" : "70分", ((android.widget.TextView) mine.findViewById(R.id.tvMemberScore)).getText().toString());
            assertEquals(shares == 3 ? "Lv2" : "Lv3", ((android.widget.TextView) mine.findViewById(R.id.tvMemberLevel)).getText().toString());
        }
    }

    @Test
    public void visitorsOfMyPageAreCountedAndListed() throws Exception {
        User guest = AppHost.signIn("13900085006", "j85guest");
        User me = AppHost.signIn("13900085007", "j85host");
        // I, signed in last, follow the guest. That makes me appear in his fans list, from which
        // fanHome opens my page as his visit.
        follow(guest);
        // the guest opens my page from his fans
        UserPreference.saveUser(guest);
        ShellScreens.fanHome("j85host");
        UserPreference.saveUser(me);
        // Seen as me, the visits count must read one: the guest's visit.
        Activity visitors = visitorsPage("历史访问 1");
        AppHost.waitUntil("my visitor", 10000, () -> AppHost.shown(visitors).contains("j85guest"));
        View row = ShellScreens.row(visitors.getWindow().getDecorView(), "j85guest");
        assertEquals("what he looked at", "访问了你的主页", ((android.widget.TextView) row.findViewById(R.id.tvVisitLocation)).getText().toString());

        // the pages the guest visited, through his visitors page's own button: mine, worded for him
        UserPreference.saveUser(guest);
        // Seen as the guest, his own page has no visitors, hence the zero count. The visitors
        // page's button leads to the pages he visited, worded from his side.
        Activity visited = ShellScreens.follow(visitorsPage("历史访问 0"), R.id.tv_button);
        AppHost.waitUntil("the page he visited", 10000, () -> AppHost.shown(visited).contains("j85host"));
        View mine = ShellScreens.row(visited.getWindow().getDecorView(), "j85host");
        assertEquals("what he looked at, to him", "你访问了TA的主页", ((android.widget.TextView) mine.findViewById(R.id.tvVisitLocation)).getText().toString());
    }

    /** My visitors page, from the visits count on my page. */
    private static Activity visitorsPage(String count) throws Exception {
        HomePageNewActivity mine = ShellScreens.myHome(null, null);
        scrollTo(mine, count);
        Activity visitors = ShellScreens.follow(mine, R.id.tvVisitAll);
        assertTrue(visitors instanceof VisitMeActivity);
        return visitors;
    }

    @Test
    public void theOwnPageLaysOutWithItsCover() throws Exception {
        // With no items of this user, the items block stays hidden; the cover picker holds a
        // single tile.
        HomePageNewActivity home = ShellScreens.myHome("13900085005", "j85self");
        assertFalse("no follow button on one's own page", home.findViewById(R.id.ibAddFriend).isShown());
        assertFalse("no items, no items block", AppHost.seen(home.findViewById(R.id.layoutBaby)));
        ViewGroup cover = (ViewGroup) home.findViewById(R.id.selectedPhotoList);
        assertEquals("the cover picker's one tile", 1, cover.getChildCount());
    }

    /** My cover, set from my page (its menu → Photos → crop), shows there with no delete mark; a fan praises it from my page once (it shows no delete mark to him), a second tap says so. */
    @Test
    public void aCoverSetOnMyPageShowsAndAFanPraisesItOnce() throws Exception {
        User fan = AppHost.signIn("13900085008", "j85coverfan");
        User me = AppHost.signIn("13900085009", "j85coverer");
        // I, signed in last, follow the fan, so fanHome later reaches my page from his fans list.
        follow(fan);
        HomePageNewActivity mine = ShellScreens.myHome(null, null);
        AppHost.tap(mine, R.id.coverPickup);
        cn.britenor.android.jyq.jobs.jc.JcHost.clickInDialog(mine.getString(R.string.setting_cover));
        cn.britenor.android.jyq.jobs.jc.JcHost.clickInDialog(mine.getString(R.string.photos));
        // The cover goes through the menu's set-cover entry, then Photos, then a 900 by 400 crop.
        // The upload is confirmed once the server's user record for me gains a cover field, with
        // up to fifteen seconds allowed.
        AppHost.pickAndCrop(mine, 900, 400);
        AppHost.waitUntil("the cover uploaded", 15000, () -> AppHost.server().items("user").stream().anyMatch(u -> u.get("id").getAsInt() == me.getId() && u.has("cover")));
        // A freshly opened page must show the uploaded cover picture without the delete mark.
        HomePageNewActivity again = ShellScreens.myHome(null, null);
        AppHost.waitUntil("my page shows it", 10000, () -> AppHost.shown(again).contains("[image sd_pic]"));
        assertFalse("no delete mark on my cover", AppHost.shown(again).contains("[image iv_delete]"));

        UserPreference.saveUser(fan);
        HomePageNewActivity his = ShellScreens.fanHome("j85coverer");
        AppHost.tap(his, R.id.coverPickup);
        cn.britenor.android.jyq.jobs.jc.JcHost.clickInDialog(his.getString(R.string.praise_homepage_cover));
        // The praise counts as kept once the server holds a cover-praise record carrying the fan's
        // id.
        AppHost.waitUntil("the praise kept", 10000, () -> AppHost.server().items("coverPraise").stream().anyMatch(r -> r.get("uid").getAsInt() == fan.getId()));
        assertFalse("no delete mark on his cover", AppHost.shown(his).contains("[image iv_delete]"));
        // Waits and enables taps again before the second tap. The toast from that tap must report
        // the praise already given rather than sending another.
        AppHost.idle(500);
        AppHost.enableClicks();
        AppHost.tap(his, R.id.coverPickup);
        AppHost.idle(100);
        assertEquals(his.getString(R.string.have_already_praised), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profileFollowUnfollowAndFans() throws Exception {
        // The user signed in last sends the follow below, so other becomes my fan and fanHome can
        // reach his page from my fans list.
        User me = AppHost.signIn("13900085001", "j85me");
        User other = AppHost.signIn("13900085002", "j85other");
        follow(me);
        UserPreference.saveUser(me);
        HomePageNewActivity home = ShellScreens.fanHome("j85other");

        // The same button toggles: the first tap must create my follow record for him, and the
        // later tap must remove it.
        AppHost.tap(home, R.id.ibAddFriend);
        AppHost.waitUntil("the follow", 10000, () -> follows(me.getId(), other.getId()));
        // shown once the answer is back, though the page's own lists may toast after it
        AppHost.waitUntil("the follow toasted", 10000, () -> ShadowToast.showedToast(home.getString(R.string.attention_success)));

        // Lets the follow's answer and its toast settle before the second tap, which unfollows.
        AppHost.idle(1000);
        AppHost.tap(home, R.id.ibAddFriend);
        AppHost.waitUntil("the unfollow", 10000, () -> !follows(me.getId(), other.getId()));

        AppHost.idle(100);
        AppHost.tap(home, R.id.user_fans);
        // The fans link must start MyFansAndFollowsActivity for his user id, with the type extra
        // this test expects. The activity must also open from that intent.
        Intent fans = AppHost.nextStarted(home, 2000);
        assertEquals(MyFansAndFollowsActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals(2, fans.getIntExtra("type", 0));
        assertEquals(other.getId(), fans.getIntExtra("userId", 0));
        assertTrue(AppHost.open(fans) instanceof MyFansAndFollowsActivity);
    }
}
