/*
 * Drives the app through a whole join-approval flow. A president creates a community that needs
 * checking, two new users apply through the recommended list, and the president handles both
 * applications from the join notifications in his message centre. Each applicant's joinState is
 * read from the server's member record, so every screen action is checked against stored data as
 * well as against the UI. Both applications are sent before the president opens the notifications,
 * because the rows he acts on are looked up by applicant name.
 */
package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.community.activity.ApplyHistoryActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityListActivityV20;
import cn.britenor.android.jyq.businessModel.community.activity.JoinCommunityByConfirmActivity;
import cn.britenor.android.jyq.businessModel.message.activity.CommunityJoinNotifyActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.widget.title.TitleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J47: two users apply to a community that needs approval; its president finds the applications
 * among the join notifications of his message centre, approves one and refuses the other, and the
 * history lists both decisions; the approved applicant is told in her community news.
 */
@RunWith(RobolectricTestRunner.class)
public class J47JoinApprovalTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void presidentApprovesOneApplicationAndRefusesAnother() throws Exception {
        User boss = AppHost.signIn("13700470001", "j47boss");
        CommunityTestHost.create(boss, "J47 Opal Circle", R.id.layoutNeedCheck);
        int cid = CommunityTestHost.community("J47 Opal Circle").get("id").getAsInt();
        User amy = apply("13700470002", "j47amy", "J47 Opal Circle", "J47 I collect opals");
        User bob = apply("13700470003", "j47bob", "J47 Opal Circle", "J47 just curious");
        // Both applications have been sent, and Amy's record stands at joinState 2. Approval must
        // move it to 1 and refusal must move Bob's to 3, as the waits below check.
        assertEquals(2, CommunityTestHost.memberOf(cid, amy.getId()).get("joinState").getAsInt());

        Activity centre = centre(boss);
        // The "Community joins" entry has to start CommunityJoinNotifyActivity within 2000 ms, and
        // the started Intent is then opened by hand.
        CommunityTestHost.tapText(centre.getWindow().getDecorView(), "Community joins");
        Intent joins = AppHost.nextStarted(centre, 2000);
        assertEquals(CommunityJoinNotifyActivity.class.getName(), joins.getComponent().getClassName());
        CommunityJoinNotifyActivity notes = (CommunityJoinNotifyActivity) AppHost.open(joins);
        AppHost.assertHeading(notes);
        // The row is found by the applicant's name, and it must also show the text she sent with
        // her application.
        View row = CommunityTestHost.row(notes, R.id.recyclerview, "j47amy");
        assertTrue(CommunityTestHost.texts(row).contains("J47 I collect opals"));
        AppHost.tap(row.findViewById(R.id.agree));
        // Agree needs a second step in a confirm dialog; without confirm the server state never
        // changes and the wait below times out.
        CommunityTestHost.confirm();
        AppHost.waitUntil("amy joined", 10000, () -> CommunityTestHost.memberOf(cid, amy.getId()).get("joinState").getAsInt() == 1);
        // Bob's row is looked up again after the approval, since the list may have redrawn.
        AppHost.tap(CommunityTestHost.row(notes, R.id.recyclerview, "j47bob").findViewById(R.id.refuse));
        CommunityTestHost.confirm();
        AppHost.waitUntil("bob refused", 10000, () -> CommunityTestHost.memberOf(cid, bob.getId()).get("joinState").getAsInt() == 3);
        // The empty-list view appears only once both applications have been handled.
        AppHost.waitUntil("the list is empty", 10000, () -> notes.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);

        // The right-hand title of the title bar leads to ApplyHistoryActivity, which keeps both
        // handled applications.
        AppHost.tap(((TitleBar) notes.findViewById(R.id.titleBar)).getRightTitleView());
        Intent next = AppHost.nextStarted(notes, 2000);
        assertEquals(ApplyHistoryActivity.class.getName(), next.getComponent().getClassName());
        Activity history = AppHost.open(next);
        String approved = CommunityTestHost.texts(CommunityTestHost.row(history, R.id.recyclerview, "j47amy"));
        // An approved row shows the community, the president's name and "Approved·" joined to the
        // applicant's own text. The row's texts are used as the failure message.
        assertTrue(approved, approved.contains("J47 Opal Circle") && approved.contains("j47boss") && approved.contains("Approved·J47 I collect opals"));
        assertTrue(CommunityTestHost.texts(CommunityTestHost.row(history, R.id.recyclerview, "j47bob")).contains("Refused·J47 just curious"));

        // The applicant's side is checked twice: the "Community news" screen of her message centre
        // and the tab of her relaunched app must each list the community. The two lists use
        // different ids, recyclerview and recyclerView.
        Activity amysCentre = centre(amy);
        CommunityTestHost.tapText(amysCentre.getWindow().getDecorView(), "Community news");
        CommunityTestHost.row(AppHost.open(AppHost.nextStarted(amysCentre, 2000)), R.id.recyclerview, "J47 Opal Circle");
        CommunityTestHost.row(CommunityTestHost.tab(CommunityTestHost.launch(amy)), R.id.recyclerView, "J47 Opal Circle");
    }

    /** A new user applies to the community with the text, as below. */
    static User apply(String mobile, String name, String community, String text) throws Exception {
        // Signs the new user in first, then reuses the other apply overload with the returned
        // User.
        User user = AppHost.signIn(mobile, name);
        apply(user, community, text);
        return user;
    }

    /** The user finds the community among the recommended ones and applies with the text. */
    static void apply(User user, String community, String text) throws Exception {
        // The community is reached through the recommended list of a freshly launched app, and its
        // row's join button opens the confirmation form.
        CommunityListActivityV20 list = CommunityTestHost.recommended(CommunityTestHost.launch(user));
        AppHost.tap(CommunityTestHost.row(list, R.id.recyclerView, community).findViewById(R.id.tvJoinCommunity));
        Intent next = AppHost.nextStarted(list, 10000);
        assertEquals(JoinCommunityByConfirmActivity.class.getName(), next.getComponent().getClassName());
        Activity form = AppHost.open(next);
        // The remark field is tapped before its text is set, which matches what a user does.
        AppHost.tap(form, R.id.etRemark);
        ((EditText) form.findViewById(R.id.etRemark)).setText(text);
        AppHost.tap(form, R.id.tvOk);
        // The finishing form is taken as the sign that the application went out; the test waits up
        // to 10 s for it.
        AppHost.waitUntil("the application is sent", 10000, form::isFinishing);
    }

    /** The user's message centre: the app started by the user, the bottom bar's Msg → the system conversation. */
    static Activity centre(User user) throws Exception {
        MainActivity main = CommunityTestHost.launch(user);
        // The bottom bar's message tab shows the system conversation under the name from
        // R.string.system_message, so the wait matches the resource and not a fixed text.
        AppHost.tap(main, R.id.rl_msg);
        String system = main.getString(R.string.system_message);
        AppHost.waitUntil("the system conversation", 10000, () -> AppHost.shown(main).contains(system));
        CommunityTestHost.tapText(main.getWindow().getDecorView(), system);
        Activity centre = AppHost.open(AppHost.nextStarted(main, 5000));
        // The screen counts as the message centre once "Community joins" is shown; the join test
        // taps that entry next.
        AppHost.waitUntil("the message centre", 10000, () -> AppHost.shown(centre).contains("Community joins"));
        return centre;
    }
}
