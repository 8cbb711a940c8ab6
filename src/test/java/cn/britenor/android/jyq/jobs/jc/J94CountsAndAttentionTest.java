package cn.britenor.android.jyq.jobs.jc;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.activity.PublishBabyActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.TopicActivity;
import cn.britenor.android.jyq.businessModel.publishCenter.activity.BrandDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * J94: a release's comments are counted in the release centre (a deleted one no more); the attention given to a product is
 * kept, and a product added to one's collection is shown as added; the product counts the attention and the items added to
 * collections from it; the release page's comments follow the sort chosen in their header.
 */
@RunWith(RobolectricTestRunner.class)
public class J94CountsAndAttentionTest {

    /** The release centre, from the home menu. */
    private static TopicActivity centre() throws Exception {
        TopicActivity topic = (TopicActivity) JcHost.menu(JcHost.home(), "发布中心");
        JcHost.waitShows(topic, "j94c Jet Set");
        return topic;
    }

    @Test
    public void commentsAreCountedAndAttentionIsKept() throws Exception {
        AppHost.signIn("13560094001", "j94cfan");
        // the brand's release, the newest month: releases are put on the platform outside the app
        AppHost.server().seed("release", "{\"brandId\":94,\"title\":\"j94c Autumn releases\",\"modelCount\":1,\"releaseTime\":1900000000,"
                + "\"list\":[{\"id\":94011,\"name\":\"j94c Jet Set\",\"brandName\":\"j94 Brand\",\"categoryOption\":{\"id\":37,\"name\":\"飞机模型\",\"hasProperty\":1}}],\"senList\":[]}");
        TopicActivity topic = centre();
        JcHost.clickInRow(topic, "j94c Jet Set", R.id.layoutMore);
        AppHost.waitUntil("the more menu", 5000, () -> JcHost.popupRow("收藏") != null);
        AppHost.tap(JcHost.popupRow("收藏"));
        AppHost.requestsAnswered();
        // and adds it to his collection from the same menu, with the item form it opens
        JcHost.clickInRow(topic, "j94c Jet Set", R.id.layoutMore);
        AppHost.waitUntil("the more menu", 5000, () -> JcHost.popupRow("加入宝贝库") != null);
        AppHost.tap(JcHost.popupRow("加入宝贝库"));
        PublishBabyActivity item = (PublishBabyActivity) AppHost.open(AppHost.nextStarted(topic, 3000));
        AppHost.tap(item, R.id.tv_button);
        JcHost.waitFinishing(item);

        JcHost.clickText(topic, "j94c Autumn releases");
        BrandDetailActivity brand = (BrandDetailActivity) AppHost.open(AppHost.nextStarted(topic, 2000));
        EditText box = (EditText) brand.findViewById(R.id.editInputComment);
        box.setText("j94c lovely livery");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppHost.requestsAnswered();
        brand.finish();

        // the centre counts the comment, and the release's page lists it
        TopicActivity again = centre();
        JcHost.waitShows(again, "评论  1");
        JcHost.clickText(again, "j94c Autumn releases");
        BrandDetailActivity page = (BrandDetailActivity) AppHost.open(AppHost.nextStarted(again, 2000));
        JcHost.waitListShows(page, R.id.commentListView, "j94c lovely livery");
        AppHost.assertRowDatedToday(page.findViewById(R.id.commentListView), "j94c lovely livery");
        AppHost.assertNoUnboundCommentRow(page.findViewById(R.id.commentListView));
        for (String part : new String[] {"Showall content", "Like", "Comment", "[image ivPrizeLevel]"}) {
            assertFalse("the comment row shows " + part, AppHost.shown(page).contains(part));
        }
        JcHost.deleteComment(page, "j94c lovely livery");
        page.finish();
        JcHost.clickInRow(again, "j94c Jet Set", R.id.layoutMore);
        AppHost.waitUntil("the more menu", 5000, () -> JcHost.popupRow("加入宝贝库") != null);
        assertNotNull("the attention is kept", JcHost.popupRow("已收藏"));
        assertNotNull("in my collection, as the menu says", JcHost.popupRow("已加入宝贝库"));
        TopicActivity last = centre();
        JcHost.waitShows(last, "评论  0");     // the deleted comment is counted no more
        assertEquals("added to collections", "1", ((TextView) JcHost.inRow(last, "j94c Jet Set", R.id.tvAddedBabyCount)).getText().toString());
        assertEquals("favourited", "1", ((TextView) JcHost.inRow(last, "j94c Jet Set", R.id.tvFavedCount)).getText().toString());
    }

    @Test
    public void theBrandPagesCommentsFollowTheChosenSort() throws Exception {
        // a release of the brand, put on the platform outside the app; two readers comment on its page, the second likes the first's
        AppHost.server().seed("release", "{\"brandId\":94,\"brandName\":\"j94 Brand\",\"title\":\"j94s Winter releases\",\"modelCount\":0,\"releaseTime\":1900000000,"
                + "\"list\":[],\"senList\":[]}");
        AppHost.signIn("13560094002", "j94sfirst");
        BrandDetailActivity first = brandPage();
        ((EditText) first.findViewById(R.id.editInputComment)).setText("j94s first impressions");
        ((EditText) first.findViewById(R.id.editInputComment)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        JcHost.waitListShows(first, R.id.commentListView, "j94s first impressions");
        first.finish();
        AppHost.signIn("13560094003", "j94ssecond");
        BrandDetailActivity page = brandPage();
        ((EditText) page.findViewById(R.id.editInputComment)).setText("j94s second thoughts");
        ((EditText) page.findViewById(R.id.editInputComment)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        JcHost.waitListShows(page, R.id.commentListView, "j94s second thoughts");
        JcHost.clickInRow(page, "j94s first impressions", R.id.tv_praise_count);
        AppHost.waitUntil("the like is counted", 10000, () -> AppHost.server().items("comment").stream()
                .anyMatch(c -> c.toString().contains("j94s first impressions") && c.has("likeCount") && c.get("likeCount").getAsInt() == 1));
        // the header's sort menu: newest, most liked, oldest first
        JcHost.sortComments(page, R.id.commentListView, R.string.sort_by_desc);
        JcHost.waitShowsInOrder(page, R.id.commentListView, "j94s second thoughts", "j94s first impressions");
        JcHost.sortComments(page, R.id.commentListView, R.string.sort_by_hot);
        JcHost.waitShowsInOrder(page, R.id.commentListView, "j94s first impressions", "j94s second thoughts");
        JcHost.sortComments(page, R.id.commentListView, R.string.sort_by_desc);
        JcHost.waitShowsInOrder(page, R.id.commentListView, "j94s second thoughts", "j94s first impressions");
        JcHost.sortComments(page, R.id.commentListView, R.string.sort_by_asc);
        JcHost.waitShowsInOrder(page, R.id.commentListView, "j94s first impressions", "j94s second thoughts");
    }

    /** The winter release's page, from its title in the release centre. */
    private static BrandDetailActivity brandPage() throws Exception {
        TopicActivity topic = (TopicActivity) JcHost.menu(JcHost.home(), "发布中心");
        JcHost.waitShows(topic, "j94s Winter releases");
        JcHost.clickText(topic, "j94s Winter releases");
        BrandDetailActivity page = (BrandDetailActivity) AppHost.open(AppHost.nextStarted(topic, 2000));
        JcHost.waitShows(page, "j94s Winter releases");
        return page;
    }
}
