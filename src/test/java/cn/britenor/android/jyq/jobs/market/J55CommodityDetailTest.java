/*
 * Exercises the commodity detail page across four tests: the main path through cart, collection,
 * chat, buy now, share, report, deep link and deletion; styled goods; goods whose sale starts
 * tomorrow; and an evaluation's reply page. The tests check what the UI sends by reading the fake
 * server's collections through AppHost.server(), with cartRows and mine filtering them. Steps
 * within a test depend on their order: the paid purchase is what the linked page later counts as
 * one sale, and the deletion comes last because it changes what the link opens.
 */
package cn.britenor.android.jyq.jobs.market;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.mobileim.kit.chat.ChattingActivity;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityDetailNewActivity;
import cn.britenor.android.jyq.businessModel.market.activity.PublishGoodsActivity;
import cn.britenor.android.jyq.businessModel.market.activity.ReplyEvaluationActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.ReportActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.order.OrderListConfirmActivity;
import cn.britenor.android.jyq.businessModel.order.activity.ShowOrderDeletedActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.orders.OrdersTestHost;
import cn.britenor.android.jyq.widget.share.ShareDialog;
import cn.britenor.android.jyq.widget.share.ShareType;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J55: the commodity detail shows the goods (a flawed one's title with its 瑕疵 badge) and its seller; the buyer adds it to the cart (in a style, none bought out,
 * where it has styles: a style bought out is refused to the cart and to the checkout), collects and un-collects it, chats with the seller, buys it now and pays, shares or
 * reports it, opens it from a link, which shows its sale and its views counted.
 */
@RunWith(RobolectricTestRunner.class)
public class J55CommodityDetailTest {

    /**
     * The flawed bell's detail is opened first only to check its badge; everything after it works
     * on the compass.
     */
    @Test
    public void theDetailShowsTheGoodsAndTakesItToTheCartCollectionChatAndCheckout() throws Exception {
        User seller = MarketTestHost.user("13900055002", "j55seller");
        MarketTestHost.publish(MarketTestHost.seller(seller, "J55 Brass Club"), "J55 Brass Club", "J55 brass compass", "42", "0");
        MarketTestHost.sellFlawed("J55 Brass Club", "J55 chipped bell", "30");
        // The compass's server id ties together the cart row, the collection, the copied link, the
        // report target and the deep link below.
        int pid = MarketTestHost.stored("goods", "title", "J55 brass compass").get("id").getAsInt();
        User buyer = MarketTestHost.user("13900055001", "j55buyer");
        MarketTestHost.address("J55 Receiver");
        MainActivity app = MarketTestHost.member(buyer, "J55 Brass Club");
        // a flawed goods' title wears the 瑕疵 badge after it
        TextView bell = (TextView) MarketTestHost.view(MarketTestHost.detail(app, "J55 Brass Club", "J55 chipped bell"), R.id.tv_commodity_title);
        // Collects every ImageSpan over the whole title. When there is not exactly one span, 0 is
        // compared with the icon id, so the test fails and the message shows the title.
        ImageSpan[] badge = SpannableString.valueOf(bell.getText()).getSpans(0, bell.length(), ImageSpan.class);
        assertEquals("the 瑕疵 badge after '" + bell.getText() + "'", R.mipmap.icon_flaw, badge.length == 1 ? shadowOf(badge[0].getDrawable()).getCreatedFromResId() : 0);
        CommodityDetailNewActivity page = MarketTestHost.detail(app, "J55 Brass Club", "J55 brass compass");
        assertNotNull("the price", findText(page, "￥42.00"));
        assertNotNull("the seller", findText(page, "j55seller"));
        assertNotNull("the heading over the seller's words and photos: " + AppHost.shown(page), findText(page, "Description and photos"));
        // On the description tab, neither the no-evaluation text nor the evaluation list may be
        // visible.
        assertFalse("it opens on its description tab", AppHost.seen(page.findViewById(R.id.tvNoEvaluation)) || page.findViewById(R.id.rvEvaluation).isShown());
        AppHost.tap(page, R.id.tvCommodityEvaluation);
        AppHost.idle(100);
        assertFalse("the evaluation tab has no description title", page.findViewById(R.id.ivExpand).isShown());

        AppHost.tap(page, R.id.tvAddShoppingCart);
        // Polls the server until a cart row carries this buyer's uid and the compass's pid.
        AppHost.waitUntil("the cart item on the server", 15000, () -> mine("cart", "pid", buyer.getId(), pid) != null);

        // picture is given the checked and normal icons and must name the normal one before any
        // tap.
        assertEquals("not collected yet", "commodity_collect_normal", AppHost.picture(page.findViewById(R.id.iv_collect), R.mipmap.commodity_collect_check, R.mipmap.commodity_collect_normal));
        AppHost.tap(page, R.id.ll_collect);
        AppHost.waitUntil("the collection on the server", 15000, () -> mine("collect", "tid", buyer.getId(), pid) != null);
        // The server row and the icon's selected state are waited for separately; the test does
        // not assume one implies the other.
        AppHost.waitUntil("the collected icon", 15000, () -> page.findViewById(R.id.iv_collect).isSelected());
        assertEquals("the collected picture", "commodity_collect_check", AppHost.picture(page.findViewById(R.id.iv_collect), R.mipmap.commodity_collect_check, R.mipmap.commodity_collect_normal));
        AppHost.enableClicks();
        AppHost.tap(page, R.id.ll_collect);
        // mine returns null once no collect row with this uid and tid remains, which is what
        // un-collecting must produce.
        AppHost.waitUntil("the collection gone from the server", 15000, () -> mine("collect", "tid", buyer.getId(), pid) == null);
        AppHost.waitUntil("shown as not collected", 15000, () -> !page.findViewById(R.id.iv_collect).isSelected());

        Activity chat = MarketTestHost.follow(page, R.id.ll_chat);
        assertEquals(ChattingActivity.class, chat.getClass());
        // The chat is opened with the seller's IM account as its user id.
        assertEquals(seller.getImAcct(), chat.getIntent().getStringExtra(ChattingActivity.EXTRA_USER_ID));

        Activity checkout = MarketTestHost.follow(page, R.id.tv_buy);
        assertEquals("buying now opens checkout", OrderListConfirmActivity.class, checkout.getClass());
        // Paying here is the sale that the linked page must later show as one deal.
        MarketTestHost.pay((OrderListConfirmActivity) checkout, "J55 Receiver", "J55 brass compass");

        // the more menu: share (copy the link) and report (J25's screen, the goods its type-4 target)
        menu(page, page.getString(R.string.share_text));
        AppHost.waitUntil("the share dialog", 5000, () -> ShadowDialog.getLatestDialog() instanceof ShareDialog
                && ShadowDialog.getLatestDialog().isShowing());
        GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridview);
        // Searches the share grid's adapter for the type named 复制链接. The matching child is both
        // tapped and clicked through performItemClick at the same index.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if ("复制链接".equals(((ShareType) grid.getAdapter().getItem(i)).getName())) {
                AppHost.tap(grid.getChildAt(i));
                grid.performItemClick(grid.getChildAt(i), i, i);
            }
        }
        AppHost.idle(200);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link must end with the goods type and the compass's id.
        assertTrue(String.valueOf(clipboard.getText()), String.valueOf(clipboard.getText()).endsWith("type=goods&id=" + pid));
        menu(page, page.getString(R.string.commodity_report));
        // The report entry starts the report screen with the goods as target and report type 4.
        Intent report = AppHost.nextStarted(page, 5000);
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(pid, report.getIntExtra("targetId", 0));
        assertEquals(4, report.getIntExtra("reportType", 0));

        // a link to it (a shared page, an IM card: outside the app's screens) resolves to the detail
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mobase://CommodityDetailNewActivity?pid=" + pid));
        assertEquals(CommodityDetailNewActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        CommodityDetailNewActivity linked = AppHost.start(CommodityDetailNewActivity.class, link);
        AppHost.waitUntil("the linked goods", 15000, () -> findText(linked, "J55 brass compass") != null);
        assertEquals("its paid sale counted", "已成交1笔", ((TextView) linked.findViewById(R.id.tvSellCount)).getText().toString());
        // Opening the page counts a view, so the count can no longer read 0.
        assertNotEquals("its views counted", "浏览数: 0", ((TextView) linked.findViewById(R.id.tvViewCount)).getText().toString());

        // the seller deletes it from his goods: the link then opens the deleted-goods page
        Activity goods = MarketTestHost.myGoods(MarketTestHost.launch(seller));
        AppHost.tap(MarketTestHost.inRow(goods, "J55 brass compass", R.id.tv_delete));
        AppHost.idle(100);
        MarketTestHost.clickPositive();
        // Deletion is confirmed by the stored goods' state turning 0, not by the list.
        AppHost.waitUntil("deleted", 15000, () -> MarketTestHost.stored("goods", "id", String.valueOf(pid)).get("state").getAsInt() == 0);
        // Switches back to the buyer, who then opens the same link.
        MarketTestHost.as(buyer);
        CommodityDetailNewActivity gone = AppHost.start(CommodityDetailNewActivity.class, link);
        // The detail hands over to the deleted-goods page. A null intent is turned into a null
        // class name, so the assertion fails cleanly instead of throwing.
        Intent deleted = AppHost.nextStarted(gone, 15000);
        assertEquals(ShowOrderDeletedActivity.class.getName(), deleted == null ? null : deleted.getComponent().getClassName());
        // its page heads the platform's picks with 猜你喜欢, and shows no heading while there are none
        Activity sorry = AppHost.open(deleted);
        // Pending requests are answered first, so the missing heading is not merely a page that
        // has not loaded yet.
        AppHost.requestsAnswered();
        assertTrue(AppHost.shown(sorry).toString(), AppHost.shown(sorry).contains("抱歉，商品已被删除")
                && !AppHost.shown(sorry).contains("Comment") && !AppHost.shown(sorry).contains("猜你喜欢"));
        MarketTestHost.publish(MarketTestHost.launch(seller), "J55 Brass Club", "J55 brass sextant", "60", "0");
        // Seeds a pick under subject 14 with the new sextant. The deleted page is then restarted
        // from the same intent and must now show the heading with it.
        AppHost.server().seed("goodsPick", "{\"subjectId\":14,\"tid\":" + MarketTestHost.stored("goods", "title", "J55 brass sextant").get("id").getAsInt() + "}");
        MarketTestHost.as(buyer);
        Activity picks = AppHost.start(ShowOrderDeletedActivity.class, deleted);
        AppHost.waitUntil("the picks under their heading", 15000, () -> findText(picks, "猜你喜欢") != null && findText(picks, "J55 brass sextant") != null);
    }

    /**
     * Red has stock 3 at 20 and blue stock 2 at 25. The buyer carts one red and two blue; another
     * buyer then buys out the red, and the red is refused to the cart and to checkout.
     */
    @Test
    public void goodsWithStylesGoToTheCartInTheChosenStyle() throws Exception {
        User seller = MarketTestHost.user("13900055016", "j55styleseller");
        MarketTestHost.publishStyled(MarketTestHost.seller(seller, "J55 Silk Club"), "J55 Silk Club", "J55 silk scarf", "20",
                "J55 red", "3", "20", "J55 blue", "2", "25");
        JsonObject goods = MarketTestHost.stored("goods", "title", "J55 silk scarf");
        // Style ids are taken by position in suiteList, which the test expects in published order:
        // red first, then blue.
        int red = goods.getAsJsonArray("suiteList").get(0).getAsJsonObject().get("id").getAsInt();
        int blue = goods.getAsJsonArray("suiteList").get(1).getAsJsonObject().get("id").getAsInt();

        User buyer = MarketTestHost.user("13900055017", "j55stylebuyer");
        MarketTestHost.address("J55 Style Receiver");
        CommodityDetailNewActivity page = MarketTestHost.detail(MarketTestHost.member(buyer, "J55 Silk Club"), "J55 Silk Club", "J55 silk scarf");
        MarketTestHost.inStyle(page, R.id.tvAddShoppingCart, "J55 red", 1);
        MarketTestHost.inStyle(page, R.id.tvAddShoppingCart, "J55 blue", 2);
        int pid = goods.get("id").getAsInt();
        // The expected rows use cartRows' "styleIdxcount" form, for example red's id followed by
        // x1. Set equality means one row for each style and no other row for this pid.
        java.util.Set<String> rows = new java.util.HashSet<>(java.util.Arrays.asList(red + "x1", blue + "x2"));
        AppHost.waitUntil("a cart row per style", 15000, () -> cartRows(pid).equals(rows));
        Activity cart = MarketTestHost.fromMine(MarketTestHost.launch(buyer), R.id.textShoppingCart);
        AppHost.waitUntil("the blue one at its price", 15000, () -> findText(cart, "J55 blue") != null && findText(cart, "￥25.00") != null);
        AppHost.tap(cart, R.id.textAllSelected);
        AppHost.idle(100);
        // Selecting all sums 1 × 20 + 2 × 25 = 70.00.
        assertNotNull("20 + 2 × 25", findText(cart, "70.00"));

        // another buyer buys the three red ones now: the style dialog offers the red no more
        User other = MarketTestHost.user("13900055018", "j55stylebuyer2");
        MarketTestHost.address("J55 Second");
        CommodityDetailNewActivity his = MarketTestHost.detail(MarketTestHost.member(other, "J55 Silk Club"), "J55 Silk Club", "J55 silk scarf");
        // Buying all three red at once takes the red stock to 0.
        MarketTestHost.inStyle(his, R.id.tv_buy, "J55 red", 3);
        MarketTestHost.pay((OrderListConfirmActivity) AppHost.open(AppHost.nextStarted(his, 5000)), "J55 Second", "J55 silk scarf");
        MarketTestHost.as(buyer);
        CommodityDetailNewActivity again = MarketTestHost.detail(MarketTestHost.launch(buyer), "J55 Silk Club", "J55 silk scarf");
        AppHost.tap(again, R.id.tvAddShoppingCart);
        AppHost.idle(100);
        // The style dialog is opened from the cart button, and the chip is found by its text in
        // the latest dialog.
        TextView redChip = MarketTestHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "J55 red");
        assertFalse("the red, stock 0, can't be chosen: " + MarketTestHost.stored("goods", "title", "J55 silk scarf").get("suiteList"), redChip.isEnabled());
        // the chosen chip wears its frame, the other its plain one
        TextView blueChip = MarketTestHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "J55 blue");
        // The dialog still opens with the red chosen even though that chip is disabled, which is
        // why pressing OK next must be refused.
        assertTrue("the red chosen", redChip.isSelected() && !blueChip.isSelected());
        assertEquals("the chosen chip", "shape_style_selected", AppHost.picture(redChip, R.drawable.shape_style_selected, R.drawable.shape_style_normal));
        assertEquals("the other chip", "shape_style_normal", AppHost.picture(blueChip, R.drawable.shape_style_selected, R.drawable.shape_style_normal));
        // the dialog opens on the red all the same: 确定 as it opened is refused, shown, his cart as it was; bought now, no order
        int toasts = ShadowToast.shownToastCount();
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvOk));
        AppHost.waitUntil("an answer", 15000, () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("the red refused (" + ShadowToast.getTextOfLatestToast() + "): his cart", rows, cartRows(pid));
        assertNotEquals("OK", ShadowToast.getTextOfLatestToast());
        // A null style keeps whatever the dialog opened on, the bought-out red; checkout is then
        // expected to refuse the order.
        MarketTestHost.inStyle(again, R.id.tv_buy, null, 1);
        MarketTestHost.refused((OrderListConfirmActivity) AppHost.open(AppHost.nextStarted(again, 5000)), "J55 Style Receiver");
    }

    /** Goods put on sale from tomorrow: until then the buyer's page greys its cart button with its buy button. */
    @Test
    public void goodsOnSaleLaterTakeNoCartYet() throws Exception {
        // Publishes through the form with on-time selling switched on and tomorrow's date, then
        // checks the buyer's buttons.
        User seller = MarketTestHost.user("13900055030", "j55laterseller");
        MarketTestHost.address("J55 Clock Shop");
        PublishGoodsActivity form = MarketTestHost.form(MarketTestHost.seller(seller, "J55 Clock Club"), "J55 Clock Club", R.id.layoutPrice, null);
        MarketTestHost.type(form, R.id.etGoodsTitle, "J55 mantel clock");
        MarketTestHost.choose(form, R.id.tvGoodsStatus, 0);
        MarketTestHost.choose(form, R.id.tvIsMemberGoods, 0);
        MarketTestHost.type(form, R.id.etPrice, "80");
        MarketTestHost.type(form, R.id.etPostage, "0");
        MarketTestHost.type(form, R.id.etCount, "5");
        MarketTestHost.addPhoto(form);
        // The switch must be on before the time row opens the date picker, which is a
        // MaterialDialog.
        AppHost.tap(form, R.id.switchOnTimeToSell);
        AppHost.idle(100);
        AppHost.tap(form, R.id.layoutTimeOfSell);
        AppHost.idle(100);
        MaterialDialog picker = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Tomorrow is computed from the current clock. Its zero-based month goes straight into
        // updateDate, which takes months in the same form.
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DAY_OF_MONTH, 1);
        ((android.widget.DatePicker) picker.getCustomView().findViewById(R.id.datePicker)).updateDate(
                tomorrow.get(java.util.Calendar.YEAR), tomorrow.get(java.util.Calendar.MONTH), tomorrow.get(java.util.Calendar.DAY_OF_MONTH));
        AppHost.tap(picker.getActionButton(DialogAction.POSITIVE));
        AppHost.idle(100);
        AppHost.enableClicks();
        AppHost.tap(form, R.id.tvPublish);
        // Publishing may take longer than other steps, so this wait allows 20000 ms.
        AppHost.waitUntil("the goods on the server", 20000, () -> MarketTestHost.stored("goods", "title", "J55 mantel clock") != null);

        User buyer = MarketTestHost.user("13900055031", "j55laterbuyer");
        CommodityDetailNewActivity page = MarketTestHost.detail(MarketTestHost.member(buyer, "J55 Clock Club"), "J55 Clock Club", "J55 mantel clock");
        // Before the sale starts, the buy button reads 即将开始 and the cart button is disabled.
        assertEquals("即将开始", MarketTestHost.text(page, R.id.tv_buy));
        assertFalse("the cart button greyed until the sale starts", page.findViewById(R.id.tvAddShoppingCart).isEnabled());
    }

    /** The buyer's good evaluation of the goods he received lists on the goods' evaluation tab; a finger on it opens its reply page, whose send button shows its picture. */
    @Test
    public void anEvaluationOpensItsReplyPage() throws Exception {
        // With payments set to succeed, an order between the two users is created, received and
        // then evaluated by the buyer before the detail is opened.
        User seller = MarketTestHost.user("13900055020", "j55evalseller");
        User buyer = MarketTestHost.user("13900055021", "j55evalbuyer");
        AppHost.server().setPaymentsSucceed(true);
        OrdersTestHost.received(buyer, OrdersTestHost.order(buyer, seller, "J55 pewter jug", true, true));
        OrdersTestHost.evaluate(buyer, false, "J55 pewter jug");

        CommodityDetailNewActivity page = MarketTestHost.detail(MarketTestHost.launch(buyer), "j55evalseller club", "J55 pewter jug");
        // the seller's line counts this buyer's deal and good evaluation; the place line names the seller's address the goods were sent from
        AppHost.waitUntil("the seller's line", 15000, () -> "Deals 1 Good reviews 1 Good rate 100%".equals(MarketTestHost.text(page, R.id.tvRate)));
        assertEquals("广东省广州市", MarketTestHost.text(page, R.id.tv_commodity_location));
        AppHost.tap(page, R.id.tvCommodityEvaluation);
        android.view.ViewGroup list = page.findViewById(R.id.rvEvaluation);
        AppHost.waitUntil("the evaluation listed", 15000, () -> evaluationRow(list) != null);
        // No blank image named ivAvatar may appear in the row, so the default head is drawn.
        assertFalse("the buyer with no head photo shows the default head", AppHost.blankTexts(evaluationRow(list)).toString().contains("img:ivAvatar"));
        Activity reply = MarketTestHost.follow(page, evaluationRow(list));
        assertEquals(ReplyEvaluationActivity.class, reply.getClass());
        android.view.View send = reply.findViewById(R.id.ivSend);
        assertTrue(AppHost.seen(send));
        assertEquals("the send button", "jyou_comment_icon_normal", AppHost.picture(send, R.mipmap.jyou_comment_icon_normal, R.mipmap.photo_default_bg));
    }

    /**
     * Returns the first child of the list that holds a tvEvaluation view, skipping any other
     * children. Returning null until such a row exists lets it serve directly as a wait condition.
     */
    private static android.view.View evaluationRow(android.view.ViewGroup list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tvEvaluation) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The goods' cart rows, each its style id x its count. */
    private static java.util.Set<String> cartRows(int pid) {
        // Reads cart items of every user and filters only by pid. Being a set, two rows with the
        // same style and count would collapse into one.
        return AppHost.server().items("cart").stream().filter(c -> c.get("pid").getAsInt() == pid)
                .map(c -> c.get("styleId").getAsInt() + "x" + c.get("count").getAsInt()).collect(java.util.stream.Collectors.toSet());
    }

    /** Opens the "more" menu of the detail and picks the entry. */
    private static void menu(CommodityDetailNewActivity page, String entry) {
        // Clicks are re-enabled before the more button because the same button is tapped more than
        // once in a test; the entry is then found by its text in the latest dialog.
        AppHost.enableClicks();
        AppHost.tap(page, R.id.ibtnActionbarMore);
        AppHost.idle(100);
        MarketTestHost.clickRow(MarketTestHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry));
        AppHost.idle(100);
    }

    /**
     * Returns the first item whose uid matches and whose field equals the id. Items lacking the
     * field are skipped, and null means no match.
     */
    private static JsonObject mine(String collection, String field, int uid, int id) {
        for (JsonObject c : AppHost.server().items(collection)) {
            if (c.get("uid").getAsInt() == uid && c.has(field) && c.get(field).getAsInt() == id) {
                return c;
            }
        }
        return null;
    }
}
