package cn.britenor.android.jyq.jobs.market;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.address.activity.AddressManageActivity;
import cn.britenor.android.jyq.businessModel.address.request.SaveAddressRequest;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoEditActivity;
import cn.britenor.android.jyq.businessModel.market.activity.AddCommodityStyleActivity;
import cn.britenor.android.jyq.businessModel.market.activity.BusinessShopdDetailActivity;
import cn.britenor.android.jyq.businessModel.market.activity.PublishCommodityCompletedActivity;
import cn.britenor.android.jyq.businessModel.market.activity.PublishGoodsActivity;
import cn.britenor.android.jyq.businessModel.market.activity.SelectClassActivity;
import cn.britenor.android.jyq.businessModel.market.activity.SelectSaleCommunityActivityV12;
import cn.britenor.android.jyq.businessModel.market.activity.SelectSellTypeActivity;
import cn.britenor.android.jyq.businessModel.market.activity.StockCountingActivity;
import cn.britenor.android.jyq.businessModel.market.activity.VerticalExpandableMenuActivity;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.entity.User;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J58: selling goods — sell type → category → the goods form; stored, published with photos, or (auction) held for the seller deposit. */
@RunWith(RobolectricTestRunner.class)
public class J58SellGoodsTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void fixedPriceGoodsGoThroughTheCategoryToTheFormAndAreStored() throws Exception {
        User seller = AppHost.signIn("13900058001", "j58seller");
        PublishGoodsActivity publish = form(R.id.layoutPrice, 1008);
        AppHost.requestsAnswered();
        AppHost.idle(100);
        AppHost.tap(publish, R.id.tvStore);
        AppHost.idle(100);
        assertEquals(publish.getString(R.string.publish_comm_toast_need_goods_title), ShadowToast.getTextOfLatestToast());

        ((EditText) publish.findViewById(R.id.etGoodsTitle)).setText("J58 pewter jug");
        choose(publish, R.id.tvGoodsStatus, 0);
        choose(publish, R.id.tvIsMemberGoods, 0);
        AppHost.tap(publish, R.id.tvStore);
        AppHost.waitUntil("the goods on the server", 15000, () -> MarketTestHost.stored("goods", "title", "J58 pewter jug") != null);
        JsonObject goods = MarketTestHost.stored("goods", "title", "J58 pewter jug");
        assertEquals(seller.getId(), goods.get("uid").getAsInt());
        assertEquals("in the warehouse, not on sale", 2, goods.get("state").getAsInt());
    }

    @Test
    public void goodsWithPhotosAndAddressArePublishedFromTheShopPage() throws Exception {
        User seller = AppHost.signIn("13900058002", "j58shop");
        SaveAddressRequest.saveAddress(45, 44, 4401, 440106, "2 Road", "J58 home", "13900058002", 1, 0, null).sendRequest();
        SaveAddressRequest.saveAddress(45, 44, 4403, 440305, "5 Road", "J58 depot", "13900058002", 0, 0, null).sendRequest();
        AppHost.waitUntil("the addresses saved", 15000, () -> MarketTestHost.stored("address", "senderName", "J58 home") != null
                && MarketTestHost.stored("address", "senderName", "J58 depot") != null);
        BusinessShopdDetailActivity shop = AppHost.start(BusinessShopdDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BusinessShopdDetailActivity.class)
                        .putExtra("userId", seller.getId()).putExtra("userName", "j58shop"));
        AppHost.tap(shop, R.id.ivPublishGoods);
        PublishGoodsActivity publish = AppHost.start(PublishGoodsActivity.class, AppHost.nextStarted(shop, 2000));
        TextView location = publish.findViewById(R.id.tvLocation2);
        AppHost.waitUntil("the default address", 15000, () -> "广州市".equals(location.getText().toString()));
        AppHost.enableClicks();
        AppHost.tap(publish, R.id.layoutAddress2);
        Intent pickAddress = AppHost.nextStarted(publish, 2000);
        AddressManageActivity addresses = AppHost.start(AddressManageActivity.class, pickAddress);
        AppHost.waitUntil("the addresses", 15000, () -> MarketTestHost.findText(addresses, "J58 depot") != null);
        MarketTestHost.clickRow(MarketTestHost.findText(addresses, "J58 depot"));
        shadowOf(publish).receiveResult(pickAddress, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        AppHost.idle(100);
        assertEquals("the picked address", "深圳市", location.getText().toString());

        ((EditText) publish.findViewById(R.id.etGoodsTitle)).setText("J58 enamel tin");
        choose(publish, R.id.tvGoodsStatus, 0);
        choose(publish, R.id.tvIsMemberGoods, 0);
        ((EditText) publish.findViewById(R.id.etCount)).setText("3");
        ((EditText) publish.findViewById(R.id.etPrice)).setText("18");
        ((EditText) publish.findViewById(R.id.etPostage)).setText("6");
        AppHost.tap(publish, R.id.tvPublish);
        AppHost.idle(100);
        assertEquals(publish.getString(R.string.publish_comm_toast_main_pic), ShadowToast.getTextOfLatestToast());

        addPhoto(publish);
        AppHost.tap(publish, R.id.tvPublish);
        AppHost.waitUntil("the goods on the server", 20000, () -> MarketTestHost.stored("goods", "title", "J58 enamel tin") != null);
        JsonObject goods = MarketTestHost.stored("goods", "title", "J58 enamel tin");
        assertEquals(seller.getId(), goods.get("uid").getAsInt());
        assertEquals("on sale", 1, goods.get("state").getAsInt());
        assertEquals(MarketTestHost.stored("address", "senderName", "J58 depot").get("id").getAsInt(), goods.get("addressId").getAsInt());
        Intent done = AppHost.nextStarted(publish, 5000);
        assertEquals(PublishCommodityCompletedActivity.class.getName(), done.getComponent().getClassName());
        // a seller without shop categories: the goods go to the shop's uncategorized ones
        PublishCommodityCompletedActivity completed = AppHost.start(PublishCommodityCompletedActivity.class, done);
        TextView sort = completed.findViewById(R.id.tv_sort);
        AppHost.waitUntil("filed as uncategorized", 15000, () -> sort.getText().toString().contains("未分类"));
    }

    @Test
    public void anAuctionAsksForTheSellerDepositBeforeItIsPublished() throws Exception {
        User seller = AppHost.signIn("13900058003", "j58auction");
        AppHost.server().seed("address", "{\"uid\":" + seller.getId() + ",\"isReceipt\":1,\"name\":\"j58auction\","
                + "\"mobile\":\"13900058003\",\"cityName\":\"J58 city\",\"address\":\"3 Road\"}");
        PublishGoodsActivity publish = form(R.id.layoutAction, 1009);
        ((EditText) publish.findViewById(R.id.etGoodsTitle)).setText("J58 bronze mirror");
        addPhoto(publish);
        ((EditText) publish.findViewById(R.id.etStartPrice)).setText("50");
        ((EditText) publish.findViewById(R.id.etIncresePrice)).setText("5");
        ((EditText) publish.findViewById(R.id.etPostageForAuction)).setText("8");
        AppHost.tap(publish, R.id.tvPublish);
        AppHost.idle(100);
        assertEquals(publish.getString(R.string.publish_comm_toast_auction_end_date), ShadowToast.getTextOfLatestToast());

        AppHost.tap(publish, R.id.tvAuctionEndTime);
        AppHost.idle(100);
        ArrayList<android.view.View> days = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(days, "7天后", android.view.View.FIND_VIEWS_WITH_TEXT);
        MarketTestHost.clickRow(days.get(0));
        AppHost.idle(100);
        AppHost.tap(publish, R.id.tvPublish);
        AppHost.waitUntil("the seller deposit dialog", 20000, () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AppHost.idle(100);
        AppHost.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE));
        Intent pay = AppHost.nextStarted(publish, 15000);
        assertEquals(cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject deposit = MarketTestHost.stored("order", "buyerId", String.valueOf(seller.getId()));
        assertNotNull("the deposit order on the server", deposit);
        assertEquals(10, deposit.get("orderType").getAsInt());
        assertNull("not published before the deposit is paid", MarketTestHost.stored("goods", "title", "J58 bronze mirror"));
    }

    @Test
    public void theStockRuleChosenForThisGoodsIsShownAndStoredWithIt() {
        User seller = AppHost.signIn("13900058004", "j58stock");
        PublishGoodsActivity publish = form(R.id.layoutPrice, 1008);
        AppHost.tap(publish, R.id.tvSettingOpen);
        AppHost.tap(publish, R.id.layoutStockCounting);
        StockCountingActivity rule = AppHost.start(StockCountingActivity.class, AppHost.nextStarted(publish, 2000));
        AppHost.tap(rule, R.id.rbOrderDefault);
        AppHost.waitUntil("the default stock rule on the server", 15000,
                () -> MarketTestHost.stored("stockCounting", "uid", String.valueOf(seller.getId())) != null);
        assertEquals(2, MarketTestHost.stored("stockCounting", "uid", String.valueOf(seller.getId())).get("reduceType").getAsInt());
        AppHost.tap(rule, R.id.tvTypeOrder);
        AppHost.idle(100);
        assertEquals(publish.getString(R.string.stock_descending_when_order),
                ((android.widget.TextView) publish.findViewById(R.id.tvStockCounting)).getText().toString());

        ((EditText) publish.findViewById(R.id.etGoodsTitle)).setText("J58 stock teapot");
        choose(publish, R.id.tvGoodsStatus, 0);
        choose(publish, R.id.tvIsMemberGoods, 0);
        AppHost.tap(publish, R.id.tvStore);
        AppHost.waitUntil("the goods on the server", 15000, () -> MarketTestHost.stored("goods", "title", "J58 stock teapot") != null);
        assertEquals(2, MarketTestHost.stored("goods", "title", "J58 stock teapot").get("stockReduce").getAsInt());
    }

    @Test
    public void stylesMustBeFilledInAndThenSetTheStockAndAreStoredWithTheGoods() {
        AppHost.signIn("13900058005", "j58styles");
        PublishGoodsActivity publish = form(R.id.layoutPrice, 1008);
        AppHost.tap(publish, R.id.layoutStyle);
        Intent editorIntent = AppHost.nextStarted(publish, 2000);
        AddCommodityStyleActivity editor = AppHost.start(AddCommodityStyleActivity.class, editorIntent);
        editor.onBackPressed();
        AppHost.idle(100);
        ArrayList<android.view.View> hint = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(hint, "请完善款式的名称 售价 数量", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals("the editor asks for the missing fields", 1, hint.size());
        assertEquals(false, editor.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();

        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) editor.findViewById(R.id.styleList);
        android.view.View row = rows.findViewHolderForAdapterPosition(0).itemView;
        ((EditText) row.findViewById(R.id.etCommodityName)).setText("J58 blue");
        ((EditText) row.findViewById(R.id.etCount)).setText("4");
        ((EditText) row.findViewById(R.id.etPrice)).setText("12");
        editor.onBackPressed();
        assertEquals(true, editor.isFinishing());
        shadowOf(publish).receiveResult(editorIntent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        AppHost.idle(100);
        assertEquals("4", ((EditText) publish.findViewById(R.id.etCount)).getText().toString());
        assertEquals("共1款", ((android.widget.TextView) publish.findViewById(R.id.tvAddStyle)).getText().toString().trim());

        ((EditText) publish.findViewById(R.id.etGoodsTitle)).setText("J58 styled cup");
        ((EditText) publish.findViewById(R.id.etPrice)).setText("12");
        choose(publish, R.id.tvGoodsStatus, 0);
        choose(publish, R.id.tvIsMemberGoods, 0);
        AppHost.tap(publish, R.id.tvStore);
        AppHost.waitUntil("the goods on the server", 15000, () -> MarketTestHost.stored("goods", "title", "J58 styled cup") != null);
        JsonObject style = MarketTestHost.stored("goods", "title", "J58 styled cup").getAsJsonArray("suiteList").get(0).getAsJsonObject();
        assertEquals("J58 blue", style.get("name").getAsString());
        assertEquals(4, style.get("stock").getAsInt());
    }

    @Test
    public void aSaleCommunityAndItsCategoryArePickedAndStoredWithTheGoods() {
        User seller = AppHost.signIn("13900058006", "j58circles");
        int cid = AppHost.server().seed("community", "{\"title\":\"J58 Lamp Circle\",\"uid\":" + seller.getId() + "}").get("id").getAsInt();
        AppHost.server().seed("member", "{\"communityId\":" + cid + ",\"cid\":" + cid + ",\"uid\":" + seller.getId()
                + ",\"userId\":" + seller.getId() + ",\"joinState\":1}");
        AppHost.server().seed("category", "{\"communityId\":" + cid + ",\"categoryType\":2,\"name\":\"J58 oil lamps\",\"hasProperty\":0}");
        PublishGoodsActivity publish = form(R.id.layoutPrice, 1008);
        AppHost.tap(publish, R.id.tvAddCommunity);
        SelectSaleCommunityActivityV12 circles = AppHost.start(SelectSaleCommunityActivityV12.class, AppHost.nextStarted(publish, 2000));
        AppHost.waitUntil("the seller's community", 15000, () -> MarketTestHost.findText(circles, "J58 Lamp Circle") != null);
        MarketTestHost.clickRow(MarketTestHost.findText(circles, "J58 Lamp Circle"));
        Intent pick = AppHost.nextStarted(circles, 5000);
        SelectClassActivity category = AppHost.start(SelectClassActivity.class, pick);
        AppHost.waitUntil("the community's categories", 15000, () -> popupItem("J58 oil lamps") != null);
        AppHost.tap(popupItem("J58 oil lamps"));
        AppHost.idle(100);
        shadowOf(circles).receiveResult(pick, Activity.RESULT_OK, shadowOf(category).getResultIntent());
        AppHost.idle(200);
        assertEquals(true, circles.isFinishing());

        ((EditText) publish.findViewById(R.id.etGoodsTitle)).setText("J58 circle lamp");
        choose(publish, R.id.tvGoodsStatus, 0);
        choose(publish, R.id.tvIsMemberGoods, 0);
        AppHost.tap(publish, R.id.tvStore);
        AppHost.waitUntil("the goods on the server", 15000, () -> MarketTestHost.stored("goods", "title", "J58 circle lamp") != null);
        String categories = MarketTestHost.stored("goods", "title", "J58 circle lamp").get("categoryList").toString();
        org.junit.Assert.assertTrue(categories, categories.contains("J58 oil lamps"));
    }

    @Test
    public void publishedGoodsAreFiledUnderTheDefaultShopCategoryAndCanBeRefiled() {
        User seller = AppHost.signIn("13900058007", "j58shelves");
        int first = AppHost.server().seed("shopCategory", "{\"uid\":" + seller.getId() + ",\"name\":\"J58 shelf one\",\"editable\":1,\"releasable\":1}").get("id").getAsInt();
        int second = AppHost.server().seed("shopCategory", "{\"uid\":" + seller.getId() + ",\"name\":\"J58 shelf two\",\"editable\":1,\"releasable\":1}").get("id").getAsInt();
        int goodsId = AppHost.server().seed("goods", "{\"uid\":" + seller.getId() + ",\"title\":\"J58 filed vase\",\"state\":1}").get("id").getAsInt();
        PublishCommodityCompletedActivity done = AppHost.start(PublishCommodityCompletedActivity.class,
                PublishCommodityCompletedActivity.publishCompleted(RuntimeEnvironment.getApplication(), 0, goodsId));
        AppHost.waitUntil("the goods filed", 15000, () -> MarketTestHost.stored("goods", "title", "J58 filed vase").has("shopCategoryList"));
        int filed = MarketTestHost.stored("goods", "title", "J58 filed vase").getAsJsonArray("shopCategoryList").get(0).getAsInt();
        String filedName = filed == first ? "J58 shelf one" : "J58 shelf two";
        String otherName = filed == first ? "J58 shelf two" : "J58 shelf one";
        android.widget.TextView sort = (android.widget.TextView) done.findViewById(R.id.tv_sort);
        org.junit.Assert.assertTrue(sort.getText().toString(), sort.getText().toString().contains(filedName));

        AppHost.tap(sort);
        Intent menuIntent = AppHost.nextStarted(done, 15000);
        VerticalExpandableMenuActivity menu = AppHost.start(VerticalExpandableMenuActivity.class, menuIntent);
        AppHost.waitUntil("the shop categories", 15000, () -> popupItem(otherName) != null);
        AppHost.tap(popupItem(otherName));
        AppHost.waitUntil("the new category chosen", 15000, menu::isFinishing);
        assertEquals(filed == first ? second : first,
                MarketTestHost.stored("goods", "title", "J58 filed vase").getAsJsonArray("shopCategoryList").get(0).getAsInt());
        shadowOf(done).receiveResult(menuIntent, Activity.RESULT_OK, shadowOf(menu).getResultIntent());
        AppHost.idle(100);
        org.junit.Assert.assertTrue(sort.getText().toString(), sort.getText().toString().contains(otherName));
        assertEquals(android.view.View.VISIBLE, done.findViewById(R.id.cbSetToDefault).getVisibility());
    }

    /** The tappable row of the latest popup menu showing the text, or null. */
    private static android.view.View popupItem(String text) {
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || popup.getContentView() == null) {
            return null;
        }
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        popup.getContentView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        for (android.view.View view : found) {
            if (MarketTestHost.clickable(view) != null) {
                return MarketTestHost.clickable(view);
            }
        }
        return null;
    }

    /** Sell type → the first category → the goods form, as the seller goes. */
    static PublishGoodsActivity form(int sellTypeRow, int sellType) {
        Community community = new Community();
        community.setId(958);
        community.setTitle("J58 club");
        AppCache.getInstance().setCurrentCommunity(community);
        // The seller is in the community (2/155), whose second-hand categories the picker lists.
        if (MarketTestHost.stored("category", "name", "J58 model planes") == null) {
            AppHost.server().seed("category", "{\"communityId\":958,\"categoryType\":2,\"name\":\"J58 model planes\","
                    + "\"value\":\"J58 model planes\",\"type\":1,\"isLeaf\":1,\"parentId\":0,\"children\":[]}");
        }
        final int me = cn.britenor.android.jyq.preferences.UserPreference.getCachedUser().getId();
        cn.britenor.android.jyq.businessModel.community.request.CommunityActionRequest.requestCommunityAction(958, null).sendRequest();
        AppHost.waitUntil("the community entered", 15000, () -> AppHost.server().items("user").stream()
                .anyMatch(u -> u.get("id").getAsInt() == me && u.has("currentCid") && u.get("currentCid").getAsInt() == 958));
        // the community's "+" → "Goods" → the sell type
        cn.britenor.android.jyq.businessModel.community.activity.CommunityHomeActivity home = AppHost.start(
                cn.britenor.android.jyq.businessModel.community.activity.CommunityHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), cn.britenor.android.jyq.businessModel.community.activity.CommunityHomeActivity.class));
        AppHost.idle(100);
        AppHost.tap((android.view.View) org.robolectric.util.ReflectionHelpers.getField(home, "ivPublish"));
        AppHost.idle(1000);
        AppHost.tap(home, R.id.tvPublishGoods);
        SelectSellTypeActivity type = AppHost.start(SelectSellTypeActivity.class, AppHost.nextStarted(home, 5000));
        AppHost.tap(type, sellTypeRow);
        Intent pick = AppHost.nextStarted(type, 5000);
        assertEquals(SelectClassActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(sellType, pick.getExtras().getInt("sellType"));
        SelectClassActivity category = AppHost.start(SelectClassActivity.class, pick);
        AppHost.waitUntil("the category menu", 15000, () -> categoryItem(category) != null);
        AppHost.tap(categoryItem(category));
        Intent form = AppHost.nextStarted(category, 5000);
        assertEquals(PublishGoodsActivity.class.getName(), form.getComponent().getClassName());
        return AppHost.start(PublishGoodsActivity.class, form);
    }

    /** Adds a main photo in the photo editor that the form opens: picked from the gallery, then "done". */
    static void addPhoto(PublishGoodsActivity publish) throws Exception {
        AppHost.idle(100);
        AppHost.tap(publish, R.id.layoutPhoto);
        Intent edit = AppHost.nextStarted(publish, 2000);
        PhotoEditActivity editor = AppHost.start(PhotoEditActivity.class, edit);
        AppHost.tap(editor, R.id.ivAddPhoto);
        AppHost.idle(100);
        MarketTestHost.clickRow(MarketTestHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), editor.getString(R.string.photos)));
        Intent gallery = shadowOf(editor).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photoFile().getAbsolutePath());
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("jiyouliang.com.gridview_extra_key_image_uri_list", picked));
        AppHost.enableClicks();
        AppHost.tap(editor, R.id.tv_button);
        shadowOf(publish).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        AppHost.idle(100);
    }

    private static java.io.File photoFile() throws Exception {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "j58.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Opens a single-choice row of the form and picks the item. */
    static void choose(PublishGoodsActivity publish, int row, int item) {
        AppHost.idle(100);
        AppHost.tap(publish, row);
        AppHost.idle(100);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        AppHost.tap(dialog.getRecyclerView().findViewHolderForAdapterPosition(item).itemView);
        AppHost.idle(100);
    }

    /** The row of the first category in the picker's menu, once it can be tapped. */
    private static android.view.View categoryItem(SelectClassActivity category) {
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || popup.getContentView() == null) {
            return null;
        }
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        popup.getContentView().findViewsWithText(found, "J58 model planes", android.view.View.FIND_VIEWS_WITH_TEXT);
        for (android.view.View view : found) {
            for (Object v = view; v instanceof android.view.View; v = ((android.view.View) v).getParent()) {
                if (((android.view.View) v).hasOnClickListeners()) {
                    return (android.view.View) v;
                }
            }
        }
        return null;
    }
}
