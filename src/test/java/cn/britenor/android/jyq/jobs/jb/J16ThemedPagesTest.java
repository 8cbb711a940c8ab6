package cn.britenor.android.jyq.jobs.jb;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.businessModel.articledynamic.activity.ArticleDynamicListActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.TopicActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J16: themed content pages opened by menu id (server link mobase://TopicActivity?indexId=…). */
@RunWith(RobolectricTestRunner.class)
public class J16ThemedPagesTest {

    private int me;

    @Before
    public void setUp() {
        me = JbUsers.signIn("jb16 reader").getId();
    }

    @Test
    public void myPublishListsMyOwnPosts() {
        AppHost.server().seed("dynamic", "{\"uid\":" + me + ",\"userName\":\"jb16 reader\",\"content\":\"jb16 my own post\",\"dType\":2,\"type\":2,\"isPublic\":1}");
        AppHost.server().seed("dynamic", "{\"uid\":1,\"userName\":\"jb16 other\",\"content\":\"jb16 not mine\",\"dType\":2,\"type\":2,\"isPublic\":1}");
        final TopicActivity page = JbUsers.topicPage(108);
        assertFalse(page.isFinishing());
        AppHost.waitUntil("my post", 15000, () -> AppHost.shown(page).toString().contains("jb16 my own post"));
        assertFalse(AppHost.shown(page).toString().contains("jb16 not mine"));
    }

    @Test
    public void articlesIndexHandsOverToTheArticleList() {
        TopicActivity page = JbUsers.topicPage(102);
        Intent next = AppHost.nextStarted(page, 2000);
        assertEquals(ArticleDynamicListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
