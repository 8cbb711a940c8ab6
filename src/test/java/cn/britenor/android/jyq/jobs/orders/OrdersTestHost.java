package cn.britenor.android.jyq.jobs.orders;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity;
import cn.britenor.android.jyq.businessModel.logistics.s.activity.SendGoodsActivity;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityDetailNewActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.LogisticsManagerActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.order.OrderListConfirmActivity;
import cn.britenor.android.jyq.businessModel.order.activity.detail.OrderSellerDetailActivity;
import cn.britenor.android.jyq.businessModel.order.request.ConfirmOrderRequest;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.pay.AlipayPayer;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for the order jobs (J67–J75): orders made through the app, visible texts (signing in: CommunityTestHost.signIn). */
public class OrdersTestHost extends BaseActivity {

    /** The app object read from stand-in JSON, as the app's Gson reads it (without android.os.Bundle fields). */
    static <T> T parse(JsonObject json, Class<T> type) {
        return new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return f.getDeclaredClass() == android.os.Bundle.class;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create().fromJson(json, type);
    }

    private static final java.util.Map<Integer, User> USERS = new java.util.HashMap<>();

    /** The id of a user made on the stand-in server, not signed in. */
    static int otherUser(String mobile, String nickname) {
        User user = new com.google.gson.Gson().fromJson(userData(mobile, nickname), User.class);
        USERS.put(user.getId(), user);
        return user.getId();
    }

    private static JsonObject userData(String mobile, String nickname) {
        JsonObject answer = AppHost.server().addUser(mobile, "secret", nickname);
        return answer.has("data") && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : answer;
    }

    /**
     * An order of one goods of the seller (state 1 unpaid, 2 paid, 4 shipped, 5 received), made through the
     * app's screens: the seller puts it on sale (20, no postage), the buyer buys it now from its detail page
     * and submits checkout, pays with Alipay told to answer paid, the seller ships it from the order detail
     * (courier 中通快递). Receipt asks for the payment password, which can't be sent (AesUtil's blank key): a
     * received order is confirmed with the request the detail's other receipt button sends. The signed-in
     * user stays the same.
     */
    static JsonObject order(int buyerId, String buyerName, int sellerId, String sellerName, String title, int state) {
        User current = UserPreference.getCachedUser();
        USERS.put(current.getId(), current);
        signInAs(sellerId);
        int pid;
        try {
            pid = MarketTestHost.publish(title, "20", "0");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        signInAs(buyerId);
        if (AppHost.server().items("address").stream().noneMatch(a -> a.has("uid") && a.get("uid").getAsInt() == buyerId)) {
            MarketTestHost.address(buyerName);
        }
        CommodityDetailNewActivity page = MarketTestHost.detail(title);
        AppHost.waitUntil("the goods", 15000, () -> shows(page, title));
        AppHost.tap(page, R.id.tv_buy);
        OrderListConfirmActivity confirm = AppHost.start(OrderListConfirmActivity.class, AppHost.nextStarted(page, 5000));
        AppHost.waitUntil("the address and goods", 15000, () -> shows(confirm, buyerName) && shows(confirm, title));
        AppHost.tap(confirm, R.id.tv_buy);
        PayOrderActivity pay = AppHost.start(PayOrderActivity.class, AppHost.nextStarted(confirm, 15000));
        int id = AppHost.server().items("order").stream().filter(o -> o.has("items") && o.getAsJsonArray("items")
                .get(0).getAsJsonObject().get("pid").getAsInt() == pid).findFirst().get().get("id").getAsInt();
        if (state >= 2) {
            AppHost.server().setPaymentsSucceed(true);
            AlipayPayer.answerPaidForTest(true);
            AppHost.tap(pay, R.id.layout_alipay_pay);
            AppHost.waitUntil("the payment", 15000, () -> stored("order", id).get("orderState").getAsInt() == 2);
            AlipayPayer.answerPaidForTest(false);
            AppHost.server().setPaymentsSucceed(false);
        }
        if (state >= 4) {
            UserPreference.saveUser(USERS.get(sellerId));
            OrderSellerDetailActivity detail = sellerDetail(cn.britenor.android.jyq.businessModel.order.objectenum.OrderSellerFragmentStateEnum.WAITING_SHIPPED, title);
            AppHost.tap(detail, R.id.textOperateDelivery);
            SendGoodsActivity ship = AppHost.start(SendGoodsActivity.class, AppHost.nextStarted(detail, 2000));
            AppHost.tap(ship, R.id.layout_select_logistics);
            pickCourier(ship, "中通快递");
            ((EditText) ship.findViewById(R.id.et_logistics_number)).setText("ZTO" + id);
            AppHost.tap(ship, R.id.btn_send_goods);
            AppHost.waitUntil("the shipment", 15000, () -> stored("order", id).get("orderState").getAsInt() == 4);
        }
        if (state >= 5) {
            UserPreference.saveUser(USERS.get(buyerId));
            ConfirmOrderRequest.confirmOrder(id, buyerId, new BaseRequestWrapper.ResponseListener<NoDataResponse>() {
                public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean isCache) {
                }

                public void onResponseError(String msg) {
                }

                public void onResponseTokenTimeout() {
                }

                public void onResponseFailure(Exception e, Object tag) {
                }
            }).sendRequest();
            AppHost.waitUntil("the receipt", 15000, () -> stored("order", id).get("orderState").getAsInt() == 5);
        }
        UserPreference.saveUser(current);
        return stored("order", id);
    }

    /**
     * The seller's order detail, as his order list (Mine → 我卖出的, on the state's tab) opens it from the
     * order's row. The state tabs keep their fragments in the enum: the list is destroyed so later lists
     * get them back.
     */
    static OrderSellerDetailActivity sellerDetail(cn.britenor.android.jyq.businessModel.order.objectenum.OrderSellerFragmentStateEnum state, String title) {
        AppHost.enableClicks();
        org.robolectric.android.controller.ActivityController<cn.britenor.android.jyq.businessModel.order.activity.list.OrderSellerActivity> lists =
                org.robolectric.Robolectric.buildActivity(cn.britenor.android.jyq.businessModel.order.activity.list.OrderSellerActivity.class,
                        cn.britenor.android.jyq.businessModel.order.activity.list.OrderSellerActivity.getActivity(RuntimeEnvironment.getApplication(), state)).setup();
        tap(lists.get(), title);
        Intent opened = AppHost.nextStarted(lists.get(), 5000);
        lists.pause().stop().destroy();
        OrderSellerDetailActivity detail = AppHost.start(OrderSellerDetailActivity.class, opened);
        AppHost.waitUntil("the order", 15000, () -> shows(detail, title));
        return detail;
    }

    /** The buyer's order detail, as his order list (Mine → 我买到的, on the state's tab) opens it from the order's row. */
    static cn.britenor.android.jyq.businessModel.order.activity.detail.OrderBuyerDetailActivity buyerDetail(
            cn.britenor.android.jyq.businessModel.order.objectenum.OrderBuyerFragmentStateEnum state, String title) {
        AppHost.enableClicks();
        org.robolectric.android.controller.ActivityController<cn.britenor.android.jyq.businessModel.order.activity.list.OrderBuyerActivity> lists =
                org.robolectric.Robolectric.buildActivity(cn.britenor.android.jyq.businessModel.order.activity.list.OrderBuyerActivity.class,
                        cn.britenor.android.jyq.businessModel.order.activity.list.OrderBuyerActivity.getActivity(RuntimeEnvironment.getApplication(), state)).setup();
        tap(lists.get(), title);
        Intent opened = AppHost.nextStarted(lists.get(), 5000);
        lists.pause().stop().destroy();
        cn.britenor.android.jyq.businessModel.order.activity.detail.OrderBuyerDetailActivity detail =
                AppHost.start(cn.britenor.android.jyq.businessModel.order.activity.detail.OrderBuyerDetailActivity.class, opened);
        AppHost.waitUntil("the order", 15000, () -> shows(detail, title));
        return detail;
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
        tap(couriers, courier);
        shadowOf(screen).receiveResult(pick, shadowOf(couriers).getResultCode(), shadowOf(couriers).getResultIntent());
        AppHost.idle(100);
    }

    /** Signs in again as a user made here (otherUser) or signed in when an order was made. */
    static void signInAs(int id) {
        UserPreference.saveUser(USERS.get(id));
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
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** Waits until the screen shows the text, then taps it (or the row around it that takes taps). */
    static void tap(Activity activity, String text) {
        AppHost.waitUntil("\"" + text + "\" on " + activity.getClass().getSimpleName(), 15000, () -> shows(activity, text));
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        AppHost.tap(view);
        AppHost.idle(100);
    }
}
