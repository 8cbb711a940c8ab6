/*
 * Two Robolectric journeys through the buyer's side of orders. Each creates a seller and a buyer,
 * seeds orders through OrdersTestHost and drives the order list, detail, close-order and search
 * screens. It checks both the views and the stored order record, read again through
 * stored("order", id) every time. The first journey cancels an unpaid order with a reason,
 * checking state 1 before and state 6 after, then deletes it from the buyer's lists only. The
 * second extends a shipped order's receipt once, searches for it, and then has the order received,
 * evaluated by both sides and deleted, so the Mine badge no longer counts it.
 */
package cn.britenor.android.jyq.jobs.orders;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.order.activity.CloseOrderActivity;
import cn.britenor.android.jyq.businessModel.order.activity.SearchOrderActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;

import static cn.britenor.android.jyq.jobs.orders.OrdersTestHost.shows;
import static cn.britenor.android.jyq.jobs.orders.OrdersTestHost.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J67: the buyer's orders, from Mine's order states: an unpaid one cancelled with a reason; a shipped one's receipt extended once, and found by search (its no-data panel shown only after a search that finds nothing), in his purchases alone (an empty list says so). */
@RunWith(RobolectricTestRunner.class)
public class J67BuyerOrderDetailTest {

    @Test
    public void buyerSeesTheUnpaidOrderAndCancelsItWithAReason() throws Exception {
        User seller = MarketTestHost.user("13800067002", "j67seller");
        User buyer = MarketTestHost.user("13800067001", "j67buyer");
        // The id of the returned order JSON is kept so the stored record can be read back after
        // each action.
        int id = OrdersTestHost.flawedOrder(buyer, seller, "J67 music box", false, false).get("id").getAsInt();
        // A second order in the same list lets the flaw and second-hand badges be checked side by
        // side.
        OrdersTestHost.secondHandOrder(buyer, seller, "J67 brass lock", false, false);

        Activity list = OrdersTestHost.orders(buyer, false, "待付款");
        // The list fills from requests, so the test polls for up to 15 s instead of asserting
        // right away.
        AppHost.waitUntil("the unpaid order", 15000, () -> shows(list, "J67 music box"));
        assertTrue("the row's chat button says whom it calls: " + AppHost.shown(list), AppHost.shown(list).contains("联系卖家"));
        assertEquals("its state", "等待付款", ((TextView) MarketTestHost.inRow(list, "J67 music box", R.id.textBuyerOrderState)).getText().toString());
        assertFalse("no WeChat-order mark on an ordinary order", AppHost.seen(MarketTestHost.view(list, R.id.ivTypeSource)));
        // GONE, not merely INVISIBLE, is required for the appraisal button on an unpaid order.
        assertEquals("an unpaid order offers no appraisal", View.GONE, list.findViewById(R.id.textOperateAppraise).getVisibility());
        OrdersTestHost.assertFlawBadge(list, "J67 music box");
        OrdersTestHost.assertSecondHandBadge(list, "J67 brass lock");
        Activity detail = OrdersTestHost.open(list, "J67 music box");
        // The list is closed once the detail is open, so only the detail screen stays in play.
        OrdersTestHost.close(list);
        // Waits for both the title and the seller's name, so the detail's request has been
        // answered before its views are checked.
        AppHost.waitUntil("the detail", 15000, () -> shows(detail, "J67 music box") && shows(detail, "j67seller"));
        assertFalse("nor on its detail", AppHost.seen(detail.findViewById(R.id.ivTypeSource)));
        OrdersTestHost.assertFlawBadge(detail, "J67 music box");
        assertFalse("no chat button that does nothing", AppHost.seen(detail.findViewById(R.id.textOperateShowIM)));

        CloseOrderActivity close = (CloseOrderActivity) MarketTestHost.follow(detail, R.id.textOperateCancelOrder);
        AppHost.waitUntil("the reasons", 15000, () -> shows(close, "不想买了"));
        // Submitting before any reason is chosen must be refused.
        AppHost.tap(close, R.id.button);
        AppHost.idle(100);
        assertEquals("a reason is needed", "请选择关闭订单的原因", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the stored state at 1.
        assertEquals(1, stored("order", id).get("orderState").getAsInt());

        OrdersTestHost.tap(close, "不想买了");
        AppHost.tap(close, R.id.button);
        // After a reason is chosen, the stored state becomes 6.
        AppHost.waitUntil("the order is cancelled", 15000, () -> stored("order", id).get("orderState").getAsInt() == 6);

        // the closed order deleted from its detail leaves all his lists; the seller's keep it
        AppHost.waitUntil("delete offered", 15000, () -> AppHost.seen(detail.findViewById(R.id.textOperateDeleteOrder)));
        // The delete button only appears once the detail has reloaded the closed order.
        AppHost.tap(detail, R.id.textOperateDeleteOrder);
        AppHost.idle(100);
        // Deletion goes through a confirm dialog, so its positive button is pressed.
        MarketTestHost.clickPositive();
        AppHost.waitUntil("the detail closes", 15000, detail::isFinishing);
        Activity all = OrdersTestHost.orders(buyer, false, "待付款");
        OrdersTestHost.tap(all, "全部");
        // Waits for every pending request to be answered, so the absence checked next is not just
        // a list still loading.
        AppHost.requestsAnswered();
        assertFalse(shows(all, "J67 music box"));
        OrdersTestHost.close(all);
        Activity sold = OrdersTestHost.orders(seller, true, "待发货");
        OrdersTestHost.tap(sold, "全部");
        // The seller's full list still holds the order the buyer deleted.
        AppHost.waitUntil("the seller's list", 15000, () -> shows(sold, "J67 music box"));
        OrdersTestHost.close(sold);
    }

    @Test
    public void buyerExtendsTheReceiptOfAShippedOrderAndFindsItBySearch() throws Exception {
        User seller = MarketTestHost.user("13800067004", "j67seller2");
        User buyer = MarketTestHost.user("13800067003", "j67buyer2");
        // With payments succeeding, an order seeded with both flags true is listed under 待收货.
        AppHost.server().setPaymentsSucceed(true);
        int id = OrdersTestHost.order(buyer, seller, "J67 tin drum", true, true).get("id").getAsInt();

        Activity list = OrdersTestHost.orders(buyer, false, "待收货");
        Activity detail = OrdersTestHost.open(list, "J67 tin drum");
        AppHost.waitUntil("the detail", 15000, () -> shows(detail, "J67 tin drum"));
        AppHost.tap(detail, R.id.textOperateShowExtendGood);
        AppHost.idle(100);
        MarketTestHost.clickPositive();
        // has() is checked first because the field may be missing from the record until the
        // extension is stored.
        AppHost.waitUntil("the receipt is extended", 15000,
                () -> stored("order", id).has("isProlonged") && stored("order", id).get("isProlonged").getAsInt() == 1);
        // The button stays visible but is no longer clickable, so a second extension cannot be
        // started.
        AppHost.waitUntil("no second extension", 15000, () -> !detail.findViewById(R.id.textOperateShowExtendGood).isClickable());
        detail.finish();
        // The list row reloads to the same unclickable state after the detail is finished.
        AppHost.waitUntil("nor in its row", 15000, () -> !MarketTestHost.inRow(list, "J67 tin drum", R.id.textOperateShowExtendGood).isClickable());

        SearchOrderActivity search = (SearchOrderActivity) MarketTestHost.follow(list, R.id.rightLayout1Image);
        // The list is closed once the search screen is open.
        OrdersTestHost.close(list);
        EditText field = search.findViewById(R.id.search_et);
        assertFalse("no no-data panel before a search: " + AppHost.shown(search), AppHost.seen(search.findViewById(R.id.tvNoData)));
        AppHost.tap(field);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.idle(100);
        // An empty keyword is refused with a toast, and no request is sent.
        assertEquals(search.getString(R.string.need_keyword), ShadowToast.getTextOfLatestToast());
        field.setText("brass kettle");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The no-data panel appears only after a search that finds nothing.
        AppHost.waitUntil("the no-data panel after a search that finds nothing", 15000, () -> AppHost.seen(search.findViewById(R.id.tvNoData)));
        field.setText("tin drum");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Part of the title is enough for the search to match it.
        AppHost.waitUntil("the order found", 15000, () -> shows(search, "J67 tin drum"));
        AppHost.idle(100);
        // Each of these four views must stay hidden under a search result.
        for (int text : new int[]{R.id.tvNoData, R.id.dynamic_search_tv_nonet, R.id.dynamic_search_tv_refresh, R.id.dynamic_search_tv_button_refresh}) {
            assertFalse("no no-data / no-network text under the order found: " + AppHost.shown(search), AppHost.seen(search.findViewById(text)));
        }

        // the seller bought nothing: his own purchases don't list his sale
        Activity his = OrdersTestHost.orders(seller, false, "待收货");
        // The request is awaited first, so the empty list being checked is the answered one.
        AppHost.requestsAnswered();
        assertFalse(shows(his, "J67 tin drum"));
        AppHost.waitUntil("his empty list says so", 5000, () -> AppHost.seen(his.findViewById(R.id.textNoDataContent)));
        OrdersTestHost.close(his);

        // received and evaluated by both, the order is deleted by the buyer: Mine's 待评价 badge counts it no more
        OrdersTestHost.received(buyer, stored("order", id));
        OrdersTestHost.evaluate(buyer, false, "J67 tin drum");
        OrdersTestHost.evaluate(seller, true, "J67 tin drum");
        Activity done = OrdersTestHost.detail(buyer, false, "待评价", "J67 tin drum");
        AppHost.waitUntil("delete offered", 15000, () -> AppHost.seen(done.findViewById(R.id.textOperateDeleteOrder)));
        AppHost.tap(done, R.id.textOperateDeleteOrder);
        AppHost.idle(100);
        MarketTestHost.clickPositive();
        AppHost.waitUntil("the detail closes", 15000, done::isFinishing);
        // The badge is the textNumber view next to the 待评价 cell, reached through the cell's parent
        // on a fresh launch of the buyer's Mine screen.
        View badge = ((View) OrdersTestHost.stateCell(MarketTestHost.mine(MarketTestHost.launch(buyer)), false, "待评价").getParent()).findViewById(R.id.textNumber);
        AppHost.requestsAnswered();
        // Once requests are answered, the badge is hidden, not showing a count.
        assertFalse("the 待评价 badge: " + ((TextView) badge).getText(), AppHost.seen(badge));
    }
}
