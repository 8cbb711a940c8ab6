/*
 * Drives the refund flows end to end through the app's screens against the local test server, with
 * orders made by OrdersTestHost. Each test checks both the screens and the records the server
 * stores. The first test covers an unshipped refund: applied for, listed for both sides, then
 * withdrawn. The second covers a shipped item: returned to the seller's address and then taken to
 * customer service. The shared helper send picks the same reason every time and returns the stored
 * refund, so later assertions read that refund's state, amount and type.
 */
package cn.britenor.android.jyq.jobs.orders;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.address.activity.AddressManageActivity;
import cn.britenor.android.jyq.businessModel.logistics.s.activity.ReturnGoodsActivity;
import cn.britenor.android.jyq.businessModel.returnGoods.activity.ApplyRefundGoodsActivity;
import cn.britenor.android.jyq.businessModel.returnGoods.activity.SelectReturnGoodsAddressActivity;
import cn.britenor.android.jyq.businessModel.returnGoods.activity.SelectReturnServiceActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;

import static cn.britenor.android.jyq.jobs.orders.OrdersTestHost.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J72: refunds from the buyer's order detail, with the reasons of their kind, answered, withdrawn or taken to the platform's customer service from both users' Mine → 退款/货 lists. */
@RunWith(RobolectricTestRunner.class)
public class J72RefundTest {

    @Test
    public void buyerAppliesForARefundWithAReason() throws Exception {
        // Each test uses its own pair of users, so the refund and order records the server holds
        // for one test's items never match another test's item ids.
        User seller = MarketTestHost.user("13800072002", "j72seller");
        User buyer = MarketTestHost.user("13800072001", "j72buyer");
        AppHost.server().setPaymentsSucceed(true);
        // The order is paid but not shipped, so it sits in the buyer's 待发货 list, and its single
        // goods line carries the item id that refunds are keyed by.
        JsonObject order = OrdersTestHost.flawedOrder(buyer, seller, "J72 glass marble", true, false);
        int itemId = order.getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsInt();

        Activity detail = OrdersTestHost.detail(buyer, false, "待发货", "J72 glass marble");
        AppHost.waitUntil("the item's refund entry", 15000, () -> detail.findViewById(R.id.textRefundDefault).isShown());
        ApplyRefundGoodsActivity apply = (ApplyRefundGoodsActivity) MarketTestHost.follow(detail, R.id.textRefundDefault);
        // The goods cost 20 with no postage, so the largest refund the form offers is 20.00;
        // waiting for it also means the form has loaded the item.
        AppHost.waitUntil("the largest refund", 15000, () -> shows(apply, "20.00"));
        assertEquals("the note's field says what it takes", "退款说明", ((android.widget.EditText) apply.findViewById(R.id.refundInstructionsLayoutEditText)).getHint().toString());
        // Sending before any reason is chosen must be refused with a toast, and no refund may be
        // stored.
        AppHost.tap(apply, R.id.btnSend);
        AppHost.idle(100);
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());

        // For goods not yet shipped, the reason list must offer 拍错了/多拍了 and must not offer 质量问题,
        // which only applies to received goods.
        JsonObject refund = send(apply, itemId, "拍错了/多拍了", "质量问题");
        // A new refund is stored with state 1, and its amount is the full 20 the form offered.
        assertEquals(1, refund.get("state").getAsInt());
        assertEquals(20.0, refund.get("amount").getAsDouble(), 0.001);
        assertNotNull(refund.get("reasonId"));
        AppHost.waitUntil("the screen closes", 15000, apply::isFinishing);

        // both refund lists show it; the seller may agree to it
        Activity mine = OrdersTestHost.orders(buyer, false, "退款/货");
        // A fresh list activity is opened for each user, so every list reflects the server's
        // records at that moment.
        AppHost.waitUntil("the buyer's refund", 15000, () -> shows(mine, "J72 glass marble") && shows(mine, "20.00"));
        // the refund's state line waits for the stand-in's state names; the goods line shows no empty line
        String blanks = AppHost.blankTexts(mine.getWindow().getDecorView()).toString();
        // The regex looks for any of the three view names followed by a space in the listing of
        // blank texts; a match means one of those lines is shown empty.
        assertFalse(blanks, blanks.matches(".*\\b(textUnitPricePre|tvOriginalPrice|tvItemState) .*"));
        assertFalse("no seller-remark mark on the buyer's refund", AppHost.seen(MarketTestHost.view(mine, R.id.imageSellerRemark)));
        assertEquals("its state", "等待卖家处理", ((TextView) MarketTestHost.inRow(mine, "J72 glass marble", R.id.textBuyerOrderState)).getText().toString());
        // picture is handed the candidate drawables, and the seller's avatar must resolve to
        // default_head rather than the other two.
        assertEquals("the seller's head", "default_head", AppHost.picture(MarketTestHost.inRow(mine, "J72 glass marble", R.id.ivUserIcon),
                R.mipmap.photo_default_bg, R.mipmap.default_head, R.mipmap.head_man));
        Activity theirs = OrdersTestHost.orders(seller, true, "退款/货");
        // The seller's agree button is awaited as well as the title, because the row's buttons can
        // appear after its text.
        AppHost.waitUntil("the seller's refund", 15000, () -> shows(theirs, "J72 glass marble")
                && MarketTestHost.view(theirs, R.id.textOperateAgreeRefund).isShown());
        assertTrue("the seller's buttons say what they do: " + AppHost.shown(theirs), AppHost.shown(theirs).containsAll(java.util.Arrays.asList("发货", "同意退款", "在线沟通")));
        assertFalse("not the buyer's buttons", MarketTestHost.view(theirs, R.id.textOperateCancel).isShown());
        assertEquals("its state", "买家申请退款", ((TextView) MarketTestHost.inRow(theirs, "J72 glass marble", R.id.textBuyerOrderState)).getText().toString());
        assertEquals("the buyer's head", "default_head", AppHost.picture(MarketTestHost.inRow(theirs, "J72 glass marble", R.id.ivUserIcon),
                R.mipmap.photo_default_bg, R.mipmap.default_head, R.mipmap.head_man));
        // 发货 first asks whether to ship although the buyer asked for his money back; 取消 leaves it
        AppHost.tap(MarketTestHost.view(theirs, R.id.textOperateShowSendGoods));
        AppHost.idle(100);
        // The latest dialog is the shipping question that the 发货 tap opened.
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("the question", OrdersTestHost.find(ask.getWindow().getDecorView(), "买家已申请退款，确定继续发货吗？"));
        // The negative button is the 取消 choice, so the order stays unshipped and the refund stays
        // open.
        AppHost.tap(ask.getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        // Both lists are ended with a full pause/stop/destroy, so the next list for the buyer
        // starts as a new screen.
        OrdersTestHost.close(theirs);
        OrdersTestHost.close(mine);

        // the buyer withdraws it: closed, and the line waits to be shipped as before
        Activity again = OrdersTestHost.orders(buyer, false, "退款/货");
        AppHost.waitUntil("the buyer's refund", 15000, () -> MarketTestHost.view(again, R.id.textOperateCancel).isShown());
        assertTrue("the buyer's buttons say what they do: " + AppHost.shown(again), AppHost.shown(again).containsAll(java.util.Arrays.asList("修改申请", "在线沟通", "取消申请")));
        assertFalse("not the seller's buttons", MarketTestHost.view(again, R.id.textOperateAgreeRefund).isShown());
        AppHost.tap(MarketTestHost.view(again, R.id.textOperateCancel));
        // Withdrawing sets the item's refund to state 6, which is read on the server because the
        // list gives no immediate sign.
        AppHost.waitUntil("closed", 15000, () -> AppHost.server().items("refund").stream().anyMatch(r -> r.get("itemId").getAsInt() == itemId
                && r.get("state").getAsInt() == 6));
        // After the withdrawal the order's goods line returns to itemState 2, the paid-and-waiting
        // state it had before the application.
        assertEquals(2, OrdersTestHost.stored("order", order.get("id").getAsInt()).getAsJsonArray("items").get(0).getAsJsonObject().get("itemState").getAsInt());
        // Each withdrawal leaves a refundLog entry, and its title names the buyer as the one who
        // withdrew.
        assertTrue(AppHost.server().items("refundLog").stream().anyMatch(l -> "买家撤销了退款申请".equals(l.get("title").getAsString())));
        OrdersTestHost.close(again);

        // his refund of a second-hand goods is listed beside it, each line with its goods' phase badge
        JsonObject second = OrdersTestHost.secondHandOrder(buyer, seller, "J72 brass lock", true, false);
        Activity paid = OrdersTestHost.detail(buyer, false, "待发货", "J72 brass lock");
        AppHost.waitUntil("its refund entry", 15000, () -> paid.findViewById(R.id.textRefundDefault).isShown());
        ApplyRefundGoodsActivity other = (ApplyRefundGoodsActivity) MarketTestHost.follow(paid, R.id.textRefundDefault);
        AppHost.waitUntil("the largest refund", 15000, () -> shows(other, "20.00"));
        // The returned refund is not needed here; the call matters only for the refund it stores
        // for the second item.
        send(other, second.getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsInt(), "拍错了/多拍了", "质量问题");
        Activity both = OrdersTestHost.orders(buyer, false, "退款/货");
        // Both refunds appear in one 退款/货 list, so each row's badge is looked up by its own goods
        // title.
        OrdersTestHost.assertFlawBadge(both, "J72 glass marble");
        OrdersTestHost.assertSecondHandBadge(both, "J72 brass lock");
    }

    @Test
    public void aShippedItemGoesBackToTheAddressTheSellerGives() throws Exception {
        User seller = MarketTestHost.user("13800072004", "j72seller2");
        User buyer = MarketTestHost.user("13800072003", "j72buyer2");
        AppHost.server().setPaymentsSucceed(true);
        // Paid and shipped, the order reaches orderState 4 and is listed under 待收货.
        JsonObject order = OrdersTestHost.order(buyer, seller, "J72 music box", true, true);
        int itemId = order.getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsInt();

        Activity detail = OrdersTestHost.detail(buyer, false, "待收货", "J72 music box");
        AppHost.waitUntil("the item's refund entry", 15000, () -> detail.findViewById(R.id.textRefundDefault).isShown());
        assertTrue("the line's refund entry says so: " + AppHost.shown(detail), AppHost.shown(detail).contains("申请退款"));
        // For a shipped item the refund entry first opens a choice of service, refund only or
        // return with refund, instead of the application form.
        SelectReturnServiceActivity service = (SelectReturnServiceActivity) MarketTestHost.follow(detail, R.id.textRefundDefault);
        AppHost.assertNoOverlap(service);
        assertFalse("no title button the page never uses", AppHost.seen(service.findViewById(R.id.iv_button)));
        // a reason chosen for received goods goes once he says he has not received them
        ApplyRefundGoodsActivity refundOnly = (ApplyRefundGoodsActivity) MarketTestHost.follow(service, R.id.layout_return_money);
        AppHost.waitUntil("the largest refund", 15000, () -> shows(refundOnly, "20.00"));
        // 质量问题 can be picked while the goods state still counts as received; setting 未收货
        // afterwards must clear it.
        choose(refundOnly, R.id.refundReasonLayout, "质量问题");
        choose(refundOnly, R.id.goodsStateLayout, "未收货");
        AppHost.waitUntil("the reason for received goods is dropped", 15000, () -> !shows(refundOnly, "质量问题"));
        // With the reason cleared, sending is refused with the same toast as having no reason at
        // all.
        AppHost.tap(refundOnly, R.id.btnSend);
        AppHost.idle(100);
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        // The refund-only form is closed before the return form is followed from the same service
        // screen.
        OrdersTestHost.close(refundOnly);
        ApplyRefundGoodsActivity apply = (ApplyRefundGoodsActivity) MarketTestHost.follow(service, R.id.layout_return_goods_money);
        AppHost.waitUntil("the largest refund", 15000, () -> shows(apply, "20.00"));
        // For a return the offered reasons swap: 质量问题 is offered and 拍错了/多拍了 is not, and the
        // stored refundType is 3.
        assertEquals(3, send(apply, itemId, "质量问题", "拍错了/多拍了").get("refundType").getAsInt());

        Activity theirs = OrdersTestHost.orders(seller, true, "退款/货");
        AppHost.waitUntil("the return to agree to", 15000, () -> shows(theirs, "J72 music box")
                && MarketTestHost.view(theirs, R.id.textOperateShowAgreeReturnGoods).isShown());
        assertTrue("the seller's buttons say what they do: " + AppHost.shown(theirs), AppHost.shown(theirs).containsAll(java.util.Arrays.asList("同意退货", "拒绝退款")));
        SelectReturnGoodsAddressActivity back = (SelectReturnGoodsAddressActivity) MarketTestHost.follow(theirs,
                MarketTestHost.view(theirs, R.id.textOperateShowAgreeReturnGoods));
        // The seller's stored address is preselected on the screen for agreeing to a return.
        assertTrue("his address", shows(back, "广东省广州市天河区石牌街道石牌东路一号院"));
        AppHost.tap(back, R.id.rl_address_msg);
        // Tapping the address row starts the address manager for a result; only the intent is
        // checked, so the preselected address is kept.
        assertEquals("another address can be picked", AddressManageActivity.class.getName(),
                shadowOf(back).getNextStartedActivityForResult().intent.getComponent().getClassName());
        AppHost.idle(100);
        MarketTestHost.type(back, R.id.et_leave_msg, "j72 by SF please, no cash on delivery");
        // Confirming stores the seller's agreement, which is refund state 3.
        AppHost.tap(back, R.id.btn_ok);
        AppHost.waitUntil("the seller agreed to the return", 15000, () -> AppHost.server().items("refund").stream()
                .anyMatch(r -> r.get("itemId").getAsInt() == itemId && r.get("state").getAsInt() == 3));

        // the buyer sends it back there
        Activity mine = OrdersTestHost.orders(buyer, false, "退款/货");
        AppHost.waitUntil("the return to send", 15000, () -> shows(mine, "J72 music box")
                && MarketTestHost.view(mine, R.id.textOperateShowReturnGoods).isShown());
        assertTrue("the buyer's button says what it does: " + AppHost.shown(mine), AppHost.shown(mine).contains("退货"));
        // The screen for sending the return is opened from the buyer's 退货 button on his 退款/货 row.
        ReturnGoodsActivity send = (ReturnGoodsActivity) MarketTestHost.follow(mine, MarketTestHost.view(mine, R.id.textOperateShowReturnGoods));
        assertTrue("to the seller's address", shows(send, "石牌东路一号院"));
        // The note the seller typed when agreeing travels with the return address to the buyer's
        // sending screen.
        assertTrue("with the note he gave", shows(send, "j72 by SF please, no cash on delivery"));
        assertFalse("no refund label on the line sent back", shows(send, "Refund"));
        AppHost.tap(send, R.id.layout_select_logistics);
        // pickCourier runs the courier list for the screen's pending request and delivers its
        // result back, as the system would.
        OrdersTestHost.pickCourier(send, "顺丰速运");
        MarketTestHost.type(send, R.id.et_logistics_number, "SF7272");
        AppHost.tap(send, R.id.btn_send_goods);
        // Sending the return with a courier and tracking number moves the refund to state 4.
        AppHost.waitUntil("sent back, for the seller to receive", 15000, () -> AppHost.server().items("refund").stream()
                .anyMatch(r -> r.get("itemId").getAsInt() == itemId && r.get("state").getAsInt() == 4));
        OrdersTestHost.close(mine);

        // the seller asks for the platform's customer service from his list: the refund waits for it (平台客服处理中)
        Activity disputed = OrdersTestHost.orders(seller, true, "退款/货");
        AppHost.waitUntil("the customer-service button", 15000, () -> MarketTestHost.view(disputed, R.id.textOperateShowBottonAirlines).isShown());
        assertTrue("it says so: " + AppHost.shown(disputed), AppHost.shown(disputed).contains("申请客服"));
        AppHost.tap(MarketTestHost.view(disputed, R.id.textOperateShowBottonAirlines));
        // The confirmation appears in a dialog, so the wait checks the latest dialog's texts
        // instead of the list.
        AppHost.waitUntil("the answer", 15000, () -> ShadowDialog.getLatestDialog() != null && OrdersTestHost.find(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已申请平台客服介入") != null);
        JsonObject refund = AppHost.server().items("refund").stream().filter(r -> r.get("itemId").getAsInt() == itemId).findFirst().get();
        // Asking for customer service sets state 7 and keeps the return's logisticsNumber.
        assertEquals(7, refund.get("state").getAsInt());
        assertEquals("the return's tracking number stays", "SF7272", refund.get("logisticsNumber").getAsString());
        View goods = OrdersTestHost.find(disputed.getWindow().getDecorView(), "J72 music box");
        // The climb goes from the title's text view to the goods row container, the view that
        // takes taps and opens the refund's history.
        while (goods.getId() != R.id.goodListLayout) {
            goods = (View) goods.getParent();
        }
        Activity history = MarketTestHost.follow(disputed, goods);
        AppHost.waitUntil("the step in its history", 15000, () -> shows(history, "卖家申请平台客服介入"));
        // The history screen must hide the customer-service button once the request has been made.
        assertFalse("asked once", MarketTestHost.view(history, R.id.textOperateShowBottonAirlines).isShown());
        View asked = OrdersTestHost.find(history.getWindow().getDecorView(), "卖家申请平台客服介入");
        // The climb stops at the direct child of the RecyclerView, so asked is the whole step item
        // and its siblings are the other steps.
        while (!(asked.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            asked = (View) asked.getParent();
        }
        assertNotNull("the seller's step gives his note", OrdersTestHost.find(asked, "j72 by SF please, no cash on delivery"));
        // The step's reason line shows 买家已退货, the state the refund was in when the seller asked.
        assertEquals("he never refused: his step's reason line names the state he found the refund in", "买家已退货",
                ((TextView) asked.findViewById(R.id.tv_reject_reason_value)).getText().toString());
        android.view.ViewGroup steps = (android.view.ViewGroup) asked.getParent();
        // The next child is the step listed after it, which is the buyer's earlier return step, so
        // the history lists newer steps first.
        View sent = steps.getChildAt(steps.indexOfChild(asked) + 1);
        assertEquals("the step before it", "买家已退货", ((TextView) sent.findViewById(R.id.tv_title)).getText().toString());
        // The buyer's return step shows 不想要了, the reason send always picks.
        assertNotNull("the buyer's later step names the refund's reason", OrdersTestHost.find(sent, "不想要了"));
    }

    /** Taps the row and picks the choice in the list it opens. */
    private static void choose(Activity screen, int row, String choice) {
        AppHost.tap(screen, row);
        AppHost.idle(100);
        // The choices are read from the latest dialog's view tree, so the wait ends as soon as the
        // opened list shows the choice.
        AppHost.waitUntil(choice, 15000, () -> ShadowDialog.getLatestDialog() != null
                && OrdersTestHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice) != null);
        // clickRow taps the list row holding the text, since the text view itself may not take the
        // click.
        MarketTestHost.clickRow(OrdersTestHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice));
        AppHost.idle(100);
    }

    /** Picks the reason 不想要了 among those of its kind (one offered, one not) and sends the application: the refund stored for the item. */
    static JsonObject send(ApplyRefundGoodsActivity apply, int itemId, String offered, String notOffered) {
        // The reason row opens a dialog list of reasons, which must exist before the reason checks
        // read ShadowDialog.getLatestDialog().
        AppHost.tap(apply, R.id.refundReasonLayout);
        AppHost.idle(100);
        AppHost.waitUntil("the reasons", 15000, () -> OrdersTestHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不想要了") != null);
        // Both checks run against the same dialog, so one reason being present and the other
        // absent shows that the list is filtered by kind.
        assertNotNull(offered, OrdersTestHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), offered));
        assertNull(notOffered, OrdersTestHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), notOffered));
        MarketTestHost.clickRow(OrdersTestHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不想要了"));
        AppHost.idle(100);
        // The chosen reason must be shown on the form before sending; otherwise the send would be
        // refused.
        assertTrue(shows(apply, "不想要了"));
        AppHost.tap(apply, R.id.btnSend);
        // Records without an itemId are skipped, so getAsInt is never called on a missing field.
        AppHost.waitUntil("the refund is stored", 15000, () -> AppHost.server().items("refund").stream()
                .anyMatch(r -> r.has("itemId") && r.get("itemId").getAsInt() == itemId));
        // If the item has several stored refunds, findFirst returns the earliest stored one.
        return AppHost.server().items("refund").stream()
                .filter(r -> r.has("itemId") && r.get("itemId").getAsInt() == itemId).findFirst().get();
    }
}
