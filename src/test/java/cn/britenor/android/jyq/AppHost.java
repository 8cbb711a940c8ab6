package cn.britenor.android.jyq;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.widget.photoPickUp.cropImage.ImageCropActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import standin.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in its host, Robolectric: starts the stand-in server once, points the app at it,
 * launches the manifest's LAUNCHER activity and follows the screens that the app opens.
 */
public final class AppHost {

    private static StubServer server;

    private AppHost() {
    }

    /** Starts the stand-in server (once per JVM) and points the app's setting at it. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty(MyApplication.SERVER_URL_PROPERTY, server.getUrl());
        return server;
    }

    /** The app's server address on a closed port, as with the line down, till server() sets it back. */
    public static void lineDown() throws java.io.IOException {
        try (java.net.ServerSocket gone = new java.net.ServerSocket(0)) {
            System.setProperty(MyApplication.SERVER_URL_PROPERTY, server().getUrl().replaceFirst(":\\d+/", ":" + gone.getLocalPort() + "/"));
        }
    }

    /**
     * A user that the stand-in server knows, signed in the way the app keeps a signed-in user
     * (UserPreference, as LoginHelper.completeLogin saves it). Signing in through the login screen
     * can't finish here: the password goes through AesUtil, whose key the code leaves blank.
     */
    public static User signIn(String mobile, String nickname) {
        JsonObject answer = server().addUser(mobile, "secret", nickname);
        JsonObject data = answer.has("data") && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : answer;
        User user = new Gson().fromJson(data, User.class);
        UserPreference.saveUser(user);
        return user;
    }

    /** The activity that the manifest marks MAIN/LAUNCHER. */
    public static Class<? extends Activity> launcherActivity() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        return Class.forName(info.activityInfo.name).asSubclass(Activity.class);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        enableClicks();
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /**
     * ButterKnife ignores a click until the one before it has been released on the main looper (a
     * static flag); a test that ended right after a click would leave later tests' clicks ignored.
     */
    public static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until every request the app sent has had its answer, and the answers have run. */
    public static void requestsAnswered() {
        idle(0);
    }

    /**
     * Lets the main looper run for the given time of the app's clock, once the requests the app
     * sent have their answers (they come on the client's threads, as fast as the machine allows),
     * and again for the answers to requests that those answers sent.
     */
    public static void idle(long millis) {
        answered();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        for (int i = 0; i < 20 && inFlight() > 0; i++) {
            answered();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The app's calls answered one at a time, in the order it sends them (as over a slow line), or side by side again. */
    public static void oneAtATime(boolean serial) {
        client().dispatcher().setMaxRequests(serial ? 1 : new okhttp3.Dispatcher().getMaxRequests());
    }

    /** The calls of the app's HTTP client not yet answered. */
    private static int inFlight() {
        okhttp3.OkHttpClient client = client();
        return client == null ? 0 : client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
    }

    private static okhttp3.OkHttpClient client() {
        try {
            java.lang.reflect.Field field = cn.britenor.android.jyq.http.BaseRequestWrapper.class.getDeclaredField("sClient");
            field.setAccessible(true);
            return (okhttp3.OkHttpClient) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits (at most 15 s of real time) until the app's client has no call left. A call posts its
     * answer to the main looper before it leaves the client, so each answer is then queued there.
     */
    private static void answered() {
        long end = System.currentTimeMillis() + 15000;
        while (inFlight() > 0 && System.currentTimeMillis() < end) {
            sleep(5);
        }
    }

    /**
     * Ends a test as the app's process would end (HostApplication calls it after each test, before
     * Robolectric empties the main looper): the answers of the test's requests come in and are
     * dropped with the looper rather than run in a later test, and a call still unanswered is
     * cancelled; the app's database is closed and the in-memory copies of the stored user and
     * public info forgotten, as the next test starts with new app storage; the EventBus's
     * subscribers (the test's screens) go, and so does the IM helper with the test user's kit and
     * unread count.
     */
    static void endTest() {
        answered();
        okhttp3.OkHttpClient client = client();
        if (client != null && inFlight() > 0) {
            client.dispatcher().cancelAll();
            answered();
        }
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
        UserPreference.clearUser();
        cn.britenor.android.jyq.preferences.PublicInfoPreference.clear();
        try {
            java.lang.reflect.Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            java.lang.reflect.Field im = cn.britenor.android.jyq.im.helper.ImManager.class.getDeclaredField("instance");
            im.setAccessible(true);
            im.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        enableClicks();
        if (server != null) {
            System.setProperty(MyApplication.SERVER_URL_PROPERTY, server.getUrl());
        }
    }

    /**
     * Runs the main looper until the activity starts another screen (requests to the server run on
     * their own threads meanwhile), and returns the Intent it started, or null after timeoutMillis
     * of real time. A screen that the test has already taken (here, or as started for a result) is
     * not taken again.
     */
    public static Intent nextStarted(Activity activity, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            idle(100);
            Intent next = nextUntaken(activity);
            if (next != null) {
                return next;
            }
            sleep(20);
        }
        return null;
    }

    /**
     * Robolectric logs each start in two lists, for getNextStartedActivity and for
     * getNextStartedActivityForResult, and each takes from its own; this takes the latest start
     * from both, passing over one already taken from the other.
     */
    private static Intent nextUntaken(Activity activity) {
        Object instrumentation = Shadow.extract(ReflectionHelpers.getField(activity, "mInstrumentation"));
        List<Intent> started = ReflectionHelpers.getField(instrumentation, "startedActivities");
        List<ShadowActivity.IntentForResult> forResult = ReflectionHelpers.getField(instrumentation, "startedActivitiesForResults");
        while (!started.isEmpty()) {
            Intent last = started.remove(started.size() - 1);
            if (forResult.removeIf(r -> r.intent == last)) {
                return last;
            }
        }
        return null;
    }

    /**
     * Runs the main looper (at least once, so that a click after it is not debounced) until the
     * condition holds, or fails after timeoutMillis of real time.
     */
    public static void waitUntil(String what, long timeoutMillis, java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMillis;
        idle(50);
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle(50);
            sleep(20);
        }
    }

    /** Opens the screen that an Intent names, as the system would: with a parcelled copy of it. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return start(type, Intent.CREATOR.createFromParcel(parcel));
        } finally {
            parcel.recycle();
        }
    }

    /** Waits until the pager has slid to the page (a drawn frame moves it on; Robolectric draws none). */
    public static void waitPagerAt(android.support.v4.view.ViewPager pager, int page) {
        waitUntil("the pager at page " + page, 15000, () -> {
            pager.computeScroll();
            return pager.getCurrentItem() == page && pager.getScrollX() == page * pager.getWidth();
        });
    }

    /**
     * Answers the gallery that the screen opened for its result with a picture of the given size, as
     * the system's picker would, then opens the crop screen that the screen starts next, presses its
     * OK and hands the crop screen's own result back. Returns the crop screen's intent.
     */
    public static Intent pickAndCrop(Activity screen, int width, int height) throws java.io.IOException {
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        java.io.File picture = java.io.File.createTempFile("picked", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        ImageCropActivity cropper = start(ImageCropActivity.class, crop);
        cropper.findViewById(R.id.tv_button).performClick();
        waitUntil("the crop is saved", 15000, cropper::isFinishing);
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        return crop;
    }

    /**
     * Taps a view as a finger would: it must be shown, have a size, show a word or a picture (its
     * own, its background's or a child's) and lie in the window or inside something that scrolls.
     */
    public static void tap(View view) {
        String name = name(view);
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name + " is not shown with a size: " + view.getWidth() + "x" + view.getHeight());
        }
        if (!content(view)) {
            throw new AssertionError(name + " shows no word or picture");
        }
        if (!scrolls(view) && !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            throw new AssertionError(name + " lies outside the window");
        }
        view.performClick();
    }

    /** Taps the view with the given id on the screen. */
    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + id + " on " + activity.getClass().getSimpleName());
        }
        tap(view);
    }

    /** A finger pulls the list down from its top, as a user refreshes it. */
    public static void pullDown(View list) {
        pull(list, 10, 60);
    }

    /** A finger pulls the list up from its bottom, as a user loads its next page; never the end of a wait. */
    public static boolean pullUp(View list) {
        pull(list, 610, -60);
        return false;
    }

    private static void pull(View list, int from, int step) {
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i, android.view.MotionEvent.ACTION_MOVE, 100, from + step * i, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 11, android.view.MotionEvent.ACTION_UP, 100, from + step * 10, 0));
    }

    private static boolean content(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.getBackground() != null || view instanceof android.widget.CompoundButton
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText() != null && text.getText().length() > 0) {
                return true;
            }
            for (android.graphics.drawable.Drawable drawable : text.getCompoundDrawables()) {
                if (drawable != null) {
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (content(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean scrolls(View view) {
        for (android.view.ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof android.widget.ScrollView || parent instanceof android.widget.AbsListView
                    || parent instanceof android.support.v7.widget.RecyclerView || parent instanceof android.support.v4.widget.NestedScrollView
                    || parent instanceof android.support.v4.view.ViewPager || parent instanceof android.widget.HorizontalScrollView) {
                return true;
            }
        }
        return false;
    }

    /** Asserts that the row of the list (its child) that shows the text tells today's date (MM-dd, in "MM-dd HH:mm" and "yyyy-MM-dd"). */
    public static void assertRowDatedToday(View list, String text) {
        String today = new java.text.SimpleDateFormat("MM-dd", java.util.Locale.US).format(new java.util.Date());
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            List<String> row = new ArrayList<>();
            collect(((ViewGroup) list).getChildAt(i), row);
            if (row.toString().contains(text)) {
                org.junit.Assert.assertTrue(row.toString(), row.toString().contains(today));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Asserts that no row of the comment list, each scrolled into view, shows a comment row's placeholders that no holder fills. */
    public static void assertNoUnboundCommentRow(View list) {
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) list;
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            idle(50);
            List<String> texts = new ArrayList<>();
            collect(rows, texts);
            org.junit.Assert.assertFalse("an unbound comment row: " + texts, texts.contains("Name") || texts.contains("Sending"));
        }
    }

    /**
     * Asserts that no shown text or check box of the screen lies under a shown view drawn after it (a
     * text, a picture, a check box or a view's background), in the part of the window where both are
     * seen. A view drawn on top of a picture or a group's background (a badge, a mark) is meant and passes.
     */
    public static void assertNoOverlap(Activity activity) {
        assertNoOverlap(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
    }

    /** As assertNoOverlap(Activity), for the views under root (a dialog's, a popup's). */
    public static void assertNoOverlap(View root, String where) {
        List<View> drawn = new ArrayList<>();
        drawOrder(root, drawn);
        List<String> overlaps = new ArrayList<>();
        for (int i = 0; i < drawn.size(); i++) {
            View under = drawn.get(i);
            android.graphics.Rect covered = covered(under);
            if (covered == null) {
                continue;
            }
            for (int j = i + 1; j < drawn.size(); j++) {
                View over = drawn.get(j);
                android.graphics.Rect covering = covering(over);
                if (covering != null && android.graphics.Rect.intersects(covered, covering)) {
                    overlaps.add(describe(under, covered) + " under " + describe(over, covering));
                }
            }
        }
        org.junit.Assert.assertTrue("OVERLAP on " + where + ": " + overlaps, overlaps.isEmpty());
    }

    private static void drawOrder(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                drawOrder(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Where a text (inside its padding; a check box: all of it) is seen, or null for a view that is no text. */
    private static android.graphics.Rect covered(View view) {
        if (view instanceof android.widget.CompoundButton) {
            return seenRect(view, null);
        }
        if (!(view instanceof TextView) || ((TextView) view).getText().toString().trim().isEmpty()) {
            return null;
        }
        return seenRect(view, new android.graphics.Rect(view.getPaddingLeft(), view.getPaddingTop(),
                view.getWidth() - view.getPaddingRight(), view.getHeight() - view.getPaddingBottom()));
    }

    /** Where a view hides what lies under it, or null for one that shows nothing of its own. */
    private static android.graphics.Rect covering(View view) {
        android.graphics.drawable.Drawable background = view.getBackground();
        boolean opaque = background != null && !(view instanceof ViewGroup) && !(background instanceof android.graphics.drawable.ColorDrawable
                && ((android.graphics.drawable.ColorDrawable) background).getAlpha() == 0);
        if (opaque || view instanceof android.widget.CompoundButton
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return seenRect(view, null);
        }
        return covered(view);
    }

    /** The part (in the view's own coordinates, or all of it when null) seen in the window, on the screen. */
    private static android.graphics.Rect seenRect(View view, android.graphics.Rect part) {
        android.graphics.Rect seen = new android.graphics.Rect();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(seen) || seen.isEmpty()) {
            return null;
        }
        if (part == null) {
            return seen;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        part.offset(at[0], at[1]);
        return part.intersect(seen) ? part : null;
    }

    private static String describe(View view, android.graphics.Rect rect) {
        String text = view instanceof TextView ? "'" + ((TextView) view).getText() + "'" : "";
        String parent = view.getParent() instanceof View ? " in " + name((View) view.getParent())
                + "(" + view.getParent().getClass().getSimpleName() + ")" : "";
        return name(view) + text + "@" + rect.toShortString() + parent;
    }

    /** Shown as a user sees it: the view and all its parents shown, with a size. */
    public static boolean seen(View view) {
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /**
     * The text views under the view (a row, a screen) that are shown (isShown, with a size) and show nothing: no word (nor
     * hint), and no picture beside it (a count with its mark shows the mark; a check box, its box), each as its id and size;
     * and the image views shown that show no picture (neither an image nor a background), each as "img:" with its id and size.
     */
    public static List<String> blankTexts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof ImageView && seen(view) && ((ImageView) view).getDrawable() == null && view.getBackground() == null) {
            out.add("img:" + (view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId()))
                    + " " + view.getWidth() + "x" + view.getHeight());
        }
        if (view instanceof TextView && !(view instanceof android.widget.CompoundButton) && seen(view) && ((TextView) view).getText().length() == 0
                && android.text.TextUtils.isEmpty(((TextView) view).getHint())
                && java.util.Arrays.stream(((TextView) view).getCompoundDrawables()).allMatch(d -> d == null)) {
            out.add((view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId()))
                    + " " + view.getWidth() + "x" + view.getHeight());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(blankTexts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Which of the pictures the view shows (its image, else its background; of a state list, its current state's) as the app sets them from its resources, by name; "none" when none. */
    public static String picture(View view, int... pictures) {
        android.graphics.drawable.Drawable shown = view instanceof ImageView && ((ImageView) view).getDrawable() != null
                ? ((ImageView) view).getDrawable() : view.getBackground();
        for (int p : pictures) {
            if (shown != null && (shown.getConstantState() == view.getContext().getDrawable(p).getConstantState() || shadowOf(shown.getCurrent()).getCreatedFromResId() == p)) {
                return view.getResources().getResourceEntryName(p);
            }
        }
        return "none";
    }

    /** The screen's title bar shows no button that the screen never sets or wires (the layout's iv_button). */
    public static void noTitleButton(Activity screen) {
        org.junit.Assert.assertFalse(screen.getClass().getSimpleName() + " shows a dead title button", shown(screen).contains("[image iv_button]"));
    }

    /** The screen's title bar names it: its heading is shown, with a size, and not empty. */
    public static void assertHeading(Activity screen) {
        assertHeading(screen.getWindow().getDecorView(), screen.getClass().getSimpleName());
    }

    /** As assertHeading(Activity), for the title bar under root (a dialog's, laid out once the looper runs). */
    public static void assertHeading(View root, String where) {
        idle(100);
        TextView title = ((cn.britenor.android.jyq.widget.title.TitleBar) root.findViewById(R.id.titleBar)).getTvTitle();
        org.junit.Assert.assertTrue("empty heading on " + where + ": '" + title.getText() + "' " + title.getWidth() + "x" + title.getHeight(),
                seen(title) && title.getText().toString().trim().length() > 0);
    }

    /** What a screen shows: its visible texts and images, in layout order. */
    public static List<String> shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    /** The same under a view (a popup's). */
    public static List<String> shown(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            out.add("[image " + name(view) + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static String name(View view) {
        try {
            return view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                    : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.getClass().getSimpleName();
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
