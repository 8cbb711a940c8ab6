package cn.britenor.android.jyq.jobs.admin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.admin.activity.MyCommunityListActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.utils.DialogUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J103: the platform admin moves a post into another community from the post's "…" menu. */
@RunWith(RobolectricTestRunner.class)
public class J103MovePostTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    private static JsonObject dynamic(int id) {
        for (JsonObject o : AppHost.server().items("dynamic")) {
            if (o.get("id").getAsInt() == id) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void movesAPostIntoTheChosenCommunity() throws Exception {
        User admin = AdminTestHost.admin("13710300001", "j103admin");
        JsonObject circle = AppHost.server().seed("community", "{\"title\":\"J103 Coin Circle\",\"uid\":" + admin.getId() + "}");
        int cid = circle.get("id").getAsInt();
        AppHost.server().seed("member", "{\"communityId\":" + cid + ",\"cid\":" + cid + ",\"uid\":" + admin.getId()
                + ",\"userId\":" + admin.getId() + ",\"joinState\":1,\"roleId\":1}");
        final int id = AppHost.server().seed("dynamic", "{\"title\":\"J103 stray post\",\"content\":\"J103 stray body\",\"dType\":1,\"uid\":1,\"cid\":0}")
                .get("id").getAsInt();

        // Home (review) → the post → its "…" menu
        View row = J100ReviewTest.waitingRow("J103 stray post");
        AppHost.tap(row);
        Activity detail = AdminTestHost.next((Activity) row.getContext());
        AppHost.requestsAnswered();
        AppHost.tap(detail, R.id.ibtnActionbarMore);
        AppHost.idle(100);
        AdminTestHost.tapText(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "转移社区【管理员】");
        AppHost.idle(DialogUtil.NEXT_DILOG_TIME);
        Activity pick = AdminTestHost.next(detail);
        assertEquals(MyCommunityListActivity.class, pick.getClass());
        AppHost.waitUntil("the communities", 10000, () -> AppHost.shown(pick).contains("J103 Coin Circle"));
        AdminTestHost.tapText(pick, "J103 Coin Circle");
        AppHost.tap(pick, R.id.tvRightTitle);
        AppHost.waitUntil("the post is moved", 10000, () -> dynamic(id).get("cid").getAsInt() == cid);
        AppHost.waitUntil("the screen closes", 10000, pick::isFinishing);
    }

    @Test
    public void nothingChosenIsRefused() {
        User admin = AdminTestHost.admin("13710300002", "j103admin2");
        final int id = AppHost.server().seed("dynamic", "{\"title\":\"J103 kept post\",\"cid\":0}").get("id").getAsInt();
        MyCommunityListActivity pick = AppHost.start(MyCommunityListActivity.class, new Intent()
                .putExtra("uid", admin.getId()).putExtra("dynamicId", id));
        AppHost.tap(pick, R.id.tvRightTitle);
        AppHost.idle(100);
        assertEquals("请选择社区", ShadowToast.getTextOfLatestToast());
        assertFalse(pick.isFinishing());
        assertEquals(0, dynamic(id).get("cid").getAsInt());
    }
}
