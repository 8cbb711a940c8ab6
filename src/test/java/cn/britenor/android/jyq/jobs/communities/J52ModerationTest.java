package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.entity.User;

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
        User me = AppHost.signIn("13700520001", "j52boss");
        User plainUser = AppHost.signIn("13700520003", "j52plain");
        CommunityTestHost.create(me, "J52 Agate Club", R.id.layoutAnybody);
        CommunityTestHost.join(amy, "J52 Agate Club");
        CommunityTestHost.join(plainUser, "J52 Agate Club");
        CommunityTestHost.write(CommunityTestHost.launch(amy), "J52 Agate Club", "J52 banded agate");
        JsonObject post = AppHost.server().items("dynamic").stream()
                .filter(d -> d.has("content") && "J52 banded agate".equals(d.get("content").getAsString())).findFirst().get();

        Activity detail = CommunityTestHost.postDetail(me, "J52 Agate Club", "J52 banded agate");
        CommunityTestHost.manage(detail, detail.getString(R.string.menu_manager_recommend));
        AppHost.waitUntil("the post is on top", 10000, () -> flag(post, "isTop") == 1);

        AppHost.idle(1500);
        CommunityTestHost.manage(detail, detail.getString(R.string.menu_manager_set_to_essence));
        AppHost.waitUntil("the post is essence", 10000, () -> flag(post, "isGood") == 1);

        Activity plain = CommunityTestHost.postDetail(plainUser, "J52 Agate Club", "J52 banded agate");
        CommunityTestHost.more(plain);
        assertTrue(CommunityTestHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                plain.getString(R.string.menu_manager_operation)) == null);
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
