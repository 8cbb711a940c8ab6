package cn.britenor.android.jyq.jobs.shell;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.admin.activity.SelecIDActivity;
import cn.britenor.android.jyq.businessModel.authentication.activity.BindPhoneNumberActivity;
import cn.britenor.android.jyq.businessModel.authentication.activity.LoginActivity;
import cn.britenor.android.jyq.businessModel.community.request.CommunityInfoRequest;
import cn.britenor.android.jyq.businessModel.message.activity.SystemMessageActivity;
import cn.britenor.android.jyq.businessModel.moment.request.LegacyPublishDynamicRequest;
import cn.britenor.android.jyq.businessModel.welcome.activity.WelcomeActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.preferences.FirstUsePreference;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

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

    /**
     * A platform admin (role 1 super admin, 2 admin) logs in with WeChat, binding his phone by SMS
     * code (J04's way); the app then asks for the login identity. Its screen is returned.
     */
    public static SelecIDActivity adminLogsIn(String mobile, String nickname, int role) throws Exception {
        // the platform makes its admins outside the app
        AppHost.server().seed("user", "{\"mobile\":\"" + mobile + "\",\"nickname\":\"" + nickname + "\",\"role\":" + role + "}");
        ShareSDK.setAccountForTest(Wechat.NAME, "wx-" + mobile, nickname, "", "m");
        LoginActivity login = (LoginActivity) login();
        AppHost.tap(login, R.id.tvWX);
        BindPhoneNumberActivity bind = (BindPhoneNumberActivity) AppHost.open(AppHost.nextStarted(login, 10000));
        ((EditText) bind.findViewById(R.id.etPhone)).setText(mobile);
        AppHost.tap(bind, R.id.tvGetCode);
        AppHost.waitUntil("the code", 10000, () -> AppHost.server().lastCode(mobile) != null);
        ((EditText) bind.findViewById(R.id.etCode)).setText(AppHost.server().lastCode(mobile));
        AppHost.tap(bind, R.id.btnSure);
        return (SelecIDActivity) AppHost.open(AppHost.nextStarted(bind, 10000));
    }

    /** My own home page: Mine → my avatar. */
    public static HomePageNewActivity myHome(String mobile, String nickname) throws Exception {
        MainActivity main = mine(mobile, nickname);
        HomePageNewActivity home = (HomePageNewActivity) follow(main, R.id.imageUserPicture);
        String name = UserPreference.getCachedUser().getNickname();
        AppHost.waitUntil("my page", 10000, () -> AppHost.shown(home).contains(name));
        return home;
    }

    /** The home page of one of my fans, as I reach it: Mine → my avatar → 粉丝 → his head (his member card when he is in my community). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T fanHome(String fan) throws Exception {
        Activity fans = follow(myHome(null, null), R.id.user_fans);
        View[] head = new View[1];
        AppHost.waitUntil("the fan " + fan, 10000, () -> (head[0] = head(fans.getWindow().getDecorView(), fan)) != null);
        T home = (T) follow(fans, head[0]);
        AppHost.waitUntil("his page", 10000, () -> AppHost.shown(home).contains(fan));
        return home;
    }

    /** The head (rel_head) of the list row that shows the name. */
    private static View head(View v, String name) {
        if (v.getId() == R.id.rel_head && v.getParent() instanceof View) {
            TextView shown = (TextView) ((View) v.getParent()).findViewById(R.id.textUserName);
            return v.isShown() && shown != null && name.contentEquals(shown.getText()) ? v : null;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = head(((ViewGroup) v).getChildAt(i), name);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** The message centre: the Messages tab's system conversation. */
    public static SystemMessageActivity centre() throws Exception {
        MainActivity main = launch(null, null);
        AppHost.tap(main, R.id.rl_msg);
        String system = main.getString(R.string.system_message);
        AppHost.waitUntil("the system conversation", 10000, () -> AppHost.shown(main).contains(system));
        tapRow(main, system);
        SystemMessageActivity centre = (SystemMessageActivity) AppHost.open(AppHost.nextStarted(main, 5000));
        AppHost.waitUntil("the menu", 10000, () -> AppHost.shown(centre).contains("Comments"));
        return centre;
    }

    /** A screen that only a link from the server opens, opened as the app's link handler opens it. */
    public static Activity link(String protocol) throws Exception {
        MainActivity main = launch(null, null);
        AndroidUtils.openActivity(main, protocol);
        return AppHost.open(AppHost.nextStarted(main, 5000));
    }

    /** A community of the signed-in user (entryType 1 free, 2 by application), as the create wizard sends it. */
    public static int createCommunity(String title, int entryType) {
        CommunityInfoRequest.createRequest(false, "{\"title\":\"" + title + "\",\"name\":\"" + title + "\",\"entryType\":"
                + entryType + ",\"logo\":{\"url\":\"standin/welcome.png\"}}", null).sendRequest();
        AppHost.requestsAnswered();
        return AppHost.server().items("community").stream().filter(c -> title.equals(c.get("title").getAsString()))
                .findFirst().get().get("id").getAsInt();
    }

    /** A post of the signed-in user with the text, as the publish screen sends it; its id. */
    public static int post(String text) {
        int me = UserPreference.getCachedUser().getId();
        LegacyPublishDynamicRequest.publishDynamicLegacy(false, true, 0, "", text, new java.util.ArrayList<>(), null, 1, null).sendRequest();
        AppHost.requestsAnswered();
        return AppHost.server().items("dynamic").stream().filter(d -> d.has("uid") && d.get("uid").getAsInt() == me
                && d.toString().contains(text)).findFirst().get().get("id").getAsInt();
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

    /** Which follow icon (followed, add, each other) a row of the people lists shows: fans, likers, invited friends. */
    public static String followIcon(View icon) {
        return AppHost.picture(icon, R.mipmap.home_already_attention, R.mipmap.home_add_attention, R.mipmap.home_each_attention);
    }

    /** The pictures a post row (MomentListAdapter's) shows for its like, comment and follow marks, "hidden" for one not seen: "index_user_like jyou_comment_icon_normal icon_attention_add". */
    public static String postMarks(View row) {
        int[][] marks = {{R.id.iv_praise, R.mipmap.index_user_like, R.mipmap.index_user_like_active},
                {R.id.iv_comments, R.mipmap.jyou_comment_icon_normal, R.mipmap.jyou_comment_icon_pressed},
                {R.id.tv_attention, R.mipmap.icon_attention_add, R.mipmap.icon_attention_added}};
        StringBuilder out = new StringBuilder();
        for (int[] mark : marks) {
            View view = row.findViewById(mark[0]);
            out.append(out.length() > 0 ? " " : "").append(AppHost.seen(view) ? AppHost.picture(view, mark[1], mark[2]) : "hidden");
        }
        return out.toString();
    }

    /** The row of a list (a child of a RecyclerView or list view) that shows the text; fails if none. */
    public static View row(View root, String text) {
        View row = find(root, text);
        if (row == null) {
            throw new AssertionError("no row shows " + text);
        }
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView || row.getParent() instanceof android.widget.AbsListView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Taps the row of a list that shows the text; a list view's row reaches the list's item listener. */
    public static void tapRow(View root, String text) {
        View row = row(root, text);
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
