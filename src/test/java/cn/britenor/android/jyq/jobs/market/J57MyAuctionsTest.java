/*
 * Drives one bidder through Mine → my auctions and checks each of its three tabs against the goods
 * stored on the test server. The test sets up three auctions: one the bidder leads that has ended,
 * because the server clock is moved past its seven days. A second auction is still running and
 * holds the bidder's bid, and a third was published by the bidder. It then reads tabs 0, 1 and 2
 * in that order. The helpers shows and shown search the activity's support fragments for a view,
 * inside a fragment of the given class, whose text ends with the wanted text. shows is
 * package-visible and J56AuctionTest calls it as well.
 */
package cn.britenor.android.jyq.jobs.market;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;




import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;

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
        MainActivity shop = MarketTestHost.seller(seller, "J57 Tea Club");
        AppHost.server().setPaymentsSucceed(true);
        MarketTestHost.publishAuction(shop, "J57 Tea Club", "J57 tea brick");
        User me = MarketTestHost.user("13900057001", "j57bidder");
        MainActivity app = MarketTestHost.member(me, "J57 Tea Club");
        MarketTestHost.bid(MarketTestHost.payBuyerDeposit(app, "J57 Tea Club", "J57 tea brick"), "J57 tea brick");
        // a week and an hour pass on the server's clock: the tea brick's 7 days are over, my bid on top
        AppHost.server().advanceClock(7L * 24 * 3600 * 1000 + 3600 * 1000);

        // Payments are set to succeed again before each later publish. The ink stone is published
        // after the clock advance, so it is still running when the list is read and must stay out
        // of the confirm tab.
        AppHost.server().setPaymentsSucceed(true);
        MarketTestHost.publishAuction(MarketTestHost.launch(seller), "J57 Tea Club", "J57 ink stone");
        // The bidder is launched again, and both the ink-stone bid and the bronze-bell publish go
        // through this new activity.
        app = MarketTestHost.launch(me);
        MarketTestHost.bid(MarketTestHost.payBuyerDeposit(app, "J57 Tea Club", "J57 ink stone"), "J57 ink stone");
        // The ink stone's server id is kept so it can be compared with the intent extra of the
        // activity its participation row opens.
        int inkStone = MarketTestHost.stored("goods", "title", "J57 ink stone").get("id").getAsInt();
        AppHost.server().setPaymentsSucceed(true);
        MarketTestHost.publishAuction(app, "J57 Tea Club", "J57 bronze bell");

        MyAuctionListActivity page = (MyAuctionListActivity) MarketTestHost.fromMine(app, R.id.textMyAuction);
        AppHost.waitUntil("the auction to confirm", 15000, () -> shows(page, OrderAcutionListFragment_confirm.class, "J57 tea brick"));
        assertTrue("its state", shows(page, OrderAcutionListFragment_confirm.class, "待确认"));
        View brick = shown(page, OrderAcutionListFragment_confirm.class, "J57 tea brick");
        // The matched view holds only the title, so the loop climbs through its parents until one
        // contains a textTime view, which is the row holding both the title and the time.
        while (brick.findViewById(R.id.textTime) == null) {
            brick = (View) brick.getParent();
        }
        // The expected text is the stored endTime formatted as MM-dd HH:mm in the JVM's default
        // time zone, with only the locale fixed. For example, an end at 3 March 14:05 reads "03-03
        // 14:05".
        long end = MarketTestHost.stored("goods", "title", "J57 tea brick").getAsJsonObject("auctionInfo").get("endTime").getAsLong();
        assertEquals("its time line: when it ended", new java.text.SimpleDateFormat("MM-dd HH:mm", java.util.Locale.US).format(new java.util.Date(end)),
                ((android.widget.TextView) brick.findViewById(R.id.textTime)).getText().toString());
        assertFalse("not the running one", shows(page, OrderAcutionListFragment_confirm.class, "J57 ink stone"));
        // The confirm button is followed from the list activity itself, and the activity it starts
        // must list the won tea brick.
        Activity confirm = MarketTestHost.follow(page, R.id.btnOrderCinfirm);
        AppHost.waitUntil("the won goods to confirm", 15000, () -> MarketTestHost.findText(confirm, "J57 tea brick") != null);

        // Tab indexes are positional: 1 is the participation tab and 2 the publish tab, matching
        // the fragment classes searched after each tap.
        MarketTestHost.tapTab(page, R.id.tabLayout, 1);
        AppHost.waitUntil("the auction I bid in", 15000, () -> shows(page, OrderAcutionListFragment_participation.class, "J57 ink stone"));
        MarketTestHost.assertNoUndecidedMarks(page);
        // clickable finds the row's clickable view. The activity it opens must carry the stored
        // ink-stone id in intent_id, where 0 stands for an absent extra.
        Activity opened = MarketTestHost.follow(page, MarketTestHost.clickable(shown(page, OrderAcutionListFragment_participation.class, "J57 ink stone")));
        assertEquals("the row opens its auction", inkStone, opened.getIntent().getIntExtra("intent_id", 0));
        MarketTestHost.tapTab(page, R.id.tabLayout, 2);
        AppHost.waitUntil("the auction I published", 15000, () -> shows(page, OrderAcutionListFragment_publish.class, "J57 bronze bell"));
        // The ink stone was published by the seller, so its absence here shows the publish tab
        // lists only auctions the bidder published.
        assertFalse("only my own", shows(page, OrderAcutionListFragment_publish.class, "J57 ink stone"));
    }

    /** Whether the tab's fragment shows the text (at the end of a view's text). */
    static boolean shows(MyAuctionListActivity page, Class<?> tab, String text) {
        return shown(page, tab, text) != null;
    }

    /** The tab's view showing the text, or null. */
    private static View shown(MyAuctionListActivity page, Class<?> tab, String text) {
        // Every fragment the manager holds is checked, not only the tab on screen, so any fragment
        // of the right class counts. Fragments whose view is not created yet are skipped, and the
        // first match in the manager's order is returned.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            View found = tab.isInstance(f) && f.getView() != null ? MarketTestHost.findEnding(f.getView(), text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
