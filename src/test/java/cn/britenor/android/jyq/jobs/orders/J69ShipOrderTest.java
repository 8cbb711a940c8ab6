/*
 * Robolectric journeys of a seller shipping a paid order. The first opens the ship page from the
 * detail under 待发货 and checks the buyer's address, the layout and the flaw badge. It then tries
 * shipping with no courier and with no tracking number, and each try is refused with a toast while
 * the stored state stays 2. With both given, the state becomes 4, the number is stored and the
 * order moves to 待收货. The second ships from the seller list's All tab and waits for the order on
 * tab 3, which holds orders waiting for receipt.
 */
package cn.britenor.android.jyq.jobs.orders;

import android.app.Activity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.logistics.s.activity.SendGoodsActivity;
import cn.britenor.android.jyq.businessModel.order.activity.detail.OrderSellerDetailActivity;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderSellerFragmentStateEnum;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;

import static cn.britenor.android.jyq.jobs.orders.OrdersTestHost.shows;
import static cn.britenor.android.jyq.jobs.orders.OrdersTestHost.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J69: the seller ships a paid order from his orders waiting to be shipped — a courier and a tracking number are needed. */
@RunWith(RobolectricTestRunner.class)
public class J69ShipOrderTest {

    @Test
    public void sellerShipsAPaidOrderWithCourierAndNumber() throws Exception {
        User seller = MarketTestHost.user("13800069002", "j69seller");
        User buyer = MarketTestHost.user("13800069001", "j69buyer");
        AppHost.server().setPaymentsSucceed(true);
        // t marks the start; the two println calls below report elapsed milliseconds for seeding
        // and for the whole test.
        long t = System.currentTimeMillis();
        JsonObject order = OrdersTestHost.flawedOrder(buyer, seller, "J69 spinning top", true, false);
        // A second-hand order of the same pair is also seeded, so its ship page badge can be
        // checked at the end.
        OrdersTestHost.secondHandOrder(buyer, seller, "J69 brass lock", true, false);
        System.out.println("TIME order " + (System.currentTimeMillis() - t));
        int id = order.get("id").getAsInt();

        OrderSellerDetailActivity detail = (OrderSellerDetailActivity) OrdersTestHost.detail(seller, true, "待发货", "J69 spinning top");
        SendGoodsActivity ship = (SendGoodsActivity) MarketTestHost.follow(detail, R.id.textOperateDelivery);
        // The ship page shows the buyer's address as seeded, before anything is tapped.
        assertTrue("to the buyer's address", shows(ship, "石牌东路一号院"));
        // the title bar's slot and the address line are other items'; the goods lines show no empty line
        String blanks = AppHost.blankTexts(ship.getWindow().getDecorView()).toString();
        // The blank-text dump must not name these three goods-line views.
        assertFalse(blanks, blanks.matches(".*\\b(textUnitPricePre|tvOriginalPrice|tvItemState) .*"));
        // No views on the ship page may overlap.
        AppHost.assertNoOverlap(ship);
        assertFalse("no refund label on a line never refunded", shows(ship, "Refund"));
        OrdersTestHost.assertFlawBadge(ship, "J69 spinning top");
        AppHost.tap(ship, R.id.btn_send_goods);
        AppHost.idle(100);
        // A courier is required first.
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());

        AppHost.tap(ship, R.id.layout_select_logistics);
        OrdersTestHost.pickCourier(ship, "顺丰速运");
        assertTrue(shows(ship, "顺丰速运"));
        AppHost.tap(ship, R.id.btn_send_goods);
        AppHost.idle(100);
        // Once a courier is picked, the tracking number is the next thing required.
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());
        // Neither refusal changes the stored state, which stays 2.
        assertEquals(2, stored("order", id).get("orderState").getAsInt());

        MarketTestHost.type(ship, R.id.et_logistics_number, "SF1069");
        AppHost.tap(ship, R.id.btn_send_goods);
        // With both given, the stored state becomes 4.
        AppHost.waitUntil("the order is shipped", 15000, () -> stored("order", id).get("orderState").getAsInt() == 4);
        AppHost.idle(100);
        // The dialog shown after shipping is closed with its OK button, found by text in the
        // latest dialog.
        AppHost.tap(MarketTestHost.clickable(OrdersTestHost.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), ship.getString(R.string.ok))));
        // The stored tracking number is exactly what was typed.
        assertEquals("SF1069", stored("order", id).get("logisticsNumber").getAsString());
        // the seller's orders waiting for the buyer's receipt now hold it
        OrdersTestHost.detail(seller, true, "待收货", "J69 spinning top");
        // the second-hand goods' ship page marks its line so
        Activity other = MarketTestHost.follow(OrdersTestHost.detail(seller, true, "待发货", "J69 brass lock"), R.id.textOperateDelivery);
        // The second-hand line keeps its badge on its own ship page.
        OrdersTestHost.assertSecondHandBadge(other, "J69 brass lock");
        System.out.println("TIME all " + (System.currentTimeMillis() - t));
    }

    /** The seller ships from his orders' "all" tab; the list's tab of orders waiting for receipt, empty till then, now holds it. */
    @Test
    public void theShippedOrderShowsInTheOpenListsReceiptTab() throws Exception {
        User seller = MarketTestHost.user("13800069004", "j69tinker");
        User buyer = MarketTestHost.user("13800069003", "j69reader");
        AppHost.server().setPaymentsSucceed(true);
        // Flags true and false give a paid order waiting to be shipped.
        int id = OrdersTestHost.order(buyer, seller, "J69 tin drum", true, false).get("id").getAsInt();
        Activity list = OrdersTestHost.orders(seller, true, "待发货");
        // Tab 0 is the All tab.
        MarketTestHost.tapTab(list, R.id.tabLayout, 0);
        // The tab's view is taken from the fragment the enum holds, and searched for the order
        // row.
        android.view.View all = OrderSellerFragmentStateEnum.All.getFragment().getView();
        AppHost.waitUntil("the order in all", 15000, () -> OrdersTestHost.find(all, "J69 tin drum") != null);
        // The detail is opened by clicking the row's clickable ancestor.
        Activity detail = MarketTestHost.follow(list, MarketTestHost.clickable(OrdersTestHost.find(all, "J69 tin drum")));
        AppHost.waitUntil("the order", 15000, () -> shows(detail, "J69 tin drum"));
        SendGoodsActivity ship = (SendGoodsActivity) MarketTestHost.follow(detail, R.id.textOperateDelivery);
        AppHost.tap(ship, R.id.layout_select_logistics);
        OrdersTestHost.pickCourier(ship, "顺丰速运");
        MarketTestHost.type(ship, R.id.et_logistics_number, "SF1070");
        AppHost.tap(ship, R.id.btn_send_goods);
        AppHost.waitUntil("the order is shipped", 15000, () -> stored("order", id).get("orderState").getAsInt() == 4);
        AppHost.idle(100);
        AppHost.tap(MarketTestHost.clickable(OrdersTestHost.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), ship.getString(R.string.ok))));
        // Tab 3 holds orders waiting for receipt; the shipped order must appear there without the
        // list being reopened.
        MarketTestHost.tapTab(list, R.id.tabLayout, 3);
        android.view.View receipt = OrderSellerFragmentStateEnum.WAITING_RECEIPT.getFragment().getView();
        AppHost.waitUntil("the shipped order waiting for receipt", 15000, () -> OrdersTestHost.find(receipt, "J69 tin drum") != null);
        OrdersTestHost.close(detail);
        // The detail and the list are closed at the end of the test.
        OrdersTestHost.close(list);
    }
}
