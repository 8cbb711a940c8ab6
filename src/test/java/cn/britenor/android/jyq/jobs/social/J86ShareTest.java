package cn.britenor.android.jyq.jobs.social;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.object.ShareData;
import cn.britenor.android.jyq.businessModel.common.request.FollowRequest;
import cn.britenor.android.jyq.businessModel.inviteFriends.activity.InviteFriendsActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.DynamicdetailsActivity;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.admin.AdminTestHost;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
import cn.britenor.android.jyq.widget.share.ShareDialog;
import cn.britenor.android.jyq.widget.share.ShareType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J86: the share dialog offers the platforms the server lists; a completed QQ share earns points; a post is shared from its menu to a chat contact and reaches his chat. */
@RunWith(RobolectricTestRunner.class)
public class J86ShareTest {

    @Before
    public void setUp() {
        AppHost.server();
        // the dialog's one-second throttle is static, and each test's clock starts from the same time
        org.robolectric.util.ReflectionHelpers.setStaticField(ShareDialog.class, "lastShowTime", 0L);
    }

    private static int scores(int uid) {
        int n = 0;
        for (JsonObject s : AppHost.server().items("score")) {
            if (s.get("uid").getAsInt() == uid) {
                n++;
            }
        }
        return n;
    }

    /** My post, published as the app sends it, opened from my own page (Mine → avatar → the post), its "…" menu → Share. */
    private static Activity shareMyPost(String mobile, String nickname, String text) throws Exception {
        MarketTestHost.user(mobile, nickname);
        ShellScreens.post(text);
        Activity home = ShellScreens.myHome(null, null);
        J85UserHomeTest.scrollTo(home, text);
        ShellScreens.tapText(home, text);
        Activity details = AppHost.open(AppHost.nextStarted(home, 5000));
        assertTrue(details instanceof DynamicdetailsActivity);
        AppHost.waitUntil("the post", 10000, () -> AppHost.shown(details).contains(text));
        openShare(details);
        return details;
    }

    /** The post's "…" menu → Share. */
    private static void openShare(Activity details) {
        clickWithListener(details.getWindow().getDecorView(), R.id.ibtnActionbarMore);
        String share = details.getString(R.string.share_text);
        AppHost.waitUntil("the menu offering Share", 5000, () -> ShadowDialog.getLatestDialog() != null && ShellScreens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), share));
        ShellScreens.tapText(ShadowDialog.getLatestDialog(), share);
        AppHost.waitUntil("the share dialog", 10000, () -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        AppHost.idle(100);
    }

    @Test
    public void aQqShareEarnsPointsOnlyWhenItCompletes() throws Exception {
        Activity details = shareMyPost("13900086001", "j86sharer", "j86 tea caddy");
        int me = cn.britenor.android.jyq.preferences.UserPreference.getCachedUser().getId();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = (GridView) dialog.findViewById(R.id.gridview);
        ListAdapter items = grid.getAdapter();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < items.getCount(); i++) {
            names.append(((ShareType) items.getItem(i)).getName()).append(',');
        }
        for (String n : new String[]{"联系人", "复制链接", "QQ", "QQ空间", "朋友圈", "钉钉", "新浪微博", "微信好友"}) {
            assertTrue(n + " offered in " + names, names.toString().contains(n + ","));
        }

        // QQ is not installed: the share is cancelled and earns nothing
        ShellScreens.tapRow(dialog.getWindow().getDecorView(), "QQ");
        AppHost.requestsAnswered();
        assertTrue(scores(me) == 0);

        PackageInfo qqApp = new PackageInfo();
        qqApp.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qqApp);
        Thread.sleep(1100);   // the dialog opens at most once a second (of the wall clock)
        openShare(details);
        ShellScreens.tapRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "QQ");
        AppHost.waitUntil("the points", 10000, () -> scores(me) == 1);
    }

    @Test
    public void aPostIsSharedFromItsMenuToAChatContact() throws Exception {
        User friend = MarketTestHost.user("13900086003", "j86friend");
        MarketTestHost.user("13900086002", "j86poster");
        // a past chat with the friend: I follow him, as my app sends it, and he writes to me in his own app
        FollowRequest.follow(true, friend.getId(), 1, null).sendRequest();
        AppHost.requestsAnswered();
        MarketTestHost.as(friend);
        J83ChatTest.write(MarketTestHost.follow(ShellScreens.fanHome("j86poster"), R.id.imageBtnIM), "j86 hi");
        Activity details = shareMyPost("13900086002", "j86poster", "j86 silver spoon");
        ShellScreens.tapRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "联系人");
        Activity contacts = AppHost.open(AppHost.nextStarted(details, 5000));
        // the contact by his nickname, the profile that the server gave the IM server
        AppHost.waitUntil("the contact", 10000, () -> AppHost.shown(contacts).contains("j86friend"));
        ShellScreens.tapText(contacts, "j86friend");
        AppHost.idle(100);
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSend));
        Intent chat = AppHost.nextStarted(contacts, 10000);
        assertTrue(chat.getExtras().toString().contains(friend.getImAcct()));
        // the post reaches his chat with me, in his own app
        Activity hisChat = J83ChatTest.chatFromMessages(friend, "[分享贴子]");
        java.util.List<String> his = AppHost.shown(hisChat);
        assertEquals("the share card shows only views it fills", "[]",
                AppHost.blankTexts(AdminTestHost.views(hisChat.getWindow().getDecorView(), android.widget.ListView.class).get(0)).toString());
        assertTrue(his.contains("j86 silver spoon"));
        assertFalse("the share card shows no text it never sets: " + his, his.contains("Name") || his.contains("Reason"));
    }

    /** Clicks the view with the id that has a listener (a layout may hold a second, idle one). */
    private static boolean clickWithListener(View root, int id) {
        if (root.getId() == id && root.hasOnClickListeners()) {
            AppHost.tap(root);
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (clickWithListener(((android.view.ViewGroup) root).getChildAt(i), id)) {
                    return true;
                }
            }
        }
        return false;
    }
}
