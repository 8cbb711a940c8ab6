package cn.britenor.android.jyq.jobs.market;


import android.widget.TextView;




import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;

import cn.britenor.android.jyq.businessModel.market.activity.AuctionDetailNewActivity;
import cn.britenor.android.jyq.entity.User;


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

    @Test
    public void theDepositComesFirstThenTheBidRaisesThePrice() throws Exception {
        User seller = MarketTestHost.user("13900056002", "j56seller");
        MainActivity shop = MarketTestHost.seller(seller, "J56 Watch Club");
        AppHost.server().setPaymentsSucceed(true);
        MarketTestHost.publishAuction(shop, "J56 Watch Club", "J56 pocket watch");
        AuctionDetailNewActivity own = MarketTestHost.auctionPage(shop, "J56 Watch Club", "J56 pocket watch");
        AppHost.waitUntil("the seller's buttons", 15000, () -> own.findViewById(R.id.textButtonOperateDown).isShown());
        assertFalse("no deposit for the seller", own.findViewById(R.id.tvJoinAuction).isShown());

        User buyer = MarketTestHost.user("13900056001", "j56buyer");
        MainActivity app = MarketTestHost.member(buyer, "J56 Watch Club");
        AuctionDetailNewActivity again = MarketTestHost.payBuyerDeposit(app, "J56 Watch Club", "J56 pocket watch");
        assertEquals("￥100.00", ((TextView) again.findViewById(R.id.textButtonOperateMoney)).getText().toString());
        MarketTestHost.bid(again, "J56 pocket watch");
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
        AuctionDetailNewActivity page = MarketTestHost.auctionPage(app, "J56 Music Club", "J56 music box");
        AppHost.waitUntil("the pay button", 15000, () -> page.findViewById(R.id.btnButtonOperatePay).isShown());
        TextView time = page.findViewById(R.id.textButtonOperateTime);
        AppHost.waitUntil("the payment countdown", 15000, () -> time.getText().toString().startsWith("剩余：01:"));
    }
}
