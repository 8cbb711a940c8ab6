/*
 * Checks a comment's reply thread against the records in AppHost.server(). setUp builds the same
 * fixture for every test: an owner's post, a comment by the asker, a reply to it by the expert,
 * and finally the reader, signed in and following the owner. The ids are kept in fields for the
 * assertions. Tests reach the thread by tapping the comment under the post, or, in the
 * notification test, by switching back to the asker and going through the message centre. sent and
 * stored pair a check on the screen, the emptied input, with a lookup of the stored comment by its
 * text.
 */
package cn.britenor.android.jyq.jobs.jb;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activity.ReplyDetailActivity;
import cn.britenor.android.jyq.businessModel.message.activity.SystemMessageActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.DynamicdetailsActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J24: a comment's thread (from the comment under a post) shows the comment and its replies; a
 * reply typed there joins the thread, and a reply to a reply stays in it; a reply its writer deletes there leaves it; an
 * empty reply is not sent; the reply reaches the comment's writer as a notification that opens the thread, which leads back to the post.
 */
@RunWith(RobolectricTestRunner.class)
public class J24CommentThreadTest {

    /**
     * Set in setUp; reader is the user who is signed in when each test starts.
     */
    private User reader;
    private User asker;
    /**
     * commentId is the asker's comment and replyId is the expert's reply to it; they are compared
     * with the comId and replyCommentId of the replies that get stored.
     */
    private int commentId;
    private int replyId;
    private int postId;

    @Before
    public void setUp() throws Exception {
        User owner = JbUsers.signIn("jb24 owner");
        postId = JbUsers.post("jb24 a model airliner", 2);
        asker = JbUsers.signIn("jb24 asker");
        JbUsers.follows(owner.getId());
        // null makes a top-level comment; giving a comment's text instead, as in the expert's call
        // below, makes a reply to that comment.
        commentId = JbUsers.comment("jb24 a model airliner", null, "jb24 which scale is this model?");
        JbUsers.signIn("jb24 expert");
        JbUsers.follows(owner.getId());
        replyId = JbUsers.comment("jb24 a model airliner", "jb24 which scale is this model?", "jb24 it is 1:400");
        // The reader signs in last, so every test begins acting as the reader.
        reader = JbUsers.signIn("jb24 reader");
        JbUsers.follows(owner.getId());
    }

    /** The thread as a tap on a comment under the post (opened from the following feed) opens it. */
    private ReplyDetailActivity threadFromThePost() throws Exception {
        return threadFrom(JbUsers.postFromFollowingFeed("jb24 a model airliner"));
    }

    private static ReplyDetailActivity threadFrom(DynamicdetailsActivity post) throws Exception {
        // Waits until scrolling to the end reaches the comment, so its text is on screen to be
        // tapped.
        AppHost.waitUntil("the comment under the post", 15000, () -> scrolledToEnd(post).contains("jb24 which scale is this model?"));
        JbUsers.tapText(post.getWindow().getDecorView(), "jb24 which scale is this model?");
        return (ReplyDetailActivity) J19SearchTest.openNext(post);
    }

    @Test
    public void repliesJoinTheThread() throws Exception {
        DynamicdetailsActivity post = JbUsers.postFromFollowingFeed("jb24 a model airliner");
        ReplyDetailActivity thread = threadFrom(post);
        // under the post, the comment counts the expert's reply and shows it beneath it
        android.view.View row = JbUsers.row(post, R.id.recyclerView, "jb24 which scale is this model?");
        assertEquals("its replies counted", "1", ((TextView) row.findViewById(R.id.tv_comments)).getText().toString());
        assertTrue("its reply beneath it: " + JbUsers.texts(row), JbUsers.texts(row).contains("jb24 it is 1:400"));
        AppHost.waitUntil("the comment", 15000, () -> AppHost.shown(thread).contains("jb24 which scale is this model?"));
        // The thread must show the label marking this as the post's first comment.
        assertTrue("the post's first comment", AppHost.shown(thread).contains("1\u697c"));
        assertEquals("the comment heads its thread across the list", thread.findViewById(R.id.recyclerView).getWidth(),
                JbUsers.row(thread, R.id.recyclerView, "jb24 which scale is this model?").getWidth());
        assertTrue("its reply below", scrolledToEnd(thread).contains("jb24 it is 1:400"));
        AppHost.assertRowDatedToday(thread.findViewById(R.id.recyclerView), "jb24 it is 1:400");

        ((EditText) thread.findViewById(R.id.etBottomNAVInput)).setText("jb24 thanks, found it");
        AppHost.tap(thread, R.id.bottomNAVCommentBtn);
        // Both conditions must hold: the input is emptied and the reply is listed in the thread.
        AppHost.waitUntil("the reply sent and listed", 15000, () -> sent(thread) && scrolledToEnd(thread).contains("jb24 thanks, found it"));
        // The stored reply must point at the asker's comment (comId), the fixture post (targetId)
        // and the reader (uid).
        JsonObject reply = stored("jb24 thanks, found it");
        assertEquals(commentId, reply.get("comId").getAsInt());
        assertEquals(postId, reply.get("targetId").getAsInt());
        assertEquals(reader.getId(), reply.get("uid").getAsInt());

        AppHost.enableClicks();
        // Tapping the expert's reply first makes the next send a reply to that reply, so
        // replyCommentId must equal replyId while comId stays the comment's.
        JbUsers.tapText(thread.getWindow().getDecorView(), "jb24 it is 1:400");
        ((EditText) thread.findViewById(R.id.etBottomNAVInput)).setText("jb24 are you sure it is not 1:200?");
        AppHost.enableClicks();
        AppHost.tap(thread, R.id.bottomNAVCommentBtn);
        AppHost.waitUntil("the reply to the reply listed", 15000, () -> sent(thread) && scrolledToEnd(thread).contains("jb24 are you sure it is not 1:200?"));
        reply = stored("jb24 are you sure");
        assertEquals(replyId, reply.get("replyCommentId").getAsInt());
        assertEquals("kept in the comment's thread", commentId, reply.get("comId").getAsInt());

        // his own reply offers its delete: gone from the thread, and the post counts it no more
        int comments = commentCount();
        AppHost.tap(JbUsers.row(thread, R.id.recyclerView, "jb24 thanks, found it").findViewById(R.id.iv_delete));
        AppHost.idle(100);
        // Confirms the delete in the dialog that the delete icon opened.
        MarketTestHost.clickPositive();
        AppHost.waitUntil("the reply deleted", 15000, () -> !scrolledToEnd(thread).contains("jb24 thanks, found it"));
        assertTrue(AppHost.server().items("comment").stream().noneMatch(c -> c.toString().contains("jb24 thanks, found it")));
        assertEquals(comments - 1, commentCount());

        // he follows the comment's writer from the thread; opened again, it shows him followed
        AppHost.tap(thread, R.id.rlAddAttention);
        // rlEndAttention becoming visible shows that the follow was answered; the reopened thread
        // must show it too.
        AppHost.waitUntil("the follow answered", 15000, () -> AppHost.seen(thread.findViewById(R.id.rlEndAttention)));
        ReplyDetailActivity again = threadFromThePost();
        AppHost.waitUntil("the comment again", 15000, () -> AppHost.shown(again).contains("jb24 which scale is this model?"));
        assertTrue("its writer shown as followed", AppHost.seen(again.findViewById(R.id.rlEndAttention)));
    }

    /**
     * Reads the fixture post's commentCount; if the post is not found, get() on the empty Optional
     * throws.
     */
    private int commentCount() {
        return AppHost.server().items("dynamic").stream().filter(d -> d.get("id").getAsInt() == postId).findFirst().get().get("commentCount").getAsInt();
    }

    @Test
    public void anEmptyReplyIsNotSent() throws Exception {
        ReplyDetailActivity thread = threadFromThePost();
        AppHost.waitUntil("the comment", 15000, () -> AppHost.shown(thread).contains("jb24 which scale is this model?"));
        // The stored comments are counted before the empty send, so the assertion proves that
        // nothing was added.
        int before = AppHost.server().items("comment").size();
        AppHost.tap(thread, R.id.bottomNAVCommentBtn);
        AppHost.idle(500);
        assertEquals(thread.getString(R.string.please_input_text), ShadowToast.getTextOfLatestToast());
        assertEquals(before, AppHost.server().items("comment").size());
    }

    /** The expert's reply reaches the asker's comment notifications, whose row opens the thread, which leads back to the post. */
    @Test
    public void fromTheReplyNotificationTheThreadAndThePostOpen() throws Exception {
        // Switches to the asker, whose comment got the expert's reply, so the notification is in
        // this user's comment notices.
        JbUsers.back(asker);
        SystemMessageActivity centre = ShellScreens.centre();
        ShellScreens.tapRow(centre, "Comments");
        Activity notices = AppHost.open(AppHost.nextStarted(centre, 2000));
        AppHost.waitUntil("the reply", 15000, () -> AppHost.shown(notices).contains("jb24 it is 1:400"));
        // The row's imageCommodityText is what gets tapped to open the thread.
        AppHost.tap(JbUsers.row(notices, R.id.recyclerview, "jb24 it is 1:400").findViewById(R.id.imageCommodityText));
        ReplyDetailActivity thread = (ReplyDetailActivity) AppHost.open(AppHost.nextStarted(notices, 2000));
        AppHost.waitUntil("the comment", 15000, () -> AppHost.shown(thread).contains("jb24 which scale is this model?"));
        TextView origin = thread.findViewById(R.id.tvSeeOrigin);
        assertEquals(thread.getString(R.string.see_origin_post), origin.getText().toString());
        AppHost.tap(origin);
        // Only the started intent is checked, not a new screen; a missing dynamic_id extra reads
        // as 0 and fails the comparison.
        Intent post = AppHost.nextStarted(thread, 2000);
        assertEquals(DynamicdetailsActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(postId, post.getIntExtra("dynamic_id", 0));
    }

    /**
     * Returns the first stored comment whose JSON contains the text, so a distinctive part of the
     * text is enough; it throws if none matches.
     */
    private static JsonObject stored(String text) {
        return AppHost.server().items("comment").stream().filter(c -> c.toString().contains(text)).findFirst().get();
    }

    /** The reply went out: the input is emptied once the server has it. */
    private static boolean sent(android.app.Activity thread) {
        return ((EditText) thread.findViewById(R.id.etBottomNAVInput)).getText().length() == 0;
    }

    private static String scrolledToEnd(android.app.Activity screen) {
        return JbUsers.scrolledToEnd(screen);
    }
}
