/*
 * Robolectric tests that launch the main screen through ShellScreens and tap its bottom bar
 * through AppHost. They check which fragment or activity each tap reaches, for a guest and for a
 * signed-in user. They also check that an incoming IM message shows the chat badge, that the
 * update dialog appears for a newer published version and not for the installed one, and that a
 * view link carrying an IM account opens a chat. setUp prepares the server and clicks before each
 * test, and tearDown clears the saved user and public info afterwards.
 */
package cn.britenor.android.jyq.jobs.shell;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.alibaba.mobileim.kit.chat.ChattingActivity;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.authentication.activity.LoginActivity;
import cn.britenor.android.jyq.businessModel.community.fragment.CommunityNoLoginFragment;
import cn.britenor.android.jyq.businessModel.community.fragment.CommunityNotJoinFragment;
import cn.britenor.android.jyq.businessModel.mys.Fragment.MineFragment;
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

/** J02: the main shell — bottom bar, unread badge, optional update, links (the forced update: J02UpdateDownloadTest, the membership check: J02WatchdogTest). */
@RunWith(RobolectricTestRunner.class)
public class J02MainShellTest {

    @Before
    public void setUp() {
        AppHost.server();
        // Clicks are enabled before any test launches a screen, since every test here acts through
        // AppHost.tap.
        AppHost.enableClicks();
    }

    @After
    public void tearDown() {
        // Clearing both preferences keeps one test's signed-in user and public info out of the
        // next test's launch.
        UserPreference.clearUser();
        PublicInfoPreference.clear();
    }

    /**
     * Returns the non-empty texts of the visible TextViews in the dialog's window, in depth-first
     * view order; it stays package-visible because J02UpdateDownloadTest reuses it.
     */
    static List<String> shownIn(Dialog dialog) {
        List<String> out = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that isn't visible hides its whole subtree, so the walk stops here and none of
        // its texts are collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews, so dialog button labels are collected too; empty texts are left
        // out.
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
        // Null phone and name launch the shell with no user, so the guest must land on the home
        // fragment.
        MainActivity main = ShellScreens.launch(null, null);
        assertTrue(main.getLastFragment() instanceof MainFragmentV30);
        // Waits up to 15 seconds for the menu text to appear among the shown texts, and only then
        // checks that no views overlap.
        AppHost.waitUntil("the home menu", 15000, () -> AppHost.shown(main).contains("\u6b65\u884c\u8857"));
        AppHost.assertNoOverlap(main);

        AppHost.tap(main, R.id.iv_community);
        AppHost.idle(200);
        assertTrue(main.getLastFragment() instanceof CommunityNoLoginFragment);

        // Each of these three entries must start LoginActivity for a guest instead of switching
        // tabs; nextStarted waits up to 2 seconds for that intent.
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
        // The tapped icon is marked selected, which is how the bar shows the current tab.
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
        // The message tab's fragment comes from the IM kit, so only its class name is matched.
        assertTrue("the IM conversation list", main.getLastFragment().getClass().getSimpleName().contains("Conversation"));

        AppHost.tap(main, R.id.iv_home);
        AppHost.idle(500);
        assertTrue(main.getLastFragment() instanceof MainFragmentV30);
        // None of the signed-in tab switches may have started another activity, such as a login
        // screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void unreadMessagesShowTheBadge() throws Exception {
        // signIn creates the friend whose IM account sends the message; the launch then signs in
        // the user whose badge is watched.
        User friend = AppHost.signIn("13702000002", "j02friend");
        MainActivity main = ShellScreens.launch("13702000003", "j02badge");
        View badge = main.findViewById(R.id.tv_chat_unread);
        // With no unread messages, the badge starts gone.
        assertEquals(View.GONE, badge.getVisibility());

        // the friend's message, as the IM server pushes it (the IM stand-in's way in)
        ImManager.getInstance().getIMKit().getConversationService()
                .receiveMessage(friend.getImAcct(), YWMessageChannel.createTextMessage("hello"));
        AppHost.idle(200);
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void anOptionalUpdateCanBeCancelledAndNoneIsOfferedForTheInstalledVersion() throws Exception {
        // the platform's operator publishes a version
        JsonElement old = AppHost.server().setRef("updateVersion", "{\"versionNo\":\"9.9\",\"nature_no\":999,"
                + "\"title\":\"j02 optional\",\"contents\":\"j02 optional version\",\"url\":\"\",\"is_force\":0}");
        try {
            ShellScreens.launch("13702000010", "j02returning");
            AppHost.waitUntil("the update dialog", 10000, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(shownIn(dialog).contains("j02 optional"));
            // The negative button cancels an optional update, and the dialog must then be closed.
            AppHost.tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
            AppHost.idle(100);
            assertFalse(dialog.isShowing());
            // Resetting makes the later getLatestDialog check see only dialogs from the second
            // launch.
            ShadowDialog.reset();

            // A record with version 1.0 and number 1 stands for the installed version, so the
            // guest launch below must show no update dialog.
            AppHost.server().setRef("updateVersion", "{\"versionNo\":\"1.0\",\"nature_no\":1,"
                    + "\"title\":\"j02 same\",\"contents\":\"\",\"url\":\"\",\"is_force\":0}");
            ShellScreens.launch(null, null);
            AppHost.idle(1000);
            assertNull("the installed version is the latest", ShadowDialog.getLatestDialog());
        } finally {
            AppHost.server().setRef("updateVersion", old.toString());
        }
    }

    @Test
    public void anImAccountLinkOpensTheChat() throws Exception {
        User buddy = AppHost.signIn("13702000006", "j02buddy");
        MainActivity main = ShellScreens.launch("13702000005", "j02link");
        // a link from outside the app (a web page, a notice) reaches the running singleTask main screen
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main,
                new Intent(Intent.ACTION_VIEW, Uri.parse("mobase://MainActivity?imAccount=" + buddy.getImAcct())));
        // The link's imAccount parameter is the buddy's IM account, so the next started intent
        // must open ChattingActivity with that account as its user id extra.
        Intent chat = AppHost.nextStarted(main, 5000);
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(buddy.getImAcct(), chat.getStringExtra(ChattingActivity.EXTRA_USER_ID));
    }
}
