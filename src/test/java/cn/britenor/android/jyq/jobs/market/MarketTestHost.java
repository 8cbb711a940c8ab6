package cn.britenor.android.jyq.jobs.market;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import cn.britenor.android.jyq.AppHost;

/** Small helpers for the market / order job tests (jobs J53–J76). */
final class MarketTestHost {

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

    private static TextView find(View view, String text) {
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

    /** Waits until the screen shows the text, then taps it. */
    static void tapText(final Activity activity, final String text) {
        AppHost.waitUntil("\"" + text + "\" on " + activity.getClass().getSimpleName(), 15000,
                () -> findText(activity, text) != null);
        findText(activity, text).performClick();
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

    /** Clicks the list row that holds the view. */
    static void clickRow(View view) {
        View row = view;
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }
}
