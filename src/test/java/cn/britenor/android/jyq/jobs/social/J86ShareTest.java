package cn.britenor.android.jyq.jobs.social;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.object.ShareData;
import cn.britenor.android.jyq.businessModel.inviteFriends.activity.InviteFriendsActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.DynamicdetailsActivity;
import cn.britenor.android.jyq.businessModel.moment.request.LegacyPublishDynamicRequest;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.widget.share.ShareDialog;
import cn.britenor.android.jyq.widget.share.ShareType;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J86: the share dialog offers the platforms the server lists; a completed QQ share earns points; a post is shared from its menu to a chat contact. */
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

    @Test
    public void aQqShareEarnsPointsOnlyWhenItCompletes() throws Exception {
        User me = AppHost.signIn("13900086001", "j86sharer");
        InviteFriendsActivity page = AppHost.start(InviteFriendsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteFriendsActivity.class));
        ShareData data = new ShareData();
        data.setShareType(1);
        data.setTitle("j86 title");
        data.setContent("j86 content");
        data.setUrl(AppHost.server().getBaseUrl() + "/api/h5/j86.html");
        ShareDialog dialog = new ShareDialog(page);
        dialog.setShareData(data);
        dialog.show();
        AppHost.waitUntil("the dialog", 10000, () -> ShadowDialog.getLatestDialog() == dialog && dialog.isShowing());
        GridView grid = (GridView) dialog.findViewById(R.id.gridview);
        ListAdapter items = grid.getAdapter();
        int qq = -1;
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < items.getCount(); i++) {
            ShareType t = (ShareType) items.getItem(i);
            names.append(t.getName()).append(',');
            if ("QQ".equals(t.getName())) {
                qq = i;
            }
        }
        for (String n : new String[]{"联系人", "复制链接", "QQ", "QQ空间", "朋友圈", "钉钉", "新浪微博", "微信好友"}) {
            assertTrue(n + " offered in " + names, names.toString().contains(n + ","));
        }

        // QQ is not installed: the share is cancelled and earns nothing
        grid.performItemClick(grid.getChildAt(qq), qq, qq);
        AppHost.requestsAnswered();
        assertTrue(scores(me.getId()) == 0);

        PackageInfo qqApp = new PackageInfo();
        qqApp.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qqApp);
        grid.performItemClick(grid.getChildAt(qq), qq, qq);
        AppHost.waitUntil("the points", 10000, () -> scores(me.getId()) == 1);
    }

    @Test
    public void aPostIsSharedFromItsMenuToAChatContact() throws Exception {
        User friend = AppHost.signIn("13900086003", "j86friend");
        User me = AppHost.signIn("13900086002", "j86poster");
        LegacyPublishDynamicRequest.publishDynamicLegacy(false, true, 0, "", "j86 silver spoon",
                new ArrayList<>(), null, 1, null).sendRequest();
        AppHost.waitUntil("my post", 10000, () -> AppHost.server().items("dynamic").stream()
                .anyMatch(d -> d.has("uid") && d.get("uid").getAsInt() == me.getId()));
        int post = AppHost.server().items("dynamic").stream().filter(d -> d.has("uid") && d.get("uid").getAsInt() == me.getId())
                .findFirst().get().get("id").getAsInt();
        // a past chat with the friend (IM stand-in)
        ImManager.getInstance().login(me.getImAcct(), me.getImPwd(), null);
        ImManager.getInstance().getIMKit().getConversationService()
                .receiveMessage(friend.getImAcct(), YWMessageChannel.createTextMessage("j86 hi"));

        DynamicdetailsActivity details = AppHost.start(DynamicdetailsActivity.class,
                DynamicdetailsActivity.getActivity(RuntimeEnvironment.getApplication(), post));
        AppHost.waitUntil("the post", 10000, () -> AppHost.shown(details).contains("j86 silver spoon"));
        clickWithListener(details.getWindow().getDecorView(), R.id.ibtnActionbarMore);
        String share = details.getString(R.string.share_text);
        ArrayList<View> item = new ArrayList<>();
        AppHost.waitUntil("the menu offering Share", 5000, () -> {
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(item, share, View.FIND_VIEWS_WITH_TEXT);
            return !item.isEmpty();
        });
        View v = item.get(0);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppHost.waitUntil("the share dialog", 10000, () -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if ("联系人".equals(((ShareType) grid.getAdapter().getItem(i)).getName())) {
                grid.performItemClick(grid.getChildAt(i), i, i);
            }
        }
        Activity contacts = AppHost.open(AppHost.nextStarted(details, 5000));
        AppHost.waitUntil("the contact", 10000, () -> AppHost.shown(contacts).contains(friend.getImAcct()));
        ArrayList<View> row = new ArrayList<>();
        contacts.getWindow().getDecorView().findViewsWithText(row, friend.getImAcct(), View.FIND_VIEWS_WITH_TEXT);
        v = row.get(0);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppHost.idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSend).performClick();
        Intent chat = AppHost.nextStarted(contacts, 10000);
        assertTrue(chat.getExtras().toString().contains(friend.getImAcct()));
    }

    /** Clicks the view with the id that has a listener (a layout may hold a second, idle one). */
    private static boolean clickWithListener(View root, int id) {
        if (root.getId() == id && root.hasOnClickListeners()) {
            return root.performClick();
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
