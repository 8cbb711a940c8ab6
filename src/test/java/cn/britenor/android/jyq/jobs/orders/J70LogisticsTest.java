/*
 * Robolectric tests of order logistics in the app against the host's test server. Two tests build
 * an order between a new buyer and seller through OrdersTestHost and open the buyer's order detail
 * under 待收货. One follows it to the tracking screen; the other first has the seller ship with no
 * courier. A third marks a courier as favourite from Settings and checks both the server's stored
 * record and the favourites list. The countShown helper counts exact visible text matches in a
 * view tree.
 */
package cn.britenor.android.jyq.jobs.orders;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.logistics.s.activity.OrderLogisticsInfoActivity;
import cn.britenor.android.jyq.businessModel.logistics.s.activity.SendGoodsActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.LogisticsManagerActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;

import static cn.britenor.android.jyq.jobs.orders.OrdersTestHost.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J70: the buyer tracks a shipped order from its detail (one shipped with no courier says so); a user marks a favourite courier in Settings → Logistics. */
@RunWith(RobolectricTestRunner.class)
public class J70LogisticsTest {

    @Test
    public void buyerTracksTheShipmentOfAnOrder() throws Exception {
        User seller = MarketTestHost.user("13800070002", "j70seller");
        User buyer = MarketTestHost.user("13800070001", "j70buyer");
        // Payments are switched on before the order is made, and the order's detail is then found
        // under 待收货, so true, true gives an order already shipped.
        AppHost.server().setPaymentsSucceed(true);
        JsonObject order = OrdersTestHost.order(buyer, seller, "J70 kaleidoscope", true, true);

        Activity detail = OrdersTestHost.detail(buyer, false, "待收货", "J70 kaleidoscope");
        OrderLogisticsInfoActivity track = (OrderLogisticsInfoActivity) MarketTestHost.follow(detail, R.id.textOperateShowWiliu);
        // what the seller shipped it with (the courier's own trace is an outside service)
        AppHost.waitUntil("the tracking number", 15000, () -> shows(track, "ZTO" + order.get("id").getAsInt()));
        assertTrue(shows(track, "中通快递") && shows(track, "已发货"));
        // The phone is read from its own field, not searched for anywhere on the page, so the
        // number must sit in tv_tel_value.
        assertEquals("the courier's phone", "95311", ((TextView) track.findViewById(R.id.tv_tel_value)).getText().toString());
        assertFalse("no title button the page never uses", AppHost.seen(track.findViewById(R.id.iv_button)));
        assertFalse("the seller's tracking edit is not the buyer's", AppHost.seen(track.findViewById(R.id.ivEdit)));
    }

    @Test
    public void anOrderShippedWithNoCourierSaysSo() throws Exception {
        User seller = MarketTestHost.user("13800070005", "j70seller2");
        User buyer = MarketTestHost.user("13800070004", "j70buyer2");
        AppHost.server().setPaymentsSucceed(true);
        // With true, false the order is paid but not shipped, which is why the seller finds it
        // under 待发货.
        int id = OrdersTestHost.order(buyer, seller, "J70 paper kite", true, false).get("id").getAsInt();
        Activity sold = OrdersTestHost.detail(seller, true, "待发货", "J70 paper kite");
        SendGoodsActivity ship = (SendGoodsActivity) MarketTestHost.follow(sold, R.id.textOperateDelivery);
        // Ticking the no-logistics box before sending lets the shipment go out without a courier;
        // the short idle lets the tick take effect before the send button is pressed.
        AppHost.tap(ship, R.id.cb_no_need_logistics);
        AppHost.idle(100);
        AppHost.tap(ship, R.id.btn_send_goods);
        // The server's stored order is polled until orderState reaches 4, the state this test
        // treats as shipped; only then is the buyer's detail opened.
        AppHost.waitUntil("the order is shipped", 15000, () -> OrdersTestHost.stored("order", id).get("orderState").getAsInt() == 4);

        Activity detail = OrdersTestHost.detail(buyer, false, "待收货", "J70 paper kite");
        OrderLogisticsInfoActivity track = (OrderLogisticsInfoActivity) MarketTestHost.follow(detail, R.id.textOperateShowWiliu);
        // For a courier-less shipment the tracking page must show the literal notice "No need
        // logistics" instead of a tracking number.
        AppHost.waitUntil("the no-courier notice", 15000, () -> shows(track, "No need logistics"));
    }

    @Test
    public void userMarksAFavouriteCourier() throws Exception {
        User user = MarketTestHost.user("13800070003", "j70courier");
        // Opens the courier list through the launched main screen's Settings entry
        // textWuliuManage.
        LogisticsManagerActivity couriers = (LogisticsManagerActivity) MarketTestHost.fromSettings(MarketTestHost.launch(user), R.id.textWuliuManage);
        AppHost.waitUntil("the couriers", 15000, () -> shows(couriers, "中通快递"));
        assertFalse("no title button the page never uses", AppHost.seen(couriers.findViewById(R.id.iv_button)));
        // Only the favourites list is counted here, so a zero means 中通快递 appears in the full list
        // but not yet among favourites.
        assertEquals("no favourites yet", 0, countShown(couriers.findViewById(R.id.comment_logistics_list), "中通快递"));
        // The first view showing 中通快递 is found and its parent is taken as the row, so the star
        // iv_set_to_comment tapped next belongs to that courier.
        View row = (View) OrdersTestHost.find(couriers.getWindow().getDecorView(), "中通快递").getParent();
        AppHost.tap(row.findViewById(R.id.iv_set_to_comment));
        // The favourite counts as stored once the server holds a logisticsFav record whose uid is
        // this user and whose tid is 2.
        AppHost.waitUntil("the favourite is stored", 15000, () -> AppHost.server().items("logisticsFav").stream()
                .anyMatch(r -> r.get("uid").getAsInt() == user.getId() && r.get("tid").getAsInt() == 2));
        // Exactly one match is required, so the courier must not be listed twice among favourites
        // after the tap.
        AppHost.waitUntil("the favourite is listed", 15000,
                () -> countShown(couriers.findViewById(R.id.comment_logistics_list), "中通快递") == 1);
    }

    /**
     * Recursively counts TextViews whose whole text equals the given string. Any view that is not
     * VISIBLE returns 0 together with all its children, so a GONE group hides its matches. A
     * TextView is checked as a leaf, and other non-group views add nothing. Example: a visible
     * list with two matching rows and a third row set GONE gives 1 + 1 + 0 = 2.
     */
    private static int countShown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return 0;
        }
        if (view instanceof TextView) {
            return text.equals(String.valueOf(((TextView) view).getText())) ? 1 : 0;
        }
        int n = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += countShown(((ViewGroup) view).getChildAt(i), text);
            }
        }
        return n;
    }
}
