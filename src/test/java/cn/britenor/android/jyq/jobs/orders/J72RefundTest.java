package cn.britenor.android.jyq.jobs.orders;


import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.jobs.communities.CommunityTestHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.logistics.s.activity.ReturnGoodsActivity;
import cn.britenor.android.jyq.businessModel.order.activity.detail.OrderBuyerDetailActivity;
import cn.britenor.android.jyq.businessModel.returnGoods.activity.ApplyRefundGoodsActivity;
import cn.britenor.android.jyq.businessModel.returnGoods.activity.SelectReturnGoodsAddressActivity;
import cn.britenor.android.jyq.businessModel.returnGoods.activity.SelectReturnServiceActivity;
import cn.britenor.android.jyq.businessModel.returnGoods.activity.list.ReturnGoodsListActivity;
import cn.britenor.android.jyq.entity.User;

import static cn.britenor.android.jyq.jobs.orders.OrdersTestHost.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J72: the buyer applies for a refund of an order's item from its detail (a reason is needed); both refund lists show it; a return goes back to the address the seller gives. */
@RunWith(RobolectricTestRunner.class)
public class J72RefundTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void buyerAppliesForARefundWithAReason() {
        int sellerId = OrdersTestHost.otherUser("13800072002", "j72seller");
        User buyer = CommunityTestHost.signIn("13800072001", "j72buyer");
        JsonObject order = OrdersTestHost.order(buyer.getId(), "j72buyer", sellerId, "j72seller", "J72 glass marble", 2);
        JsonObject line = order.getAsJsonArray("items").get(0).getAsJsonObject();
        int itemId = line.get("id").getAsInt();

        OrderBuyerDetailActivity detail = OrdersTestHost.buyerDetail(cn.britenor.android.jyq.businessModel.order.objectenum.OrderBuyerFragmentStateEnum.WAITING_SHIPPED, "J72 glass marble");
        AppHost.waitUntil("the item's refund entry", 15000, () -> OrdersTestHost.find(detail.getWindow().getDecorView(), "J72 glass marble") != null
                && detail.findViewById(R.id.textRefundDefault).getVisibility() == android.view.View.VISIBLE);
        AppHost.tap(detail, R.id.textRefundDefault);
        ApplyRefundGoodsActivity apply = AppHost.start(ApplyRefundGoodsActivity.class, AppHost.nextStarted(detail, 2000));
        AppHost.waitUntil("the largest refund", 15000, () -> shows(apply, "20.00"));

        AppHost.tap(apply, R.id.btnSend);
        AppHost.idle(100);
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());

        JsonObject refund = send(apply, itemId);
        assertEquals(1, refund.get("state").getAsInt());
        assertEquals(20.0, refund.get("amount").getAsDouble(), 0.001);
        assertNotNull(refund.get("reasonId"));
        AppHost.waitUntil("the screen closes", 15000, apply::isFinishing);

        // both refund lists show it; the seller may agree to it
        ReturnGoodsListActivity mine = AppHost.start(ReturnGoodsListActivity.class, ReturnGoodsListActivity.getActivityBuyer(RuntimeEnvironment.getApplication()));
        AppHost.waitUntil("the buyer's refund", 15000, () -> shows(mine, "J72 glass marble") && shows(mine, "20.00"));
        OrdersTestHost.signInAs(sellerId);
        ReturnGoodsListActivity theirs = AppHost.start(ReturnGoodsListActivity.class, ReturnGoodsListActivity.getActivitySeller(RuntimeEnvironment.getApplication()));
        AppHost.waitUntil("the seller's refund", 15000, () -> shows(theirs, "J72 glass marble")
                && theirs.findViewById(R.id.textOperateAgreeRefund).getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void aShippedItemGoesBackToTheAddressTheSellerGives() {
        int sellerId = OrdersTestHost.otherUser("13800072004", "j72seller2");
        User buyer = CommunityTestHost.signIn("13800072003", "j72buyer2");
        JsonObject order = OrdersTestHost.order(buyer.getId(), "j72buyer2", sellerId, "j72seller2", "J72 music box", 4);
        int itemId = order.getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsInt();

        OrderBuyerDetailActivity detail = OrdersTestHost.buyerDetail(cn.britenor.android.jyq.businessModel.order.objectenum.OrderBuyerFragmentStateEnum.WAITING_RECEIPT, "J72 music box");
        AppHost.waitUntil("the item's refund entry", 15000, () -> shows(detail, "J72 music box")
                && detail.findViewById(R.id.textRefundDefault).getVisibility() == android.view.View.VISIBLE);
        AppHost.tap(detail, R.id.textRefundDefault);
        SelectReturnServiceActivity service = AppHost.start(SelectReturnServiceActivity.class, AppHost.nextStarted(detail, 2000));
        AppHost.tap(service, R.id.layout_return_goods_money);
        ApplyRefundGoodsActivity apply = AppHost.start(ApplyRefundGoodsActivity.class, AppHost.nextStarted(service, 2000));
        AppHost.waitUntil("the largest refund", 15000, () -> shows(apply, "20.00"));
        assertEquals(3, send(apply, itemId).get("refundType").getAsInt());

        OrdersTestHost.signInAs(sellerId);
        ReturnGoodsListActivity theirs = AppHost.start(ReturnGoodsListActivity.class, ReturnGoodsListActivity.getActivitySeller(RuntimeEnvironment.getApplication()));
        AppHost.waitUntil("the return to agree to", 15000, () -> shows(theirs, "J72 music box")
                && theirs.findViewById(R.id.textOperateShowAgreeReturnGoods).getVisibility() == android.view.View.VISIBLE);
        AppHost.tap(theirs, R.id.textOperateShowAgreeReturnGoods);
        SelectReturnGoodsAddressActivity back = AppHost.start(SelectReturnGoodsAddressActivity.class, AppHost.nextStarted(theirs, 2000));
        assertTrue("his address", shows(back, "广东省广州市天河区石牌街道石牌东路一号院"));
        AppHost.tap(back, R.id.rl_address_msg);
        assertEquals("another address can be picked", cn.britenor.android.jyq.businessModel.address.activity.AddressManageActivity.class.getName(),
                shadowOf(back).getNextStartedActivityForResult().intent.getComponent().getClassName());
        AppHost.idle(100);
        AppHost.tap(back, R.id.btn_ok);
        AppHost.waitUntil("the seller agreed to the return", 15000, () -> AppHost.server().items("refund").stream()
                .anyMatch(r -> r.get("itemId").getAsInt() == itemId && r.get("state").getAsInt() == 3));

        // the buyer sends it back there
        OrdersTestHost.signInAs(buyer.getId());
        ReturnGoodsListActivity mine = AppHost.start(ReturnGoodsListActivity.class, ReturnGoodsListActivity.getActivityBuyer(RuntimeEnvironment.getApplication()));
        AppHost.waitUntil("the return to send", 15000, () -> shows(mine, "J72 music box")
                && mine.findViewById(R.id.textOperateShowReturnGoods).getVisibility() == android.view.View.VISIBLE);
        AppHost.tap(mine, R.id.textOperateShowReturnGoods);
        ReturnGoodsActivity send = AppHost.start(ReturnGoodsActivity.class, AppHost.nextStarted(mine, 2000));
        assertTrue("to the seller's address", shows(send, "石牌东路一号院"));
        AppHost.tap(send, R.id.layout_select_logistics);
        OrdersTestHost.pickCourier(send, "顺丰速运");
        ((android.widget.EditText) send.findViewById(R.id.et_logistics_number)).setText("SF7272");
        AppHost.tap(send, R.id.btn_send_goods);
        AppHost.waitUntil("sent back, for the seller to receive", 15000, () -> AppHost.server().items("refund").stream()
                .anyMatch(r -> r.get("itemId").getAsInt() == itemId && r.get("state").getAsInt() == 4));
    }

    /** Picks the first reason and sends the application: the refund stored for the item. */
    private static JsonObject send(ApplyRefundGoodsActivity apply, int itemId) {
        AppHost.tap(apply, R.id.refundReasonLayout);
        AppHost.idle(100);
        AppHost.waitUntil("the reasons", 15000, () -> OrdersTestHost.find(
                org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不想要了") != null);
        cn.britenor.android.jyq.jobs.market.MarketTestHost.clickRow(OrdersTestHost.find(
                org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不想要了"));
        AppHost.idle(100);
        assertTrue(shows(apply, "不想要了"));
        AppHost.tap(apply, R.id.btnSend);
        AppHost.waitUntil("the refund is stored", 15000, () -> AppHost.server().items("refund").stream()
                .anyMatch(r -> r.has("itemId") && r.get("itemId").getAsInt() == itemId));
        return AppHost.server().items("refund").stream()
                .filter(r -> r.has("itemId") && r.get("itemId").getAsInt() == itemId).findFirst().get();
    }
}
