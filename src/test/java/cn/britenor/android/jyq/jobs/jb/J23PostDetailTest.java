package cn.britenor.android.jyq.jobs.jb;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.babyshow.activity.BabyShowDetailActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.DynamicdetailsActivity;
import cn.britenor.android.jyq.fragment.AttentionFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J23: a post's detail page (from a feed card) shows the post; the reader comments on it (the post counts it) and likes it; a show is liked from its detail. */
@RunWith(RobolectricTestRunner.class)
public class J23PostDetailTest {

    private static int praises(int postId) {
        com.google.gson.JsonObject post = AppHost.server().items("dynamic").stream().filter(d -> d.get("id").getAsInt() == postId).findFirst().get();
        return post.has("praiseCount") ? post.get("praiseCount").getAsInt() : 0;
    }

    @Test
    public void readerCommentsAndLikes() {
        int me = JbUsers.signIn("jb23 reader").getId();
        int owner = JbUsers.otherUser("jb23 owner");
        AppHost.server().seed("follow", "{\"uid\":" + me + ",\"tid\":" + owner + "}");
        int postId = AppHost.server().seed("dynamic", "{\"uid\":" + owner + ",\"userName\":\"jb23 owner\",\"title\":\"jb23 title\","
                + "\"content\":\"jb23 post body\",\"dType\":2,\"type\":2,\"stType\":2,\"isPublic\":1,\"praiseCount\":0,\"commentCount\":0}").get("id").getAsInt();

        MainActivity feed = AppHost.start(MainActivity.class, new Intent());
        feed.getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, new AttentionFragment()).commitNow();
        AppHost.waitUntil("the post in the following feed", 15000, () -> AppHost.shown(feed).contains("jb23 title"));
        AppHost.tap(JbUsers.row(feed, R.id.recyclerView, "jb23 title"));
        final DynamicdetailsActivity page = (DynamicdetailsActivity) J19SearchTest.openNext(feed);
        AppHost.waitUntil("the post", 15000, () -> AppHost.shown(page).toString().contains("jb23 post body"));

        AppHost.tap(page, R.id.ibtnActionbarMore);
        AppHost.idle(200);
        java.util.ArrayList<android.view.View> report = new java.util.ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(report,
                page.getString(R.string.comment_menu_report), android.view.View.FIND_VIEWS_WITH_TEXT);
        assertFalse("the post's more menu offers a report", report.isEmpty());
        ShadowDialog.getLatestDialog().dismiss();

        EditText input = (EditText) page.findViewById(R.id.editInputComment);
        input.setText("jb23 nice piece");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        AppHost.waitUntil("the comment stored", 15000, () -> AppHost.server().items("comment").stream()
                .anyMatch(c -> c.toString().contains("jb23 nice piece")));
        assertEquals("the post counts its comment", 1, AppHost.server().items("dynamic").stream()
                .filter(d -> d.get("id").getAsInt() == postId).findFirst().get().get("commentCount").getAsInt());

        AppHost.enableClicks();
        AppHost.tap(page, R.id.layout_zan);
        AppHost.waitUntil("the like stored", 15000, () -> praises(postId) == 1);
    }

    @Test
    public void aShowIsLikedFromItsDetail() {
        JbUsers.signIn("jb23 admirer");
        int showId = AppHost.server().seed("dynamic", "{\"uid\":1,\"userName\":\"jb23 owner\",\"title\":\"jb23 glazed vase\","
                + "\"content\":\"jb23 glazed vase\",\"dType\":24,\"type\":1,\"isPublic\":1,\"praiseCount\":0}").get("id").getAsInt();
        Activity home = AppHost.start(MainActivity.class, new Intent());
        AppHost.waitUntil("the show on home", 15000, () -> AppHost.shown(home).contains("jb23 glazed vase"));
        JbUsers.tapText(home.getWindow().getDecorView(), "jb23 glazed vase");
        BabyShowDetailActivity show = (BabyShowDetailActivity) J19SearchTest.openNext(home);
        AppHost.waitUntil("the show", 15000, () -> AppHost.shown(show).toString().contains("jb23 glazed vase"));
        AppHost.tap(show, R.id.bottomNAVPraiseBtn);
        AppHost.waitUntil("the like stored", 15000, () -> praises(showId) == 1);
    }
}
