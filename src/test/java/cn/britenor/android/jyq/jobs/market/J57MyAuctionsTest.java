package cn.britenor.android.jyq.jobs.market;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.MyAuctionListActivity;
import cn.britenor.android.jyq.businessModel.market.fragment.OrderAcutionListFragment_confirm;
import cn.britenor.android.jyq.businessModel.market.fragment.OrderAcutionListFragment_participation;
import cn.britenor.android.jyq.businessModel.market.fragment.OrderAcutionListFragment_publish;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J57: my auctions — won auctions to confirm, auctions I bid in, and auctions I published, each under its tab. */
@RunWith(RobolectricTestRunner.class)
public class J57MyAuctionsTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void theThreeTabsListTheirAuctions() throws Exception {
        int sellerId = MarketTestHost.otherUser("13900057002", "j57seller");
        User me = AppHost.signIn("13900057001", "j57bidder");
        AppHost.server().seed("goods", "{\"uid\":" + me.getId() + ",\"title\":\"J57 bronze bell\",\"isAuction\":1,"
                + "\"state\":1,\"auditState\":1,\"price\":20,\"auctionInfo\":{\"bidCount\":0}}");
        JsonObject bidOn = AppHost.server().seed("goods", "{\"uid\":" + sellerId + ",\"title\":\"J57 ink stone\",\"isAuction\":1,\"displayType\":3,"
                + "\"state\":1,\"auditState\":1,\"price\":30,\"auctionInfo\":{\"bidCount\":1}}");
        JsonObject won = AppHost.server().seed("goods", "{\"uid\":" + sellerId + ",\"title\":\"J57 tea brick\",\"isAuction\":1,"
                + "\"state\":1,\"auditState\":1,\"price\":40,\"auctionInfo\":{\"isEnded\":1,\"auctionState\":4,"
                + "\"auctionStateName\":\"J57 to confirm\",\"topBidUser\":{\"id\":" + me.getId() + "}}}");
        AppHost.server().seed("bid", "{\"uid\":" + me.getId() + ",\"pid\":" + bidOn.get("id").getAsInt() + ",\"amount\":31}");
        AppHost.server().seed("bid", "{\"uid\":" + me.getId() + ",\"pid\":" + won.get("id").getAsInt() + ",\"amount\":41}");

        MyAuctionListActivity page = AppHost.start(MyAuctionListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAuctionListActivity.class));
        AppHost.waitUntil("the auction to confirm", 15000, () -> shows(page, OrderAcutionListFragment_confirm.class, "J57 tea brick"));
        assertTrue("its state", shows(page, OrderAcutionListFragment_confirm.class, "J57 to confirm"));
        assertEquals("the confirm button", View.VISIBLE, page.findViewById(R.id.btnOrderCinfirm).getVisibility());
        assertFalse("not the running one", shows(page, OrderAcutionListFragment_confirm.class, "J57 ink stone"));
        AppHost.enableClicks();
        AppHost.tap(page, R.id.btnOrderCinfirm);
        Activity confirm = AppHost.open(AppHost.nextStarted(page, 5000));
        AppHost.waitUntil("the won goods to confirm", 15000, () -> MarketTestHost.findText(confirm, "J57 tea brick") != null);

        MarketTestHost.tapTab(page, R.id.tabLayout, 1);
        AppHost.waitUntil("the auctions I bid in", 15000, () -> shows(page, OrderAcutionListFragment_participation.class, "J57 tea brick"));
        MarketTestHost.scrollUntil(list(page, OrderAcutionListFragment_participation.class),
                () -> shows(page, OrderAcutionListFragment_participation.class, "J57 ink stone"));
        AppHost.enableClicks();
        MarketTestHost.clickRow(shown(page, OrderAcutionListFragment_participation.class, "J57 ink stone"));
        assertEquals("the row opens its goods", bidOn.get("id").getAsInt(), AppHost.nextStarted(page, 5000).getIntExtra("intent_id", 0));
        MarketTestHost.tapTab(page, R.id.tabLayout, 2);
        AppHost.waitUntil("the auction I published", 15000, () -> shows(page, OrderAcutionListFragment_publish.class, "J57 bronze bell"));
        assertFalse("only my own", shows(page, OrderAcutionListFragment_publish.class, "J57 ink stone"));
    }

    /** The tab's list. */
    private static android.support.v7.widget.RecyclerView list(MyAuctionListActivity page, Class<?> tab) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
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
