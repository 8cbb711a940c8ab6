package cn.britenor.android.jyq.jobs.shell;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.welcome.activity.WelcomeActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.preferences.FirstUsePreference;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertNotNull;

/** Going through the app as a user does, for the shell, social and wallet job tests. */
public final class ShellScreens {

    private ShellScreens() {
    }

    /**
     * The app started from its launcher by a returning user (signed in when mobile is given), whose
     * sign-in also logged in to the IM, as LoginHelper.completeLogin does.
     */
    public static MainActivity launch(String mobile, String nickname) throws Exception {
        if (mobile != null) {
            AppHost.signIn(mobile, nickname);
        }
        User user = UserPreference.getCachedUser();
        if (user != null) {
            ImManager.getInstance().login(user.getImAcct(), user.getImPwd(), null);
        }
        FirstUsePreference.recordFirstUsing();
        WelcomeActivity welcome = AppHost.start(WelcomeActivity.class, new Intent());
        Intent main = AppHost.nextStarted(welcome, 10000);
        if (mobile != null) {
            AppHost.waitUntil("the public info", 10000, () -> PublicInfoPreference.getCachedInfo() != null);
        }
        MainActivity activity = (MainActivity) AppHost.open(main);
        AppHost.idle(500);
        return activity;
    }

    /** The login screen, as a guest reaches it from the bottom bar's Mine. */
    public static Activity login() throws Exception {
        return follow(launch(null, null), R.id.iv_mine);
    }

    /** The Mine tab of a signed-in user, opened from the bottom bar. */
    public static MainActivity mine(String mobile, String nickname) throws Exception {
        MainActivity main = launch(mobile, nickname);
        AppHost.tap(main, R.id.iv_mine);
        AppHost.idle(500);
        return main;
    }

    /** The wallet of the user signed in already: Mine → My wallet. */
    public static Activity wallet() throws Exception {
        return follow(mine(null, null), R.id.textFunctionMoney);
    }

    /** The settings, opened from the Mine tab's gear. */
    public static Activity settings(String mobile, String nickname) throws Exception {
        return follow(mine(mobile, nickname), R.id.ivSet);
    }

    /** Taps the view and opens the screen that the tap starts. */
    public static Activity follow(Activity from, View view) throws ClassNotFoundException {
        AppHost.tap(view);
        Intent next = AppHost.nextStarted(from, 10000);
        assertNotNull("the tap on " + view + " opens a screen", next);
        return AppHost.open(next);
    }

    public static Activity follow(Activity from, int id) throws ClassNotFoundException {
        return follow(from, from.findViewById(id));
    }

    /** Taps the view that shows the text (or its nearest clickable parent); fails if none. */
    public static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    public static void tapText(Dialog dialog, String text) {
        tapText(dialog.getWindow().getDecorView(), text);
    }

    public static void tapText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        AppHost.tap(view);
    }

    /** Whether a shown view under root shows the text. */
    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** Taps the row of a list that shows the text; a list view's row reaches the list's item listener. */
    public static void tapRow(View root, String text) {
        View row = find(root, text);
        if (row == null) {
            throw new AssertionError("no row shows " + text);
        }
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView || row.getParent() instanceof android.widget.AbsListView)) {
            row = (View) row.getParent();
        }
        AppHost.tap(row);
        if (row.getParent() instanceof android.widget.AbsListView) {
            android.widget.AbsListView list = (android.widget.AbsListView) row.getParent();
            int at = list.getPositionForView(row);
            list.performItemClick(row, at, list.getItemIdAtPosition(at));
        }
    }

    public static void tapRow(Activity activity, String text) {
        tapRow(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
