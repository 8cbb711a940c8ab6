/*
 * Reports a post through its detail page and checks the report records in AppHost.server(). post()
 * has a seller publish and a new reporter follow the seller, leaving the reporter signed in.
 * open() then goes from the following feed to the detail, opens the more menu, taps its report
 * entry in the latest dialog and waits for the list of reasons. post() must run before open(),
 * because open finds the post by its text in the feed.
 */
package cn.britenor.android.jyq.jobs.jb;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.moment.activity.DynamicdetailsActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.ReportActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J25: reporting a post (from its detail's more menu) with a chosen reason; without a reason nothing is sent. */
@RunWith(RobolectricTestRunner.class)
public class J25ReportTest {

    /** The report screen as "report" in the more menu of a post's detail (from the following feed) opens it. */
    private ReportActivity open() throws Exception {
        DynamicdetailsActivity post = JbUsers.postFromFollowingFeed("jb25 a dubious listing");
        AppHost.waitUntil("the post", 15000, () -> AppHost.shown(post).contains("jb25 a dubious listing"));
        AppHost.tap(post, R.id.ibtnActionbarMore);
        AppHost.idle(200);
        // The menu is a dialog, so its entry is searched in the latest dialog's window rather than
        // in the activity.
        JbUsers.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报");
        final ReportActivity page = (ReportActivity) J19SearchTest.openNext(post);
        AppHost.waitUntil("the reasons", 15000, () -> AppHost.shown(page).contains("违法内容"));
        return page;
    }

    /** Another user's post, in the following feed of a new reporter; returns its id. */
    private static int post() {
        int seller = JbUsers.signIn("jb25 seller").getId();
        int id = JbUsers.post("jb25 a dubious listing", 2);
        JbUsers.signIn("jb25 reporter");
        JbUsers.follows(seller);
        return id;
    }

    private static long reports(int postId) {
        // Only reports with a targetId are compared, so other report records cannot make the count
        // throw.
        return AppHost.server().items("report").stream().filter(r -> r.has("targetId") && r.get("targetId").getAsInt() == postId).count();
    }

    @Test
    public void reportWithAReasonIsStoredAndCloses() throws Exception {
        int postId = post();
        final ReportActivity page = open();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recyclerView);
        View chosen = null;
        // Scans the bound rows for the reason text; if more than one row matches, the last one is
        // kept, and if none matches, chosen stays null.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(R.id.tvText);
            if ("违法内容".equals(text.getText().toString())) {
                chosen = list.getChildAt(i);
            }
        }
        AppHost.tap(chosen);
        AppHost.tap(page, R.id.tvRightTitle);
        AppHost.waitUntil("the report stored", 15000, () -> reports(postId) == 1);
        // The test expects this reason to be stored as reportType 2 on the single report for the
        // post.
        assertEquals(2, AppHost.server().items("report").stream().filter(r -> r.has("targetId") && r.get("targetId").getAsInt() == postId)
                .findFirst().get().get("reportType").getAsInt());
        AppHost.waitUntil("the page closes", 5000, page::isFinishing);
    }

    @Test
    public void withoutAReasonNothingIsSent() throws Exception {
        int postId = post();
        ReportActivity page = open();
        AppHost.tap(page, R.id.tvRightTitle);
        AppHost.idle(500);
        // Sending without a reason must show the choose-a-reason toast, store no report and leave
        // the page open.
        assertEquals(page.getString(R.string.choose_report_reason), ShadowToast.getTextOfLatestToast());
        assertEquals(0, reports(postId));
        assertFalse(page.isFinishing());
    }
}
