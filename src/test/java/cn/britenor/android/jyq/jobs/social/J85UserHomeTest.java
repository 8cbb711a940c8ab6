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
import cn.britenor.android.jyq.businessModel.mys.activity.VisitMeActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.MyFansAndFollowsActivity;
import cn.britenor.android.jyq.entity.User;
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

    /** Lays the screen out on a tall phone, so the list below the app bar binds its header and posts. */
    static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
    }

    private static HomePageNewActivity open(int uid, String nickname) {
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                HomePageNewActivity.class).putExtra(HomePageNewActivity.USER_ID_KEY, uid);
        HomePageNewActivity home = AppHost.start(HomePageNewActivity.class, open);
        AppHost.waitUntil("the profile", 10000, () -> AppHost.shown(home).contains(nickname));
        AppHost.waitUntil("the posts", 10000, () -> {
            layOut(home);
            return AppHost.shown(home).stream().anyMatch(t -> t.startsWith("动态 "));
        });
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
        AppHost.waitUntil("the post", 10000, () -> {
            layOut(home);
            return AppHost.shown(home).contains("J85 robot found");
        });
        java.util.List<String> shown = AppHost.shown(home);
        assertTrue(shown.toString(), shown.contains("J85 tin robot"));
        assertTrue(shown.contains("动态 1"));
        assertTrue(shown.contains("查看全部 2"));
        ViewGroup row = (ViewGroup) home.findViewById(R.id.layoutCommunity1);
        assertEquals(2, row.getChildCount());
        assertEquals("the tiles stand in one row", row.getChildAt(0).getTop(), row.getChildAt(1).getTop());
        assertEquals(row.getChildAt(0).getWidth(), row.getChildAt(1).getLeft());
        home.findViewById(R.id.tvAll1).performClick();
        Activity created = AppHost.open(AppHost.nextStarted(home, 2000));
        assertTrue(created instanceof HisCreateCommunityActivity);
        AppHost.waitUntil("the communities he created", 10000,
                () -> AppHost.shown(created).containsAll(java.util.Arrays.asList("J85 Tin Circle", "J85 Coin Circle")));

        // an ordinary user's "…" menu offers report and block only
        home.findViewById(R.id.ibtnActionbarMore).performClick();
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
        HomePageNewActivity mine = open(me.getId(), "j85host");
        assertTrue(AppHost.shown(mine).contains("历史访问 1"));
        mine.findViewById(R.id.tvVisitAll).performClick();
        Activity visitors = AppHost.open(AppHost.nextStarted(mine, 2000));
        assertTrue(visitors instanceof VisitMeActivity);
        AppHost.waitUntil("my visitor", 10000, () -> AppHost.shown(visitors).contains("j85guest"));
    }

    @Test
    public void theOwnPageLaysOutWithItsCover() {
        User me = AppHost.signIn("13900085005", "j85self");
        HomePageNewActivity home = open(me.getId(), "j85self");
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

        home.findViewById(R.id.ibAddFriend).performClick();
        AppHost.waitUntil("the follow", 10000, () -> follows(me.getId(), other.getId()));
        AppHost.idle(100);
        assertEquals(home.getString(R.string.attention_success), ShadowToast.getTextOfLatestToast());

        AppHost.idle(1000);
        home.findViewById(R.id.ibAddFriend).performClick();
        AppHost.waitUntil("the unfollow", 10000, () -> !follows(me.getId(), other.getId()));

        AppHost.idle(100);
        home.findViewById(R.id.user_fans).performClick();
        Intent fans = AppHost.nextStarted(home, 2000);
        assertEquals(MyFansAndFollowsActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals(2, fans.getIntExtra("type", 0));
        assertEquals(other.getId(), fans.getIntExtra("userId", 0));
        assertTrue(AppHost.open(fans) instanceof MyFansAndFollowsActivity);
    }
}
