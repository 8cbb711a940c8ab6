package cn.britenor.android.jyq.jobs.orders;

import android.app.Activity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.order.activity.detail.OrderBuyerDetailActivity;
import cn.britenor.android.jyq.businessModel.returnGoods.activity.ApplyRefundGoodsActivity;
import cn.britenor.android.jyq.businessModel.returnGoods.activity.RefundDetailsActivity;
import cn.britenor.android.jyq.businessModel.returnGoods.activity.list.ReturnGoodsListActivity;
import cn.britenor.android.jyq.businessModel.returnGoods.request.SubmitRefundRequest;
import cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity;
import cn.britenor.android.jyq.pay.AlipayPayer;
import cn.britenor.android.jyq.businessModel.order.request.UpdateMoneyRequest;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.communities.CommunityTestHost;

import static cn.britenor.android.jyq.jobs.orders.OrdersTestHost.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J72: a refund changed after the seller refused it stays the one refund answered, with a history of its steps and a deadline. */
@RunWith(RobolectricTestRunner.class)
public class J72RefundFollowUpTest {

    private static long refunds(int itemId) {
        return AppHost.server().items("refund").stream().filter(r -> r.get("itemId").getAsInt() == itemId).count();
    }

    /** Picks the first reason on the application screen and sends it. */
    private static void send(ApplyRefundGoodsActivity apply) {
        AppHost.waitUntil("the largest refund", 15000, () -> shows(apply, "20.00"));
        apply.findViewById(R.id.refundReasonLayout).performClick();
        AppHost.waitUntil("the reasons", 15000, () -> OrdersTestHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不想要了") != null);
        OrdersTestHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不想要了").performClick();
        AppHost.idle(100);
        AppHost.tap(apply, R.id.btnSend);
        AppHost.waitUntil("sent", 15000, apply::isFinishing);
    }

    @Test
    public void theChangedRefundIsTheOneAnsweredAndItsStepsAreShown() throws Exception {
        int sellerId = OrdersTestHost.otherUser("13560072002", "j72fseller");
        User buyer = CommunityTestHost.signIn("13560072001", "j72fbuyer");
        JsonObject order = OrdersTestHost.order(buyer.getId(), "j72fbuyer", sellerId, "j72fseller", "J72F brass whistle", 2);
        int itemId = order.getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsInt();
        OrderBuyerDetailActivity detail = AppHost.start(OrderBuyerDetailActivity.class,
                OrderBuyerDetailActivity.getAcitivity(RuntimeEnvironment.getApplication(), 2, order.get("id").getAsInt()));
        AppHost.waitUntil("the refund entry", 15000, () -> shows(detail, "J72F brass whistle")
                && detail.findViewById(R.id.textRefundDefault).isShown());
        AppHost.tap(detail, R.id.textRefundDefault);
        send(AppHost.start(ApplyRefundGoodsActivity.class, AppHost.nextStarted(detail, 2000)));

        // the seller refuses it (his refusal screen sends this)
        OrdersTestHost.signInAs(sellerId);
        SubmitRefundRequest.submitRefund(2, itemId, "j72f it left in one piece", "", null).sendRequest();
        AppHost.requestsAnswered();

        // the buyer changes his application from his refund list
        OrdersTestHost.signInAs(buyer.getId());
        ReturnGoodsListActivity mine = AppHost.start(ReturnGoodsListActivity.class, ReturnGoodsListActivity.getActivityBuyer(RuntimeEnvironment.getApplication()));
        AppHost.waitUntil("the refused refund", 15000, () -> shows(mine, "J72F brass whistle") && mine.findViewById(R.id.textOperateUpdate).isShown());
        AppHost.tap(mine, R.id.textOperateUpdate);
        send(AppHost.start(ApplyRefundGoodsActivity.class, AppHost.nextStarted(mine, 5000)));
        assertEquals("the same refund, changed", 1, refunds(itemId));
        assertEquals(1, AppHost.server().items("refund").stream().filter(r -> r.get("itemId").getAsInt() == itemId)
                .findFirst().get().get("state").getAsInt());

        // the list gives the seller's time left, and the history shows each step
        ReturnGoodsListActivity again = AppHost.start(ReturnGoodsListActivity.class, ReturnGoodsListActivity.getActivityBuyer(RuntimeEnvironment.getApplication()));
        AppHost.waitUntil("the time left", 15000, () -> shows(again, "J72F brass whistle") && AppHost.shown(again).toString().contains("卖家还剩余"));
        assertFalse("no time past", AppHost.shown(again).toString().contains("剩余-"));
        android.view.View goods = OrdersTestHost.find(again.getWindow().getDecorView(), "J72F brass whistle");
        while (goods.getId() != R.id.goodListLayout) {
            goods = (android.view.View) goods.getParent();
        }
        AppHost.tap(goods);
        android.content.Intent opened = AppHost.nextStarted(again, 3000);
        while (opened != null && !RefundDetailsActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = AppHost.nextStarted(again, 3000);     // screens the order's making left unopened
        }
        Activity history = AppHost.open(opened);
        AppHost.waitUntil("the steps, newest first", 15000, () -> shows(history, "买家修改了退款申请") && shows(history, "卖家拒绝了退款申请"));
        assertTrue(shows(history, "j72f it left in one piece"));
        assertTrue("a readable time", AppHost.shown(history).toString().matches("(?s).*20\\d\\d-\\d\\d-\\d\\d \\d\\d:\\d\\d.*"));
    }

    @Test
    public void afterAPriceChangeNoMoreThanWasPaidCanBeRefunded() throws Exception {
        int sellerId = OrdersTestHost.otherUser("13560072004", "j72mseller");
        User buyer = CommunityTestHost.signIn("13560072003", "j72mbuyer");
        JsonObject order = OrdersTestHost.order(buyer.getId(), "j72mbuyer", sellerId, "j72mseller", "J72M tin drum", 1);
        int itemId = order.getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsInt();
        // the seller takes 5.00 off the 20.00 line before it is paid (his price-change screen sends this)
        OrdersTestHost.signInAs(sellerId);
        UpdateMoneyRequest.Parameter change = new UpdateMoneyRequest.Parameter();
        change.orderNo = order.get("orderNum").getAsString();
        change.postFee = "0";
        change.totalAmount = "15";
        UpdateMoneyRequest.Item line = new UpdateMoneyRequest.Item();
        line.itemId = itemId;
        line.isDiscount = 1;
        line.discount = "7.5";
        line.disTotalPrice = "5";
        change.itemInfo = java.util.Collections.singletonList(line);
        UpdateMoneyRequest.updateMoney(change, null).sendRequest();
        AppHost.requestsAnswered();

        OrdersTestHost.signInAs(buyer.getId());
        OrderBuyerDetailActivity detail = AppHost.start(OrderBuyerDetailActivity.class,
                OrderBuyerDetailActivity.getAcitivity(RuntimeEnvironment.getApplication(), 1, order.get("id").getAsInt()));
        AppHost.waitUntil("the order to pay", 15000, () -> shows(detail, "J72M tin drum") && detail.findViewById(R.id.textOperatePay).isShown());
        // the order's pay button has no height until the layouts of issue 28: pressed as the view
        detail.findViewById(R.id.textOperatePay).performClick();
        Activity pay = AppHost.start(PayOrderActivity.class, AppHost.nextStarted(detail, 5000));
        AppHost.server().setPaymentsSucceed(true);
        AlipayPayer.answerPaidForTest(true);
        try {
            pay.findViewById(R.id.layout_alipay_pay).performClick();
            AppHost.waitUntil("paid", 15000, () -> OrdersTestHost.stored("order", order.get("id").getAsInt()).get("orderState").getAsInt() == 2);
        } finally {
            AlipayPayer.answerPaidForTest(false);
            AppHost.server().setPaymentsSucceed(false);
        }
        OrderBuyerDetailActivity paid = AppHost.start(OrderBuyerDetailActivity.class,
                OrderBuyerDetailActivity.getAcitivity(RuntimeEnvironment.getApplication(), 2, order.get("id").getAsInt()));
        AppHost.waitUntil("the refund entry", 15000, () -> shows(paid, "J72M tin drum") && paid.findViewById(R.id.textRefundDefault).isShown());
        AppHost.tap(paid, R.id.textRefundDefault);
        ApplyRefundGoodsActivity apply = AppHost.start(ApplyRefundGoodsActivity.class, AppHost.nextStarted(paid, 2000));
        AppHost.waitUntil("the largest refund", 15000, () -> shows(apply, "15.00"));
        assertFalse(shows(apply, "20.00"));
    }
}
