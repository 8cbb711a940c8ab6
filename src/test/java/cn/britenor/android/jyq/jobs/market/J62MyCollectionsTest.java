/*
 * Robolectric tests that drive Mine → Collections against the server held by AppHost. Each test
 * first builds its users, shops, goods or posts with MarketTestHost helpers. It then collects
 * items, either by tapping on the goods and shop pages or by sending the collect request itself.
 * Finally it checks both the rows each tab shows and the server's "collect" records. As these
 * tests use them, the R.id.tabLayout tabs by index are posts 0, articles 1, goods 2 and shops 3,
 * and records with tcoll "goods1" hold collected goods while "goods2" holds the collected shop.
 */
package cn.britenor.android.jyq.jobs.market;

import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityDetailNewActivity;
import cn.britenor.android.jyq.businessModel.market.activity.MyCollectionActivity;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicTypeRequest;
import cn.britenor.android.jyq.businessModel.moment.request.LegacyPublishDynamicRequest;
import cn.britenor.android.jyq.businessModel.market.fragment.CollectedArticleFragment;
import cn.britenor.android.jyq.businessModel.market.fragment.CollectedCommodityFragment;
import cn.britenor.android.jyq.businessModel.mys.Fragment.CollectedDynamicFragment;
import cn.britenor.android.jyq.entity.User;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.findText;
import static cn.britenor.android.jyq.jobs.market.MarketTestHost.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J62: Mine → Collections: collected goods (those bought out stamped sold, flawed ones marked), shops, posts and articles, each on its tab; un-collected in bulk. */
@RunWith(RobolectricTestRunner.class)
public class J62MyCollectionsTest {

    @Test
    public void collectedGoodsAreListedAndUncollectedInBulk() throws Exception {
        User seller = MarketTestHost.user("13900062002", "j62seller");
        MarketTestHost.seller(seller, "J62 Spoon Club");
        MarketTestHost.sellFlawed("J62 Spoon Club", "J62 silver spoon", "5");
        User collector = MarketTestHost.user("13900062001", "j62collector");
        MainActivity app = MarketTestHost.member(collector, "J62 Spoon Club");
        // the goods collected on its page, the shop on the shop page it opens
        CommodityDetailNewActivity goods = MarketTestHost.detail(app, "J62 Spoon Club", "J62 silver spoon");
        // Tapping ll_collect collects the goods. Following ll_shop opens the shop page, where
        // ivSetting collects the shop.
        AppHost.tap(goods, R.id.ll_collect);
        AppHost.tap(MarketTestHost.follow(goods, R.id.ll_shop), R.id.ivSetting);
        // Both collect requests finish in the background, so the test waits for the two server
        // records before going on.
        AppHost.waitUntil("the collections made", 15000,
                () -> collected(collector.getId(), "goods1") != null && collected(collector.getId(), "goods2") != null);

        // another buyer buys all five spoons
        User second = MarketTestHost.user("13900062005", "j62buyer2");
        MarketTestHost.address("J62 Second");
        // The second member's purchase is what makes the collected goods carry the sold stamp, and
        // it is what the shop's deal count of 5 below counts.
        MarketTestHost.buyOut(MarketTestHost.member(second, "J62 Spoon Club"), "J62 Spoon Club", "J62 silver spoon", "J62 Second");

        MyCollectionActivity page = (MyCollectionActivity) MarketTestHost.fromMine(MarketTestHost.launch(collector), R.id.textFunctionCollect);
        MarketTestHost.tapTab(page, R.id.tabLayout, 3);
        AppHost.waitUntil("the collected shop", 15000, () -> findText(page, "j62seller") != null);
        // The shop row is found through the seller's user name, and its tvRate line is read from
        // that same row.
        assertEquals("the shop's line counts the other buyer's five", "Deals 5 Good reviews 0 Good rate 100%",
                ((android.widget.TextView) row(findText(page, "j62seller")).findViewById(R.id.tvRate)).getText().toString());
        MarketTestHost.tapTab(page, R.id.tabLayout, 2);
        AppHost.waitUntil("the collected goods", 15000, () -> findText(page, "J62 silver spoon") != null);
        // Rows are first checked for undecided marks; the sold stamp and the flaw mark are then
        // checked on the spoon's row.
        MarketTestHost.assertNoUndecidedMarks(page);
        MarketTestHost.assertSoldStamp(page, "J62 silver spoon");
        MarketTestHost.assertFlawMark(page, "J62 silver spoon");

        // In manage mode, tvCancel un-collects the chosen rows. With nothing chosen, it only shows
        // the toast checked below and removes nothing.
        MarketTestHost.tapText(page, page.getString(R.string.my_collection_manage));
        // Each short idle lets queued main-thread work run before the next tap.
        AppHost.idle(100);
        AppHost.tap(page, R.id.tvCancel);
        AppHost.idle(100);
        assertEquals("nothing chosen yet", "请选择内容", ShadowToast.getTextOfLatestToast());
        View box = row(findText(page, "J62 silver spoon")).findViewById(R.id.cbSelected);
        assertEquals("manage mode shows the check boxes", View.VISIBLE, box.getVisibility());
        // Ticking the row's cbSelected is the selection that the next tvCancel un-collects.
        AppHost.tap(box);
        AppHost.idle(100);
        AppHost.tap(page, R.id.tvCancel);
        // The commodity tab's own tv_no_data shows once its only row is removed.
        AppHost.waitUntil("the empty commodity tab", 15000, () -> tab(page, CollectedCommodityFragment.class).findViewById(R.id.tv_no_data).isShown());
        AppHost.waitUntil("its row gone", 5000, () -> findText(page, "J62 silver spoon") == null);
        assertNull("un-collected on the server", collected(collector.getId(), "goods1"));
        // Bulk un-collect on the goods tab removes only the goods record; the shop's record stays.
        assertNotNull("the shop stays collected", collected(collector.getId(), "goods2"));
    }

    /** The seller raises one collected goods' price and lowers another's; the collector's list, opened again, marks the rise and the fall. */
    @Test
    public void collectedGoodsShowTheirPriceChange() throws Exception {
        User seller = MarketTestHost.user("13900062012", "j62pseller");
        MainActivity shop = MarketTestHost.seller(seller, "J62 Print Club");
        // The fourth argument is the price: the print is published at 20 and the plate at 30.
        MarketTestHost.publish(shop, "J62 Print Club", "J62 woodcut print", "20", "5");
        MarketTestHost.publish(MarketTestHost.launch(seller), "J62 Print Club", "J62 etched plate", "30", "5");
        User collector = MarketTestHost.user("13900062011", "j62pcollector");
        MainActivity app = MarketTestHost.member(collector, "J62 Print Club");
        for (String title : new String[]{"J62 woodcut print", "J62 etched plate"}) {
            AppHost.enableClicks();
            // Each title's goods page is opened in turn and collected. Clicks are re-enabled
            // before each tap.
            AppHost.tap(MarketTestHost.detail(app, "J62 Print Club", title), R.id.ll_collect);
        }
        // Only goods collections count here, so the wait ends at two "goods1" records for the
        // collector.
        AppHost.waitUntil("both collected", 15000, () -> AppHost.server().items("collect").stream()
                .filter(r -> r.get("uid").getAsInt() == collector.getId() && "goods1".equals(r.get("tcoll").getAsString())).count() == 2);

        // the seller edits both prices from his goods
        android.app.Activity goods = MarketTestHost.myGoods(MarketTestHost.launch(seller));
        // Each pair is a title and its new price. The loop waits for the stored price before the
        // next edit, so the two edits never overlap.
        for (String[] change : new String[][]{{"J62 woodcut print", "28"}, {"J62 etched plate", "22"}}) {
            android.app.Activity form = MarketTestHost.edit(goods, change[0]);
            MarketTestHost.type(form, R.id.etPrice, change[1]);
            AppHost.tap(form, R.id.tvPublish);
            AppHost.waitUntil("the new price", 20000, () -> change[1].equals(stored("goods", "title", change[0]).get("price").getAsString()));
        }

        // The list is opened only after both edits, so it loads the changed prices.
        MyCollectionActivity page = (MyCollectionActivity) MarketTestHost.fromMine(MarketTestHost.launch(collector), R.id.textFunctionCollect);
        MarketTestHost.tapTab(page, R.id.tabLayout, 2);
        AppHost.waitUntil("the new prices", 15000, () -> findText(page, "J62 etched plate") != null && findText(page, "J62 woodcut print") != null);
        View print = row(findText(page, "J62 woodcut print"));
        View plate = row(findText(page, "J62 etched plate"));
        assertTrue("the print's rise shown", AppHost.seen(print.findViewById(R.id.llPriceChange)));
        // picture is given the candidate drawables and returns the name of the one the view shows.
        assertEquals("icon_price_increase", AppHost.picture(print.findViewById(R.id.ivPriceChange), R.mipmap.icon_price_increase, R.mipmap.icon_price_decrease));
        // The print went from 20 to 28, so the change shown is 28 − 20 = 8.00.
        assertEquals("8.00", ((android.widget.TextView) print.findViewById(R.id.tvChangedPrice)).getText().toString());
        assertTrue("the plate's fall shown", AppHost.seen(plate.findViewById(R.id.llPriceChange)));
        assertEquals("icon_price_decrease", AppHost.picture(plate.findViewById(R.id.ivPriceChange), R.mipmap.icon_price_increase, R.mipmap.icon_price_decrease));
    }

    @Test
    public void collectedPostsAndArticlesAreOnTheirTabsAndAPostIsUncollected() throws Exception {
        // The author signs in here, so the three posts below are published as theirs.
        MarketTestHost.user("13900062004", "j62author");
        // dType 2 makes a moment and 20 an article. The third post is an article that is never
        // collected.
        int moment = publish("J62 kept moment", 2);
        int article = publish("J62 kept article", 20);
        publish("J62 other article", 20);
        // The reader is the signed-in user from here on, so the collect requests below are made as
        // the reader.
        User reader = MarketTestHost.user("13900062003", "j62reader");
        // collected from each one's menu, as the post page's "collect" sends it
        for (int id : new int[]{moment, article}) {
            DynamicTypeRequest.createRequest(true, id, 1, null).sendRequest();
        }
        // One record per collected post, so the wait ends at two for the reader.
        AppHost.waitUntil("the collections made", 15000, () -> AppHost.server().items("collect").stream()
                .filter(r -> r.get("uid").getAsInt() == reader.getId()).count() == 2);

        MyCollectionActivity page = (MyCollectionActivity) MarketTestHost.fromMine(MarketTestHost.launch(reader), R.id.textFunctionCollect);
        MarketTestHost.tapTab(page, R.id.tabLayout, 1);
        AppHost.waitUntil("the collected article", 15000, () -> MarketTestHost.find(tab(page, CollectedArticleFragment.class), "J62 kept article") != null);
        // The article tab lists only collected articles: the collected moment (dType 2) is not on
        // it, and neither is the article nobody collected.
        assertNull("a collected post is not an article", MarketTestHost.find(tab(page, CollectedArticleFragment.class), "J62 kept moment"));
        assertNull("an article not collected", MarketTestHost.find(tab(page, CollectedArticleFragment.class), "J62 other article"));

        MarketTestHost.tapTab(page, R.id.tabLayout, 0);
        AppHost.waitUntil("the collected post", 15000, () -> findText(page, "J62 kept moment") != null);
        MarketTestHost.tapText(page, page.getString(R.string.my_collection_manage));
        AppHost.idle(100);
        // In manage mode, clicking the row selects it for the next tvCancel.
        MarketTestHost.clickRow(findText(page, "J62 kept moment"));
        AppHost.tap(page, R.id.tvCancel);
        // The wait matches on tid, the post's id returned by publish.
        AppHost.waitUntil("the post un-collected on the server", 15000, () -> AppHost.server().items("collect").stream()
                .noneMatch(r -> r.get("uid").getAsInt() == reader.getId() && r.get("tid").getAsInt() == moment));
        AppHost.waitUntil("the post gone from the list", 15000, () -> findText(page, "J62 kept moment") == null);
        // Un-collecting the moment leaves the article's record in place.
        assertFalse(stored("collect", "tid", String.valueOf(article)) == null);

        // the last article un-collected from its tab: its row goes and the tab says it is empty
        MarketTestHost.tapTab(page, R.id.tabLayout, 1);
        MarketTestHost.tapText(page, page.getString(R.string.my_collection_manage));
        AppHost.idle(100);
        MarketTestHost.clickRow(MarketTestHost.find(tab(page, CollectedArticleFragment.class), "J62 kept article"));
        AppHost.tap(page, R.id.tvCancel);
        // The article tab's own tv_no_data shows once its last row goes.
        AppHost.waitUntil("the empty article tab", 15000, () -> tab(page, CollectedArticleFragment.class).findViewById(R.id.tv_no_data).isShown());
        // The list is given time to settle before the row's absence is checked.
        AppHost.idle(500);
        assertNull("its row gone", MarketTestHost.find(tab(page, CollectedArticleFragment.class), "J62 kept article"));
        assertNull("un-collected on the server", stored("collect", "tid", String.valueOf(article)));
    }

    /** The signed-in user's post of that kind (2 a moment, 20 an article) with the title, as the thread editor sends it; its id. */
    private static int publish(String title, int dType) {
        LegacyPublishDynamicRequest.publishDynamicLegacy(false, true, 0, title, title, new ArrayList<>(), new ArrayList<>(), dType, 0, null).sendRequest();
        AppHost.waitUntil(title, 15000, () -> stored("dynamic", "title", title) != null);
        return stored("dynamic", "title", title).get("id").getAsInt();
    }

    /**
     * Scans the fragments attached to the page and returns the view of the first one of the type.
     * If none is attached, it throws an AssertionError, failing the test instead of returning
     * null.
     */
    private static View tab(MyCollectionActivity page, Class<?> type) {
        for (android.support.v4.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Returns the first collect record for the user with that tcoll, or null when there is none.
     * The collectedGoods test uses null to mean un-collected.
     */
    private static JsonObject collected(int uid, String tcoll) {
        for (JsonObject r : AppHost.server().items("collect")) {
            if (r.get("uid").getAsInt() == uid && tcoll.equals(r.get("tcoll").getAsString())) {
                return r;
            }
        }
        return null;
    }

    /** The list row that holds the view. */
    static View row(View view) {
        View row = view;
        // Walks up through parents until it reaches the direct child of a RecyclerView. A view
        // with no RecyclerView above it ends the walk in an exception rather than returning.
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }
}
