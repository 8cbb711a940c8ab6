package cn.britenor.android.jyq.jobs.jb;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.moment.publishMoment.activity.PublishMomentActivity;
import cn.britenor.android.jyq.businessModel.topic.activity.AitiSelectActivity;
import cn.britenor.android.jyq.businessModel.topic.activity.AitiSelectSearchActivity;
import cn.britenor.android.jyq.businessModel.topic.activity.AllTopicListActivity;
import cn.britenor.android.jyq.businessModel.topic.activity.PublishTopicActivity;
import cn.britenor.android.jyq.businessModel.topic.activity.TopicDetailActivity;
import cn.britenor.android.jyq.widget.title.TitleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J26: topics — the topic list shows a new topic (a tap opens it), its page lets the user post into it and follow it (counted, listed under 关注); a topic needs a title and a main picture, and offers its @ friends and their search. */
@RunWith(RobolectricTestRunner.class)
public class J26TopicsTest {

    @Before
    public void setUp() {
        JbUsers.signIn("jb26 user");
        AppHost.server().seed("dynamic", "{\"uid\":1,\"userName\":\"jb26 owner\",\"title\":\"jb26 old coins\","
                + "\"content\":\"jb26 talk about coins\",\"dType\":33,\"type\":33,\"isGood\":1,\"isPublic\":1}");
    }

    @Test
    public void topicIsListedAndOpensForPosting() {
        final TopicDetailActivity topic = topicFromTheList();
        AppHost.waitUntil("the topic page", 15000, () -> AppHost.shown(topic).toString().contains("jb26 old coins"));
        AppHost.tap(topic, R.id.tvCanyu);
        Intent post = AppHost.nextStarted(topic, 3000);
        assertEquals(PublishMomentActivity.class.getName(), post.getComponent().getClassName());
    }

    @Test
    public void followedTopicIsCountedAndListedUnderFollowed() {
        AppHost.server().seed("dynamic", "{\"uid\":1,\"userName\":\"jb26 owner\",\"title\":\"jb26 tin toys\","
                + "\"content\":\"jb26 talk about toys\",\"dType\":33,\"type\":33,\"isPublic\":1}");
        final TopicDetailActivity topic = topicFromTheList();
        AppHost.waitUntil("the topic page", 15000, () -> AppHost.shown(topic).contains("\u5173\u6ce8\u8bdd\u9898"));
        AppHost.tap(topic, R.id.imageAttTopic);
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
        AppHost.tap(((TitleBar) list.findViewById(R.id.titleBar)).getRightTitleView());
        PublishTopicActivity editor = AppHost.start(PublishTopicActivity.class, AppHost.nextStarted(list, 2000));
        int before = AppHost.server().items("dynamic").size();
        AppHost.tap(editor, R.id.textTitleBarComplete);
        AppHost.idle(100);
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.editTitle)).setText("jb26 no picture");
        AppHost.enableClicks();
        AppHost.tap(editor, R.id.textTitleBarComplete);
        AppHost.idle(100);
        assertEquals("主图不能为空", ShadowToast.getTextOfLatestToast());
        AppHost.idle(300);
        assertEquals(before, AppHost.server().items("dynamic").size());
        assertFalse(editor.isFinishing());

        AppHost.enableClicks();
        AppHost.tap(editor, R.id.layoutAiti);
        Activity friends = J19SearchTest.openNext(editor);
        assertEquals(AitiSelectActivity.class, friends.getClass());
        AppHost.waitUntil("the friend list", 15000, () -> friends.findViewById(R.id.searchLayout).isShown());
        AppHost.tap(friends, R.id.searchLayout);
        assertEquals(AitiSelectSearchActivity.class.getName(), AppHost.nextStarted(friends, 2000).getComponent().getClassName());
    }

    /** A topic as a tap on its row in the topic list opens it. */
    private static TopicDetailActivity topicFromTheList() {
        final AllTopicListActivity list = AppHost.start(AllTopicListActivity.class, new Intent());
        AppHost.waitUntil("the topic", 15000, () -> AppHost.shown(list).toString().contains("jb26 old coins"));
        JbUsers.tapText(list.getWindow().getDecorView(), "jb26 old coins");
        return (TopicDetailActivity) J19SearchTest.openNext(list);
    }
}
