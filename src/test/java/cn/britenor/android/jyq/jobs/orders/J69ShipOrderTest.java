package cn.britenor.android.jyq.jobs.orders;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.jobs.communities.CommunityTestHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.logistics.s.activity.SendGoodsActivity;
import cn.britenor.android.jyq.businessModel.order.activity.detail.OrderSellerDetailActivity;
import cn.britenor.android.jyq.entity.User;

import static cn.britenor.android.jyq.jobs.orders.OrdersTestHost.shows;
import static cn.britenor.android.jyq.jobs.orders.OrdersTestHost.stored;
import static org.junit.Assert.assertEquals;

/** J69: the seller ships a paid order — a courier and a tracking number are needed. */
@RunWith(RobolectricTestRunner.class)
public class J69ShipOrderTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void sellerShipsAPaidOrderWithCourierAndNumber() {
        int buyerId = OrdersTestHost.otherUser("13800069001", "j69buyer");
        User seller = CommunityTestHost.signIn("13800069002", "j69seller");
        JsonObject order = OrdersTestHost.order(buyerId, "j69buyer", seller.getId(), "j69seller", "J69 spinning top", 2);
        int id = order.get("id").getAsInt();

        OrderSellerDetailActivity detail = OrdersTestHost.sellerDetail(cn.britenor.android.jyq.businessModel.order.objectenum.OrderSellerFragmentStateEnum.WAITING_SHIPPED, "J69 spinning top");
        AppHost.tap(detail, R.id.textOperateDelivery);
        Intent next = AppHost.nextStarted(detail, 2000);
        assertEquals(SendGoodsActivity.class.getName(), next.getComponent().getClassName());
        SendGoodsActivity ship = AppHost.start(SendGoodsActivity.class, next);

        AppHost.tap(ship, R.id.btn_send_goods);
        AppHost.idle(100);
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());

        AppHost.tap(ship, R.id.layout_select_logistics);
        OrdersTestHost.pickCourier(ship, "顺丰速运");
        assertEquals(true, shows(ship, "顺丰速运"));
        AppHost.tap(ship, R.id.btn_send_goods);
        AppHost.idle(100);
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());
        assertEquals(2, stored("order", id).get("orderState").getAsInt());

        ((EditText) ship.findViewById(R.id.et_logistics_number)).setText("SF1069");
        AppHost.tap(ship, R.id.btn_send_goods);
        AppHost.waitUntil("the order is shipped", 15000, () -> stored("order", id).get("orderState").getAsInt() == 4);
        assertEquals("SF1069", stored("order", id).get("logisticsNumber").getAsString());
        assertEquals(1, stored("order", id).get("logisticsId").getAsInt());
    }
}
