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
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.VisitMeActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.MyFansAndFollowsActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J85: another user's home page shows their profile and the communities they created; follow and unfollow them; their fans list opens; visitors of my page are listed. */
@RunWith(RobolectricTestRunner.class)
public class J85UserHomeTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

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

    /** Another user's page, opened as a tap on their avatar opens it. */
    private static HomePageNewActivity open(int uid, String nickname) {
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                HomePageNewActivity.class).putExtra(HomePageNewActivity.USER_ID_KEY, uid);
        HomePageNewActivity home = AppHost.start(HomePageNewActivity.class, open);
        AppHost.waitUntil("the profile", 10000, () -> AppHost.shown(home).contains(nickname));
        return home;
    }

    /** My own page: Mine tab → my avatar. */
    private static HomePageNewActivity mine(String mobile, String nickname) throws Exception {
        MainActivity main = ShellScreens.mine(mobile, nickname);
        HomePageNewActivity home = (HomePageNewActivity) ShellScreens.follow(main, R.id.imageUserPicture);
        AppHost.waitUntil("the profile", 10000, () -> AppHost.shown(home).contains(nickname));
        return home;
    }

    @Test
    public void theirPageShowsTheirCommunitiesGoodsAndPosts() throws Exception {
        User other = AppHost.signIn("13900085004", "j85owner");
        AppHost.server().seed("community", "{\"title\":\"J85 Tin Circle\",\"uid\":" + other.getId() + "}");
        AppHost.server().seed("community", "{\"title\":\"J85 Coin Circle\",\"uid\":" + other.getId() + "}");
        AppHost.server().seed("goods", "{\"uid\":" + other.getId() + ",\"userId\":" + other.getId()
                + ",\"title\":\"J85 tin robot\",\"price\":5}");
        AppHost.server().seed("dynamic", "{\"uid\":" + other.getId()
                + ",\"title\":\"J85 robot found\",\"picList\":[{\"url\":\"j85.jpg\"}]}");
        AppHost.signIn("13900085003", "j85visitor");

        HomePageNewActivity home = open(other.getId(), "j85owner");
        scrollTo(home, "J85 tin robot");
        scrollTo(home, "查看全部 2");
        ViewGroup row = (ViewGroup) home.findViewById(R.id.layoutCommunity1);
        assertEquals(2, row.getChildCount());
        assertEquals("the tiles stand in one row", row.getChildAt(0).getTop(), row.getChildAt(1).getTop());
        assertEquals(row.getChildAt(0).getWidth(), row.getChildAt(1).getLeft());
        AppHost.tap(home, R.id.tvAll1);
        Activity created = AppHost.open(AppHost.nextStarted(home, 2000));
        assertTrue(created instanceof HisCreateCommunityActivity);
        AppHost.waitUntil("the communities he created", 10000,
                () -> AppHost.shown(created).containsAll(java.util.Arrays.asList("J85 Tin Circle", "J85 Coin Circle")));
        scrollTo(home, "动态 1");
        scrollTo(home, "J85 robot found");

        // an ordinary user's "…" menu offers report and block only
        AppHost.tap(home, R.id.ibtnActionbarMore);
        AppHost.idle(100);
        Dialog menu = ShadowDialog.getLatestDialog();
        ArrayList<View> gag = new ArrayList<>();
        menu.getWindow().getDecorView().findViewsWithText(gag,
                home.getString(R.string.admin_comment_menu_forbid_speak), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(gag.isEmpty());
        ArrayList<View> report = new ArrayList<>();
        menu.getWindow().getDecorView().findViewsWithText(report,
                home.getString(R.string.comment_menu_report), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, report.size());
    }

    @Test
    public void visitorsOfMyPageAreCountedAndListed() throws Exception {
        User me = AppHost.signIn("13900085007", "j85host");
        AppHost.signIn("13900085006", "j85guest");
        open(me.getId(), "j85host");
        UserPreference.saveUser(me);
        HomePageNewActivity mine = mine(null, "j85host");
        scrollTo(mine, "历史访问 1");
        AppHost.tap(mine, R.id.tvVisitAll);
        Activity visitors = AppHost.open(AppHost.nextStarted(mine, 2000));
        assertTrue(visitors instanceof VisitMeActivity);
        AppHost.waitUntil("my visitor", 10000, () -> AppHost.shown(visitors).contains("j85guest"));
    }

    @Test
    public void theOwnPageLaysOutWithItsCover() throws Exception {
        HomePageNewActivity home = mine("13900085005", "j85self");
        assertFalse("no follow button on one's own page", home.findViewById(R.id.ibAddFriend).isShown());
        ViewGroup cover = (ViewGroup) home.findViewById(R.id.selectedPhotoList);
        assertEquals("the cover picker's one tile", 1, cover.getChildCount());
    }

    @Test
    public void profileFollowUnfollowAndFans() throws Exception {
        User other = AppHost.signIn("13900085002", "j85other");
        User me = AppHost.signIn("13900085001", "j85me");
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                HomePageNewActivity.class).putExtra(HomePageNewActivity.USER_ID_KEY, other.getId());
        HomePageNewActivity home = AppHost.start(HomePageNewActivity.class, open);
        AppHost.waitUntil("the profile", 10000, () -> AppHost.shown(home).contains("j85other"));

        AppHost.tap(home, R.id.ibAddFriend);
        AppHost.waitUntil("the follow", 10000, () -> follows(me.getId(), other.getId()));
        AppHost.idle(100);
        assertEquals(home.getString(R.string.attention_success), ShadowToast.getTextOfLatestToast());

        AppHost.idle(1000);
        AppHost.tap(home, R.id.ibAddFriend);
        AppHost.waitUntil("the unfollow", 10000, () -> !follows(me.getId(), other.getId()));

        AppHost.idle(100);
        AppHost.tap(home, R.id.user_fans);
        Intent fans = AppHost.nextStarted(home, 2000);
        assertEquals(MyFansAndFollowsActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals(2, fans.getIntExtra("type", 0));
        assertEquals(other.getId(), fans.getIntExtra("userId", 0));
        assertTrue(AppHost.open(fans) instanceof MyFansAndFollowsActivity);
    }
}
