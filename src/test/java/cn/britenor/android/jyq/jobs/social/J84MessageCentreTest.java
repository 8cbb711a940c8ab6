/*
 * Checks the message centre end to end against the test server. Requests are sent as another user
 * by switching UserPreference before each batch. The current user is switched back before the
 * centre opens through ShellScreens. The unread helper polls the centre's menu rows and reads each
 * badge. The tests then open each list, act from its rows, and confirm the result in the server's
 * stored items. The push test calls PushManager directly and reads the raised notification's saved
 * intent.
 */
package cn.britenor.android.jyq.jobs.social;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.message.entity.UMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.common.request.AddCommentRequest;
import cn.britenor.android.jyq.businessModel.common.request.FollowRequest;
import cn.britenor.android.jyq.businessModel.community.request.CommunityActionRequest;
import cn.britenor.android.jyq.businessModel.community.request.CommunityPostRequest;
import cn.britenor.android.jyq.businessModel.message.activity.AttentionMsgNotifyActivity;
import cn.britenor.android.jyq.businessModel.message.activity.CommentNotifyActivity;
import cn.britenor.android.jyq.businessModel.message.activity.SystemMessageActivity;
import cn.britenor.android.jyq.businessModel.moment.request.PublishDynamicRequest;
import cn.britenor.android.jyq.businessModel.moment.request.object.PublishDynamicRequestObject;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.fragment.request.DynamicPraiseRequest;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
import cn.britenor.android.jyq.label.PushManager;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J84: another user's comment, like and follow reach my message centre, counted while unread, which opens from the Messages tab's system conversation; a push notice opens its list. */
@RunWith(RobolectricTestRunner.class)
public class J84MessageCentreTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    /** The unread count on the centre's menu row of the kind ("" when none is shown). */
    private static String unread(Activity centre, String kind) {
        // A one-element array lets the lambda store the found row, because a lambda may only
        // capture effectively final locals.
        View[] row = new View[1];
        AppHost.waitUntil("the row " + kind, 10000, () -> {
            ViewGroup list = (ViewGroup) centre.findViewById(R.id.recyclerView);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = (TextView) list.getChildAt(i).findViewById(R.id.tv_sys);
                // Uses an exact text match. A non-matching child keeps any earlier match, so when
                // several rows match, the last one wins.
                row[0] = kind.contentEquals(name.getText()) ? list.getChildAt(i) : row[0];
            }
            // The wait repeats the whole scan until a row matches, for up to 10 seconds, so rows
            // that are still being bound are picked up later.
            return row[0] != null;
        });
        TextView count = (TextView) row[0].findViewById(R.id.system_unread);
        // A hidden badge gives "", so an assertion expects "" for a kind with nothing unread, such
        // as Collections here.
        return count.isShown() ? count.getText().toString() : "";
    }

    @Test
    public void othersCommentLikeAndFollowAreCountedAndReachMeThroughTheSystemConversation() throws Exception {
        User fan = AppHost.signIn("13900084002", "j84fan");
        User me = AppHost.signIn("13900084001", "j84reader");
        // my post in my community, which I am in
        CommunityActionRequest.requestCommunityAction(ShellScreens.createCommunity("j84 Enamel Guild", 1), null).sendRequest();
        AppHost.requestsAnswered();
        int post = ShellScreens.post("j84 my enamel badge");

        // the fan follows me, likes the post and comments on it twice, as his app sends those requests
        UserPreference.saveUser(fan);
        FollowRequest.follow(true, me.getId(), 1, null).sendRequest();
        DynamicPraiseRequest.praiseDynamic(post, DynamicPraiseRequest.PRAISE_ON, null).sendRequest();
        for (String said : new String[]{"j84 what a fine badge", "j84 is it enamel?"}) {
            Comment comment = new Comment();
            comment.setTargetId(post);
            comment.setType(2);
            comment.setContents(said);
            AddCommentRequest.send(comment, "", null).sendRequest();
            // Waits inside the loop so each comment is stored before the next is sent. The two
            // stored comments give the Comments badge its "2".
            AppHost.requestsAnswered();
        }
        // and publishes a topic that @s me, as the topic editor sends the friends he chose
        PublishDynamicRequestObject topic = new PublishDynamicRequestObject();
        topic.dType = 33;
        topic.title = "j84 coin fair";
        topic.content = "j84 coin fair on Sunday";
        // Only my id is in aits, which is what makes the Mentions badge read "1".
        topic.aits = java.util.Collections.singletonList(me.getId());
        PublishDynamicRequest.publishDynamic(false, topic, null).sendRequest();
        AppHost.requestsAnswered();

        // back as me: the Messages tab's system conversation opens the centre, which counts what is unread
        UserPreference.saveUser(me);
        SystemMessageActivity centre = ShellScreens.centre();
        // Expected badges: two comments give "2", one like gives "1", no collection gives "", and
        // one @ gives "1".
        assertEquals("2", unread(centre, "Comments"));
        assertEquals("1", unread(centre, "Likes"));
        assertEquals("", unread(centre, "Collections"));
        assertEquals("1", unread(centre, "Mentions"));
        ShellScreens.tapRow(centre, "Comments");
        Intent next = AppHost.nextStarted(centre, 2000);
        assertEquals(CommentNotifyActivity.class.getName(), next.getComponent().getClassName());
        Activity comments = AppHost.open(next);
        AppHost.waitUntil("the comment", 10000, () -> AppHost.shown(comments).contains("j84 what a fine badge"));
        assertTrue(AppHost.shown(comments).contains("j84fan"));
        assertEquals("the row names the post's community", "j84 Enamel Guild",
                ((TextView) comments.findViewById(R.id.textCommunity)).getText().toString());
        // I answer it from its row, sending with the keyboard's Enter: one reply is posted
        ShellScreens.tapRow(comments, "j84 what a fine badge");
        EditText box = (EditText) comments.findViewById(R.id.editComment);
        box.setText("j84 thanks, it is");
        // Sends both down and up, as a real key press does. The count at the check below catches a
        // reply posted once per event: it would give 2, not 1.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        AppHost.requestsAnswered();
        assertEquals("one reply", 1, AppHost.server().items("comment").stream().filter(c -> c.toString().contains("j84 thanks, it is")).count());

        SystemMessageActivity again = ShellScreens.centre();
        // Opening the Comments list cleared its badge. Likes stays at "1" because its list was
        // never opened.
        assertEquals("the comments were read", "", unread(again, "Comments"));
        assertEquals("1", unread(again, "Likes"));
        ShellScreens.tapRow(again, "New followers");
        Activity followers = AppHost.open(AppHost.nextStarted(again, 2000));
        assertTrue(followers instanceof AttentionMsgNotifyActivity);
        AppHost.waitUntil("the follower", 10000, () -> AppHost.shown(followers).contains("j84fan"));
        assertEquals("what he did", "关注了你", ((TextView) ShellScreens.row(followers.getWindow().getDecorView(), "j84fan").findViewById(R.id.praise_content)).getText().toString());
        AppHost.assertNoOverlap(followers);

        // the mention lists his topic, which it opens
        ShellScreens.tapRow(again, "Mentions");
        Activity mentions = AppHost.open(AppHost.nextStarted(again, 2000));
        // The row text joins the name and the content with five spaces, so the match string must
        // keep that spacing exactly.
        AppHost.waitUntil("the mention", 10000, () -> AppHost.shown(mentions).contains("j84fan     j84 coin fair on Sunday"));
        View mention = ShellScreens.row(mentions.getWindow().getDecorView(), "j84fan     j84 coin fair on Sunday");
        // The content view and the community-name view are joined with one space. The topic was
        // published with no community set, so the second part comes from the row's text for that
        // case.
        assertEquals("what it is about, where", "j84 coin fair on Sunday 无所属社区", ((TextView) mention.findViewById(R.id.textContent)).getText() + " "
                + ((TextView) mention.findViewById(R.id.textCName)).getText());
        ShellScreens.tapRow(mentions, "j84fan     j84 coin fair on Sunday");
        Activity topicPage = AppHost.open(AppHost.nextStarted(mentions, 2000));
        AppHost.waitUntil("the topic", 10000, () -> AppHost.shown(topicPage).toString().contains("j84 coin fair on Sunday"));

        // I follow the follower back from his row; the list opened again shows us following each other
        ShellScreens.tapRow(followers, "j84fan");
        AppHost.waitUntil("the follow back stored", 10000, () -> AppHost.server().items("follow").stream()
                .anyMatch(f -> f.get("uid").getAsInt() == me.getId() && f.get("tid").getAsInt() == fan.getId()));
        SystemMessageActivity third = ShellScreens.centre();
        ShellScreens.tapRow(third, "New followers");
        Activity followersAgain = AppHost.open(AppHost.nextStarted(third, 2000));
        AppHost.waitUntil("the follower again", 10000, () -> AppHost.shown(followersAgain).contains("j84fan"));
        // AppHost.picture compares the row's image with the two mipmaps and names the one shown.
        // The mutual-follow icon means the follow-back was stored and read again.
        assertEquals("followed back", "icon_attention_addtwo", AppHost.picture(ShellScreens.row(followersAgain.getWindow().getDecorView(), "j84fan")
                .findViewById(R.id.praise_pic), R.mipmap.icon_attention_addtwo, R.mipmap.icon_attention_add));
    }

    @Test
    public void anApplicationToJoinMyCommunityIsShownAndAgreed() throws Exception {
        User applicant = AppHost.signIn("13900084012", "j84applicant");
        User me = AppHost.signIn("13900084011", "j84president");
        // my community takes members by application (entry type 2)
        int club = ShellScreens.createCommunity("j84 Badge Club", 2);
        UserPreference.saveUser(applicant);
        CommunityPostRequest.requestPost(club, "j84 let me in", "", 2, null).sendRequest();
        // Polls the stored messages for a type 7 entry addressed to me, rather than waiting for
        // the request's answer, because the centre reads that stored entry.
        AppHost.waitUntil("the application", 10000, () -> AppHost.server().items("message").stream()
                .anyMatch(m -> m.get("uid").getAsInt() == me.getId() && m.get("type").getAsInt() == 7));

        UserPreference.saveUser(me);
        SystemMessageActivity centre = ShellScreens.centre();
        ShellScreens.tapRow(centre, "Community joins");
        Activity joins = AppHost.open(AppHost.nextStarted(centre, 2000));
        AppHost.assertHeading(joins);
        AppHost.waitUntil("the applicant", 10000, () -> AppHost.shown(joins).containsAll(
                java.util.Arrays.asList("j84applicant", "j84 let me in", "同意")));
        ShellScreens.tapText(joins, "同意");
        // Lets the confirmation dialog appear before the test taps its button in the latest
        // dialog.
        AppHost.idle(100);
        ShellScreens.tapText(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "是");
        // The applicant's member record for this club must reach joinState 1 once the agreement is
        // confirmed.
        AppHost.waitUntil("the applicant joined", 10000, () -> AppHost.server().items("member").stream()
                .anyMatch(m -> m.get("uid").getAsInt() == applicant.getId() && m.get("communityId").getAsInt() == club
                        && m.get("joinState").getAsInt() == 1));
    }

    @Test
    public void aPushNoticeShowsAndOpensItsList() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // Push is opened before the message is handed to onMessage, so the notice is handled in
        // the push-enabled state.
        PushManager.getInstance().openPush();
        UMessage msg = new UMessage();
        msg.text = "j84 someone commented";
        msg.ticker = "j84 comment";
        // The custom JSON carries ntType 2. The same 2 is then expected as the notification id and
        // as the intent's type extra.
        msg.custom = "{\"ntType\":2}";
        PushManager.getInstance().onMessage(app, msg);
        android.app.NotificationManager manager = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        android.app.Notification shown = org.robolectric.Shadows.shadowOf(manager).getNotification(2);
        // The shadow of the notification's PendingIntent returns the intent it wraps, so the test
        // can check the target screen without sending it.
        Intent open = org.robolectric.Shadows.shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(CommentNotifyActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("type", 0));
    }
}
