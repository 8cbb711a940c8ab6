/*
 * Robolectric tests that take a buyer through checkout: buy-now on a goods page, the confirmation
 * screen, then submitting the order to payment. MarketTestHost does the setup for each test: it
 * signs a seller in, opens his community's market and publishes goods, then signs a buyer in,
 * joins him to the community and saves his address. Assertions read both the screen and the
 * records the test server stores. Each test uses its own mobiles, nicknames, club and titles,
 * because MarketTestHost caches users by mobile in a static map and stored() returns the first
 * record that matches.
 */
package cn.britenor.android.jyq.jobs.market;

import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.address.activity.AddressManageActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityDetailNewActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.order.OrderListConfirmActivity;
import cn.britenor.android.jyq.entity.User;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.findText;
import static cn.britenor.android.jyq.jobs.market.MarketTestHost.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** J65: checkout from "buy now": postage and total, the default address, the order submitted to payment; none without an address; a style line priced and counted by its style; flawed goods' lines marked flawed, brand-new ones not. */
@RunWith(RobolectricTestRunner.class)
public class J65CheckoutTest {

    @Test
    public void goodsWithoutStylesAreBoughtNowWithTheirPostageToTheDefaultAddressAndPaymentOpens() throws Exception {
        User seller = MarketTestHost.user("13900065002", "j65seller");
        MarketTestHost.publish(MarketTestHost.seller(seller, "J65 Bird Club"), "J65 Bird Club", "J65 clockwork bird", "45.5", "8");
        assertFalse("no styles are kept as none", stored("goods", "title", "J65 clockwork bird").has("suiteList"));
        User buyer = MarketTestHost.user("13900065001", "j65buyer");
        MainActivity app = MarketTestHost.member(buyer, "J65 Bird Club");
        // The buyer's default address has to be saved before buyNow, or the checkout shows "No
        // address" and refuses to submit, as the last test shows.
        MarketTestHost.address("J65 Receiver");

        OrderListConfirmActivity confirm = MarketTestHost.buyNow(app, "J65 Bird Club", "J65 clockwork bird");
        // Postage, total and address arrive from separate loads, so the test polls for all three
        // at once for up to 15 s rather than asserting straight away.
        AppHost.waitUntil("the postage, the total and the default address", 15000, () -> findText(confirm, "Express￥8.00") != null
                && findText(confirm, "￥53.50") != null && findText(confirm, "广东省广州市天河区石牌街道石牌东路一号院") != null);
        assertNotNull("the goods' group names their seller as the seller", findText(confirm, "Seller: j65seller"));
        assertNull("nothing lost: no lost-goods foot", confirm.findViewById(R.id.tvFailureTitle));
        assertFalse("no specification line for goods without one", AppHost.seen(confirm.findViewById(R.id.tv_specifition)));
        assertFalse("no flaw tag on brand-new (全新) goods", AppHost.seen(confirm.findViewById(R.id.iv_flaw_tag)));

        // follow taps Buy and opens the screen that tap starts, so payment only opens once the
        // order has been submitted.
        assertEquals(PayOrderActivity.class, MarketTestHost.follow(confirm, R.id.tv_buy).getClass());
        JsonObject order = stored("order", "buyerUserName", "j65buyer");
        // Order state 1 is the state J66 sees stay on an unpaid order; a paid one becomes 2.
        assertEquals(1, order.get("orderState").getAsInt());
        assertEquals(53.5, order.get("totalPrice").getAsDouble(), 0.001);
        assertEquals(1, order.getAsJsonArray("items").get(0).getAsJsonObject().get("itemState").getAsInt());
    }

    /** A count raised at the checkout (+) is ordered with the postage of that count: two pen rests of ¥50 are free from the seller's ¥100. */
    @Test
    public void theOrderTakesThePostageOfTheCountSubmitted() throws Exception {
        User seller = MarketTestHost.user("13900065010", "j65seller5");
        // The free-postage rule must be saved before the goods exist, so the checkout prices the
        // goods by it.
        MainActivity app = MarketTestHost.seller(seller, "J65 Pen Club");
        // Settings → postage: free from ¥100
        J75PostageTest.freeFrom(J75PostageTest.open(app), "100");
        // The postage page finishes after saving, so publishing needs a freshly launched main
        // screen. Price 50 and postage 7: one item is 50, under the ¥100 rule, so it shows Express
        // ¥7.00.
        MarketTestHost.publish(MarketTestHost.launch(seller), "J65 Pen Club", "J65 pen rest", "50", "7");
        User buyer = MarketTestHost.user("13900065011", "j65penbuyer");
        MainActivity shop = MarketTestHost.member(buyer, "J65 Pen Club");
        MarketTestHost.address("J65 Pen Receiver");

        OrderListConfirmActivity confirm = MarketTestHost.buyNow(shop, "J65 Pen Club", "J65 pen rest");
        AppHost.waitUntil("one at its postage", 15000, () -> findText(confirm, "Express￥7.00") != null
                && AppHost.shown(confirm).toString().contains("J65 Pen Receiver"));
        // inRow climbs from the title's text to the row holding the + button. After the tap, 2 ×
        // 50 = 100 reaches the threshold.
        AppHost.tap(MarketTestHost.inRow(confirm, "J65 pen rest", R.id.textOperationAdd));
        // Idle lets the raised count and its new postage settle before Buy submits them.
        AppHost.idle(100);
        assertEquals(PayOrderActivity.class, MarketTestHost.follow(confirm, R.id.tv_buy).getClass());
        JsonObject order = stored("order", "buyerUserName", "j65penbuyer");
        // The submitted order carries the postage of count 2 (0), not the 7 shown before the tap.
        assertEquals("two for ¥100, free by the seller's rule", 0, order.get("postFee").getAsDouble(), 0.001);
        assertEquals(100, order.get("totalPrice").getAsDouble(), 0.001);
    }

    @Test
    public void aStyleLineIsPricedAndCountedByItsStyle() throws Exception {
        User seller = MarketTestHost.user("13900065008", "j65seller4");
        MarketTestHost.publishStyled(MarketTestHost.seller(seller, "J65 Bead Club"), "J65 Bead Club", "J65 bead bracelet", "60",
                "J65 small", "2", "60", "J65 large", "1", "90");
        User buyer = MarketTestHost.user("13900065007", "j65stylebuyer");
        CommodityDetailNewActivity page = MarketTestHost.detail(MarketTestHost.member(buyer, "J65 Bead Club"), "J65 Bead Club", "J65 bead bracelet");
        // The style dialog opens from buy-now (tv_buy), not from add-to-cart; the large style is
        // picked with count 1.
        MarketTestHost.inStyle(page, R.id.tv_buy, "J65 large", 1);
        // The checkout is started from the detail page, so its intent is taken from that page and
        // opened by hand.
        OrderListConfirmActivity confirm = (OrderListConfirmActivity) AppHost.open(AppHost.nextStarted(page, 5000));
        AppHost.waitUntil("the large one at its price", 15000, () -> findText(confirm, "J65 bead bracelet") != null && findText(confirm, "￥90.00") != null);
        // The large style has only 1 left, so + must leave the count at 1. If the goods' total of
        // 3 capped it instead, the count would read 2.
        AppHost.tap(MarketTestHost.inRow(confirm, "J65 bead bracelet", R.id.textOperationAdd));
        AppHost.idle(100);
        // no VIP discount: nothing struck; the large one has 1 left, the goods 3
        assertEquals("struck original shown, count after +: " + AppHost.shown(confirm), "false 1",
                AppHost.seen(MarketTestHost.inRow(confirm, "J65 bead bracelet", R.id.tvOriginalPrice)) + " "
                        + ((TextView) MarketTestHost.inRow(confirm, "J65 bead bracelet", R.id.etOperationNumber)).getText());
    }

    @Test
    public void goodsWithdrawnWhileTheirPageIsOpenAreListedLostWithTheirPriceAndPicture() throws Exception {
        User seller = MarketTestHost.user("13900065006", "j65seller3");
        MarketTestHost.publish(MarketTestHost.seller(seller, "J65 Bowl Club"), "J65 Bowl Club", "J65 blue bowl", "45.5", "8");
        User buyer = MarketTestHost.user("13900065005", "j65late");
        MainActivity app = MarketTestHost.member(buyer, "J65 Bowl Club");
        MarketTestHost.address("J65 Late Receiver");
        // The buyer's detail page is opened before the withdrawal, so it still offers Buy for
        // goods that are no longer on sale.
        CommodityDetailNewActivity page = MarketTestHost.detail(app, "J65 Bowl Club", "J65 blue bowl");
        // meanwhile the seller withdraws the bowl
        android.app.Activity goods = MarketTestHost.myGoods(MarketTestHost.launch(seller));
        // Withdraw asks for confirmation; clickPositive taps the latest dialog's positive button.
        AppHost.tap(MarketTestHost.inRow(goods, "J65 blue bowl", R.id.tv_withdraw));
        AppHost.idle(100);
        MarketTestHost.clickPositive();
        // State 2 on the server marks the goods withdrawn. The wait keeps the buyer's tap from
        // racing the request.
        AppHost.waitUntil("withdrawn", 15000, () -> stored("goods", "title", "J65 blue bowl").get("state").getAsInt() == 2);
        // launch(seller) made the seller the signed-in user; the buyer must be signed in again
        // before Buy is sent from his page.
        MarketTestHost.as(buyer);

        OrderListConfirmActivity confirm = (OrderListConfirmActivity) MarketTestHost.follow(page, R.id.tv_buy);
        AppHost.waitUntil("the lost bowl with its price", 15000, () -> findText(confirm, "J65 blue bowl") != null && findText(confirm, "￥45.50") != null);
        // The lost row's picture still opens the photo viewer.
        assertEquals("its picture opens", PhotoActivityNew.class,
                MarketTestHost.follow(confirm, MarketTestHost.inRow(confirm, "J65 blue bowl", R.id.iv_sold_item_pic)).getClass());
    }

    @Test
    public void withoutAnAddressTheOrderIsNotSubmitted() throws Exception {
        User seller = MarketTestHost.user("13900065004", "j65seller2");
        MarketTestHost.seller(seller, "J65 Kite Club");
        // sellFlawed saves the seller's own address and publishes a flawed item at 8 with no
        // postage.
        MarketTestHost.sellFlawed("J65 Kite Club", "J65 paper kite", "8");
        // No address is saved for this buyer, unlike the other tests.
        User buyer = MarketTestHost.user("13900065003", "j65nohome");
        OrderListConfirmActivity confirm = MarketTestHost.buyNow(MarketTestHost.member(buyer, "J65 Kite Club"), "J65 Kite Club", "J65 paper kite");
        MarketTestHost.assertFlawMark(confirm, "J65 paper kite", R.id.iv_flaw_tag);
        // Idle gives the checkout time to learn that there is no default address before its layout
        // is checked.
        AppHost.idle(500);
        // no default address: "No address" shows, without the receiver block over it
        assertFalse(AppHost.seen(confirm.findViewById(R.id.rl_address)));
        AppHost.assertNoOverlap(confirm);
        AppHost.tap(confirm, R.id.tv_buy);
        AppHost.idle(100);
        // Submitting without an address gives the app's own no-address toast.
        assertEquals(confirm.getString(R.string.order_submit_failure_no_address), ShadowToast.getTextOfLatestToast());
        // A null result means no order record exists for this buyer.
        assertNull(stored("order", "buyerUserName", "j65nohome"));
        // "No address" opens the address list to pick (or add) one
        AppHost.tap(confirm, R.id.rl_address_msg);
        // Only the started intent is checked; the address list is not opened.
        assertEquals(AddressManageActivity.class.getName(), AppHost.nextStarted(confirm, 5000).getComponent().getClassName());
    }
}
