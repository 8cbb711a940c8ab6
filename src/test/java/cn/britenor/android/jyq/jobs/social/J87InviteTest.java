/*
 * Robolectric tests for the invitation flow, run against the shared server from AppHost.server()
 * and the signed-in user cached in UserPreference. The cached user decides whose account each
 * screen acts for, so UserPreference.saveUser must come before any screen that has to act as that
 * user. The first test reads the inviter's code, has a second user submit it, switches back, and
 * checks the invite count, the friend list and the follow icon. Each follow tap is checked both on
 * the icon and in the server's "follow" records. The second test checks the send button's length
 * gate and the refusal of an unknown code.
 */
package cn.britenor.android.jyq.jobs.social;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.invitation.activity.InputInvitationActivity;
import cn.britenor.android.jyq.businessModel.inviteFriends.activity.InviteFriendsActivity;
import cn.britenor.android.jyq.businessModel.inviteFriends.activity.MyInviteFriendsListActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J87: a friend enters my invitation code; my invite page counts them and lists them, and shows whom I follow of them. */
@RunWith(RobolectricTestRunner.class)
public class J87InviteTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    /** The code entry, which a server link opens (no screen of the app does), as the app's link handler opens it. */
    private static InputInvitationActivity input() throws Exception {
        // The cast fails with a ClassCastException if the link opens any other activity.
        return (InputInvitationActivity) ShellScreens.link("mobase://InputInvitationActivity");
    }

    /**
     * Each call opens a fresh entry screen, so earlier text or state does not carry over. The
     * screen is returned so the caller can wait on isFinishing or read the toast.
     */
    private static InputInvitationActivity typeCode(String code) throws Exception {
        InputInvitationActivity input = input();
        ((EditText) input.findViewById(R.id.editInputCode)).setText(code);
        AppHost.tap(input, R.id.btnSend);
        // Lets the send tap's handling run before the caller starts waiting.
        AppHost.idle(50);
        return input;
    }

    @Test
    public void anEnteredCodeShowsOnTheInvitersPage() throws Exception {
        // Settings → Invite friends
        android.app.Activity settings = ShellScreens.settings("13900087001", "j87inviter");
        User inviter = UserPreference.getCachedUser();
        InviteFriendsActivity page = (InviteFriendsActivity) ShellScreens.follow(settings, R.id.textyaoqing);
        // The code shown on the page is the user's getRnd() value.
        assertTrue("my code is shown", AppHost.shown(page).contains(inviter.getRnd()));

        // From here on the cached user is the friend, so the code is sent from his account.
        User friend = AppHost.signIn("13900087002", "j87friend");
        InputInvitationActivity input = typeCode(inviter.getRnd());
        // The message string is built once, before the wait, so it carries the toast that was
        // latest at that moment. Acceptance is judged by the entry screen finishing itself.
        AppHost.waitUntil("the code accepted (" + ShadowToast.getTextOfLatestToast() + ")", 10000, input::isFinishing);

        // Switching back to the inviter before the invite page is reopened makes the page load the
        // inviter's count.
        UserPreference.saveUser(inviter);
        AppHost.idle(1000);
        InviteFriendsActivity again = (InviteFriendsActivity) ShellScreens.follow(settings, R.id.textyaoqing);
        // The page must show a count of one, the single friend who entered the code.
        AppHost.waitUntil("the count", 10000, () -> AppHost.shown(again).contains("已成功邀请 1 人"));
        AppHost.tap(again, R.id.layoutUserList);
        Intent list = AppHost.nextStarted(again, 2000);
        assertEquals(MyInviteFriendsListActivity.class.getName(), list.getComponent().getClassName());
        MyInviteFriendsListActivity friends = (MyInviteFriendsListActivity) AppHost.open(list);
        AppHost.waitUntil("the friend listed", 10000, () -> AppHost.shown(friends).contains("j87friend"));

        // I follow him from the list: the icon turns to followed; a second tap takes the follow back
        View icon = ShellScreens.row(friends.getWindow().getDecorView(), "j87friend").findViewById(R.id.imageAttention);
        // First tap: the inviter follows the friend.
        AppHost.tap(icon);
        AppHost.waitUntil("the follow stored", 10000, () -> follows(inviter, friend));
        assertEquals("a friend I just followed", "home_already_attention", icon(icon));
        AppHost.tap(icon);
        AppHost.waitUntil("the follow taken back", 10000, () -> !follows(inviter, friend));
        assertEquals("a friend I just unfollowed", "home_add_attention", icon(icon));
        // The third tap leaves the inviter following the friend again, which the each-other case
        // below starts from.
        AppHost.tap(icon);
        AppHost.waitUntil("the follow stored again", 10000, () -> follows(inviter, friend));

        // he follows me back through his app (his fans → my page); my tap on his icon now reads "each other"
        UserPreference.saveUser(friend);
        // With the friend saved as the cached user, this tap on the inviter's fan page is the
        // friend following the inviter.
        AppHost.tap(ShellScreens.fanHome("j87inviter"), R.id.ibAddFriend);
        AppHost.waitUntil("his follow stored", 10000, () -> follows(friend, inviter));
        // The inviter is restored first, so the icon taps below act for him.
        UserPreference.saveUser(inviter);
        AppHost.tap(icon);
        AppHost.waitUntil("my follow taken back", 10000, () -> !follows(inviter, friend));
        // The friend follows the inviter but not the reverse, so the icon falls back to the plain
        // add icon.
        assertEquals("a friend who follows me, I not him", "home_add_attention", icon(icon));
        AppHost.tap(icon);
        AppHost.waitUntil("my follow stored", 10000, () -> follows(inviter, friend));
        // Follows in both directions give the each-other icon.
        assertEquals("a friend we follow each other", "home_each_attention", icon(icon));

        // opened again, the list shows the same
        AppHost.tap(again, R.id.layoutUserList);
        // The list is opened again from the same invite page, so its icon is drawn afresh from the
        // server's records.
        MyInviteFriendsListActivity friendsAgain = (MyInviteFriendsListActivity) AppHost.open(AppHost.nextStarted(again, 2000));
        AppHost.waitUntil("the friend listed again", 10000, () -> AppHost.shown(friendsAgain).contains("j87friend"));
        assertEquals("home_each_attention", icon(ShellScreens.row(friendsAgain.getWindow().getDecorView(), "j87friend").findViewById(R.id.imageAttention)));
    }

    private static boolean follows(User uid, User tid) {
        // Direction matters: follows(a, b) is true only for a record whose uid is a's id and whose
        // tid is b's id.
        return AppHost.server().items("follow").stream().anyMatch(f -> f.get("uid").getAsInt() == uid.getId() && f.get("tid").getAsInt() == tid.getId());
    }

    /** Which follow icon a row shows. */
    private static String icon(View icon) {
        // Gives the icon time to change after a tap before it is read.
        AppHost.idle(100);
        return ShellScreens.followIcon(icon);
    }

    @Test
    public void shortOrUnknownCodesAreNotTaken() throws Exception {
        AppHost.signIn("13900087003", "j87typo");
        InputInvitationActivity shortCode = input();
        ((EditText) shortCode.findViewById(R.id.editInputCode)).setText("1234567");
        // Seven characters leave the send button unclickable, and eight (below) make it clickable.
        assertFalse("a code under 8 characters can't be sent", shortCode.findViewById(R.id.btnSend).isClickable());
        ((EditText) shortCode.findViewById(R.id.editInputCode)).setText("12345678");
        assertTrue(shortCode.findViewById(R.id.btnSend).isClickable());

        // A ten-character code passes the length gate, but the server refuses it, so the screen
        // stays open.
        InputInvitationActivity unknown = typeCode("zzzzzzzzzz");
        AppHost.waitUntil("the refusal", 10000, () -> "no such invitation code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(unknown.isFinishing());
    }
}
