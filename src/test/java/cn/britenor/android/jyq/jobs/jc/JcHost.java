package cn.britenor.android.jyq.jobs.jc;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.MyBabyActivity;
import cn.britenor.android.jyq.businessModel.baby.object.BaseModelObject;
import cn.britenor.android.jyq.businessModel.baby.request.BabySaveRequest;
import cn.britenor.android.jyq.businessModel.baby.request.CollectionSaveRequest;
import cn.britenor.android.jyq.businessModel.market.object.BaseGoodsObject;
import cn.britenor.android.jyq.businessModel.market.object.Treasure;
import cn.britenor.android.jyq.businessModel.market.request.ShopCommodityReleaseRequest;
import cn.britenor.android.jyq.businessModel.circle.activity.InterestActivity;
import cn.britenor.android.jyq.businessModel.welcome.activity.WelcomeActivity;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;
import cn.britenor.android.jyq.preferences.FirstUsePreference;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

/** Helpers of the J32–J36 / J92–J96 tests. */
public final class JcHost {

    private JcHost() {
    }

    /**
     * The app started from its launcher (welcome → main) by the user AppHost.signIn keeps signed in, as a returning
     * user starts it.
     */
    public static MainActivity home() throws Exception {
        FirstUsePreference.recordFirstUsing();
        WelcomeActivity welcome = AppHost.start(WelcomeActivity.class, new android.content.Intent());
        android.content.Intent main;
        do {    // passing over screens the test's earlier screens started and it didn't open
            main = AppHost.nextStarted(welcome, 10000);
        } while (!MainActivity.class.getName().equals(main.getComponent().getClassName()));
        AppHost.waitUntil("the public info", 10000, () -> PublicInfoPreference.getCachedInfo() != null);
        MainActivity activity = (MainActivity) AppHost.open(main);
        AppHost.idle(500);
        return activity;
    }

    /** The home menu's cell with the title (behind "more" when folded), or null. */
    static View menuCell(MainActivity home, String title) {
        View[] hit = new View[1];
        AppHost.waitUntil("the home menu", 15000, () -> (hit[0] = cell(home.getWindow().getDecorView(), home.getString(R.string.more))) != null
                || (hit[0] = cell(home.getWindow().getDecorView(), title)) != null);
        View cell = cell(home.getWindow().getDecorView(), title);
        if (cell == null || cell.getHeight() == 0) {
            AppHost.tap(cell(home.getWindow().getDecorView(), home.getString(R.string.more)));
            AppHost.idle(500);
            cell = cell(home.getWindow().getDecorView(), title);
        }
        return cell;
    }

    /** Taps the home menu's entry with the title and opens the page it starts. */
    public static Activity menu(MainActivity home, String title) throws Exception {
        View cell = menuCell(home, title);
        if (cell == null) {
            throw new AssertionError("the home menu has no " + title + ": " + AppHost.shown(home));
        }
        return follow(home, cell);
    }

    /** Taps the view and opens the screen the tap starts. */
    static Activity follow(Activity from, View view) throws Exception {
        AppHost.enableClicks();
        AppHost.tap(view);
        android.content.Intent next = AppHost.nextStarted(from, 5000);
        if (next == null) {
            throw new AssertionError("nothing opened; toast: " + ShadowToast.getTextOfLatestToast());
        }
        return AppHost.open(next);
    }

    static Activity follow(Activity from, int id) throws Exception {
        return follow(from, from.findViewById(id));
    }

    /**
     * The signed-in user adds a physical shop through the model-shop directory (the home menu's 模范店面): its name,
     * an address in the country (in the region picked along the path, where the country has regions) and a logo.
     */
    public static void addShop(String name, String country, String street, String... region) throws Exception {
        Activity add = follow(menu(home(), "模范店面"), R.id.btn_add_shop);
        ((android.widget.EditText) add.findViewById(R.id.etShopName)).setText(name);
        AppHost.tap(add, R.id.cbNetShop);
        AppHost.idle(100);
        AppHost.tap(add, R.id.tvAddDetails);
        android.content.Intent details = org.robolectric.Shadows.shadowOf(add).getNextStartedActivityForResult().intent;
        Activity address = AppHost.open(details);
        Activity countries = follow(address, R.id.llCountriesLayout);
        waitShows(countries, country);
        clickText(countries, country);
        if (region.length > 0) {
            Activity picker = follow(address, R.id.llAreaLayout);
            for (String place : region) {
                waitShows(picker, place);
                clickListRow(picker, place);
                android.content.Intent next = AppHost.nextStarted(picker, 500);
                picker = next == null ? picker : AppHost.open(next);
            }
        }
        ((android.widget.EditText) address.findViewById(R.id.etAddress)).setText(street);
        AppHost.tap(address, R.id.btnSave);
        org.robolectric.Shadows.shadowOf(add).receiveResult(details, org.robolectric.Shadows.shadowOf(address).getResultCode(),
                org.robolectric.Shadows.shadowOf(address).getResultIntent());
        AppHost.enableClicks();
        tapAddTile((RecyclerView) add.findViewById(R.id.selectedPhotoList));
        clickInDialog(add.getString(R.string.photos));
        AppHost.pickAndCrop(add, 8, 8);
        AppHost.idle(100);
        AppHost.tap(add, R.id.btn_save_need_audit);
        waitFinishing(add);
    }

    /**
     * Answers the app's gallery, which the screen opened for its result: the device's picture store holds one new
     * picture, the library's picker (which the app's gallery opens) takes it and OK, then each screen hands its own
     * result back. Returns the picture.
     */
    public static java.io.File pickFromGallery(Activity screen) throws Exception {
        return pickFromGallery(screen, 6, 4);
    }

    /** The same with a picture of the given size. */
    public static java.io.File pickFromGallery(Activity screen, int width, int height) throws Exception {
        java.io.File file = java.io.File.createTempFile("jcpic", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
        android.database.MatrixCursor store = new android.database.MatrixCursor(new String[] {android.provider.MediaStore.Images.Media.DATA});
        store.addRow(new Object[] {file.getPath()});
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(android.provider.MediaStore.AUTHORITY, new android.content.ContentProvider() {
            public boolean onCreate() {
                return true;
            }

            public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
                return store;
            }

            public String getType(android.net.Uri uri) {
                return null;
            }

            public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
                return null;
            }

            public int delete(android.net.Uri uri, String selection, String[] args) {
                return 0;
            }

            public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        android.content.Intent toGallery = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity gallery = AppHost.open(toGallery);
        android.content.Intent toPicker = org.robolectric.Shadows.shadowOf(gallery).getNextStartedActivityForResult().intent;
        Activity picker = AppHost.open(toPicker);
        AppHost.idle(100);
        android.widget.GridView grid = (android.widget.GridView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        AppHost.waitUntil("the device pictures " + grid.getAdapter().getCount(), 5000, () -> grid.getChildCount() > 0);
        AppHost.tap(grid.getChildAt(0));
        grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
        clickText(picker, picker.getString(android.R.string.ok));
        org.robolectric.Shadows.shadowOf(gallery).receiveResult(toPicker, org.robolectric.Shadows.shadowOf(picker).getResultCode(),
                org.robolectric.Shadows.shadowOf(picker).getResultIntent());
        org.robolectric.Shadows.shadowOf(screen).receiveResult(toGallery, org.robolectric.Shadows.shadowOf(gallery).getResultCode(),
                org.robolectric.Shadows.shadowOf(gallery).getResultIntent());
        AppHost.enableClicks();
        return file;
    }

    /** The plane-model class and its circle (refdata categoryMenus, circles: MyBabyFragment.MODEL_PLANE_CATEGORY_ID). */
    static final int PLANES = 37;
    static final String CIRCLE = "飞机模型";
    /** Values of the plane class's attributes (refdata attributes): airlines (of 中国 and Netherlands), a type, scales. */
    public static final int AIR_CHINA = 1031, KLM = 1032, B747 = 1011, SCALE_400 = 1041, SCALE_200 = 1042;

    /**
     * The signed-in user publishes a plane model as the model form (PublishCollectionActivity) saves it: its class,
     * the airline, type and scale as the attributes screen lists them (BaseModelObject), its name. Returns its id.
     */
    static int model(String name, int airline, int scale) {
        return model(name, airline, scale, "[]");
    }

    /** The same with its photos, the upload list (picList) the form sends. */
    static int model(String name, int airline, int scale, String photos) {
        java.util.List<BaseModelObject> values = new java.util.ArrayList<>();
        int[][] picked = {{airline, 103}, {B747, 101}, {scale, 104}};
        String[] attributes = {"航空公司", "机型", "比例"};
        for (int i = 0; i < picked.length; i++) {
            BaseModelObject value = new BaseModelObject();
            value.setId(picked[i][0]);
            value.setType(1);
            value.setName(attributes[i]);
            values.add(value);
        }
        CollectionSaveRequest.request(PLANES, JSONUtils.object2Json(values), 0, 0, name, photos, null).sendRequest();
        AppHost.requestsAnswered();
        return newest("collection").get("id").getAsInt();
    }

    /**
     * The signed-in user adds an item of the model to his collection as the item form opened from the model
     * (PublishBabyActivity, toType 1002) saves it: the model's class, its name as the item's, the price. Returns its id.
     */
    static int item(int model, String price) {
        return item(model, price, 0, null);
    }

    /** The same in the currency the form's currency row picked (refdata currencies). */
    static int item(int model, String price, int currencyId, String currency) {
        MenuObject plane = new MenuObject();
        plane.setId(PLANES);
        plane.setName(CIRCLE);
        plane.setHasProperty(1);
        Treasure treasure = new Treasure();
        treasure.setCategory(plane);
        treasure.setCollectionId(model);
        treasure.setGainPrice(price);
        treasure.setCurrencyId(currencyId);
        treasure.setCurrencyName(currency);
        String name = AppHost.server().items("collection").stream().filter(c -> c.get("id").getAsInt() == model)
                .findFirst().get().get("realName").getAsString();
        BabySaveRequest.saveBaby(PLANES, null, model, JSONUtils.object2Json(treasure), "[]", "", 0, name, null).sendRequest();
        AppHost.requestsAnswered();
        return newest("treasure").get("id").getAsInt();
    }

    /** The signed-in user's item of a new model of the airline (1:400) named so. */
    public static int item(String name, int airline) {
        return item(model(name, airline, SCALE_400), "10");
    }

    /**
     * The signed-in user puts goods of the model on sale as the sell form opened from the model (PublishGoodsActivity)
     * sends them: the model's class, with the model, as their category; the model, a title, price and stock.
     */
    static void goods(int model, String title) {
        MenuObject plane = new MenuObject();
        plane.setId(PLANES);
        plane.setName(CIRCLE);
        plane.setCollectionId(model);
        BaseGoodsObject goods = new BaseGoodsObject();
        goods.setCollectionId(model);
        goods.setTitle(title);
        goods.setPrice("9");
        goods.setStock(1);
        ShopCommodityReleaseRequest.sendShopCommodityRelease(JSONUtils.object2Json(java.util.Collections.singletonList(plane)), "[]",
                JSONUtils.object2Json(goods), "[]", "", 1, 0, null).sendRequest();
        AppHost.requestsAnswered();
    }

    private static com.google.gson.JsonObject newest(String collection) {
        java.util.List<com.google.gson.JsonObject> all = AppHost.server().items(collection);
        return all.get(all.size() - 1);
    }

    /**
     * My item's detail page: my collection (myCollection), its "my baby" tab, its newest item at the head, which
     * opens my recently added items, and the item there.
     */
    static BabyDetailActivity myItem(MainActivity home, String name) throws Exception {
        MyBabyActivity mine = myCollection(home);
        tapTab(mine, R.id.tabLayout, mine.getString(R.string.title_my_baby));
        AppHost.waitUntil("the newest item", 10000, () -> mine.findViewById(R.id.tvRight1) != null && mine.findViewById(R.id.tvRight1).isShown());
        AppHost.enableClicks();
        AppHost.tap(clickable(mine.findViewById(R.id.tvPrice)));
        Activity recent = AppHost.open(AppHost.nextStarted(mine, 3000));
        waitShows(recent, name);
        clickText(recent, name);
        BabyDetailActivity detail = (BabyDetailActivity) AppHost.open(AppHost.nextStarted(recent, 3000));
        waitShows(detail, name);
        return detail;
    }

    /**
     * The signed-in user makes a community (as the creation wizard sends it) and enters it from the community tab,
     * which makes it the app's current community; returns the home screen.
     */
    static MainActivity inANewCommunity(String title) throws Exception {
        cn.britenor.android.jyq.businessModel.community.request.CommunityInfoRequest.createRequest(false,
                "{\"title\":\"" + title + "\",\"config\":{\"entryConfig\":{\"entryType\":1}}}", null).sendRequest();
        AppHost.requestsAnswered();
        MainActivity home = home();
        AppHost.tap(home, R.id.iv_community);
        waitShows(home, title);
        follow(home, clickable(containing(home.getWindow().getDecorView(), title)));
        AppHost.waitUntil("in the community", 15000, () -> cn.britenor.android.jyq.cache.AppCache.getInstance().getCurrentCommunity() != null
                && title.equals(cn.britenor.android.jyq.cache.AppCache.getInstance().getCurrentCommunity().getTitle()));
        AppHost.tap(home, R.id.iv_home);
        return home;
    }

    private static View clickable(View v) {
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /**
     * The signed-in user picks the circle on the interest screen, which then opens the home screen. No screen of the
     * app opens the interest screen: it is started with the intent InterestActivity.openActivityForLogin builds.
     */
    static MainActivity followCircle() throws Exception {
        Activity from = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        InterestActivity.openActivityForLogin(from);
        Activity interest = AppHost.open(AppHost.nextStarted(from, 3000));
        waitShows(interest, CIRCLE);
        clickListRow(interest, CIRCLE);
        MainActivity home = (MainActivity) AppHost.open(AppHost.nextStarted(interest, 5000));
        AppHost.idle(500);
        return home;
    }

    /** My collection in the circle: the home menu's 宝贝圈 (my circles), then the circle. */
    static MyBabyActivity myCollection(MainActivity home) throws Exception {
        Activity circles = menu(home, "宝贝圈");
        waitShows(circles, CIRCLE);
        clickListRow(circles, CIRCLE);
        return (MyBabyActivity) AppHost.open(AppHost.nextStarted(circles, 3000));
    }

    private static View cell(View v, String title) {
        if (v.getId() == R.id.layoutItem && v.isShown() && v.findViewById(R.id.tv_menu) != null) {
            return title.contentEquals(((TextView) v.findViewById(R.id.tv_menu)).getText()) ? v : null;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = cell(((ViewGroup) v).getChildAt(i), title);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    static boolean shows(Activity activity, String text) {
        return AppHost.shown(activity).toString().contains(text);
    }

    /** Waits until the screen shows the text; a failure tells what it shows and the last toast. */
    static void waitShows(Activity activity, String text) {
        try {
            AppHost.waitUntil(text, 10000, () -> shows(activity, text));
        } catch (AssertionError e) {
            throw new AssertionError("not shown: " + text + " in " + AppHost.shown(activity) + " toast: "
                    + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Waits until the screen closes; a failure tells the last toast. */
    static void waitFinishing(Activity activity) {
        try {
            AppHost.waitUntil("the screen closes", 10000, activity::isFinishing);
        } catch (AssertionError e) {
            throw new AssertionError("still open, toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Scrolls the list to its end until the text shows. */
    public static void waitListShows(Activity activity, int listId, String text) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        int[] tries = {0};
        try {
            AppHost.waitUntil(text, 10000, () -> {  // the last row first (it loads more), then each row in turn
                if (shows(activity, text)) {
                    return true;
                }
                int rows = Math.max(1, list.getAdapter().getItemCount());
                list.scrollToPosition(tries[0]++ == 0 ? rows - 1 : tries[0] % rows);
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError("not shown: " + text + " in " + AppHost.shown(activity) + " toast: "
                    + ShadowToast.getTextOfLatestToast() + " list: " + list.getChildCount() + "/" + list.getAdapter().getItemCount()
                    + " " + list.getWidth() + "x" + list.getHeight() + " vis " + list.isShown());
        }
    }

    /** Adds a picture from the phone to a photo list: its "+" tile → Photos → the app's gallery. */
    public static void addPhoto(Activity screen, RecyclerView tiles) throws Exception {
        tapAddTile(tiles);
        clickInDialog(screen.getString(cn.britenor.android.jyq.R.string.photos));
        pickFromGallery(screen);
    }

    /**
     * Taps the "+" tile of a photo picker (PhotoPickup's list) once Glide has loaded its picture, which it does on its
     * own threads.
     */
    public static void tapAddTile(RecyclerView tiles) {
        View tile = tiles.getChildAt(tiles.getChildCount() - 1);
        AppHost.waitUntil("the + tile's picture", 10000, () -> ((android.widget.ImageView) tile.findViewById(cn.britenor.android.jyq.R.id.sd_pic)).getDrawable() != null);
        AppHost.tap(tile.findViewById(cn.britenor.android.jyq.R.id.layoutItem));
    }

    /** Taps the tab of the TabLayout with the given text. */
    static void tapTab(Activity activity, int tabLayoutId, String text) {
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(tabLayoutId)).getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (containing(strip.getChildAt(i), text) != null) {
                AppHost.tap(strip.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no tab " + text);
    }

    /** Taps the nearest clickable view around the TextView that shows the text. */
    static void clickText(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("not shown: " + text + " in " + AppHost.shown(activity));
        }
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("nothing clickable around " + text);
        }
        AppHost.tap(v);
    }

    /** Taps the view with the given id in the list row that shows the text. */
    public static void clickInRow(Activity activity, String text, int id) {
        AppHost.tap(inRow(activity, text, id));
    }

    /** The view with the given id in the list row that shows the text. */
    static View inRow(Activity activity, String text, int id) {
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("not shown: " + text + " in " + AppHost.shown(activity));
        }
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    /** The TextView under root (a dialog's window, say) that shows the text. */
    static View textView(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("not shown: " + text);
        }
        return v;
    }

    /** Taps the entry of the latest dialog that shows the text. */
    public static void clickInDialog(String text) {
        AppHost.idle(100);
        View v = textView(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        AppHost.tap(v);
    }

    /** Deletes the comment showing the text from its row's menu (delete, then yes to 确定要删除此评论吗？), until the server holds it no more. */
    static void deleteComment(Activity screen, String text) {
        AppHost.enableClicks();
        clickInRow(screen, text, R.id.iv_comment_expand);
        clickInDialog(screen.getString(R.string.comment_menu_delete));
        AppHost.idle(500);     // the confirmation follows the menu (DialogUtil.NEXT_DILOG_TIME)
        MarketTestHost.clickPositive();
        AppHost.waitUntil("the comment deleted", 10000, () -> AppHost.server().items("comment").stream().noneMatch(c -> c.toString().contains(text)));
    }

    /** Taps the sort button heading the comments of the list, and the order named in its menu. */
    static void sortComments(Activity screen, int listId, int order) {
        View[] sort = {null};
        AppHost.waitUntil("the comments' sort button", 10000, () -> {
            rows((RecyclerView) screen.findViewById(listId), row -> {     // the header's, the one row that holds it
                sort[0] = row.findViewById(R.id.tvSort);
                return sort[0] != null;
            });
            return sort[0] != null;
        });
        AppHost.tap(sort[0]);
        AppHost.waitUntil("the sort menu", 5000, () -> popupRow(screen.getString(order)) != null);
        AppHost.tap(popupRow(screen.getString(order)));
    }

    /** Waits until the list, scrolled through from its top, shows the texts in this order. */
    static void waitShowsInOrder(Activity screen, int listId, String... texts) {
        java.util.List<String> want = java.util.Arrays.asList(texts);
        java.util.List<String> seen = new java.util.ArrayList<>();
        try {
            AppHost.waitUntil("the order " + want, 10000, () -> {
                seen.clear();
                rows((RecyclerView) screen.findViewById(listId), row -> {
                    want.stream().filter(t -> containing(row, t) != null && !seen.contains(t)).forEach(seen::add);
                    return false;
                });
                return seen.equals(want);
            });
        } catch (AssertionError e) {
            throw new AssertionError("shown in the order " + seen + ", not " + want);
        }
    }

    /** Scrolls the list to each of its rows in turn, from the top, and hands on each row shown, until one is the one sought; else back to the top. */
    private static void rows(RecyclerView list, java.util.function.Predicate<View> sought) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            AppHost.idle(20);
            View row = list.getLayoutManager().findViewByPosition(p);
            if (row != null && AppHost.seen(row) && sought.test(row)) {
                return;
            }
        }
        list.scrollToPosition(0);
        AppHost.idle(20);
    }

    /** Taps the row of a list (ListView or RecyclerView) whose text contains the given text. */
    static void clickListRow(Activity activity, String text) {
        View v = containing(activity.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("not shown: " + text + " in " + AppHost.shown(activity));
        }
        while (!(v.getParent() instanceof android.widget.AdapterView) && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
            if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
                throw new AssertionError("row " + text + " is not shown with a size");
            }
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            View t = containing(v, text);
            while (t != v && !t.hasOnClickListeners()) {
                t = (View) t.getParent();
            }
            AppHost.tap(t);
        }
    }

    private static View containing(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View hit = containing(((ViewGroup) view).getChildAt(i), text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** The tappable view of the latest popup window that shows the text, or null. */
    static View popupRow(String text) {
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        if (popup != null && popup.getContentView() != null) {
            popup.getContentView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        for (View v : found) {
            while (v != null && !v.hasOnClickListeners()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            if (v != null) {
                return v;
            }
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View hit = find(g.getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /**
     * The signed-in user's item with a flaw: a new plane model (中国国际航空 A350 1:144) made from his collection's catalogue
     * (its class and attributes, saved without the platform check), whose saving opens the item form: its condition slider
     * dragged to 瑕疵 (phase 2), saved. Returns the item's page, from his collection.
     */
    public static BabyDetailActivity flawedItem() throws Exception {
        Activity publish = follow(follow(myCollection(followCircle()), R.id.fabAdd), R.id.tvCreate);
        AppHost.tap(publish, R.id.layoutSelectGoodsType);
        android.content.Intent classes = org.robolectric.Shadows.shadowOf(publish).getNextStartedActivityForResult().intent;
        Activity classPicker = AppHost.open(classes);
        AppHost.waitUntil("the classes", 10000, () -> popupRow(CIRCLE) != null);
        AppHost.tap(popupRow(CIRCLE));
        org.robolectric.Shadows.shadowOf(publish).receiveResult(classes, org.robolectric.Shadows.shadowOf(classPicker).getResultCode(),
                org.robolectric.Shadows.shadowOf(classPicker).getResultIntent());
        AppHost.enableClicks();
        AppHost.tap(publish, R.id.layoutSelectGoodsAttribute);
        android.content.Intent attributes = org.robolectric.Shadows.shadowOf(publish).getNextStartedActivityForResult().intent;
        Activity values = AppHost.open(attributes);
        String[] picks = {"航空公司", "中国国际航空", "机型", "A350", "比例", "1:144"};
        for (int i = 0; i < picks.length; i += 2) {
            String value = picks[i + 1];
            waitShows(values, picks[i]);
            AppHost.enableClicks();
            clickText(values, picks[i]);
            AppHost.open(AppHost.nextStarted(values, 2000));
            AppHost.waitUntil(value, 10000, () -> popupRow(value) != null);
            AppHost.tap(popupRow(value));
            waitShows(values, value);
        }
        AppHost.enableClicks();
        AppHost.tap(values, R.id.btnFinish);
        org.robolectric.Shadows.shadowOf(publish).receiveResult(attributes, org.robolectric.Shadows.shadowOf(values).getResultCode(),
                org.robolectric.Shadows.shadowOf(values).getResultIntent());
        AppHost.enableClicks();
        AppHost.tap(publish, R.id.switchCertificationl);
        AppHost.tap(publish, R.id.tv_button);
        Activity item = AppHost.open(AppHost.nextStarted(publish, 10000));
        ((android.widget.SeekBar) item.findViewById(R.id.seekbar)).setProgress(2);
        AppHost.enableClicks();
        AppHost.tap(item, R.id.tv_button);
        waitFinishing(item);
        return myItem(home(), "中国国际航空 A350 1:144");
    }
}
