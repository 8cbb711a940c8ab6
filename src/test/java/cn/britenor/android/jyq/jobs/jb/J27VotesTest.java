package cn.britenor.android.jyq.jobs.jb;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.vote.activity.PublishVoteActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J27: a vote needs a title or text before it is published. */
@RunWith(RobolectricTestRunner.class)
public class J27VotesTest {

    @Before
    public void setUp() {
        JbUsers.signIn("jb27 voter");
    }

    @Test
    public void emptyVoteIsRefused() {
        PublishVoteActivity editor = AppHost.start(PublishVoteActivity.class, new Intent());
        int before = AppHost.server().items("dynamic").size();
        editor.findViewById(R.id.tv_button).performClick();
        AppHost.idle(100);
        assertEquals("请填写标题或正文", ShadowToast.getTextOfLatestToast());
        AppHost.idle(300);
        assertEquals(before, AppHost.server().items("dynamic").size());
        assertFalse(editor.isFinishing());
    }
}
