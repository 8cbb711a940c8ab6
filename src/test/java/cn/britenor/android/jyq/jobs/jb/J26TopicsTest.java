package cn.britenor.android.jyq.jobs.jb;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;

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
import cn.britenor.android.jyq.businessModel.moment.request.PublishDynamicRequest;
import cn.britenor.android.jyq.businessModel.moment.request.object.PublishDynamicRequestObject;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J26: topics — a topic of my community is listed (the community home's topic block leads to the
 * list; a tap opens it), its page lets the user post into it (counted) and follow it (counted, listed under
 * 关注); a topic needs a title and a main picture, and offers its @ friends and their search.
 */
@RunWith(RobolectricTestRunner.class)
public class J26TopicsTest {

    private static final String CLUB = "jb26 owner club";

    /** The owner of a new community publishes topics there, as the topic editor sends them (its main picture uploaded); a new user joins it. Returns the owner. */
    private static User topicsInACommunityIJoin(String... titles) throws Exception {
        int cid = JbUsers.presidentInANewCommunity("jb26 owner");
        User owner = UserPreference.getCachedUser();
        for (String title : titles) {
            PublishDynamicRequestObject topic = new PublishDynamicRequestObject();
            topic.dType = 33;
            topic.title = title;
            topic.content = title + " talk";
            topic.url = java.util.Collections.singletonList(new com.google.gson.JsonParser().parse("{\"url\":\"standin/welcome.png\",\"width\":1,\"height\":1}").getAsJsonObject());
            PublishDynamicRequest.publishDynamic(false, topic, null).sendRequest();
            AppHost.requestsAnswered();
        }
        JbUsers.signIn("jb26 user");
        JbUsers.join(cid);
        return owner;
    }

    @Test
    public void topicIsListedAndOpensForPosting() throws Exception {
        User owner = topicsInACommunityIJoin("jb26 old coins");
        User user = UserPreference.getCachedUser();
        JbUsers.back(owner);
        JbUsers.follows(user.getId());     // its writer follows him, he not the writer
        JbUsers.back(user);
        final TopicDetailActivity topic = topicFromTheList("jb26 old coins");
        AppHost.waitUntil("the topic page", 15000, () -> AppHost.shown(topic).toString().contains("jb26 old coins"));
        assertTrue("its community", AppHost.shown(topic).contains("\u6765\u81ea: " + CLUB));
        AppHost.waitUntil("its writer's level mark", 10000, () -> ((android.widget.ImageView) topic.findViewById(R.id.imageIconLogo)).getDrawable() != null);
        assertFalse("its writer, whom he does not follow, shown as followed", topic.findViewById(R.id.imageAttention).isSelected());
        AppHost.tap(topic, R.id.imageAttention);     // he follows its writer
        AppHost.waitUntil("the follow answered", 15000, () -> topic.findViewById(R.id.imageAttention).isSelected());
        // the post editor shows the topic it posts into, and a tap on it opens the topic
        AppHost.tap(topic, R.id.tvCanyu);
        Activity editor = AppHost.open(AppHost.nextStarted(topic, 3000));
        JbUsers.tapText(editor.findViewById(R.id.headerTopicLayout), "jb26 old coins");
        assertEquals(TopicDetailActivity.class.getName(), AppHost.nextStarted(editor, 2000).getComponent().getClassName());
        postInto(topic, "jb26 my 1800s penny");
        final TopicDetailActivity again = topicFromTheList("jb26 old coins");
        AppHost.waitUntil("its posts and writers counted", 15000, () -> AppHost.shown(again).contains("\u53c2\u4e0e 1")
                && AppHost.shown(again).contains("\u8d34\u5b50 1"));
        AppHost.waitUntil("the post listed", 15000, () -> AppHost.shown(again).toString().contains("jb26 my 1800s penny"));
        assertFalse("a vote-game mark on a plain post", AppHost.shown(again).contains("[image ivGame]"));
        assertTrue("its writer, whom he follows, shown as followed", again.findViewById(R.id.imageAttention).isSelected());
    }

    @Test
    public void followedTopicIsCountedAndListedUnderFollowed() throws Exception {
        topicsInACommunityIJoin("jb26 old coins", "jb26 tin toys");
        final TopicDetailActivity topic = topicFromTheList("jb26 old coins");
        AppHost.waitUntil("the topic page", 15000, () -> AppHost.shown(topic).contains("\u5173\u6ce8\u8bdd\u9898"));
        AppHost.tap(topic, R.id.imageAttTopic);
        AppHost.waitUntil("followed and counted", 15000, () -> AppHost.shown(topic).contains("\u5df2\u5173\u6ce8")
                && AppHost.shown(topic).contains("\u5173\u6ce8 1"));
        // the sort mark shows the order it picks: comment time first, publish time after a tap
        android.view.View sort = topic.findViewById(R.id.ivSort);
        assertEquals("icon_sort_comment", AppHost.picture(sort, R.mipmap.icon_sort_comment, R.mipmap.icon_sort_publish));
        AppHost.tap(sort);
        assertTrue(sort.isSelected());
        assertEquals("icon_sort_publish", AppHost.picture(sort, R.mipmap.icon_sort_comment, R.mipmap.icon_sort_publish));

        AllTopicListActivity list = topicList();
        AppHost.assertHeading(list);
        JbUsers.tapText(list.findViewById(R.id.tabLayout), "\u5173\u6ce8");
        AppHost.waitUntil("the followed tab", 15000, () -> followedTab(list).contains("jb26 old coins"));
        assertFalse(followedTab(list).contains("jb26 tin toys"));
    }

    /** Two posts in a topic and a reply to the older: the first order (latest reply) puts it first, publish time (ivSort's tap) the newer. */
    @Test
    public void topicPostsAreOrderedByLatestReplyOrPublishTime() throws Exception {
        User owner = topicsInACommunityIJoin("jb26 pens");
        User user = UserPreference.getCachedUser();
        TopicDetailActivity topic = topicFromTheList("jb26 pens");
        AppHost.waitUntil("the topic page", 15000, () -> AppHost.shown(topic).toString().contains("jb26 pens"));
        postInto(topic, "jb26 an old celluloid pen");
        postInto(topic, "jb26 a new resin pen");
        JbUsers.back(owner);
        JbUsers.follows(user.getId());
        JbUsers.comment("jb26 an old celluloid pen", null, "jb26 does it still write?");
        JbUsers.back(user);
        TopicDetailActivity again = topicFromTheList("jb26 pens");
        AppHost.waitUntil("the replied post first", 15000, () -> JbUsers.before(AppHost.shown(again).toString(), "jb26 an old celluloid pen", "jb26 a new resin pen"));
        AppHost.tap(again, R.id.ivSort);
        AppHost.waitUntil("the newer post first", 15000, () -> JbUsers.before(AppHost.shown(again).toString(), "jb26 a new resin pen", "jb26 an old celluloid pen"));
    }

    /** The signed-in user posts the text into the topic from its page (参与 opens the post editor). */
    private static void postInto(TopicDetailActivity topic, String text) throws Exception {
        AppHost.enableClicks();
        AppHost.tap(topic, R.id.tvCanyu);
        Intent post = AppHost.nextStarted(topic, 3000);
        assertEquals(PublishMomentActivity.class.getName(), post.getComponent().getClassName());
        Activity publish = AppHost.open(post);
        ((EditText) publish.findViewById(R.id.etContent)).setText(text);
        AppHost.tap(publish, R.id.tv_button);
        AppHost.waitUntil("posted into the topic", 15000, () -> AppHost.server().items("dynamic").stream()
                .anyMatch(d -> d.toString().contains(text)));
    }

    private static String followedTab(AllTopicListActivity list) {
        Fragment tab = list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":2");
        return tab == null || tab.getView() == null ? "" : JbUsers.texts(tab.getView());
    }

    /** A community without topics: its home's topic block offers to publish one; its @ list holds the users he follows. */
    @Test
    public void topicNeedsATitleAndAMainPicture() throws Exception {
        int friend = JbUsers.signIn("jb26 friend").getId();
        JbUsers.signIn("jb26 stranger");
        JbUsers.signIn("jb26 first");
        JbUsers.follows(friend);
        JbUsers.makeCommunity("jb26 first club");
        Activity home = JbUsers.communityHome("jb26 first club");
        PublishTopicActivity editor = (PublishTopicActivity) JbUsers.follow(home, moreTopics(home));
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

        Activity friends = JbUsers.follow(editor, R.id.layoutAiti);
        assertEquals(AitiSelectActivity.class, friends.getClass());
        AppHost.waitUntil("the friend list", 15000, () -> friends.findViewById(R.id.searchLayout).isShown() && AppHost.shown(friends).contains("jb26 friend"));
        assertFalse("only whom he follows", AppHost.shown(friends).contains("jb26 stranger") || AppHost.shown(friends).contains("jb26 first"));
        AppHost.tap(friends, R.id.searchLayout);
        assertEquals(AitiSelectSearchActivity.class.getName(), AppHost.nextStarted(friends, 2000).getComponent().getClassName());
    }

    /** The topic block's "more" (or "go to publish") on the community home, once shown. */
    private static android.view.View moreTopics(Activity home) {
        AppHost.waitUntil("the topic block", 15000, () -> home.findViewById(R.id.tvMoreTopic) != null && home.findViewById(R.id.tvMoreTopic).isShown());
        return home.findViewById(R.id.tvMoreTopic);
    }

    /** The topic list, from the topic block of my community's home. */
    private static AllTopicListActivity topicList() throws Exception {
        Activity home = JbUsers.communityHome(CLUB);
        return (AllTopicListActivity) JbUsers.follow(home, moreTopics(home));
    }

    /** A topic as a tap on its row under the list's 新鲜 tab opens it. */
    private static TopicDetailActivity topicFromTheList(String title) throws Exception {
        final AllTopicListActivity list = topicList();
        JbUsers.tapText(list.findViewById(R.id.tabLayout), "\u65b0\u9c9c");
        AppHost.waitUntil("the topic", 15000, () -> AppHost.shown(list).toString().contains(title));
        JbUsers.tapText(list.getWindow().getDecorView(), title);
        return (TopicDetailActivity) J19SearchTest.openNext(list);
    }
}
