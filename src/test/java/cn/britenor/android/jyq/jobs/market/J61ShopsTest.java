package cn.britenor.android.jyq.jobs.market;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.BusinessShopInLecangActivity;
import cn.britenor.android.jyq.businessModel.market.activity.BusinessShopdDetailActivity;
import cn.britenor.android.jyq.businessModel.market.activity.CategorySelectActivity;
import cn.britenor.android.jyq.businessModel.market.activity.EditShopCategoryActivity;
import cn.britenor.android.jyq.businessModel.market.activity.SearchBusinessShopActivity;
import cn.britenor.android.jyq.businessModel.market.activity.ShopDetailActivity;
import cn.britenor.android.jyq.businessModel.market.activity.ShopListActivity;
import cn.britenor.android.jyq.businessModel.market.activity.ShopPageActivity;
import cn.britenor.android.jyq.businessModel.market.request.SetShopCategoriesRequest;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.widget.title.TitleBar;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * J61: another user's shop page shows the seller and the goods on sale; the star collects the shop; its categories
 * list their goods, the owner edits them; search in a shop; excellent shops; a shop link.
 */
@RunWith(RobolectricTestRunner.class)
public class J61ShopsTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void shopPageShowsTheSellersGoodsAndCollectsTheShop() {
        int sellerId = MarketTestHost.otherUser("13900061002", "j61seller");
        int box = goods(sellerId, "J61 lacquer box");
        User visitor = AppHost.signIn("13900061001", "j61visitor");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessShopdDetailActivity.class)
                .putExtra("userId", sellerId).putExtra("userName", "j61seller");
        BusinessShopdDetailActivity shop = AppHost.start(BusinessShopdDetailActivity.class, intent);
        AppHost.waitUntil("the seller", 15000, () -> findText(shop, "j61seller") != null);
        AppHost.waitUntil("the goods on sale", 15000, () -> findText(shop, "J61 lacquer box") != null);
        assertNotNull("the seller's good rate", findText(shop, shop.getString(R.string.good_rates_count, 1, "100%")));

        AppHost.tap(shop, R.id.ivSetting);
        AppHost.waitUntil("the shop collected on the server", 15000, () -> collected(visitor.getId(), sellerId));
        AppHost.enableClicks();
        MarketTestHost.clickRow(findText(shop, "J61 lacquer box"));
        assertEquals("the goods opens", box, AppHost.nextStarted(shop, 5000).getIntExtra("pid", 0));
    }

    @Test
    public void aShopCategoryListsItsGoodsAndTheShopSearchFindsThem() {
        int sellerId = AppHost.signIn("13900061005", "j61catseller").getId();
        JsonObject lacquer = AppHost.server().seed("shopCategory", "{\"uid\":" + sellerId + ",\"name\":\"J61 lacquer\",\"editable\":1,\"releasable\":1}");
        JsonObject silver = AppHost.server().seed("shopCategory", "{\"uid\":" + sellerId + ",\"name\":\"J61 silver\",\"editable\":1,\"releasable\":1}");
        file(goods(sellerId, "J61 lacquer tray"), lacquer);
        file(goods(sellerId, "J61 silver cup"), silver);
        AppHost.signIn("13900061004", "j61browser");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessShopdDetailActivity.class)
                .putExtra("userId", sellerId).putExtra("userName", "j61catseller");
        BusinessShopdDetailActivity shop = AppHost.start(BusinessShopdDetailActivity.class, intent);
        AppHost.waitUntil("the seller", 15000, () -> findText(shop, "j61catseller") != null);

        AppHost.enableClicks();
        AppHost.tap(shop, R.id.tvAll);
        CategorySelectActivity categories = AppHost.start(CategorySelectActivity.class, AppHost.nextStarted(shop, 2000));
        MarketTestHost.tapText(categories, "J61 silver");
        assertEquals("no edit entry in another's shop", View.GONE, ((TitleBar) categories.findViewById(R.id.titleBar)).getRightTitleView().getVisibility());
        ShopListActivity list = AppHost.start(ShopListActivity.class, AppHost.nextStarted(categories, 2000));
        AppHost.waitUntil("the category's goods", 15000, () -> findText(list, "J61 silver cup") != null);
        assertNull("goods of another category", findText(list, "J61 lacquer tray"));

        AppHost.enableClicks();
        AppHost.tap(shop, R.id.tv_search);
        SearchBusinessShopActivity search = AppHost.start(SearchBusinessShopActivity.class, AppHost.nextStarted(shop, 2000));
        EditText box = search.findViewById(R.id.search_et);
        box.setText("lacquer");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitUntil("the goods found", 15000, () -> findText(search, "J61 lacquer tray") != null);
        assertNull(findText(search, "J61 silver cup"));
    }

    @Test
    public void theOwnerAddsAShopCategory() {
        User owner = AppHost.signIn("13900061006", "j61catowner");
        AppHost.server().seed("shopCategory", "{\"uid\":" + owner.getId() + ",\"name\":\"J61o\",\"editable\":1,\"releasable\":1}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessShopdDetailActivity.class)
                .putExtra("userId", owner.getId()).putExtra("userName", "j61catowner");
        BusinessShopdDetailActivity shop = AppHost.start(BusinessShopdDetailActivity.class, intent);
        AppHost.idle(100);
        AppHost.tap(shop, R.id.tvAll);
        CategorySelectActivity categories = AppHost.start(CategorySelectActivity.class, AppHost.nextStarted(shop, 2000));
        AppHost.waitUntil("the owner's category", 15000, () -> findText(categories, "J61o") != null);
        AppHost.tap(((TitleBar) categories.findViewById(R.id.titleBar)).getRightTitleView());
        EditShopCategoryActivity edit = AppHost.start(EditShopCategoryActivity.class, AppHost.nextStarted(categories, 2000));
        AppHost.tap(edit, R.id.tvAddCategory);
        AppHost.idle(300);
        EditText name = lastEmpty(edit.getWindow().getDecorView());
        name.setText("J61n"); // names of up to four characters
        AppHost.tap(((TitleBar) edit.findViewById(R.id.titleBar)).getRightTitleView());
        AppHost.waitUntil("the categories saved", 15000, () -> MarketTestHost.stored("shopCategory", "name", "J61n") != null);
        assertEquals(owner.getId(), MarketTestHost.stored("shopCategory", "name", "J61n").get("uid").getAsInt());
        assertNotNull("the old one is kept", MarketTestHost.stored("shopCategory", "name", "J61o"));
        AppHost.waitUntil("the list shows the new category", 15000, () -> findText(categories, "J61n") != null);
    }

    @Test
    public void excellentShopsShowEachShopsGoodsAndCollectIt() {
        int sellerId = MarketTestHost.otherUser("13900061008", "j61star");
        AppHost.server().seed("excellentShop", "{\"type\":61,\"subject\":\"J61 fine shops\",\"userInfoList\":[{\"id\":" + sellerId
                + ",\"nickname\":\"j61star\",\"shopInfo\":{\"isCollected\":0,\"sellingCount\":1}}]}");
        goods(sellerId, "J61 star vase");
        User visitor = AppHost.signIn("13900061007", "j61fan");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("lecang://ShopPageActivity?type=61"))
                .setClass(RuntimeEnvironment.getApplication(), ShopPageActivity.class);
        ShopPageActivity page = AppHost.start(ShopPageActivity.class, link);
        AppHost.waitUntil("the subject", 15000, () -> findText(page, "J61 fine shops") != null);
        AppHost.waitUntil("the shop's goods", 15000, () -> findText(page, "J61 star vase") != null);
        MarketTestHost.tapText(page, page.getString(R.string.shop_info_collect_shop2));
        AppHost.waitUntil("the shop collected on the server", 15000, () -> collected(visitor.getId(), sellerId));
    }

    @Test
    public void aShopLinkOpensTheShopDetail() {
        int sellerId = MarketTestHost.otherUser("13900061010", "j61linked");
        goods(sellerId, "J61 linked bowl");
        User visitor = AppHost.signIn("13900061009", "j61linkfan");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("lecang://ShopDetailActivity?userId=" + sellerId))
                .setClass(RuntimeEnvironment.getApplication(), ShopDetailActivity.class);
        ShopDetailActivity shop = AppHost.start(ShopDetailActivity.class, link);
        AppHost.waitUntil("the shop's goods", 15000, () -> findText(shop, "J61 linked bowl") != null);
        AppHost.enableClicks();
        AppHost.tap(shop, R.id.ibCollectframe);
        AppHost.waitUntil("the shop collected on the server", 15000, () -> collected(visitor.getId(), sellerId));
    }

    @Test
    public void theMerchantsListOpensAMerchantsShop() {
        int sellerId = MarketTestHost.otherUser("13900061012", "j61merchant");
        AppHost.server().seed("businessShop", "{\"id\":" + sellerId + ",\"nickname\":\"j61merchant\",\"shopInfo\":{\"sellingCount\":2}}");
        AppHost.signIn("13900061011", "j61shopper");
        BusinessShopInLecangActivity merchants = AppHost.start(BusinessShopInLecangActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BusinessShopInLecangActivity.class));
        AppHost.waitUntil("the merchant", 15000, () -> findText(merchants, "j61merchant") != null);
        MarketTestHost.clickRow(findText(merchants, "j61merchant"));
        Intent next = AppHost.nextStarted(merchants, 2000);
        assertEquals(BusinessShopdDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(sellerId, next.getIntExtra("userId", 0));
    }

    private static int goods(int sellerId, String title) {
        return AppHost.server().seed("goods", "{\"uid\":" + sellerId + ",\"userId\":" + sellerId + ",\"title\":\"" + title
                + "\",\"state\":1,\"auditState\":1,\"price\":8,\"stock\":1}").get("id").getAsInt();
    }

    /** Files the seller's goods under a shop category, with the request the app's filing screens send. */
    private static void file(int goodsId, JsonObject category) {
        SetShopCategoriesRequest.setShopCategories(goodsId, java.util.Collections.singletonList(category.get("id").getAsInt()), null).sendRequest();
        AppHost.waitUntil("the goods filed", 15000, () -> MarketTestHost.stored("goods", "id", String.valueOf(goodsId)).has("shopCategory"));
    }

    /** The last empty text field (the row a tap on "add" made). */
    private static EditText lastEmpty(View view) {
        EditText found = null;
        if (view instanceof EditText && ((EditText) view).getText().length() == 0) {
            found = (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText inner = lastEmpty(((ViewGroup) view).getChildAt(i));
                found = inner != null ? inner : found;
            }
        }
        return found;
    }

    private static boolean collected(int uid, int shopId) {
        for (com.google.gson.JsonObject r : AppHost.server().items("collect")) {
            if (r.get("uid").getAsInt() == uid && r.get("tid").getAsInt() == shopId
                    && "goods2".equals(r.get("tcoll").getAsString())) {
                return true;
            }
        }
        return false;
    }
}
