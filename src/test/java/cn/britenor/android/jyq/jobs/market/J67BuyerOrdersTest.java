package cn.britenor.android.jyq.jobs.market;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.businessModel.order.activity.list.OrderBuyerActivity;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderBuyerFragmentStateEnum;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertTrue;

/** J67: the buyer's orders, listed by state (here: waiting for payment). */
@RunWith(RobolectricTestRunner.class)
public class J67BuyerOrdersTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void waitingPaymentTabListsTheBuyersUnpaidOrder() {
        int sellerId = MarketTestHost.otherUser("13900067002", "j67seller");
        User buyer = AppHost.signIn("13900067001", "j67buyer");
        AppHost.server().seed("order", "{\"buyerId\":" + buyer.getId() + ",\"buyerUserName\":\"j67buyer\",\"sellerId\":" + sellerId
                + ",\"sellerUserName\":\"j67seller\",\"orderState\":1,\"orderType\":3,\"orderNum\":\"J67000001\",\"totalPrice\":9,\"totalNum\":1,"
                + "\"items\":[{\"pid\":1,\"title\":\"J67 wind-up car\",\"count\":1,\"unitPrice\":9,\"orderState\":1}]}");
        OrderBuyerActivity list = AppHost.start(OrderBuyerActivity.class,
                OrderBuyerActivity.getActivity(RuntimeEnvironment.getApplication(), OrderBuyerFragmentStateEnum.WAITING_PAYMENT));
        AppHost.waitUntil("the unpaid order", 15000,
                () -> AppHost.shown(list).stream().anyMatch(t -> t.contains("J67 wind-up car")));
        assertTrue(AppHost.shown(list).stream().anyMatch(t -> t.contains("j67seller")));
    }
}
