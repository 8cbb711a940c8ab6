package cn.britenor.android.jyq.jobs.market;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.businessModel.market.activity.AuctionDetailNewActivity;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.address.request.SaveAddressRequest;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoEditActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityHomeActivity;
import cn.britenor.android.jyq.businessModel.community.activity.SearchCommunityActivity;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityConfig;
import cn.britenor.android.jyq.businessModel.community.object.CommunityEntryConfig;
import cn.britenor.android.jyq.businessModel.community.object.CommunityModuleSetting;
import cn.britenor.android.jyq.businessModel.community.request.CommunityActionRequest;
import cn.britenor.android.jyq.businessModel.community.request.CommunityInfoRequest;
import cn.britenor.android.jyq.businessModel.market.activity.AddCommodityStyleActivity;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityDetailNewActivity;
import cn.britenor.android.jyq.businessModel.market.activity.PublishCommodityCompletedActivity;
import cn.britenor.android.jyq.businessModel.market.activity.PublishGoodsActivity;
import cn.britenor.android.jyq.businessModel.market.activity.PublishNonstandardComActivity;
import cn.britenor.android.jyq.businessModel.market.activity.SelectClassActivity;
import cn.britenor.android.jyq.businessModel.market.activity.SelectSellTypeActivity;
import cn.britenor.android.jyq.businessModel.market.request.ProductConfigRequest;
import cn.britenor.android.jyq.businessModel.mys.activity.order.OrderListConfirmActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.pay.AlipayPayer;
import cn.britenor.android.jyq.businessModel.welcome.activity.WelcomeActivity;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.preferences.FirstUsePreference;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.widget.editCategoryView.object.Category;

import static org.robolectric.Shadows.shadowOf;

/**
 * The market and order tests' way through the app (jobs J53–J76): users signed in as AppHost.signIn
 * keeps them, the app launched as ShellScreens does, a seller's community with its market open,
 * goods published by the seller through the community's "+" → Goods, bought by a buyer from the
 * market tab.
 */
public final class MarketTestHost {

    private static final Map<String, User> USERS = new HashMap<>();

    private MarketTestHost() {
    }

    /** The user of that mobile, registered the first time (as AppHost.signIn does) and now the one signed in. */
    public static User user(String mobile, String nickname) {
        User user = USERS.get(mobile);
        if (user == null) {
            user = AppHost.signIn(mobile, nickname);
            USERS.put(mobile, user);
        }
        UserPreference.saveUser(user);
        return user;
    }

    /** Signs the user in again (the app keeps one signed-in user). */
    public static void as(User user) {
        UserPreference.saveUser(user);
    }

    /** The app started from its launcher by the user (welcome → main), as ShellScreens.launch does, the user's IM signed in. */
    public static MainActivity launch(User user) throws Exception {
        as(user);
        ImManager.getInstance().login(user.getImAcct(), user.getImPwd(), null);
        FirstUsePreference.recordFirstUsing();
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();
        AppHost.start(WelcomeActivity.class, new Intent());
        Intent next = null;
        StringBuilder started = new StringBuilder();
        // the welcome screen posts its steps from a thread of its own: waited for in real time too
        for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; ) {
            AppHost.idle(500);     // the welcome screen's time
            Thread.sleep(20);
            for (Intent n = app.getNextStartedActivity(); n != null; n = app.getNextStartedActivity()) {
                started.append(n).append(' ');
                next = MainActivity.class.getName().equals(n.getComponent().getClassName()) ? n : next;
            }
        }
        app.clearNextStartedActivities();
        if (next == null) {
            throw new AssertionError("the welcome screen opens no main screen; started " + started + "; toast " + ShadowToast.getTextOfLatestToast());
        }
        MainActivity main = (MainActivity) AppHost.open(next);
        AppHost.waitUntil("the public info", 10000, () -> PublicInfoPreference.getCachedInfo() != null);
        return main;
    }

    /** The Mine tab, from the bottom bar. */
    public static MainActivity mine(MainActivity main) {
        AppHost.tap(main, R.id.iv_mine);
        AppHost.idle(500);
        return main;
    }

    /** Taps the view and opens the screen the tap starts, with its intent. */
    public static Activity follow(Activity from, View view) throws Exception {
        AppHost.idle(100);     // a finger's next tap comes after the last one was let go
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppHost.tap(view);
        Intent next = AppHost.nextStarted(from, 10000);
        if (next == null) {
            throw new AssertionError("a tap on " + view + " opens no screen; toast " + ShadowToast.getTextOfLatestToast());
        }
        return AppHost.open(next);
    }

    public static Activity follow(Activity from, int id) throws Exception {
        return follow(from, view(from, id));
    }

    /** The screen's view with the id that is shown (a hidden tab may hold one too), else the first. */
    public static View view(Activity screen, int id) {
        for (View v : views(screen.getWindow().getDecorView())) {
            if (v.getId() == id && v.isShown()) {
                return v;
            }
        }
        return screen.findViewById(id);
    }

    /** The text of the screen's view with the id (view's choice). */
    public static String text(Activity screen, int id) {
        return ((TextView) view(screen, id)).getText().toString();
    }

    /** Taps what shows the text (or the row around it that takes taps) and opens the screen the tap starts. */
    public static Activity followText(Activity from, String text) throws Exception {
        return follow(from, clickable(scrollTo(from, text)));
    }

    /** The view showing the text, once the screen shows it: its lists are back to their top, then swiped up half a list at a time, as a user looks for it. */
    public static TextView scrollTo(Activity screen, String text) {
        AppHost.idle(100);
        if (findEnding(screen.getWindow().getDecorView(), text) == null) {
            for (View v : views(screen.getWindow().getDecorView())) {
                if (v instanceof android.support.v7.widget.RecyclerView && v.isShown()) {
                    ((android.support.v7.widget.RecyclerView) v).scrollToPosition(0);     // back to the list's top first
                }
            }
        }
        AppHost.waitUntil("\"" + text + "\" on " + screen.getClass().getSimpleName() + ", which shows " + AppHost.shown(screen), 15000, () -> {
            if (findEnding(screen.getWindow().getDecorView(), text) != null) {
                return true;
            }
            for (View v : views(screen.getWindow().getDecorView())) {
                if (v instanceof android.support.v7.widget.RecyclerView && v.isShown()) {
                    v.scrollBy(0, v.getHeight() / 2);
                }
            }
            return false;
        });
        return findEnding(screen.getWindow().getDecorView(), text);
    }

    /** Mine → the entry: the screen it opens. */
    public static Activity fromMine(MainActivity main, int entry) throws Exception {
        return follow(mine(main), entry);
    }

    /** Mine → the gear → the Settings row: the screen it opens. */
    public static Activity fromSettings(MainActivity main, int row) throws Exception {
        return follow(fromMine(main, R.id.ivSet), row);
    }

    /**
     * A community of the signed-in user with its market open, made with the requests the app sends
     * (the creation wizard's CommunityInfoRequest, free to join with its posts and market modules on;
     * entering it, CommunityActionRequest; the market opening's ProductConfigRequest, anybody may sell,
     * with the categories given; none given, the market stays closed); its id.
     */
    public static int community(String title, String... names) {
        Community community = new Community();
        community.setTitle(title);
        CommunityConfig config = new CommunityConfig();
        CommunityEntryConfig entry = new CommunityEntryConfig();
        entry.setEntryType(1);
        config.setEntryConfig(entry);
        community.setConfig(config);
        ArrayList<CommunityModuleSetting> modules = new ArrayList<>();
        modules.add(module(1, "动态"));
        modules.add(module(2, "市场"));
        community.setModuleList(modules);
        CommunityInfoRequest.createRequest(false, JSONUtils.object2Json(community), null).sendRequest();
        AppHost.waitUntil("the community made", 15000, () -> stored("community", "title", title) != null);
        int id = stored("community", "title", title).get("id").getAsInt();
        int me = UserPreference.getCachedUser().getId();
        CommunityActionRequest.requestCommunityAction(id, null).sendRequest();
        AppHost.waitUntil("the community entered", 15000, () -> AppHost.server().items("user").stream()
                .anyMatch(u -> u.get("id").getAsInt() == me && u.has("currentCid") && u.get("currentCid").getAsInt() == id));
        ArrayList<Category> categories = new ArrayList<>();
        for (String name : names) {
            Category category = new Category();
            category.setName(name);
            category.setReleasable(1);
            category.setEditable(1);
            categories.add(category);
        }
        if (names.length > 0) {
            ProductConfigRequest.sendProductConfig(3, 1, 1, null, 2, JSONUtils.object2Json(categories), null).sendRequest();
            AppHost.waitUntil("the market open", 15000, () -> stored("community", "title", title).has("isMarketOpen"));
        }
        return id;
    }

    private static CommunityModuleSetting module(int type, String name) {
        return new com.google.gson.Gson().fromJson("{\"type\":" + type + ",\"isOn\":1,\"name\":\"" + name + "\",\"officialName\":\""
                + name + "\"}", CommunityModuleSetting.class);
    }

    /** The signed-in user finds the community with the community tab's search and joins it with the row's join button. */
    public static void join(MainActivity main, String title) throws Exception {
        AppHost.tap(main, R.id.iv_community);
        AppHost.idle(300);
        SearchCommunityActivity search = (SearchCommunityActivity) follow(main, R.id.etSearch);
        EditText box = search.findViewById(R.id.etSearch);
        AppHost.tap(box);
        box.setText(title);
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitUntil(title + " found", 15000, () -> findText(search, title) != null);
        View row = findText(search, title);
        while (row.findViewById(R.id.tvJoinCommunity) == null) {
            row = (View) row.getParent();
        }
        AppHost.tap(row.findViewById(R.id.tvJoinCommunity));
        int me = UserPreference.getCachedUser().getId();
        AppHost.waitUntil("joined " + title, 15000, () -> AppHost.server().items("member").stream()
                .anyMatch(m -> m.get("uid").getAsInt() == me && title.equals(communityTitle(m.get("communityId").getAsInt()))
                        && m.get("joinState").getAsInt() == 1));
    }

    /** The seller's app, his community (made as community() makes it) with its market open. */
    public static MainActivity seller(User seller, String community, String... categories) throws Exception {
        as(seller);
        if (stored("community", "title", community) == null) {
            community(community, categories.length == 0 ? new String[]{community + " wares"} : categories);
        }
        return launch(seller);
    }

    /** The user's app, a member of the community (joined from the community tab's search). */
    public static MainActivity member(User user, String community) throws Exception {
        MainActivity main = launch(user);
        join(main, community);
        return main;
    }

    private static String communityTitle(int id) {
        JsonObject c = stored("community", "id", String.valueOf(id));
        return c == null || !c.has("title") ? "" : c.get("title").getAsString();
    }

    /** The user's app: the community tab → the community's row → its home, opened with the app's intent. */
    public static CommunityHomeActivity home(MainActivity main, String title) throws Exception {
        AppHost.tap(main, R.id.iv_community);
        AppHost.idle(300);
        return (CommunityHomeActivity) followText(main, title);
    }

    /** The community home's market tab, tapped. */
    public static CommunityHomeActivity market(MainActivity main, String title) throws Exception {
        CommunityHomeActivity home = home(main, title);
        tapText(home, "市场");
        AppHost.idle(300);
        return home;
    }

    /** The seller's sell types: the community home's "+" → Goods. */
    public static SelectSellTypeActivity sellTypes(MainActivity main, String community) throws Exception {
        CommunityHomeActivity home = home(main, community);
        // the "+" floating over the posts tab is made in code, without an id
        AppHost.tap((View) org.robolectric.util.ReflectionHelpers.getField(home, "ivPublish"));
        AppHost.idle(1000);
        return (SelectSellTypeActivity) follow(home, R.id.tvPublishGoods);
    }

    /**
     * The seller's goods form: the community home's "+" → Goods → the sell type (the row given) →
     * the community's category (the first when null).
     */
    public static PublishGoodsActivity form(MainActivity main, String community, int sellTypeRow, String category) throws Exception {
        SelectSellTypeActivity type = sellTypes(main, community);
        AppHost.waitUntil("the sell types", 10000, () -> findText(type, "一口价") != null);
        SelectClassActivity categories = (SelectClassActivity) follow(type, sellTypeRow);
        AppHost.waitUntil("the category menu", 15000, () -> popupRow(category) != null);
        AppHost.tap(popupRow(category));
        return (PublishGoodsActivity) AppHost.open(AppHost.nextStarted(categories, 5000));
    }

    /** Every view under the given one. */
    static java.util.List<View> views(View root) {
        java.util.List<View> all = new ArrayList<>();
        all.add(root);
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) all.get(i)).getChildCount(); j++) {
                    all.add(((ViewGroup) all.get(i)).getChildAt(j));
                }
            }
        }
        return all;
    }

    /** The row of the latest popup menu that shows the text (any row when null) and takes taps, or null. */
    public static View popupRow(String text) {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || popup.getContentView() == null) {
            return null;
        }
        for (View v : views(popup.getContentView())) {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0
                    && (text == null || text.contentEquals(((TextView) v).getText())) && clickable(v).hasOnClickListeners()) {
                return clickable(v);
            }
        }
        return null;
    }

    /** Opens a single-choice row of the goods form and picks the item. */
    public static void choose(PublishGoodsActivity publish, int row, int item) {
        AppHost.idle(100);
        AppHost.tap(publish, row);
        AppHost.idle(100);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        AppHost.tap(dialog.getRecyclerView().findViewHolderForAdapterPosition(item).itemView);
        AppHost.idle(100);
    }

    /** Adds a main photo in the photo editor the form opens: picked from the gallery, then "done". */
    public static void addPhoto(PublishGoodsActivity publish) throws Exception {
        addPhoto(publish, null);
    }

    /** As addPhoto, with the description (when not null) written on the page its picture opens; the editor then shows it clear of other views. */
    public static void addPhoto(PublishGoodsActivity publish, String description) throws Exception {
        addPhoto(publish, R.id.layoutPhoto, description);
    }

    /** As addPhoto, from the form's photo row given: its main photos' (layoutPhoto) or its flaw photos' (layoutFlawPhoto). */
    private static void addPhoto(PublishGoodsActivity publish, int row, String description) throws Exception {
        AppHost.idle(100);
        AppHost.tap(publish, row);
        Intent edit = AppHost.nextStarted(publish, 2000);
        PhotoEditActivity editor = AppHost.start(PhotoEditActivity.class, edit);
        AppHost.tap(editor, R.id.ivAddPhoto);
        AppHost.idle(100);
        clickRow(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), editor.getString(R.string.photos)));
        Intent gallery = shadowOf(editor).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photoFile().getAbsolutePath());
        // the device's gallery (outside the app) hands back the picture chosen
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("jiyouliang.com.gridview_extra_key_image_uri_list", picked));
        if (description != null) {
            android.support.v7.widget.RecyclerView cells = editor.findViewById(R.id.rvPic);
            AppHost.waitUntil("the photo's cell", 10000, () -> cells.getChildCount() > 0);
            AppHost.tap(cells.getChildAt(0));
            Intent sent = AppHost.nextStarted(editor, 5000);
            Activity page = AppHost.open(sent);
            type(page, R.id.etPhotoDesc, description);
            AppHost.tap(page, R.id.btnOk);
            shadowOf(editor).receiveResult(sent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
            AppHost.idle(100);
            AppHost.assertNoOverlap(editor);
        }
        AppHost.enableClicks();
        AppHost.tap(editor, R.id.tv_button);
        shadowOf(publish).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        AppHost.idle(100);
    }

    private static java.io.File photoFile() throws Exception {
        java.io.File file = java.io.File.createTempFile("goods", ".png", RuntimeEnvironment.getApplication().getCacheDir());     // a photo of its own: the picker drops a path picked again
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * The form's styles row → the styles editor: a row filled in per style (name, count, price; its "+" adds the next),
     * then its back button; the editor's own result goes to the form.
     */
    public static void style(PublishGoodsActivity form, String... nameCountPrice) throws Exception {
        AppHost.tap(form, R.id.layoutStyle);
        Intent edit = AppHost.nextStarted(form, 2000);
        AddCommodityStyleActivity editor = AppHost.start(AddCommodityStyleActivity.class, edit);
        for (int i = 0; i < nameCountPrice.length / 3; i++) {
            if (i > 0) {
                AppHost.tap(editor, R.id.iv_button);
                AppHost.idle(100);
            }
            View row = ((android.support.v7.widget.RecyclerView) editor.findViewById(R.id.styleList)).findViewHolderForAdapterPosition(i).itemView;
            type(row, R.id.etCommodityName, nameCountPrice[3 * i]);
            type(row, R.id.etCount, nameCountPrice[3 * i + 1]);
            type(row, R.id.etPrice, nameCountPrice[3 * i + 2]);
        }
        AppHost.tap(editor, R.id.layout_back_button);
        shadowOf(form).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        AppHost.idle(100);
    }

    /** Types into the field under the view as a user does: a tap on it, then the text. */
    public static void type(View root, int field, String text) {
        EditText edit = root.findViewById(field);
        AppHost.tap(edit);
        edit.setText(text);
    }

    /** Types into the form's field as a user does: a tap on it, then the text. */
    public static void type(Activity screen, int field, String text) {
        type(view(screen, field), field, text);
    }

    /**
     * The seller puts fixed-price goods without styles on sale in his community (5 in stock, one
     * photo, sent from his default address) through the goods form; the page after publishing.
     */
    public static PublishCommodityCompletedActivity publish(MainActivity main, String community, String title, String price, String postage) throws Exception {
        return publish(main, community, null, title, price, postage);
    }

    /** As publish, in the community's category given. */
    public static PublishCommodityCompletedActivity publish(MainActivity main, String community, String category, String title,
                                                            String price, String postage) throws Exception {
        return publish(main, community, category, title, price, postage, new String[0], null);
    }

    /** As publish, without postage, in the styles given (name, count, price of each, see style) instead of 5 in stock. */
    public static PublishCommodityCompletedActivity publishStyled(MainActivity main, String community, String title, String price,
                                                                  String... nameCountPrice) throws Exception {
        return publish(main, community, null, title, price, "0", nameCountPrice, null);
    }

    /** As publish, without postage, of second-hand goods: the form's 成色 row set to 二手 (phase 5) from the platform's list of phases (2/55 reasonType 105). */
    public static PublishCommodityCompletedActivity publishSecondHand(MainActivity main, String community, String title, String price) throws Exception {
        return publish(main, community, null, title, price, "0", new String[0], "二手");
    }

    private static PublishCommodityCompletedActivity publish(MainActivity main, String community, String category, String title,
                                                             String price, String postage, String[] styles, String phase) throws Exception {
        User seller = UserPreference.getCachedUser();
        if (stored("address", "uid", String.valueOf(seller.getId())) == null) {
            address("shop " + seller.getId());
        }
        PublishGoodsActivity form = form(main, community, R.id.layoutPrice, category);
        if (phase != null) {
            AppHost.tap(form, R.id.layoutPhase);
            AppHost.requestsAnswered();
            AppHost.idle(100);
            clickRow(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), phase));
        }
        fill(form, title, price, postage, styles);
        return (PublishCommodityCompletedActivity) AppHost.open(published(form));
    }

    /** The goods form filled in: title, the first status and member-goods choices, price, postage, 5 in stock or the styles given, a photo. */
    private static void fill(PublishGoodsActivity form, String title, String price, String postage, String[] styles) throws Exception {
        type(form, R.id.etGoodsTitle, title);
        choose(form, R.id.tvGoodsStatus, 0);
        choose(form, R.id.tvIsMemberGoods, 0);
        type(form, R.id.etPrice, price);
        type(form, R.id.etPostage, postage);
        if (styles.length == 0) {
            type(form, R.id.etCount, "5");
        } else {
            style(form, styles);
        }
        addPhoto(form);
    }

    /** The form's publish button: the page after publishing that it starts (else an error with the form's toast). */
    private static Intent published(PublishGoodsActivity form) {
        AppHost.enableClicks();
        AppHost.tap(form, R.id.tvPublish);
        Intent done = AppHost.nextStarted(form, 20000);
        if (done == null || !PublishCommodityCompletedActivity.class.getName().equals(done.getComponent().getClassName())) {
            throw new AssertionError("publishing opens " + done + "; toast " + ShadowToast.getTextOfLatestToast());
        }
        return done;
    }

    /**
     * The signed-in seller's form of a non-standard commodity (a part, type 2), opened with the intent
     * its own factory builds, as a server link opens it (no screen of the app does), filled in: title,
     * price, no postage, 2 in stock, once the default address shows.
     */
    public static PublishNonstandardComActivity partForm(String title, String price) {
        if (stored("address", "uid", String.valueOf(UserPreference.getCachedUser().getId())) == null) {
            address("shop " + UserPreference.getCachedUser().getId());
        }
        PublishNonstandardComActivity form = AppHost.start(PublishNonstandardComActivity.class,
                PublishNonstandardComActivity.openActivity(RuntimeEnvironment.getApplication(), 2, "parts", null, null));
        AppHost.waitUntil("the default address", 15000, () -> findText(form, "广州市") != null);
        type(form, R.id.etCommName, title);
        type(form, R.id.et_sell_price, price);
        type(form, R.id.et_postage, "0");
        type(form, R.id.etStock, "2");
        return form;
    }

    /** The part's main photo: its photo cell → Photos → the gallery (outside the app) hands back a picture. */
    public static void partPhoto(PublishNonstandardComActivity form) throws Exception {
        partPhoto(form, 0);
    }

    /** As partPhoto, from the part's photo cell given: the main photo's (0) or the add cell (the last) for another; the picture's file. */
    public static java.io.File partPhoto(PublishNonstandardComActivity form, int cell) throws Exception {
        android.widget.GridView photos = form.findViewById(R.id.gvCommPic);
        AppHost.tap(photos.getChildAt(cell));
        photos.performItemClick(photos.getChildAt(cell), cell, 0);
        AppHost.idle(100);
        clickRow(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), form.getString(R.string.photos)));
        Intent pick = AppHost.nextStarted(form, 5000);
        ArrayList<String> chosen = new ArrayList<>();
        java.io.File picture = photoFile();
        chosen.add(picture.getAbsolutePath());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(cell == 0 ? "main_pic_uri"
                : "jiyouliang.com.gridview_extra_key_image_uri_list", chosen));
        AppHost.idle(100);
        return picture;
    }

    /** Opens the part form's picker row (brand, scale) and taps the item the platform lists (the picker hands it over by event). */
    public static void pick(PublishNonstandardComActivity form, int row, String item) throws Exception {
        Activity list = follow(form, row);
        AppHost.waitUntil(item, 15000, () -> findText(list, item) != null);
        clickRow(findText(list, item));
        AppHost.idle(100);
    }

    /** The signed-in seller publishes a part of the brand and scale given (see partForm); it is stored. */
    public static void publishPart(String title, String price, String brand, String scale) throws Exception {
        PublishNonstandardComActivity form = partForm(title, price);
        partPhoto(form);
        pick(form, R.id.tvBrand, brand);
        pick(form, R.id.tvSpec, scale);
        AppHost.tap(form, R.id.tvPublish);
        AppHost.waitUntil("the part on the server", 20000, () -> stored("goods", "title", title) != null);
    }

    /**
     * The seller puts an auction up in his community through the goods form (start 100, step 10, no
     * postage, buyer deposit 50, ends in 7 days); the form asks for the community's seller deposit,
     * paid with Alipay: the test must have called AppHost.server().setPaymentsSucceed(true), which is
     * turned back off here.
     */
    public static void publishAuction(MainActivity main, String community, String title) throws Exception {
        if (stored("address", "uid", String.valueOf(UserPreference.getCachedUser().getId())) == null) {
            address("shop " + UserPreference.getCachedUser().getId());
        }
        PublishGoodsActivity form = form(main, community, R.id.layoutAction, null);
        type(form, R.id.etGoodsTitle, title);
        addPhoto(form);
        type(form, R.id.etStartPrice, "100");
        type(form, R.id.etIncresePrice, "10");
        type(form, R.id.etPostageForAuction, "0");
        choose(form, R.id.tvGuaranteeMoney, 4);
        AppHost.tap(form, R.id.tvAuctionEndTime);
        AppHost.idle(100);
        clickRow(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "7天后"));
        AppHost.idle(100);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppHost.tap(form, R.id.tvPublish);
        AppHost.waitUntil("the seller deposit asked", 20000, () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing() && ((MaterialDialog) ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).isShown());
        AppHost.idle(100);
        PayOrderActivity pay = (PayOrderActivity) follow(form, ((MaterialDialog) ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE));
        AlipayPayer.answerPaidForTest(true);
        try {
            AppHost.tap(pay, R.id.layout_alipay_pay);
            AppHost.waitUntil("the auction on the server", 20000, () -> stored("goods", "title", title) != null);
        } finally {
            AlipayPayer.answerPaidForTest(false);
            AppHost.server().setPaymentsSucceed(false);
        }
    }

    /** The auction's page, from the community's market tab. */
    public static AuctionDetailNewActivity auctionPage(MainActivity main, String community, String title) throws Exception {
        Activity page = followText(market(main, community), title);
        org.junit.Assert.assertEquals(AuctionDetailNewActivity.class, page.getClass());
        return (AuctionDetailNewActivity) page;
    }

    /** The buyer pays the auction's buyer deposit (50) from its page with Alipay (no bid offered before); its page again, showing the bid layout. */
    public static AuctionDetailNewActivity payBuyerDeposit(MainActivity main, String community, String title) throws Exception {
        AuctionDetailNewActivity page = auctionPage(main, community, title);
        AppHost.waitUntil("the deposit button", 15000, () -> findText(page, "参与竞拍(保证金:50元)") != null);
        org.junit.Assert.assertFalse("no bid before the deposit", page.findViewById(R.id.btnButtonOperateBid).isShown());
        clickRow(findText(page, "参与竞拍(保证金:50元)"));
        AppHost.idle(100);
        PayOrderActivity pay = (PayOrderActivity) follow(page, ((MaterialDialog) ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE));
        int pid = stored("goods", "title", title).get("id").getAsInt();
        AppHost.server().setPaymentsSucceed(true);
        AlipayPayer.answerPaidForTest(true);
        try {
            AppHost.tap(pay, R.id.layout_alipay_pay);
            AppHost.waitUntil("the deposit paid", 15000, () -> AppHost.server().items("order").stream().anyMatch(o -> o.has("goodsId")
                    && o.get("goodsId").getAsInt() == pid && o.get("orderType").getAsInt() == 11 && o.get("orderState").getAsInt() == 2));
        } finally {
            AlipayPayer.answerPaidForTest(false);
            AppHost.server().setPaymentsSucceed(false);
        }
        AuctionDetailNewActivity again = auctionPage(main, community, title);
        AppHost.waitUntil("the bid layout", 15000, () -> again.findViewById(R.id.layoutNeedPayGuaranteeToShow).isShown());
        return again;
    }

    /** A bid of the price plus one step from the auction's page, confirmed; kept on the server. */
    public static void bid(AuctionDetailNewActivity page, String title) {
        int pid = stored("goods", "title", title).get("id").getAsInt();
        AppHost.tap(page, R.id.btnButtonOperateAdd);
        AppHost.idle(100);
        AppHost.tap(page, R.id.btnButtonOperateBid);
        AppHost.idle(100);
        AppHost.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE));
        AppHost.waitUntil("the bid on the server", 15000, () -> stored("bid", "pid", String.valueOf(pid)) != null);
    }

    /** The seller's goods: Mine → My shop → its settings → my goods (SoldPageActivity). */
    public static Activity myGoods(MainActivity main) throws Exception {
        return follow(fromMine(main, R.id.textFunctionShop), R.id.ivSetting);
    }

    /** On the seller's goods list (myGoods), Edit on the goods: its form, once the goods is loaded. */
    public static PublishGoodsActivity edit(Activity goods, String title) throws Exception {
        AppHost.enableClicks();
        AppHost.tap(inRow(goods, title, R.id.tv_edit));
        PublishGoodsActivity form = (PublishGoodsActivity) AppHost.open(AppHost.nextStarted(goods, 5000));
        AppHost.waitUntil("the goods loaded", 15000, () -> ((TextView) form.findViewById(R.id.etPrice)).getText().length() > 0);
        return form;
    }

    /** The view with the id in the list row that shows the text, once shown. */
    public static View inRow(Activity screen, String text, int id) {
        View row = scrollTo(screen, text);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    /** The signed-in user's default address in 广州 天河, saved with the request the address form sends (J76). */
    public static void address(String name) {
        int me = UserPreference.getCachedUser().getId();
        SaveAddressRequest.saveAddress(45, 44, 4401, 440106, "石牌东路一号院", name, "13900000000", 1, 44010601, null).sendRequest();
        AppHost.waitUntil("the address saved", 15000, () -> AppHost.server().items("address").stream()
                .anyMatch(a -> a.get("uid").getAsInt() == me && name.equals(a.get("senderName").getAsString())));
    }

    /** The signed-in seller's shop categories, as his shop's category editor sends them. */
    public static void shelves(String... names) {
        ArrayList<Category> shelves = new ArrayList<>();
        for (String name : names) {
            Category shelf = new Category();
            shelf.setName(name);
            shelves.add(shelf);
        }
        cn.britenor.android.jyq.businessModel.moudleSetting.request.CategoryModelRequest.requestCategoryModel(3, JSONUtils.object2Json(shelves), null).sendRequest();
        AppHost.waitUntil("the shelves", 15000, () -> stored("shopCategory", "name", names[names.length - 1]) != null);
    }

    /** Files the signed-in seller's goods under his shop category, as the page after publishing sends it. */
    public static void file(String title, String category) {
        int goods = stored("goods", "title", title).get("id").getAsInt();
        int shelf = stored("shopCategory", "name", category).get("id").getAsInt();
        cn.britenor.android.jyq.businessModel.market.request.SetShopCategoriesRequest.setShopCategories(goods, java.util.Collections.singletonList(shelf), null).sendRequest();
        AppHost.waitUntil("the goods filed", 15000, () -> stored("goods", "id", String.valueOf(goods)).toString().contains(String.valueOf(shelf)));
    }

    /** The user's app: the community's market tab → the goods: its detail, opened with the app's intent. */
    public static CommodityDetailNewActivity detail(MainActivity main, String community, String title) throws Exception {
        CommunityHomeActivity market = market(main, community);
        Activity page = followText(market, title);
        if (!(page instanceof CommodityDetailNewActivity)) {
            throw new AssertionError("the goods open " + page);
        }
        AppHost.waitUntil("the goods", 15000, () -> findText(page, title) != null || findText(page, title + "[smile]") != null);
        return (CommodityDetailNewActivity) page;
    }

    /** The buyer taps "buy now" on the goods' detail page: the checkout it opens, once it shows the goods. */
    public static OrderListConfirmActivity buyNow(MainActivity main, String community, String title) throws Exception {
        CommodityDetailNewActivity page = detail(main, community, title);
        Activity confirm = follow(page, R.id.tv_buy);
        AppHost.waitUntil("the checkout", 15000, () -> findText(confirm, title) != null);
        return (OrderListConfirmActivity) confirm;
    }

    /**
     * The buyer pays the checkout, once it shows his address (the receiver's name), with Alipay, paid as the test's own
     * switches say (J66), which are handed back off once the order of the goods is paid.
     */
    public static void pay(OrderListConfirmActivity confirm, String receiver, String title) throws Exception {
        AppHost.waitUntil("the address", 15000, () -> AppHost.shown(confirm).toString().contains(receiver));
        PayOrderActivity pay = (PayOrderActivity) follow(confirm, R.id.tv_buy);
        AppHost.server().setPaymentsSucceed(true);
        AlipayPayer.answerPaidForTest(true);
        try {
            AppHost.tap(pay, R.id.layout_alipay_pay);
            AppHost.waitUntil("the order paid", 15000, () -> AppHost.server().items("order").stream().anyMatch(o -> o.has("items")
                    && title.equals(o.getAsJsonArray("items").get(0).getAsJsonObject().get("title").getAsString()) && o.get("orderState").getAsInt() == 2));
        } finally {
            AlipayPayer.answerPaidForTest(false);
            AppHost.server().setPaymentsSucceed(false);
        }
    }

    /**
     * The signed-in buyer takes the goods' whole stock (the five publish puts on sale): put in his cart from its page one
     * at a time, then Mine → Cart, all chosen, settled and paid (pay, once the checkout shows the receiver).
     */
    public static void buyOut(MainActivity main, String community, String title, String receiver) throws Exception {
        toCart(main, community, title, 5);
        pay(settle(main, title), receiver, title);
    }

    /** The signed-in buyer puts the goods (not yet in his cart) in his cart from its page one at a time, until it holds the count. */
    public static void toCart(MainActivity main, String community, String title, int count) throws Exception {
        CommodityDetailNewActivity page = detail(main, community, title);
        String pid = stored("goods", "title", title).get("id").getAsString();
        int me = UserPreference.getCachedUser().getId();
        for (int i = 1; i <= count; i++) {
            int held = i;
            AppHost.enableClicks();
            AppHost.tap(page, R.id.tvAddShoppingCart);
            AppHost.waitUntil("in the cart " + i, 15000, () -> AppHost.server().items("cart").stream().anyMatch(c -> c.get("uid").getAsInt() == me
                    && pid.equals(c.get("pid").getAsString()) && c.get("count").getAsInt() == held));
        }
    }

    /** The detail's add-to-cart or buy-now button: the style picked in its dialog (as it opened when null), "+" up to the count, 确定. */
    public static void inStyle(CommodityDetailNewActivity page, int button, String style, int count) {
        AppHost.enableClicks();
        AppHost.tap(page, button);
        AppHost.idle(100);
        android.app.Dialog styles = ShadowDialog.getLatestDialog();
        if (style != null) {
            clickRow(find(styles.getWindow().getDecorView(), style));
        }
        for (int i = 1; i < count; i++) {
            AppHost.tap(styles.findViewById(R.id.textOperationAdd));
            AppHost.idle(50);
        }
        AppHost.tap(styles.findViewById(R.id.tvOk));
        AppHost.idle(100);
    }

    /** The buyer taps Buy on the checkout, once it shows his address (the receiver's name): refused with a message, no order made. */
    public static void refused(OrderListConfirmActivity confirm, String receiver) {
        AppHost.waitUntil("the address", 15000, () -> AppHost.shown(confirm).toString().contains(receiver));
        int orders = AppHost.server().items("order").size();
        int toasts = ShadowToast.shownToastCount();
        AppHost.tap(confirm, R.id.tv_buy);
        AppHost.waitUntil("an answer", 15000, () -> ShadowToast.shownToastCount() > toasts || AppHost.server().items("order").size() > orders);
        java.util.List<JsonObject> all = AppHost.server().items("order");
        org.junit.Assert.assertEquals("no order made; made: " + (all.size() > orders ? all.get(orders).get("buyerUserName") + " "
                + all.get(orders).getAsJsonArray("items").get(0).getAsJsonObject().get("title") + " × " + all.get(orders).getAsJsonArray("items")
                .get(0).getAsJsonObject().get("count") : ""), orders, all.size());
    }

    /** The title's row shows the sold stamp (sealType 1), as goods another buyer bought out (state 5) do. */
    public static void assertSoldStamp(Activity screen, String title) {
        org.junit.Assert.assertTrue(title + " bought out (state " + stored("goods", "title", title).get("state") + ") shows the sold stamp",
                AppHost.seen(inRow(screen, title, R.id.iv_sellout_tag)));
    }

    /** The title's row shows the flaw mark, its picture icon_flaw, as goods of phase 2 (瑕疵) do. */
    public static void assertFlawMark(Activity screen, String title) {
        assertFlawMark(screen, title, R.id.ivFlawIcon);
    }

    /** The same, for the row's flaw mark with the id. */
    public static void assertFlawMark(Activity screen, String title, int id) {
        View mark = inRow(screen, title, id);
        org.junit.Assert.assertTrue(title + " (phase " + stored("goods", "title", title).get("phase") + ") shows the flaw mark", AppHost.seen(mark));
        org.junit.Assert.assertEquals("icon_flaw", AppHost.picture(mark, R.mipmap.icon_flaw, R.mipmap.photo_default_bg));
    }

    /** Mine → Cart, once it lists the title: all chosen and settled, the checkout. */
    public static OrderListConfirmActivity settle(MainActivity main, String title) throws Exception {
        Activity cart = fromMine(main, R.id.textShoppingCart);
        AppHost.waitUntil("the cart's row", 15000, () -> findText(cart, title) != null);
        AppHost.tap(cart, R.id.textAllSelected);
        AppHost.idle(100);
        return (OrderListConfirmActivity) follow(cart, R.id.btnSendConfirm);
    }

    /** The goods rows show no mark their adapter never decides: "mine", "expired" or a price change. */
    public static void assertNoUndecidedMarks(Activity screen) {
        String shown = AppHost.shown(screen).toString();
        for (String mark : new String[]{"[image iv_mine]", "[image ivExpire]", "[image ivPriceChange]", "Changed price"}) {
            org.junit.Assert.assertFalse(screen.getClass().getSimpleName() + " shows " + mark + ": " + shown, shown.contains(mark));
        }
    }

    /** The visible view whose text is exactly the given one, or null. */
    public static TextView findText(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The visible view under the given one whose text is exactly the given one, or null. */
    public static TextView find(View view, String text) {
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
    public static void tapText(final Activity activity, final String text) {
        AppHost.waitUntil("\"" + text + "\" on " + activity.getClass().getSimpleName(), 15000,
                () -> findText(activity, text) != null);
        clickRow(findText(activity, text));
    }

    /** The first item of a stand-in collection whose field has the value, or null. */
    public static JsonObject stored(String collection, String field, String value) {
        for (JsonObject item : AppHost.server().items(collection)) {
            if (item.has(field) && !item.get(field).isJsonNull() && item.get(field).isJsonPrimitive()
                    && value.equals(item.get(field).getAsString())) {
                return item;
            }
        }
        return null;
    }

    /** Taps the positive button of the latest dialog (DialogUtil's confirmations). */
    public static void clickPositive() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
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
        AppHost.waitUntil("tab " + index, 15000, () -> tabs.getTabCount() > index && ((ViewGroup) tabs.getChildAt(0)).getChildCount() > index);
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

    /**
     * The signed-in seller sells an item of his with a flaw (JcHost.flawedItem, phase 2) from its page: Sell baby → 一口价 → the
     * goods form, which takes the item's phase; his community's first category as where it sells (the form's add-community
     * row), the title, price, no postage, 5 in stock, a photo and the flaw photo the phase asks for; published.
     */
    public static void sellFlawed(String community, String title, String price) throws Exception {
        address("shop " + UserPreference.getCachedUser().getId());
        cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity item = cn.britenor.android.jyq.jobs.jc.JcHost.flawedItem();
        AppHost.enableClicks();
        AppHost.tap(item, R.id.ibtnActionbarMore);
        cn.britenor.android.jyq.jobs.jc.JcHost.clickInDialog(item.getString(R.string.sell_baby));
        PublishGoodsActivity form = (PublishGoodsActivity) follow(AppHost.open(AppHost.nextStarted(item, 2000)), R.id.layoutPrice);
        Activity sale = follow(form, R.id.tvAddCommunity);
        clickRow(scrollTo(sale, community));
        Intent classes = AppHost.nextStarted(sale, 5000);
        Activity categories = AppHost.open(classes);
        AppHost.waitUntil("the category menu", 15000, () -> popupRow(null) != null);
        AppHost.tap(popupRow(null));
        shadowOf(sale).receiveResult(classes, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        AppHost.idle(100);
        fill(form, title, price, "0", new String[0]);
        AppHost.enableClicks();
        addPhoto(form, R.id.layoutFlawPhoto, null);
        published(form);
    }
}
