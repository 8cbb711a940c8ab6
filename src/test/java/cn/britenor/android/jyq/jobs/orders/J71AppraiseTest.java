package cn.britenor.android.jyq.jobs.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.jobs.communities.CommunityTestHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activitycallback.EmptyActivityCallback;
import cn.britenor.android.jyq.businessModel.order.activity.AppraiseListActivity;
import cn.britenor.android.jyq.businessModel.order.activity.OtherAppraiseListActivity;
import cn.britenor.android.jyq.businessModel.order.activity.SendMultipleAppraiseActivity;
import cn.britenor.android.jyq.businessModel.order.activity.UpdateAppraiseActivity;
import cn.britenor.android.jyq.businessModel.order.object.OrderItem;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J71: evaluating a finished order (a row per finished item with a cover, its photos uploaded to the
 * stand-in OSS), the evaluation in my "given" list and in the seller's list that others see, editing
 * it; the shop must be rated before sending.
 */
@RunWith(RobolectricTestRunner.class)
public class J71AppraiseTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void buyerEvaluatesWithAPhotoThenEditsIt() throws Exception {
        int sellerId = OrdersTestHost.otherUser("13800071004", "j71maker");
        User buyer = CommunityTestHost.signIn("13800071003", "j71collector");
        SendMultipleAppraiseActivity appraise = openAppraise(buyer, "j71collector", sellerId, "j71maker", "J71 music box");
        View row = goodsRow(appraise);

        // an ordinary rating with a remark and one photo from the gallery
        AppHost.tap(row.findViewById(R.id.textSelectOrdinary));
        EditText remark = (EditText) row.findViewById(R.id.editText);
        remark.requestFocus();
        remark.setText("J71 plays a little slow");
        remark.clearFocus();
        AppHost.tap(((RecyclerView) row.findViewById(R.id.recyclerView)).getChildAt(0));
        AppHost.idle(100);
        Dialog sheet = ShadowDialog.getLatestDialog();
        cn.britenor.android.jyq.jobs.market.MarketTestHost.clickRow(OrdersTestHost.find(sheet.getWindow().getDecorView(), appraise.getString(R.string.photos)));
        Intent gallery = shadowOf(appraise).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("j71box", ".png");
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(appraise).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra(
                "jiyouliang.com.gridview_extra_key_image_uri_list", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        for (int id : new int[]{R.id.ratingBar1, R.id.ratingBar2, R.id.ratingBar3}) {
            ((RatingBar) appraise.findViewById(id)).setRating(4);
        }
        AppHost.tap(appraise, R.id.tv_button);
        AppHost.waitUntil("the evaluation is stored", 15000, () -> evaluation("J71 plays a little slow") != null);
        JsonObject stored = evaluation("J71 plays a little slow");
        assertEquals(2, stored.get("level").getAsInt());
        assertEquals("J71 music box", stored.get("title").getAsString());
        String key = stored.getAsJsonArray("picList").get(0).getAsJsonObject().get("url").getAsString();
        assertTrue(key, key.contains(buyer.getId() + "/evaluate/"));
        AppHost.waitUntil("the screen closes", 15000, appraise::isFinishing);

        // my evaluations, "given" tab: a row that is not a good one offers a change
        AppraiseListActivity mine = AppHost.start(AppraiseListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AppraiseListActivity.class).putExtra("intent_activity_key", "value_Selected_my_send"));
        AppHost.waitUntil("my evaluation", 15000, () -> OrdersTestHost.shows(mine, "J71 plays a little slow"));
        AppHost.tap(mine, R.id.textUpdateAppraise);
        UpdateAppraiseActivity update = AppHost.start(UpdateAppraiseActivity.class, AppHost.nextStarted(mine, 2000));
        AppHost.tap(update, R.id.textSelectGood);
        AppHost.idle(100);
        ((EditText) update.findViewById(R.id.editText)).setText("J71 fine after all");
        AppHost.tap(update, R.id.btnSend);
        AppHost.waitUntil("the change is stored", 15000, () -> evaluation("J71 fine after all") != null);
        assertEquals(1, evaluation("J71 fine after all").get("level").getAsInt());
        mine.finish();

        // others see it among the seller's evaluations (his shop page opens this list)
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        OtherAppraiseListActivity.openActivity(opener, sellerId, 1, 0);
        OtherAppraiseListActivity his = AppHost.start(OtherAppraiseListActivity.class, AppHost.nextStarted(opener, 2000));
        AppHost.waitUntil("the seller's evaluation", 15000, () -> OrdersTestHost.shows(his, "J71 fine after all"));
    }

    @Test
    public void anEvaluationNeedsARemarkUnlessGoodAndTheShopRated() {
        int sellerId = OrdersTestHost.otherUser("13800071002", "j71seller");
        User buyer = CommunityTestHost.signIn("13800071001", "j71buyer");
        SendMultipleAppraiseActivity appraise = openAppraise(buyer, "j71buyer", sellerId, "j71seller", "J71 paper lantern");
        View row = goodsRow(appraise);

        AppHost.tap(row.findViewById(R.id.textSelectBad));
        AppHost.tap(appraise, R.id.tv_button);
        AppHost.idle(100);
        assertEquals("请填写中差评的评价内容", ShadowToast.getTextOfLatestToast());

        AppHost.tap(row.findViewById(R.id.textSelectGood));
        AppHost.tap(appraise, R.id.tv_button);
        AppHost.idle(100);
        assertEquals("请给店铺打个分吧", ShadowToast.getTextOfLatestToast());
    }

    /** The buyer's evaluation screen for a finished order of one item (with a cover, as finished goods have). */
    private static SendMultipleAppraiseActivity openAppraise(User buyer, String buyerName, int sellerId, String sellerName, String title) {
        JsonObject order = OrdersTestHost.order(buyer.getId(), buyerName, sellerId, sellerName, title, 4);
        JsonObject line = order.getAsJsonArray("items").get(0).getAsJsonObject();
        line.addProperty("itemState", 8);
        JsonObject cover = new JsonObject();
        cover.addProperty("url", AppHost.server().getBaseUrl() + "/oss/lcpic/standin/welcome.png");
        line.add("cover", cover);
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        SendMultipleAppraiseActivity.openBuyerAppraiseActivity(opener, OrdersTestHost.parse(order, OrderItem.class), new EmptyActivityCallback());
        SendMultipleAppraiseActivity appraise = AppHost.start(SendMultipleAppraiseActivity.class, AppHost.nextStarted(opener, 2000));
        AppHost.idle(500);
        return appraise;
    }

    private static View goodsRow(SendMultipleAppraiseActivity appraise) {
        RecyclerView list = (RecyclerView) appraise.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.textSelectOrdinary) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no goods row in " + OrdersTestHost.texts(list));
    }

    private static JsonObject evaluation(String remark) {
        for (JsonObject a : AppHost.server().items("appraise")) {
            if (a.has("remark") && remark.equals(a.get("remark").getAsString())) {
                return a;
            }
        }
        return null;
    }
}
