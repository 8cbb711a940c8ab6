/*
 * Covers a president's moderation from a post's detail page. In the first test a member writes two
 * posts, and the president tops the older one and marks it essence. A third member's feed must
 * then show that post above the newer one, and the essence filter must show it alone, while that
 * member's own menu has no manage entry. In the second test the president deletes a member's post,
 * which must leave both the server and the author's feed. The flag helper rereads a post's live
 * server record by id.
 */
package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityHomeActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.admin.AdminTestHost;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J52: a president's manage menu on a post of the community (its detail) puts it on top and marks it essence: a member sees it first in the
 * feed and alone under the essence filter; a member has no such menu.
 */
@RunWith(RobolectricTestRunner.class)
public class J52ModerationTest {

    @Before
    public void setUp() {
        // Only the call's effect matters: it reaches the server before each test, ahead of any
        // sign-in.
        AppHost.server();
    }

    @Test
    public void presidentPutsAPostOnTopAndMarksItEssence() throws Exception {
        User amy = AppHost.signIn("13700520002", "j52amy");
        User me = AppHost.signIn("13700520001", "j52boss");
        User plainUser = AppHost.signIn("13700520003", "j52plain");
        CommunityTestHost.create(me, "J52 Agate Club", R.id.layoutAnybody);
        CommunityTestHost.join(amy, "J52 Agate Club");
        CommunityTestHost.join(plainUser, "J52 Agate Club");
        MainActivity amys = CommunityTestHost.launch(amy);
        CommunityTestHost.write(amys, "J52 Agate Club", "J52 banded agate");
        CommunityTestHost.write(amys, "J52 Agate Club", "J52 moss agate");
        // The record is fetched only for its id; flag rereads the live list because this object's
        // fields do not follow later changes.
        JsonObject post = AppHost.server().items("dynamic").stream()
                .filter(d -> d.has("content") && "J52 banded agate".equals(d.get("content").getAsString())).findFirst().get();

        Activity detail = CommunityTestHost.postDetail(me, "J52 Agate Club", "J52 banded agate");
        CommunityTestHost.more(detail);
        CommunityTestHost.tapInDialog("Manage");
        // Checking the title makes sure the latest dialog is the moderation one before an item in
        // it is tapped.
        assertEquals("the moderation dialog's title", "Manage", ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
        CommunityTestHost.tapInDialog(detail.getString(R.string.menu_manager_recommend));
        // isTop is read from the server, so the wait ends only once the request has been stored.
        AppHost.waitUntil("the post is on top", 10000, () -> flag(post, "isTop") == 1);

        // The manage menu is opened a second time, only after a fixed pause following the first
        // action.
        AppHost.idle(1500);
        CommunityTestHost.manage(detail, detail.getString(R.string.menu_manager_set_to_essence));
        AppHost.waitUntil("the post is essence", 10000, () -> flag(post, "isGood") == 1);

        // a member sees the older post on top, and it alone under the essence filter
        CommunityHomeActivity home = CommunityTestHost.home(plainUser, "J52 Agate Club");
        // Waiting on the newer post means both posts are loaded before their order is compared.
        AppHost.waitUntil("the feed", 10000, () -> AppHost.shown(home).contains("J52 moss agate"));
        // The older post is on top when its text comes first in the shown text, so its index is
        // the smaller one.
        assertTrue("on top", AppHost.shown(home).indexOf("J52 banded agate") < AppHost.shown(home).indexOf("J52 moss agate"));
        AppHost.tap(AdminTestHost.shown(home, R.id.tvType));
        // The kinds popup builds after the tap, so its essence row is polled for before it is
        // tapped.
        AppHost.waitUntil("the kinds", 5000, () -> MarketTestHost.popupRow(home.getString(R.string.dynamic_essence)) != null);
        AppHost.tap(MarketTestHost.popupRow(home.getString(R.string.dynamic_essence)));
        // Both conditions are needed: an empty list would pass the first alone.
        AppHost.waitUntil("the essence alone", 10000, () -> !AppHost.shown(home).contains("J52 moss agate") && AppHost.shown(home).contains("J52 banded agate"));

        Activity plain = CommunityTestHost.postDetail(plainUser, "J52 Agate Club", "J52 banded agate");
        assertFalse("the platform admin's panel", AppHost.seen(plain.findViewById(R.id.tvYiyue)));
        CommunityTestHost.more(plain);
        // A plain member's more dialog must have no manager-operation entry.
        assertTrue(CommunityTestHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                plain.getString(R.string.menu_manager_operation)) == null);
    }

    @Test
    public void presidentDeletesAMembersPost() throws Exception {
        User amy = AppHost.signIn("13700520005", "j52amy2");
        User me = AppHost.signIn("13700520004", "j52boss2");
        CommunityTestHost.create(me, "J52 Jasper Club", R.id.layoutAnybody);
        // join here returns the MainActivity the member then writes from.
        MainActivity amys = CommunityTestHost.join(amy, "J52 Jasper Club");
        CommunityTestHost.write(amys, "J52 Jasper Club", "J52 lace agate");
        CommunityTestHost.write(amys, "J52 Jasper Club", "J52 picture jasper");

        Activity detail = CommunityTestHost.postDetail(me, "J52 Jasper Club", "J52 lace agate");
        CommunityTestHost.manage(detail, detail.getString(R.string.delete));
        // d.has skips records without content, which would otherwise fail getAsString.
        AppHost.waitUntil("the post is deleted", 10000, () -> AppHost.server().items("dynamic").stream()
                .noneMatch(d -> d.has("content") && "J52 lace agate".equals(d.get("content").getAsString())));
        CommunityHomeActivity home = CommunityTestHost.home(amy, "J52 Jasper Club");
        // The remaining post is awaited first, so the absence check runs on a loaded feed.
        AppHost.waitUntil("the feed", 10000, () -> AppHost.shown(home).contains("J52 picture jasper"));
        assertFalse("gone from the feed", AppHost.shown(home).contains("J52 lace agate"));
    }

    /**
     * Returns the named field of the post's current record, or -1 if the field or the id is
     * missing, so a wait for 1 keeps polling instead of throwing.
     */
    private static int flag(JsonObject post, String name) {
        for (JsonObject d : AppHost.server().items("dynamic")) {
            if (d.get("id").getAsInt() == post.get("id").getAsInt()) {
                return d.has(name) ? d.get(name).getAsInt() : -1;
            }
        }
        return -1;
    }
}
