package cn.britenor.android.jyq.jobs.market;

import android.app.Activity;
import android.content.Intent;

import android.widget.PopupWindow;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityHomeActivity;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityDetailNewActivity;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityPageActivity;
import cn.britenor.android.jyq.businessModel.market.activity.SpecificCommodityActivity;
import cn.britenor.android.jyq.cache.AppCache;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J53: the community's market tab shows its modules and goods; a special module lists its subject's goods. */
@RunWith(RobolectricTestRunner.class)
public class J53MarketHomeTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void marketTabShowsModulesAndGoodsAndOpensThem() throws Exception {
        AppHost.signIn("13900053001", "j53buyer");
        int sellerId = MarketTestHost.otherUser("13900053002", "j53seller");
        int subjectId = marketPage();
        JsonObject goods = AppHost.server().seed("goods", "{\"uid\":" + sellerId + ",\"userId\":" + sellerId
                + ",\"title\":\"J53 jade bangle\",\"state\":1,\"auditState\":1,\"price\":66,\"stock\":1,"
                + "\"specialType\":" + subjectId + "}");

        CommunityHomeActivity home = MarketTestHost.marketTab();
        AppHost.waitUntil("the goods in the grid", 15000, () -> findText(home, "J53 jade bangle") != null);
        MarketTestHost.clickRow(findText(home, "J53 jade bangle"));
        Intent detail = AppHost.nextStarted(home, 5000);
        assertNotNull("a goods opens its detail", detail);
        assertEquals(CommodityDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(goods.get("id").getAsInt(), detail.getIntExtra("pid", 0));

        MarketTestHost.clickRow(findText(home, "J53 picks"));
        Intent special = AppHost.nextStarted(home, 5000);
        assertNotNull("the module opens its page", special);
        Activity page = AppHost.open(special);
        assertEquals(SpecificCommodityActivity.class, page.getClass());
        AppHost.waitUntil("the subject and its goods", 15000,
                () -> findText(page, "J53 spring picks") != null && findText(page, "J53 jade bangle") != null);
    }

    /**
     * The platform's market page (one for all tests of the run): a special module linking a goods subject,
     * and a category module with category 5391; the subject's id.
     */
    private static int marketPage() {
        if (AppHost.server().items("marketPage").isEmpty()) {
            int subjectId = AppHost.server().seed("goodsSubject", "{\"subject\":\"J53 spring picks\"}").get("id").getAsInt();
            AppHost.server().seed("marketPage", "{\"itemList\":[{\"type\":6,\"name\":\"J53 picks\",\"protocol\":"
                    + "\"mobase://SpecificCommodityActivity?type=" + subjectId + "\",\"list\":[]},"
                    + "{\"type\":2,\"list\":[{\"id\":5391,\"name\":\"J53 lacquer ware\"}]}]}");
        }
        return AppHost.server().items("goodsSubject").stream().filter(g -> "J53 spring picks".equals(g.get("subject").getAsString()))
                .findFirst().get().get("id").getAsInt();
    }

    @Test
    public void aCategoryPageListsOnlyItsCategorysGoods() throws Exception {
        AppHost.signIn("13900053003", "j53browser");
        int sellerId = MarketTestHost.otherUser("13900053004", "j53seller2");
        AppHost.server().seed("goods", "{\"uid\":" + sellerId + ",\"userId\":" + sellerId
                + ",\"title\":\"J53 lacquer box\",\"state\":1,\"price\":30,\"stock\":1,\"categoryId\":5391}");
        AppHost.server().seed("goods", "{\"uid\":" + sellerId + ",\"userId\":" + sellerId
                + ",\"title\":\"J53 tin soldier\",\"state\":1,\"price\":30,\"stock\":1,\"categoryId\":5392}");

        marketPage();
        CommunityHomeActivity home = MarketTestHost.marketTab();
        MarketTestHost.tapText(home, "J53 lacquer ware");
        CommodityPageActivity page = (CommodityPageActivity) AppHost.open(AppHost.nextStarted(home, 5000));
        AppHost.waitUntil("the category's goods", 15000, () -> findText(page, "J53 lacquer box") != null);
        assertNull("another category's goods stay out", findText(page, "J53 tin soldier"));

        // the sort bar: "综合" opens the sort menu; its price entries order the goods
        AppHost.server().seed("goods", "{\"uid\":" + sellerId + ",\"userId\":" + sellerId
                + ",\"title\":\"J53 jade seal\",\"state\":1,\"price\":90,\"stock\":1,\"categoryId\":5391}");
        sortBy(page, R.string.zonghe, R.string.filter_price_down_up);
        AppHost.waitUntil("the cheaper first", 15000, () -> before(page, "J53 lacquer box", "J53 jade seal"));
        // the tab now shows the chosen order's name
        sortBy(page, R.string.filter_down, R.string.filter_price_up_down);
        AppHost.waitUntil("the dearer first", 15000, () -> before(page, "J53 jade seal", "J53 lacquer box"));

        // a filter keeps the page's category
        MarketTestHost.tapText(page, page.getString(R.string.filter));
        AppHost.waitUntil("the filter panel", 15000, () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof
                cn.britenor.android.jyq.widget.commodityfillter.view.CommodityFillter);
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHost.idle(100);
        AppHost.tap(panel.getContentView().findViewById(R.id.tvOk));
        AppHost.idle(500);
        // the rows are taller than the screen: the user scrolls through the list
        android.support.v7.widget.RecyclerView list = page.findViewById(R.id.recyclerView);
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (int i = 0; i < 10; i++) {
            seen.addAll(AppHost.shown(page));
            list.scrollBy(0, list.getHeight());
            AppHost.idle(100);
        }
        org.junit.Assert.assertTrue(seen.toString(), seen.contains("J53 lacquer box") && seen.contains("J53 jade seal"));
        assertNull("another category's goods stay out after a filter", seen.contains("J53 tin soldier") ? "J53 tin soldier" : null);
    }

    private static void sortBy(Activity page, int tab, int entry) {
        MarketTestHost.clickRow(findText(page, page.getString(tab)));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHost.idle(100);
        MarketTestHost.clickRow(MarketTestHost.find(menu.getContentView(), page.getString(entry)));
    }

    /** The list shows first above second (or second not yet, below the screen's end). */
    private static boolean before(Activity page, String first, String second) {
        java.util.List<String> shown = AppHost.shown(page);
        return shown.contains(first) && (!shown.contains(second) || shown.indexOf(first) < shown.indexOf(second));
    }

    @Test
    public void theMarketTabLoadsTheCommunitysOwnCategories() {
        AppHost.signIn("13900053005", "j53member");
        AppHost.server().seed("category", "{\"communityId\":5301,\"categoryType\":2,\"name\":\"J53 pewter\"}");
        AppHost.server().seed("category", "{\"communityId\":5399,\"categoryType\":2,\"name\":\"J53 elsewhere\"}");

        MarketTestHost.marketTab();
        AppHost.waitUntil("the community's categories loaded", 15000, () -> AppCache.getInstance().getMarketMenuList() != null
                && AppCache.getInstance().getMarketMenuList().stream().anyMatch(m -> "J53 pewter".equals(m.getName())));
        assertEquals("only the community's own categories, as the category row shows them", 1,
                AppCache.getInstance().getMarketMenuList().size());
    }
}
