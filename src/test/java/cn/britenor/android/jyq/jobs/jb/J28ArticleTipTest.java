package cn.britenor.android.jyq.jobs.jb;

import android.app.Activity;
import android.content.Intent;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J28: tipping an article's author (the article page's reward) makes a tip order and hands it to the payment screen; it stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class J28ArticleTipTest {

    @Test
    public void tipCreatesAnUnpaidOrderForThePaymentScreen() throws Exception {
        JbUsers.signIn("jb28 author");
        ArticlePublishRequest.publishArticle("jb28 restoring a tin robot", "jb28 body", "", null).sendRequest();
        AppHost.requestsAnswered();
        int articleId = AppHost.server().items("dynamic").stream().filter(d -> d.has("title") && "jb28 restoring a tin robot".equals(d.get("title").getAsString()))
                .findFirst().get().get("id").getAsInt();
        JbUsers.signIn("jb28 reader");
        // the article list (themed page 102) opens from a server link only
        Activity articles = AppHost.open(AppHost.nextStarted(JbUsers.link("mobase://TopicActivity?indexId=102"), 2000));
        AppHost.waitUntil("the article listed", 15000, () -> AppHost.shown(articles).toString().contains("jb28 restoring a tin robot"));
        Activity article = JbUsers.followText(articles, "jb28 restoring a tin robot");
        assertEquals(InterviewDetailActivity.class, article.getClass());
        AppHost.waitUntil("the article", 15000, () -> AppHost.shown(article).contains("jb28 restoring a tin robot"));
        AppHost.tap(article, R.id.tvReward);
        Activity page = J19SearchTest.openNext(article);
        assertEquals(RewardTappedActivity.class, page.getClass());
        assertTrue(AppHost.shown(page).contains("jb28 author"));

        AppHost.tap(page, R.id.money5);
        Intent pay = AppHost.nextStarted(page, 15000);
        assertNotNull("the payment screen opens", pay);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject order = AppHost.server().items("order").stream()
                .filter(o -> o.has("dynamicId") && o.get("dynamicId").getAsInt() == articleId).findFirst().get();
        assertEquals(5.0, order.get("totalPrice").getAsDouble(), 0.001);
        assertEquals("unpaid", 1, order.get("orderState").getAsInt());
    }
}
