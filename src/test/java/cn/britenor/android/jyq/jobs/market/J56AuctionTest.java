package cn.britenor.android.jyq.jobs.market;


import android.app.Activity;
import android.widget.TextView;




import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;

import cn.britenor.android.jyq.businessModel.market.activity.AuctionDetailNewActivity;
import cn.britenor.android.jyq.businessModel.market.activity.MyAuctionListActivity;
import cn.britenor.android.jyq.businessModel.market.fragment.OrderAcutionListFragment_confirm;
import cn.britenor.android.jyq.entity.User;


import static cn.britenor.android.jyq.jobs.market.MarketTestHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * J56: an auction asks a buyer for its deposit before bidding (none from its seller); with the deposit
 * paid a bid raises the price and the bidder joins the bid list; the winner of an ended auction sees
 * the time left to confirm, then to pay; once that time has passed, the deal lapses.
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
        assertNotNull("the heading over the seller's photos: " + AppHost.shown(own), findText(own, "Description and photos"));
        assertFalse("no deposit for the seller", own.findViewById(R.id.tvJoinAuction).isShown());
        assertFalse("no bid for the seller", own.findViewById(R.id.btnButtonOperateBid).isShown());
        assertFalse("no bid amount for the seller", own.findViewById(R.id.btnButtonOperateAdd).isShown());

        User buyer = MarketTestHost.user("13900056001", "j56buyer");
        MainActivity app = MarketTestHost.member(buyer, "J56 Watch Club");
        AuctionDetailNewActivity again = MarketTestHost.payBuyerDeposit(app, "J56 Watch Club", "J56 pocket watch");
        assertEquals("￥100.00", ((TextView) again.findViewById(R.id.textButtonOperateMoney)).getText().toString());
        // the seller's line (no deals or evaluations yet) and the place, the seller's address the auction was sent from
        assertEquals("Deals 0 Good reviews 0 Good rate 100%", MarketTestHost.text(again, R.id.tvRate));
        assertEquals("广东省广州市", MarketTestHost.text(again, R.id.textLocation));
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
        assertFalse("the bids tab has no description title", again.findViewById(R.id.ivExpand).isShown());
    }

    @Test
    public void theWinnerSeesThePaymentCountdown() throws Exception {
        User seller = MarketTestHost.user("13900056004", "j56seller2");
        MainActivity shop = MarketTestHost.seller(seller, "J56 Music Club");
        AppHost.server().setPaymentsSucceed(true);
        MarketTestHost.publishAuction(shop, "J56 Music Club", "J56 music box");
        User winner = MarketTestHost.user("13900056003", "j56winner");
        MarketTestHost.address("j56winner home");
        MainActivity app = MarketTestHost.member(winner, "J56 Music Club");
        MarketTestHost.bid(MarketTestHost.payBuyerDeposit(app, "J56 Music Club", "J56 music box"), "J56 music box");
        // a week and an hour pass on the server's clock: the music box's 7 days are over, my bid on top
        AppHost.server().advanceClock(7L * 24 * 3600 * 1000 + 3600 * 1000);
        AuctionDetailNewActivity ended = MarketTestHost.auctionPage(app, "J56 Music Club", "J56 music box");
        AppHost.waitUntil("the confirm button", 15000, () -> ended.findViewById(R.id.btnButtonOperateConfirm).isShown());
        AppHost.waitUntil("the time left to confirm", 15000, () -> MarketTestHost.text(ended, R.id.textButtonOperateTime).startsWith("剩余：00:"));
        // Mine → my auctions → to confirm: the won goods' order is submitted
        Activity mine = MarketTestHost.fromMine(app, R.id.textMyAuction);
        AppHost.waitUntil("the auction to confirm", 15000, () -> MarketTestHost.view(mine, R.id.btnOrderCinfirm) != null
                && MarketTestHost.view(mine, R.id.btnOrderCinfirm).isShown());
        Activity confirm = MarketTestHost.follow(mine, R.id.btnOrderCinfirm);
        AppHost.waitUntil("the won goods to confirm", 15000, () -> MarketTestHost.findText(confirm, "J56 music box") != null);
        AppHost.tap(confirm, R.id.tv_buy);
        AppHost.waitUntil("the order submitted", 15000, () -> AppHost.server().items("order").stream()
                .anyMatch(o -> o.get("buyerId").getAsInt() == winner.getId() && o.get("orderType").getAsInt() == 3));
        AuctionDetailNewActivity page = MarketTestHost.auctionPage(app, "J56 Music Club", "J56 music box");
        AppHost.waitUntil("the pay button", 15000, () -> page.findViewById(R.id.btnButtonOperatePay).isShown());
        TextView time = page.findViewById(R.id.textButtonOperateTime);
        AppHost.waitUntil("the payment countdown", 15000, () -> time.getText().toString().startsWith("剩余：01:"));
    }

    @Test
    public void aWonAuctionLapsesOnceItsConfirmWindowHasPassed() throws Exception {
        User seller = MarketTestHost.user("13900056006", "j56seller3");
        MainActivity shop = MarketTestHost.seller(seller, "J56 Clock Club");
        AppHost.server().setPaymentsSucceed(true);
        MarketTestHost.publishAuction(shop, "J56 Clock Club", "J56 mantel clock");
        User winner = MarketTestHost.user("13900056005", "j56winner3");
        MainActivity app = MarketTestHost.member(winner, "J56 Clock Club");
        MarketTestHost.bid(MarketTestHost.payBuyerDeposit(app, "J56 Clock Club", "J56 mantel clock"), "J56 mantel clock");
        // a week and three hours pass on the server's clock: the clock's 7 days are over, my bid on top, and the 2 hours to confirm after them
        AppHost.server().advanceClock(7L * 24 * 3600 * 1000 + 3 * 3600 * 1000);
        AuctionDetailNewActivity lapsed = MarketTestHost.auctionPage(app, "J56 Clock Club", "J56 mantel clock");
        AppHost.waitUntil("the ended page", 15000, () -> findText(lapsed, "已结束") != null);
        assertFalse("no countdown line", lapsed.findViewById(R.id.textButtonOperateTime).isShown());
        assertFalse("no 确认订单", lapsed.findViewById(R.id.btnButtonOperateConfirm).isShown());
        MyAuctionListActivity mine = (MyAuctionListActivity) MarketTestHost.fromMine(app, R.id.textMyAuction);
        AppHost.waitUntil("my auctions", 15000, () -> mine.findViewById(R.id.tabLayout).isShown());
        assertFalse("not to confirm", J57MyAuctionsTest.shows(mine, OrderAcutionListFragment_confirm.class, "J56 mantel clock"));

        AuctionDetailNewActivity own = MarketTestHost.auctionPage(MarketTestHost.launch(seller), "J56 Clock Club", "J56 mantel clock");
        AppHost.waitUntil("the seller's delete, relist and edit", 15000, () -> own.findViewById(R.id.textButtonOperateDelete).isShown()
                && own.findViewById(R.id.textButtonOperateUp).isShown() && own.findViewById(R.id.btnButtonOperateUpdate).isShown());
    }
}
