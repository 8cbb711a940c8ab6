package cn.britenor.android.jyq.jobs.jb;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.fragment.AttentionFragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J15: the following feed shows posts of the users I follow, and only theirs; the row's comment button opens the comment box, whose text is sent as a comment on that post and counted on the card. */
@RunWith(RobolectricTestRunner.class)
public class J15FollowingFeedTest {

    @Test
    public void followingFeedShowsFollowedUsersPosts() throws Exception {
        User star = JbUsers.signIn("jb15 star");
        int post = JbUsers.post("jb15 followed post", 2);
        JbUsers.signIn("jb15 stranger");
        JbUsers.post("jb15 stranger post", 2);
        JbUsers.signIn("jb15 reader");
        JbUsers.follows(star.getId());

        // the following feed was a sub-page of the missing home host; MainActivity hosts it as it hosts the home tab
        final MainActivity host = JbUsers.launch();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, new AttentionFragment()).commitNow();
        AppHost.waitUntil("the followed post", 15000, () -> AppHost.shown(host).toString().contains("jb15 followed post"));
        assertFalse(AppHost.shown(host).toString().contains("jb15 stranger post"));

        AppHost.tap(JbUsers.row(host, R.id.recyclerView, "jb15 followed post").findViewById(R.id.layoutComment));
        android.widget.EditText box = host.findViewById(R.id.editComment);
        assertTrue("the comment box shows", box.isShown());
        box.setText("jb15 what year is it?");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        AppHost.waitUntil("the comment stored", 15000, () -> AppHost.server().items("comment").stream()
                .anyMatch(c -> c.toString().contains("jb15 what year is it?") && c.get("targetId").getAsInt() == post));
        AppHost.waitUntil("the card counts it", 15000, () -> "1".contentEquals(((android.widget.TextView) JbUsers.row(host, R.id.recyclerView, "jb15 followed post")
                .findViewById(R.id.tvCommentCount)).getText()));
    }
}
