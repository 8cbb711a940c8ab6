package cn.britenor.android.jyq.jobs.orders;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.jobs.communities.CommunityTestHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;
import cn.britenor.android.jyq.businessModel.order.activity.CloseOrderActivity;
import cn.britenor.android.jyq.businessModel.order.activity.SearchOrderActivity;
import cn.britenor.android.jyq.businessModel.order.activity.detail.OrderBuyerDetailActivity;
import cn.britenor.android.jyq.businessModel.order.activity.list.OrderBuyerActivity;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderBuyerFragmentStateEnum;
import cn.britenor.android.jyq.entity.User;

import static cn.britenor.android.jyq.jobs.orders.OrdersTestHost.shows;
import static cn.britenor.android.jyq.jobs.orders.OrdersTestHost.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J67: the buyer's orders by state, an order's detail, cancelling, extending receipt, searching. */
@RunWith(RobolectricTestRunner.class)
public class J67BuyerOrderDetailTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void buyerSeesTheUnpaidOrderAndCancelsItWithAReason() {
        int sellerId = OrdersTestHost.otherUser("13800067002", "j67seller");
        User buyer = CommunityTestHost.signIn("13800067001", "j67buyer");
        JsonObject order = OrdersTestHost.order(buyer.getId(), "j67buyer", sellerId, "j67seller", "J67 music box", 1);
        int id = order.get("id").getAsInt();

        // the state tabs keep their fragments in the enum: the list is destroyed so later screens get them back
        AppHost.enableClicks();
        ActivityController<OrderBuyerActivity> lists = Robolectric.buildActivity(OrderBuyerActivity.class,
                OrderBuyerActivity.getActivity(RuntimeEnvironment.getApplication(), OrderBuyerFragmentStateEnum.WAITING_PAYMENT)).setup();
        OrderBuyerActivity list = lists.get();
        AppHost.waitUntil("the unpaid order", 15000, () -> shows(list, "J67 music box"));
        assertEquals("an unpaid order offers no appraisal", View.GONE, list.findViewById(R.id.textOperateAppraise).getVisibility());
        OrdersTestHost.tap(list, "J67 music box");
        Intent opened = AppHost.nextStarted(list, 5000);
        lists.pause().stop().destroy();

        OrderBuyerDetailActivity detail = AppHost.start(OrderBuyerDetailActivity.class, opened);
        AppHost.waitUntil("the detail", 15000, () -> shows(detail, "J67 music box"));
        assertTrue("the seller", shows(detail, "j67seller"));

        AppHost.tap(detail, R.id.textOperateCancelOrder);
        Intent next = AppHost.nextStarted(detail, 2000);
        assertNotNull("cancelling opens the reasons", next);
        assertEquals(CloseOrderActivity.class.getName(), next.getComponent().getClassName());
        CloseOrderActivity close = AppHost.start(CloseOrderActivity.class, next);
        AppHost.waitUntil("the reasons", 15000, () -> shows(close, "不想买了"));
        AppHost.tap(close, R.id.button);
        AppHost.idle(100);
        assertEquals("a reason is needed", "请选择关闭订单的原因", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stored("order", id).get("orderState").getAsInt());

        OrdersTestHost.tap(close, "不想买了");
        AppHost.tap(close, R.id.button);
        AppHost.waitUntil("the order is cancelled", 15000, () -> stored("order", id).get("orderState").getAsInt() == 6);
    }

    @Test
    public void buyerExtendsTheReceiptOfAShippedOrderAndFindsItBySearch() {
        int sellerId = OrdersTestHost.otherUser("13800067004", "j67seller2");
        User buyer = CommunityTestHost.signIn("13800067003", "j67buyer2");
        JsonObject order = OrdersTestHost.order(buyer.getId(), "j67buyer2", sellerId, "j67seller2", "J67 tin drum", 4);
        int id = order.get("id").getAsInt();

        ActivityController<OrderBuyerActivity> lists = Robolectric.buildActivity(OrderBuyerActivity.class,
                OrderBuyerActivity.getActivity(RuntimeEnvironment.getApplication(), OrderBuyerFragmentStateEnum.WAITING_RECEIPT)).setup();
        OrderBuyerActivity list = lists.get();
        OrdersTestHost.tap(list, "J67 tin drum");
        Intent opened = AppHost.nextStarted(list, 5000);
        AppHost.tap(list, R.id.rightLayout1Image);
        Intent searching = AppHost.nextStarted(list, 5000);
        lists.pause().stop().destroy();

        OrderBuyerDetailActivity detail = AppHost.start(OrderBuyerDetailActivity.class, opened);
        AppHost.waitUntil("the detail", 15000, () -> shows(detail, "J67 tin drum"));
        AppHost.tap(detail, R.id.textOperateShowExtendGood);
        AppHost.idle(100);
        MarketTestHost.clickPositive();
        AppHost.waitUntil("the receipt is extended", 15000,
                () -> stored("order", id).has("isProlonged") && stored("order", id).get("isProlonged").getAsInt() == 1);

        SearchOrderActivity search = AppHost.start(SearchOrderActivity.class, searching);
        EditText field = (EditText) search.findViewById(R.id.search_et);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.idle(100);
        assertEquals(search.getString(R.string.need_keyword), ShadowToast.getTextOfLatestToast());
        field.setText("tin drum");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitUntil("the order found", 15000, () -> shows(search, "J67 tin drum"));
    }
}
