package cn.britenor.android.jyq.jobs.orders;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.order.activity.SellerRemarkActivity;
import cn.britenor.android.jyq.businessModel.order.activity.UpdateMoneyCelerityUpdateActivity;
import cn.britenor.android.jyq.businessModel.order.activity.UpdateMoneyMainActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;

import static cn.britenor.android.jyq.jobs.orders.OrdersTestHost.shows;
import static cn.britenor.android.jyq.jobs.orders.OrdersTestHost.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J68: the seller's unpaid order, from Mine's seller order states: a remark kept, the price changed quickly (an empty price refused); the order is in his sales alone. */
@RunWith(RobolectricTestRunner.class)
public class J68SellerOrdersTest {

    @Test
    public void sellerRemarksAnOrderAndChangesItsPrice() throws Exception {
        User seller = MarketTestHost.user("13800068002", "j68seller");
        User buyer = MarketTestHost.user("13800068001", "j68buyer");
        int id = OrdersTestHost.order(buyer, seller, "J68 rocking horse", false, false).get("id").getAsInt();

        Activity sold = OrdersTestHost.orders(seller, true, "待付款");
        AppHost.waitUntil("the unpaid order", 15000, () -> shows(sold, "J68 rocking horse"));
        assertTrue("the row's chat button says whom it calls: " + AppHost.shown(sold), AppHost.shown(sold).contains("联系买家"));
        Activity detail = OrdersTestHost.open(sold, "J68 rocking horse");
        OrdersTestHost.close(sold);
        AppHost.waitUntil("the order", 15000, () -> shows(detail, "J68 rocking horse"));
        assertFalse("no chat button that does nothing", AppHost.seen(detail.findViewById(R.id.textOperateShowIM)));
        SellerRemarkActivity remark = (SellerRemarkActivity) MarketTestHost.follow(detail, R.id.llSellerRemarkLayout);
        assertFalse("a second back arrow and a grey button that do nothing", AppHost.shown(remark).contains("[image iv_back]") || AppHost.shown(remark).contains("[image iv_button]"));
        assertTrue("the tip tells who sees the remark: " + AppHost.shown(remark), AppHost.shown(remark).contains("备注仅自己可见，买家看不到"));
        MarketTestHost.type(remark, R.id.et_feedback, "J68 wrap it well");
        AppHost.tap(remark, R.id.layout_right_button);
        AppHost.waitUntil("the remark is stored", 15000, () -> stored("order", id).has("sellerRemark")
                && "J68 wrap it well".equals(stored("order", id).get("sellerRemark").getAsString()));

        UpdateMoneyMainActivity price = (UpdateMoneyMainActivity) MarketTestHost.follow(detail, R.id.textOperateUpdateMoney);
        AppHost.tap(price, R.id.btnQuickChangePrice);
        AppHost.idle(100);
        Intent quick = shadowOf(price).getNextStartedActivityForResult().intent;
        UpdateMoneyCelerityUpdateActivity change = (UpdateMoneyCelerityUpdateActivity) AppHost.open(quick);
        AppHost.tap(change, R.id.btn);
        AppHost.idle(100);
        assertEquals("价格不能低于0元", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
        MarketTestHost.type(change, R.id.editMoney, "15");
        AppHost.tap(change, R.id.btn);
        AppHost.idle(100);
        shadowOf(price).receiveResult(quick, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        AppHost.tap(price, R.id.btnSend);
        AppHost.waitUntil("the new price is stored", 15000, () -> stored("order", id).get("totalPrice").getAsDouble() == 15.0);

        // the buyer sold nothing: his own sales don't list his purchase
        Activity his = OrdersTestHost.orders(buyer, true, "待付款");
        AppHost.requestsAnswered();
        assertFalse(shows(his, "J68 rocking horse"));
        OrdersTestHost.close(his);
    }
}
