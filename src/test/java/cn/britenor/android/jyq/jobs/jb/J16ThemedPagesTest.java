/*
 * Opens TopicActivity by server link or from home's 资讯 and checks what each page variant shows.
 * The my-publish page must list only the signed-in user's posts, with the expected row marks and
 * no no-data or no-network parts. The news page, once its president long-presses and deletes its
 * only article, must show its no-data text. The articles link must hand over to
 * ArticleDynamicListActivity and finish itself.
 */
package cn.britenor.android.jyq.jobs.jb;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.articledynamic.activity.ArticleDynamicListActivity;
import cn.britenor.android.jyq.businessModel.moment.request.ArticlePublishRequest;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J16: themed content pages by menu id; 108 (my publish) and 102 (articles) open only from server links (no screen of the app offers them). */
@RunWith(RobolectricTestRunner.class)
public class J16ThemedPagesTest {

    @Test
    public void myPublishListsMyOwnPosts() throws Exception {
        JbUsers.signIn("jb16 other");
        // Another user's post, which my-publish must leave out.
        JbUsers.post("jb16 not mine", 2);
        JbUsers.signIn("jb16 reader");
        Activity none = JbUsers.link("mobase://TopicActivity?indexId=108");
        AppHost.requestsAnswered();
        // Before anything is published, the page must not list its no-data view among the blank
        // texts.
        assertFalse("nothing published yet: no blank line", AppHost.blankTexts(none.getWindow().getDecorView()).toString().contains("tv_no_data"));
        JbUsers.post("jb16 my own post", 2);
        // The page is opened again after posting, so it loads the new post.
        final Activity page = JbUsers.link("mobase://TopicActivity?indexId=108");
        assertFalse(page.isFinishing());
        AppHost.waitUntil("my post", 15000, () -> AppHost.shown(page).toString().contains("jb16 my own post"));
        assertFalse(AppHost.shown(page).toString().contains("jb16 not mine"));
        // a count of 0 beside its like mark is "", as the first commit sets it
        String blanks = AppHost.blankTexts(page.getWindow().getDecorView()).toString();
        // The regex matches any of the three ids followed by a space in the blank list, so a blank
        // button, time or comment count fails.
        assertFalse(blanks, blanks.matches(".*\\b(tv_button|tv_time|tv_comment) .*"));
        String marks = ShellScreens.postMarks(ShellScreens.row(page.getWindow().getDecorView(), "jb16 my own post"));
        // The row's like mark must come first, then the comment mark.
        assertTrue("the row's like and comment marks: " + marks, marks.startsWith("index_user_like jyou_comment_icon_normal "));
        for (String part : new String[] {"No data", "Go market", "Nonet", "Refresh"}) {
            assertFalse("the no-data / no-network part " + part, AppHost.shown(page).contains(part));
        }
        // my-publish shows no title-bar button.
        AppHost.noTitleButton(page);
        for (String part : new String[] {"Showall content", "Like", "[image iv_is_top]", "[image ivPrizeLevel]", "[image ivBabyShow]"}) {
            assertFalse("a plain post's row shows " + part, AppHost.shown(page).contains(part));
        }
        AppHost.assertNoOverlap(page);
    }

    /** A president deletes his club's last news item from home's 资讯 (a long press on its row): the emptied page says so in words for him. */
    @Test
    public void thePresidentsEmptiedNewsPageSaysSo() throws Exception {
        JbUsers.presidentInANewCommunity("jb16 president");
        ArticlePublishRequest.publishArticle("jb16 cutting a seal", "with a fine knife", "", null).sendRequest();
        AppHost.requestsAnswered();
        Activity home = JbUsers.launch();
        AppHost.waitUntil("home's 资讯", 15000, () -> AppHost.shown(home).contains("\u8d44\u8baf"));
        Activity news = JbUsers.followText(home, "\u8d44\u8baf");
        AppHost.waitUntil("his article", 15000, () -> AppHost.shown(news).contains("jb16 cutting a seal"));
        // The long press opens a confirmation AlertDialog, and its positive button deletes the
        // article.
        JbUsers.row(news, R.id.recyclerView, "jb16 cutting a seal").performLongClick();
        AppHost.idle(100);
        AppHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TextView empty = news.findViewById(R.id.tvNoData);
        // Both conditions are needed: the no-data view must be seen and the article gone.
        AppHost.waitUntil("the page emptied", 15000, () -> AppHost.seen(empty) && !AppHost.shown(news).contains("jb16 cutting a seal"));
        assertEquals("No news yet, publish the first one", empty.getText().toString());
    }

    @Test
    public void articlesIndexHandsOverToTheArticleList() throws Exception {
        JbUsers.signIn("jb16 reader");
        Activity page = JbUsers.link("mobase://TopicActivity?indexId=102");
        Intent next = AppHost.nextStarted(page, 2000);
        assertEquals(ArticleDynamicListActivity.class.getName(), next.getComponent().getClassName());
        // The 102 page only hands over: after starting the list it finishes, unlike my-publish.
        assertTrue(page.isFinishing());
        // its first page loads, and the spinner that shows meanwhile stops for good
        Activity list = AppHost.open(next);
        AppHost.idle(300);
        // After a fixed pause for the first page to load, the refresh spinner must be off.
        assertFalse("still spinning", ((WaveSwipeRefreshLayout) list.findViewById(R.id.wave_layout)).isRefreshing());
    }
}
