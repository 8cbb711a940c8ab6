package cn.britenor.android.jyq.jobs.market;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity;
import cn.britenor.android.jyq.businessModel.market.activity.AuctionDetailNewActivity;
import cn.britenor.android.jyq.businessModel.mys.object.PayInfo;
import cn.britenor.android.jyq.entity.User;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** J56: an auction item asks for the buyer deposit before bidding; with it held, a bid raises the price. */
@RunWith(RobolectricTestRunner.class)
public class J56AuctionTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    private static JsonObject auction(int sellerId, String title) {
        return AppHost.server().seed("goods", "{\"uid\":" + sellerId + ",\"userId\":" + sellerId + ",\"title\":\"" + title
                + "\",\"state\":1,\"auditState\":1,\"price\":100,\"stock\":1,\"type\":3,\"displayType\":3,\"isAuction\":1,"
                + "\"auctionInfo\":{\"auctionState\":2,\"remainingTime\":3600000,\"bidPrice\":10,\"buyerDeposit\":50,\"bidCount\":0}}");
    }

    /** The auction page of the item, opened from the market tab of community 5601. */
    private static AuctionDetailNewActivity open(String title) throws Exception {
        Activity market = MarketTestHost.marketTab(5601);
        AppHost.waitUntil(title + " in the market", 15000, () -> MarketTestHost.findEnding(market.getWindow().getDecorView(), title) != null);
        MarketTestHost.clickRow(MarketTestHost.findEnding(market.getWindow().getDecorView(), title));
        Intent intent = AppHost.nextStarted(market, 5000);
        assertEquals(AuctionDetailNewActivity.class.getName(), intent.getComponent().getClassName());
        return (AuctionDetailNewActivity) AppHost.open(intent);
    }

    /** Taps the positive button of the latest MaterialDialog. */
    private static void confirm() {
        AppHost.idle(100);
        AppHost.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        AppHost.idle(100);
    }

    @Test
    public void theSellerPaysNoDepositAndTheWinnerSeesThePaymentCountdown() throws Exception {
        User seller = AppHost.signIn("13900056004", "j56seller2");
        AuctionDetailNewActivity own = open(auction(seller.getId(), "J56 tin drum").get("title").getAsString());
        AppHost.waitUntil("the seller's buttons", 15000, () -> own.findViewById(R.id.textButtonOperateDown).isShown());
        assertFalse("no deposit for the seller", own.findViewById(R.id.tvJoinAuction).isShown());

        User winner = AppHost.signIn("13900056003", "j56winner");
        JsonObject goods = AppHost.server().seed("goods", "{\"uid\":" + seller.getId() + ",\"userId\":" + seller.getId()
                + ",\"title\":\"J56 music box\",\"state\":1,\"price\":80,\"type\":3,\"displayType\":3,\"isAuction\":1,"
                + "\"auctionInfo\":{\"auctionState\":5,\"paymentRemainTime\":5400000,\"bidPrice\":10,\"buyerDeposit\":50,"
                + "\"isPaidBuyerDeposit\":1,\"bidCount\":1,\"orderNum\":\"J56NO1\",\"topBidUser\":{\"id\":" + winner.getId() + "}}}");
        AuctionDetailNewActivity page = open("J56 music box");
        AppHost.waitUntil("the pay button", 15000, () -> page.findViewById(R.id.btnButtonOperatePay).isShown());
        TextView time = page.findViewById(R.id.textButtonOperateTime);
        AppHost.waitUntil("the payment countdown", 15000, () -> time.getText().toString().startsWith("剩余：01:"));
    }

    @Test
    public void theDepositComesFirstThenTheBidRaisesThePrice() throws Exception {
        int sellerId = MarketTestHost.otherUser("13900056002", "j56seller");
        int pid = auction(sellerId, "J56 pocket watch").get("id").getAsInt();
        User buyer = AppHost.signIn("13900056001", "j56buyer");

        AuctionDetailNewActivity page = open("J56 pocket watch");
        AppHost.waitUntil("the deposit button", 15000, () -> findText(page, "参与竞拍(保证金:50元)") != null);
        MarketTestHost.clickRow(findText(page, "参与竞拍(保证金:50元)"));
        confirm();
        Intent pay = AppHost.nextStarted(page, 15000);
        assertNotNull("the deposit goes to payment", pay);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("the item's deposit is asked", 50.0,
                ((PayInfo) pay.getSerializableExtra(PayOrderActivity.PAY_INFO_KEY)).getTotalFee(), 0.001);
        JsonObject order = MarketTestHost.stored("order", "goodsId", String.valueOf(pid));
        assertNotNull("a deposit order for the item", order);
        assertEquals(11, order.get("orderType").getAsInt());
        assertEquals(5601, order.get("communityId").getAsInt());

        // the deposit paid (the payment stand-in answers unpaid), the bid layout shows the price
        AppHost.server().seed("order", "{\"orderType\":11,\"goodsId\":" + pid + ",\"buyerId\":" + buyer.getId() + ",\"orderState\":2}");
        AuctionDetailNewActivity again = open("J56 pocket watch");
        AppHost.waitUntil("the bid layout", 15000, () -> again.findViewById(R.id.layoutNeedPayGuaranteeToShow).isShown());
        assertEquals("￥100.00", ((TextView) again.findViewById(R.id.textButtonOperateMoney)).getText().toString());
        AppHost.tap(again, R.id.btnButtonOperateAdd);
        AppHost.idle(100);
        AppHost.tap(again, R.id.btnButtonOperateBid);
        confirm();
        AppHost.waitUntil("the bid on the server", 15000,
                () -> MarketTestHost.stored("bid", "pid", String.valueOf(pid)) != null);
        assertEquals(110.0, MarketTestHost.stored("goods", "id", String.valueOf(pid)).get("price").getAsDouble(), 0.001);
        AppHost.waitUntil("the new price", 15000,
                () -> "￥110.00".equals(((TextView) again.findViewById(R.id.textButtonOperateMoney)).getText().toString()));
        // every bid-list answer turns the page back to the description tab: the bids tab is chosen again until it shows
        AppHost.waitUntil("the bidder in the bid list", 15000, () -> {
            if (findText(again, "j56buyer") != null) {
                return true;
            }
            AppHost.tap(again, R.id.tvCommodityEvaluation);
            return false;
        });
    }
}
