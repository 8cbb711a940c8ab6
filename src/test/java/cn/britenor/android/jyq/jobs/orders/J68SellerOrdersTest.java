package cn.britenor.android.jyq.jobs.orders;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.order.activity.SellerRemarkActivity;
import cn.britenor.android.jyq.businessModel.order.activity.UpdateMoneyCelerityUpdateActivity;
import cn.britenor.android.jyq.businessModel.order.activity.UpdateMoneyMainActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;

import static cn.britenor.android.jyq.jobs.orders.OrdersTestHost.shows;
import static cn.britenor.android.jyq.jobs.orders.OrdersTestHost.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J68: the seller's unpaid order of three goods (flawed, brand-new, second-hand, each line with its phase badge), from Mine's seller order states: a remark kept, an empty quick price refused, one line's price cut (both sides' details and the price page show it); the order is in his sales alone; a shipped order's receipt extended once. */
@RunWith(RobolectricTestRunner.class)
public class J68SellerOrdersTest {

    @Test
    public void sellerRemarksAnOrderAndChangesItsPrice() throws Exception {
        User seller = MarketTestHost.user("13800068002", "j68seller");
        User buyer = MarketTestHost.user("13800068001", "j68buyer");
        // the buyer orders three of the seller's goods from his cart
        MainActivity shop = MarketTestHost.seller(seller, "J68 club");
        MarketTestHost.publish(shop, "J68 club", "J68 spinning top", "12", "0");
        MarketTestHost.publishSecondHand(shop, "J68 club", "J68 brass lock", "10");
        MarketTestHost.sellFlawed("J68 club", "J68 rocking horse", "20");
        MainActivity app = MarketTestHost.member(buyer, "J68 club");
        MarketTestHost.address("j68buyer");
        for (String goods : new String[]{"J68 rocking horse", "J68 spinning top", "J68 brass lock"}) {
            String pid = MarketTestHost.stored("goods", "title", goods).get("id").getAsString();
            AppHost.tap(MarketTestHost.detail(app, "J68 club", goods), R.id.tvAddShoppingCart);
            AppHost.waitUntil(goods + " in the cart", 15000, () -> MarketTestHost.stored("cart", "pid", pid) != null);
        }
        Activity confirm = MarketTestHost.settle(MarketTestHost.launch(buyer), "J68 spinning top");
        AppHost.waitUntil("the address", 15000, () -> shows(confirm, "j68buyer") && shows(confirm, "J68 spinning top"));
        MarketTestHost.follow(confirm, R.id.tv_buy);
        int id = MarketTestHost.stored("order", "buyerUserName", "j68buyer").get("id").getAsInt();

        Activity sold = OrdersTestHost.orders(seller, true, "待付款");
        AppHost.waitUntil("the unpaid order", 15000, () -> shows(sold, "J68 rocking horse"));
        // the rows' state line waits for the stand-in's state names; the goods lines show no empty line
        String blanks = AppHost.blankTexts(sold.getWindow().getDecorView()).toString();
        assertFalse(blanks, blanks.matches(".*\\b(textUnitPricePre|tvOriginalPrice|tvItemState) .*"));
        assertTrue("the row's chat button says whom it calls: " + AppHost.shown(sold), AppHost.shown(sold).contains("联系买家"));
        assertEquals("its state", "等待买家付款", ((TextView) MarketTestHost.inRow(sold, "J68 rocking horse", R.id.textBuyerOrderState)).getText().toString());
        OrdersTestHost.assertFlawBadge(sold, "J68 rocking horse", "J68 spinning top");
        OrdersTestHost.assertSecondHandBadge(sold, "J68 brass lock");
        Activity detail = OrdersTestHost.open(sold, "J68 rocking horse");
        OrdersTestHost.close(sold);
        AppHost.waitUntil("the order", 15000, () -> shows(detail, "J68 rocking horse"));
        OrdersTestHost.assertFlawBadge(detail, "J68 rocking horse", "J68 spinning top");
        OrdersTestHost.assertSecondHandBadge(detail, "J68 brass lock");
        assertFalse("no chat button that does nothing", AppHost.seen(detail.findViewById(R.id.textOperateShowIM)));
        SellerRemarkActivity remark = (SellerRemarkActivity) MarketTestHost.follow(detail, R.id.llSellerRemarkLayout);
        assertFalse("a second back arrow and a grey button that do nothing", AppHost.shown(remark).contains("[image iv_back]") || AppHost.shown(remark).contains("[image iv_button]"));
        assertTrue("the tip tells who sees the remark: " + AppHost.shown(remark), AppHost.shown(remark).contains("备注仅自己可见，买家看不到"));
        MarketTestHost.type(remark, R.id.et_feedback, "J68 wrap it well");
        AppHost.tap(remark, R.id.layout_right_button);
        AppHost.waitUntil("the remark is stored", 15000, () -> stored("order", id).has("sellerRemark")
                && "J68 wrap it well".equals(stored("order", id).get("sellerRemark").getAsString()));
        // his unpaid orders list the remarked order with its remark mark
        Activity remarked = OrdersTestHost.orders(seller, true, "待付款");
        AppHost.waitUntil("the remarked order", 15000, () -> shows(remarked, "J68 rocking horse"));
        View mark = MarketTestHost.inRow(remarked, "J68 rocking horse", R.id.imageSellerRemark);
        assertTrue(AppHost.seen(mark));
        assertEquals("the remark mark", "shape_remark_filled", AppHost.picture(mark, R.drawable.shape_remark_filled, R.mipmap.photo_default_bg));
        OrdersTestHost.close(remarked);

        UpdateMoneyMainActivity price = (UpdateMoneyMainActivity) MarketTestHost.follow(detail, R.id.textOperateUpdateMoney);
        AppHost.tap(price, R.id.btnQuickChangePrice);
        AppHost.idle(100);
        Intent quick = shadowOf(price).getNextStartedActivityForResult().intent;
        UpdateMoneyCelerityUpdateActivity change = (UpdateMoneyCelerityUpdateActivity) AppHost.open(quick);
        AppHost.tap(change, R.id.btn);
        AppHost.idle(100);
        assertEquals("价格不能低于0元", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
        change.finish();
        // he takes 5 off the horse alone: both details show it at 15 under its 20 struck through, the top as it was,
        // and the price page opened again starts from that cut
        View horse = MarketTestHost.inRow(price, "J68 rocking horse", R.id.editMoney);
        // its address line is another item's
        String priceBlanks = AppHost.blankTexts(price.getWindow().getDecorView()).toString();
        assertFalse(priceBlanks, priceBlanks.matches(".*\\b(textSum) .*"));
        ShellScreens.tapText(ShellScreens.row(price.getWindow().getDecorView(), "J68 rocking horse"), "减价");     // the cut, by its word
        AppHost.tap(horse);
        horse.requestFocus();     // as the finger's touch gives it
        ((TextView) horse).setText("5");
        AppHost.tap(price, R.id.btnSend);
        AppHost.waitUntil("the new price is stored", 15000, () -> stored("order", id).get("totalPrice").getAsDouble() == 37.0);
        detail.finish();
        Activity cut = OrdersTestHost.detail(seller, true, "待付款", "J68 rocking horse");
        // its state and role lines are another item's (the role as the code sets it)
        String cutBlanks = AppHost.blankTexts(cut.getWindow().getDecorView()).toString();
        assertFalse(cutBlanks, cutBlanks.matches(".*\\b(textUnitPricePre|tvOriginalPrice|tvItemState) .*"));
        assertCut(cut);
        Activity again = MarketTestHost.follow(OrdersTestHost.detail(seller, true, "待付款", "J68 rocking horse"), R.id.textOperateUpdateMoney);
        MarketTestHost.scrollTo(again, "J68 spinning top");     // the page, once loaded
        assertEquals("the horse's cut", "5.00", ((TextView) MarketTestHost.inRow(again, "J68 rocking horse", R.id.editMoney)).getText().toString());
        assertTrue("a cut", MarketTestHost.inRow(again, "J68 rocking horse", R.id.btnUpMoney).isSelected());
        assertEquals("the top's", "0.00", ((TextView) MarketTestHost.inRow(again, "J68 spinning top", R.id.editMoney)).getText().toString());
        again.finish();
        assertCut(OrdersTestHost.detail(buyer, false, "待付款", "J68 rocking horse"));

        // the buyer sold nothing: his own sales don't list his purchase
        Activity his = OrdersTestHost.orders(buyer, true, "待付款");
        AppHost.requestsAnswered();
        assertFalse(shows(his, "J68 rocking horse"));
        OrdersTestHost.close(his);
    }

    /** The seller extends a shipped order's receipt from its detail: once, there and in his list. */
    @Test
    public void sellerExtendsAReceiptOnce() throws Exception {
        User seller = MarketTestHost.user("13800068004", "j68seller2");
        User buyer = MarketTestHost.user("13800068003", "j68buyer2");
        AppHost.server().setPaymentsSucceed(true);
        int id = OrdersTestHost.order(buyer, seller, "J68 tin drum", true, true).get("id").getAsInt();
        Activity detail = OrdersTestHost.detail(seller, true, "待收货", "J68 tin drum");
        AppHost.tap(detail, R.id.textOperateShowExtendGood);
        AppHost.idle(100);
        MarketTestHost.clickPositive();
        AppHost.waitUntil("the receipt is extended", 15000, () -> stored("order", id).has("isProlonged"));
        AppHost.waitUntil("no second extension", 15000, () -> !detail.findViewById(R.id.textOperateShowExtendGood).isClickable());
        Activity list = OrdersTestHost.orders(seller, true, "待收货");
        AppHost.waitUntil("the extended order", 15000, () -> shows(list, "J68 tin drum"));
        assertFalse("nor in its row", MarketTestHost.inRow(list, "J68 tin drum", R.id.textOperateShowExtendGood).isClickable());
        OrdersTestHost.close(list);
    }

    /** The order's detail shows the horse at 15 with its 20 struck through, the top at its 12 alone. */
    private static void assertCut(Activity detail) {
        TextView was = (TextView) MarketTestHost.inRow(detail, "J68 rocking horse", R.id.tvOriginalPrice);
        assertEquals("the horse's new price: " + AppHost.shown(detail), "￥ 15.00",
                ((TextView) MarketTestHost.inRow(detail, "J68 rocking horse", R.id.textUnitPrice)).getText().toString());
        assertTrue("its price before: " + AppHost.shown(detail), AppHost.seen(was) && "￥ 20.00".equals(was.getText().toString())
                && (was.getPaint().getFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("￥ 12.00", ((TextView) MarketTestHost.inRow(detail, "J68 spinning top", R.id.textUnitPrice)).getText().toString());
        assertFalse("the top's price unchanged", AppHost.seen(MarketTestHost.inRow(detail, "J68 spinning top", R.id.tvOriginalPrice)));
        detail.finish();
    }
}
