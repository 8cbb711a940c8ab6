package cn.britenor.android.jyq.jobs.communities;

import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityManager;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertTrue;

/** J52: a president's manage menu on a post of the community puts it on top and marks it essence. */
@RunWith(RobolectricTestRunner.class)
public class J52ModerationTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void presidentPutsAPostOnTopAndMarksItEssence() {
        User me = CommunityTestHost.signIn("13700520001", "j52boss");
        JsonObject c = CommunityTestHost.community("J52 Agate Club", 1, me.getId());
        CommunityTestHost.member(c, me, 1, 3);
        JsonObject post = AppHost.server().seed("dynamic", "{\"content\":\"J52 first post\",\"cid\":" + c.get("id").getAsInt()
                + ",\"dType\":5,\"isTop\":0,\"isGood\":0}");
        Dynamic dynamic = new Dynamic();
        dynamic.setId(post.get("id").getAsInt());
        dynamic.setdType(5);

        CommunityTestHost host = CommunityTestHost.host(null);
        CommunityManager.getInstance().showDynamicManageMenu(host, dynamic, null);
        choose(host.getString(R.string.menu_manager_move_to_top));
        AppHost.waitUntil("the post is on top", 10000, () -> flag(post, "isTop") == 1);

        AppHost.idle(1500);
        CommunityManager.getInstance().showDynamicManageMenu(host, dynamic, null);
        choose(host.getString(R.string.menu_manager_set_to_essence));
        AppHost.waitUntil("the post is essence", 10000, () -> flag(post, "isGood") == 1);
    }

    private static void choose(String text) {
        AppHost.idle(200);
        View v = J43MembersTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertTrue("menu item " + text, v != null);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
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
