package cn.britenor.android.jyq.jobs.jb;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.authentication.activity.LoginActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.fragment.AttentionFragment;
import cn.britenor.android.jyq.fragment.RecommendFragment;
import cn.britenor.android.jyq.jobs.admin.AdminTestHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J15: the following feed shows posts of the users I follow, and only theirs; the row's comment button opens the comment box, whose text is sent
 * as a comment on that post, counted on the card and listed when the card opens the post; the recommended feed lists the posts the admins recommended.
 */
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
        assertFalse("a vote-game mark on a plain post", AppHost.shown(host).contains("[image ivGame]"));
        assertFalse("the guest strip", AppHost.shown(host).contains(host.getString(R.string.login_tip)));

        AppHost.tap(JbUsers.row(host, R.id.recyclerView, "jb15 followed post").findViewById(R.id.layoutComment));
        android.widget.EditText box = host.findViewById(R.id.editComment);
        assertTrue("the comment box shows", box.isShown());
        box.setText("jb15 what year is it?");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        AppHost.waitUntil("the comment stored", 15000, () -> AppHost.server().items("comment").stream()
                .anyMatch(c -> c.toString().contains("jb15 what year is it?") && c.get("targetId").getAsInt() == post));
        AppHost.waitUntil("the card counts it", 15000, () -> "1".contentEquals(((android.widget.TextView) JbUsers.row(host, R.id.recyclerView, "jb15 followed post")
                .findViewById(R.id.tvCommentCount)).getText()));
        android.app.Activity page = JbUsers.follow(host, JbUsers.row(host, R.id.recyclerView, "jb15 followed post"));
        AppHost.waitUntil("the comment under the opened post", 15000, () -> JbUsers.scrolledToEnd(page).contains("jb15 what year is it?"));

        // the feed opened again still marks the post the reader commented on
        final MainActivity again = JbUsers.launch();
        again.getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, new AttentionFragment()).commitNow();
        AppHost.waitUntil("the post again", 15000, () -> AppHost.shown(again).toString().contains("jb15 followed post"));
        assertTrue("the reader's comment mark", JbUsers.row(again, R.id.recyclerView, "jb15 followed post").findViewById(R.id.ivComment).isSelected());
    }

    /** A guest's following feed shows only the strip that signs him in; a user who follows nobody sees that it is empty. */
    @Test
    public void followingFeedTellsAGuestToSignInAndAUserThatItIsEmpty() throws Exception {
        MainActivity guest = JbUsers.launch();
        guest.getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, new AttentionFragment()).commitNow();
        AppHost.idle(500);
        assertFalse("no data for a guest", AppHost.shown(guest).contains(guest.getString(R.string.no_data)));
        JbUsers.tapText(guest.getWindow().getDecorView(), guest.getString(R.string.login_tip));
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted(guest, 2000).getComponent().getClassName());

        JbUsers.signIn("jb15 loner");
        final MainActivity host = JbUsers.launch();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, new AttentionFragment()).commitNow();
        AppHost.waitUntil("the empty feed", 15000, () -> AppHost.shown(host).contains(host.getString(R.string.no_data)));
        assertFalse("the guest strip", AppHost.shown(host).contains(host.getString(R.string.login_tip)));
    }

    @Test
    public void recommendedFeedListsRecommendedPostsOnly() throws Exception {
        JbUsers.signIn("jb15 writer");
        int recommended = JbUsers.post("jb15 a recommended post", 2);
        JbUsers.post("jb15 a plain post", 2);
        // a platform admin recommends the first from his review page
        MainActivity admin = AdminTestHost.admin("13900150001", "jb15 admin", 2);
        AppHost.tap(AdminTestHost.waitingRow(admin, "jb15 a recommended post").findViewById(R.id.tvtuijian));
        AppHost.waitUntil("the decision", 10000, () -> AppHost.server().items("report").stream().anyMatch(r -> r.has("contentStatus") && r.get("targetId").getAsInt() == recommended));

        JbUsers.signIn("jb15 browser");
        // the recommended feed was a sub-page of the missing home host, as the following feed
        final MainActivity host = JbUsers.launch();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, RecommendFragment.getInstance(true)).commitNow();
        AppHost.waitUntil("the recommended post", 15000, () -> AppHost.shown(host).toString().contains("jb15 a recommended post"));
        assertFalse(AppHost.shown(host).toString().contains("jb15 a plain post"));
    }
}
