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

    /** The texts a view and its children hold, each followed by "|" (one tab of a pager, one list). */
    static String texts(android.view.View v) {
        StringBuilder b = new StringBuilder(v instanceof android.widget.TextView ? ((android.widget.TextView) v).getText() + "|" : "");
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** A new president of a new community, in it, releases a home banner (slot 1) with the given link, as SetBannerActivity sends it (J50). */
    static void releaseHomeBanner(String protocol) {
        int me = signIn("jb banner president").getId();
        int cid = AppHost.server().seed("community", "{\"title\":\"jb banner club\",\"name\":\"jb banner club\",\"uid\":" + me + "}").get("id").getAsInt();
        AppHost.server().seed("member", "{\"communityId\":" + cid + ",\"cid\":" + cid + ",\"uid\":" + me + ",\"joinState\":1,\"roleId\":3}");
        CommunityActionRequest.requestCommunityAction(cid, null).sendRequest();
        AppHost.waitUntil("in the community", 15000, () -> AppHost.server().items("user").stream()
                .anyMatch(u -> u.get("id").getAsInt() == me && u.has("currentCid") && u.get("currentCid").getAsInt() == cid));
        BannerReleaseRequest.requestBannerRelease(0, 1, "[{\"rType\":0,\"cover\":{\"url\":\"standin/welcome.png\"},"
                + "\"protocol\":\"" + protocol + "\"}]", null).sendRequest();
        AppHost.waitUntil("the banner released", 15000, () -> AppHost.server().items("banner").stream()
                .anyMatch(b -> b.get("cid").getAsInt() == cid));
    }
}
