package cn.britenor.android.jyq.jobs.orders;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.logistics.s.activity.SendGoodsActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.LogisticsManagerActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.order.OrderListConfirmActivity;
import cn.britenor.android.jyq.businessModel.order.activity.detail.OrderSellerDetailActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;

import static org.robolectric.Shadows.shadowOf;

/** The order tests' way through the app (J67–J74): a seller's goods bought, paid, shipped through the screens. */
public final class OrdersTestHost {

    private OrdersTestHost() {
    }

    /**
     * An order of one goods (20, no postage) in the seller's community, made through the app: the
     * seller opens his community's market and publishes the goods, the buyer joins the community,
     * keeps a default address and buys it now from the market tab (the checkout's order, state 1).
     * With `paid`, the buyer pays it with Alipay through the server's paid switch (MarketTestHost.pay,
     * which turns it back off once paid, state 2).
     * With `shipped`, the seller ships it with 中通快递 from his orders waiting to be shipped (state 4).
     * The buyer is signed in afterwards.
     */
    public static JsonObject order(User buyer, User seller, String title, boolean paid, boolean shipped) throws Exception {
        return order(buyer, seller, title, 4, paid, shipped);
    }

    /** As order, of a goods with a flaw (瑕疵, phase 2) that the seller sells from his item's page (MarketTestHost.sellFlawed). */
    static JsonObject flawedOrder(User buyer, User seller, String title, boolean paid, boolean shipped) throws Exception {
        return order(buyer, seller, title, 2, paid, shipped);
    }

    /** As order, of a second-hand goods (二手, phase 5) that the seller marks so on the goods form (MarketTestHost.publishSecondHand). */
    static JsonObject secondHandOrder(User buyer, User seller, String title, boolean paid, boolean shipped) throws Exception {
        return order(buyer, seller, title, 5, paid, shipped);
    }

    /** As order, of a goods of the phase (成色) given: 2 flawed (瑕疵), 5 second-hand (二手), else brand-new (全新, the form's own). */
    static JsonObject order(User buyer, User seller, String title, int phase, boolean paid, boolean shipped) throws Exception {
        String community = seller.getNickname() + " club";
        MainActivity shop = MarketTestHost.seller(seller, community);
        if (phase == 2) {
            MarketTestHost.sellFlawed(community, title, "20");
        } else if (phase == 5) {
            MarketTestHost.publishSecondHand(shop, community, title, "20");
        } else {
            MarketTestHost.publish(shop, community, title, "20", "0");
        }
        MainActivity main = MarketTestHost.launch(buyer);
        int cid = MarketTestHost.stored("community", "title", community).get("id").getAsInt();
        if (AppHost.server().items("member").stream().noneMatch(m -> m.get("uid").getAsInt() == buyer.getId() && m.get("communityId").getAsInt() == cid)) {
            MarketTestHost.join(main, community);
        }
        if (MarketTestHost.stored("address", "uid", String.valueOf(buyer.getId())) == null) {
            MarketTestHost.address(buyer.getNickname());
        }
        OrderListConfirmActivity confirm = MarketTestHost.buyNow(main, community, title);
        if (paid) {
            MarketTestHost.pay(confirm, buyer.getNickname(), title);
        } else {
            AppHost.waitUntil("the address", 15000, () -> shows(confirm, buyer.getNickname()));
            MarketTestHost.follow(confirm, R.id.tv_buy);
        }
        JsonObject order = AppHost.server().items("order").stream().filter(o -> o.has("items") && title.equals(o.getAsJsonArray("items")
                .get(0).getAsJsonObject().get("title").getAsString())).findFirst().get();
        int id = order.get("id").getAsInt();
        if (shipped) {
            OrderSellerDetailActivity detail = (OrderSellerDetailActivity) detail(seller, true, "待发货", title);
            SendGoodsActivity ship = (SendGoodsActivity) MarketTestHost.follow(detail, R.id.textOperateDelivery);
            AppHost.tap(ship, R.id.layout_select_logistics);
            pickCourier(ship, "中通快递");
            MarketTestHost.type(ship, R.id.et_logistics_number, "ZTO" + id);
            AppHost.tap(ship, R.id.btn_send_goods);
            AppHost.waitUntil("the shipment", 15000, () -> stored("order", id).get("orderState").getAsInt() == 4);
        }
        MarketTestHost.as(buyer);
        return stored("order", id);
    }

    /**
     * The buyer confirms the receipt of his shipped order with his payment password. The detail's
     * receipt button asks for it on the password screen, whose request can't be sent (PasswordEncoder
     * loops on AesUtil's blank key): the password is set on the server (3/26) and the receipt (11/10,
     * {orderNo, transPwd}) sent as that request's envelope.
     */
    public static void received(User buyer, JsonObject order) throws Exception {
        MarketTestHost.as(buyer);
        int id = order.get("id").getAsInt();
        post(buyer, 3, 26, "{\"transPwd\":\"pw" + buyer.getId() + "\"}");
        post(buyer, 11, 10, "{\"orderNo\":\"" + order.get("orderNum").getAsString() + "\",\"transPwd\":\"pw" + buyer.getId() + "\"}");
        AppHost.waitUntil("the receipt", 15000, () -> stored("order", id).get("orderState").getAsInt() == 5);
    }

    /** Posts the user's request (service/action, its data) in the app's envelope, as J80TransferTest.serverSetsPayPassword does. */
    static void post(User user, int service, int action, String data) throws Exception {
        com.google.gson.JsonObject envelope = new com.google.gson.JsonObject();
        envelope.addProperty("serviceId", String.valueOf(service));
        envelope.addProperty("actionId", String.valueOf(action));
        envelope.addProperty("version", "1.0");
        envelope.addProperty("token", user.getToken());
        envelope.addProperty("uid", String.valueOf(user.getId()));
        envelope.addProperty("cacheKey", "");
        envelope.addProperty("flag", "0");
        envelope.addProperty("data", data);
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(AppHost.server().getUrl()).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write(envelope.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        if (c.getResponseCode() != 200) {
            throw new AssertionError(service + "/" + action + " answered " + c.getResponseCode());
        }
        c.getInputStream().close();
    }

    /**
     * The user's order list: Mine → the buyer's (买货) or seller's (卖货) order states → the state's
     * entry (待付款, 待发货, 待收货, 待评价, 退款/货).
     */
    static Activity orders(User user, boolean seller, String state) throws Exception {
        MainActivity main = MarketTestHost.mine(MarketTestHost.launch(user));
        return MarketTestHost.follow(main, MarketTestHost.clickable(stateCell(main, seller, state)));
    }

    /** The order state's entry on Mine (its title) of the buyer's (买货) or seller's (卖货) order states. */
    static TextView stateCell(MainActivity main, boolean seller, String state) {
        AppHost.tap(main, seller ? R.id.textTagSeller : R.id.textTagBuyer);
        ViewPager pager = main.findViewById(R.id.viewpager);
        // the pager slides to the page in the frames the screen draws
        AppHost.waitUntil("the order states shown", 5000, () -> {
            pager.computeScroll();
            return pager.getScrollX() == pager.getCurrentItem() * pager.getWidth();
        });
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                page = pager.getChildAt(i);
            }
        }
        return MarketTestHost.find(page, state);
    }

    /**
     * The order's detail, as the user's order list (the state's entry on Mine) opens it from the
     * order's row. The list is closed afterwards, as a user going back does: its state tabs keep their
     * fragments in the enum, for the next list to take.
     */
    public static Activity detail(User user, boolean seller, String state, String title) throws Exception {
        Activity list = orders(user, seller, state);
        Activity detail = open(list, title);
        close(list);
        AppHost.waitUntil("the order", 15000, () -> shows(detail, title));
        return detail;
    }

    /** The user's good evaluation of his finished order, from its detail (a buyer also rates the shop). */
    public static void evaluate(User user, boolean seller, String title) throws Exception {
        Activity detail = detail(user, seller, "待评价", title);
        org.junit.Assert.assertTrue("the evaluate button says so: " + AppHost.shown(detail), AppHost.shown(detail).contains("评价"));
        Activity evaluation = MarketTestHost.follow(detail, R.id.textOperateAppraise);
        AppHost.idle(500);
        AppHost.tap(MarketTestHost.view(evaluation, R.id.textSelectGood));
        for (int bar : seller ? new int[0] : new int[]{R.id.ratingBar1, R.id.ratingBar2, R.id.ratingBar3}) {
            ((android.widget.RatingBar) evaluation.findViewById(bar)).setRating(5);
        }
        AppHost.tap(evaluation, R.id.tv_button);
        AppHost.waitUntil("the evaluation sent", 15000, evaluation::isFinishing);
        detail.finish();
    }

    /**
     * The buyer's credit page, as the seller reaches it: his order's detail (in the state's list) →
     * the chat button → the chat → its title, the buyer's name.
     */
    static cn.britenor.android.jyq.businessModel.market.activity.UserCreditInfoActivity credit(User seller, String state, String title, User buyer) throws Exception {
        Activity detail = detail(seller, true, state, title);
        Activity chat = MarketTestHost.follow(detail, R.id.layout_im);
        Activity credit = MarketTestHost.followText(chat, buyer.getNickname());
        AppHost.waitUntil("his name", 15000, () -> shows(credit, buyer.getNickname()));
        return (cn.britenor.android.jyq.businessModel.market.activity.UserCreditInfoActivity) credit;
    }

    /** The title's goods line shows the flaw badge (textIsXiaochi), its picture icon_flaw, as a goods of phase 2 (瑕疵) does; the plain titles' lines hide it. */
    static void assertFlawBadge(Activity screen, String title, String... plain) {
        MarketTestHost.assertFlawMark(screen, title, R.id.textIsXiaochi);
        for (String other : plain) {
            org.junit.Assert.assertFalse(other + " shows no flaw badge", AppHost.seen(MarketTestHost.inRow(screen, other, R.id.textIsXiaochi)));
        }
    }

    /** The title's goods line shows its phase badge (textIsXiaochi) with the picture icon_second_hand, as a goods of phase 5 (二手) does. */
    static void assertSecondHandBadge(Activity screen, String title) {
        View mark = MarketTestHost.inRow(screen, title, R.id.textIsXiaochi);
        org.junit.Assert.assertTrue(title + " shows its second-hand badge", AppHost.seen(mark));
        org.junit.Assert.assertEquals("icon_second_hand", AppHost.picture(mark, R.mipmap.icon_second_hand, R.mipmap.icon_flaw, R.mipmap.photo_default_bg));
    }

    /** Waits for the text on the screen, taps it (or the row around it that takes taps) and opens the screen the tap starts. */
    static Activity open(Activity screen, String text) throws Exception {
        AppHost.waitUntil("\"" + text + "\" on " + screen.getClass().getSimpleName(), 15000, () -> shows(screen, text));
        return MarketTestHost.follow(screen, MarketTestHost.clickable(find(screen.getWindow().getDecorView(), text)));
    }

    /** The screen goes, as the system ends it after a user left it (pause, stop, destroy). */
    static void close(Activity screen) {
        screen.finish();
        android.app.Instrumentation system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(screen);
        system.callActivityOnStop(screen);
        system.callActivityOnDestroy(screen);
        AppHost.idle(50);
    }

    /** Picks the courier in the courier list that the screen opened for its result; the list's own result goes back. */
    static void pickCourier(Activity screen, String courier) {
        AppHost.idle(100);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        AppHost.enableClicks();
        org.robolectric.android.controller.ActivityController<LogisticsManagerActivity> controller =
                org.robolectric.Robolectric.buildActivity(LogisticsManagerActivity.class, pick);
        shadowOf(controller.get()).setCallingActivity(screen.getComponentName());
        LogisticsManagerActivity couriers = controller.setup().get();
        org.junit.Assert.assertFalse("no title button the picker never uses", AppHost.seen(couriers.findViewById(R.id.iv_button)));
        tap(couriers, courier);
        shadowOf(screen).receiveResult(pick, shadowOf(couriers).getResultCode(), shadowOf(couriers).getResultIntent());
        AppHost.idle(100);
    }

    /** The stored item of a collection with that id. */
    static JsonObject stored(String collection, int id) {
        for (JsonObject item : AppHost.server().items(collection)) {
            if (item.has("id") && item.get("id").getAsInt() == id) {
                return item;
            }
        }
        return null;
    }

    /** Whether a visible text view of the screen holds the text. */
    static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** The visible text view whose text contains the given one, or null. */
    static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** All visible texts of the screen (for failure messages). */
    static String texts(View view) {
        return String.valueOf(AppHost.shown((Activity) view.getContext()));
    }

    /** Waits until the screen shows the text, then taps it (or the row around it that takes taps). */
    static void tap(Activity activity, String text) {
        AppHost.waitUntil("\"" + text + "\" on " + activity.getClass().getSimpleName(), 15000, () -> shows(activity, text));
        AppHost.tap(MarketTestHost.clickable(find(activity.getWindow().getDecorView(), text)));
        AppHost.idle(100);
    }
}
