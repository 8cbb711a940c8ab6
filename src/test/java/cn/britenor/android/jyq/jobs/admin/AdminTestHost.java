package cn.britenor.android.jyq.jobs.admin;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;

import java.util.ArrayList;
import java.util.List;

/**
 * Signs in a platform admin: a user with role 1 who picked "admin" at login (SelecIDActivity); and the
 * finger's steps that the admin, character and media jobs share.
 */
public final class AdminTestHost {

    private AdminTestHost() {
    }

    public static User admin(String mobile, String nickname) {
        JsonObject answer = AppHost.server().addUser(mobile, "secret", nickname);
        JsonObject data = answer.has("data") && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : answer;
        data.addProperty("role", 1);
        User user = new Gson().fromJson(data, User.class);
        user.setAdminLogin(true);
        UserPreference.saveUser(user);
        return user;
    }

    /** The screen that the activity opened next, opened as the system would. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent next = AppHost.nextStarted(from, 5000);
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " opened nothing; it shows " + AppHost.shown(from));
        }
        return AppHost.open(next);
    }

    /** Hands the result that a screen opened for a result finished with back to its caller, as the system does. */
    public static void returnTo(Activity caller, Activity screen) {
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(screen);
        org.robolectric.Shadows.shadowOf(caller).receiveResult(screen.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        AppHost.idle(50);
    }

    /** Taps a shown text where a finger would: the touch goes to the text or to the nearest clickable view holding it. */
    public static void tapText(View root, String text) {
        View view = text(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        AppHost.tap(view);
    }

    public static void tapText(Activity screen, String text) {
        tapText(screen.getWindow().getDecorView(), text);
    }

    public static void tapText(Dialog dialog, String text) {
        tapText(dialog.getWindow().getDecorView(), text);
    }

    /** Whether the screen shows the text other than in a field being typed in. */
    public static boolean shows(Activity screen, String text) {
        try {
            return text(screen.getWindow().getDecorView(), text) != null;
        } catch (AssertionError none) {
            return false;
        }
    }

    /** The shown text view (not a field being typed in) that reads exactly the text; fails if none does. */
    public static TextView text(View root, String text) {
        for (View v : views(root, TextView.class)) {
            if (v.isShown() && !(v instanceof android.widget.EditText) && text.equals(((TextView) v).getText().toString())) {
                return (TextView) v;
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    /** The views of a type under a root, in layout order. */
    public static List<View> views(View root, Class<?> type) {
        List<View> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** The row of a list that shows the text; fails if none does. */
    public static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            for (View v : views(list.getChildAt(i), android.widget.TextView.class)) {
                if (text.equals(((android.widget.TextView) v).getText().toString())) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
