package cn.britenor.android.jyq.jobs.market;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.market.activity.BusinessShopInLecangActivity;
import cn.britenor.android.jyq.businessModel.market.activity.BusinessShopdDetailActivity;
import cn.britenor.android.jyq.businessModel.market.activity.CategorySelectActivity;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityDetailNewActivity;
import cn.britenor.android.jyq.businessModel.market.activity.EditShopCategoryActivity;
import cn.britenor.android.jyq.businessModel.market.activity.SearchBusinessShopActivity;
import cn.britenor.android.jyq.businessModel.market.activity.ShopDetailActivity;
import cn.britenor.android.jyq.businessModel.market.activity.ShopListActivity;
import cn.britenor.android.jyq.businessModel.market.activity.ShopPageActivity;
import cn.britenor.android.jyq.businessModel.shoppingcart.activity.ShoppingCartActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
import cn.britenor.android.jyq.widget.title.TitleBar;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.findText;
import static cn.britenor.android.jyq.jobs.market.MarketTestHost.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J61: shops — another user's shop from his goods (collect, categories, search in shop), my shop's categories, and the pages only server links open. */
@RunWith(RobolectricTestRunner.class)
public class J61ShopsTest {

    /**
     * Both categories are filed before the visitor arrives, so his shop, category list and search
     * all read the same two goods.
     */
    @Test
    public void anotherUsersShopListsHisGoodsByCategoryFindsThemAndIsCollected() throws Exception {
        User seller = MarketTestHost.user("13900061005", "j61catseller");
        MainActivity app = MarketTestHost.seller(seller, "J61 Tray Club");
        MarketTestHost.publish(app, "J61 Tray Club", "J61 lacquer tray", "8", "0");
        MarketTestHost.publish(app, "J61 Tray Club", "J61 silver cup", "8", "0");
        // his two shop categories and the goods filed under them, as his shop's category editor and the page after publishing send them
        MarketTestHost.shelves("J61 lacquer", "J61 silver");
        MarketTestHost.file("J61 lacquer tray", "J61 lacquer");
        MarketTestHost.file("J61 silver cup", "J61 silver");

        User visitor = MarketTestHost.user("13900061004", "j61browser");
        // The visitor joins the seller's community and opens the cup's detail there; the shop, the
        // card and the cart steps below all start from this detail screen.
        CommodityDetailNewActivity goods = MarketTestHost.detail(MarketTestHost.member(visitor, "J61 Tray Club"), "J61 Tray Club", "J61 silver cup");
        BusinessShopdDetailActivity shop = (BusinessShopdDetailActivity) MarketTestHost.follow(goods, R.id.ll_shop);
        AppHost.waitUntil("the seller and his goods", 15000, () -> findText(shop, "j61catseller") != null && findText(shop, "J61 lacquer tray") != null);
        assertNotNull("the seller's good rate", findText(shop, "0 good reviews, good rate 100%"));
        // Passes when the string form of AppHost.blankTexts for the whole window does not mention
        // img:ivAvatar, that is, when the avatar view is not among the views it reports as blank.
        assertFalse("the owner with no head photo shows the default head", AppHost.blankTexts(shop.getWindow().getDecorView()).toString().contains("img:ivAvatar"));
        assertFalse("no News list on the home page tab", AppHost.seen(shop.findViewById(R.id.recyclerView2)));
        // getGlobalVisibleRect returns true only when some part of the view lies on screen, so
        // this checks that the goods are actually in sight and not merely in the view tree.
        assertTrue("his goods in sight", findText(shop, "J61 lacquer tray").getGlobalVisibleRect(new android.graphics.Rect()));
        AppHost.tap(shop, R.id.ivSetting);
        // Tapping ivSetting collects the shop; the wait polls collected() until a record joins
        // this visitor to the seller, or fails after 15000 ms.
        AppHost.waitUntil("the shop collected on the server", 15000, () -> collected(visitor.getId(), seller.getId()));
        Activity opened = MarketTestHost.followText(shop, "J61 lacquer tray");
        // The opened screen must carry the stored goods' id as its "pid" extra; getIntExtra falls
        // back to 0 when the extra is missing.
        assertEquals("the goods opens", stored("goods", "title", "J61 lacquer tray").get("id").getAsInt(), opened.getIntent().getIntExtra("pid", 0));
        // The home list's on-screen rectangle is taken before switching tabs, so it can be
        // compared with the News list's rectangle afterwards.
        android.graphics.Rect lists = new android.graphics.Rect();
        shop.findViewById(R.id.swipeRefreshLayout).getGlobalVisibleRect(lists);
        AppHost.tap(MarketTestHost.view(shop, R.id.tvNews));
        AppHost.waitUntil("the News list's goods", 15000, () -> findText(shop, "J61 lacquer tray") != null);
        assertTrue("the News tab's goods in sight", findText(shop, "J61 lacquer tray").getGlobalVisibleRect(new android.graphics.Rect())
                && findText(shop, "J61 silver cup").getGlobalVisibleRect(new android.graphics.Rect()));
        android.graphics.Rect news = new android.graphics.Rect();
        shop.findViewById(R.id.recyclerView2).getGlobalVisibleRect(news);
        // Rect equality compares all four edges, so the News list must occupy exactly the area the
        // home list had.
        assertEquals("the News list takes the area the home list had", lists, news);

        CategorySelectActivity categories = (CategorySelectActivity) MarketTestHost.follow(shop, R.id.tvAll);
        AppHost.waitUntil("his categories", 15000, () -> findText(categories, "J61 silver") != null);
        // In another user's shop the title bar's right view, the edit entry, must be GONE and not
        // just invisible.
        assertEquals("no edit entry in another's shop", View.GONE, ((TitleBar) categories.findViewById(R.id.titleBar)).getRightTitleView().getVisibility());
        ShopListActivity list = (ShopListActivity) MarketTestHost.followText(categories, "J61 silver");
        AppHost.waitUntil("the category's goods", 15000, () -> findText(list, "J61 silver cup") != null);
        assertNull("goods of another category", findText(list, "J61 lacquer tray"));
        MarketTestHost.assertNoUndecidedMarks(list);
        // the list's own category filter: picking his other category lists its goods at once
        CategorySelectActivity filter = (CategorySelectActivity) MarketTestHost.followText(list, list.getString(R.string.fenlei));
        // The category text is scrolled into view first, then tapped through the view
        // MarketTestHost.clickable returns for it.
        AppHost.tap(MarketTestHost.clickable(MarketTestHost.scrollTo(filter, "J61 lacquer")));
        AppHost.waitUntil("the filter closes", 5000, filter::isFinishing);
        // Robolectric does not hand a finished activity's result back to its caller on its own, so
        // the filter's result code and intent are delivered to the list by hand, matched by the
        // intent that started the filter.
        org.robolectric.Shadows.shadowOf(list).receiveResult(filter.getIntent(),
                org.robolectric.Shadows.shadowOf(filter).getResultCode(), org.robolectric.Shadows.shadowOf(filter).getResultIntent());
        AppHost.waitUntil("the filtered category's goods", 15000, () -> findText(list, "J61 lacquer tray") != null);
        assertNull("goods of the category left", findText(list, "J61 silver cup"));
        // The category list's search entry opens a screen whose search box is read only for its
        // hint here.
        EditText words = MarketTestHost.follow(list, R.id.tv_search).findViewById(R.id.search_et);
        assertEquals("the category's search says what it takes", "Search goods", String.valueOf(words.getHint()));

        SearchBusinessShopActivity search = (SearchBusinessShopActivity) MarketTestHost.follow(shop, R.id.tv_search);
        EditText box = search.findViewById(R.id.search_et);
        AppHost.tap(box);
        box.setText("lacquer");
        // Submits the typed words as the keyboard's search action would; setText alone only fills
        // the box.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitUntil("the goods found", 15000, () -> findText(search, "J61 lacquer tray") != null);
        // Only goods matching "lacquer" may be listed, so the cup must be absent.
        assertNull(findText(search, "J61 silver cup"));

        // his page, from the seller's head on the goods (his card in our community → his page): its shop block opens his shop
        Activity card = MarketTestHost.follow(goods, R.id.ivAvatar);
        // The card opens asynchronously; its home-page link must be showing before it is followed.
        AppHost.waitUntil("his card", 15000, () -> AppHost.seen(card.findViewById(R.id.tvGoToHomePage)));
        Activity home = MarketTestHost.follow(card, R.id.tvGoToHomePage);
        AppHost.waitUntil("his shop block", 15000, () -> MarketTestHost.view(home, R.id.layoutShopInfo) != null
                && AppHost.seen(MarketTestHost.view(home, R.id.layoutShopInfo)));
        // The screen opened from his shop block must be started for the seller, by its "userId"
        // extra.
        assertEquals(seller.getId(), MarketTestHost.follow(home, R.id.layoutShopInfo).getIntent().getIntExtra("userId", 0));

        // in the cart the goods stand under his shop's header, which opens his shop
        AppHost.tap(goods, R.id.tvAddShoppingCart);
        // stored compares values as strings, hence the uid passed through String.valueOf.
        AppHost.waitUntil("in the cart", 15000, () -> stored("cart", "uid", String.valueOf(visitor.getId())) != null);
        // The cart is opened from the Mine screen's entry in a fresh launch as the visitor.
        ShoppingCartActivity cart = (ShoppingCartActivity) MarketTestHost.fromMine(MarketTestHost.launch(visitor), R.id.textShoppingCart);
        AppHost.waitUntil("his shop in the cart", 15000, () -> findText(cart, "j61catseller") != null);
        // The shop header in the cart must open the seller's shop, checked by the "userId" extra.
        assertEquals(seller.getId(), MarketTestHost.follow(cart, R.id.userInfoLayout).getIntent().getIntExtra("userId", 0));
    }

    /** The owner's shop header counts the visits other users' apps made to his shop (today's and all), his orders awaiting payment and his goods on sale (none once bought out). */
    @Test
    public void theOwnersHeaderCountsVisitsAndOrdersAwaitingPayment() throws Exception {
        // Two other users each open the shop once, the second after leaving an order unpaid; the
        // first then buys the whole stock, and only then does the owner open his own shop.
        User seller = MarketTestHost.user("13900061010", "j61keeper");
        MarketTestHost.publish(MarketTestHost.seller(seller, "J61 Kettle Club"), "J61 Kettle Club", "J61 iron kettle", "150", "0");
        User first = MarketTestHost.user("13900061011", "j61callera");
        MarketTestHost.address("J61 Payer");
        MainActivity firstApp = MarketTestHost.member(first, "J61 Kettle Club");
        // First visit to the shop, by the first user.
        visitShop(firstApp, "J61 Kettle Club", "J61 iron kettle");
        // the other buyer checks the kettle out and leaves the order unpaid, then opens the shop
        MainActivity buyer = MarketTestHost.member(MarketTestHost.user("13900061012", "j61callerb"), "J61 Kettle Club");
        MarketTestHost.address("J61 Receiver");
        // tv_buy on the buy-now screen places the order; it stays unpaid because no pay step
        // follows.
        MarketTestHost.follow(MarketTestHost.buyNow(buyer, "J61 Kettle Club", "J61 iron kettle"), R.id.tv_buy);
        AppHost.waitUntil("the order awaits payment", 15000, () -> stored("order", "buyerUserName", "j61callerb") != null);
        // Second visit, by the user with the unpaid order, making two visits by other users.
        visitShop(buyer, "J61 Kettle Club", "J61 iron kettle");
        // then the first buys all five kettles: none left on sale
        MarketTestHost.as(first);
        // Buying out the whole stock leaves nothing on sale, so the header's on-sale count is
        // expected to be 0.
        MarketTestHost.buyOut(firstApp, "J61 Kettle Club", "J61 iron kettle", "J61 Payer");

        BusinessShopdDetailActivity shop = (BusinessShopdDetailActivity) MarketTestHost.fromMine(MarketTestHost.launch(seller), R.id.textFunctionShop);
        // The owner's own opening of his shop is not part of the expected 2, which holds only the
        // two visits above.
        AppHost.waitUntil("the owner's counts", 15000, () -> findText(shop, "Total visits 2") != null);
        // today_visitor is formatted with 2 and must be followed by " / " in the shown text.
        assertNotNull(findText(shop, shop.getString(R.string.today_visitor, 2) + " / "));
        String counts = ((android.widget.TextView) MarketTestHost.view(shop, R.id.tvRate)).getText().toString();
        // The tvRate line must start with the on-sale count 0 and contain the awaiting-payment
        // count 1; the text itself is passed as the failure message.
        assertTrue(counts, counts.contains("待付款1") && counts.startsWith("在售0"));
        assertNull("the bought-out kettle off his shop's list", findText(shop, "J61 iron kettle"));
    }

    /** The user's app opens the seller's shop from his goods' detail. */
    private static void visitShop(MainActivity app, String community, String goods) throws Exception {
        // Opens the goods' detail as this app's user and follows its shop entry; the wait ends
        // once the goods' title shows in the shop.
        Activity shop = MarketTestHost.follow(MarketTestHost.detail(app, community, goods), R.id.ll_shop);
        AppHost.waitUntil("his shop", 15000, () -> findText(shop, goods) != null);
    }

    /**
     * The owner's shop starts with one seeded category and no goods, and the test checks that the
     * saved list keeps the old category beside the new one.
     */
    @Test
    public void theOwnerAddsAShopCategory() throws Exception {
        User owner = MarketTestHost.user("13900061006", "j61catowner");
        MarketTestHost.shelves("J61o");
        BusinessShopdDetailActivity shop = (BusinessShopdDetailActivity) MarketTestHost.fromMine(MarketTestHost.launch(owner), R.id.textFunctionShop);
        // his shop has no goods yet: each tab says so
        android.widget.TextView empty = shop.findViewById(R.id.tv_no_data);
        // The same tv_no_data view serves every tab; its text changes with the tab on show, so
        // each tab switch is followed by a new wait and check.
        AppHost.waitUntil("the empty text as the shop opens", 15000, () -> AppHost.seen(empty));
        assertEquals("No goods in this shop yet", empty.getText().toString());
        AppHost.tap(MarketTestHost.view(shop, R.id.tvNews));
        AppHost.waitUntil("the News tab's empty text", 15000, () -> AppHost.seen(empty));
        assertEquals("No new goods in this shop yet", empty.getText().toString());
        AppHost.tap(MarketTestHost.view(shop, R.id.tvHomePage));
        AppHost.waitUntil("the home tab's empty text", 15000, () -> AppHost.seen(empty));
        assertEquals("No goods in this shop yet", empty.getText().toString());
        CategorySelectActivity categories = (CategorySelectActivity) MarketTestHost.follow(shop, R.id.tvAll);
        AppHost.waitUntil("the owner's category", 15000, () -> findText(categories, "J61o") != null);
        TitleBar bar = categories.findViewById(R.id.titleBar);
        assertEquals("the screen's title", categories.getString(R.string.fenlei), bar.getTvTitle().getText().toString());
        // Compares the bar's bottom edge with the list's top edge as they were laid out.
        assertTrue("the title bar above the rows", bar.getBottom() <= categories.findViewById(R.id.recyclerView).getTop());
        AppHost.assertNoOverlap(categories);
        // For the owner the title bar's right view is the edit entry, which was GONE in another
        // user's shop.
        EditShopCategoryActivity edit = (EditShopCategoryActivity) MarketTestHost.follow(categories,
                ((TitleBar) categories.findViewById(R.id.titleBar)).getRightTitleView());
        AppHost.assertHeading(edit);
        AppHost.tap(edit, R.id.tvAddCategory);
        // The idle gives the added row time to be laid out before lastEmpty searches for its empty
        // field.
        AppHost.idle(300);
        // The old category's row has a name, so the only empty field left to find should be the
        // one the tap on "add" created.
        EditText name = lastEmpty(edit.getWindow().getDecorView());
        AppHost.tap(name);
        name.setText("J61n"); // names of up to four characters
        // The right title view on the editor saves the categories.
        AppHost.tap(((TitleBar) edit.findViewById(R.id.titleBar)).getRightTitleView());
        AppHost.waitUntil("the categories saved", 15000, () -> stored("shopCategory", "name", "J61n") != null);
        // The new category must be stored under the owner's id.
        assertEquals(owner.getId(), stored("shopCategory", "name", "J61n").get("uid").getAsInt());
        assertNotNull("the old one is kept", stored("shopCategory", "name", "J61o"));
        // The category list is expected to show the new category once the editor saves.
        AppHost.waitUntil("the list shows the new category", 15000, () -> findText(categories, "J61n") != null);
        AppHost.tap(categories, R.id.ivLeftIcon);
        // isFinishing is checked right after the tap, without waiting.
        assertTrue("the back arrow closes the screen", categories.isFinishing());
    }

    /**
     * The excellent-shop, shop-detail and merchant pages are opened through ShellScreens.link with
     * seeded server data, and collection is toggled on two of them.
     */
    @Test
    public void theShopPagesOfServerLinksOpenAndCollectShops() throws Exception {
        User seller = MarketTestHost.user("13900061008", "j61star");
        MarketTestHost.publish(MarketTestHost.seller(seller, "J61 Vase Club"), "J61 Vase Club", "J61 star vase", "8", "0");
        // the platform's picks of excellent shops and of merchants, made outside the app
        AppHost.server().seed("excellentShop", "{\"type\":61,\"subject\":\"J61 fine shops\",\"userInfoList\":[{\"id\":" + seller.getId()
                + ",\"nickname\":\"j61star\",\"shopInfo\":{\"isCollected\":0,\"sellingCount\":1}}]}");
        // Twenty other merchants are seeded ahead of the seller's own merchant entry.
        for (int i = 1; i <= 20; i++) {
            AppHost.server().seed("businessShop", "{\"nickname\":\"j61 merchant " + i + "\",\"shopInfo\":{\"sellingCount\":1}}");
        }
        AppHost.server().seed("businessShop", "{\"id\":" + seller.getId() + ",\"nickname\":\"j61star\",\"shopInfo\":{\"sellingCount\":1}}");
        User visitor = MarketTestHost.user("13900061007", "j61fan");

        // these pages have no caller in the app: the server's links open them
        ShopPageActivity page = (ShopPageActivity) ShellScreens.link("mobase://ShopPageActivity?type=61");
        // The seeded subject and the seller's published goods must both appear on the
        // excellent-shops page.
        AppHost.waitUntil("the subject and the shop's goods", 15000, () -> findText(page, "J61 fine shops") != null && findText(page, "J61 star vase") != null);
        assertFalse("no-data text under the shops", AppHost.seen(page.findViewById(R.id.tvNoData)));
        MarketTestHost.assertNoUndecidedMarks(page);
        // The collect button is found by its string resource text and tapped.
        MarketTestHost.tapText(page, page.getString(R.string.shop_info_collect_shop2));
        AppHost.waitUntil("the shop collected on the server", 15000, () -> collected(visitor.getId(), seller.getId()));

        ShopDetailActivity detail = (ShopDetailActivity) ShellScreens.link("mobase://ShopDetailActivity?userId=" + seller.getId());
        AppHost.waitUntil("the shop's goods", 15000, () -> findText(detail, "J61 star vase") != null);
        // AppHost.picture names which of the two given mipmaps the image view shows; the shop
        // collected on the previous page must start as collected here.
        assertEquals("shown as collected", "commodity_collect_check", AppHost.picture(detail.findViewById(R.id.ibCollect), R.mipmap.commodity_collect_check, R.mipmap.commodity_collect_normal));
        // The tap goes to the frame around the collect image, and it un-collects; both the server
        // record and the image are waited on.
        AppHost.tap(detail, R.id.ibCollectframe);
        AppHost.waitUntil("the shop un-collected on the server", 15000, () -> !collected(visitor.getId(), seller.getId()));
        AppHost.waitUntil("shown as not collected", 15000, () -> "commodity_collect_normal".equals(AppHost.picture(detail.findViewById(R.id.ibCollect),
                R.mipmap.commodity_collect_check, R.mipmap.commodity_collect_normal)));

        BusinessShopInLecangActivity merchants = (BusinessShopInLecangActivity) ShellScreens.link("mobase://BusinessShopInLecangActivity");
        AppHost.waitUntil("the merchant", 15000, () -> findText(merchants, "j61star") != null);
        // Passes when AppHost.blankTexts for the window does not mention img:ivLogo.
        assertFalse("a merchant with no head photo shows the default head", AppHost.blankTexts(merchants.getWindow().getDecorView()).toString().contains("img:ivLogo"));
        // the line drops while the next page loads; back on line, scrolling on loads it
        AppHost.lineDown();
        View grid = merchants.findViewById(R.id.recyclerView);
        // The toast count before scrolling is the baseline a failed load must raise.
        int toasts = ShadowToast.shownToastCount();
        AppHost.waitUntil("the failed load told", 15000, () -> {
            // Each poll scrolls the grid by half its height, so scrolling continues until a new
            // toast appears or the wait times out.
            grid.scrollBy(0, grid.getHeight() / 2);
            return ShadowToast.shownToastCount() > toasts;
        });
        AppHost.server();     // the address back
        // Scrolling on after the line is back must reach the earlier merchants again, which a
        // failed load would otherwise leave unreachable.
        MarketTestHost.scrollTo(merchants, "j61 merchant 1");
        Activity his = MarketTestHost.followText(merchants, "j61star");
        // The seller's row in the merchant list must open his shop screen, started with his id.
        assertEquals(BusinessShopdDetailActivity.class, his.getClass());
        assertEquals(seller.getId(), his.getIntent().getIntExtra("userId", 0));
    }

    /** The last empty text field (the row a tap on "add" made). */
    private static EditText lastEmpty(View view) {
        // Walks the tree depth first, parent before children, and a later match replaces an
        // earlier one, so the result is the last empty field in that order. With two empty sibling
        // fields A then B, B is returned; with none, null.
        EditText found = null;
        if (view instanceof EditText && ((EditText) view).getText().length() == 0) {
            found = (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText inner = lastEmpty(((ViewGroup) view).getChildAt(i));
                // An empty field found in a child replaces one found earlier; a null from a child
                // leaves the earlier one.
                found = inner != null ? inner : found;
            }
        }
        return found;
    }

    /**
     * True when any "collect" record matches the user as uid and the shop as tid and has the
     * literal tcoll value "goods2"; a record missing any of these fields would make get() return
     * null.
     */
    private static boolean collected(int uid, int shopId) {
        return AppHost.server().items("collect").stream().anyMatch(r -> r.get("uid").getAsInt() == uid
                && r.get("tid").getAsInt() == shopId && "goods2".equals(r.get("tcoll").getAsString()));
    }
}
