package cn.britenor.android.jyq.jobs.communities;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityNoticeAllActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityNoticePublishActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.businessModel.managersetting.activity.ManagerSettingActivity;
import cn.britenor.android.jyq.widget.title.TitleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J45: inside a community its president publishes a notice, which then shows in the notice list. */
@RunWith(RobolectricTestRunner.class)
public class J45NoticesTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void presidentPublishesANoticeThatTheListShows() throws Exception {
        User me = CommunityTestHost.signIn("13700450001", "j45boss");
        JsonObject c = CommunityTestHost.community("J45 Ink Club", 1, me.getId());
        CommunityTestHost.member(c, me, 1, 3);

        ManagerSettingActivity menu = CommunityTestHost.managerMenu("J45 Ink Club");
        CommunityTestHost.tapRow(menu, R.id.gridView, "社区公告");
        CommunityNoticeAllActivity all = (CommunityNoticeAllActivity) AppHost.open(AppHost.nextStarted(menu, 2000));
        TitleBar bar = (TitleBar) all.findViewById(R.id.titleBar);
        AppHost.waitUntil("the publish button", 10000, () -> bar.getRightTitleView().getVisibility() == View.VISIBLE);
        AppHost.tap(bar.getRightTitleView());
        Intent next = AppHost.nextStarted(all, 2000);
        assertEquals(CommunityNoticePublishActivity.class.getName(), next.getComponent().getClassName());

        CommunityNoticePublishActivity publish = (CommunityNoticePublishActivity) AppHost.open(next);
        TitleBar publishBar = (TitleBar) publish.findViewById(R.id.titleBar);
        AppHost.tap(publishBar.getRightTitleView());
        assertNotNull("the empty title shakes", publish.findViewById(R.id.editTitle).getAnimation());
        AppHost.idle(300);
        assertNull("an empty title is refused", notice("J45 Meeting"));

        ((EditText) publish.findViewById(R.id.editTitle)).setText("J45 Meeting");
        ((EditText) publish.findViewById(R.id.editContent)).setText("Saturday at ten");
        AppHost.tap(publishBar.getRightTitleView());
        AppHost.waitUntil("the notice is stored", 10000, () -> notice("J45 Meeting") != null);
        assertEquals(c.get("id").getAsInt(), notice("J45 Meeting").get("cid").getAsInt());

        String row = CommunityTestHost.texts(CommunityTestHost.row(all, R.id.recyclerview, "J45 Meeting"));
        assertTrue("the notice's date: " + row, row.contains("刚刚"));
    }


    private static JsonObject notice(String title) {
        for (JsonObject n : AppHost.server().items("notice")) {
            if (n.has("title") && title.equals(n.get("title").getAsString())) {
                return n;
            }
        }
        return null;
    }
}
