package cn.britenor.android.jyq.jobs.market;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.order.OrderListConfirmActivity;
import cn.britenor.android.jyq.entity.User;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.findText;
import static cn.britenor.android.jyq.jobs.market.MarketTestHost.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** J65: checkout ("buy now") — the preview prices the goods with their postage to the default address; submitting makes an unpaid order and opens payment. */
@RunWith(RobolectricTestRunner.class)
public class J65CheckoutTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void goodsWithoutStylesAreBoughtNowWithTheirPostageToTheDefaultAddressAndPaymentOpens() throws Exception {
        AppHost.signIn("13900065002", "j65seller");
        MarketTestHost.publish("J65 clockwork bird", "45.5", "8");
        assertFalse("no styles are kept as none", stored("goods", "title", "J65 clockwork bird").has("suiteList"));
        User buyer = AppHost.signIn("13900065001", "j65buyer");
        MarketTestHost.address("J65 Receiver");

        OrderListConfirmActivity confirm = MarketTestHost.buyNow("J65 clockwork bird");
        AppHost.waitUntil("the postage", 15000, () -> findText(confirm, "Express￥8.00") != null);
        AppHost.waitUntil("the total with postage", 15000, () -> findText(confirm, "￥53.50") != null);
        AppHost.waitUntil("the default address", 15000, () -> findText(confirm, "广东省广州市天河区石牌街道石牌东路一号院") != null);

        AppHost.tap(confirm, R.id.tv_buy);
        Intent pay = AppHost.nextStarted(confirm, 15000);
        assertNotNull("submitting opens payment", pay);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject order = stored("order", "buyerUserName", "j65buyer");
        assertEquals(1, order.get("orderState").getAsInt());
        assertEquals(53.5, order.get("totalPrice").getAsDouble(), 0.001);
        assertEquals(1, order.getAsJsonArray("items").get(0).getAsJsonObject().get("itemState").getAsInt());
    }

    @Test
    public void withoutAnAddressTheOrderIsNotSubmitted() throws Exception {
        AppHost.signIn("13900065004", "j65seller2");
        MarketTestHost.publish("J65 paper kite", "8", "0");
        AppHost.signIn("13900065003", "j65nohome");
        Activity confirm = MarketTestHost.buyNow("J65 paper kite");
        AppHost.idle(500);
        AppHost.tap(confirm, R.id.tv_buy);
        AppHost.idle(100);
        assertEquals(confirm.getString(R.string.order_submit_failure_no_address), ShadowToast.getTextOfLatestToast());
        assertNull(stored("order", "buyerUserName", "j65nohome"));
        // "No address" opens the address list to pick (or add) one
        AppHost.tap(confirm, R.id.rl_address_msg);
        assertEquals(cn.britenor.android.jyq.businessModel.address.activity.AddressManageActivity.class.getName(),
                AppHost.nextStarted(confirm, 5000).getComponent().getClassName());
    }
}
