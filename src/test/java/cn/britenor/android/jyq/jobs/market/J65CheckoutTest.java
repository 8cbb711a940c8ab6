package cn.britenor.android.jyq.jobs.market;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.order.OrderListConfirmActivity;
import cn.britenor.android.jyq.businessModel.order.object.PreviewSingleOrderParamDTO;
import cn.britenor.android.jyq.businessModel.order.object.PreviewSingleProductDTO;
import cn.britenor.android.jyq.entity.User;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.findText;
import static cn.britenor.android.jyq.jobs.market.MarketTestHost.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** J65: checkout ("buy now") — the preview lists the goods with the default address; submitting makes an unpaid order and opens payment. */
@RunWith(RobolectricTestRunner.class)
public class J65CheckoutTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    private static Intent buyNow(int sellerId, int goodsId, int count) {
        PreviewSingleProductDTO product = new PreviewSingleProductDTO();
        product.setPid(goodsId);
        product.setCount(count);
        PreviewSingleOrderParamDTO order = new PreviewSingleOrderParamDTO();
        order.setUserId(sellerId);
        order.setPpList(Collections.singletonList(product));
        return OrderListConfirmActivity.getIntent(RuntimeEnvironment.getApplication(), order);
    }

    @Test
    public void buyNowSubmitsAnUnpaidOrderToTheDefaultAddressAndOpensPayment() {
        int sellerId = MarketTestHost.otherUser("13900065002", "j65seller");
        JsonObject goods = AppHost.server().seed("goods", "{\"uid\":" + sellerId + ",\"userId\":" + sellerId
                + ",\"title\":\"J65 clockwork bird\",\"state\":1,\"auditState\":1,\"price\":25,\"stock\":5}");
        User buyer = AppHost.signIn("13900065001", "j65buyer");
        AppHost.server().seed("address", "{\"uid\":" + buyer.getId() + ",\"userId\":" + buyer.getId()
                + ",\"isReceipt\":1,\"senderName\":\"J65 Receiver\",\"senderMobile\":\"13900065001\",\"countryId\":45,"
                + "\"provinceId\":44,\"cityId\":4401,\"areaId\":440106,\"streetId\":44010601,\"address\":\"石牌东路一号院\"}");

        OrderListConfirmActivity confirm = AppHost.start(OrderListConfirmActivity.class,
                buyNow(sellerId, goods.get("id").getAsInt(), 2));
        AppHost.waitUntil("the preview", 15000, () -> findText(confirm, "J65 clockwork bird") != null);
        AppHost.waitUntil("the total", 15000, () -> findText(confirm, "￥50.00") != null);
        AppHost.waitUntil("the default address", 15000, () -> findText(confirm, "J65 Receiver") != null);

        confirm.findViewById(R.id.tv_buy).performClick();
        Intent pay = AppHost.nextStarted(confirm, 15000);
        assertNotNull("submitting opens payment", pay);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject order = stored("order", "buyerUserName", "j65buyer");
        assertNotNull("the order is stored", order);
        assertEquals(1, order.get("orderState").getAsInt());
        assertEquals(sellerId, order.get("sellerId").getAsInt());
    }

    @Test
    public void withoutAnAddressTheOrderIsNotSubmitted() {
        int sellerId = MarketTestHost.otherUser("13900065004", "j65seller2");
        JsonObject goods = AppHost.server().seed("goods", "{\"uid\":" + sellerId + ",\"userId\":" + sellerId
                + ",\"title\":\"J65 paper kite\",\"state\":1,\"auditState\":1,\"price\":8,\"stock\":5}");
        AppHost.signIn("13900065003", "j65nohome");
        Activity confirm = AppHost.start(OrderListConfirmActivity.class, buyNow(sellerId, goods.get("id").getAsInt(), 1));
        AppHost.waitUntil("the preview", 15000, () -> findText(confirm, "J65 paper kite") != null);
        AppHost.idle(500);
        confirm.findViewById(R.id.tv_buy).performClick();
        AppHost.idle(100);
        assertEquals(confirm.getString(R.string.order_submit_failure_no_address), ShadowToast.getTextOfLatestToast());
        assertNull(stored("order", "buyerUserName", "j65nohome"));
    }
}
