package cn.britenor.android.jyq.jobs.jb;

import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.moment.activity.DynamicdetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J23: a post's detail page shows the post; the reader comments on it (the post counts it) and likes it. */
@RunWith(RobolectricTestRunner.class)
public class J23PostDetailTest {

    private int postId;

    @Before
    public void setUp() {
        JbUsers.signIn("jb23 reader");
        JsonObject post = AppHost.server().seed("dynamic", "{\"uid\":1,\"userName\":\"jb23 owner\",\"title\":\"jb23 title\","
                + "\"content\":\"jb23 post body\",\"dType\":2,\"type\":2,\"stType\":2,\"isPublic\":1,\"praiseCount\":0,\"commentCount\":0}");
        postId = post.get("id").getAsInt();
    }

    @Test
    public void readerCommentsAndLikes() {
        final DynamicdetailsActivity page = AppHost.start(DynamicdetailsActivity.class,
                DynamicdetailsActivity.getActivity(RuntimeEnvironment.getApplication(), postId));
        AppHost.waitUntil("the post", 15000, () -> AppHost.shown(page).toString().contains("jb23 post body"));

        page.findViewById(R.id.ibtnActionbarMore).performClick();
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

        page.findViewById(R.id.layout_zan).performClick();
        AppHost.waitUntil("the like stored", 15000, () -> AppHost.server().items("dynamic").stream()
                .anyMatch(d -> d.get("id").getAsInt() == postId && d.has("praiseCount") && d.get("praiseCount").getAsInt() == 1));
    }
}
