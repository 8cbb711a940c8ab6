package cn.britenor.android.jyq.jobs.orders;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.jobs.communities.CommunityTestHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.logistics.s.activity.OrderLogisticsInfoActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.LogisticsManagerActivity;
import cn.britenor.android.jyq.businessModel.order.activity.detail.OrderBuyerDetailActivity;
import cn.britenor.android.jyq.entity.User;

import static cn.britenor.android.jyq.jobs.orders.OrdersTestHost.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J70: tracking an order the seller shipped; the courier list with the user's favourite couriers. */
@RunWith(RobolectricTestRunner.class)
public class J70LogisticsTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void buyerTracksTheShipmentOfAnOrder() {
        int sellerId = OrdersTestHost.otherUser("13800070002", "j70seller");
        User buyer = CommunityTestHost.signIn("13800070001", "j70buyer");
        JsonObject order = OrdersTestHost.order(buyer.getId(), "j70buyer", sellerId, "j70seller", "J70 kaleidoscope", 4);

        OrderBuyerDetailActivity detail = OrdersTestHost.buyerDetail(cn.britenor.android.jyq.businessModel.order.objectenum.OrderBuyerFragmentStateEnum.WAITING_RECEIPT, "J70 kaleidoscope");
        AppHost.tap(detail, R.id.textOperateShowWiliu);
        Intent next = AppHost.nextStarted(detail, 2000);
        assertEquals(OrderLogisticsInfoActivity.class.getName(), next.getComponent().getClassName());
        OrderLogisticsInfoActivity track = AppHost.start(OrderLogisticsInfoActivity.class, next);
        // what the seller shipped it with (the courier's own trace is an outside service)
        AppHost.waitUntil("the tracking number", 15000, () -> shows(track, "ZTO" + order.get("id").getAsInt()));
        assertTrue(shows(track, "中通快递") && shows(track, "已发货"));
    }

    @Test
    public void userMarksAFavouriteCourierAndPicksOne() {
        User user = CommunityTestHost.signIn("13800070003", "j70courier");
        // opened for a result, as SendGoodsActivity does (the list only picks when it has a caller)
        AppHost.enableClicks();
        ActivityController<LogisticsManagerActivity> controller = Robolectric.buildActivity(LogisticsManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LogisticsManagerActivity.class));
        shadowOf(controller.get()).setCallingActivity(new ComponentName(RuntimeEnvironment.getApplication(), Activity.class));
        LogisticsManagerActivity couriers = controller.setup().get();
        AppHost.waitUntil("the couriers", 15000, () -> shows(couriers, "中通快递"));
        assertEquals("no favourites yet", 0, countShown(couriers.findViewById(R.id.comment_logistics_list), "中通快递"));
        View row = (View) OrdersTestHost.find(couriers.getWindow().getDecorView(), "中通快递").getParent();
        AppHost.tap(row.findViewById(R.id.iv_set_to_comment));
        AppHost.waitUntil("the favourite is stored", 15000, () -> AppHost.server().items("logisticsFav").stream()
                .anyMatch(r -> r.get("uid").getAsInt() == user.getId() && r.get("tid").getAsInt() == 2));
        AppHost.waitUntil("the favourite is listed", 15000,
                () -> countShown(couriers.findViewById(R.id.comment_logistics_list), "中通快递") == 1);

        OrdersTestHost.tap(couriers, "中通快递");
        assertTrue("picking a courier closes the list", couriers.isFinishing());
        Intent result = shadowOf(couriers).getResultIntent();
        assertEquals(2, result.getIntExtra(LogisticsManagerActivity.LOGISTICS_ID_KEY, 0));
        assertEquals("中通快递", result.getStringExtra(LogisticsManagerActivity.LOGISTICS_NAME_KEY));
    }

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
