/*
 * Robolectric tests of buyer evaluations (appraisals) run against the host's test server. The
 * openAppraise helper builds a received order of a goods phase and opens the evaluation screen
 * from the order's detail. Tests fill that screen and poll the server's "appraise" store for the
 * result. One test adds a gallery photo, then edits the evaluation in Settings and finds it from
 * the seller's shop. Another checks the toasts that block sending, and a third checks the phase
 * label on the seller's received evaluations.
 */
package cn.britenor.android.jyq.jobs.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.order.activity.AppraiseListActivity;
import cn.britenor.android.jyq.businessModel.order.activity.OtherAppraiseListActivity;
import cn.britenor.android.jyq.businessModel.order.activity.SendMultipleAppraiseActivity;
import cn.britenor.android.jyq.businessModel.order.activity.UpdateAppraiseActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J71: the buyer evaluates a received order from its detail (with a photo), changes it in Settings →
 * Evaluations, and others see it from the seller's shop page; a remark is needed unless good, and the
 * shop must be rated.
 */
@RunWith(RobolectricTestRunner.class)
public class J71AppraiseTest {

    @Test
    public void buyerEvaluatesWithAPhotoThenEditsIt() throws Exception {
        User seller = MarketTestHost.user("13800071004", "j71maker");
        User buyer = MarketTestHost.user("13800071003", "j71collector");
        // Phase 4 is passed straight to OrdersTestHost.order; the other test in this class uses
        // phases 2 and 5 for goods that carry a label.
        SendMultipleAppraiseActivity appraise = openAppraise(buyer, seller, "J71 music box", 4);
        View row = goodsRow(appraise);
        // The evaluation screen names the seller by his user name, not his shop name.
        assertEquals("the seller's name", "j71maker", ((android.widget.TextView) appraise.findViewById(R.id.textUserName)).getText().toString());

        // an ordinary rating with a remark and one photo from the gallery
        AppHost.tap(row.findViewById(R.id.textSelectOrdinary));
        // The remark is typed the way a user would: the field gets focus, the text is set, then
        // focus leaves it before sending.
        EditText remark = row.findViewById(R.id.editText);
        AppHost.tap(remark);
        remark.requestFocus();
        remark.setText("J71 plays a little slow");
        remark.clearFocus();
        // The first tile of the photo grid opens a bottom sheet, and the short idle lets that
        // dialog appear before ShadowDialog is asked for the latest one.
        AppHost.tap(((RecyclerView) row.findViewById(R.id.recyclerView)).getChildAt(0));
        AppHost.idle(100);
        Dialog sheet = ShadowDialog.getLatestDialog();
        MarketTestHost.clickRow(OrdersTestHost.find(sheet.getWindow().getDecorView(), appraise.getString(R.string.photos)));
        // Robolectric only records the gallery request instead of opening it, so the recorded
        // intent is kept to answer it below.
        Intent gallery = shadowOf(appraise).getNextStartedActivityForResult().intent;
        // A real 4 by 3 PNG file is written so that the photo handed back exists on disk.
        File photo = File.createTempFile("j71box", ".png");
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", photo);
        // the device's gallery (outside the app) hands back the picture chosen
        shadowOf(appraise).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra(
                "jiyouliang.com.gridview_extra_key_image_uri_list", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // All three shop ratings are set; without them sending stops with the "rate the shop"
        // toast, as the second test shows.
        for (int id : new int[]{R.id.ratingBar1, R.id.ratingBar2, R.id.ratingBar3}) {
            ((RatingBar) appraise.findViewById(id)).setRating(4);
        }
        AppHost.tap(appraise, R.id.tv_button);
        AppHost.waitUntil("the evaluation is stored", 15000, () -> evaluation("J71 plays a little slow") != null);
        JsonObject stored = evaluation("J71 plays a little slow");
        // The stored levels seen in this class are 1 for good, 2 for ordinary and 3 for bad.
        assertEquals(2, stored.get("level").getAsInt());
        assertEquals("J71 music box", stored.get("title").getAsString());
        String key = stored.getAsJsonArray("picList").get(0).getAsJsonObject().get("url").getAsString();
        // The uploaded picture's key holds the buyer's id and an evaluate folder, for example
        // "12/evaluate/" for a buyer with id 12.
        assertTrue(key, key.contains(buyer.getId() + "/evaluate/"));
        AppHost.waitUntil("the screen closes", 15000, appraise::isFinishing);
        // the order, evaluated, offers its evaluation to view and no second one
        Activity done = OrdersTestHost.detail(buyer, false, "待评价", "J71 music box");
        AppHost.waitUntil("the view-evaluation button", 15000, () -> MarketTestHost.view(done, R.id.textOperateAppraiseSuccess).isShown());
        assertFalse(MarketTestHost.view(done, R.id.textOperateAppraise).isShown());
        assertTrue("it says so: " + AppHost.shown(done), AppHost.shown(done).contains("查看评价"));
        done.finish();

        // Settings → Evaluations, "given" tab: a row that is not a good one offers a change
        MainActivity app = MarketTestHost.launch(buyer);
        AppraiseListActivity mine = (AppraiseListActivity) MarketTestHost.fromSettings(app, R.id.textpingjia);
        AppHost.waitUntil("the statistics", 15000, () -> AppHost.shown(mine).contains("中评"));
        // indexOfSubList needs the labels and counts in this exact order side by side, each label
        // followed by its count of 0.
        assertTrue("each count has its label: " + AppHost.shown(mine), Collections.indexOfSubList(AppHost.shown(mine),
                java.util.Arrays.asList("中评", "0", "好评", "0", "差评", "0")) >= 0);
        // Tab index 2 is the "given" tab, where the buyer's own evaluation of the music box shows.
        MarketTestHost.tapTab(mine, R.id.tabLayout, 2);
        AppHost.waitUntil("my evaluation", 15000, () -> OrdersTestHost.shows(mine, "J71 plays a little slow"));
        // The blank-text dump must not list the seller's head image ivIcon as empty.
        assertFalse("the seller with no head photo shows the default head", AppHost.blankTexts(mine.getWindow().getDecorView()).toString().contains("img:ivIcon"));
        // Only a row that is not good offers textUpdateAppraise, and this evaluation was stored as
        // ordinary.
        UpdateAppraiseActivity update = (UpdateAppraiseActivity) MarketTestHost.follow(mine, MarketTestHost.view(mine, R.id.textUpdateAppraise));
        AppHost.tap(update, R.id.textSelectGood);
        AppHost.idle(100);
        MarketTestHost.type(update, R.id.editText, "J71 fine after all");
        AppHost.tap(update, R.id.btnSend);
        AppHost.waitUntil("the change is stored", 15000, () -> evaluation("J71 fine after all") != null);
        // Switching to good with a new remark stores level 1 under the new text, so the old remark
        // no longer matches.
        assertEquals(1, evaluation("J71 fine after all").get("level").getAsInt());
        mine.finish();

        // others see it among the seller's evaluations: the goods' page → the shop → its good rate
        Activity shop = MarketTestHost.follow(MarketTestHost.detail(MarketTestHost.launch(buyer), "j71maker club", "J71 music box"), R.id.ll_shop);
        // The good-rate view may not be inflated yet, so it is checked for null before asking
        // whether it is shown.
        AppHost.waitUntil("the good rate", 15000, () -> MarketTestHost.view(shop, R.id.tvGoodRate) != null && MarketTestHost.view(shop, R.id.tvGoodRate).isShown());
        OtherAppraiseListActivity his = (OtherAppraiseListActivity) MarketTestHost.follow(shop, R.id.tvGoodRate);
        AppHost.waitUntil("the seller's evaluation", 15000, () -> OrdersTestHost.shows(his, "J71 fine after all"));
        // its heads and goods pictures are another item's
        String blanks = AppHost.blankTexts(his.getWindow().getDecorView()).toString();
        // The seller's evaluation list must not report textShowTitle among its blank texts.
        assertFalse(blanks, blanks.matches(".*\\b(textShowTitle) .*"));
    }

    @Test
    public void anEvaluationNeedsARemarkUnlessGoodAndTheShopRated() throws Exception {
        User seller = MarketTestHost.user("13800071002", "j71seller");
        User buyer = MarketTestHost.user("13800071001", "j71buyer");
        SendMultipleAppraiseActivity appraise = openAppraise(buyer, seller, "J71 paper lantern", 4);
        View row = goodsRow(appraise);

        // A bad rating with an empty remark is refused with the remark toast even though the shop
        // is not rated yet, so the remark is checked before the shop rating.
        AppHost.tap(row.findViewById(R.id.textSelectBad));
        AppHost.tap(appraise, R.id.tv_button);
        AppHost.idle(100);
        assertEquals("请填写中差评的评价内容", ShadowToast.getTextOfLatestToast());

        // Good needs no remark, so the next check is reached and the unrated shop is refused.
        AppHost.tap(row.findViewById(R.id.textSelectGood));
        AppHost.tap(appraise, R.id.tv_button);
        AppHost.idle(100);
        assertEquals("请给店铺打个分吧", ShadowToast.getTextOfLatestToast());

        // the remark is sent though its field still has the focus when the buyer sends
        AppHost.tap(row.findViewById(R.id.textSelectBad));
        MarketTestHost.type(row, R.id.editText, "J71 it came torn");
        for (int id : new int[]{R.id.ratingBar1, R.id.ratingBar2, R.id.ratingBar3}) {
            ((RatingBar) appraise.findViewById(id)).setRating(2);
        }
        AppHost.tap(appraise, R.id.tv_button);
        AppHost.waitUntil("the evaluation is stored", 15000, () -> evaluation("J71 it came torn") != null);
        // A bad rating is stored as level 3.
        assertEquals(3, evaluation("J71 it came torn").get("level").getAsInt());
    }

    /** The buyer evaluates a flawed goods (瑕疵, phase 2) and a second-hand one (二手, phase 5): the seller's evaluations received label each row by its goods' phase. */
    @Test
    public void eachEvaluationIsLabelledByItsGoodsPhase() throws Exception {
        User seller = MarketTestHost.user("13800071006", "j71tinner");
        User buyer = MarketTestHost.user("13800071005", "j71teabuyer");
        // Phases 2 and 5 must produce the labels 瑕疵 and 二手.
        String[][] goods = {{"J71 tin caddy", "2", "瑕疵"}, {"J71 brass lock", "5", "二手"}};     // title, phase, label
        for (String[] g : goods) {
            String title = g[0];
            SendMultipleAppraiseActivity appraise = openAppraise(buyer, seller, title, Integer.parseInt(g[1]));
            for (int id : new int[]{R.id.ratingBar1, R.id.ratingBar2, R.id.ratingBar3}) {
                ((RatingBar) appraise.findViewById(id)).setRating(5);
            }
            AppHost.tap(appraise, R.id.tv_button);
            // Each evaluation is waited for before the next order is made; the match is on the
            // title anywhere in the store's text.
            AppHost.waitUntil("the evaluation is stored", 15000, () -> AppHost.server().items("appraise").toString().contains(title));
        }

        AppraiseListActivity his = (AppraiseListActivity) MarketTestHost.fromSettings(MarketTestHost.launch(seller), R.id.textpingjia);
        AppHost.waitUntil("the statistics", 15000, () -> AppHost.shown(his).contains("中评"));
        // Tab index 1 lists the evaluations the seller received.
        MarketTestHost.tapTab(his, R.id.tabLayout, 1);
        AppHost.waitUntil("the buyer's evaluations", 15000, () -> OrdersTestHost.shows(his, "J71 tin caddy") && OrdersTestHost.shows(his, "J71 brass lock"));
        for (String[] g : goods) {
            // The label is looked up inside the row holding that goods title, so each row is
            // checked against its own phase.
            View label = MarketTestHost.inRow(his, g[0], R.id.textIsXiaochi);
            assertTrue("the " + g[2] + " label shown", AppHost.seen(label));
            assertEquals(g[2], ((android.widget.TextView) label).getText().toString());
        }
    }

    /** The buyer's evaluation screen: his order of the goods of the phase given (OrdersTestHost.order) bought, paid, shipped and received, then its detail from Mine → 待评价 → evaluate. */
    private static SendMultipleAppraiseActivity openAppraise(User buyer, User seller, String title, int phase) throws Exception {
        AppHost.server().setPaymentsSucceed(true);
        // Payments are switched on, then the order is made paid and shipped and marked received
        // for the buyer, so its detail appears under 待评价.
        OrdersTestHost.received(buyer, OrdersTestHost.order(buyer, seller, title, phase, true, true));
        Activity detail = OrdersTestHost.detail(buyer, false, "待评价", title);
        SendMultipleAppraiseActivity appraise = (SendMultipleAppraiseActivity) MarketTestHost.follow(detail, R.id.textOperateAppraise);
        // The half-second idle lets the evaluation screen lay out its goods rows before callers
        // look them up.
        AppHost.idle(500);
        return appraise;
    }

    /**
     * Returns the first row of the goods list that has an ordinary-rating button; other rows, such
     * as headers, are skipped. With no such row the test fails and lists the texts it found.
     */
    private static View goodsRow(SendMultipleAppraiseActivity appraise) {
        RecyclerView list = appraise.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.textSelectOrdinary) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no goods row in " + OrdersTestHost.texts(list));
    }

    /**
     * Scans the server's stored evaluations for the first one whose remark equals the text
     * exactly; records without a remark are skipped. Returns null when none match, which waitUntil
     * treats as not yet.
     */
    private static JsonObject evaluation(String remark) {
        for (JsonObject a : AppHost.server().items("appraise")) {
            if (a.has("remark") && remark.equals(a.get("remark").getAsString())) {
                return a;
            }
        }
        return null;
    }
}
