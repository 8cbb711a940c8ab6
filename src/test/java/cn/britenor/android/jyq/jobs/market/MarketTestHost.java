package cn.britenor.android.jyq.jobs.market;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.address.request.SaveAddressRequest;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityDetailNewActivity;
import cn.britenor.android.jyq.businessModel.market.activity.PublishGoodsActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.order.OrderListConfirmActivity;

/** Small helpers for the market / order job tests (jobs J53–J76). */
public final class MarketTestHost {

    private MarketTestHost() {
    }

    /** The id of a user made on the stand-in server, not signed in. */
    static int otherUser(String mobile, String nickname) {
        JsonObject answer = AppHost.server().addUser(mobile, "secret", nickname);
        JsonObject data = answer.has("data") && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : answer;
        return data.get("id").getAsInt();
    }

    /** The visible view whose text is exactly the given one, or null. */
    static TextView findText(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The visible view under the given one whose text is exactly the given one, or null. */
    static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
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

    /** The visible text view under the given one whose text ends with the given one (an auction's title has its mark before it), or null. */
    public static TextView findEnding(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).endsWith(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findEnding(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the screen shows the text, then taps it as a finger would (the row around it that takes taps). */
    static void tapText(final Activity activity, final String text) {
        AppHost.waitUntil("\"" + text + "\" on " + activity.getClass().getSimpleName(), 15000,
                () -> findText(activity, text) != null);
        clickRow(findText(activity, text));
    }

    /** The first item of a stand-in collection whose field has the value, or null. */
    static JsonObject stored(String collection, String field, String value) {
        for (JsonObject item : AppHost.server().items(collection)) {
            if (item.has(field) && value.equals(item.get(field).getAsString())) {
                return item;
            }
        }
        return null;
    }

    /** Taps the positive button of the latest dialog (DialogUtil's confirmations). */
    public static void clickPositive() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null) {
            throw new AssertionError("no dialog shown");
        }
        AppHost.tap(dialog instanceof android.support.v7.app.AlertDialog
                ? ((android.support.v7.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        AppHost.idle(100);
    }

    /** The view a finger on this one reaches: itself or the nearest one around it that takes taps. */
    public static View clickable(View view) {
        View row = view;
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Taps the view, or the row around it that takes taps, as a finger on it would. */
    public static void clickRow(View view) {
        AppHost.tap(clickable(view));
    }

    /** Taps the tab at the index of the screen's TabLayout, as a finger would. */
    public static void tapTab(Activity activity, int tabLayoutId, int index) {
        android.support.design.widget.TabLayout tabs = activity.findViewById(tabLayoutId);
        AppHost.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
        AppHost.idle(100);
    }

    /** Swipes the list up a screen at a time (at most ten) until the condition holds, as a user scrolls to a row. */
    public static void scrollUntil(android.support.v7.widget.RecyclerView list, java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 10 && !condition.getAsBoolean(); i++) {
            list.scrollBy(0, list.getHeight());
            AppHost.idle(100);
        }
    }

    /** The market tab of community 5301, whose market is open, as its community home shows it. */
    public static cn.britenor.android.jyq.businessModel.community.activity.CommunityHomeActivity marketTab() {
        return marketTab(5301);
    }

    /** The market tab of the community (its market open), as its community home shows it. */
    public static cn.britenor.android.jyq.businessModel.community.activity.CommunityHomeActivity marketTab(int communityId) {
        cn.britenor.android.jyq.businessModel.community.object.Community community = new cn.britenor.android.jyq.businessModel.community.object.Community();
        community.setId(communityId);
        community.setIsMarketOpen(1);
        cn.britenor.android.jyq.cache.AppCache.getInstance().setCurrentCommunity(community);
        java.util.ArrayList<cn.britenor.android.jyq.businessModel.community.object.CommunityModuleSetting> modules = new java.util.ArrayList<>();
        modules.add(new com.google.gson.Gson().fromJson("{\"type\":" + cn.britenor.android.jyq.businessModel.community.activity.CommunityHomeActivity.MODULE_MARKET
                + ",\"isOn\":1,\"name\":\"J53 market\"}", cn.britenor.android.jyq.businessModel.community.object.CommunityModuleSetting.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cn.britenor.android.jyq.businessModel.community.activity.CommunityHomeActivity.class);
        intent.putExtra("moduleList", modules);
        intent.putExtra("switchToMarket", true);
        return AppHost.start(cn.britenor.android.jyq.businessModel.community.activity.CommunityHomeActivity.class, intent);
    }

    /** The signed-in seller puts fixed-price goods without styles on sale (5 in stock, one photo, sent from his address) through the goods form; its id. */
    public static int publish(String title, String price, String postage) throws Exception {
        int seller = cn.britenor.android.jyq.preferences.UserPreference.getCachedUser().getId();
        if (stored("address", "uid", String.valueOf(seller)) == null) {
            address("shop " + seller);
        }
        PublishGoodsActivity form = J58SellGoodsTest.form(R.id.layoutPrice, 1008);
        ((EditText) form.findViewById(R.id.etGoodsTitle)).setText(title);
        J58SellGoodsTest.choose(form, R.id.tvGoodsStatus, 0);
        J58SellGoodsTest.choose(form, R.id.tvIsMemberGoods, 0);
        ((EditText) form.findViewById(R.id.etPrice)).setText(price);
        ((EditText) form.findViewById(R.id.etPostage)).setText(postage);
        ((EditText) form.findViewById(R.id.etCount)).setText("5");
        J58SellGoodsTest.addPhoto(form);
        AppHost.tap(form, R.id.tvPublish);
        AppHost.waitUntil("the goods on the server", 20000, () -> stored("goods", "title", title) != null);
        return stored("goods", "title", title).get("id").getAsInt();
    }

    /** The signed-in user's default address in 广州 天河, saved with the request the address form sends (J76). */
    public static void address(String name) {
        int me = cn.britenor.android.jyq.preferences.UserPreference.getCachedUser().getId();
        SaveAddressRequest.saveAddress(45, 44, 4401, 440106, "石牌东路一号院", name, "13900000000", 1, 44010601, null).sendRequest();
        AppHost.waitUntil("the address saved", 15000, () -> AppHost.server().items("address").stream()
                .anyMatch(a -> a.get("uid").getAsInt() == me && name.equals(a.get("senderName").getAsString())));
    }

    /** The detail of goods on sale, as a tap on them in the market tab opens it. */
    public static CommodityDetailNewActivity detail(String title) {
        Activity market = marketTab();
        tapText(market, title);
        Intent next = AppHost.nextStarted(market, 5000);
        if (next == null || !CommodityDetailNewActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the goods open no detail: " + next);
        }
        return AppHost.start(CommodityDetailNewActivity.class, next);
    }

    /** The signed-in buyer taps "buy now" on the goods' detail page: the checkout it opens, once it shows the goods. */
    static OrderListConfirmActivity buyNow(String title) {
        CommodityDetailNewActivity page = detail(title);
        AppHost.waitUntil("the goods", 15000, () -> findText(page, title) != null);
        AppHost.tap(page, R.id.tv_buy);
        Intent next = AppHost.nextStarted(page, 5000);
        if (next == null || !OrderListConfirmActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("buying now opens no checkout: " + next + ", toast " + ShadowToast.getTextOfLatestToast());
        }
        OrderListConfirmActivity confirm = AppHost.start(OrderListConfirmActivity.class, next);
        AppHost.waitUntil("the checkout", 15000, () -> findText(confirm, title) != null);
        return confirm;
    }
}
