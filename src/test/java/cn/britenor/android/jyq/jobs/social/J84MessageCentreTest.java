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
import cn.britenor.android.jyq.businessModel.message.activity.AttentionMsgNotifyActivity;
import cn.britenor.android.jyq.businessModel.message.activity.CommentNotifyActivity;
import cn.britenor.android.jyq.businessModel.message.activity.SystemMessageActivity;
import cn.britenor.android.jyq.businessModel.moment.request.LegacyPublishDynamicRequest;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.fragment.request.DynamicPraiseRequest;
import cn.britenor.android.jyq.im.helper.ImManager;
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

    /** Taps the row (the view under a list) that shows the text. */
    private static void tapRow(Activity screen, String text) {
        ArrayList<View> hits = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(hits, text, View.FIND_VIEWS_WITH_TEXT);
        View row = hits.get(0);
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView || row.getParent() instanceof android.widget.AbsListView)) {
            row = (View) row.getParent();
        }
        if (row.getParent() instanceof android.widget.AbsListView) {
            android.widget.AbsListView list = (android.widget.AbsListView) row.getParent();
            int at = list.getPositionForView(row);
            list.performItemClick(row, at, list.getItemIdAtPosition(at));
        } else {
            row.performClick();
        }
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

        // back as me: the IM login puts the system conversation into the Messages tab
        UserPreference.saveUser(me);
        ImManager.getInstance().login(me.getImAcct(), me.getImPwd(), null);
        MainActivity main = AppHost.start(MainActivity.class, new Intent());
        main.findViewById(R.id.rl_msg).performClick();
        String system = main.getString(R.string.system_message);
        AppHost.waitUntil("the system conversation", 10000, () -> AppHost.shown(main).contains(system));
        tapRow(main, system);
        SystemMessageActivity centre = (SystemMessageActivity) AppHost.open(AppHost.nextStarted(main, 5000));

        AppHost.waitUntil("the menu", 10000, () -> AppHost.shown(centre).contains("Comments"));
        tapRow(centre, "Comments");
        Intent next = AppHost.nextStarted(centre, 2000);
        assertEquals(CommentNotifyActivity.class.getName(), next.getComponent().getClassName());
        Activity comments = AppHost.open(next);
        AppHost.waitUntil("the comment", 10000, () -> AppHost.shown(comments).contains("j84 what a fine badge"));
        assertTrue(AppHost.shown(comments).contains("j84fan"));

        tapRow(centre, "New followers");
        Activity followers = AppHost.open(AppHost.nextStarted(centre, 2000));
        assertTrue(followers instanceof AttentionMsgNotifyActivity);
        AppHost.waitUntil("the follower", 10000, () -> AppHost.shown(followers).contains("j84fan"));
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
