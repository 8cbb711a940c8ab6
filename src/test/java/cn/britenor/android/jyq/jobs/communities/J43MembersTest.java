/*
 * Robolectric tests that drive the community member screens against the server reached through
 * AppHost.server(), which each test calls first in setUp. Each test signs in its accounts, builds
 * clubs through CommunityTestHost, and then moves from screen to screen: it takes the Intent a tap
 * started, opens it with AppHost.open, and acts on the new activity. After each step the test
 * checks both what is on screen and the server's stored records, using memberOf and community. The
 * first test's menu actions on one member run in sequence, each one waiting for the server change
 * before the next menu is opened. The second test routes an approval through the message centre
 * helpers of J47JoinApprovalTest.
 */
package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityBlackListActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityMemberActivity;
import cn.britenor.android.jyq.businessModel.community.activity.MyCommunityHomePageActivity;
import cn.britenor.android.jyq.businessModel.community.activity.NewMemberListActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J43: the president opens the member list of the community, taps a member's card and manages the
 * member from its menu (make admin, gag, blacklist, remark); the list's blacklist screen then shows the member; the
 * street's new-members card opens the list of those who joined.
 */
@RunWith(RobolectricTestRunner.class)
public class J43MembersTest {

    /**
     * Runs before each test, so AppHost.server() has been called before any account is signed in
     * or any screen is opened.
     */
    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void presidentListsMembersAndManagesOne() throws Exception {
        // There are four accounts: the president, the president of a second club, a member of both
        // clubs, and a member of the first club only. The second club lets the test check that a
        // role change and the member list stay within one community.
        User me = AppHost.signIn("13700430001", "j43boss");
        User outsider = AppHost.signIn("13700430003", "j43outsider");
        User other = AppHost.signIn("13700430002", "j43pearl");
        User amber = AppHost.signIn("13700430006", "j43amber");
        CommunityTestHost.create(me, "J43 Pearl Club", R.id.layoutAnybody);
        CommunityTestHost.create(outsider, "J43 Other Club", R.id.layoutAnybody);
        CommunityTestHost.join(other, "J43 Pearl Club", "J43 Other Club");
        CommunityTestHost.join(amber, "J43 Pearl Club");
        // The ids come from the server's community records. The memberOf lookups below use them,
        // so each lookup reads the member's record in one club only.
        int cid = CommunityTestHost.community("J43 Pearl Club").get("id").getAsInt();
        int elsewhere = CommunityTestHost.community("J43 Other Club").get("id").getAsInt();

        CommunityMemberActivity list = CommunityTestHost.memberList(me, "J43 Pearl Club");
        AppHost.assertHeading(list);
        // ivRightIcon is the list's manage menu, which the president must be offered. It is used
        // again at the end to reach the blacklist.
        assertEquals(View.VISIBLE, list.findViewById(R.id.ivRightIcon).getVisibility());
        // row() here only checks that amber is listed. tapRow then taps pearl's row, and that tap
        // must start her card.
        CommunityTestHost.row(list, R.id.recyclerView, "j43amber");
        CommunityTestHost.tapRow(list, R.id.recyclerView, "j43pearl");
        assertFalse("only the current community's members",
                CommunityTestHost.texts(list.findViewById(R.id.recyclerView)).contains("j43outsider"));
        // Waits up to 10000 for the Intent the row tap started and checks that it targets the home
        // page activity before the card is built from it.
        Intent next = AppHost.nextStarted(list, 10000);
        assertEquals(MyCommunityHomePageActivity.class.getName(), next.getComponent().getClassName());

        Activity card = AppHost.open(next);
        assertTrue(AppHost.shown(card).contains("j43pearl"));
        // The window's blank views are turned into one string, so both checks below search the
        // same snapshot for a view's name.
        String cardBlanks = AppHost.blankTexts(card.getWindow().getDecorView()).toString();
        assertFalse("a member with no head photo: the header's default picture", cardBlanks.contains("img:ivBackground"));
        assertFalse("the club shows no groups: no group lines", cardBlanks.contains("tvGroup"));
        AppHost.tap(card, R.id.ibtnActionbarMore);
        // Menu items are picked by their string resources, so the test follows label changes made
        // in resources.
        CommunityTestHost.tapInDialog(card.getString(R.string.menu_admin_set));
        // Waits for this club's record of pearl to show roleId 2, the admin role named by the
        // wait. Her record in the other club must still read 1, which shows that the change is
        // keyed by community id.
        AppHost.waitUntil("the member is an admin", 10000,
                () -> CommunityTestHost.memberOf(cid, other.getId()).get("roleId").getAsInt() == 2);
        assertEquals(1, CommunityTestHost.memberOf(elsewhere, other.getId()).get("roleId").getAsInt());

        // The next menu is opened only after ivPresident becomes visible, which means the card has
        // been reloaded with her new role and its menu is built from that state.
        AppHost.waitUntil("the card is reloaded", 10000, () -> card.findViewById(R.id.ivPresident).getVisibility() == View.VISIBLE);
        AppHost.tap(card, R.id.ibtnActionbarMore);
        CommunityTestHost.tapInDialog(card.getString(R.string.menu_prohibit_speak));
        CommunityTestHost.confirm();
        // blackTypeList can be absent before the first restriction, so has() is checked before the
        // field is read. The gag is expected to add 1; the blacklist step below expects 3 and can
        // read the field directly because it exists by then.
        AppHost.waitUntil("the member is gagged", 10000,
                () -> CommunityTestHost.memberOf(cid, other.getId()).has("blackTypeList")
                        && CommunityTestHost.memberOf(cid, other.getId()).get("blackTypeList").toString().contains("1"));

        // A short idle lets the gag's confirmation finish before the same menu is opened again;
        // the same idle is used before the remark.
        AppHost.idle(300);
        AppHost.tap(card, R.id.ibtnActionbarMore);
        CommunityTestHost.tapInDialog(card.getString(R.string.menu_blacklist_add));
        CommunityTestHost.confirm();
        AppHost.waitUntil("the member is blacklisted", 10000,
                () -> CommunityTestHost.memberOf(cid, other.getId()).get("blackTypeList").toString().contains("3"));

        AppHost.idle(300);
        CommunityTestHost.remark(card, "J43 pearl diver");
        // The remark helper leaves its dialog as the latest one, so that dialog's title can be
        // checked as a MaterialDialog.
        assertEquals("the remark dialog's title", "Add remark", ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
        AppHost.waitUntil("the remark is kept", 10000,
                () -> CommunityTestHost.memberOf(cid, other.getId()).has("groupRemark")
                        && "J43 pearl diver".equals(CommunityTestHost.memberOf(cid, other.getId()).get("groupRemark").getAsString()));
        AppHost.waitUntil("the card shows the remark", 10000, () -> CommunityTestHost.texts(card.getWindow().getDecorView()).contains("J43 pearl diver"));
        // A freshly opened member list still lists her by her own name, which means the remark is
        // shown only on the card.
        CommunityTestHost.row(CommunityTestHost.memberList(me, "J43 Pearl Club"), R.id.recyclerView, "j43pearl");     // still under her own name

        // list is the first member list opened in this test and is still alive. Its menu leads to
        // the blacklist screen, which must list the member just blacklisted.
        AppHost.tap(list, R.id.ivRightIcon);
        CommunityTestHost.tapInDialog(list.getString(R.string.menu_community_black_list2));
        Intent blacklist = AppHost.nextStarted(list, 2000);
        assertEquals(CommunityBlackListActivity.class.getName(), blacklist.getComponent().getClassName());
        Activity black = AppHost.open(blacklist);
        AppHost.waitUntil("the blacklist", 10000, () -> AppHost.shown(black).contains("j43pearl"));

        // the newest member's "新圈友" card heads the club's street (home → 步行街) and opens the new-members list
        MainActivity main = CommunityTestHost.launch(me);
        AppHost.tap(main, R.id.iv_home);
        AppHost.waitUntil("the home menu", 15000, () -> AppHost.shown(main).contains("步行街"));
        // Checks the home menu's layout before one of its entries is tapped by its text.
        AppHost.assertNoOverlap(main);
        CommunityTestHost.tapText(main.getWindow().getDecorView(), "步行街");
        // The street screen is opened from the Intent that main started when its menu text was
        // tapped. Its new-members card must name amber.
        Activity street = AppHost.open(AppHost.nextStarted(main, 5000));
        AppHost.waitUntil("the card", 10000, () -> AppHost.shown(street).contains("新圈友"));
        assertTrue(AppHost.shown(street).contains("j43amber"));
        assertFalse("the card's member with no head photo shows the default head", AppHost.blankTexts(street.getWindow().getDecorView()).toString().contains("img:ivAvatar"));
        CommunityTestHost.tapText(street.getWindow().getDecorView(), "新圈友");
        Activity members = AppHost.open(AppHost.nextStarted(street, 5000));
        // open() returns the started activity itself, so its class can be compared directly.
        assertEquals(NewMemberListActivity.class, members.getClass());
        AppHost.waitUntil("the new member", 10000, () -> AppHost.shown(members).contains("j43amber"));
        assertFalse("a member with no head photo shows the default head", AppHost.blankTexts(members.getWindow().getDecorView()).toString().contains("img:ivIcon"));
        // The new-members list must leave out the member of the other club.
        assertFalse(AppHost.shown(members).contains("j43outsider"));
    }

    /** An applicant the president approves in his message centre is listed under his nickname, not under his application's message. */
    @Test
    public void anApprovedApplicantIsListedUnderHisNickname() throws Exception {
        // layoutNeedCheck makes the circle require approval. J47JoinApprovalTest.apply files amy's
        // application with a message, and the president approves her from the Community joins
        // notes in his centre.
        User boss = AppHost.signIn("13700430011", "j43judge");
        CommunityTestHost.create(boss, "J43 Amber Circle", R.id.layoutNeedCheck);
        int cid = CommunityTestHost.community("J43 Amber Circle").get("id").getAsInt();
        User amy = J47JoinApprovalTest.apply("13700430012", "j43amy", "J43 Amber Circle", "J43 amy: 40 Baltic pieces");
        Activity centre = J47JoinApprovalTest.centre(boss);
        CommunityTestHost.tapText(centre.getWindow().getDecorView(), "Community joins");
        Activity notes = AppHost.open(AppHost.nextStarted(centre, 2000));
        // Taps the agree button inside amy's row and confirms. The wait for joinState 1 then
        // checks on the server that she is a member.
        AppHost.tap(CommunityTestHost.row(notes, R.id.recyclerview, "j43amy").findViewById(R.id.agree));
        CommunityTestHost.confirm();
        AppHost.waitUntil("amy joined", 10000, () -> CommunityTestHost.memberOf(cid, amy.getId()).get("joinState").getAsInt() == 1);

        CommunityMemberActivity list = CommunityTestHost.memberList(boss, "J43 Amber Circle");
        CommunityTestHost.row(list, R.id.recyclerView, "j43amy");
        // Words from the application's message must not appear anywhere in the member list.
        assertFalse(CommunityTestHost.texts(list.findViewById(R.id.recyclerView)).contains("Baltic"));
    }
}
