package cn.britenor.android.jyq.jobs.social;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.message.activity.CommentNotifyActivity;
import cn.britenor.android.jyq.businessModel.message.activity.SystemMessageActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** J84: the message centre lists its kinds; "comments" opens the comments made to me. */
@RunWith(RobolectricTestRunner.class)
public class J84MessageCentreTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    static View rowWithText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = rowWithText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    @Test
    public void commentsToMeOpenFromTheMessageCentre() throws Exception {
        User me = AppHost.signIn("13900084001", "j84reader");
        AppHost.server().seed("message", "{\"uid\":" + me.getId() + ",\"postUid\":9,\"postNick\":\"j84 commenter\","
                + "\"relatedCon\":\"j84 what a fine teapot\",\"targetCon\":\"my teapot\",\"postTime\":"
                + System.currentTimeMillis() + ",\"msgId\":1}");
        SystemMessageActivity centre = AppHost.start(SystemMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SystemMessageActivity.class));
        AppHost.waitUntil("the menu", 10000, () -> AppHost.shown(centre).contains("Comments"));
        View name = rowWithText(centre.getWindow().getDecorView(), "Comments");
        View row = name;
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent next = AppHost.nextStarted(centre, 2000);
        assertNotNull(next);
        assertEquals(CommentNotifyActivity.class.getName(), next.getComponent().getClassName());
        CommentNotifyActivity comments = (CommentNotifyActivity) AppHost.open(next);
        AppHost.waitUntil("the comment", 10000, () -> AppHost.shown(comments).contains("j84 what a fine teapot"));
        assertEquals(true, AppHost.shown(comments).contains("j84 commenter"));
    }
}
