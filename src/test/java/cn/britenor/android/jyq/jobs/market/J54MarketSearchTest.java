package cn.britenor.android.jyq.jobs.market;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.view.KeyEvent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.search.activity.HistorySearchActivity;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.search.activity.MarketSearchActivity;
import cn.britenor.android.jyq.businessModel.search.activity.SearchCommodityActivity;
import cn.britenor.android.jyq.cache.AppCache;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** J54: the market search finds goods by a keyword and, on its second tab, the stores. */
@RunWith(RobolectricTestRunner.class)
public class J54MarketSearchTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void searchFindsTheGoodsAndTheStore() throws Exception {
        int sellerId = MarketTestHost.otherUser("13900054002", "j54quillshop");
        JsonObject quill = AppHost.server().seed("goods", "{\"uid\":" + sellerId + ",\"userId\":" + sellerId
                + ",\"title\":\"J54 quill pen\",\"state\":1,\"auditState\":1,\"price\":12,\"stock\":2}");
        AppHost.server().seed("goods", "{\"uid\":" + sellerId + ",\"userId\":" + sellerId
                + ",\"title\":\"J54 ink pot\",\"state\":1,\"auditState\":1,\"price\":8,\"stock\":2}");
        AppHost.signIn("13900054001", "j54buyer");

        Activity market = MarketTestHost.marketTab();
        AppHost.idle(100);
        AppHost.tap(market, R.id.tvSearch);
        HistorySearchActivity start = AppHost.start(HistorySearchActivity.class, AppHost.nextStarted(market, 5000));
        EditText box = start.findViewById(R.id.editShearch);
        box.setText("quill");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = AppHost.nextStarted(start, 5000);
        assertNotNull("the keyword opens the market search", next);
        assertEquals(MarketSearchActivity.class.getName(), next.getComponent().getClassName());

        Activity search = AppHost.open(next);
        AppHost.waitUntil("the goods found", 15000, () -> findText(search, "J54 quill pen") != null);
        assertNull("goods without the keyword stay out", findText(search, "J54 ink pot"));
        MarketTestHost.clickRow(findText(search, "J54 quill pen"));
        Intent detail = AppHost.nextStarted(search, 5000);
        assertNotNull("a goods found opens its detail", detail);
        assertEquals(quill.get("id").getAsInt(), detail.getIntExtra("pid", 0));
        MarketTestHost.tapTab(search, R.id.tabLayout, 1);
        AppHost.waitUntil("the store found", 15000, () -> findText(search, "j54quillshop") != null);
        assertNotNull("its goods on sale", findText(search, "在售2"));
    }

    @Test
    public void shopSearchNeedsAKeywordAndListsOnlyThatShopsGoods() {
        int sellerId = MarketTestHost.otherUser("13900054004", "j54shop2");
        int otherId = MarketTestHost.otherUser("13900054005", "j54shop3");
        AppHost.server().seed("goods", "{\"uid\":" + sellerId + ",\"userId\":" + sellerId
                + ",\"title\":\"J54 brass lamp\",\"state\":1,\"price\":20,\"stock\":1}");
        AppHost.server().seed("goods", "{\"uid\":" + otherId + ",\"userId\":" + otherId
                + ",\"title\":\"J54 brass bell\",\"state\":1,\"price\":20,\"stock\":1}");
        AppHost.signIn("13900054003", "j54visitor");
        Community community = new Community();
        community.setId(5401);
        AppCache.getInstance().setCurrentCommunity(community);

        // the shop's goods list (opened from the shop page) → its search
        cn.britenor.android.jyq.businessModel.market.activity.ShopListActivity shop = AppHost.start(
                cn.britenor.android.jyq.businessModel.market.activity.ShopListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), cn.britenor.android.jyq.businessModel.market.activity.ShopListActivity.class).putExtra("uid", sellerId));
        AppHost.tap(shop, R.id.tv_search);
        SearchCommodityActivity page = AppHost.start(SearchCommodityActivity.class, AppHost.nextStarted(shop, 5000));
        EditText box = page.findViewById(R.id.search_et);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppHost.idle(100);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        box.setText("brass");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppHost.waitUntil("the shop's goods", 15000, () -> findText(page, "J54 brass lamp") != null);
        assertNull("another shop's goods stay out", findText(page, "J54 brass bell"));
    }
}
