package cn.britenor.android.jyq.jobs.jb;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activity.ReplyDetailActivity;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.moment.activity.DynamicdetailsActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J24: a comment's thread shows the comment and its replies; a reply typed there joins the thread
 * (also a reply to a reply, on the post's own thread screen); an empty reply is not sent; opened
 * from a comment notification it leads back to the post.
 */
@RunWith(RobolectricTestRunner.class)
public class J24CommentThreadTest {

    private User reader;
    private int commentId;
    private int replyId;
    private int postId;

    @Before
    public void setUp() {
        reader = JbUsers.signIn("jb24 reader");
        postId = AppHost.server().seed("dynamic", "{\"uid\":1,\"userName\":\"jb24 owner\",\"content\":\"jb24 a model airliner\","
                + "\"dType\":2,\"type\":2,\"stType\":2,\"isPublic\":1,\"commentCount\":2}").get("id").getAsInt();
        JsonObject comment = AppHost.server().seed("comment", "{\"uid\":1,\"userName\":\"jb24 asker\",\"targetId\":" + postId + ",\"type\":2,"
                + "\"contents\":\"jb24 which scale is this model?\",\"floor\":3,\"userInfo\":{\"id\":1,\"nickname\":\"jb24 asker\"}}");
        commentId = comment.get("id").getAsInt();
        replyId = AppHost.server().seed("comment", "{\"uid\":1,\"userName\":\"jb24 owner\",\"targetId\":" + postId + ",\"type\":2,\"comId\":" + commentId
                + ",\"replyCommentId\":" + commentId + ",\"contents\":\"jb24 it is 1:400\",\"userInfo\":{\"id\":1,\"nickname\":\"jb24 owner\"}}").get("id").getAsInt();
    }

    /** The thread as a tap on a comment in the post's comment list opens it. */
    private ReplyDetailActivity threadFromThePost() {
        DynamicdetailsActivity post = AppHost.start(DynamicdetailsActivity.class,
                DynamicdetailsActivity.getActivity(RuntimeEnvironment.getApplication(), postId));
        AppHost.waitUntil("the comment under the post", 15000, () -> scrolledToEnd(post).contains("jb24 which scale is this model?"));
        JbUsers.tapText(post.getWindow().getDecorView(), "jb24 which scale is this model?");
        return (ReplyDetailActivity) J19SearchTest.openNext(post);
    }

    @Test
    public void replyJoinsTheThread() {
        ReplyDetailActivity thread = threadFromThePost();
        AppHost.waitUntil("the comment", 15000, () -> AppHost.shown(thread).contains("jb24 which scale is this model?"));
        assertTrue(AppHost.shown(thread).contains("3楼"));
        assertTrue("its reply below", scrolledToEnd(thread).contains("jb24 it is 1:400"));

        ((EditText) thread.findViewById(R.id.etBottomNAVInput)).setText("jb24 thanks, found it");
        AppHost.tap(thread, R.id.bottomNAVCommentBtn);
        AppHost.waitUntil("the reply sent and listed", 15000, () -> sent(thread) && scrolledToEnd(thread).contains("jb24 thanks, found it"));

        JsonObject reply = AppHost.server().items("comment").stream()
                .filter(c -> c.toString().contains("jb24 thanks, found it")).findFirst().get();
        assertEquals(commentId, reply.get("comId").getAsInt());
        assertEquals(postId, reply.get("targetId").getAsInt());
        assertEquals(reader.getId(), reply.get("uid").getAsInt());
    }

    @Test
    public void anEmptyReplyIsNotSent() {
        ReplyDetailActivity thread = threadFromThePost();
        AppHost.waitUntil("the comment", 15000, () -> AppHost.shown(thread).contains("jb24 which scale is this model?"));
        int before = AppHost.server().items("comment").size();
        AppHost.tap(thread, R.id.bottomNAVCommentBtn);
        AppHost.idle(500);
        assertEquals(thread.getString(R.string.please_input_text), ShadowToast.getTextOfLatestToast());
        assertEquals(before, AppHost.server().items("comment").size());
    }

    /** From a comment notification: the thread offers the post the comment was made on. */
    @Test
    public void fromANotificationTheOriginalPostOpens() {
        ReplyDetailActivity thread = AppHost.start(ReplyDetailActivity.class, ReplyDetailActivity.openReplyDetailActivity(
                RuntimeEnvironment.getApplication(), 0, commentId, 2, 2, true));
        AppHost.waitUntil("the comment", 15000, () -> AppHost.shown(thread).contains("jb24 which scale is this model?"));
        TextView origin = thread.findViewById(R.id.tvSeeOrigin);
        assertEquals(thread.getString(R.string.see_origin_post), origin.getText().toString());
        AppHost.tap(origin);
        Intent post = AppHost.nextStarted(thread, 2000);
        assertEquals(DynamicdetailsActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(postId, post.getIntExtra("dynamic_id", 0));
    }

    /** The post's own thread screen (from a post's comment list): a reply to a reply stays in the comment's thread. */
    @Test
    public void replyToAReplyInAPostsThread() {
        Comment parent = new Comment();
        parent.setId(commentId);
        parent.setType(2);
        cn.britenor.android.jyq.businessModel.moment.activity.ReplyDetailActivity thread = AppHost.start(
                cn.britenor.android.jyq.businessModel.moment.activity.ReplyDetailActivity.class,
                cn.britenor.android.jyq.businessModel.moment.activity.ReplyDetailActivity.openReplyDetailActivity(
                        RuntimeEnvironment.getApplication(), parent, postId, 0));
        AppHost.waitUntil("the comment", 15000, () -> AppHost.shown(thread).contains("jb24 which scale is this model?"));
        assertTrue(AppHost.shown(thread).contains("3楼"));
        assertTrue("its reply below", scrolledToEnd(thread).contains("jb24 it is 1:400"));

        AppHost.enableClicks();
        JbUsers.tapText(thread.getWindow().getDecorView(), "jb24 it is 1:400");
        ((EditText) thread.findViewById(R.id.etBottomNAVInput)).setText("jb24 are you sure it is not 1:200?");
        AppHost.enableClicks();
        AppHost.tap(thread, R.id.bottomNAVCommentBtn);
        AppHost.waitUntil("the reply sent and listed", 15000, () -> sent(thread) && scrolledToEnd(thread).contains("jb24 are you sure it is not 1:200?"));

        JsonObject reply = AppHost.server().items("comment").stream()
                .filter(c -> c.toString().contains("jb24 are you sure")).findFirst().get();
        assertEquals(replyId, reply.get("replyCommentId").getAsInt());
        assertEquals("kept in the comment's thread", commentId, reply.get("comId").getAsInt());
    }

    /** The reply went out: the input is emptied once the server has it. */
    private static boolean sent(android.app.Activity thread) {
        return ((EditText) thread.findViewById(R.id.etBottomNAVInput)).getText().length() == 0;
    }

    /** What the screen shows once its list is scrolled to the end, as one text. */
    private static String scrolledToEnd(android.app.Activity thread) {
        RecyclerView rows = thread.findViewById(R.id.recyclerView);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        AppHost.idle(100);
        return AppHost.shown(thread).toString();
    }
}
