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
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.widget.title.TitleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J46: the president opens "send message" from the member list, picks himself as the receiver,
 * writes the text and sends it as a system message; the server stores it for the community and the
 * "sent" tab of the history lists it. A draft goes to the drafts tab.
 */
@RunWith(RobolectricTestRunner.class)
public class J46MassMessageTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void presidentSendsASystemMessageToMembers() throws Exception {
        User me = CommunityTestHost.signIn("13700460001", "j46boss");
        JsonObject c = CommunityTestHost.community("J46 Amber Club", 1, me.getId());
        CommunityTestHost.member(c, me, 1, 3);

        CommunityMemberActivity list = CommunityTestHost.memberList("J46 Amber Club");
        CommunityTestHost.row(list, R.id.recyclerView, "j46boss");
        list.findViewById(R.id.ivRightIcon).performClick();
        J43MembersTest.pick(list.getString(R.string.menu_send_group_message));
        Intent next = AppHost.nextStarted(list, 2000);
        assertEquals(CommunitySendMsgActivity.class.getName(), next.getComponent().getClassName());

        CommunitySendMsgActivity compose = (CommunitySendMsgActivity) AppHost.open(next);
        ((EditText) compose.findViewById(R.id.editContent)).setText("J46 Meeting on Sunday");
        compose.findViewById(R.id.tv_send).performClick();
        AppHost.idle(300);
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());
        assertNull(message("J46 Meeting on Sunday"));

        pickMyself(compose);
        compose.findViewById(R.id.tv_send).performClick();
        AppHost.waitUntil("the message is stored", 10000, () -> message("J46 Meeting on Sunday") != null);
        JsonObject sent = message("J46 Meeting on Sunday");
        assertEquals(c.get("id").getAsInt(), sent.get("cid").getAsInt());
        assertEquals(1, sent.get("type").getAsInt());
        assertTrue(sent.get("uidList").toString().contains(String.valueOf(me.getId())));
        AppHost.waitUntil("the screen closes", 10000, compose::isFinishing);

        Intent tab = new Intent().putExtra("currentFragment", 2);
        CommunityMsgHistoryActivity history = AppHost.start(CommunityMsgHistoryActivity.class, tab);
        AppHost.waitUntil("the sent tab", 10000, () -> AppHost.shown(history).contains("J46 Meeting on Sunday"));

        android.view.View row = J43MembersTest.find(history.getWindow().getDecorView(), "J46 Meeting on Sunday");
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        row.performClick();
        Intent detail = AppHost.nextStarted(history, 2000);
        assertEquals(CommunitySendMsgActivity.class.getName(), detail.getComponent().getClassName());
        Activity sentOne = AppHost.open(detail);
        AppHost.waitUntil("the sender", 10000, () -> AppHost.shown(sentOne).contains("j46boss"));
        sentOne.findViewById(R.id.layout_receive).performClick();
        Intent receipts = AppHost.nextStarted(sentOne, 2000);
        assertEquals(ReceiveMsgActivity.class.getName(), receipts.getComponent().getClassName());
        Activity receivers = AppHost.open(receipts);
        AppHost.waitUntil("the receivers", 10000, () -> AppHost.shown(receivers).contains("j46boss"));
    }

    @Test
    public void aDraftIsKeptAndAnSmsWaitsForPayment() throws Exception {
        User me = CommunityTestHost.signIn("13700460002", "j46chief");
        JsonObject c = CommunityTestHost.community("J46 Jade Club", 1, me.getId());
        CommunityTestHost.member(c, me, 1, 3);
        J45NoticesTest.enter("J46 Jade Club");

        CommunitySendMsgActivity compose = AppHost.start(CommunitySendMsgActivity.class, new Intent());
        pickMyself(compose);
        ((EditText) compose.findViewById(R.id.editContent)).setText("J46 Paid notice");
        compose.findViewById(R.id.swbuttonMsg).performClick();
        assertTrue(AppHost.shown(compose).contains("1人"));
        compose.findViewById(R.id.tv_send).performClick();
        Intent pay = AppHost.nextStarted(compose, 10000);
        assertEquals("cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity", pay.getComponent().getClassName());
        assertNull("nothing is sent before the SMS is paid", message("J46 Paid notice"));

        ((EditText) compose.findViewById(R.id.editContent)).setText("J46 Draft notice");
        compose.findViewById(R.id.tv_save).performClick();
        AppHost.waitUntil("the draft is stored", 10000, () -> message("J46 Draft notice") != null);
        assertEquals(3, message("J46 Draft notice").get("stateId").getAsInt());
        Intent drafts = AppHost.nextStarted(compose, 10000);
        assertEquals(CommunityMsgHistoryActivity.class.getName(), drafts.getComponent().getClassName());
        Activity history = AppHost.open(drafts);
        AppHost.waitUntil("the drafts tab", 10000, () -> AppHost.shown(history).contains("J46 Draft notice"));
    }

    @Test
    public void receiversArePickedFromAMemberGroup() throws Exception {
        User other = AppHost.signIn("13700460004", "j46garnet");
        User me = CommunityTestHost.signIn("13700460003", "j46keeper");
        JsonObject c = CommunityTestHost.community("J46 Garnet Club", 1, me.getId());
        CommunityTestHost.member(c, me, 1, 3);
        JsonObject g = AppHost.server().seed("group", "{\"communityId\":" + c.get("id").getAsInt() + ",\"name\":\"J46 Choir\"}");
        CommunityTestHost.member(c, other, 1, 1).addProperty("groupId", g.get("id").getAsInt());
        CommunityTestHost.row(CommunityTestHost.memberList("J46 Garnet Club"), R.id.recyclerView, "j46garnet");

        CommunitySendMsgActivity compose = AppHost.start(CommunitySendMsgActivity.class, new Intent());
        compose.findViewById(R.id.layout_receive).performClick();
        Activity picker = AppHost.open(AppHost.nextStarted(compose, 2000));
        picker.findViewById(R.id.tv_sendgroup).performClick();
        Intent next = AppHost.nextStarted(picker, 2000);
        assertEquals(CommunityGroupActivity.class.getName(), next.getComponent().getClassName());
        Activity groups = AppHost.open(next);
        CommunityTestHost.row(groups, R.id.recyclerView, "J46 Choir").performClick();
        Activity inGroup = AppHost.open(AppHost.nextStarted(groups, 2000));
        CommunityTestHost.row(inGroup, R.id.recyclerView, "j46garnet").performClick();
        ((TitleBar) inGroup.findViewById(R.id.titleBar)).getRightTitleView().performClick();
        AppHost.waitUntil("the group screen closes", 10000, inGroup::isFinishing);
        AppHost.waitUntil("the receiver is listed", 10000,
                () -> "已选的接收人".equals(((TextView) picker.findViewById(R.id.tv_recent)).getText().toString()));
        ((TitleBar) picker.findViewById(R.id.titleBar)).getRightTitleView().performClick();
        AppHost.waitUntil("the picker closes", 10000, picker::isFinishing);

        ((EditText) compose.findViewById(R.id.editContent)).setText("J46 Choir practice");
        compose.findViewById(R.id.tv_send).performClick();
        AppHost.waitUntil("the message is stored", 10000, () -> message("J46 Choir practice") != null);
        assertTrue(message("J46 Choir practice").get("uidList").toString().contains(String.valueOf(other.getId())));
    }

    /** Opens the receiver picker and picks "send to myself". */
    private static void pickMyself(CommunitySendMsgActivity compose) throws Exception {
        compose.findViewById(R.id.layout_receive).performClick();
        Intent pick = AppHost.nextStarted(compose, 2000);
        assertEquals(SelcetReceiverActivity.class.getName(), pick.getComponent().getClassName());
        Activity picker = AppHost.open(pick);
        picker.findViewById(R.id.tv_sendme).performClick();
        AppHost.waitUntil("the receiver is picked", 10000, picker::isFinishing);
    }

    private static JsonObject message(String content) {
        for (JsonObject m : AppHost.server().items("communityMsg")) {
            if (m.has("content") && content.equals(m.get("content").getAsString())) {
                return m;
            }
        }
        return null;
    }
}
