package cn.britenor.android.jyq.jobs.jb;

import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.moment.activity.DynamicdetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J23: a post's detail page shows the post; the reader comments on it and likes it. */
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

        EditText input = (EditText) bound(page, "editInputComment");
        input.setText("jb23 nice piece");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        AppHost.waitUntil("the comment stored", 15000, () -> AppHost.server().items("comment").stream()
                .anyMatch(c -> c.toString().contains("jb23 nice piece")));

        bound(page, "bottomNAVPraiseBtn").performClick();
        AppHost.waitUntil("the like stored", 15000, () -> AppHost.server().items("dynamic").stream()
                .anyMatch(d -> d.get("id").getAsInt() == postId && d.has("praiseCount") && d.get("praiseCount").getAsInt() == 1));
    }

    /** A bottom-bar view as the screen bound it (the post header holds other views with the same ids). */
    private static android.view.View bound(DynamicdetailsActivity page, String field) {
        try {
            java.lang.reflect.Field f = DynamicdetailsActivity.class.getDeclaredField(field);
            f.setAccessible(true);
            return (android.view.View) f.get(page);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
