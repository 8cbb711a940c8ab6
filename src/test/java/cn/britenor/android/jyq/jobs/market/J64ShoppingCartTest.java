package cn.britenor.android.jyq.jobs.market;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityDetailNewActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.order.OrderListConfirmActivity;
import cn.britenor.android.jyq.businessModel.shoppingcart.activity.ShoppingCartActivity;
import cn.britenor.android.jyq.entity.User;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** J64: the shopping cart lists the buyer's goods by seller; settling needs a selection and opens checkout. */
@RunWith(RobolectricTestRunner.class)
public class J64ShoppingCartTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void cartListsTheGoodsAndSettlesTheSelection() throws Exception {
        AppHost.signIn("13900064002", "j64seller");
        int pid = MarketTestHost.publish("J64 tin robot", "30", "5");
        User buyer = AppHost.signIn("13900064001", "j64buyer");
        MarketTestHost.address("J64 Receiver");
        CommodityDetailNewActivity page = MarketTestHost.detail("J64 tin robot");
        AppHost.waitUntil("the goods", 15000, () -> findText(page, "J64 tin robot") != null);
        for (int i = 1; i <= 2; i++) {
            final int count = i;
            AppHost.tap(page, R.id.tvAddShoppingCart);
            AppHost.waitUntil("in the cart " + i, 15000, () -> MarketTestHost.stored("cart", "uid", String.valueOf(buyer.getId())) != null
                    && MarketTestHost.stored("cart", "uid", String.valueOf(buyer.getId())).get("count").getAsInt() == count);
        }

        AppHost.tap(page, R.id.ibShoppingCart);
        ShoppingCartActivity cart = AppHost.start(ShoppingCartActivity.class, AppHost.nextStarted(page, 5000));
        AppHost.waitUntil("the cart item", 15000, () -> findText(cart, "J64 tin robot") != null);
        assertNotNull("grouped under the seller", findText(cart, "j64seller"));

        AppHost.tap(cart, R.id.btnSendConfirm);
        AppHost.idle(100);
        assertEquals("您还没有选择商品哦", ShadowToast.getTextOfLatestToast());

        AppHost.tap(cart, R.id.textAllSelected);
        AppHost.idle(100); // ButterKnife ignores a second click before the main looper runs
        assertNotNull("the total counts the selection", findText(cart, "60.00"));
        AppHost.tap(cart, R.id.btnSendConfirm);
        Intent next = AppHost.nextStarted(cart, 2000);
        assertNotNull("settling opens checkout ", next);
        assertEquals(OrderListConfirmActivity.class.getName(), next.getComponent().getClassName());
        // checkout takes the counts from the cart, with the seller's postage
        OrderListConfirmActivity confirm = AppHost.start(OrderListConfirmActivity.class, next);
        AppHost.waitUntil("the cart's count and total", 15000, () -> findText(confirm, "2 items") != null
                && findText(confirm, "￥65.00") != null);
        AppHost.tap(confirm, R.id.tv_buy);
        AppHost.waitUntil("the order", 15000, () -> MarketTestHost.stored("order", "buyerUserName", "j64buyer") != null);
        assertEquals(2, MarketTestHost.stored("order", "buyerUserName", "j64buyer").getAsJsonArray("items")
                .get(0).getAsJsonObject().get("count").getAsInt());
    }
}
