package cn.britenor.android.jyq.jobs.market;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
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
    public void cartListsTheGoodsAndSettlesTheSelection() {
        int sellerId = MarketTestHost.otherUser("13900064002", "j64seller");
        JsonObject goods = AppHost.server().seed("goods", "{\"uid\":" + sellerId + ",\"userId\":" + sellerId
                + ",\"title\":\"J64 tin robot\",\"state\":1,\"auditState\":1,\"price\":30,\"stock\":5}");
        User buyer = AppHost.signIn("13900064001", "j64buyer");
        AppHost.server().seed("cart", "{\"uid\":" + buyer.getId() + ",\"pid\":" + goods.get("id").getAsInt()
                + ",\"styleId\":0,\"count\":1}");

        ShoppingCartActivity cart = AppHost.start(ShoppingCartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShoppingCartActivity.class));
        AppHost.waitUntil("the cart item", 15000, () -> findText(cart, "J64 tin robot") != null);
        assertNotNull("grouped under the seller", findText(cart, "j64seller"));

        cart.findViewById(R.id.btnSendConfirm).performClick();
        AppHost.idle(100);
        assertEquals("您还没有选择商品哦", ShadowToast.getTextOfLatestToast());

        cart.findViewById(R.id.textAllSelected).performClick();
        AppHost.idle(100); // ButterKnife ignores a second click before the main looper runs
        assertNotNull("the total counts the selection", findText(cart, "30.00"));
        cart.findViewById(R.id.btnSendConfirm).performClick();
        Intent next = AppHost.nextStarted(cart, 2000);
        assertNotNull("settling opens checkout ", next);
        assertEquals(OrderListConfirmActivity.class.getName(), next.getComponent().getClassName());
    }
}
