package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityGroupActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityGroupAddAndEditActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityGroupMemberActivity;
import cn.britenor.android.jyq.database.operation.CommunityMemberDao;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.widget.title.TitleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * J44: from the member list the president opens the groups, creates one (an empty name is refused),
 * adds a member to it, renames it and deletes it; the server and the local database follow.
 */
@RunWith(RobolectricTestRunner.class)
public class J44MemberGroupsTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void createFillRenameAndDeleteAGroup() throws Exception {
        User other = AppHost.signIn("13700440002", "j44amber");
        User me = CommunityTestHost.signIn("13700440001", "j44boss");
        JsonObject c = CommunityTestHost.community("J44 Amber Club", 1, me.getId());
        CommunityTestHost.member(c, me, 1, 3);
        CommunityTestHost.member(c, other, 1, 1);
        int cid = c.get("id").getAsInt();

        Activity members = CommunityTestHost.memberList("J44 Amber Club");
        CommunityTestHost.row(members, R.id.recyclerView, "j44amber");
        AppHost.tap(members, R.id.ivRightIcon);
        J43MembersTest.pick(members.getString(R.string.menu_community_group));
        Intent next = AppHost.nextStarted(members, 2000);
        assertEquals(CommunityGroupActivity.class.getName(), next.getComponent().getClassName());

        Activity groups = AppHost.open(next);
        AppHost.waitUntil("no groups yet", 10000, () -> groups.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
        AppHost.tap(groups, R.id.addGroup);
        next = AppHost.nextStarted(groups, 2000);
        assertEquals(CommunityGroupAddAndEditActivity.class.getName(), next.getComponent().getClassName());
        Activity add = AppHost.open(next);
        AppHost.tap(add, R.id.tvSure);
        assertNotNull("the empty name shakes", add.findViewById(R.id.editContent).getAnimation());
        AppHost.idle(300);
        assertNull("an empty name is refused", group(cid));
        ((EditText) add.findViewById(R.id.editContent)).setText("J44 Elders");
        AppHost.tap(add, R.id.tvSure);
        AppHost.waitUntil("the group is stored", 10000, () -> group(cid) != null);
        CommunityTestHost.closed(add);

        CommunityTestHost.tapRow(groups, R.id.recyclerView, "J44 Elders");
        next = AppHost.nextStarted(groups, 2000);
        assertEquals(CommunityGroupMemberActivity.class.getName(), next.getComponent().getClassName());
        Activity inGroup = AppHost.open(next);
        AppHost.tap(inGroup, R.id.ivRightIcon);
        J43MembersTest.pick(inGroup.getString(R.string.menu_add_member));
        Activity adding = AppHost.open(AppHost.nextStarted(inGroup, 2000));
        CommunityTestHost.tapRow(adding, R.id.recyclerView, "j44amber");
        AppHost.tap(((TitleBar) adding.findViewById(R.id.titleBar)).getRightTitleView());
        int gid = group(cid).get("id").getAsInt();
        AppHost.waitUntil("the member is in the group", 10000,
                () -> CommunityTestHost.memberOf(cid, other.getId()).has("groupId")
                        && CommunityTestHost.memberOf(cid, other.getId()).get("groupId").getAsInt() == gid);
        AppHost.waitUntil("the add screen closes", 10000, adding::isFinishing);
        assertEquals("the local database follows", 1,
                CommunityMemberDao.getInstance().getMembersByCommunityAndGroup(cid, gid).size());

        AppHost.tap(inGroup, R.id.ivRightIcon);
        J43MembersTest.pick(inGroup.getString(R.string.menu_edit_group_name));
        Activity rename = AppHost.open(AppHost.nextStarted(inGroup, 2000));
        EditText name = (EditText) rename.findViewById(R.id.editContent);
        assertEquals("J44 Elders", name.getText().toString());
        name.setText("J44 Seniors");
        AppHost.tap(rename, R.id.tvSure);
        AppHost.waitUntil("the new name is stored", 10000, () -> "J44 Seniors".equals(group(cid).get("name").getAsString()));

        CommunityTestHost.closed(rename);
        AppHost.tap(inGroup, R.id.ivLeftIcon);
        CommunityTestHost.closed(inGroup);
        CommunityTestHost.row(groups, R.id.recyclerView, "J44 Seniors");
        AppHost.tap(((TitleBar) groups.findViewById(R.id.titleBar)).getRightTitleView());
        AppHost.idle(100);
        AppHost.tap(CommunityTestHost.row(groups, R.id.recyclerView, "J44 Seniors").findViewById(R.id.group_del));
        J43MembersTest.confirm();
        AppHost.waitUntil("the group is deleted", 10000, () -> group(cid) == null);
    }

    private static JsonObject group(int cid) {
        for (JsonObject g : AppHost.server().items("group")) {
            if (g.has("communityId") && g.get("communityId").getAsInt() == cid) {
                return g;
            }
        }
        return null;
    }
}
