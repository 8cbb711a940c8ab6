package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityHomeActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityMemberActivity;
import cn.britenor.android.jyq.businessModel.community.activity.SearchCommunityActivity;
import cn.britenor.android.jyq.businessModel.managersetting.activity.ManagerSettingActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.fragment.MyCommunityListFragment;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;

/** Test helpers for the community jobs: a plain screen that hosts one fragment, and seeded communities. */
public class CommunityTestHost extends BaseActivity {

    static Fragment fragment;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.custom);
        setContentView(content);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.custom, fragment).commitNow();
        }
    }

    /** Signs a user in and fetches the public info as MainActivity does at start (also for the order tests). */
    public static User signIn(String mobile, String nickname) {
        User user = AppHost.signIn(mobile, nickname);
        fragment = null;
        CommunityTestHost host = AppHost.start(CommunityTestHost.class, new Intent());
        PublicInfoPreference.clear();
        PublicInfoPreference.fetchInfo(host);
        AppHost.waitUntil("the public info", 10000, () -> PublicInfoPreference.getCachedInfo() != null);
        host.finish();
        return user;
    }

    /** Starts the host with the fragment. */
    static CommunityTestHost host(Fragment shown) {
        fragment = shown;
        return AppHost.start(CommunityTestHost.class, new Intent());
    }

    /** A community on the stand-in server; entryType 1 free, 2 approval, 3 question, 4 paid. */
    static JsonObject community(String title, int entryType, int ownerId) {
        return AppHost.server().seed("community", "{\"title\":\"" + title + "\",\"name\":\"" + title
                + "\",\"entryType\":" + entryType + ",\"uid\":" + ownerId
                + ",\"shareUrl\":\"/api/h5/community.html\""
                + ",\"config\":{\"entryConfig\":{\"entryType\":" + entryType + "}}}");
    }

    /** The user's member record in a community (joinState 1 joined; roleId 3 president, 2 admin, 1 member). */
    static JsonObject member(JsonObject community, User user, int joinState, int roleId) {
        int cid = community.get("id").getAsInt();
        return AppHost.server().seed("member", "{\"communityId\":" + cid + ",\"cid\":" + cid
                + ",\"uid\":" + user.getId() + ",\"userId\":" + user.getId()
                + ",\"nickname\":\"" + user.getNickname() + "\",\"joinState\":" + joinState
                + ",\"roleId\":" + roleId + "}");
    }

    /** Enters the community from the community tab and opens its home with the intent the tab built. */
    static CommunityHomeActivity home(String title) throws Exception {
        CommunityTestHost host = host(new MyCommunityListFragment());
        tapRow(host, R.id.recyclerView, title);
        return (CommunityHomeActivity) AppHost.open(AppHost.nextStarted(host, 10000));
    }

    /** The community home's manager entry (null when not shown). */
    static View managerEntry(Activity home) {
        View entry = J43MembersTest.find(home.getWindow().getDecorView(), home.getString(R.string.community_manager));
        return entry == null || !entry.isShown() ? null : entry;
    }

    /** The manager menu, reached through the community home's manager entry. */
    static ManagerSettingActivity managerMenu(String title) throws Exception {
        CommunityHomeActivity home = home(title);
        AppHost.tap(managerEntry(home));
        return (ManagerSettingActivity) AppHost.open(AppHost.nextStarted(home, 2000));
    }

    /** The managing member list, through the manager menu's member cell (the link the server gives). */
    static CommunityMemberActivity memberList(String title) throws Exception {
        ManagerSettingActivity menu = managerMenu(title);
        tapRow(menu, R.id.gridView, "成员管理");
        return (CommunityMemberActivity) AppHost.open(AppHost.nextStarted(menu, 2000));
    }

    /**
     * The signed-in user finds a free community by its name (the community tab's search box) and
     * joins it with the row's join button.
     */
    static void join(String title) throws Exception {
        SearchCommunityActivity search = search(title);
        View row = row(search, R.id.recyclerView, title);
        AppHost.tap(row.findViewById(R.id.tvJoinCommunity));
        AppHost.waitUntil("joined " + title, 10000, () -> texts(row).contains(search.getString(R.string.community_enter)));
    }

    /** The community tab's search box, then the search screen with the words searched. */
    static SearchCommunityActivity search(String words) throws Exception {
        CommunityTestHost tab = host(new MyCommunityListFragment());
        AppHost.tap(tab, R.id.etSearch);
        SearchCommunityActivity search = (SearchCommunityActivity) AppHost.open(AppHost.nextStarted(tab, 2000));
        EditText box = (EditText) search.findViewById(R.id.etSearch);
        AppHost.tap(box);
        box.setText(words);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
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
        View v = J43MembersTest.find(root, text);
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
        final View[] found = new View[1];
        AppHost.waitUntil("a row with " + text, 10000, () -> {
            ViewGroup list = (ViewGroup) screen.findViewById(listId);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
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
