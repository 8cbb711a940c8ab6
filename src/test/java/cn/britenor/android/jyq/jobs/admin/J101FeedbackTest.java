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

/** J101: the admin reads user feedback and marks one as dealt with (an absolute-URL admin request). */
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

        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        View row = null;
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            View tv = list.getChildAt(i).findViewById(R.id.tvFeedback);
            if (tv != null && "J101 the map does not load".equals(((android.widget.TextView) tv).getText().toString())) {
                row = list.getChildAt(i);
            }
        }
        row.findViewById(R.id.btnDis).performClick();
        AppHost.idle(100);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getRecyclerView().findViewHolderForAdapterPosition(2).itemView.performClick();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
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
