/*
 * Tests article writing under Robolectric. A president of a new community writes an article
 * through the publish editor reached from home's menu. The stored record and My articles list are
 * checked, along with the editor's title and link checks and the draft list's split between drafts
 * and published reviews. Records are read, or seeded, through AppHost.server(), and each step
 * waits on shown text or stored data.
 */
package cn.britenor.android.jyq.jobs.jb;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.InterviewDraftListActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.PublishNewsActivity;
import cn.britenor.android.jyq.businessModel.myarticle.activity.MyArticleActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J29: an article written on the publish screen (资讯's "publish", for a president) is stored as the writer's and listed under "My
 * articles"; the writer's drafts and published articles are listed apart.
 */
@RunWith(RobolectricTestRunner.class)
public class J29WriteArticleTest {

    /** The article editor, from 资讯's "publish" (home's menu), which a president is offered. */
    private static PublishNewsActivity editor() throws Exception {
        // Home must show its menu text before that item can be followed to the news page.
        Activity home = JbUsers.launch();
        AppHost.waitUntil("home's 资讯", 15000, () -> AppHost.shown(home).contains("\u8d44\u8baf"));
        Activity news = JbUsers.followText(home, "\u8d44\u8baf");
        // The cast fails the test if tv_button starts any screen other than the editor.
        return (PublishNewsActivity) JbUsers.follow(news, R.id.tv_button);
    }

    @Test
    public void publishedArticleShowsUnderMyArticles() throws Exception {
        // Only a president is offered the publish entry, so the writer is made president of a
        // fresh community.
        JbUsers.presidentInANewCommunity("jb29 writer");
        // The cached user's id is later compared with the stored record's uid.
        User writer = cn.britenor.android.jyq.preferences.UserPreference.getCachedUser();
        PublishNewsActivity editor = editor();
        AppHost.assertHeading(editor);
        ((EditText) editor.findViewById(R.id.editTitle)).setText("jb29 notes from the spring fair");
        ((EditText) editor.findViewById(R.id.editContent)).setText("jb29 three new models were shown");
        ((EditText) editor.findViewById(R.id.editLink)).setText("https://fair.example.org/jb29");
        AppHost.tap(editor, R.id.tvRightTitle);
        // The editor finishing is taken as the sign the article was sent.
        AppHost.waitUntil("the article is sent and the screen closes", 15000, editor::isFinishing);

        JsonObject stored = article("jb29 notes from the spring fair");
        assertEquals(writer.getId(), stored.get("uid").getAsInt());
        // Articles from this editor are stored with dType 20 and the link as webContent.
        assertEquals(20, stored.get("dType").getAsInt());
        assertEquals("https://fair.example.org/jb29", stored.get("webContent").getAsString());
        // her second article, a thread and a show, as their editors send them
        cn.britenor.android.jyq.businessModel.moment.request.ArticlePublishRequest.publishArticle("jb29 what the judges said", "jb29 body", "", null).sendRequest();
        JbUsers.post("jb29 a thread from the fair", 2);
        JbUsers.show("jb29 my fair finds");

        MainActivity main = JbUsers.launch();
        // The mine tab is selected and given 500 ms to lay out before its My articles entry is
        // followed.
        AppHost.tap(main, R.id.iv_mine);
        AppHost.idle(500);
        Activity mine = JbUsers.follow(main, R.id.textMyArticle);
        assertEquals(MyArticleActivity.class, mine.getClass());
        AppHost.waitUntil("the article in my list", 15000,
                () -> AppHost.shown(mine).containsAll(Arrays.asList("jb29 notes from the spring fair", "jb29 what the judges said")));
        // Two rows, the two articles, even though the writer also posted a thread and a show.
        assertEquals("my articles only, not my thread or show", 2,
                ((RecyclerView) mine.findViewById(R.id.wave_layoutwz).findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void titleAndLinkAreCheckedBeforeSending() throws Exception {
        JbUsers.presidentInANewCommunity("jb29 careless writer");
        User writer = cn.britenor.android.jyq.preferences.UserPreference.getCachedUser();
        PublishNewsActivity editor = editor();
        ((EditText) editor.findViewById(R.id.editContent)).setText("jb29 body without a title");
        AppHost.tap(editor, R.id.tvRightTitle);
        // A started animation on the title field shows the empty title was rejected before
        // anything was sent.
        assertNotNull("the empty title shakes", editor.findViewById(R.id.editTitle).getAnimation());
        AppHost.idle(500);

        ((EditText) editor.findViewById(R.id.editTitle)).setText("jb29 titled");
        ((EditText) editor.findViewById(R.id.editLink)).setText("fair.example.org");
        // Clicks are re-enabled before the second tap on the same button.
        AppHost.enableClicks();
        AppHost.tap(editor, R.id.tvRightTitle);
        AppHost.idle(500);
        // A link without a scheme is rejected with this toast, while the https link in the first
        // test is accepted.
        assertEquals("链接格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        // No record carries the writer's uid, so neither tap sent anything.
        assertTrue("nothing sent", AppHost.server().items("dynamic").stream()
                .noneMatch(d -> d.has("uid") && d.get("uid").getAsInt() == writer.getId()));
    }

    @Test
    public void draftsAndPublishedArticlesAreListedApart() throws Exception {
        User writer = JbUsers.signIn("jb29 drafter");
        // interview drafts and reviews (dType 5, isPublic 0 or 1) are written outside the app: no screen of it sends them
        AppHost.server().seed("dynamic", "{\"uid\":" + writer.getId() + ",\"userName\":\"jb29 drafter\",\"title\":\"jb29 half-written review\",\"dType\":5,\"isPublic\":0}");
        AppHost.server().seed("dynamic", "{\"uid\":" + writer.getId() + ",\"userName\":\"jb29 drafter\",\"title\":\"jb29 finished review\",\"dType\":5,\"isPublic\":1}");
        // Uses uid 1, another user, whose review must stay off this writer's list.
        AppHost.server().seed("dynamic", "{\"uid\":1,\"userName\":\"jb29 other\",\"title\":\"jb29 someone else's review\",\"dType\":5,\"isPublic\":1}");
        // no screen opens the draft list (its one opener, InterviewFragment, is never created): started with the intent its button builds
        Activity from = Robolectric.setupActivity(Activity.class);
        InterviewDraftListActivity.openArticleActivity(from);
        // The intent openArticleActivity started from the bare activity is taken and opened as the
        // list.
        Activity list = AppHost.open(shadowOf(from).getNextStartedActivity());
        // Each section header carries its count, one draft here.
        AppHost.waitUntil("my draft", 15000, () -> AppHost.shown(list).containsAll(Arrays.asList(
                "草稿箱 (1)", "jb29 half-written review")));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Scrolls to the last row so the published section below the drafts is bound.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        AppHost.waitUntil("my published article below", 5000, () -> AppHost.shown(list).containsAll(Arrays.asList(
                "已发表 (1)", "jb29 finished review")));
        assertFalse(AppHost.shown(list).contains("jb29 someone else's review"));
    }

    /**
     * Finds the stored record by title; get() throws if none matches.
     */
    private static JsonObject article(String title) {
        return AppHost.server().items("dynamic").stream()
                .filter(d -> d.has("title") && title.equals(d.get("title").getAsString())).findFirst().get();
    }
}
