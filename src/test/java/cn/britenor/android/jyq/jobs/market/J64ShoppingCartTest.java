package cn.britenor.android.jyq.jobs.market;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.order.OrderListConfirmActivity;
import cn.britenor.android.jyq.businessModel.shoppingcart.activity.ShoppingCartActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.widget.title.TitleBar;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.findText;
import static cn.britenor.android.jyq.jobs.market.MarketTestHost.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J64: goods put in the cart from their page twice are in Mine → Cart under the seller, counted, and settled to checkout; goods their seller deleted or withdrew, or another buyer bought out, are left out of it and kept as lost; a count above the stock another buyer left is not ordered. */
@RunWith(RobolectricTestRunner.class)
public class J64ShoppingCartTest {

    @Test
    public void cartListsTheGoodsAndSettlesTheSelection() throws Exception {
        User seller = MarketTestHost.user("13900064002", "j64seller");
        MainActivity shop = MarketTestHost.seller(seller, "J64 Toy Club");
        MarketTestHost.publish(shop, "J64 Toy Club", "J64 tin robot", "30", "5");
        MarketTestHost.publish(shop, "J64 Toy Club", "J64 tin drum", "12", "0");
        User buyer = MarketTestHost.user("13900064001", "j64buyer");
        MainActivity app = MarketTestHost.member(buyer, "J64 Toy Club");
        MarketTestHost.address("J64 Receiver");
        // an empty cart says so, without the settle bar
        ShoppingCartActivity empty = (ShoppingCartActivity) MarketTestHost.fromMine(app, R.id.textShoppingCart);
        AppHost.waitUntil("the empty cart", 15000, () -> empty.findViewById(R.id.tvNoData).isShown());
        assertTrue(AppHost.shown(empty).contains(empty.getString(R.string.no_data)));
        assertFalse("no settle bar", AppHost.seen(empty.findViewById(R.id.btnSendConfirm)));
        MarketTestHost.toCart(app, "J64 Toy Club", "J64 tin robot", 2);
        String drum = MarketTestHost.stored("goods", "title", "J64 tin drum").get("id").getAsString();
        AppHost.tap(MarketTestHost.detail(app, "J64 Toy Club", "J64 tin drum"), R.id.tvAddShoppingCart);
        AppHost.waitUntil("the drum in the cart", 15000, () -> stored("cart", "pid", drum) != null);
        MarketTestHost.as(seller);     // the seller's newest goods, which his market lists first
        MarketTestHost.publish(shop, "J64 Toy Club", "J64 tin top", "8", "0");
        MarketTestHost.as(buyer);
        String top = MarketTestHost.stored("goods", "title", "J64 tin top").get("id").getAsString();
        AppHost.tap(MarketTestHost.detail(app, "J64 Toy Club", "J64 tin top"), R.id.tvAddShoppingCart);
        AppHost.waitUntil("the top in the cart", 15000, () -> stored("cart", "pid", top) != null);
        // and a second seller's whistle
        User other = MarketTestHost.user("13900064003", "j64seller2");
        MarketTestHost.publish(MarketTestHost.member(other, "J64 Toy Club"), "J64 Toy Club", "J64 tin whistle", "6", "0");
        MarketTestHost.as(buyer);
        String whistle = MarketTestHost.stored("goods", "title", "J64 tin whistle").get("id").getAsString();
        AppHost.tap(MarketTestHost.detail(app, "J64 Toy Club", "J64 tin whistle"), R.id.tvAddShoppingCart);
        AppHost.waitUntil("the whistle in the cart", 15000, () -> stored("cart", "pid", whistle) != null);

        ShoppingCartActivity cart = (ShoppingCartActivity) MarketTestHost.fromMine(MarketTestHost.launch(buyer), R.id.textShoppingCart);
        AppHost.waitUntil("the cart item", 15000, () -> findText(cart, "J64 tin robot") != null);
        assertNotNull("grouped under the seller", findText(cart, "j64seller"));
        TitleBar bar = (TitleBar) cart.findViewById(R.id.titleBar);
        assertEquals("the title counts the cart's goods of both sellers", "4)", bar.getTvTitle().getText().toString());
        AppHost.assertNoOverlap(cart);
        // the count's +, −, and Delete show only after the seller's 编辑
        assertFalse(AppHost.seen(MarketTestHost.inRow(cart, "J64 tin robot", R.id.textOperationAdd)));
        AppHost.tap(MarketTestHost.inRow(cart, "J64 tin robot", R.id.btnOperation));
        AppHost.idle(100);
        assertTrue(AppHost.seen(MarketTestHost.inRow(cart, "J64 tin robot", R.id.textOperationAdd)));
        assertEquals("the −, beside its +", "icon_can_remove", AppHost.picture(MarketTestHost.inRow(cart, "J64 tin robot", R.id.textOperationSub), R.mipmap.icon_can_remove, R.mipmap.photo_default_bg));
        AppHost.tap(MarketTestHost.inRow(cart, "J64 tin robot", R.id.btnOperation));

        AppHost.tap(cart, R.id.btnSendConfirm);
        AppHost.idle(100);
        assertEquals("您还没有选择商品哦", ShadowToast.getTextOfLatestToast());

        assertEquals("an unchosen row's tick", "checkun", AppHost.picture(MarketTestHost.inRow(cart, "J64 tin robot", R.id.ibtnSelected), R.mipmap.check, R.mipmap.checkun));
        AppHost.tap(cart, R.id.textAllSelected);
        AppHost.idle(100); // ButterKnife ignores a second click before the main looper runs
        assertNotNull("the total counts the selection", findText(cart, "86.00"));
        assertEquals("a chosen row's tick", "check", AppHost.picture(MarketTestHost.inRow(cart, "J64 tin robot", R.id.ibtnSelected), R.mipmap.check, R.mipmap.checkun));
        // the title's edit offers Delete for the selection, which asks first, counting the goods, with two answers that say what they do; 取消 keeps the goods
        AppHost.tap(findText(cart, cart.getString(R.string.shoppingcart_operation_edit_default)));
        AppHost.idle(100);
        assertEquals("the button that ends the edit", "完成", bar.getRightTitleView().getText().toString());
        AppHost.tap(cart, R.id.btnDeleteAll);
        AppHost.idle(100);
        android.view.View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull("the yes answer", MarketTestHost.find(ask, "确定"));
        assertNotNull("the question's title", MarketTestHost.find(ask, "提示"));
        assertNotNull("four goods of two sellers", MarketTestHost.find(ask, "4个商品删除？"));
        AppHost.tap(MarketTestHost.find(ask, "取消"));
        AppHost.idle(100);
        assertNotNull("kept", stored("cart", "pid", drum));
        AppHost.tap(findText(cart, cart.getString(R.string.shoppingcart_operation_edit_success)));
        AppHost.idle(100);
        AppHost.tap(MarketTestHost.inRow(cart, "j64seller2", R.id.ibtnSelected));     // the whistle stays behind
        AppHost.idle(100);
        // meanwhile the seller deletes the drum from his goods and withdraws the top
        Activity goods = MarketTestHost.myGoods(MarketTestHost.launch(seller));
        AppHost.tap(MarketTestHost.inRow(goods, "J64 tin drum", R.id.tv_delete));
        AppHost.idle(100);
        MarketTestHost.clickPositive();
        AppHost.waitUntil("deleted", 15000, () -> stored("goods", "id", drum).get("state").getAsInt() == 0);
        AppHost.tap(MarketTestHost.inRow(goods, "J64 tin top", R.id.tv_withdraw));
        AppHost.idle(100);
        MarketTestHost.clickPositive();
        AppHost.waitUntil("withdrawn", 15000, () -> stored("goods", "id", top).get("state").getAsInt() == 2);
        MarketTestHost.as(buyer);
        // checkout takes the counts from the cart, with the seller's postage; the deleted drum and the withdrawn top are listed as gone
        OrderListConfirmActivity confirm = (OrderListConfirmActivity) MarketTestHost.follow(cart, R.id.btnSendConfirm);
        AppHost.waitUntil("the cart's count and total", 15000, () -> findText(confirm, "2 items") != null
                && findText(confirm, "￥65.00") != null && findText(confirm, "J64 tin drum") != null && findText(confirm, "J64 tin top") != null);
        AppHost.tap(confirm, R.id.tv_buy);
        AppHost.waitUntil("the order", 15000, () -> stored("order", "buyerUserName", "j64buyer") != null);
        assertEquals(2, stored("order", "buyerUserName", "j64buyer").getAsJsonArray("items")
                .get(0).getAsJsonObject().get("count").getAsInt());
        // the cart keeps the drum and the top among the lost goods, with their message, none to choose
        ShoppingCartActivity again = (ShoppingCartActivity) MarketTestHost.fromMine(MarketTestHost.launch(buyer), R.id.textShoppingCart);
        AppHost.waitUntil("the lost goods", 15000, () -> findText(again, "失效商品") != null && findText(again, "J64 tin drum") != null
                && findText(again, "J64 tin top") != null);
        assertNotNull(findText(again, "商品已失效"));
        assertNotNull("the button that clears them: " + AppHost.shown(again), findText(again, "清空失效商品"));
        // clearing them, then deleting the whistle, counts the title down to the emptied cart
        TextView title = ((TitleBar) again.findViewById(R.id.titleBar)).getTvTitle();
        AppHost.tap(findText(again, "清空失效商品"));
        AppHost.idle(100);
        MarketTestHost.clickPositive();
        AppHost.waitUntil("the lost goods cleared", 15000, () -> stored("cart", "pid", drum) == null);
        AppHost.idle(100);
        assertEquals("the whistle left", "1)", title.getText().toString());
        AppHost.tap(MarketTestHost.inRow(again, "J64 tin whistle", R.id.btnOperation));
        AppHost.idle(100);
        AppHost.tap(MarketTestHost.inRow(again, "J64 tin whistle", R.id.btnDelete));
        AppHost.idle(100);
        MarketTestHost.clickPositive();
        AppHost.waitUntil("the cart emptied", 15000, () -> stored("cart", "uid", String.valueOf(buyer.getId())) == null);
        AppHost.idle(100);
        assertEquals("the emptied cart counts none", "", title.getText().toString());
        // the robot put in again, then another buyer buys all five: it falls among the lost goods, none to settle
        AppHost.tap(MarketTestHost.detail(app, "J64 Toy Club", "J64 tin robot"), R.id.tvAddShoppingCart);
        AppHost.waitUntil("the robot in the cart again", 15000, () -> stored("cart", "uid", String.valueOf(buyer.getId())) != null);
        User second = MarketTestHost.user("13900064004", "j64buyer2");
        MarketTestHost.address("J64 Second");
        MainActivity hers = MarketTestHost.member(second, "J64 Toy Club");
        MarketTestHost.buyOut(hers, "J64 Toy Club", "J64 tin robot", "J64 Second");
        ShoppingCartActivity last = (ShoppingCartActivity) MarketTestHost.fromMine(MarketTestHost.launch(buyer), R.id.textShoppingCart);
        AppHost.waitUntil("the robot in the cart", 15000, () -> findText(last, "J64 tin robot") != null);
        assertNotNull("the bought-out robot lost: " + AppHost.shown(last), findText(last, "失效商品"));
        AppHost.tap(last, R.id.textAllSelected);
        AppHost.idle(100);
        AppHost.tap(last, R.id.btnSendConfirm);
        AppHost.idle(100);
        assertEquals("您还没有选择商品哦", ShadowToast.getTextOfLatestToast());
        // clearing the lost robot empties the cart, and it says so
        AppHost.tap(findText(last, "清空失效商品"));
        AppHost.idle(100);
        MarketTestHost.clickPositive();
        AppHost.waitUntil("the emptied cart", 15000, () -> last.findViewById(R.id.tvNoData).isShown());
        // all five whistles in his cart, then the second buyer buys one: the five, above the four left, are refused
        MarketTestHost.toCart(app, "J64 Toy Club", "J64 tin whistle", 5);
        MarketTestHost.as(second);
        MarketTestHost.pay(MarketTestHost.buyNow(hers, "J64 Toy Club", "J64 tin whistle"), "J64 Second", "J64 tin whistle");
        MarketTestHost.as(buyer);
        MarketTestHost.refused(MarketTestHost.settle(MarketTestHost.launch(buyer), "J64 tin whistle"), "J64 Receiver");
    }

    /** A seller sells his cracked horn (瑕疵, from his item's page) and a brass lock (二手 on the goods form); in a buyer's cart, side by side, each row wears its phase's mark: icon_flaw, icon_second_hand. */
    @Test
    public void cartRowsMarkTheGoodsPhase() throws Exception {
        User seller = MarketTestHost.user("13900064005", "j64flawseller");
        MainActivity shop = MarketTestHost.seller(seller, "J64 Horn Club");
        MarketTestHost.publishSecondHand(shop, "J64 Horn Club", "J64 brass lock", "10");
        MarketTestHost.sellFlawed("J64 Horn Club", "J64 cracked horn", "35");
        User buyer = MarketTestHost.user("13900064006", "j64flawbuyer");
        MainActivity app = MarketTestHost.member(buyer, "J64 Horn Club");
        MarketTestHost.toCart(app, "J64 Horn Club", "J64 cracked horn", 1);
        MarketTestHost.toCart(app, "J64 Horn Club", "J64 brass lock", 1);
        ShoppingCartActivity cart = (ShoppingCartActivity) MarketTestHost.fromMine(MarketTestHost.launch(buyer), R.id.textShoppingCart);
        MarketTestHost.assertFlawMark(cart, "J64 cracked horn");
        android.view.View lock = MarketTestHost.inRow(cart, "J64 brass lock", R.id.ivFlawIcon);
        assertTrue("the second-hand row shows its mark", AppHost.seen(lock));
        assertEquals("icon_second_hand", AppHost.picture(lock, R.mipmap.icon_second_hand, R.mipmap.icon_flaw, R.mipmap.photo_default_bg));
    }
}
