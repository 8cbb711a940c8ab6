package cn.britenor.android.jyq.jobs.admin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.admin.activity.SelecIDActivity;
import cn.britenor.android.jyq.businessModel.admin.adapter.AdminDynamicListAdapter;
import cn.britenor.android.jyq.businessModel.babyshow.request.BabyShowPostRequest;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityModuleSetting;
import cn.britenor.android.jyq.businessModel.community.request.CommunityInfoRequest;
import cn.britenor.android.jyq.businessModel.community.request.CommunityModuleSettingRequest;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;

/**
 * The steps that the admin, character and media job tests share: logging in as LoginHelper.completeLogin
 * leads a user (admins through SelecIDActivity), other users' data made by their own app, and the
 * finger's steps on lists and dialogs.
 */
public final class AdminTestHost {

    private AdminTestHost() {
    }

    /**
     * Logs in an account that the platform made (an admin's role, a passed personage: no screen of the app
     * sets them, so the account is seeded with the given fields) the way the app finishes a login: the
     * guest's Mine → login screen → WeChat (the password login never returns: its encoder loops on
     * AesUtil's blank key, as meant) → the phone bound with the code it got → LoginHelper.completeLogin.
     * Returns the screen that the login opens (SelecIDActivity for an admin role, else MainActivity).
     */
    public static Activity logIn(String mobile, String nickname, String platformFields) throws Exception {
        com.google.gson.JsonObject account = AppHost.server().seed("user", "{\"mobile\":\"" + mobile + "\",\"nickname\":\"" + nickname + "\"," + platformFields + "}");
        // with its IM account and password, its profile known to the IM server, as every account the server makes
        account.addProperty("imAcct", "jyq_" + account.get("id").getAsInt());
        account.addProperty("imPwd", "im" + mobile);
        com.alibaba.mobileim.contact.IYWContactService.addServerProfile("jyq_" + account.get("id").getAsInt(), nickname, "");
        ShareSDK.setAccountForTest(Wechat.NAME, "wx-" + mobile, nickname, "", "m");
        UserPreference.clearUser();     // on this user's own phone nobody is signed in yet
        try {
            Activity login = ShellScreens.login();
            AppHost.tap(login, R.id.tvWX);
            Activity bind = next(login);
            ((EditText) bind.findViewById(R.id.etPhone)).setText(mobile);
            AppHost.tap(bind, R.id.tvGetCode);
            AppHost.waitUntil("the code", 10000, () -> AppHost.server().lastCode(mobile) != null);
            ((EditText) bind.findViewById(R.id.etCode)).setText(AppHost.server().lastCode(mobile));
            AppHost.tap(bind, R.id.btnSure);
            return next(bind);
        } finally {
            ShareSDK.setAccountForTest(Wechat.NAME, null, null, null, null);
        }
    }

    /** A platform admin (role 1 super admin, 2 admin) logs in and picks "admin" on SelecIDActivity; returns the main screen it opens. */
    public static MainActivity admin(String mobile, String nickname, int role) throws Exception {
        Activity select = logIn(mobile, nickname, "\"role\":" + role);
        assertEquals(SelecIDActivity.class, select.getClass());
        AppHost.tap(select, R.id.radioAdmin);
        MainActivity main = (MainActivity) next(select);
        AppHost.idle(500);
        return main;
    }

    /** The admin's Mine tab, with its admin panel. */
    public static MainActivity adminMine(String mobile, String nickname, int role) throws Exception {
        MainActivity main = admin(mobile, nickname, role);
        AppHost.tap(main.findViewById(R.id.frameLayout1).findViewById(R.id.iv_mine));    // the bottom bar's (goods rows have one too)
        AppHost.idle(300);
        return main;
    }

    /** What a request answered. */
    public static final class Answer<T> implements BaseRequestWrapper.ResponseListener<T> {
        T data;
        String error;
        boolean done;

        public void onResponseSuccess(T data, String msg, Object tag, boolean isCache) {
            this.data = data;
            done = true;
        }

        public void onResponseError(String msg) {
            error = msg;
            done = true;
        }

        public void onResponseTokenTimeout() {
            error = "token timeout";
            done = true;
        }

        public void onResponseFailure(Exception e, Object tag) {
            error = String.valueOf(e);
            done = true;
        }
    }

    /** Sends a request of the app as the user's own app sends it (that user signed in meanwhile); returns what it answered. */
    public static <T> T as(User user, Function<Answer<T>, BaseRequestWrapper<?>> request) {
        User before = UserPreference.getCachedUser();
        UserPreference.saveUser(user);
        Answer<T> answer = new Answer<>();
        try {
            request.apply(answer).sendRequest();
            AppHost.waitUntil("the answer", 10000, () -> answer.done);
        } finally {
            if (before != null) {
                UserPreference.saveUser(before);
            } else {
                UserPreference.clearUser();
            }
        }
        if (answer.error != null) {
            throw new AssertionError(answer.error);
        }
        return answer.data;
    }

    /** The user publishes a photo post (pictures: the uploaded pictures' JSON list, or null) as the publish screen sends it; returns its id. */
    public static int post(User writer, String title, String pictures, int communityId) {
        as(writer, (Answer<cn.britenor.android.jyq.response.NoDataResponse> a) -> BabyShowPostRequest.sendBabyShow(true, 1, title, title + " body", pictures, "[]", null, null, null, 0, 0,
                communityId, null, null, a));
        return newest("dynamic", "title", title);
    }

    /** The user creates a community with the modules the platform offers, as the create screens send it (he is its president); returns its id. */
    public static int community(User owner, String title) {
        List<CommunityModuleSetting> modules = as(owner, a -> CommunityModuleSettingRequest.requestModuleSettings(0, a));
        Community community = new Community();
        community.setTitle(title);
        community.setModuleList(modules);
        Community made = as(owner, (Answer<Community> a) -> CommunityInfoRequest.createRequest(false, JSONUtils.object2Json(community), a));
        return made.getId();
    }

    /** The id of the newest item of a collection whose field holds the value. */
    public static int newest(String collection, String field, String value) {
        int id = 0;
        for (com.google.gson.JsonObject o : AppHost.server().items(collection)) {
            if (o.has(field) && value.equals(o.get(field).getAsString())) {
                id = o.get("id").getAsInt();
            }
        }
        if (id == 0) {
            throw new AssertionError("no " + collection + " with " + field + " " + value);
        }
        return id;
    }

    /** The publish screen that the bottom bar's + opens (its menu's photo or video entry); the community tab first counts the user's communities. */
    public static Activity publish(MainActivity main, int entry) throws Exception {
        AppHost.tap(main, R.id.iv_community);
        AppHost.idle(500);
        AppHost.tap(main, R.id.ivPublish);
        AppHost.idle(500);
        AppHost.tap(main, entry);
        return next(main);
    }

    /** The row of the admin Home's waiting dynamics list whose content shows the text (rows are tall: each is scrolled into view). */
    public static View waitingRow(MainActivity main, String part) {
        return reviewRow(main, part, true);
    }

    /** The row of the admin Home's waiting (or, once its tab is chosen, dealt) dynamics list whose content shows the text. */
    public static View reviewRow(MainActivity main, String part, boolean waiting) {
        final View[] row = new View[1];
        AppHost.waitUntil("the reviewed post", 10000, () -> (row[0] = reviewRow(main.getWindow().getDecorView(), part, waiting)) != null);
        return row[0];
    }

    static View reviewRow(View root, String part, boolean waiting) {
        for (View v : views(root, RecyclerView.class)) {
            RecyclerView list = (RecyclerView) v;
            if (!(list.getAdapter() instanceof AdminDynamicListAdapter) || !list.isShown()) {
                continue;
            }
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                AppHost.idle(50);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                TextView content = holder == null ? null : (TextView) holder.itemView.findViewById(R.id.tvContent);
                boolean kind = holder != null && (holder.itemView.findViewById(R.id.tvtuijian) != null) == waiting;
                if (kind && content != null && content.getVisibility() == View.VISIBLE && content.getText().toString().contains(part)) {
                    return holder.itemView;
                }
            }
        }
        return null;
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

    /** The screen closes and the system brings back the one below it (which went to the background when it opened). */
    public static void backTo(Activity previous, Activity closed) {
        AppHost.waitUntil(closed.getClass().getSimpleName() + " closes", 10000, closed::isFinishing);
        android.app.Instrumentation system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(closed);
        system.callActivityOnStop(closed);
        system.callActivityOnDestroy(closed);
        system.callActivityOnPause(previous);
        system.callActivityOnStop(previous);
        system.callActivityOnRestart(previous);
        system.callActivityOnStart(previous);
        system.callActivityOnResume(previous);
        AppHost.idle(50);
    }

    /** Taps a shown text where a finger would: the touch goes to the text or to the nearest clickable view holding it. */
    public static void tapText(View root, String text) {
        View view = text(root, text);
        for (View v : views(root, TextView.class)) {     // of the texts alike, the one in sight (other pages of a pager lie beside it)
            if (v.isShown() && !(v instanceof EditText) && text.equals(((TextView) v).getText().toString()) && v.getGlobalVisibleRect(new android.graphics.Rect())) {
                view = v;
                break;
            }
        }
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

    /** Taps a pager's tab and lets the pager scroll to its page (a pager scrolls as it is drawn, and the host draws no frames: they are run here). */
    public static void tab(Activity screen, String title) {
        tapText(screen, title);
        for (View v : views(screen.getWindow().getDecorView(), android.support.v4.view.ViewPager.class)) {
            android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) v;
            for (int i = 0; i < 100 && pager.getScrollX() != pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin()); i++) {
                AppHost.idle(16);
                pager.computeScroll();
            }
        }
        AppHost.idle(100);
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

    /** The shown view with the id (a screen may hold hidden ones with the same id in other tabs), or null. */
    public static View shown(Activity screen, int id) {
        for (View v : views(screen.getWindow().getDecorView(), View.class)) {
            if (v.getId() == id && v.isShown()) {
                return v;
            }
        }
        return null;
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

    /**
     * The admin's Home search (用户) → the writer's page → his show's "…" menu → add to an event: the event, then its group
     * (listed as "event-group"), confirmed. Returns the writer's page.
     */
    public static Activity addToEvent(MainActivity main, String writer, String show, String event, String group) throws Exception {
        AppHost.tap(main, R.id.ivSearch);
        Activity history = next(main);
        EditText box = (EditText) history.findViewById(R.id.editShearch);
        box.setText(writer);
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Activity search = next(history);
        tab(search, "用户");
        AppHost.waitUntil("the user", 10000, () -> shows(search, writer));
        tapText(search, writer);
        Activity home = next(search);
        assertEquals(cn.britenor.android.jyq.activity.HomePageNewActivity.class, home.getClass());
        AppHost.waitUntil("the profile", 10000, () -> AppHost.shown(home).contains(writer));
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recyclerView);
        AppHost.waitUntil("his show", 10000, () -> shows(home, show) || scroll(list));
        tapText(home, show);
        Activity page = next(home);
        AppHost.requestsAnswered();
        AppHost.tap(page, R.id.ibtnMore);
        AppHost.idle(100);
        tapText(org.robolectric.shadows.ShadowDialog.getLatestDialog(), page.getString(R.string.admin_dynamic_details_add_funtion));
        Activity events = next(page);
        AppHost.waitUntil("the events", 10000, () -> menu() != null && views(menu(), TextView.class).stream()
                .anyMatch(v -> event.contentEquals(((TextView) v).getText())));
        AppHost.noTitleButton(events);
        tapText(menu(), event);
        AppHost.idle(100);
        tapText(menu(), event + "-" + group);
        AppHost.idle(100);
        tapText(org.robolectric.shadows.ShadowDialog.getLatestDialog(), events.getString(R.string.ok));
        return home;
    }

    /** What the screen's drop-down menu shows. */
    public static View menu() {
        android.widget.PopupWindow menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return menu == null ? null : menu.getContentView();
    }

    /** Scrolls the list on, as a finger does; never the end of a wait. */
    public static boolean scroll(RecyclerView list) {
        list.scrollBy(0, 200);
        return false;
    }
}
