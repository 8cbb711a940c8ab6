package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityHomeActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityListActivityV20;
import cn.britenor.android.jyq.businessModel.community.activity.CreateCommunityActivity;
import cn.britenor.android.jyq.businessModel.community.activity.EditCommunityActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityMemberActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CreateCommunitySuccessfulActivity;
import cn.britenor.android.jyq.businessModel.community.activity.SearchCommunityActivity;
import cn.britenor.android.jyq.businessModel.community.activity.createProcessForV21.BaseInfoActivity;
import cn.britenor.android.jyq.businessModel.managersetting.activity.ManagerSettingActivity;
import cn.britenor.android.jyq.businessModel.market.request.ShopCommodityReleaseRequest;
import cn.britenor.android.jyq.businessModel.map.SelectAddressActivity;
import cn.britenor.android.jyq.businessModel.welcome.activity.WelcomeActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.fragment.MyCommunityListFragment;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.observable.CommunityObservable;
import cn.britenor.android.jyq.observable.NetworkObservable;
import cn.britenor.android.jyq.preferences.FirstUsePreference;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.preferences.UserPreference;

/**
 * The community jobs as a user goes through them: the app started from its launcher (welcome →
 * main) by a signed-in user, its Community tab, and what the app's own screens make there
 * (communities created by their presidents, joins, posts, admins).
 */
public class CommunityTestHost extends BaseActivity {

    /** Signs a user in and fetches the public info as MainActivity does at start (also for the order tests). */
    public static User signIn(String mobile, String nickname) {
        User user = AppHost.signIn(mobile, nickname);
        CommunityTestHost host = AppHost.start(CommunityTestHost.class, new Intent());
        PublicInfoPreference.clear();
        PublicInfoPreference.fetchInfo(host);
        AppHost.waitUntil("the public info", 10000, () -> PublicInfoPreference.getCachedInfo() != null);
        host.finish();
        return user;
    }

    /**
     * The app started from its launcher by the user (signed in as the login keeps a user, with its
     * IM login), on the bottom bar's Community tab once the tab has its list or its empty panel.
     */
    static MainActivity launch(User user) throws Exception {
        closeAll();
        UserPreference.saveUser(user);
        ImManager.getInstance().login(user.getImAcct(), user.getImPwd(), null);
        FirstUsePreference.recordFirstUsing();
        WelcomeActivity welcome = AppHost.start(WelcomeActivity.class, new Intent());
        AppHost.idle(2000); // the welcome picture's time, then the time it stays after the banner came
        AppHost.idle(2000);
        Intent next = null;
        // the welcome screen posts its steps from a thread of its own: a start it made before, or a slow one, is waited past
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && (next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName())); ) {
            next = AppHost.nextStarted(welcome, 500);
        }
        AppHost.waitUntil("the public info", 10000, () -> PublicInfoPreference.getCachedInfo() != null);
        MainActivity main = (MainActivity) AppHost.open(next);
        AppHost.tap(main, R.id.iv_community);
        AppHost.waitUntil("the community tab", 10000, () -> tab(main) != null
                && (tab(main).findViewById(R.id.layoutCommunityList).isShown() || tab(main).findViewById(R.id.layoutNoCommunity).isShown()));
        return main;
    }

    private static android.app.Application tracked;
    private static final java.util.List<Activity> open = new java.util.ArrayList<>();

    /**
     * Ends the app's last start (the user before) as a new start of its process does: the screens
     * still open go to the background and close, and the process-wide observers and event bus
     * start empty (those screens no longer hear of community changes or events).
     */
    private static void closeAll() throws ReflectiveOperationException {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        if (tracked != app) {
            tracked = app;
            open.clear();
            app.registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, android.os.Bundle state) {
                    open.add(activity);
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    open.remove(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, android.os.Bundle state) {
                }
            });
        }
        android.app.Instrumentation system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        for (Activity screen : new java.util.ArrayList<>(open)) {
            screen.finish();
            system.callActivityOnPause(screen);
            system.callActivityOnStop(screen);
        }
        open.clear();
        AppHost.idle(0);
        for (Class<?> single : new Class<?>[] {CommunityObservable.class, NetworkObservable.class, de.greenrobot.event.EventBus.class}) {
            java.lang.reflect.Field field = single.getDeclaredField(single == de.greenrobot.event.EventBus.class ? "defaultInstance" : "instance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** What the main screen's Community tab shows (null while another tab is shown). */
    static View tab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyCommunityListFragment && f.isVisible()) {
                return f.getView();
            }
        }
        return null;
    }

    /** The community's home, entered from the user's Community tab. */
    static CommunityHomeActivity home(User user, String title) throws Exception {
        return home(launch(user), title);
    }

    static CommunityHomeActivity home(MainActivity main, String title) throws Exception {
        AppHost.tap(row(tab(main), R.id.recyclerView, title));
        return (CommunityHomeActivity) AppHost.open(AppHost.nextStarted(main, 10000));
    }

    /**
     * The president creates a community in the app: Community tab → create → the wizard: a logo
     * from the gallery, cut on the crop screen, the name, the threshold (the threshold screen's
     * layout id), the modules as offered, public, the rules accepted. Returns it as the server keeps it.
     */
    static JsonObject create(User president, String title, int threshold) throws Exception {
        Activity step = thresholdStep(launch(president), title);
        AppHost.tap(step, threshold);
        AppHost.idle(50);
        if (threshold == R.id.layoutPay) {
            AppHost.waitUntil("the fees are set", 10000, fees(step)::isFinishing);
        }
        AppHost.tap(step, R.id.tv_button);
        step = AppHost.open(AppHost.nextStarted(step, 5000));
        AppHost.requestsAnswered();
        AppHost.tap(step, R.id.tv_button);
        step = AppHost.open(AppHost.nextStarted(step, 5000));
        AppHost.tap(step, R.id.cb_accept_rule);
        AppHost.idle(50);
        AppHost.tap(step, R.id.tv_button);
        Intent made = AppHost.nextStarted(step, 10000);
        if (made == null || !CreateCommunitySuccessfulActivity.class.getName().equals(made.getComponent().getClassName())) {
            throw new AssertionError("no community made: " + made);
        }
        return community(title);
    }

    /** The wizard up to its threshold step: create → a logo from the gallery, cut on the crop screen → the name → next. */
    static Activity thresholdStep(MainActivity main, String title) throws Exception {
        return AppHost.open(AppHost.nextStarted(named(main, title), 5000));
    }

    /** The wizard's first step filled in and sent on: create → a logo from the gallery, cut on the crop screen → the name → next. */
    static BaseInfoActivity named(MainActivity main, String title) throws Exception {
        BaseInfoActivity info = basicInfo(main);
        AppHost.tap(info, R.id.layoutPhoto);
        tapInDialog(info.getString(R.string.photos));
        AppHost.pickAndCrop(info, 300, 300);
        AppHost.idle(100);
        ((EditText) info.findViewById(R.id.etCommunityName)).setText(title);
        AppHost.tap(info, R.id.tv_button);
        return info;
    }

    /** The threshold screen's "pay" confirmed, then its fee screen: one month for 9.9 → Finish. Returns the fee screen. */
    static Activity fees(Activity threshold) throws Exception {
        tapInDialog(threshold.getString(R.string.btn_text_goon_setting));
        Activity fees = AppHost.open(AppHost.nextStarted(threshold, 2000));
        AppHost.tap(fees, R.id.rbOneMonth);
        ((EditText) fees.findViewById(R.id.etOneMonthFee)).setText("9.9");
        AppHost.idle(50);
        AppHost.tap(fees, R.id.tvFinish);
        return fees;
    }

    /** The wizard's first step, from the Community tab's create button (through the type screen). */
    static BaseInfoActivity basicInfo(MainActivity main) throws Exception {
        View tab = tab(main);
        AppHost.tap(tab.findViewById(tab.findViewById(R.id.layoutNoCommunity).isShown() ? R.id.btnCreateCommunity : R.id.tvCreateCommunity));
        Activity type = AppHost.open(AppHost.nextStarted(main, 2000));
        return (BaseInfoActivity) AppHost.open(AppHost.nextStarted(type, 2000));
    }

    /** The community as the server keeps it, by its name. */
    static JsonObject community(String title) {
        for (JsonObject c : AppHost.server().items("community")) {
            if (c.has("title") && title.equals(c.get("title").getAsString())) {
                return c;
            }
        }
        return null;
    }

    /** The community home's manager entry (null when not shown). */
    static View managerEntry(Activity home) {
        View entry = find(home.getWindow().getDecorView(), home.getString(R.string.community_manager));
        return entry == null || !entry.isShown() ? null : entry;
    }

    /** The manager menu, reached through the community home's manager entry. */
    static ManagerSettingActivity managerMenu(User user, String title) throws Exception {
        return managerMenu(launch(user), title);
    }

    static ManagerSettingActivity managerMenu(MainActivity main, String title) throws Exception {
        CommunityHomeActivity home = home(main, title);
        AppHost.tap(managerEntry(home));
        return (ManagerSettingActivity) AppHost.open(AppHost.nextStarted(home, 2000));
    }

    /** The managing member list, through the manager menu's member cell (the link the server gives). */
    static CommunityMemberActivity memberList(User user, String title) throws Exception {
        return memberList(launch(user), title);
    }

    static CommunityMemberActivity memberList(MainActivity main, String title) throws Exception {
        ManagerSettingActivity menu = managerMenu(main, title);
        tapRow(menu, R.id.gridView, "成员管理");
        return (CommunityMemberActivity) AppHost.open(AppHost.nextStarted(menu, 2000));
    }

    /** A member's card, from the managing member list. */
    static Activity card(CommunityMemberActivity list, String name) throws Exception {
        tapRow(list, R.id.recyclerView, name);
        return AppHost.open(AppHost.nextStarted(list, 10000));
    }

    /** A manager's remark on the member, typed in the dialog of the member's card menu and finished (2/147). */
    static void remark(Activity card, String text) throws Exception {
        AppHost.tap(card, R.id.ibtnActionbarMore);
        tapInDialog(card.getString(R.string.menu_add_remark));
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) dialog.getCustomView()).setText(text);
        AppHost.tap(dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE));
    }

    /** The president makes the member an admin from the member's card menu. */
    static void makeAdmin(User president, String title, User member) throws Exception {
        Activity card = card(memberList(president, title), member.getNickname());
        AppHost.tap(card, R.id.ibtnActionbarMore);
        tapInDialog(card.getString(R.string.menu_admin_set));
        int cid = community(title).get("id").getAsInt();
        AppHost.waitUntil("an admin", 10000, () -> memberOf(cid, member.getId()).get("roleId").getAsInt() == 2);
    }

    /** The recommended communities, from the Community tab's "more" (empty panel) or "go to recommended" (list). */
    static CommunityListActivityV20 recommended(MainActivity main) throws Exception {
        View tab = tab(main);
        AppHost.tap(tab.findViewById(tab.findViewById(R.id.layoutNoCommunity).isShown() ? R.id.btnMoreCommunity : R.id.tvGoToRecommendCommunity));
        return (CommunityListActivityV20) AppHost.open(AppHost.nextStarted(main, 2000));
    }

    /** The president's profile form of the community: manager menu → 社区资料 (through EditCommunityActivity). */
    static CreateCommunityActivity profile(ManagerSettingActivity menu) throws Exception {
        tapRow(menu, R.id.gridView, "社区资料");
        Intent next = AppHost.nextStarted(menu, 2000);
        if (!EditCommunityActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("社区资料 opens " + next);
        }
        Activity edit = AppHost.open(next);
        return (CreateCommunityActivity) AppHost.open(AppHost.nextStarted(edit, 2000));
    }

    /**
     * The map screen that the profile form opens for its address (the device's GPS where the
     * president stands): taps the place at the position and hands the map's own result back. Returns the place's name.
     */
    static String pickPlace(CreateCommunityActivity form, int at) throws Exception {
        AppHost.tap(form, R.id.layout_publish_address);
        Intent map = shadowOf(form).getNextStartedActivityForResult().intent;
        if (!SelectAddressActivity.class.getName().equals(map.getComponent().getClassName())) {
            throw new AssertionError("the address opens " + map);
        }
        Activity places = AppHost.open(map);
        ViewGroup list = (ViewGroup) places.findViewById(R.id.recyclerview);
        AppHost.waitUntil("the places nearby", 10000, () -> list.getChildCount() > at);
        View place = list.getChildAt(at);
        String name = texts(place).split("\n")[0];
        AppHost.tap(place);
        shadowOf(form).receiveResult(map, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        return name;
    }

    /** The president, standing at the point, gives the community the first place near him on its profile form and saves it. */
    static void place(User president, String title, double latitude, double longitude) throws Exception {
        gps(true);
        gpsFix(latitude, longitude);
        CreateCommunityActivity form = profile(managerMenu(president, title));
        AppHost.tap(form, R.id.switch_address);
        AppHost.idle(50);
        pickPlace(form, 0);
        AppHost.tap(form, R.id.cb_accept_rule);
        AppHost.idle(50);
        AppHost.tap(form, R.id.tvPublish);
        AppHost.waitUntil("the profile is saved", 10000, form::isFinishing);
    }

    /** The community's home, on its market tab (the market module's tab, 市场). */
    static CommunityHomeActivity marketTab(User user, String title) throws Exception {
        CommunityHomeActivity home = home(user, title);
        AppHost.waitUntil("the module tabs", 10000, () -> AppHost.shown(home).contains("市场"));
        tapText(home.getWindow().getDecorView(), "市场");
        AppHost.idle(200);
        return home;
    }

    /**
     * The president opens the community's market from its market tab: all members may sell, one
     * category with an icon from the library, then "open".
     */
    static void openMarket(User president, String title, String category) throws Exception {
        CommunityHomeActivity home = marketTab(president, title);
        AppHost.tap(home, R.id.tvOpenMarket);
        Activity authority = AppHost.open(AppHost.nextStarted(home, 2000));
        AppHost.tap(row(authority, R.id.recyclerView, "所有社员可发布").findViewById(R.id.layoutItem));
        AppHost.idle(50);
        AppHost.tap(authority, R.id.tv_button);
        Activity add = AppHost.open(AppHost.nextStarted(authority, 2000));
        View row = ((ViewGroup) add.findViewById(R.id.editCategoryView).findViewById(R.id.recyclerView)).getChildAt(0);
        ((EditText) row.findViewById(R.id.etCategoryName)).setText(category);
        AppHost.tap(row.findViewById(R.id.layoutPhoto));
        Activity icons = AppHost.open(AppHost.nextStarted(add, 2000));
        AppHost.waitUntil("the icons", 10000, () -> AppHost.shown(icons).contains("飞机模型"));
        tapText(icons.getWindow().getDecorView(), "飞机模型");
        AppHost.idle(200);
        AppHost.tap(add, R.id.tv_button);
        Activity open = AppHost.open(AppHost.nextStarted(add, 2000));
        AppHost.tap(open, R.id.tvOpen);
        AppHost.waitUntil("the market is open", 10000, () -> community(title).get("isMarketOpen").getAsInt() == 1);
    }

    /**
     * The member puts goods on sale in the community's market, sent as the goods form sends them
     * (ShopCommodityReleaseRequest) with the community's first category picked; its id.
     */
    static int sell(User seller, String title, String goods) throws Exception {
        home(seller, title);
        int cid = community(title).get("id").getAsInt();
        JsonObject category = AppHost.server().items("category").stream()
                .filter(c -> c.has("communityId") && c.get("communityId").getAsInt() == cid).findFirst().get();
        String categoryList = "[{\"id\":" + category.get("id").getAsInt() + ",\"communityId\":" + cid
                + ",\"name\":" + category.get("name") + "}]";
        ShopCommodityReleaseRequest.sendShopCommodityRelease(categoryList, "[]",
                "{\"title\":\"" + goods + "\",\"price\":5,\"count\":1,\"stock\":1}", "[]", "[]", 1, 0, null).sendRequest();
        AppHost.requestsAnswered();
        return AppHost.server().items("goods").stream().filter(g -> g.has("title") && goods.equals(g.get("title").getAsString()))
                .findFirst().get().get("id").getAsInt();
    }

    /**
     * The user finds each free community with the Community tab's search box and joins it with the
     * row's join button, then goes back to the tab.
     */
    static MainActivity join(User user, String... titles) throws Exception {
        MainActivity main = launch(user);
        for (String title : titles) {
            SearchCommunityActivity search = search(main, title);
            View row = row(search.getWindow().getDecorView(), R.id.recyclerView, title, R.id.tvJoinCommunity);
            AppHost.tap(row.findViewById(R.id.tvJoinCommunity));
            AppHost.waitUntil("joined " + title, 10000, () -> texts(row).contains(search.getString(R.string.community_enter)));
            back(search);
        }
        return main;
    }

    /** The system's back on the screen (again while something on it, such as an open menu, takes it), until it closes. */
    static void back(Activity screen) {
        for (int i = 0; i < 3 && !screen.isFinishing(); i++) {
            screen.onBackPressed();
            AppHost.idle(100);
        }
        closed(screen);
    }

    /** The member leaves the community from the Community tab: Edit → its remove icon → OK. */
    static void leave(User user, String title) throws Exception {
        MainActivity main = launch(user);
        View tab = tab(main);
        AppHost.tap(tab.findViewById(R.id.tv_button));
        AppHost.idle(100);
        AppHost.tap(row(tab, R.id.recyclerView, title).findViewById(R.id.ivRemove));
        confirm();
        AppHost.waitUntil("left " + title, 10000, () -> !AppHost.shown(main).contains(title));
    }

    /** A post's detail, opened by tapping it in the community home's feed. */
    static Activity postDetail(User user, String community, String post) throws Exception {
        return postDetail(launch(user), community, post);
    }

    static Activity postDetail(MainActivity main, String community, String post) throws Exception {
        CommunityHomeActivity home = home(main, community);
        tapRow(home, R.id.recyclerView, post);
        Activity detail = AppHost.open(AppHost.nextStarted(home, 10000));
        AppHost.waitUntil("the post", 10000, () -> AppHost.shown(detail).contains(post));
        return detail;
    }

    /** The title bar's "…" of a post's or goods' detail, which opens its menu. */
    static void more(Activity detail) {
        AppHost.idle(200);
        View bar = detail.findViewById(R.id.titleBar);
        AppHost.tap((bar != null ? bar : detail.getWindow().getDecorView()).findViewById(R.id.ibtnActionbarMore));
        AppHost.idle(200);
    }

    /** The manager's action on a post or goods: the detail's "…" → the manager's operation → the action. */
    static void manage(Activity detail, String action) {
        more(detail);
        tapInDialog(detail.getString(R.string.menu_manager_operation));
        tapInDialog(action);
    }

    /** The Community tab's search box, then the search screen with the words searched. */
    static SearchCommunityActivity search(MainActivity main, String words) throws Exception {
        AppHost.tap(tab(main).findViewById(R.id.etSearch));
        SearchCommunityActivity search = (SearchCommunityActivity) AppHost.open(AppHost.nextStarted(main, 2000));
        EditText box = (EditText) search.findViewById(R.id.etSearch);
        AppHost.tap(box);
        box.setText(words);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    /** The member writes a post in the community: its home's "+" → the photo post editor → publish; then back to the tab. */
    static void write(MainActivity main, String title, String text) throws Exception {
        CommunityHomeActivity home = home(main, title);
        AppHost.tap((View) ReflectionHelpers.getField(home, "ivPublish")); // the home's "+", made in code without an id
        AppHost.idle(500);
        AppHost.tap(home, R.id.tvPublishTips);
        Activity editor = AppHost.open(AppHost.nextStarted(home, 2000));
        ((EditText) editor.findViewById(R.id.etContent)).setText(text);
        AppHost.tap(editor, R.id.tv_button);
        AppHost.waitUntil("the post is published", 15000, editor::isFinishing);
        closed(editor);
        back(home);
    }

    /** Taps the list row that shows the text (waits until it is there). */
    static View tapRow(Activity screen, int listId, String text) {
        View row = row(screen, listId, text);
        AppHost.tap(row);
        return row;
    }

    /**
     * Taps what shows the text inside root: the view itself or the nearest one around it that
     * takes taps; a row of a plain list is tapped as the list hands a tap on it to its listener.
     */
    static void tapText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("nothing shows " + text);
        }
        while (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View
                && !(v.getParent() instanceof android.widget.AbsListView)) {
            v = (View) v.getParent();
        }
        AppHost.tap(v);
        if (!v.hasOnClickListeners() && v.getParent() instanceof android.widget.AbsListView) {
            android.widget.AbsListView list = (android.widget.AbsListView) v.getParent();
            int at = list.getPositionForView(v);
            list.performItemClick(v, at, list.getItemIdAtPosition(at));
        }
    }

    /** Taps what shows the text on the dialog (menu, sheet, confirm box) shown last. */
    static void tapInDialog(String text) {
        AppHost.idle(100);
        tapText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        AppHost.idle(100);
    }

    /** Presses OK on the confirm dialog shown last. */
    static void confirm() {
        AppHost.idle(100);
        AppHost.tap(((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        AppHost.idle(100);
    }

    /** Waits until the screen finishes and ends it as the system then does (pause, stop, destroy). */
    static void closed(Activity screen) {
        AppHost.waitUntil(screen.getClass().getSimpleName() + " closes", 10000, screen::isFinishing);
        android.app.Instrumentation system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(screen);
        system.callActivityOnStop(screen);
        system.callActivityOnDestroy(screen);
        AppHost.idle(50);
    }

    /** The device lets the app use its GPS (no fix yet). */
    static void gps(boolean on) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager gps = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        org.robolectric.Shadows.shadowOf(gps).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, on);
    }

    /** The device's GPS gets a fix. */
    static void gpsFix(double latitude, double longitude) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.location.LocationManager gps = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        org.robolectric.Shadows.shadowOf(gps).simulateLocation(fix);
        AppHost.idle(50);
    }

    static JsonObject memberOf(int communityId, int uid) {
        for (JsonObject m : AppHost.server().items("member")) {
            if (m.has("communityId") && m.get("communityId").getAsInt() == communityId
                    && m.has("uid") && m.get("uid").getAsInt() == uid) {
                return m;
            }
        }
        return null;
    }

    /** The list row that shows the text (waits until it is there). */
    static View row(Activity screen, int listId, String text) {
        return row(screen.getWindow().getDecorView(), listId, text);
    }

    static View row(View root, int listId, String text) {
        return row(root, listId, text, View.NO_ID);
    }

    /** The list row that shows the text and, when given, a shown view of that id (a row's own button). */
    static View row(View root, int listId, String text, int shows) {
        final View[] found = new View[1];
        AppHost.waitUntil("a row with " + text, 10000, () -> {
            ViewGroup list = (ViewGroup) root.findViewById(listId);
            for (int i = 0; i < list.getChildCount(); i++) {
                View own = shows == View.NO_ID ? null : list.getChildAt(i).findViewById(shows);
                if (texts(list.getChildAt(i)).contains(text) && (shows == View.NO_ID || own != null && own.isShown())) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The shown view under root that shows exactly the text, or null. */
    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static String texts(View v) {
        if (v instanceof TextView) {
            return String.valueOf(((TextView) v).getText());
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i))).append('\n');
            }
        }
        return sb.toString();
    }
}
