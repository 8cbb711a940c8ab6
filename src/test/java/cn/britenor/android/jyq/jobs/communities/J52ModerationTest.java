package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityHomeActivity;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityDetailNewActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J52: a president's manage menu on a post of the community (its detail) puts it on top and marks it essence; a member has none. */
@RunWith(RobolectricTestRunner.class)
public class J52ModerationTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void presidentPutsAPostOnTopAndMarksItEssence() throws Exception {
        User amy = AppHost.signIn("13700520002", "j52amy");
        User me = CommunityTestHost.signIn("13700520001", "j52boss");
        JsonObject c = CommunityTestHost.community("J52 Agate Club", 1, me.getId());
        CommunityTestHost.member(c, me, 1, 3);
        JsonObject post = AppHost.server().seed("dynamic", "{\"content\":\"J52 banded agate\",\"uid\":" + amy.getId()
                + ",\"cid\":" + c.get("id").getAsInt() + ",\"dType\":1,\"isTop\":0,\"isGood\":0,\"isPublic\":1}");

        Activity detail = detail("J52 Agate Club", "J52 banded agate");
        more(detail);
        choose(detail.getString(R.string.menu_manager_operation));
        choose(detail.getString(R.string.menu_manager_recommend));
        AppHost.waitUntil("the post is on top", 10000, () -> flag(post, "isTop") == 1);

        AppHost.idle(1500);
        more(detail);
        choose(detail.getString(R.string.menu_manager_operation));
        choose(detail.getString(R.string.menu_manager_set_to_essence));
        AppHost.waitUntil("the post is essence", 10000, () -> flag(post, "isGood") == 1);

        CommunityTestHost.signIn("13700520003", "j52plain");
        CommunityTestHost.join("J52 Agate Club");
        Activity plain = detail("J52 Agate Club", "J52 banded agate");
        more(plain);
        AppHost.idle(200);
        assertTrue(J43MembersTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                plain.getString(R.string.menu_manager_operation)) == null);
    }

    @Test
    public void presidentGetsTheManageEntryOnGoodsOfTheCommunity() throws Exception {
        User amy = AppHost.signIn("13700520005", "j52seller");
        User me = CommunityTestHost.signIn("13700520004", "j52chief");
        JsonObject c = AppHost.server().seed("community", "{\"title\":\"J52 Jasper Club\",\"entryType\":1,\"uid\":" + me.getId()
                + ",\"isMarketOpen\":1,\"moduleList\":[{\"type\":1,\"isOn\":1,\"name\":\"J52 Chat\"},{\"type\":2,\"isOn\":1,\"name\":\"J52 Stalls\"}]}");
        CommunityTestHost.member(c, me, 1, 3);
        AppHost.server().seed("goods", "{\"uid\":" + amy.getId() + ",\"title\":\"J52 jasper bead\",\"state\":1,\"price\":5,"
                + "\"categoryList\":[{\"communityId\":" + c.get("id").getAsInt() + ",\"name\":\"J52 beads\"}]}");

        CommunityHomeActivity home = CommunityTestHost.home("J52 Jasper Club");
        CommunityTestHost.tapText(home.getWindow().getDecorView(), "J52 Stalls");
        AppHost.waitUntil("the goods on the market", 10000, () -> AppHost.shown(home).contains("J52 jasper bead"));
        CommunityTestHost.tapText(home.getWindow().getDecorView(), "J52 jasper bead");
        Intent next = AppHost.nextStarted(home, 5000);
        assertEquals(CommodityDetailNewActivity.class.getName(), next.getComponent().getClassName());
        Activity goods = AppHost.open(next);
        AppHost.waitUntil("the goods", 10000, () -> AppHost.shown(goods).contains("J52 jasper bead"));
        AppHost.tap(goods, R.id.ibtnActionbarMore);
        AppHost.idle(200);
        assertTrue(J43MembersTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                goods.getString(R.string.menu_manager_operation)) != null);
    }

    /** The post's detail, opened by tapping it in the community's feed. */
    private static Activity detail(String community, String post) throws Exception {
        CommunityHomeActivity home = CommunityTestHost.home(community);
        CommunityTestHost.tapRow(home, R.id.recyclerView, post);
        Activity detail = AppHost.open(AppHost.nextStarted(home, 10000));
        AppHost.waitUntil("the post", 10000, () -> AppHost.shown(detail).contains(post));
        return detail;
    }

    /** The title bar's "more" button. */
    private static void more(Activity detail) {
        AppHost.idle(200);
        View bar = detail.findViewById(R.id.titleBar);
        AppHost.tap((bar != null ? bar : detail.getWindow().getDecorView()).findViewById(R.id.ibtnActionbarMore));
    }

    private static void choose(String text) {
        AppHost.idle(100);
        CommunityTestHost.tapInDialog(text);
    }

    private static int flag(JsonObject post, String name) {
        for (JsonObject d : AppHost.server().items("dynamic")) {
            if (d.get("id").getAsInt() == post.get("id").getAsInt()) {
                return d.has(name) ? d.get(name).getAsInt() : -1;
            }
        }
        return -1;
    }
}
