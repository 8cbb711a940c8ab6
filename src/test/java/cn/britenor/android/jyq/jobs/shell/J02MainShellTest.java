package cn.britenor.android.jyq.jobs.shell;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.admin.fragment.AdminMainFragmentV20;
import cn.britenor.android.jyq.businessModel.authentication.activity.LoginActivity;
import cn.britenor.android.jyq.businessModel.community.fragment.CommunityNoLoginFragment;
import cn.britenor.android.jyq.businessModel.community.fragment.CommunityNotJoinFragment;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.mys.Fragment.MineFragment;
import cn.britenor.android.jyq.businessModel.welcome.object.PublicInfo;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.cache.PreferenceStore;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.fragment.MainFragmentV30;
import cn.britenor.android.jyq.fragment.MyCommunityListFragment;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J02: the main shell — bottom bar, unread badge, forced update, membership check, deep links. */
@RunWith(RobolectricTestRunner.class)
public class J02MainShellTest {

    @Before
    public void setUp() {
        AppHost.server();
        AppHost.enableClicks();
    }

    @After
    public void tearDown() {
        UserPreference.clearUser();
        PublicInfoPreference.clear();
        AppCache.getInstance().setCurrentCommunity(null);
    }

    /** A signed-in user with the given role (the stand-in server makes every user role 0). */
    static User signInWithRole(String mobile, String nickname, int role) {
        JsonObject answer = AppHost.server().addUser(mobile, "secret", nickname);
        JsonObject data = answer.has("data") && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : answer;
        data.addProperty("role", role);
        User user = new Gson().fromJson(data, User.class);
        UserPreference.saveUser(user);
        return user;
    }

    static List<String> shownIn(Dialog dialog) {
        List<String> out = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void guestBrowsesHomeAndCommunityButLogsInForTheRest() throws Exception {
        MainActivity main = ShellScreens.launch(null, null);
        assertTrue(main.getLastFragment() instanceof MainFragmentV30);

        AppHost.tap(main, R.id.iv_community);
        AppHost.idle(200);
        assertTrue(main.getLastFragment() instanceof CommunityNoLoginFragment);

        for (int id : new int[]{R.id.iv_mine, R.id.rl_msg, R.id.ivPublish}) {
            AppHost.tap(main, id);
            Intent next = AppHost.nextStarted(main, 2000);
            assertNotNull(next);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void signedInUserSwitchesBetweenTheTabs() throws Exception {
        MainActivity main = ShellScreens.launch("13702000001", "j02tabs");

        AppHost.tap(main, R.id.iv_mine);
        AppHost.idle(500);
        assertTrue(main.getLastFragment() instanceof MineFragment);
        assertTrue(AppHost.shown(main).contains("j02tabs"));
        assertTrue(main.findViewById(R.id.iv_mine).isSelected());

        AppHost.tap(main, R.id.iv_community);
        AppHost.idle(500);
        assertTrue(main.getLastFragment() instanceof MyCommunityListFragment);

        // no community joined yet: "+" offers to find or create one instead of the publish menu
        AppHost.tap(main, R.id.ivPublish);
        AppHost.idle(500);
        assertTrue(main.getLastFragment() instanceof CommunityNotJoinFragment);

        AppHost.tap(main, R.id.rl_msg);
        AppHost.idle(1000);
        assertTrue("the IM conversation list", main.getLastFragment().getClass().getSimpleName().contains("Conversation"));

        AppHost.tap(main, R.id.iv_home);
        AppHost.idle(500);
        assertTrue(main.getLastFragment() instanceof MainFragmentV30);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void unreadMessagesShowTheBadge() {
        User user = AppHost.signIn("13702000003", "j02badge");
        ImManager.getInstance().login(user.getImAcct(), user.getImPwd(), null);
        AppHost.idle(500);
        MainActivity main = AppHost.start(MainActivity.class, new Intent());
        AppHost.idle(500);
        View badge = main.findViewById(R.id.tv_chat_unread);
        assertEquals(View.GONE, badge.getVisibility());

        ImManager.getInstance().getIMKit().getConversationService()
                .receiveMessage("j02friend", YWMessageChannel.createTextMessage("hello"));
        AppHost.idle(200);
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void aForcedUpdateShowsADialogThatCannotBeDismissed() throws Exception {
        JsonElement old = AppHost.server().setRef("updateVersion", "{\"versionNo\":\"9.9\",\"nature_no\":999,"
                + "\"title\":\"j02 update\",\"contents\":\"j02 new version\",\"url\":\"${base}/oss/lcpic/standin/app.apk\",\"is_force\":1}");
        try {
            ShellScreens.launch("13702000009", "j02returning");
            AppHost.waitUntil("the update dialog", 10000, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertFalse(shadowOf(dialog).isCancelable());
            assertTrue(shownIn(dialog).contains("j02 update"));
            assertTrue(shownIn(dialog).contains("j02 new version"));
            assertFalse("a forced update offers no cancel", shownIn(dialog).contains("取消"));
        } finally {
            AppHost.server().setRef("updateVersion", old.toString());
        }
    }

    @Test
    public void anOptionalUpdateCanBeCancelledAndNoneIsOfferedForTheInstalledVersion() throws Exception {
        JsonElement old = AppHost.server().setRef("updateVersion", "{\"versionNo\":\"9.9\",\"nature_no\":999,"
                + "\"title\":\"j02 optional\",\"contents\":\"j02 optional version\",\"url\":\"\",\"is_force\":0}");
        try {
            ShellScreens.launch("13702000010", "j02returning");
            AppHost.waitUntil("the update dialog", 10000, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(shownIn(dialog).contains("j02 optional"));
            assertTrue(shownIn(dialog).contains("取消"));
            ShadowDialog.reset();

            AppHost.server().setRef("updateVersion", "{\"versionNo\":\"0\",\"nature_no\":0,"
                    + "\"title\":\"j02 same\",\"contents\":\"\",\"url\":\"\",\"is_force\":0}");
            MainActivity again = AppHost.start(MainActivity.class, new Intent());
            // the screen keeps the server's answer to the update request once it has it
            java.lang.reflect.Field answer = MainActivity.class.getDeclaredField("updateVersion");
            answer.setAccessible(true);
            AppHost.waitUntil("the update answer", 10000, () -> {
                try {
                    return answer.get(again) != null;
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            });
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            AppHost.server().setRef("updateVersion", old.toString());
        }
    }

    @Test
    public void membershipCheckTellsAUserWhoIsNoLongerInTheCommunity() {
        AppHost.signIn("13702000004", "j02member");
        PublicInfo info = new PublicInfo();
        info.setLastVersion(true);
        info.setFrequency(1);
        PublicInfoPreference.saveInfo(info);
        Community community = new Community();
        community.setId(702);
        AppCache.getInstance().setCurrentCommunity(community);
        PreferenceStore.setCurrentCircleIds(Collections.singletonList(702));

        AppHost.start(MainActivity.class, new Intent());
        AppHost.idle(61 * 1000);
        AppHost.waitUntil("the not-in-community dialog", 10000, () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.u_not_in_community_tips),
                ((TextView) dialog.getTitleView()).getText().toString());
    }

    @Test
    public void timeoutIntentSendsToLoginAndImAccountLinkOpensTheChat() {
        AppHost.signIn("13702000005", "j02link");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AppHost.idle(500);
        // MainActivity is singleTask: a link reaches the running one through onNewIntent
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("mobase://MainActivity?imAccount=j02buddy")));
        AppHost.waitUntil("the chat", 5000, () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().contains("Chatting");
        });
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(chat.getExtras().toString().contains("j02buddy"));

        controller.newIntent(new Intent().putExtra("timeout", true));
        Intent next;
        do {
            next = AppHost.nextStarted(main, 2000);
        } while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        assertNotNull("the timeout opens the login screen", next);
        assertTrue(main.isFinishing());
    }
}
