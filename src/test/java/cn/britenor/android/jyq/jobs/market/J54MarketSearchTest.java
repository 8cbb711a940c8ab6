/*
 * Sets up a store with a pen and an ink pot, lets another member buy out the ink pot and adds a
 * flawed stand in the same club. It then searches "quill" from the buyer's market tab. The goods
 * tab is checked for sold stamps and flaw marks, and the store tab for the store's counts. The
 * test then opens the store from its result and runs the store's own search. Each screen is
 * reached from the one before it through follow or nextStarted, so the steps must run in this
 * order.
 */
package cn.britenor.android.jyq.jobs.market;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.search.activity.MarketSearchActivity;
import cn.britenor.android.jyq.entity.User;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * J54: the market search finds the goods (those bought out stamped sold, flawed ones marked) and the stores by a keyword; a store's own search keeps to that store's goods.
 */
@RunWith(RobolectricTestRunner.class)
public class J54MarketSearchTest {

    @Test
    public void searchFindsTheStoreWhoseOwnSearchKeepsToItsGoods() throws Exception {
        User seller = MarketTestHost.user("13900054002", "j54quillshop");
        MainActivity shop = MarketTestHost.seller(seller, "J54 Pen Club");
        MarketTestHost.publish(shop, "J54 Pen Club", "J54 quill pen", "12", "0");
        MarketTestHost.publish(shop, "J54 Pen Club", "J54 quill ink pot", "8", "0");
        User other = MarketTestHost.user("13900054003", "j54othershop");
        MarketTestHost.address("J54 Receiver");
        // The buyer-out joins the club under the address created just before, which buyOut then
        // names as the receiver.
        MainActivity others = MarketTestHost.member(other, "J54 Pen Club");
        // he buys all five ink pots: the store keeps the pen alone on sale
        MarketTestHost.buyOut(others, "J54 Pen Club", "J54 quill ink pot", "J54 Receiver");
        // The stand is listed through sellFlawed rather than this seller's shop. The store search
        // at the end expects it absent, so it belongs to other goods than this store's.
        MarketTestHost.sellFlawed("J54 Pen Club", "J54 quill stand", "9");

        User buyer = MarketTestHost.user("13900054001", "j54buyer");
        Activity market = MarketTestHost.market(MarketTestHost.member(buyer, "J54 Pen Club"), "J54 Pen Club");
        // Tapping the market tab's search field opens a separate start screen with its own input
        // box.
        Activity start = MarketTestHost.follow(market, R.id.tvSearch);
        EditText box = start.findViewById(R.id.editShearch);
        box.setText("quill");
        // Fires the keyboard's search action on the box; the results come up in a newly started
        // activity, taken within 5000 ms and opened.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity search = AppHost.open(AppHost.nextStarted(start, 5000));
        assertEquals(MarketSearchActivity.class, search.getClass());
        // Both the pen and the flawed stand must be found before the marks are checked, so the
        // list is known to have loaded.
        AppHost.waitUntil("the goods found", 15000, () -> findText(search, "J54 quill pen") != null && findText(search, "J54 quill stand") != null);
        MarketTestHost.assertNoUndecidedMarks(search);
        // The bought-out ink pot still appears in the results, carrying the sold stamp instead of
        // being dropped.
        MarketTestHost.assertSoldStamp(search, "J54 quill ink pot");
        MarketTestHost.assertFlawMark(search, "J54 quill stand");
        // Tab index 1 holds the stores; the wait below looks for the seller's user name there.
        MarketTestHost.tapTab(search, R.id.tabLayout, 1);
        AppHost.waitUntil("the store found", 15000, () -> findText(search, "j54quillshop") != null);
        // The on-sale count is 1: the pen alone, because the ink pot is bought out and the stand
        // is not this store's.
        assertNotNull("its goods on sale, the bought-out ink pot not among them: " + AppHost.shown(search), findText(search, "在售1"));
        // The expected text keeps its exact spacing; with no reviews the rate still reads 100%.
        assertNotNull("no good reviews yet", findText(search, "好评0   (100%)"));

        // the store → its own search
        Activity store = MarketTestHost.followText(search, "在售1");
        // From the store page, its search control opens a page whose box searches that store
        // alone.
        Activity page = MarketTestHost.follow(store, R.id.tv_search);
        EditText words = page.findViewById(R.id.search_et);
        assertEquals("the box says what it takes", "Search goods", String.valueOf(words.getHint()));
        words.setText("quill");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitUntil("the shop's goods", 15000, () -> findText(page, "J54 quill pen") != null);
        // The stand also matches "quill", so its absence once the pen has shown proves the search
        // is scoped to the store.
        assertNull("another shop's goods stay out", findText(page, "J54 quill stand"));
    }
}
