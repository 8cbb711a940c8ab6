package cn.britenor.android.jyq.jobs.orders;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.activity.base.BaseActivity;

/** Helpers for the order jobs (J67–J75): seeded orders, visible texts (signing in: CommunityTestHost.signIn). */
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

    /** The id of a user made on the stand-in server, not signed in. */
    static int otherUser(String mobile, String nickname) {
        return userData(mobile, nickname).get("id").getAsInt();
    }

    private static JsonObject userData(String mobile, String nickname) {
        JsonObject answer = AppHost.server().addUser(mobile, "secret", nickname);
        return answer.has("data") && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : answer;
    }

    /** A goods order of one item on the stand-in server, in the shape its submitOrder makes. */
    static JsonObject order(int buyerId, String buyerName, int sellerId, String sellerName, String title, int state) {
        JsonObject goods = AppHost.server().seed("goods", "{\"uid\":" + sellerId + ",\"userId\":" + sellerId
                + ",\"title\":\"" + title + "\",\"state\":1,\"auditState\":1,\"price\":20,\"stock\":5}");
        String num = "J" + System.nanoTime();
        String item = "{\"id\":" + (goods.get("id").getAsInt() * 10 + 1) + ",\"pid\":" + goods.get("id").getAsInt()
                + ",\"count\":1,\"unitPrice\":20,\"originPrice\":20,\"title\":\"" + title + "\",\"buyerId\":" + buyerId
                + ",\"sellerId\":" + sellerId + ",\"orderNum\":\"" + num + "\",\"orderState\":" + state
                + ",\"itemState\":" + state + ",\"isService\":1,\"totalPrice\":20}";
        JsonObject order = AppHost.server().seed("order", "{\"orderNum\":\"" + num + "\",\"orderState\":" + state
                + ",\"orderType\":3,\"buyerId\":" + buyerId + ",\"buyerUserName\":\"" + buyerName + "\",\"sellerId\":"
                + sellerId + ",\"sellerUserName\":\"" + sellerName + "\",\"sellerIMInfo\":{\"userid\":\"" + sellerId + "\",\"nick\":\""
                + sellerName + "\",\"iconUrl\":\"\"},\"buyerIMInfo\":{\"userid\":\"" + buyerId + "\",\"nick\":\"" + buyerName
                + "\",\"iconUrl\":\"\"},\"postFee\":0,\"totalPrice\":20,\"totalNum\":1,"
                + "\"createTime\":" + System.currentTimeMillis() + ",\"items\":[" + item + "]}");
        for (com.google.gson.JsonElement line : order.getAsJsonArray("items")) {
            line.getAsJsonObject().addProperty("orderId", order.get("id").getAsInt());
        }
        return order;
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
        view.performClick();
        AppHost.idle(100);
    }

    /** Taps the positive button of the latest dialog. */
    static void clickPositive() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null) {
            throw new AssertionError("no dialog shown");
        }
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
        AppHost.idle(100);
    }
}
