package cn.britenor.android.jyq.jobs.jb;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.babyshow.request.BabyShowPostRequest;
import cn.britenor.android.jyq.businessModel.banner.request.BannerReleaseRequest;
import cn.britenor.android.jyq.businessModel.common.request.FollowRequest;
import cn.britenor.android.jyq.businessModel.community.request.CommunityInfoRequest;
import cn.britenor.android.jyq.businessModel.moment.request.LegacyPublishDynamicRequest;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper for the J14–J31 tests: fresh signed-in users (all tests share one server), the app
 * started as a user starts it, what a user of the app makes (posts, shows, comments, follows,
 * communities, banners) sent as the app's screens send it, and finding what a screen shows.
 */
final class JbUsers {

    private static final AtomicInteger NEXT = new AtomicInteger();

    private JbUsers() {
    }

    /** A new user, signed in as AppHost.signIn keeps one. */
    static User signIn(String nickname) {
        AppHost.enableClicks();
        return AppHost.signIn(String.format("1390077%04d", NEXT.incrementAndGet()), nickname);
    }

    /** Signs the given user back in after the test acted as another one. */
    static void back(User user) {
        cn.britenor.android.jyq.preferences.UserPreference.saveUser(user);
        AppHost.enableClicks();
    }

    /**
     * The app started from its launcher (welcome, then main) by the user signed in, whose sign-in
     * also logged in to the IM, as ShellScreens.launch does (the welcome's wait passed at once).
     */
    static MainActivity launch() throws Exception {
        User user = cn.britenor.android.jyq.preferences.UserPreference.getCachedUser();
        if (user != null) {
            cn.britenor.android.jyq.im.helper.ImManager.getInstance().login(user.getImAcct(), user.getImPwd(), null);
        }
        cn.britenor.android.jyq.preferences.FirstUsePreference.recordFirstUsing();
        Activity welcome = AppHost.start(cn.britenor.android.jyq.businessModel.welcome.activity.WelcomeActivity.class, new Intent());
        AppHost.idle(5000);
        Intent main = AppHost.nextStarted(welcome, 10000);
        if (user != null) {
            AppHost.waitUntil("the public info", 10000, () -> cn.britenor.android.jyq.preferences.PublicInfoPreference.getCachedInfo() != null);
        }
        MainActivity activity = (MainActivity) AppHost.open(main);
        AppHost.idle(500);
        return activity;
    }

    /** Taps the view and opens the screen that the tap starts. */
    static Activity follow(Activity from, View view) throws ClassNotFoundException {
        AppHost.enableClicks();
        return ShellScreens.follow(from, view);
    }

    static Activity follow(Activity from, int id) throws ClassNotFoundException {
        return follow(from, from.findViewById(id));
    }

    /** Taps what shows the text on the screen and opens the screen that the tap starts. */
    static Activity followText(Activity from, String text) throws ClassNotFoundException {
        AppHost.enableClicks();
        tapText(from.getWindow().getDecorView(), text);
        Intent next = AppHost.nextStarted(from, 10000);
        if (next == null) {
            throw new AssertionError("the tap on " + text + " opens no screen");
        }
        return AppHost.open(next);
    }

    /** The screen that a server link opens, with the intent the app builds for it (AndroidUtils.openActivity). */
    static Activity link(String protocol) throws ClassNotFoundException {
        Activity from = org.robolectric.Robolectric.setupActivity(Activity.class);
        cn.britenor.android.jyq.utils.AndroidUtils.openActivity(from, protocol);
        return AppHost.open(AppHost.nextStarted(from, 2000));
    }

    /** The signed-in user publishes a text post of that kind as the thread editor sends it; returns its id. */
    static int post(String text, int dType) {
        LegacyPublishDynamicRequest.publishDynamicLegacy(false, true, 0, "", text, new ArrayList<>(), new ArrayList<>(), dType, 0, null).sendRequest();
        return stored(text);
    }

    /** The signed-in user publishes a show with three photos (on the stand-in OSS) and the tags as the show editor sends it; returns its id. */
    static int show(String text, String... tags) {
        cn.britenor.android.jyq.businessModel.babyshow.object.BabyShowVideo none = new cn.britenor.android.jyq.businessModel.babyshow.object.BabyShowVideo();
        none.setCover(new cn.britenor.android.jyq.entity.Photo());
        String video = cn.britenor.android.jyq.utils.JSONUtils.object2Json(none);
        String photo = "{\"url\":\"" + AppHost.server().getUrl().replaceAll("/api/.*$", "") + "/oss/lcpic/standin/welcome.png\",\"width\":1,\"height\":1}";
        BabyShowPostRequest.sendBabyShow(true, BabyShowPostRequest.SHOW_TYPE, "", text, "[" + photo + "," + photo + "," + photo + "]",
                cn.britenor.android.jyq.utils.JSONUtils.object2Json(java.util.Arrays.asList(tags)), video, null, "", 0, 0, 0, "", null, null).sendRequest();
        return stored(text);
    }

    /**
     * The signed-in user, who follows the post's writer, comments on it from its detail (opened from the following feed), or with
     * replyTo replies in the thread of the comment that shows that text (a tap on it under the post opens it); returns its id.
     */
    static int comment(String post, String replyTo, String text) throws Exception {
        Activity page = postFromFollowingFeed(post);
        AppHost.waitUntil("the post", 15000, () -> AppHost.shown(page).toString().contains(post));
        if (replyTo == null) {
            android.widget.EditText input = page.findViewById(R.id.editInputComment);
            input.setText(text);
            input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        } else {
            AppHost.waitUntil("the comment under the post", 15000, () -> scrolledToEnd(page).contains(replyTo));
            tapText(page.getWindow().getDecorView(), replyTo);
            Activity thread = J19SearchTest.openNext(page);
            AppHost.waitUntil("the thread", 15000, () -> AppHost.shown(thread).contains(replyTo));
            ((android.widget.EditText) thread.findViewById(R.id.etBottomNAVInput)).setText(text);
            AppHost.tap(thread, R.id.bottomNAVCommentBtn);
        }
        AppHost.waitUntil("the comment stored", 15000, () -> AppHost.server().items("comment").stream().anyMatch(c -> c.toString().contains(text)));
        return AppHost.server().items("comment").stream().filter(c -> c.toString().contains(text)).reduce((first, last) -> last).get().get("id").getAsInt();
    }

    /** The signed-in user follows another, as the follow button of a user list sends it. */
    static void follows(int uid) {
        FollowRequest.follow(true, uid, 1, null).sendRequest();
        AppHost.requestsAnswered();
    }

    private static int stored(String text) {
        AppHost.requestsAnswered();
        return AppHost.server().items("dynamic").stream().filter(d -> d.has("content") && text.equals(d.get("content").getAsString()))
                .reduce((first, last) -> last).get().get("id").getAsInt();
    }

    /**
     * The detail of a post of a user I follow, as a tap on its card in the following feed opens it.
     * The following feed was a sub-page of the missing home host; MainActivity hosts it as it hosts the home tab.
     */
    static cn.britenor.android.jyq.businessModel.moment.activity.DynamicdetailsActivity postFromFollowingFeed(String text) throws Exception {
        MainActivity feed = launch();
        feed.getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, new cn.britenor.android.jyq.fragment.AttentionFragment()).commitNow();
        AppHost.waitUntil("the post in the following feed", 15000, () -> AppHost.shown(feed).toString().contains(text));
        return (cn.britenor.android.jyq.businessModel.moment.activity.DynamicdetailsActivity) follow(feed, row(feed, R.id.recyclerView, text));
    }

    /** What the screen shows once its list (R.id.recyclerView) is scrolled to the end, as one text. */
    static String scrolledToEnd(Activity screen) {
        android.support.v7.widget.RecyclerView rows = screen.findViewById(R.id.recyclerView);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        AppHost.idle(100);
        return AppHost.shown(screen).toString();
    }

    /** The texts a view and its children hold, each followed by "|" (one tab of a pager, one list). */
    static String texts(View v) {
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** Whether the shown texts hold the first text, and the second, when shown, after it (a list's order; a tall row may hide the next). */
    static boolean before(String shown, String first, String second) {
        return shown.indexOf(first) >= 0 && (!shown.contains(second) || shown.indexOf(first) < shown.indexOf(second));
    }

    /** Taps, through AppHost.tap, the nearest view that takes a tap (a row of a plain list as the list hands it on) around the text shown under root. */
    static void tapText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
        View hit = v;
        while (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof android.widget.AbsListView)) {
            v = (View) v.getParent();
        }
        AppHost.tap(v);
        if (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof android.widget.AbsListView) {
            android.widget.AbsListView list = (android.widget.AbsListView) v.getParent();
            int at = list.getPositionForView(v);
            list.performItemClick(v, at, list.getItemIdAtPosition(at));
        } else if (!v.hasOnClickListeners() && !v.isClickable()) {
            StringBuilder chain = new StringBuilder();
            for (View x = hit; x != null; x = x.getParent() instanceof View ? (View) x.getParent() : null) {
                chain.append(x.getClass().getSimpleName()).append(' ');
            }
            throw new AssertionError("nothing takes a tap on " + text + ": " + chain);
        }
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** A finger's touch at the centre of the view, through the screen's window (the view under it takes it, not the view named). */
    static void finger(Activity screen, View view) {
        org.junit.Assert.assertTrue(AppHost.seen(view));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent touch = android.view.MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            screen.getWindow().getDecorView().dispatchTouchEvent(touch);
            touch.recycle();
        }
        AppHost.idle(100);
    }

    /** The row of a list (a child of the RecyclerView, or of the list with that id) that shows the text. */
    static View row(Activity screen, int listId, String text) {
        ViewGroup list = screen.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** A comment with photos from the screen's input bar: its photo button's editor sends the text with that many gallery photos, then closes. */
    static void photoComment(Activity screen, String text, int photos) throws Exception {
        AppHost.enableClicks();
        AppHost.tap(screen, R.id.ibAddPhoto);
        Activity reply = AppHost.open(AppHost.nextStarted(screen, 10000));
        ((android.widget.EditText) reply.findViewById(R.id.et_content)).setText(text);
        cn.britenor.android.jyq.jobs.jc.JcHost.tapAddTile(reply.findViewById(R.id.selectedPhotoList));
        cn.britenor.android.jyq.jobs.jc.JcHost.clickInDialog(reply.getString(R.string.photos));
        pickFromGallery(reply, photos);
        AppHost.tap(reply, R.id.tv_publish);
        AppHost.waitUntil("the photo comment sent", 15000, reply::isFinishing);
    }

    /** The number of photos in the photo strip of the comment row that shows the text. */
    static int photos(Activity screen, String comment) {
        return ((ViewGroup) row(screen, R.id.recyclerView, comment).findViewById(R.id.photo_list)).getChildCount();
    }

    /** Home (the app started) once the released banner shows; taps its first page and returns the screen it opens (J17, J18). */
    static Intent tapHomeBanner() throws Exception {
        Activity home = launch();
        android.support.v4.view.ViewPager pages = ((com.youth.banner.Banner) home.findViewById(R.id.banner)).getViewPager();
        AppHost.waitUntil("the banner", 15000, () -> pages.getChildCount() > 0);
        AppHost.tap(pages.getChildAt(0));
        Intent opened = AppHost.nextStarted(home, 5000);
        if (opened == null) {
            throw new AssertionError("the banner opens no screen");
        }
        return opened;
    }

    /** The trading street as home's menu item 步行街 opens it (J22, J30). */
    static Activity streetFromHome() throws Exception {
        Activity home = launch();
        AppHost.waitUntil("the menu", 15000, () -> AppHost.shown(home).contains("\u6b65\u884c\u8857"));
        return followText(home, "\u6b65\u884c\u8857");
    }

    /**
     * A new user makes a free community (as the creation wizard sends it, which makes him its
     * president) and enters it from the community tab of the app. Returns its id.
     */
    static int presidentInANewCommunity(String nickname) throws Exception {
        int me = signIn(nickname).getId();
        String title = nickname + " club";
        int cid = makeCommunity(title);
        communityHome(title);
        AppHost.waitUntil("in the community", 15000, () -> cn.britenor.android.jyq.cache.AppCache.getInstance().getCurrentCommunity().getId() == cid
                && AppHost.server().items("user").stream().anyMatch(u -> u.get("id").getAsInt() == me && u.has("currentCid") && u.get("currentCid").getAsInt() == cid));
        return cid;
    }

    /** The signed-in user makes a free community, as the creation wizard sends it (he is its president); returns its id. */
    static int makeCommunity(String title) {
        CommunityInfoRequest.createRequest(false, "{\"title\":\"" + title + "\",\"config\":{\"entryConfig\":{\"entryType\":1}}}", null).sendRequest();
        AppHost.requestsAnswered();
        int me = cn.britenor.android.jyq.preferences.UserPreference.getCachedUser().getId();
        return AppHost.server().items("community").stream().filter(c -> title.equals(c.get("title").getAsString()) && c.get("uid").getAsInt() == me)
                .findFirst().get().get("id").getAsInt();
    }

    /** The signed-in user joins a free community, as its join button sends it. */
    static void join(int cid) {
        cn.britenor.android.jyq.businessModel.community.request.CommunityPostRequest.requestPost(cid, "", "", 1, null).sendRequest();
        AppHost.requestsAnswered();
    }

    /**
     * Answers the app's gallery, which the screen opened for its result: the device's gallery holds
     * the given number of new pictures, the library's picker (which the app's gallery opens) takes
     * them all and OK, then each screen hands its own result back. Returns the pictures.
     */
    static List<File> pickFromGallery(Activity screen, int count) throws Exception {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = File.createTempFile("jbpic", ".png");
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(6, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
            files.add(file);
        }
        DeviceGallery.pictures = files;
        org.robolectric.Robolectric.setupContentProvider(DeviceGallery.class, android.provider.MediaStore.AUTHORITY);
        Intent toGallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity gallery = AppHost.open(toGallery);
        Intent toPicker = shadowOf(gallery).getNextStartedActivityForResult().intent;
        Activity picker = AppHost.open(toPicker);
        AppHost.idle(100);
        android.widget.GridView grid = findGrid(picker.getWindow().getDecorView());
        for (int i = 0; i < count; i++) {
            AppHost.tap(grid.getChildAt(i));
            grid.performItemClick(grid.getChildAt(i), i, grid.getItemIdAtPosition(i));
        }
        tapText(picker.getWindow().getDecorView(), picker.getString(android.R.string.ok));
        shadowOf(gallery).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(screen).receiveResult(toGallery, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        return files;
    }

    /** The device's media store as the picker reads it: the pictures a test puts in its gallery. */
    public static final class DeviceGallery extends android.content.ContentProvider {

        static List<File> pictures = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] columns, String where, String[] args, String order) {
            android.database.MatrixCursor rows = new android.database.MatrixCursor(new String[]{android.provider.MediaStore.Images.Media.DATA});
            for (File picture : pictures) {
                rows.addRow(new Object[]{picture.getPath()});
            }
            return rows;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    private static android.widget.GridView findGrid(View v) {
        if (v instanceof android.widget.GridView) {
            return (android.widget.GridView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.widget.GridView hit = findGrid(((ViewGroup) v).getChildAt(i));
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** The app started, its community tab, then the home of my community with that title (entered by the tap). */
    static Activity communityHome(String title) throws Exception {
        return communityHome(launch(), title);
    }

    /** The community tab of the main screen, then the home of my community with that title (entered by the tap). */
    static Activity communityHome(MainActivity main, String title) throws Exception {
        AppHost.enableClicks();
        AppHost.tap(main, R.id.iv_community);
        AppHost.waitUntil("my community listed", 15000, () -> AppHost.shown(main).contains(title));
        return followText(main, title);
    }

    /** A new president of a new community, in it, releases a home banner (slot 1) with the given link, as SetBannerActivity sends it (J50). */
    static void releaseHomeBanner(String protocol) throws Exception {
        int cid = presidentInANewCommunity("jb banner president");
        BannerReleaseRequest.requestBannerRelease(0, 1, "[{\"rType\":0,\"cover\":{\"url\":\"standin/welcome.png\"},"
                + "\"protocol\":\"" + protocol + "\"}]", null).sendRequest();
        AppHost.waitUntil("the banner released", 15000, () -> AppHost.server().items("banner").stream()
                .anyMatch(b -> b.get("cid").getAsInt() == cid));
    }
}
