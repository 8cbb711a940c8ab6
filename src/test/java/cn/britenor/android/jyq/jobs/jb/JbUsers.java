package cn.britenor.android.jyq.jobs.jb;

import java.util.concurrent.atomic.AtomicInteger;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.businessModel.banner.request.BannerReleaseRequest;
import cn.britenor.android.jyq.businessModel.community.request.CommunityActionRequest;
import cn.britenor.android.jyq.entity.User;

/** Test helper for the J14–J31 tests: a fresh signed-in user for each test (all tests share one server), the texts of one part of a screen, a released home banner. */
final class JbUsers {

    private static final AtomicInteger NEXT = new AtomicInteger();

    private JbUsers() {
    }

    static User signIn(String nickname) {
        AppHost.enableClicks();
        return AppHost.signIn(String.format("1390077%04d", NEXT.incrementAndGet()), nickname);
    }

    /** Another user, registered on the server but not signed in here; returns the id. */
    static int otherUser(String nickname) {
        com.google.gson.JsonObject answer = AppHost.server().addUser(String.format("1390078%04d", NEXT.incrementAndGet()), "secret", nickname);
        return (answer.has("data") ? answer.getAsJsonObject("data") : answer).get("id").getAsInt();
    }

    /** The texts a view and its children hold, each followed by "|" (one tab of a pager, one list). */
    static String texts(android.view.View v) {
        StringBuilder b = new StringBuilder(v instanceof android.widget.TextView ? ((android.widget.TextView) v).getText() + "|" : "");
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** Taps, through AppHost.tap, the nearest view with a click listener that holds the text shown under root. */
    static void tapText(android.view.View root, String text) {
        android.view.View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
        while (!v.hasOnClickListeners()) {
            v = (android.view.View) v.getParent();
        }
        AppHost.tap(v);
    }

    private static android.view.View find(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && v.isShown() && ((android.widget.TextView) v).getText().toString().contains(text)) {
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View hit = find(((android.view.ViewGroup) v).getChildAt(i), text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** Home (MainActivity's home tab) once the released banner shows; taps its first page and returns the screen it opens (J17, J18). */
    static android.content.Intent tapHomeBanner() {
        android.app.Activity home = AppHost.start(cn.britenor.android.jyq.activity.MainActivity.class, new android.content.Intent());
        android.support.v4.view.ViewPager pages = ((com.youth.banner.Banner) home.findViewById(cn.britenor.android.jyq.R.id.banner)).getViewPager();
        AppHost.waitUntil("the banner", 15000, () -> pages.getChildCount() > 0);
        AppHost.tap(pages.getChildAt(0));
        android.content.Intent opened = AppHost.nextStarted(home, 5000);
        if (opened == null) {
            throw new AssertionError("the banner opens no screen");
        }
        return opened;
    }

    /** The trading street as home's menu item 步行街 opens it (J30). */
    static android.app.Activity streetFromHome() {
        android.app.Activity home = AppHost.start(cn.britenor.android.jyq.activity.MainActivity.class, new android.content.Intent());
        AppHost.waitUntil("the menu", 15000, () -> AppHost.shown(home).contains("\u6b65\u884c\u8857"));
        tapText(home.getWindow().getDecorView(), "\u6b65\u884c\u8857");
        return J19SearchTest.openNext(home);
    }

    /** A themed page as the server's link mobase://TopicActivity?indexId=… opens it (J16). */
    static cn.britenor.android.jyq.businessModel.moment.activity.TopicActivity topicPage(int index) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("mobase://TopicActivity?indexId=" + index));
        intent.setClassName(org.robolectric.RuntimeEnvironment.getApplication(),
                cn.britenor.android.jyq.businessModel.moment.activity.TopicActivity.class.getName());
        return AppHost.start(cn.britenor.android.jyq.businessModel.moment.activity.TopicActivity.class, intent);
    }

    /** The row of a list (a child of the RecyclerView, or of the list with that id) that shows the text. */
    static android.view.View row(android.app.Activity screen, int listId, String text) {
        android.view.ViewGroup list = screen.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /**
     * A new user, president of a new community, enters it as the app does (after the public info
     * that sign-in fetches, the page's switchIntoCommunity makes it the current community). Returns its id.
     */
    static int presidentInANewCommunity(String nickname) {
        int me = signIn(nickname).getId();
        int cid = AppHost.server().seed("community", "{\"title\":\"" + nickname + " club\",\"name\":\"" + nickname + " club\",\"uid\":" + me + "}").get("id").getAsInt();
        AppHost.server().seed("member", "{\"communityId\":" + cid + ",\"cid\":" + cid + ",\"uid\":" + me + ",\"joinState\":1,\"roleId\":3}");
        CommunityActionRequest.requestCommunityAction(cid, null).sendRequest();
        AppHost.waitUntil("in the community", 15000, () -> AppHost.server().items("user").stream()
                .anyMatch(u -> u.get("id").getAsInt() == me && u.has("currentCid") && u.get("currentCid").getAsInt() == cid));
        android.app.Activity from = org.robolectric.Robolectric.setupActivity(android.app.Activity.class);
        cn.britenor.android.jyq.preferences.PublicInfoPreference.fetchInfo(from);
        AppHost.waitUntil("the public info that sign-in fetches", 15000, () -> cn.britenor.android.jyq.preferences.PublicInfoPreference.getCachedInfo() != null);
        cn.britenor.android.jyq.businessModel.community.utils.CommunityManager.getInstance().enterAdminCommunityById(from, cid);
        AppHost.waitUntil("the current community", 15000, () -> cn.britenor.android.jyq.cache.AppCache.getInstance().getCurrentCommunity().getId() == cid);
        return cid;
    }

    /** A new president of a new community, in it, releases a home banner (slot 1) with the given link, as SetBannerActivity sends it (J50). */
    static void releaseHomeBanner(String protocol) {
        int cid = presidentInANewCommunity("jb banner president");
        BannerReleaseRequest.requestBannerRelease(0, 1, "[{\"rType\":0,\"cover\":{\"url\":\"standin/welcome.png\"},"
                + "\"protocol\":\"" + protocol + "\"}]", null).sendRequest();
        AppHost.waitUntil("the banner released", 15000, () -> AppHost.server().items("banner").stream()
                .anyMatch(b -> b.get("cid").getAsInt() == cid));
    }
}
