/*
 * Walks a seller through the goods-publishing screens of a community shop against the test server,
 * and checks both what the screens show and what the server stores. Each test creates its own user
 * and shop through MarketTestHost and drives the activities that taps start. When a started
 * activity is created by hand, its result goes back to the caller through Robolectric's
 * shadowOf(...).receiveResult with the caller's own intent. Assertions read toasts, dialogs and
 * views, then look up stored goods, address, shop category, stock rule and order records by one
 * field. One test covers the form's checks, the address pick and shop categories; the others cover
 * photo counts across saves, a draft with stock rule, style and sale community, and the seller
 * deposit for an auction.
 */
package cn.britenor.android.jyq.jobs.market;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.address.activity.AddressManageActivity;
import cn.britenor.android.jyq.businessModel.market.activity.AddCommodityStyleActivity;
import cn.britenor.android.jyq.businessModel.market.activity.CategorySelectActivity;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityDetailNewActivity;
import cn.britenor.android.jyq.businessModel.market.activity.PublishCommodityCompletedActivity;
import cn.britenor.android.jyq.businessModel.market.activity.PublishGoodsActivity;
import cn.britenor.android.jyq.businessModel.market.activity.SelectClassActivity;
import cn.britenor.android.jyq.businessModel.market.activity.SelectSellTypeActivity;
import cn.britenor.android.jyq.businessModel.market.activity.StockCountingActivity;
import cn.britenor.android.jyq.businessModel.market.activity.VerticalExpandableMenuActivity;
import cn.britenor.android.jyq.businessModel.market.adapter.CommodityDetailPhotoListAdapter;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.widget.title.TitleBar;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.choose;
import static cn.britenor.android.jyq.jobs.market.MarketTestHost.stored;
import static cn.britenor.android.jyq.jobs.market.MarketTestHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J58: selling goods — the community's "+" → Goods → the sell types (named) → category → the goods
 * form: stored, published with photos from the address picked (then filed under a shop category on the
 * page after publishing, or on its form when edited from his goods), with a stock rule, styles and a
 * sale community; an auction asks for the seller deposit first.
 */
@RunWith(RobolectricTestRunner.class)
public class J58SellGoodsTest {

    @Test
    public void goodsArePublishedFromThePickedAddressAndFiledUnderAShopCategory() throws Exception {
        User seller = MarketTestHost.user("13900058002", "j58shop");
        MainActivity app = MarketTestHost.seller(seller, "J58 Pot Club");
        MarketTestHost.address("J58 home");
        // a second address, in 深圳 (the address form's request); two shop categories (his shop's
        // category editor sends this)
        cn.britenor.android.jyq.businessModel.address.request.SaveAddressRequest.saveAddress(45, 44, 4403, 440305, "5 Road",
                "J58 depot", "13900058002", 0, 0, null).sendRequest();
        MarketTestHost.shelves("J58壶", "J58杯");
        AppHost.waitUntil("the depot", 15000, () -> stored("address", "senderName", "J58 depot") != null);

        SelectSellTypeActivity types = MarketTestHost.sellTypes(app, "J58 Pot Club");
        AppHost.waitUntil("the sell types by name", 10000, () -> AppHost.shown(types).contains("一口价") && AppHost.shown(types).contains("拍卖"));
        // the category picker's link, with a query the app hands on as extras, lists the platform's classes
        cn.britenor.android.jyq.utils.AndroidUtils.openActivity(types, "lecang://SelectClassActivity?from=share");
        Activity linked = AppHost.open(AppHost.nextStarted(types, 5000));
        AppHost.waitUntil("the linked class menu", 15000, () -> MarketTestHost.popupRow("飞机模型") != null);
        linked.finish();
        // layoutPrice is the sell type followed into the category menu; picking a row there starts
        // the goods form.
        SelectClassActivity categories = (SelectClassActivity) MarketTestHost.follow(types, R.id.layoutPrice);
        AppHost.waitUntil("the category menu", 15000, () -> MarketTestHost.popupRow("J58 Pot Club wares") != null);
        AppHost.tap(MarketTestHost.popupRow("J58 Pot Club wares"));
        PublishGoodsActivity publish = (PublishGoodsActivity) AppHost.open(AppHost.nextStarted(categories, 5000));
        TextView location = publish.findViewById(R.id.tvLocation2);
        // Before any pick, the form shows the city of the seller's default address.
        AppHost.waitUntil("the default address", 15000, () -> "广州市".equals(location.getText().toString()));
        // Storing with an empty title is refused with the need-title toast. idle lets the toast be
        // posted before the latest toast is read.
        AppHost.tap(publish, R.id.tvStore);
        AppHost.idle(100);
        assertEquals(publish.getString(R.string.publish_comm_toast_need_goods_title), ShadowToast.getTextOfLatestToast());

        AppHost.tap(publish, R.id.layoutAddress2);
        Intent pickAddress = AppHost.nextStarted(publish, 2000);
        AddressManageActivity addresses = AppHost.start(AddressManageActivity.class, pickAddress);
        MarketTestHost.clickRow(MarketTestHost.scrollTo(addresses, "J58 depot"));
        // The address manager's result reaches the form by hand, with the same intent the form
        // started, so the form's result handling can match it.
        shadowOf(publish).receiveResult(pickAddress, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        AppHost.idle(100);
        assertEquals("the picked address", "深圳市", location.getText().toString());

        type(publish, R.id.etGoodsTitle, "J58 enamel tin");
        choose(publish, R.id.tvGoodsStatus, 0);
        choose(publish, R.id.tvIsMemberGoods, 0);
        // its 成色, from the platform's list of phases (2/55 reasonType 105)
        AppHost.tap(publish, R.id.layoutPhase);
        AppHost.requestsAnswered();
        AppHost.idle(100);
        // The phase dialog is filled from a server list, so requests are answered before the row
        // at position 1 is tapped. That pick is later stored as phase 1.
        AppHost.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView().findViewHolderForAdapterPosition(1).itemView);
        assertEquals("无瑕疵", ((TextView) publish.findViewById(R.id.tvPhase)).getText().toString());
        type(publish, R.id.etCount, "3");
        type(publish, R.id.etPrice, "18");
        type(publish, R.id.etPostage, "6");
        // With the title, status, member choice, phase, count, price and postage all filled,
        // publishing still gives the main-picture toast because no photo is added yet.
        AppHost.tap(publish, R.id.tvPublish);
        AppHost.idle(100);
        assertEquals(publish.getString(R.string.publish_comm_toast_main_pic), ShadowToast.getTextOfLatestToast());

        MarketTestHost.addPhoto(publish, "J58 front, signed lower right");
        // a lone decimal point is no price
        type(publish, R.id.etPrice, ".");
        AppHost.tap(publish, R.id.tvPublish);
        AppHost.idle(100);
        assertEquals(publish.getString(R.string.publish_comm_toast_correct_price), ShadowToast.getTextOfLatestToast());
        type(publish, R.id.etPrice, "18");
        // follow taps publish and returns the activity it starts, the completed page. The goods is
        // then read from the server by its title.
        PublishCommodityCompletedActivity done = (PublishCommodityCompletedActivity) MarketTestHost.follow(publish, R.id.tvPublish);
        JsonObject goods = stored("goods", "title", "J58 enamel tin");
        assertEquals(seller.getId(), goods.get("uid").getAsInt());
        assertEquals("on sale", 1, goods.get("state").getAsInt());
        assertEquals("its phase", 1, goods.get("phase").getAsInt());
        assertEquals(stored("address", "senderName", "J58 depot").get("id").getAsInt(), goods.get("addressId").getAsInt());
        assertEquals("the page after publishing has the goods published", goods.get("id").getAsInt(), done.getIntent().getIntExtra("goodsId", 0));
        // shown lists what the page displays, and an image entry there would be a back arrow the
        // page should not have.
        assertFalse("a back arrow beside the one the page hides: " + AppHost.shown(done), AppHost.shown(done).contains("[image AppCompatImageView]"));

        // filed under his default shop category, then under the other one picked
        TextView sort = done.findViewById(R.id.tv_sort);
        // Filing under the default category happens after the completed page opens. The test
        // therefore waits until the stored goods has a positive first shop-category id.
        AppHost.waitUntil("the goods filed", 15000, () -> stored("goods", "title", "J58 enamel tin").has("shopCategoryList")
                && stored("goods", "title", "J58 enamel tin").getAsJsonArray("shopCategoryList").get(0).getAsInt() > 0);
        int filed = stored("goods", "title", "J58 enamel tin").getAsJsonArray("shopCategoryList").get(0).getAsInt();
        // The test does not fix which category is the default, so it reads the filed id and names
        // the other one. If the goods sits under J58壶, other is J58杯 and first is J58壶; otherwise
        // the two swap.
        String other = filed == stored("shopCategory", "name", "J58壶").get("id").getAsInt() ? "J58杯" : "J58壶";
        String first = "J58壶".equals(other) ? "J58杯" : "J58壶";
        AppHost.waitUntil("the category shown", 15000, () -> sort.getText().toString().contains(first));
        AppHost.tap(sort);
        // The category menu is started by intent and created by hand. Picking a row must change
        // the stored filing before the menu finishes, and only then is the menu's result handed
        // back so the page's label shows the new category.
        Intent menuIntent = AppHost.nextStarted(done, 15000);
        VerticalExpandableMenuActivity menu = AppHost.start(VerticalExpandableMenuActivity.class, menuIntent);
        AppHost.waitUntil("the shop categories", 15000, () -> MarketTestHost.popupRow(other) != null);
        AppHost.tap(MarketTestHost.popupRow(other));
        AppHost.waitUntil("the new category chosen", 15000, menu::isFinishing);
        assertEquals(stored("shopCategory", "name", other).get("id").getAsInt(),
                stored("goods", "title", "J58 enamel tin").getAsJsonArray("shopCategoryList").get(0).getAsInt());
        shadowOf(done).receiveResult(menuIntent, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
        AppHost.idle(100);
        assertTrue(sort.getText().toString(), sort.getText().toString().contains(other));

        // "Set to default" keeps the one picked: the next goods is offered and filed under it
        AppHost.tap(done, R.id.cbSetToDefault);
        // Letting the set-default request reach the server first means the next publish can be
        // offered the category just made default.
        AppHost.requestsAnswered();
        // The tin lid's completed page should offer the category made default, not the one first
        // filed.
        TextView next = MarketTestHost.publish(app, "J58 Pot Club", "J58 tin lid", "5", "0").findViewById(R.id.tv_sort);
        AppHost.waitUntil("the next goods offered under the default", 15000, () -> next.getText().toString().contains(other));

        // his goods list → Edit: the form shows its shop category, which opens the categories screen, titled, the bar above the list
        PublishGoodsActivity form = MarketTestHost.edit(MarketTestHost.myGoods(MarketTestHost.launch(seller)), "J58 enamel tin");
        TextView shopType = form.findViewById(R.id.tvShopType);
        AppHost.waitUntil("its shop category", 15000, () -> other.equals(shopType.getText().toString()));
        AppHost.enableClicks();
        MarketTestHost.clickRow(shopType);
        // The shop-type row starts the category screen, which is created from the intent and needs
        // its requests answered before its layout is read.
        Intent pickShelf = AppHost.nextStarted(form, 5000);
        CategorySelectActivity shelves = (CategorySelectActivity) AppHost.open(pickShelf);
        AppHost.requestsAnswered();
        AppHost.idle(100);
        TitleBar bar = shelves.findViewById(R.id.titleBar);
        assertEquals("the screen's title", shelves.getString(R.string.fenlei), bar.getTvTitle().getText().toString());
        // The comparison uses laid-out pixel positions: the bar's bottom must be at or above the
        // list's top.
        assertTrue("the title bar above the list", bar.getBottom() <= shelves.findViewById(R.id.recyclerView).getTop());
        AppHost.assertNoOverlap(shelves);
        // his shop categories there: the one he taps comes back to the form, and saving files the goods under it
        AppHost.tap(MarketTestHost.scrollTo(shelves, first));
        // The screen's result goes back to the form in the same way. Saving then stores
        // shopCategory as objects with names, unlike the shopCategoryList of ids read earlier.
        shadowOf(form).receiveResult(pickShelf, shadowOf(shelves).getResultCode(), shadowOf(shelves).getResultIntent());
        AppHost.idle(100);
        assertEquals(first, shopType.getText().toString());
        AppHost.tap(form, R.id.tvPublish);
        AppHost.waitUntil("the goods filed under it", 15000, () -> first.equals(stored("goods", "title", "J58 enamel tin")
                .getAsJsonArray("shopCategory").get(0).getAsJsonObject().get("name").getAsString()));
    }

    /** Goods published with two photos: its page and its edit form show each once, and a save of the form unchanged keeps them. */
    @Test
    public void eachPhotoShowsOnceAndAnUnchangedSaveKeepsThem() throws Exception {
        User seller = MarketTestHost.user("13900058005", "j58photos");
        MainActivity app = MarketTestHost.seller(seller, "J58 Jug Club");
        MarketTestHost.address("J58 jug home");
        // The goods form is opened through the layoutPrice sell type, the same path the first test
        // follows by hand.
        PublishGoodsActivity publish = MarketTestHost.form(app, "J58 Jug Club", R.id.layoutPrice, null);
        type(publish, R.id.etGoodsTitle, "J58 two-photo jug");
        choose(publish, R.id.tvGoodsStatus, 0);
        choose(publish, R.id.tvIsMemberGoods, 0);
        type(publish, R.id.etCount, "2");
        type(publish, R.id.etPrice, "9");
        type(publish, R.id.etPostage, "6");
        MarketTestHost.addPhoto(publish);
        MarketTestHost.addPhoto(publish);
        assertEquals(PublishCommodityCompletedActivity.class, MarketTestHost.follow(publish, R.id.tvPublish).getClass());
        // There are two rounds, and each relaunches the seller so the goods is read again from the
        // server. The first round checks the photos right after publishing, and the second checks
        // them after one unchanged save; the second round's own save is not read back.
        for (int save = 0; save < 2; save++) {
            CommodityDetailNewActivity page = MarketTestHost.detail(MarketTestHost.launch(seller), "J58 Jug Club", "J58 two-photo jug");
            android.support.v7.widget.RecyclerView photos = page.findViewById(R.id.photoList);
            AppHost.waitUntil("its photos", 15000, () -> photos.getAdapter() != null);
            // Only adapter items of type TYPE_PHOTO are counted, leaving out any other item types
            // the list holds. Two photos must therefore give exactly 2.
            long shown = java.util.stream.IntStream.range(0, photos.getAdapter().getItemCount())
                    .filter(i -> photos.getAdapter().getItemViewType(i) == CommodityDetailPhotoListAdapter.TYPE_PHOTO).count();
            assertEquals("its page's photos after " + save + " saves", 2, shown);
            PublishGoodsActivity form = MarketTestHost.edit(MarketTestHost.myGoods(MarketTestHost.launch(seller)), "J58 two-photo jug");
            assertEquals("its form's photos after " + save + " saves", "2", MarketTestHost.text(form, R.id.tvPhotoCount));
            AppHost.tap(form, R.id.tvPublish);
            // The wait ends when the form starts finishing after its save, before the next round
            // reads the goods.
            AppHost.waitUntil("saved unchanged", 20000, form::isFinishing);
        }
    }

    @Test
    public void aDraftKeepsItsStockRuleStylesAndSaleCommunity() throws Exception {
        User seller = MarketTestHost.user("13900058004", "j58stock");
        MarketTestHost.community("J58 Lamp Circle", "J58 oil lamps");     // a second community of his to sell in
        MainActivity app = MarketTestHost.seller(seller, "J58 Cup Club");
        PublishGoodsActivity publish = MarketTestHost.form(app, "J58 Cup Club", R.id.layoutPrice, null);

        // The settings section is opened so that the stock-rule row can be followed.
        AppHost.tap(publish, R.id.tvSettingOpen);
        StockCountingActivity rule = (StockCountingActivity) MarketTestHost.follow(publish, R.id.layoutStockCounting);
        assertTrue(AppHost.shown(rule).toString(), AppHost.shown(rule).containsAll(java.util.Arrays.asList(
                "Stock descending when order", "Stock descending when pay", "Set for all my goods")));
        // The order-time default is sent to the server at once. The stored rule for this uid must
        // have reduceType 2, the same number the draft later stores as stockReduce.
        AppHost.tap(rule, R.id.rbOrderDefault);
        AppHost.waitUntil("the default stock rule on the server", 15000,
                () -> stored("stockCounting", "uid", String.valueOf(seller.getId())) != null);
        assertEquals(2, stored("stockCounting", "uid", String.valueOf(seller.getId())).get("reduceType").getAsInt());
        // the set-for-all question closed with the back key leaves that choice unmade, to take again
        android.widget.RadioButton forAll = rule.findViewById(R.id.rbOrderSetForAll);
        // The tap raises the set-for-all question. Pressing back on it must leave the radio button
        // unchecked and still clickable.
        AppHost.tap(forAll);
        AppHost.idle(100);
        ShadowDialog.getLatestDialog().onBackPressed();
        AppHost.idle(100);
        assertTrue("unchecked and open to a tap", !forAll.isChecked() && forAll.isClickable());
        // tvTypeOrder picks order-time counting for this goods, and the form shows it with the
        // stock_descending_when_order label.
        AppHost.tap(rule, R.id.tvTypeOrder);
        AppHost.idle(100);
        assertEquals(publish.getString(R.string.stock_descending_when_order),
                ((TextView) publish.findViewById(R.id.tvStockCounting)).getText().toString());

        // a style left incomplete is refused by its editor
        AppHost.tap(publish, R.id.layoutStyle);
        AddCommodityStyleActivity editor = AppHost.start(AddCommodityStyleActivity.class, AppHost.nextStarted(publish, 2000));
        // a second style's remove icon tapped twice before the list is laid out again takes that style only
        AppHost.tap(editor, R.id.iv_button);
        AppHost.idle(100);
        android.support.v7.widget.RecyclerView styles = editor.findViewById(R.id.styleList);
        android.view.View remove = styles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivRemove);
        // The same remove view is tapped twice with no idle in between, and the result must be
        // exactly one removed row, leaving 1 item.
        AppHost.tap(remove);
        AppHost.tap(remove);
        AppHost.idle(100);
        assertEquals(1, styles.getAdapter().getItemCount());
        // Leaving with the remaining style still blank raises the dialog asking for the missing
        // fields, and the editor does not finish.
        AppHost.tap(editor, R.id.layout_back_button);
        AppHost.idle(100);
        assertNotNull("the editor asks for the missing fields",
                MarketTestHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请完善款式的名称 售价 数量 "));
        assertEquals(false, editor.isFinishing());
        // style fills a style named J58 blue with 4 and 12. The form's count then shows the
        // style's 4, and its style label counts one style.
        MarketTestHost.style(publish, "J58 blue", "4", "12");
        assertEquals("4", ((TextView) publish.findViewById(R.id.etCount)).getText().toString());
        assertEquals("共1款", ((TextView) publish.findViewById(R.id.tvAddStyle)).getText().toString().trim());

        // The community list opens first, and following the J58 Lamp Circle row opens that
        // community's category menu.
        Activity circles = MarketTestHost.follow(publish, R.id.tvAddCommunity);
        AppHost.assertHeading(circles);
        Activity category = MarketTestHost.followText(circles, "J58 Lamp Circle");
        AppHost.waitUntil("the community's categories", 15000, () -> MarketTestHost.popupRow("J58 oil lamps") != null);
        AppHost.tap(MarketTestHost.popupRow("J58 oil lamps"));
        AppHost.idle(100);
        // The category screen's result is handed to the community list, which must then be
        // finishing.
        shadowOf(circles).receiveResult(category.getIntent(), shadowOf(category).getResultCode(), shadowOf(category).getResultIntent());
        AppHost.idle(200);
        assertEquals(true, circles.isFinishing());

        type(publish, R.id.etGoodsTitle, "J58 stock teapot");
        type(publish, R.id.etPrice, "12");
        choose(publish, R.id.tvGoodsStatus, 0);
        choose(publish, R.id.tvIsMemberGoods, 0);
        // tvStore saves without publishing. The goods is stored with state 2 rather than the 1
        // that publishing gives, along with stockReduce 2, the J58 blue style in suiteList and the
        // oil-lamp category.
        AppHost.tap(publish, R.id.tvStore);
        AppHost.waitUntil("the goods on the server", 15000, () -> stored("goods", "title", "J58 stock teapot") != null);
        JsonObject goods = stored("goods", "title", "J58 stock teapot");
        assertEquals("in the warehouse, not on sale", 2, goods.get("state").getAsInt());
        assertEquals(2, goods.get("stockReduce").getAsInt());
        assertEquals("J58 blue", goods.getAsJsonArray("suiteList").get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(goods.get("categoryList").toString(), goods.get("categoryList").toString().contains("J58 oil lamps"));
    }

    @Test
    public void anAuctionIsPublishedOnceTheSellerDepositIsPaid() throws Exception {
        User seller = MarketTestHost.user("13900058003", "j58auction");
        MainActivity app = MarketTestHost.seller(seller, "J58 Bowl Club");
        AppHost.server().setPaymentsSucceed(true);
        MarketTestHost.publishAuction(app, "J58 Bowl Club", "J58 bronze mirror");
        // The seller's deposit is an order whose buyerId is the seller. Its orderType 10 and
        // orderState 2 are the values the test expects for a paid seller deposit.
        JsonObject deposit = stored("order", "buyerId", String.valueOf(seller.getId()));
        assertEquals("the seller deposit", 10, deposit.get("orderType").getAsInt());
        assertEquals("paid", 2, deposit.get("orderState").getAsInt());
        JsonObject auction = stored("goods", "title", "J58 bronze mirror").getAsJsonObject("auctionInfo");
        // The auction refers to its deposit by the order's orderNum. Its start-up price and buyer
        // deposit are stored as the whole numbers 100 and 50.
        assertEquals(deposit.get("orderNum").getAsString(), auction.get("sellerDepositOrder").getAsString());
        assertEquals(100, auction.get("startUpPrice").getAsInt());
        assertEquals(50, auction.get("buyerDeposit").getAsInt());
    }
}
