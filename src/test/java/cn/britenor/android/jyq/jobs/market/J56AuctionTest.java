package cn.britenor.android.jyq.jobs.market;

import android.app.Activity;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity;
import cn.britenor.android.jyq.businessModel.market.activity.AuctionDetailNewActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.pay.AlipayPayer;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * J56: an auction asks a buyer for its deposit before bidding (none from its seller); with the deposit
 * paid a bid raises the price and the bidder joins the bid list; the winner of an ended auction sees
 * the time left to pay.
 */
@RunWith(RobolectricTestRunner.class)
public class J56AuctionTest {

    /** The auction's page, from the community's market tab. */
    static AuctionDetailNewActivity open(MainActivity main, String community, String title) throws Exception {
        Activity page = MarketTestHost.followText(MarketTestHost.market(main, community), title);
        assertEquals(AuctionDetailNewActivity.class, page.getClass());
        return (AuctionDetailNewActivity) page;
    }

    /** The positive button of the dialog shown last. */
    private static android.view.View ok() {
        AppHost.idle(100);
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE);
    }

    @Test
    public void theDepositComesFirstThenTheBidRaisesThePrice() throws Exception {
        User seller = MarketTestHost.user("13900056002", "j56seller");
        MainActivity shop = MarketTestHost.seller(seller, "J56 Watch Club");
        AppHost.server().setPaymentsSucceed(true);
        MarketTestHost.publishAuction(shop, "J56 Watch Club", "J56 pocket watch");
        int pid = MarketTestHost.stored("goods", "title", "J56 pocket watch").get("id").getAsInt();
        AuctionDetailNewActivity own = open(shop, "J56 Watch Club", "J56 pocket watch");
        AppHost.waitUntil("the seller's buttons", 15000, () -> own.findViewById(R.id.textButtonOperateDown).isShown());
        assertFalse("no deposit for the seller", own.findViewById(R.id.tvJoinAuction).isShown());

        User buyer = MarketTestHost.user("13900056001", "j56buyer");
        MainActivity app = MarketTestHost.member(buyer, "J56 Watch Club");
        AuctionDetailNewActivity page = open(app, "J56 Watch Club", "J56 pocket watch");
        AppHost.waitUntil("the deposit button", 15000, () -> findText(page, "参与竞拍(保证金:50元)") != null);
        MarketTestHost.clickRow(findText(page, "参与竞拍(保证金:50元)"));
        PayOrderActivity pay = (PayOrderActivity) MarketTestHost.follow(page, ok());
        AppHost.server().setPaymentsSucceed(true);
        AlipayPayer.answerPaidForTest(true);
        try {
            AppHost.tap(pay, R.id.layout_alipay_pay);
            AppHost.waitUntil("the deposit paid", 15000, () -> AppHost.server().items("order").stream().anyMatch(o -> o.has("goodsId")
                    && o.get("goodsId").getAsInt() == pid && o.get("orderType").getAsInt() == 11 && o.get("orderState").getAsInt() == 2));
        } finally {
            AlipayPayer.answerPaidForTest(false);
            AppHost.server().setPaymentsSucceed(false);
        }

        AuctionDetailNewActivity again = open(app, "J56 Watch Club", "J56 pocket watch");
        AppHost.waitUntil("the bid layout", 15000, () -> again.findViewById(R.id.layoutNeedPayGuaranteeToShow).isShown());
        assertEquals("￥100.00", ((TextView) again.findViewById(R.id.textButtonOperateMoney)).getText().toString());
        AppHost.tap(again, R.id.btnButtonOperateAdd);
        AppHost.idle(100);
        AppHost.tap(again, R.id.btnButtonOperateBid);
        AppHost.tap(ok());
        AppHost.waitUntil("the bid on the server", 15000, () -> MarketTestHost.stored("bid", "pid", String.valueOf(pid)) != null);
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

    @Test
    public void theWinnerSeesThePaymentCountdown() throws Exception {
        User seller = MarketTestHost.user("13900056004", "j56seller2");
        MarketTestHost.seller(seller, "J56 Music Club");
        User winner = MarketTestHost.user("13900056003", "j56winner");
        MainActivity app = MarketTestHost.member(winner, "J56 Music Club");
        // an ended auction the user won, waiting for his payment (5): the stand-in ends an auction by its end time (to
        // confirm, 4), but doesn't yet link the winner's order (confirm → 11/39, 11/1) to the auction's payment state
        AppHost.server().seed("goods", "{\"uid\":" + seller.getId() + ",\"title\":\"J56 music box\",\"state\":1,\"price\":80,"
                + "\"type\":3,\"displayType\":3,\"isAuction\":1,\"auctionInfo\":{\"auctionState\":5,\"paymentRemainTime\":5400000,"
                + "\"bidPrice\":10,\"buyerDeposit\":50,\"isPaidBuyerDeposit\":1,\"bidCount\":1,\"orderNum\":\"J56NO1\","
                + "\"topBidUser\":{\"id\":" + winner.getId() + "}}}");
        AuctionDetailNewActivity page = open(app, "J56 Music Club", "J56 music box");
        AppHost.waitUntil("the pay button", 15000, () -> page.findViewById(R.id.btnButtonOperatePay).isShown());
        TextView time = page.findViewById(R.id.textButtonOperateTime);
        AppHost.waitUntil("the payment countdown", 15000, () -> time.getText().toString().startsWith("剩余：01:"));
    }
}
