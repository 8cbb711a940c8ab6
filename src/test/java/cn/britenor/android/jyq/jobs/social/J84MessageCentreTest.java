package cn.britenor.android.jyq.jobs.social;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.umeng.message.entity.UMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.common.request.AddCommentRequest;
import cn.britenor.android.jyq.businessModel.common.request.FollowRequest;
import cn.britenor.android.jyq.businessModel.community.request.CommunityInfoRequest;
import cn.britenor.android.jyq.businessModel.community.request.CommunityPostRequest;
import cn.britenor.android.jyq.businessModel.message.activity.AttentionMsgNotifyActivity;
import cn.britenor.android.jyq.businessModel.message.activity.CommentNotifyActivity;
import cn.britenor.android.jyq.businessModel.message.activity.SystemMessageActivity;
import cn.britenor.android.jyq.businessModel.moment.request.LegacyPublishDynamicRequest;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.fragment.request.DynamicPraiseRequest;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
import cn.britenor.android.jyq.label.PushManager;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J84: another user's comment, like and follow reach my message centre, which opens from the Messages tab's system conversation; a push notice opens its list. */
@RunWith(RobolectricTestRunner.class)
public class J84MessageCentreTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    /** The message centre of the signed-in user: Messages tab → the system conversation. */
    private static SystemMessageActivity openCentre() throws Exception {
        MainActivity main = ShellScreens.launch(null, null);
        AppHost.tap(main, R.id.rl_msg);
        String system = main.getString(R.string.system_message);
        AppHost.waitUntil("the system conversation", 10000, () -> AppHost.shown(main).contains(system));
        ShellScreens.tapRow(main, system);
        SystemMessageActivity centre = (SystemMessageActivity) AppHost.open(AppHost.nextStarted(main, 5000));
        AppHost.waitUntil("the menu", 10000, () -> AppHost.shown(centre).contains("Comments"));
        return centre;
    }

    @Test
    public void othersCommentLikeAndFollowReachMeThroughTheSystemConversation() throws Exception {
        User fan = AppHost.signIn("13900084002", "j84fan");
        User me = AppHost.signIn("13900084001", "j84reader");
        LegacyPublishDynamicRequest.publishDynamicLegacy(false, true, 0, "", "j84 my enamel badge",
                new ArrayList<>(), null, 1, null).sendRequest();
        AppHost.waitUntil("my post", 10000, () -> AppHost.server().items("dynamic").stream()
                .anyMatch(d -> d.has("uid") && d.get("uid").getAsInt() == me.getId()));
        int post = AppHost.server().items("dynamic").stream().filter(d -> d.has("uid") && d.get("uid").getAsInt() == me.getId())
                .findFirst().get().get("id").getAsInt();

        // the fan follows me, likes the post and comments on it, as the app sends those requests
        UserPreference.saveUser(fan);
        FollowRequest.follow(true, me.getId(), 1, null).sendRequest();
        DynamicPraiseRequest.praiseDynamic(post, DynamicPraiseRequest.PRAISE_ON, null).sendRequest();
        Comment comment = new Comment();
        comment.setTargetId(post);
        comment.setType(2);
        comment.setContents("j84 what a fine badge");
        AddCommentRequest.send(comment, "", null).sendRequest();
        AppHost.waitUntil("the notices", 10000, () -> AppHost.server().items("message").stream()
                .filter(m -> m.get("uid").getAsInt() == me.getId()).count() == 3);

        // back as me: the Messages tab's system conversation opens the centre
        UserPreference.saveUser(me);
        SystemMessageActivity centre = openCentre();
        ShellScreens.tapRow(centre, "Comments");
        Intent next = AppHost.nextStarted(centre, 2000);
        assertEquals(CommentNotifyActivity.class.getName(), next.getComponent().getClassName());
        Activity comments = AppHost.open(next);
        AppHost.waitUntil("the comment", 10000, () -> AppHost.shown(comments).contains("j84 what a fine badge"));
        assertTrue(AppHost.shown(comments).contains("j84fan"));

        ShellScreens.tapRow(centre, "New followers");
        Activity followers = AppHost.open(AppHost.nextStarted(centre, 2000));
        assertTrue(followers instanceof AttentionMsgNotifyActivity);
        AppHost.waitUntil("the follower", 10000, () -> AppHost.shown(followers).contains("j84fan"));
    }

    @Test
    public void anApplicationToJoinMyCommunityIsShownAndAgreed() throws Exception {
        User applicant = AppHost.signIn("13900084012", "j84applicant");
        User me = AppHost.signIn("13900084011", "j84president");
        // my community takes members by application (entry type 2), as the create screen sends it
        CommunityInfoRequest.createRequest(false, "{\"title\":\"j84 Badge Club\",\"entryType\":2}", null).sendRequest();
        AppHost.waitUntil("my community", 10000, () -> AppHost.server().items("community").stream()
                .anyMatch(c -> "j84 Badge Club".equals(c.get("title").getAsString())));
        int club = AppHost.server().items("community").stream().filter(c -> "j84 Badge Club".equals(c.get("title").getAsString()))
                .findFirst().get().get("id").getAsInt();
        UserPreference.saveUser(applicant);
        CommunityPostRequest.requestPost(club, "j84 let me in", "", 2, null).sendRequest();
        AppHost.waitUntil("the application", 10000, () -> AppHost.server().items("message").stream()
                .anyMatch(m -> m.get("uid").getAsInt() == me.getId() && m.get("type").getAsInt() == 7));

        UserPreference.saveUser(me);
        SystemMessageActivity centre = openCentre();
        ShellScreens.tapRow(centre, "Community joins");
        Activity joins = AppHost.open(AppHost.nextStarted(centre, 2000));
        AppHost.waitUntil("the applicant", 10000, () -> AppHost.shown(joins).containsAll(
                java.util.Arrays.asList("j84applicant", "j84 let me in", "同意")));
        ShellScreens.tapText(joins, "同意");
        AppHost.idle(100);
        ShellScreens.tapText(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "是");
        AppHost.waitUntil("the applicant joined", 10000, () -> AppHost.server().items("member").stream()
                .anyMatch(m -> m.get("uid").getAsInt() == applicant.getId() && m.get("communityId").getAsInt() == club
                        && m.get("joinState").getAsInt() == 1));
    }

    @Test
    public void aPushNoticeShowsAndOpensItsList() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        PushManager.getInstance().openPush();
        UMessage msg = new UMessage();
        msg.text = "j84 someone commented";
        msg.ticker = "j84 comment";
        msg.custom = "{\"ntType\":2}";
        PushManager.getInstance().onMessage(app, msg);
        android.app.NotificationManager manager = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        android.app.Notification shown = org.robolectric.Shadows.shadowOf(manager).getNotification(2);
        Intent open = org.robolectric.Shadows.shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(CommentNotifyActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("type", 0));
    }
}
