package cn.britenor.android.jyq.jobs.jb;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import cn.britenor.android.jyq.widget.title.TitleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J26: topics — the topic list shows a new topic, its page lets the user post into it and follow it (counted, listed under 关注); a topic needs a title and a main picture. */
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
    public void followedTopicIsCountedAndListedUnderFollowed() {
        AppHost.server().seed("dynamic", "{\"uid\":1,\"userName\":\"jb26 owner\",\"title\":\"jb26 tin toys\","
                + "\"content\":\"jb26 talk about toys\",\"dType\":33,\"type\":33,\"isPublic\":1}");
        final TopicDetailActivity topic = AppHost.start(TopicDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TopicDetailActivity.class).putExtra("dynamicId", topicId));
        AppHost.waitUntil("the topic page", 15000, () -> AppHost.shown(topic).contains("\u5173\u6ce8\u8bdd\u9898"));
        topic.findViewById(R.id.imageAttTopic).performClick();
        AppHost.waitUntil("followed and counted", 15000, () -> AppHost.shown(topic).contains("\u5df2\u5173\u6ce8")
                && AppHost.shown(topic).contains("\u5173\u6ce8 1"));

        AllTopicListActivity list = AppHost.start(AllTopicListActivity.class, new Intent());
        ViewPager pager = (ViewPager) list.findViewById(R.id.viewPager);
        pager.setCurrentItem(2);
        AppHost.waitUntil("the followed tab", 15000, () -> followedTab(list).contains("jb26 old coins"));
        assertFalse(followedTab(list).contains("jb26 tin toys"));
    }

    private static String followedTab(AllTopicListActivity list) {
        Fragment tab = list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":2");
        return tab == null || tab.getView() == null ? "" : JbUsers.texts(tab.getView());
    }

    @Test
    public void topicNeedsATitleAndAMainPicture() {
        AllTopicListActivity list = AppHost.start(AllTopicListActivity.class, new Intent());
        ((TitleBar) list.findViewById(R.id.titleBar)).getRightTitleView().performClick();
        PublishTopicActivity editor = AppHost.start(PublishTopicActivity.class, AppHost.nextStarted(list, 2000));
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
