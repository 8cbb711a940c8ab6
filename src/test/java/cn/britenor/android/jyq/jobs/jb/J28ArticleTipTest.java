/*
 * Drives the app under Robolectric through two reader journeys around articles, reading and
 * writing server records through AppHost.server(). In the first journey, one user publishes two
 * articles, a thread and a show. A reader then opens the article list from a link, comments,
 * reopens the article, follows the writer's article list and tips 5 from the reward page, which
 * must leave an unpaid order. In the second journey, two readers reach the help article through
 * the list's help mark, and one reader sees the other's comment and the help articles' rows. Each
 * signIn switches the acting user, and each step waits on shown text or stored records because
 * requests are answered asynchronously.
 */
package cn.britenor.android.jyq.jobs.jb;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.RewardTappedActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.InterviewDetailActivity;
import cn.britenor.android.jyq.businessModel.moment.request.ArticlePublishRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * J28: the article list lists articles only; an article shows its author's article count, her articles (none of her other posts) and its readings, and keeps a reader's comment when reopened;
 * tipping its author (the article page's reward) makes a tip order and hands it to the payment screen; it stays unpaid.
 * The list's help mark opens the platform's article on articles.
 */
@RunWith(RobolectricTestRunner.class)
public class J28ArticleTipTest {

    /** The platform's own account, which writes its help articles (the stand-in's refdata platformAccount). */
    private static final String PLATFORM = "\u5e73\u53f0\u5b98\u65b9";

    @Test
    public void tipCreatesAnUnpaidOrderForThePaymentScreen() throws Exception {
        // The author publishes before the reader signs in, so her two articles make both the shown
        // article count and the writer list's size 2.
        JbUsers.signIn("jb28 author");
        // publishArticle only builds the request and sendRequest dispatches it, so
        // requestsAnswered waits for both articles to be stored before the thread and show follow.
        ArticlePublishRequest.publishArticle("jb28 restoring a tin robot", "jb28 body", "", null).sendRequest();
        ArticlePublishRequest.publishArticle("jb28 a tin robot's key", "jb28 body", "", null).sendRequest();
        AppHost.requestsAnswered();
        // The thread (type 2) and the show come from the same author, so the list and the writer's
        // list must each be seen to leave them out.
        JbUsers.post("jb28 a plain thread", 2);
        JbUsers.show("jb28 my tin robots");
        // Keeps the article's server id to match the tip order's dynamicId at the end; get()
        // throws if no record has this title, which stops the test here.
        int articleId = AppHost.server().items("dynamic").stream().filter(d -> d.has("title") && "jb28 restoring a tin robot".equals(d.get("title").getAsString()))
                .findFirst().get().get("id").getAsInt();
        JbUsers.signIn("jb28 reader");
        // the article list (themed page 102) opens from a server link only
        Activity articles = AppHost.open(AppHost.nextStarted(JbUsers.link("mobase://TopicActivity?indexId=102"), 2000));
        AppHost.assertHeading(articles);
        AppHost.waitUntil("the article listed", 15000, () -> AppHost.shown(articles).toString().contains("jb28 restoring a tin robot"));
        // Checked only after the article appears, so the list has loaded before the thread's
        // absence counts.
        assertFalse("a thread is no article", AppHost.shown(articles).toString().contains("jb28 a plain thread"));
        Activity first = JbUsers.followText(articles, "jb28 restoring a tin robot");
        AppHost.waitUntil("the article", 15000, () -> AppHost.shown(first).contains("jb28 restoring a tin robot"));
        // Only the two articles should count, so the shown text holds 2 followed by the escaped
        // suffix, not 4.
        assertTrue("the author's article count", AppHost.shown(first).contains("2\u7bc7"));
        String blanks = AppHost.blankTexts(first.getWindow().getDecorView()).toString();
        // The check fails if either avatar view is among the blank views, so a writer with no head
        // photo must still get a default image.
        assertFalse("the writer with no head photo shows the default head: " + blanks, blanks.contains("img:ivAvatar") || blanks.contains("img:avatarOnTop"));
        assertFalse("the title bar's placeholder", AppHost.shown(first).contains("Actionbar title"));
        EditText input = first.findViewById(R.id.editInputComment);
        input.setText("jb28 lovely restoration");
        // Sending is triggered through the editor action rather than a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Waits on the server's comment records, so the comment must really be stored before the
        // page closes.
        AppHost.waitUntil("the comment stored", 15000, () -> AppHost.server().items("comment").toString().contains("jb28 lovely restoration"));
        first.finish();
        // The first page is finished and the article reopened from the same list, so the kept
        // comment can only come from the server.
        Activity article = JbUsers.followText(articles, "jb28 restoring a tin robot");
        assertEquals(InterviewDetailActivity.class, article.getClass());
        AppHost.waitUntil("the article", 15000, () -> AppHost.shown(article).contains("jb28 restoring a tin robot"));
        // The earlier visit must have counted a reading, so the count differs from "0".
        assertNotEquals("its readings counted", "0", ((android.widget.TextView) article.findViewById(R.id.tvReadCount)).getText().toString());
        // scrolledToEnd is used because comment rows sit at the end of the recycler, below the
        // article.
        AppHost.waitUntil("the comment kept", 15000, () -> JbUsers.scrolledToEnd(article).contains("jb28 lovely restoration"));
        AppHost.assertRowDatedToday(article.findViewById(R.id.recyclerView), "jb28 lovely restoration");
        // These are layout placeholder texts; a bound comment row must replace each of them.
        for (String part : new String[] {"Sending", "Time", "Reporter title", "Reporter reason title", "Showall content", "Like", "Comment", "[image ivPrizeLevel]"}) {
            assertFalse("a reader's comment row shows " + part, AppHost.shown(article).contains(part));
        }
        AppHost.assertNoUnboundCommentRow(article.findViewById(R.id.recyclerView));
        ((android.support.v7.widget.RecyclerView) article.findViewById(R.id.recyclerView)).scrollToPosition(0);
        AppHost.idle(100);
        AppHost.tap(article, R.id.layoutArticleCount);
        Activity writers = J19SearchTest.openNext(article);
        AppHost.waitUntil("the author's articles", 15000, () -> AppHost.shown(writers).contains("jb28 a tin robot's key"));
        // Two rows are expected, the two articles, while her thread and show stay out.
        assertEquals("her articles only, not her thread or show", 2,
                ((android.support.v7.widget.RecyclerView) writers.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // The reward is tapped on the article page, which is still open underneath the writer
        // list.
        AppHost.tap(article, R.id.tvReward);
        Activity page = J19SearchTest.openNext(article);
        assertEquals(RewardTappedActivity.class, page.getClass());
        assertTrue(AppHost.shown(page).contains("jb28 author"));

        // The 5 option must yield an order whose totalPrice is 5.0 below.
        AppHost.tap(page, R.id.money5);
        Intent pay = AppHost.nextStarted(page, 15000);
        assertNotNull("the payment screen opens", pay);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        // The order is found by the article's id, so it must be tied to the tipped article.
        JsonObject order = AppHost.server().items("order").stream()
                .filter(o -> o.has("dynamicId") && o.get("dynamicId").getAsInt() == articleId).findFirst().get();
        assertEquals(5.0, order.get("totalPrice").getAsDouble(), 0.001);
        // Nothing completes payment, so orderState stays at 1.
        assertEquals("unpaid", 1, order.get("orderState").getAsInt());
    }

    /**
     * The article list's help mark opens the platform's article on articles: its writer block names the platform's account, with a date,
     * and its article row lists the help articles under that name; a reader's comment on it shows to another reader; neither the
     * article list nor the home feed lists a help article.
     */
    @Test
    public void helpMarkOpensThePlatformsArticleWithItsWriterAndComments() throws Exception {
        // The second reader comments first, so her comment exists when the first reader opens the
        // same help article.
        JbUsers.signIn("jb28 second reader");
        Activity asked = helpFromArticleList();
        EditText input = asked.findViewById(R.id.editInputComment);
        input.setText("jb28 where do I write one");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppHost.waitUntil("the comment stored", 15000, () -> AppHost.server().items("comment").toString().contains("jb28 where do I write one"));

        JbUsers.signIn("jb28 first reader");
        Activity help = helpFromArticleList();
        // The two name views of the writer block must both carry the platform account name.
        assertEquals(PLATFORM, ((TextView) help.findViewById(R.id.tvName)).getText().toString());
        assertEquals(PLATFORM, ((TextView) help.findViewById(R.id.tvName2)).getText().toString());
        assertFalse("its date", ((TextView) help.findViewById(R.id.tvDate)).getText().toString().isEmpty());
        // The other reader's comment sits at the end of the list, hence scrolledToEnd.
        AppHost.waitUntil("the other reader's comment", 15000, () -> JbUsers.scrolledToEnd(help).contains("jb28 where do I write one"));
        ((android.support.v7.widget.RecyclerView) help.findViewById(R.id.recyclerView)).scrollToPosition(0);
        AppHost.idle(100);
        AppHost.tap(help, R.id.layoutArticleCount);
        Activity writers = J19SearchTest.openNext(help);
        // The writer list's header is the platform name joined with an escaped suffix.
        assertEquals(PLATFORM + "\u7684\u6587\u7ae0", ((TextView) writers.findViewById(R.id.header_title)).getText().toString());
        // Waits for two particular help articles, identified by their escaped titles.
        AppHost.waitUntil("the help articles", 15000, () -> AppHost.shown(writers).contains("\u5173\u4e8e\u5e02\u573a\u5206\u7c7b")
                && AppHost.shown(writers).contains("\u5173\u4e8e\u7fa4\u53d1\u6d88\u606f"));
        // each row shows the community the article is published in and its first photo
        android.support.v7.widget.RecyclerView rows = writers.findViewById(R.id.recyclerview);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Each row is scrolled into view first, because findViewByPosition returns null for
            // rows that are not laid out.
            rows.scrollToPosition(i);
            AppHost.idle(50);
            android.view.View row = rows.getLayoutManager().findViewByPosition(i);
            assertFalse("row " + i + "'s community", ((TextView) row.findViewById(R.id.tvCommunityName)).getText().toString().isEmpty());
            android.widget.ImageView photo = row.findViewById(R.id.ivImage);
            // A row passes once its image has a drawable and picture, measured against
            // photo_default_bg, reports "none".
            AppHost.waitUntil("row " + i + "'s photo", 15000, () -> photo.getDrawable() != null && "none".equals(AppHost.picture(photo, R.mipmap.photo_default_bg)));
        }

        // Relaunches home and waits for its requests to be answered, so the feed is loaded before
        // the absence check.
        Activity home = JbUsers.launch();
        AppHost.requestsAnswered();
        assertFalse("the home feed lists no help article", AppHost.shown(home).toString().contains("\u5173\u4e8e\u6587\u7ae0"));
    }

    /** The article list (themed page 102, opened from a server link only), which lists no help article, then the page its help mark opens. */
    private static Activity helpFromArticleList() throws Exception {
        // Opens the same themed page 102 link as the first test, which the two readers reuse
        // through this helper.
        Activity articles = AppHost.open(AppHost.nextStarted(JbUsers.link("mobase://TopicActivity?indexId=102"), 2000));
        AppHost.requestsAnswered();
        assertFalse("the article list lists no help article", AppHost.shown(articles).toString().contains("\u5173\u4e8e\u6587\u7ae0"));
        // ivRightIcon is the help mark, and follow returns the screen it starts.
        Activity help = JbUsers.follow(articles, R.id.ivRightIcon);
        assertEquals(InterviewDetailActivity.class, help.getClass());
        AppHost.waitUntil("the help article", 15000, () -> AppHost.shown(help).contains("\u5173\u4e8e\u6587\u7ae0"));
        return help;
    }
}
