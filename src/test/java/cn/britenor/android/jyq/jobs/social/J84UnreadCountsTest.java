package cn.britenor.android.jyq.jobs.social;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.common.request.AddCommentRequest;
import cn.britenor.android.jyq.businessModel.message.activity.CommentNotifyActivity;
import cn.britenor.android.jyq.businessModel.message.activity.SystemMessageActivity;
import cn.britenor.android.jyq.businessModel.moment.request.LegacyPublishDynamicRequest;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.fragment.request.DynamicPraiseRequest;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J84: the message centre's menu counts what is unread for the user, per kind, and a list once opened counts as read. */
@RunWith(RobolectricTestRunner.class)
public class J84UnreadCountsTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    /** The menu row showing the kind's name. */
    private static View row(Activity centre, String kind) {
        View[] found = new View[1];
        AppHost.waitUntil("the row " + kind, 10000, () -> {
            ViewGroup list = (ViewGroup) centre.findViewById(R.id.recyclerView);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = (TextView) list.getChildAt(i).findViewById(R.id.tv_sys);
                found[0] = kind.contentEquals(name.getText()) ? list.getChildAt(i) : found[0];
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String unread(Activity centre, String kind) {
        TextView count = (TextView) row(centre, kind).findViewById(R.id.system_unread);
        return count.isShown() ? count.getText().toString() : "";
    }

    @Test
    public void theMenuCountsWhatIsUnreadAndAnOpenedListIsRead() {
        User fan = AppHost.signIn("13508410002", "j84ufan");
        User me = AppHost.signIn("13508410001", "j84ureader");
        LegacyPublishDynamicRequest.publishDynamicLegacy(false, true, 0, "", "j84u my tin robot",
                new ArrayList<>(), null, 1, null).sendRequest();
        AppHost.waitUntil("my post", 10000, () -> AppHost.server().items("dynamic").stream()
                .anyMatch(d -> d.has("uid") && d.get("uid").getAsInt() == me.getId()));
        int post = AppHost.server().items("dynamic").stream().filter(d -> d.has("uid") && d.get("uid").getAsInt() == me.getId())
                .findFirst().get().get("id").getAsInt();

        UserPreference.saveUser(fan);
        DynamicPraiseRequest.praiseDynamic(post, DynamicPraiseRequest.PRAISE_ON, null).sendRequest();
        for (String said : new String[]{"j84u nice robot", "j84u does it walk?"}) {
            Comment comment = new Comment();
            comment.setTargetId(post);
            comment.setType(2);
            comment.setContents(said);
            AddCommentRequest.send(comment, "", null).sendRequest();
            AppHost.requestsAnswered();
        }

        UserPreference.saveUser(me);
        SystemMessageActivity centre = AppHost.start(SystemMessageActivity.class, new Intent());
        assertEquals("2", unread(centre, "Comments"));
        assertEquals("1", unread(centre, "Likes"));
        assertEquals("", unread(centre, "New followers"));

        AppHost.tap(row(centre, "Comments"));
        Intent next = AppHost.nextStarted(centre, 2000);
        assertEquals(CommentNotifyActivity.class.getName(), next.getComponent().getClassName());
        Activity comments = AppHost.start(CommentNotifyActivity.class, next);
        AppHost.waitUntil("the comments", 10000, () -> AppHost.shown(comments).contains("j84u nice robot"));

        SystemMessageActivity again = AppHost.start(SystemMessageActivity.class, new Intent());
        assertEquals("the comments were read", "", unread(again, "Comments"));
        assertTrue(unread(again, "Likes").equals("1"));
    }
}
