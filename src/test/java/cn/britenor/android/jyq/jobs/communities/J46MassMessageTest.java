/*
 * Robolectric tests of the president's mass messages, reached from the member list's menu through
 * the compose helper. Each test sends, saves or prices a message and then checks the server's
 * communityMsg records through message(String). The receiver picker is driven by pickMyself, by
 * tapInChoir for a member group, or by the member list and its search dialog. Results return as
 * the opened screens finish, and the compose screen then sends to whoever was chosen. One test
 * builds its group with request classes sent directly, and waits through AppHost.requestsAnswered,
 * so that it can go through the picker's group path.
 */
package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityGroupActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityMemberActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityMsgHistoryActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunitySendMsgActivity;
import cn.britenor.android.jyq.businessModel.community.activity.ReceiveMsgActivity;
import cn.britenor.android.jyq.businessModel.community.activity.SelcetReceiverActivity;
import cn.britenor.android.jyq.businessModel.community.request.CreateGroupRequest;
import cn.britenor.android.jyq.businessModel.community.request.UpdateGroupMembersRequest;
import cn.britenor.android.jyq.businessModel.message.activity.SystemMessageActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.widget.title.TitleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J46: the president opens "send message" from the member list, picks himself as the receiver,
 * writes the text and sends it as a system message; the server stores it for the community and the
 * "sent" tab of the history lists it. A draft goes to the drafts tab.
 */
@RunWith(RobolectricTestRunner.class)
public class J46MassMessageTest {

    /**
     * Runs before each test, so AppHost.server() has been called before any sign-in.
     */
    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void presidentSendsASystemMessageToMembers() throws Exception {
        // The president is the club's only member here, so picking himself is the only receiver
        // choice the test needs.
        User me = AppHost.signIn("13700460001", "j46boss");
        CommunityTestHost.create(me, "J46 Amber Club", R.id.layoutAnybody);

        CommunityMemberActivity list = CommunityTestHost.memberList(me, "J46 Amber Club");
        CommunitySendMsgActivity compose = compose(list);
        ((EditText) compose.findViewById(R.id.editContent)).setText("J46 Meeting on Sunday");
        // Sending with text but no receiver must give the receiver prompt toast and store nothing.
        AppHost.tap(compose, R.id.tv_send);
        AppHost.idle(300);
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());
        assertNull(message("J46 Meeting on Sunday"));

        pickMyself(compose);
        AppHost.tap(compose, R.id.tv_send);
        AppHost.waitUntil("the message is stored", 10000, () -> message("J46 Meeting on Sunday") != null);
        // The stored message must carry this club's id and type 1. Its uidList JSON text must
        // contain the president's id.
        JsonObject sent = message("J46 Meeting on Sunday");
        assertEquals(CommunityTestHost.community("J46 Amber Club").get("id").getAsInt(), sent.get("cid").getAsInt());
        assertEquals(1, sent.get("type").getAsInt());
        assertTrue(sent.get("uidList").toString().contains(String.valueOf(me.getId())));
        // The compose screen finishing after a send is checked before a new compose screen is
        // opened.
        AppHost.waitUntil("the screen closes", 10000, compose::isFinishing);

        CommunitySendMsgActivity next = compose(list);
        // A second compose screen's title bar right view opens the history screen.
        AppHost.tap(((TitleBar) next.findViewById(R.id.titleBar)).getRightTitleView());
        Activity history = AppHost.open(AppHost.nextStarted(next, 2000));
        assertEquals(CommunityMsgHistoryActivity.class, history.getClass());
        AppHost.assertHeading(history);
        CommunityTestHost.tapText(history.findViewById(R.id.tabLayout), "已发送");
        AppHost.waitUntil("the sent tab", 10000, () -> AppHost.shown(history).contains("J46 Meeting on Sunday"));

        // find returns the view holding the text, which is climbed until its parent is the
        // RecyclerView. The tap therefore lands on the whole row, where its click listener is.
        android.view.View row = CommunityTestHost.find(history.getWindow().getDecorView(), "J46 Meeting on Sunday");
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        AppHost.tap(row);
        Intent detail = AppHost.nextStarted(history, 2000);
        // A sent message opens in the compose activity again, which shows the sender. Its receiver
        // layout opens the receipts screen, which lists the president.
        assertEquals(CommunitySendMsgActivity.class.getName(), detail.getComponent().getClassName());
        Activity sentOne = AppHost.open(detail);
        AppHost.waitUntil("the sender", 10000, () -> AppHost.shown(sentOne).contains("j46boss"));
        AppHost.tap(sentOne, R.id.layout_receive);
        Intent receipts = AppHost.nextStarted(sentOne, 2000);
        assertEquals(ReceiveMsgActivity.class.getName(), receipts.getComponent().getClassName());
        Activity receivers = AppHost.open(receipts);
        AppHost.waitUntil("the receivers", 10000, () -> AppHost.shown(receivers).contains("j46boss"));

    }

    @Test
    public void aDraftIsKeptAndAnSmsWaitsForPayment() throws Exception {
        // This test uses its own account and club, separate from the first test's history.
        User me = AppHost.signIn("13700460002", "j46chief");
        CommunityTestHost.create(me, "J46 Jade Club", R.id.layoutAnybody);

        CommunitySendMsgActivity compose = compose(CommunityTestHost.memberList(me, "J46 Jade Club"));
        pickMyself(compose);
        ((EditText) compose.findViewById(R.id.editContent)).setText("J46 Paid notice");
        // Turning on the SMS switch must show a cost line for one receiver, 1人 for the single
        // receiver chosen.
        AppHost.tap(compose, R.id.swbuttonMsg);
        assertTrue(AppHost.shown(compose).contains("1人"));
        AppHost.tap(compose, R.id.tv_send);
        // With SMS on, sending opens the pay order screen, whose class is matched by its full
        // name. Nothing may be stored until payment.
        Intent pay = AppHost.nextStarted(compose, 10000);
        assertEquals("cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity", pay.getComponent().getClassName());
        assertNull("nothing is sent before the SMS is paid", message("J46 Paid notice"));

        ((EditText) compose.findViewById(R.id.editContent)).setText("J46 Draft notice");
        // Saving as a draft must store the message with stateId 3 and then open the history
        // screen, where the draft is listed.
        AppHost.tap(compose, R.id.tv_save);
        AppHost.waitUntil("the draft is stored", 10000, () -> message("J46 Draft notice") != null);
        assertEquals(3, message("J46 Draft notice").get("stateId").getAsInt());
        Intent drafts = AppHost.nextStarted(compose, 10000);
        assertEquals(CommunityMsgHistoryActivity.class.getName(), drafts.getComponent().getClassName());
        Activity history = AppHost.open(drafts);
        AppHost.waitUntil("the drafts tab", 10000, () -> AppHost.shown(history).contains("J46 Draft notice"));

        // the draft opened again prices its receiver
        android.view.View row = CommunityTestHost.find(history.getWindow().getDecorView(), "J46 Draft notice");
        // The draft's row is climbed to in the same way as the sent row. Reopening the draft must
        // price its one receiver again.
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        AppHost.tap(row);
        Activity draft = AppHost.open(AppHost.nextStarted(history, 2000));
        AppHost.waitUntil("the draft's cost counts its receiver", 10000, () -> AppHost.shown(draft).contains("1人"));
    }

    @Test
    public void aMessageTimedForTheDefaultMinuteIsSent() throws Exception {
        User me = AppHost.signIn("13700460005", "j46timer");
        CommunityTestHost.create(me, "J46 Opal Club", R.id.layoutAnybody);

        CommunitySendMsgActivity compose = compose(CommunityTestHost.memberList(me, "J46 Opal Club"));
        pickMyself(compose);
        ((EditText) compose.findViewById(R.id.editContent)).setText("J46 Timed notice");
        // the time switch turned on keeps its default time, the present minute
        AppHost.tap(compose, R.id.swbuttonTime);
        // The time switch keeps its default time, and the stored message must carry a sendTime
        // greater than 0.
        AppHost.tap(compose, R.id.tv_send);
        AppHost.waitUntil("the timed message is stored", 10000, () -> message("J46 Timed notice") != null);
        assertTrue(message("J46 Timed notice").get("sendTime").getAsLong() > 0);
    }

    @Test
    public void receiversArePickedFromAMemberGroup() throws Exception {
        // The member signs in before the president. The group is then made through requests rather
        // than screens, because only the picker's group path is under test here.
        User other = AppHost.signIn("13700460004", "j46garnet");
        User me = AppHost.signIn("13700460003", "j46keeper");
        CommunityTestHost.create(me, "J46 Garnet Club", R.id.layoutAnybody);
        CommunityTestHost.join(other, "J46 Garnet Club");
        // the president's group of garnet, sent as the group screens send it (J44 goes through those screens)
        CommunityTestHost.home(me, "J46 Garnet Club");
        CreateGroupRequest.createGroup("J46 Choir", null).sendRequest();
        // requestsAnswered follows each request, so the group exists before its id is read and
        // before its members are set.
        AppHost.requestsAnswered();
        // Finds the group by name among the server's groups. get() throws if no group with that
        // name was stored.
        long gid = AppHost.server().items("group").stream().filter(g -> g.has("name") && "J46 Choir".equals(g.get("name").getAsString())).findFirst().get().get("id").getAsLong();
        // The members are passed as JSON array text holding garnet's id.
        UpdateGroupMembersRequest.updateGroupMembers(0, gid, "[" + other.getId() + "]", null).sendRequest();
        AppHost.requestsAnswered();
        CommunityMemberActivity list = CommunityTestHost.memberList(me, "J46 Garnet Club");
        CommunityTestHost.row(list, R.id.recyclerView, "j46garnet");
        // the president's own note on garnet, from his card's menu, which doesn't rename him
        Activity card = CommunityTestHost.card(list, "j46garnet");
        CommunityTestHost.remark(card, "J46 sings bass");
        int cid = CommunityTestHost.community("J46 Garnet Club").get("id").getAsInt();
        AppHost.waitUntil("the remark is kept", 10000, () -> CommunityTestHost.memberOf(cid, other.getId()).has("groupRemark"));

        CommunitySendMsgActivity compose = compose(list);
        AppHost.tap(compose, R.id.layout_receive);
        Activity picker = AppHost.open(AppHost.nextStarted(compose, 2000));
        // the title bar's right slot is left as it is
        String blanks = AppHost.blankTexts(picker.getWindow().getDecorView()).toString();
        // The regex looks for tv_recent followed by a space in the blank-views string. The heading
        // must not be blank.
        assertFalse(blanks, blanks.matches(".*\\b(tv_recent) .*"));
        assertFalse("no select-all before a receiver is chosen", picker.findViewById(R.id.tv_allSelect).isShown());
        tapInChoir(picker);
        // The heading changes from its recent-receivers text to its chosen-receivers text when
        // garnet is picked. It changes back when she is unticked on the member list.
        AppHost.waitUntil("the receiver is listed", 10000,
                () -> "已选的接收人".equals(((TextView) picker.findViewById(R.id.tv_recent)).getText().toString()));
        // taken out of the choice on the member list and chosen from the group again, she is listed again
        AppHost.tap(picker, R.id.tv_sendmember);
        Activity members = AppHost.open(AppHost.nextStarted(picker, 2000));
        // Garnet is already chosen, so tapping her on the member list and confirming takes her out
        // of the choice.
        CommunityTestHost.tapRow(members, R.id.recyclerView, "j46garnet");
        AppHost.tap(((TitleBar) members.findViewById(R.id.titleBar)).getRightTitleView());
        AppHost.waitUntil("no receiver chosen", 10000,
                () -> "最近接收人".equals(((TextView) picker.findViewById(R.id.tv_recent)).getText().toString()));
        tapInChoir(picker);
        // Chosen again from the group, garnet's row must show her name, with no check-box or
        // remark labels and no blank view.
        assertFalse("the chosen receiver: " + AppHost.shown(picker), AppHost.shown(picker).contains("Check box") || AppHost.shown(picker).contains("Remark"));
        android.view.View chosen = CommunityTestHost.row(picker, R.id.recyclerView, "j46garnet");
        assertEquals("the chosen receiver's row shows no blank line: " + AppHost.shown(chosen), "[]", AppHost.blankTexts(chosen).toString());
        assertTrue("the chosen receiver's name: " + AppHost.shown(picker), AppHost.shown(picker).contains("j46garnet"));
        AppHost.tap(((TitleBar) picker.findViewById(R.id.titleBar)).getRightTitleView());
        AppHost.waitUntil("the picker closes", 10000, picker::isFinishing);

        ((EditText) compose.findViewById(R.id.editContent)).setText("J46 Choir practice");
        AppHost.tap(compose, R.id.tv_send);
        AppHost.waitUntil("the message is stored", 10000, () -> message("J46 Choir practice") != null);
        // The message is sent to the picker's choice, so uidList must contain garnet's id.
        assertTrue(message("J46 Choir practice").get("uidList").toString().contains(String.valueOf(other.getId())));

        // it reaches garnet: her message centre's system notices list it
        UserPreference.saveUser(other);
        SystemMessageActivity centre = ShellScreens.centre();
        ShellScreens.tapRow(centre, "System notices");
        Activity notices = AppHost.open(AppHost.nextStarted(centre, 3000));
        AppHost.waitUntil("the message among her system notices", 10000, () -> AppHost.shown(notices).contains("J46 Choir practice"));
    }

    /** On the receiver picker: send to a group → J46 Choir → garnet tapped → confirmed. */
    private static void tapInChoir(Activity picker) throws Exception {
        // Goes from the picker to the groups screen, then to the choir and garnet, and confirms
        // with the title bar's right view. This helper is used twice, so it waits for the group
        // screen to finish before returning.
        AppHost.tap(picker, R.id.tv_sendgroup);
        Intent next = AppHost.nextStarted(picker, 2000);
        assertEquals(CommunityGroupActivity.class.getName(), next.getComponent().getClassName());
        Activity groups = AppHost.open(next);
        CommunityTestHost.tapRow(groups, R.id.recyclerView, "J46 Choir");
        Activity inGroup = AppHost.open(AppHost.nextStarted(groups, 2000));
        CommunityTestHost.tapRow(inGroup, R.id.recyclerView, "j46garnet");
        AppHost.tap(((TitleBar) inGroup.findViewById(R.id.titleBar)).getRightTitleView());
        AppHost.waitUntil("the group screen closes", 10000, inGroup::isFinishing);
    }

    @Test
    public void aMemberFoundBySearchButNotTickedIsNoReceiver() throws Exception {
        // Both members' names contain the same search text, so a single search matches both.
        User ann = AppHost.signIn("13700460006", "j46pearlann");
        User bea = AppHost.signIn("13700460007", "j46pearlbea");
        User me = AppHost.signIn("13700460008", "j46diver");
        CommunityTestHost.create(me, "J46 Pearl Club", R.id.layoutAnybody);
        CommunityTestHost.join(ann, "J46 Pearl Club");
        CommunityTestHost.join(bea, "J46 Pearl Club");

        CommunitySendMsgActivity compose = compose(CommunityTestHost.memberList(me, "J46 Pearl Club"));
        AppHost.tap(compose, R.id.layout_receive);
        Activity picker = AppHost.open(AppHost.nextStarted(compose, 2000));
        AppHost.tap(picker, R.id.tv_sendmember);
        Activity members = AppHost.open(AppHost.nextStarted(picker, 2000));
        CommunityTestHost.row(members, R.id.recyclerView, "j46pearlbea");
        // Tapping the search field opens a dialog. Its own editSearch, list and tv_sure are used,
        // not the activity's views.
        AppHost.tap(members, R.id.editSearch);
        android.view.View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText search = (EditText) dialog.findViewById(R.id.editSearch);
        search.setText("j46pearl");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // both match; only ann is ticked
        CommunityTestHost.row(dialog, R.id.recyclerView, "j46pearlbea");
        AppHost.tap(CommunityTestHost.row(dialog, R.id.recyclerView, "j46pearlann"));
        // Confirming in the search dialog closes the member list. The picker must then hold ann
        // and not bea.
        AppHost.tap(dialog.findViewById(R.id.tv_sure));
        AppHost.waitUntil("the member list closes", 10000, members::isFinishing);
        CommunityTestHost.row(picker, R.id.recyclerView, "j46pearlann");
        assertFalse("the receivers: " + AppHost.shown(picker), AppHost.shown(picker).toString().contains("j46pearlbea"));
    }

    /** Opens the receiver picker and picks "send to myself". */
    private static void pickMyself(CommunitySendMsgActivity compose) throws Exception {
        // Opens the picker from the compose screen, taps the send-to-myself entry and waits for
        // the picker to finish, so the receiver is set on compose before the caller sends.
        AppHost.tap(compose, R.id.layout_receive);
        Intent pick = AppHost.nextStarted(compose, 2000);
        assertEquals(SelcetReceiverActivity.class.getName(), pick.getComponent().getClassName());
        Activity picker = AppHost.open(pick);
        AppHost.assertHeading(picker);
        AppHost.tap(picker, R.id.tv_sendme);
        AppHost.waitUntil("the receiver is picked", 10000, picker::isFinishing);
    }

    /** The compose screen, from the managing member list's more menu. */
    private static CommunitySendMsgActivity compose(CommunityMemberActivity list) throws Exception {
        // Waits until the member list has rows, so the menu is opened on a loaded list. The menu
        // item is chosen by its string resource.
        AppHost.waitUntil("the members", 10000, () -> ((android.view.ViewGroup) list.findViewById(R.id.recyclerView)).getChildCount() > 0);
        AppHost.tap(list, R.id.ivRightIcon);
        CommunityTestHost.tapInDialog(list.getString(R.string.menu_send_group_message));
        Intent next = AppHost.nextStarted(list, 2000);
        assertEquals(CommunitySendMsgActivity.class.getName(), next.getComponent().getClassName());
        return (CommunitySendMsgActivity) AppHost.open(next);
    }

    /**
     * Returns the first server communityMsg whose content equals the given text, or null. The
     * tests use this null to check that nothing was sent.
     */
    private static JsonObject message(String content) {
        for (JsonObject m : AppHost.server().items("communityMsg")) {
            if (m.has("content") && content.equals(m.get("content").getAsString())) {
                return m;
            }
        }
        return null;
    }
}
