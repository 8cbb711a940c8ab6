/*
 * Robolectric tests of refunds after a refusal and after a price change, against the host's test
 * server. The helpers open the refund form once it shows its largest amount and open the seller's
 * refusal screen once its reasons load. They refuse with the second reason, and climb from a goods
 * title to the row that opens its history. The first test follows one refund through its states on
 * the server. It is asked, refused, changed and refused again, then goes to customer service, with
 * the buyer's and seller's lists opened in turn. The second checks that a lowered price caps the
 * refund.
 */
package cn.britenor.android.jyq.jobs.orders;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity;
import cn.britenor.android.jyq.businessModel.order.activity.UpdateMoneyCelerityUpdateActivity;
import cn.britenor.android.jyq.businessModel.order.activity.UpdateMoneyMainActivity;
import cn.britenor.android.jyq.businessModel.returnGoods.activity.ApplyRefundGoodsActivity;
import cn.britenor.android.jyq.businessModel.returnGoods.activity.RefundDetailsActivity;
import cn.britenor.android.jyq.businessModel.returnGoods.activity.RefundRejectActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.jc.JcHost;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;
import cn.britenor.android.jyq.pay.AlipayPayer;

import static cn.britenor.android.jyq.jobs.orders.OrdersTestHost.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J72: a refund changed after the seller refused it (with a photo) stays the one refund answered, with a history of its steps and a deadline; after a price change no more than was paid can be refunded. */
@RunWith(RobolectricTestRunner.class)
public class J72RefundFollowUpTest {

    /**
     * Counts the server's refund records for one order item, used to prove a changed application
     * edits the same record rather than adding one.
     */
    private static long refunds(int itemId) {
        return AppHost.server().items("refund").stream().filter(r -> r.get("itemId").getAsInt() == itemId).count();
    }

    /** The refund application the tap opens, once it shows the largest refund. */
    private static ApplyRefundGoodsActivity apply(Activity from, View entry) throws Exception {
        ApplyRefundGoodsActivity apply = (ApplyRefundGoodsActivity) MarketTestHost.follow(from, entry);
        // The order's full price is 20.00, so the form is ready once that amount shows.
        AppHost.waitUntil("the largest refund", 15000, () -> shows(apply, "20.00"));
        return apply;
    }

    /** The seller's refusal screen, opened from his refund list, once its reasons have come. */
    private static RefundRejectActivity rejectScreen(Activity list) throws Exception {
        RefundRejectActivity reject = (RefundRejectActivity) MarketTestHost.follow(list, MarketTestHost.view(list, R.id.textOperateRejectRefund));
        Spinner reasons = reject.findViewById(R.id.spinner_reject_type);
        // More than one reason must be loaded because refuse picks the entry at index 1.
        AppHost.waitUntil("the reasons", 15000, () -> reasons.getAdapter() != null && reasons.getAdapter().getCount() > 1);
        return reject;
    }

    /** Refuses with the first reason and a note. */
    private static void refuse(RefundRejectActivity reject, String note) throws Exception {
        Spinner reasons = reject.findViewById(R.id.spinner_reject_type);
        // The spinner is tapped as a user would, then the selection is set directly; the idle lets
        // the choice settle before the note is typed.
        AppHost.tap(reasons);
        reasons.setSelection(1);
        AppHost.idle(100);
        MarketTestHost.type(reject, R.id.et_note, note);
        AppHost.tap(reject, R.id.btn_submit);
    }

    /** The goods row of a refund list, which opens its history. */
    private static View goodsRow(Activity list, String title) {
        View goods = OrdersTestHost.find(list.getWindow().getDecorView(), title);
        // Climbs parents from the title text until the goodListLayout container, so the title must
        // sit inside such a layout.
        while (goods.getId() != R.id.goodListLayout) {
            goods = (View) goods.getParent();
        }
        return goods;
    }

    @Test
    public void theChangedRefundIsTheOneAnsweredAndItsStepsAreShown() throws Exception {
        User seller = MarketTestHost.user("13560072002", "j72fseller");
        User buyer = MarketTestHost.user("13560072001", "j72fbuyer");
        AppHost.server().setPaymentsSucceed(true);
        JsonObject order = OrdersTestHost.order(buyer, seller, "J72F brass whistle", true, true);
        // The refund is keyed by the order's first item id, not the order id.
        int itemId = order.getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsInt();
        Activity detail = OrdersTestHost.detail(buyer, false, "待收货", "J72F brass whistle");
        AppHost.waitUntil("the refund entry", 15000, () -> detail.findViewById(R.id.textRefundDefault).isShown());
        Activity service = MarketTestHost.follow(detail, R.id.textRefundDefault);
        // The return is applied for through the return-goods-and-money entry of the after-sale
        // screen.
        J72RefundTest.send(apply(service, service.findViewById(R.id.layout_return_goods_money)), itemId, "质量问题", "拍错了/多拍了");

        // the seller refuses the return from his refund list, with a reason and a note (a refund before shipping can't be refused)
        Activity theirs = OrdersTestHost.orders(seller, true, "退款/货");
        AppHost.waitUntil("the refund to refuse", 15000, () -> shows(theirs, "J72F brass whistle")
                && MarketTestHost.view(theirs, R.id.textOperateRejectRefund).isShown());
        RefundRejectActivity reject = rejectScreen(theirs);
        Spinner reasons = reject.findViewById(R.id.spinner_reject_type);
        assertFalse("no title button the page never uses", AppHost.seen(reject.findViewById(R.id.iv_button)));
        // Entry 1 must be this return-specific reason, and the loop below checks that the
        // no-goods-received reason is absent.
        assertEquals("the seller's reasons to refuse a return", "退回的商品影响二次销售", reasons.getAdapter().getItem(1));
        for (int i = 0; i < reasons.getAdapter().getCount(); i++) {
            assertNotEquals("nothing was sent back yet", "未收到退回的商品", reasons.getAdapter().getItem(i));
        }
        refuse(reject, "j72f it left in one piece");
        // Any state other than 1 is taken as refused here; the changed application returns to
        // state 1.
        AppHost.waitUntil("refused", 15000, () -> AppHost.server().items("refund").stream()
                .anyMatch(r -> r.get("itemId").getAsInt() == itemId && r.get("state").getAsInt() != 1));
        OrdersTestHost.close(theirs);

        // the buyer changes his application from his refund list
        Activity mine = OrdersTestHost.orders(buyer, false, "退款/货");
        AppHost.waitUntil("the refused refund", 15000, () -> shows(mine, "J72F brass whistle")
                && MarketTestHost.view(mine, R.id.textOperateUpdate).isShown());
        // Both 修改申请 and 客服介入 must be shown to the refused buyer.
        assertTrue("the refused buyer's buttons say what they do: " + AppHost.shown(mine), AppHost.shown(mine).containsAll(java.util.Arrays.asList("修改申请", "客服介入")));
        ApplyRefundGoodsActivity changed = apply(mine, MarketTestHost.view(mine, R.id.textOperateUpdate));
        // with a photo: its "+" tile → Photos → the app's gallery
        JcHost.addPhoto(changed, changed.findViewById(R.id.selectedPhotoList));
        MarketTestHost.type(changed, R.id.refundInstructionsLayoutEditText, "j72f the bell is dented");
        J72RefundTest.send(changed, itemId, "质量问题", "拍错了/多拍了");
        AppHost.waitUntil("the refund asked again", 15000, () -> AppHost.server().items("refund").stream()
                .anyMatch(r -> r.get("itemId").getAsInt() == itemId && r.get("state").getAsInt() == 1));
        // Still one refund record for the item after the change, so the change updated it.
        assertEquals("the same refund, changed", 1, refunds(itemId));
        OrdersTestHost.close(mine);

        // the list gives the seller's time left, and the history shows each step
        Activity again = OrdersTestHost.orders(buyer, false, "退款/货");
        // The list must show the seller's remaining time, and a time that has run out would show
        // as "剩余-" followed by a number.
        AppHost.waitUntil("the time left", 15000, () -> shows(again, "J72F brass whistle") && AppHost.shown(again).toString().contains("卖家还剩余"));
        assertFalse("no time past", AppHost.shown(again).toString().contains("剩余-"));
        Activity history = MarketTestHost.follow(again, goodsRow(again, "J72F brass whistle"));
        assertTrue(history instanceof RefundDetailsActivity);
        // The history must show both the change and the refusal steps before its contents are
        // checked.
        AppHost.waitUntil("the steps, newest first", 15000, () -> shows(history, "买家修改了退款申请") && shows(history, "卖家拒绝了退款申请"));
        assertTrue(shows(history, "j72f it left in one piece"));
        assertTrue("the seller's reason", shows(history, "退回的商品影响二次销售"));
        // The changed application's photo counts only once the view exists, is visible and has a
        // drawable loaded.
        AppHost.waitUntil("the changed application's photo", 15000, () -> history.findViewById(R.id.sd_pic) != null
                && AppHost.seen(history.findViewById(R.id.sd_pic)) && ((ImageView) history.findViewById(R.id.sd_pic)).getDrawable() != null);
        assertFalse("the refusal sent no photo: its step shows no photo block", history.findViewById(R.id.tv_reject_photo).isShown());
        // Times in the history must read as a 20xx year, month and day with dashes, then hours and
        // minutes.
        assertTrue("a readable time", AppHost.shown(history).toString().matches("(?s).*20\\d\\d-\\d\\d-\\d\\d \\d\\d:\\d\\d.*"));
        OrdersTestHost.close(again);

        // refused again, the buyer takes it to the platform's customer service from his list: that step gives his note
        Activity refusing = OrdersTestHost.orders(seller, true, "退款/货");
        AppHost.waitUntil("the changed refund to refuse", 15000, () -> MarketTestHost.view(refusing, R.id.textOperateRejectRefund).isShown());
        refuse(rejectScreen(refusing), "j72f rang fine when sent");
        // After the second refusal the refund's state is 2, and the customer-service button then
        // moves it to 7.
        AppHost.waitUntil("refused again", 15000, () -> AppHost.server().items("refund").stream()
                .anyMatch(r -> r.get("itemId").getAsInt() == itemId && r.get("state").getAsInt() == 2));
        OrdersTestHost.close(refusing);
        Activity disputing = OrdersTestHost.orders(buyer, false, "退款/货");
        AppHost.waitUntil("the customer-service button", 15000, () -> MarketTestHost.view(disputing, R.id.textOperateShowAirlines).isShown());
        AppHost.tap(MarketTestHost.view(disputing, R.id.textOperateShowAirlines));
        AppHost.waitUntil("with the customer service", 15000, () -> AppHost.server().items("refund").stream()
                .anyMatch(r -> r.get("itemId").getAsInt() == itemId && r.get("state").getAsInt() == 7));
        Activity steps = MarketTestHost.follow(disputing, goodsRow(disputing, "J72F brass whistle"));
        // The customer-service step's note is the buyer's last application text, read from inside
        // that step's row.
        assertEquals("the buyer's step gives his note", "j72f the bell is dented", ((android.widget.TextView) MarketTestHost.inRow(steps,
                "买家申请平台客服介入", R.id.tv_refund_note_value)).getText().toString());
    }

    @Test
    public void afterAPriceChangeNoMoreThanWasPaidCanBeRefunded() throws Exception {
        User seller = MarketTestHost.user("13560072004", "j72mseller");
        User buyer = MarketTestHost.user("13560072003", "j72mbuyer");
        // With false, false the order stays unpaid, so its price can still be changed under 待付款.
        int id = OrdersTestHost.order(buyer, seller, "J72M tin drum", false, false).get("id").getAsInt();
        // the seller takes the unpaid order's 20.00 down to 15.00 (J68's quick change)
        Activity sold = OrdersTestHost.detail(seller, true, "待付款", "J72M tin drum");
        UpdateMoneyMainActivity price = (UpdateMoneyMainActivity) MarketTestHost.follow(sold, R.id.textOperateUpdateMoney);
        AppHost.tap(price, R.id.btnQuickChangePrice);
        AppHost.idle(100);
        // The quick-change screen is only recorded by Robolectric, so it is opened by hand and its
        // result code and intent are passed back to the price screen.
        Intent quick = shadowOf(price).getNextStartedActivityForResult().intent;
        UpdateMoneyCelerityUpdateActivity change = (UpdateMoneyCelerityUpdateActivity) AppHost.open(quick);
        MarketTestHost.type(change, R.id.editMoney, "15");
        AppHost.tap(change, R.id.btn);
        AppHost.idle(100);
        shadowOf(price).receiveResult(quick, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        AppHost.tap(price, R.id.btnSend);
        // The stored total must become 15.0 before the buyer pays.
        AppHost.waitUntil("the new price", 15000, () -> OrdersTestHost.stored("order", id).get("totalPrice").getAsDouble() == 15.0);

        Activity detail = OrdersTestHost.detail(buyer, false, "待付款", "J72M tin drum");
        AppHost.waitUntil("the order to pay", 15000, () -> detail.findViewById(R.id.textOperatePay).isShown());
        PayOrderActivity pay = (PayOrderActivity) MarketTestHost.follow(detail, R.id.textOperatePay);
        AppHost.server().setPaymentsSucceed(true);
        // Both payment switches are reset in finally so that a failed wait does not leave them on.
        AlipayPayer.answerPaidForTest(true);
        try {
            AppHost.tap(pay, R.id.layout_alipay_pay);
            // orderState 2 is taken as paid; the detail is then found under 待发货.
            AppHost.waitUntil("paid", 15000, () -> OrdersTestHost.stored("order", id).get("orderState").getAsInt() == 2);
        } finally {
            AlipayPayer.answerPaidForTest(false);
            AppHost.server().setPaymentsSucceed(false);
        }
        Activity paid = OrdersTestHost.detail(buyer, false, "待发货", "J72M tin drum");
        AppHost.waitUntil("the refund entry", 15000, () -> paid.findViewById(R.id.textRefundDefault).isShown());
        ApplyRefundGoodsActivity apply = (ApplyRefundGoodsActivity) MarketTestHost.follow(paid, R.id.textRefundDefault);
        // The refund form's largest amount is the 15.00 paid, and the old 20.00 must not appear.
        AppHost.waitUntil("the largest refund", 15000, () -> shows(apply, "15.00"));
        assertFalse(shows(apply, "20.00"));
    }
}
