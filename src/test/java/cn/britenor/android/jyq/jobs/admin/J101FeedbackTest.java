/*
 * A single Robolectric test posts feedback as a user through PostContentRequest, then opens the
 * feedback list from the admin's Mine screen. It checks that the row shows the content, the writer
 * and today's date. It drives the state dialog: a state picked and then cancelled must not stick,
 * while a confirmed one is stored as state 3 in the server's "feedback" items and shown on the
 * row. Chat must start ChattingActivity for the writer's IM account.
 */
package cn.britenor.android.jyq.jobs.admin;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.mobileim.kit.chat.ChattingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.mys.request.PostContentRequest;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
import cn.britenor.android.jyq.response.NoDataResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J101: Mine → admin panel → feedback list: the admin reads a user's feedback, marks it as dealt with and opens a chat with its writer. */
@RunWith(RobolectricTestRunner.class)
public class J101FeedbackTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void listsFeedbackAndMarksItDealtWith() throws Exception {
        User writer = AppHost.signIn("13710100002", "j101writer");
        // the writer's feedback, as his feedback screen sends it
        AdminTestHost.as(writer, (AdminTestHost.Answer<NoDataResponse> a) -> PostContentRequest.create(true, "J101 the map does not load", "[]", a));
        // Finds the new feedback's id by its content among the stored items.
        int id = AdminTestHost.newest("feedback", "content", "J101 the map does not load");

        Activity list = ShellScreens.follow(AdminTestHost.adminMine("13710100001", "j101admin", 2), R.id.textFeedbackList);
        AppHost.waitUntil("the feedback", 10000, () -> AppHost.shown(list).contains("J101 the map does not load"));
        assertTrue(AppHost.shown(list).contains("j101writer"));
        AppHost.assertRowDatedToday(list.findViewById(R.id.recyclerView), "J101 the map does not load");

        View row = AdminTestHost.row((RecyclerView) list.findViewById(R.id.recyclerView), "J101 the map does not load");
        AppHost.tap(row.findViewById(R.id.btnDis));
        AppHost.idle(100);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // a state picked and then cancelled is not kept: the dialog opens again on the stored one
        int stored = dialog.getSelectedIndex();
        AdminTestHost.tapText(dialog, "讨论中");
        AppHost.tap(dialog.getActionButton(DialogAction.NEGATIVE));
        AppHost.tap(row.findViewById(R.id.btnDis));
        AppHost.idle(100);
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("the stored state is picked", stored, dialog.getSelectedIndex());
        AdminTestHost.tapText(dialog, "已处理");
        // The positive button saves the pick; the server is then expected to hold state 3 for this
        // id.
        AppHost.tap(dialog.getActionButton(DialogAction.POSITIVE));
        AppHost.waitUntil("the state is stored", 10000, () -> AppHost.server().items("feedback").stream()
                .anyMatch(o -> o.get("id").getAsInt() == id && o.get("state").getAsInt() == 3));
        AppHost.waitUntil("the row shows it", 10000, () -> AppHost.shown(list).contains("已处理"));

        // Chat opens the conversation with the writer
        AppHost.tap(row.findViewById(R.id.btnChat));
        // Waits up to 2000 ms for the started intent; its EXTRA_USER_ID must be the writer's IM
        // account.
        assertEquals(writer.getImAcct(), AppHost.nextStarted(list, 2000).getStringExtra(ChattingActivity.EXTRA_USER_ID));
    }
}
