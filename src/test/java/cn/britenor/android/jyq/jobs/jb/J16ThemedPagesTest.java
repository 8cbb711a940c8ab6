package cn.britenor.android.jyq.jobs.jb;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.businessModel.articledynamic.activity.ArticleDynamicListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J16: themed content pages by menu id; 108 (my publish) and 102 (articles) open only from server links (no screen of the app offers them). */
@RunWith(RobolectricTestRunner.class)
public class J16ThemedPagesTest {

    @Test
    public void myPublishListsMyOwnPosts() throws Exception {
        JbUsers.signIn("jb16 other");
        JbUsers.post("jb16 not mine", 2);
        JbUsers.signIn("jb16 reader");
        JbUsers.post("jb16 my own post", 2);
        final Activity page = JbUsers.link("mobase://TopicActivity?indexId=108");
        assertFalse(page.isFinishing());
        AppHost.waitUntil("my post", 15000, () -> AppHost.shown(page).toString().contains("jb16 my own post"));
        assertFalse(AppHost.shown(page).toString().contains("jb16 not mine"));
        for (String part : new String[] {"No data", "Go market", "Nonet", "Refresh"}) {
            assertFalse("the no-data / no-network part " + part, AppHost.shown(page).contains(part));
        }
        AppHost.noTitleButton(page);
        for (String part : new String[] {"Showall content", "Like", "[image iv_is_top]", "[image ivPrizeLevel]", "[image ivBabyShow]"}) {
            assertFalse("a plain post's row shows " + part, AppHost.shown(page).contains(part));
        }
        AppHost.assertNoOverlap(page);
    }

    @Test
    public void articlesIndexHandsOverToTheArticleList() throws Exception {
        JbUsers.signIn("jb16 reader");
        Activity page = JbUsers.link("mobase://TopicActivity?indexId=102");
        assertEquals(ArticleDynamicListActivity.class.getName(), AppHost.nextStarted(page, 2000).getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
