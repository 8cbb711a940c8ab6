package cn.britenor.android.jyq.jobs.jb;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.moment.publishMoment.activity.PublishMomentActivity;
import cn.britenor.android.jyq.businessModel.topic.activity.AllTopicListActivity;
import cn.britenor.android.jyq.businessModel.topic.activity.PublishTopicActivity;
import cn.britenor.android.jyq.businessModel.topic.activity.TopicDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J26: topics — the topic list shows a new topic, its page lets the user post into it; a topic needs a title and a main picture. */
@RunWith(RobolectricTestRunner.class)
public class J26TopicsTest {

    private int topicId;

    @Before
    public void setUp() {
        JbUsers.signIn("jb26 user");
        topicId = AppHost.server().seed("dynamic", "{\"uid\":1,\"userName\":\"jb26 owner\",\"title\":\"jb26 old coins\","
                + "\"content\":\"jb26 talk about coins\",\"dType\":33,\"type\":33,\"isGood\":1,\"isPublic\":1}").get("id").getAsInt();
    }

    @Test
    public void topicIsListedAndOpensForPosting() {
        final AllTopicListActivity list = AppHost.start(AllTopicListActivity.class, new Intent());
        AppHost.waitUntil("the topic", 15000, () -> AppHost.shown(list).toString().contains("jb26 old coins"));

        final TopicDetailActivity topic = AppHost.start(TopicDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TopicDetailActivity.class).putExtra("dynamicId", topicId));
        AppHost.waitUntil("the topic page", 15000, () -> AppHost.shown(topic).toString().contains("jb26 old coins"));
        topic.findViewById(R.id.tvCanyu).performClick();
        Intent post = AppHost.nextStarted(topic, 3000);
        assertEquals(PublishMomentActivity.class.getName(), post.getComponent().getClassName());
    }

    @Test
    public void topicNeedsATitleAndAMainPicture() {
        PublishTopicActivity editor = AppHost.start(PublishTopicActivity.class, new Intent());
        int before = AppHost.server().items("dynamic").size();
        editor.findViewById(R.id.textTitleBarComplete).performClick();
        AppHost.idle(100);
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.editTitle)).setText("jb26 no picture");
        editor.findViewById(R.id.textTitleBarComplete).performClick();
        AppHost.idle(100);
        assertEquals("主图不能为空", ShadowToast.getTextOfLatestToast());
        AppHost.idle(300);
        assertEquals(before, AppHost.server().items("dynamic").size());
        assertFalse(editor.isFinishing());
    }
}
