package cn.britenor.android.jyq.jobs.admin;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;

import java.util.ArrayList;
import java.util.List;

/** Signs in a platform admin: a user with role 1 who picked "admin" at login (SelecIDActivity). */
final class AdminTestHost {

    private AdminTestHost() {
    }

    static User admin(String mobile, String nickname) {
        JsonObject answer = AppHost.server().addUser(mobile, "secret", nickname);
        JsonObject data = answer.has("data") && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : answer;
        data.addProperty("role", 1);
        User user = new Gson().fromJson(data, User.class);
        user.setAdminLogin(true);
        UserPreference.saveUser(user);
        return user;
    }

    /** The views of a type under a root, in layout order. */
    static List<View> views(View root, Class<?> type) {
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
    static View row(ViewGroup list, String text) {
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
