/*
 * Moves a post into a community as the platform admin, driving the real screens under Robolectric
 * and checking the outcome in the server's stored items. A writer posts, then an admin signs in
 * and creates a community. The test goes from the home review row into the post's detail, then
 * through its "…" menu to the community picker. It taps the picker's right title button twice:
 * first with nothing chosen, then after choosing the community. The detail screen stays open
 * through the move, so its review panel can then recommend the same post.
 */
package cn.britenor.android.jyq.jobs.admin;

import android.app.Activity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.admin.activity.MyCommunityListActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.DialogUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J103: the platform admin moves a post into one of his communities from the post's "…" menu; going on with none chosen is refused. */
@RunWith(RobolectricTestRunner.class)
public class J103MovePostTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    /**
     * Finds the post in the server's "dynamic" items by its id and returns the cid stored for it.
     * findFirst().get() throws NoSuchElementException if no item matches, so it is only polled
     * after the post exists.
     */
    private static int cid(int post) {
        return AppHost.server().items("dynamic").stream().filter(o -> o.get("id").getAsInt() == post).findFirst().get().get("cid").getAsInt();
    }

    @Test
    public void movesAPostIntoTheChosenCommunity() throws Exception {
        User writer = AppHost.signIn("13710300003", "j103writer");
        int post = AdminTestHost.post(writer, "J103 stray post", null, 0);
        MainActivity main = AdminTestHost.admin("13710300001", "j103admin", 2);
        int circle = AdminTestHost.community(UserPreference.getCachedUser(), "J103 Coin Circle");

        // Home (review) → the post → its "…" menu
        AppHost.tap(AdminTestHost.waitingRow(main, "J103 stray post"));
        // next(main) is the screen the tap started. Requests are let to finish before the
        // blank-text check, so the panel has its data by then.
        Activity detail = AdminTestHost.next(main);
        AppHost.requestsAnswered();
        assertFalse("its review panel shows no blank line", AppHost.blankTexts(detail.getWindow().getDecorView()).toString().contains("tvAdminOpera"));
        AppHost.tap(detail, R.id.ibtnActionbarMore);
        AppHost.idle(100);
        AdminTestHost.tapText(ShadowDialog.getLatestDialog(), "转移社区【管理员】");
        // Waits the app's own NEXT_DILOG_TIME after the menu pick so the picker has started before
        // next(detail) looks for it.
        AppHost.idle(DialogUtil.NEXT_DILOG_TIME);
        Activity pick = AdminTestHost.next(detail);
        assertEquals(MyCommunityListActivity.class, pick.getClass());
        // Polled, because the list of communities fills only after the picker has opened.
        AppHost.waitUntil("the communities", 10000, () -> AppHost.shown(pick).contains("J103 Coin Circle"));

        // First tap with no community chosen: the toast must be the refusal and the picker must
        // stay open.
        AppHost.tap(pick, R.id.tvRightTitle);
        AppHost.idle(100);
        assertEquals("请选择社区", ShadowToast.getTextOfLatestToast());
        assertFalse(pick.isFinishing());

        // Chooses the community by its shown name, then goes on with the same button.
        AdminTestHost.tapText(pick, "J103 Coin Circle");
        AppHost.tap(pick, R.id.tvRightTitle);
        // Success is read from the server: the post's cid must equal the new community's id, and
        // only then is the picker expected to finish.
        AppHost.waitUntil("the post is moved", 10000, () -> cid(post) == circle);
        AppHost.waitUntil("the screen closes", 10000, pick::isFinishing);

        // back on the detail, its review panel recommends the post
        AppHost.tap(detail, R.id.tvTuijian);
        // has("contentStatus") guards the get() on report items without it; a status of 1 for this
        // post's targetId counts as the stored recommendation.
        AppHost.waitUntil("the recommendation is stored", 10000, () -> AppHost.server().items("report").stream().anyMatch(r -> r.has("contentStatus")
                && r.get("targetId").getAsInt() == post && r.get("contentStatus").getAsInt() == 1));
    }
}
