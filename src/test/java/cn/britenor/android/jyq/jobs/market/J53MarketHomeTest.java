package cn.britenor.android.jyq.jobs.market;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityHomeActivity;
import cn.britenor.android.jyq.businessModel.market.activity.CategoryCommodityActivity;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityDetailNewActivity;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityPageActivity;
import cn.britenor.android.jyq.businessModel.market.activity.SpecificCommodityActivity;
import cn.britenor.android.jyq.businessModel.market.object.BusinessShopShowing;
import cn.britenor.android.jyq.entity.User;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * J53: a member's market tab lists the goods of its community, those bought out stamped sold, flawed ones marked, and opens them; the platform's market page modules
 * open a subject's goods and a category page, which lists its category's goods alone and sorts them by price; a shop
 * category's page lists that category's goods alone under its name.
 */
@RunWith(RobolectricTestRunner.class)
public class J53MarketHomeTest {

    @Test
    public void theMarketTabListsTheGoodsAndItsModulesOpenTheirPages() throws Exception {
        User seller = MarketTestHost.user("13900053002", "j53seller");
        MainActivity shop = MarketTestHost.seller(seller, "J53 Clock Club", "J53 lacquer ware", "J53 tin toys");
        MarketTestHost.publish(shop, "J53 Clock Club", "J53 lacquer ware", "J53 lacquer box", "1", "0");
        MarketTestHost.publish(shop, "J53 Clock Club", "J53 lacquer ware", "J53 jade seal", "9999", "0");
        MarketTestHost.publish(shop, "J53 Clock Club", "J53 tin toys", "J53 tin soldier", "30", "0");
        MarketTestHost.sellFlawed("J53 Clock Club", "J53 chipped clock", "40");
        // his shop's categories and goods filed under them, as his shop's category editor and the page after publishing send them
        MarketTestHost.shelves("J53 lacquer", "J53 toys");
        MarketTestHost.file("J53 lacquer box", "J53 lacquer");
        MarketTestHost.file("J53 tin soldier", "J53 toys");
        // the platform's operators pick the soldier for the market page's subject 1 (refdata marketPage, goodsSubjects)
        AppHost.server().seed("goodsPick", "{\"subjectId\":1,\"tid\":" + MarketTestHost.stored("goods", "title", "J53 tin soldier").get("id").getAsInt() + "}");
        // another community's market, which the buyer never joins
        User stamps = MarketTestHost.user("13900053003", "j53stamps");
        MarketTestHost.publish(MarketTestHost.seller(stamps, "J53 Stamp Club", "J53 stamps"), "J53 Stamp Club", "J53 stamps", "J53 penny black", "500", "0");

        // another buyer buys all five soldiers
        User second = MarketTestHost.user("13900053004", "j53buyer2");
        MarketTestHost.address("J53 Second");
        MarketTestHost.buyOut(MarketTestHost.member(second, "J53 Clock Club"), "J53 Clock Club", "J53 tin soldier", "J53 Second");

        User buyer = MarketTestHost.user("13900053001", "j53buyer");
        CommunityHomeActivity market = MarketTestHost.market(MarketTestHost.member(buyer, "J53 Clock Club"), "J53 Clock Club");
        AppHost.waitUntil("the club's newest goods", 15000, () -> AppHost.shown(market).contains("J53 tin soldier"));
        assertFalse("not the other club's", AppHost.shown(market).contains("J53 penny black"));
        AppHost.waitUntil("the modules", 15000, () -> AppHost.shown(market).contains("J53 lacquer ware"));
        assertFalse("a module with no logo shows no empty picture", AppHost.blankTexts(market.getWindow().getDecorView()).toString().contains("img:userUploadIcon"));
        MarketTestHost.assertSoldStamp(market, "J53 tin soldier");
        MarketTestHost.assertFlawMark(market, "J53 chipped clock");
        Activity detail = MarketTestHost.followText(market, "J53 lacquer box");
        assertEquals(CommodityDetailNewActivity.class, detail.getClass());
        AppHost.waitUntil("the goods' detail", 15000, () -> findText(detail, "￥1.00") != null);

        Activity special = MarketTestHost.followText(market, "春季精选");
        assertEquals(SpecificCommodityActivity.class, special.getClass());
        AppHost.waitUntil("the subject and its goods", 15000,
                () -> findText(special, "春季精选好物") != null && findText(special, "J53 tin soldier") != null);

        CommodityPageActivity page = (CommodityPageActivity) MarketTestHost.followText(market, "J53 lacquer ware");
        AppHost.waitUntil("the category's goods", 15000, () -> findText(page, "J53 jade seal") != null);
        MarketTestHost.assertNoUndecidedMarks(page);
        assertFalse("not another category's", AppHost.shown(page).contains("J53 tin soldier"));
        sortBy(page, R.string.zonghe, R.string.filter_price_down_up);
        AppHost.waitUntil("the cheaper first", 15000, () -> before(page, "J53 lacquer box", "J53 jade seal"));
        // the tab now shows the chosen order's name
        sortBy(page, R.string.filter_down, R.string.filter_price_up_down);
        AppHost.waitUntil("the dearer first", 15000, () -> before(page, "J53 jade seal", "J53 lacquer box"));

        // the seller's shop category page: no screen of the app opens it, its own factory builds the intent from the shop's category
        BusinessShopShowing shelf = new BusinessShopShowing();
        shelf.setUid(seller.getId());
        shelf.setType(4);
        shelf.setCategoryId(MarketTestHost.stored("shopCategory", "name", "J53 lacquer").get("id").getAsInt());
        Activity lacquer = AppHost.start(CategoryCommodityActivity.class, CategoryCommodityActivity.getActivity(market, shelf));
        AppHost.waitUntil("the category's goods under its name", 15000, () -> findText(lacquer, "J53 lacquer box") != null);
        assertEquals("J53 lacquer", ((TextView) lacquer.findViewById(R.id.header_title)).getText().toString());
        assertFalse("not another category's", AppHost.shown(lacquer).contains("J53 tin soldier"));
        MarketTestHost.assertNoUndecidedMarks(lacquer);

        // his new club, whose market he has not opened: its market tab offers to open it, with its help mark
        MarketTestHost.as(seller);
        MarketTestHost.community("J53 Quiet Club");
        CommunityHomeActivity quiet = MarketTestHost.market(MarketTestHost.launch(seller), "J53 Quiet Club");
        AppHost.waitUntil("the closed market's help mark", 15000, () -> quiet.findViewById(R.id.ivQuestion) != null && AppHost.seen(quiet.findViewById(R.id.ivQuestion)));
        assertEquals("the help mark", "wenhao", AppHost.picture(quiet.findViewById(R.id.ivQuestion), R.mipmap.wenhao, R.mipmap.photo_default_bg));
    }

    private static void sortBy(Activity page, int tab, int entry) {
        MarketTestHost.clickRow(findText(page, page.getString(tab)));
        AppHost.idle(100);
        AppHost.tap(MarketTestHost.popupRow(page.getString(entry)));
    }

    /** The list shows first above second (or second not yet, below the screen's end). */
    private static boolean before(Activity page, String first, String second) {
        List<String> shown = AppHost.shown(page);
        return shown.contains(first) && (!shown.contains(second) || shown.indexOf(first) < shown.indexOf(second));
    }
}
