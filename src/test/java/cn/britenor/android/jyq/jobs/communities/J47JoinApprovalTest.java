package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.ApplyHistoryActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityListActivityV20;
import cn.britenor.android.jyq.businessModel.community.activity.JoinCommunityByConfirmActivity;
import cn.britenor.android.jyq.businessModel.message.activity.CommunityJoinNotifyActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.preferences.UserPreference;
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
        JsonObject c = CommunityTestHost.community("J47 Opal Circle", 2, boss.getId());
        CommunityTestHost.member(c, boss, 1, 3);
        int cid = c.get("id").getAsInt();
        User amy = apply("13700470002", "j47amy", "J47 I collect opals");
        User bob = apply("13700470003", "j47bob", "J47 just curious");
        assertEquals(2, CommunityTestHost.memberOf(cid, amy.getId()).get("joinState").getAsInt());

        Activity centre = centre(boss);
        CommunityTestHost.tapText(centre.getWindow().getDecorView(), "Community joins");
        Intent joins = AppHost.nextStarted(centre, 2000);
        assertEquals(CommunityJoinNotifyActivity.class.getName(), joins.getComponent().getClassName());
        CommunityJoinNotifyActivity notes = (CommunityJoinNotifyActivity) AppHost.open(joins);
        View row = CommunityTestHost.row(notes, R.id.recyclerview, "j47amy");
        assertTrue(CommunityTestHost.texts(row).contains("J47 I collect opals"));
        AppHost.tap(row.findViewById(R.id.agree));
        J43MembersTest.confirm();
        AppHost.waitUntil("amy joined", 10000, () -> CommunityTestHost.memberOf(cid, amy.getId()).get("joinState").getAsInt() == 1);
        AppHost.tap(CommunityTestHost.row(notes, R.id.recyclerview, "j47bob").findViewById(R.id.refuse));
        J43MembersTest.confirm();
        AppHost.waitUntil("bob refused", 10000, () -> CommunityTestHost.memberOf(cid, bob.getId()).get("joinState").getAsInt() == 3);
        AppHost.waitUntil("the list is empty", 10000, () -> notes.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);

        AppHost.tap(((TitleBar) notes.findViewById(R.id.titleBar)).getRightTitleView());
        Intent next = AppHost.nextStarted(notes, 2000);
        assertEquals(ApplyHistoryActivity.class.getName(), next.getComponent().getClassName());
        Activity history = AppHost.open(next);
        String approved = CommunityTestHost.texts(CommunityTestHost.row(history, R.id.recyclerview, "j47amy"));
        assertTrue(approved, approved.contains("J47 Opal Circle") && approved.contains("j47boss") && approved.contains("Approved·J47 I collect opals"));
        assertTrue(CommunityTestHost.texts(CommunityTestHost.row(history, R.id.recyclerview, "j47bob")).contains("Refused·J47 just curious"));

        Activity amysCentre = centre(amy);
        CommunityTestHost.tapText(amysCentre.getWindow().getDecorView(), "Community news");
        CommunityTestHost.row(AppHost.open(AppHost.nextStarted(amysCentre, 2000)), R.id.recyclerview, "J47 Opal Circle");
    }

    /** A new user finds the community among the recommended ones and applies with the text. */
    private static User apply(String mobile, String name, String text) throws Exception {
        User user = CommunityTestHost.signIn(mobile, name);
        CommunityListActivityV20 list = J38DiscoverCommunitiesTest.recommended();
        AppHost.tap(CommunityTestHost.row(list, R.id.recyclerView, "J47 Opal Circle").findViewById(R.id.tvJoinCommunity));
        Intent next = AppHost.nextStarted(list, 10000);
        assertEquals(JoinCommunityByConfirmActivity.class.getName(), next.getComponent().getClassName());
        Activity form = AppHost.open(next);
        AppHost.tap(form, R.id.etRemark);
        ((EditText) form.findViewById(R.id.etRemark)).setText(text);
        AppHost.tap(form, R.id.tvOk);
        AppHost.waitUntil("the application is sent", 10000, form::isFinishing);
        return user;
    }

    /**
     * The user's message centre: signed in to IM as MainActivity does, the Messages tab (the IM
     * kit's conversation list, as MainActivity shows it) → the system conversation.
     */
    private static Activity centre(User user) throws Exception {
        UserPreference.saveUser(user);
        ImManager.getInstance().login(user.getImAcct(), user.getImPwd(), null);
        Fragment conversations = ImManager.getInstance().getIMKit().getConversationFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("user_context", ImManager.getInstance().getIMKit().getUserContext());
        conversations.setArguments(arguments);
        CommunityTestHost tab = CommunityTestHost.host(conversations);
        String system = tab.getString(R.string.system_message);
        AppHost.waitUntil("the system conversation", 10000, () -> AppHost.shown(tab).contains(system));
        CommunityTestHost.tapText(tab.getWindow().getDecorView(), system);
        Activity centre = AppHost.open(AppHost.nextStarted(tab, 5000));
        AppHost.waitUntil("the message centre", 10000, () -> AppHost.shown(centre).contains("Community joins"));
        return centre;
    }
}
