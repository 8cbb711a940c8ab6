package cn.britenor.android.jyq.jobs.admin;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.admin.activity.FeedbackListActivity;

import static org.junit.Assert.assertTrue;

/** J101: Mine → admin panel → feedback list: the admin reads user feedback and marks one as dealt with. */
@RunWith(RobolectricTestRunner.class)
public class J101FeedbackTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void listsFeedbackAndMarksItDealtWith() {
        AdminTestHost.admin("13710100001", "j101admin");
        final JsonObject item = AppHost.server().seed("feedback",
                "{\"content\":\"J101 the map does not load\",\"createTime\":\"2026-12-14 10:00\",\"state\":1,"
                        + "\"user\":{\"id\":1,\"nickname\":\"j101writer\"}}");
        final FeedbackListActivity screen = AppHost.start(FeedbackListActivity.class, new Intent());
        AppHost.waitUntil("the feedback", 10000, () -> AppHost.shown(screen).contains("J101 the map does not load"));
        assertTrue(AppHost.shown(screen).contains("j101writer"));

        View row = AdminTestHost.row((RecyclerView) screen.findViewById(R.id.recyclerView), "J101 the map does not load");
        AppHost.tap(row.findViewById(R.id.btnDis));
        AppHost.idle(100);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        AdminTestHost.tapText(dialog, "已处理");
        AppHost.tap(dialog.getActionButton(DialogAction.POSITIVE));
        final int id = item.get("id").getAsInt();
        AppHost.waitUntil("the state is stored", 10000, () -> {
            for (JsonObject o : AppHost.server().items("feedback")) {
                if (o.get("id").getAsInt() == id) {
                    return o.get("state").getAsInt() == 3;
                }
            }
            return false;
        });
    }
}
