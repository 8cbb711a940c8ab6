package cn.britenor.android.jyq.jobs.orders;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.jobs.communities.CommunityTestHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activitycallback.EmptyActivityCallback;
import cn.britenor.android.jyq.businessModel.order.object.OrderShopInfo;
import cn.britenor.android.jyq.businessModel.returnGoods.activity.ApplyRefundGoodsActivity;
import cn.britenor.android.jyq.entity.User;

import static cn.britenor.android.jyq.jobs.orders.OrdersTestHost.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J72: the buyer applies for a refund of an order item; a reason is needed. */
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
        AppHost.server().seed("refundMax", "{\"itemId\":" + itemId + ",\"maxRefundAmount\":20,\"postFee\":0}");

        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        ApplyRefundGoodsActivity.openActivityAddOnlyRefund(opener, OrdersTestHost.parse(line, OrderShopInfo.class), new EmptyActivityCallback());
        Intent intent = AppHost.nextStarted(opener, 2000);
        ApplyRefundGoodsActivity apply = AppHost.start(ApplyRefundGoodsActivity.class, intent);
        AppHost.waitUntil("the largest refund", 15000, () -> shows(apply, "20.00"));

        apply.findViewById(R.id.btnSend).performClick();
        AppHost.idle(100);
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());

        apply.findViewById(R.id.refundReasonLayout).performClick();
        AppHost.idle(100);
        AppHost.waitUntil("the reasons", 15000, () -> OrdersTestHost.find(
                org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不想要了") != null);
        OrdersTestHost.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不想要了").performClick();
        AppHost.idle(100);
        assertTrue(shows(apply, "不想要了"));
        apply.findViewById(R.id.btnSend).performClick();
        AppHost.waitUntil("the refund is stored", 15000, () -> AppHost.server().items("refund").stream()
                .anyMatch(r -> r.has("itemId") && r.get("itemId").getAsInt() == itemId));
        JsonObject refund = AppHost.server().items("refund").stream()
                .filter(r -> r.has("itemId") && r.get("itemId").getAsInt() == itemId).findFirst().get();
        assertEquals(1, refund.get("state").getAsInt());
        assertEquals(20.0, refund.get("amount").getAsDouble(), 0.001);
        assertNotNull(refund.get("reasonId"));
        AppHost.waitUntil("the screen closes", 15000, apply::isFinishing);
    }
}
