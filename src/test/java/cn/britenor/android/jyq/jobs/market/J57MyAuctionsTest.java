package cn.britenor.android.jyq.jobs.market;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.market.activity.AuctionDetailNewActivity;
import cn.britenor.android.jyq.businessModel.market.activity.MyAuctionListActivity;
import cn.britenor.android.jyq.businessModel.market.fragment.OrderAcutionListFragment_confirm;
import cn.britenor.android.jyq.businessModel.market.fragment.OrderAcutionListFragment_participation;
import cn.britenor.android.jyq.businessModel.market.fragment.OrderAcutionListFragment_publish;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J57: Mine → my auctions — won auctions to confirm, auctions I bid in, and auctions I published, each under its tab. */
@RunWith(RobolectricTestRunner.class)
public class J57MyAuctionsTest {

    @Test
    public void theThreeTabsListTheirAuctions() throws Exception {
        User seller = MarketTestHost.user("13900057002", "j57seller");
        MarketTestHost.seller(seller, "J57 Tea Club");
        User me = MarketTestHost.user("13900057001", "j57bidder");
        MainActivity app = MarketTestHost.member(me, "J57 Tea Club");
        // auctions as the stand-in keeps running and ended ones: it doesn't yet keep an auction the goods
        // form publishes as a running one (10/52, see the report of issue 33), and an auction ends by the
        // server's clock (the ended one with my winning bid); the buyer deposit of the running one is held
        // (isPaidBuyerDeposit)
        AppHost.server().seed("goods", "{\"uid\":" + seller.getId() + ",\"title\":\"J57 ink stone\",\"isAuction\":1,\"displayType\":3,"
                + "\"type\":3,\"state\":1,\"auditState\":1,\"price\":30,\"auctionInfo\":{\"auctionState\":2,\"remainingTime\":3600000,"
                + "\"bidPrice\":1,\"bidCount\":0,\"isPaidBuyerDeposit\":1}}");
        AppHost.server().seed("goods", "{\"uid\":" + seller.getId() + ",\"title\":\"J57 tea brick\",\"isAuction\":1,"
                + "\"state\":1,\"auditState\":1,\"price\":40,\"auctionInfo\":{\"isEnded\":1,\"auctionState\":4,"
                + "\"auctionStateName\":\"J57 to confirm\",\"topBidUser\":{\"id\":" + me.getId() + "}}}");
        AppHost.server().seed("bid", "{\"uid\":" + me.getId() + ",\"pid\":" + MarketTestHost.stored("goods", "title", "J57 tea brick")
                .get("id").getAsInt() + ",\"amount\":40}");
        AppHost.server().seed("goods", "{\"uid\":" + me.getId() + ",\"title\":\"J57 bronze bell\",\"isAuction\":1,"
                + "\"state\":1,\"auditState\":1,\"price\":20,\"auctionInfo\":{\"bidCount\":0}}");
        int inkStone = MarketTestHost.stored("goods", "title", "J57 ink stone").get("id").getAsInt();

        // a bid on the running one, from its page in the market
        AuctionDetailNewActivity auction = (AuctionDetailNewActivity) MarketTestHost.followText(
                MarketTestHost.market(app, "J57 Tea Club"), "J57 ink stone");
        AppHost.waitUntil("the bid layout", 15000, () -> auction.findViewById(R.id.layoutNeedPayGuaranteeToShow).isShown());
        AppHost.tap(auction, R.id.btnButtonOperateAdd);
        AppHost.idle(100);
        AppHost.tap(auction, R.id.btnButtonOperateBid);
        AppHost.idle(100);
        AppHost.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        AppHost.waitUntil("the bid", 15000, () -> MarketTestHost.stored("bid", "pid", String.valueOf(inkStone)) != null);

        MyAuctionListActivity page = (MyAuctionListActivity) MarketTestHost.fromMine(app, R.id.textMyAuction);
        AppHost.waitUntil("the auction to confirm", 15000, () -> shows(page, OrderAcutionListFragment_confirm.class, "J57 tea brick"));
        assertTrue("its state", shows(page, OrderAcutionListFragment_confirm.class, "J57 to confirm"));
        assertFalse("not the running one", shows(page, OrderAcutionListFragment_confirm.class, "J57 ink stone"));
        Activity confirm = MarketTestHost.follow(page, R.id.btnOrderCinfirm);
        AppHost.waitUntil("the won goods to confirm", 15000, () -> MarketTestHost.findText(confirm, "J57 tea brick") != null);

        MarketTestHost.tapTab(page, R.id.tabLayout, 1);
        AppHost.waitUntil("the auction I bid in", 15000, () -> shows(page, OrderAcutionListFragment_participation.class, "J57 ink stone"));
        Activity opened = MarketTestHost.follow(page, MarketTestHost.clickable(shown(page, OrderAcutionListFragment_participation.class, "J57 ink stone")));
        assertEquals("the row opens its auction", inkStone, opened.getIntent().getIntExtra("intent_id", 0));
        MarketTestHost.tapTab(page, R.id.tabLayout, 2);
        AppHost.waitUntil("the auction I published", 15000, () -> shows(page, OrderAcutionListFragment_publish.class, "J57 bronze bell"));
        assertFalse("only my own", shows(page, OrderAcutionListFragment_publish.class, "J57 ink stone"));
    }

    /** Whether the tab's fragment shows the text (at the end of a view's text). */
    private static boolean shows(MyAuctionListActivity page, Class<?> tab, String text) {
        return shown(page, tab, text) != null;
    }

    /** The tab's view showing the text, or null. */
    private static View shown(MyAuctionListActivity page, Class<?> tab, String text) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            View found = tab.isInstance(f) && f.getView() != null ? MarketTestHost.findEnding(f.getView(), text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
