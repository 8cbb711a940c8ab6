/*
 * Robolectric test that walks a community's group screens as the president and checks each change
 * against the server's group and member records. The steps are chained: the member list opens the
 * groups, the groups screen opens the add/edit and group-member screens, and results from the
 * screens those open are passed back by hand with receiveResult. The group helper finds the club's
 * group by community id, so each step's wait can watch the stored group appear, be renamed and
 * disappear.
 */
package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityGroupActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityGroupAddAndEditActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityGroupMemberActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.widget.title.TitleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J44: from the member list the president opens the groups, creates one (an empty name is refused),
 * adds a member to it, renames it, manages its members (transfer) and deletes it; the server and the local database follow.
 */
@RunWith(RobolectricTestRunner.class)
public class J44MemberGroupsTest {

    /**
     * Runs before each test, so AppHost.server() has been called before any sign-in.
     */
    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void createFillRenameAndDeleteAGroup() throws Exception {
        // The member signs in before the president. The president then creates the club and the
        // member joins it, so the club has one member to put into a group.
        User other = AppHost.signIn("13700440002", "j44amber");
        User me = AppHost.signIn("13700440001", "j44boss");
        CommunityTestHost.create(me, "J44 Amber Club", R.id.layoutAnybody);
        CommunityTestHost.join(other, "J44 Amber Club");
        int cid = CommunityTestHost.community("J44 Amber Club").get("id").getAsInt();

        Activity members = CommunityTestHost.memberList(me, "J44 Amber Club");
        AppHost.assertHeading(members);
        CommunityTestHost.row(members, R.id.recyclerView, "j44amber");
        // The groups screen is reached through the member list's right-icon menu, not directly.
        AppHost.tap(members, R.id.ivRightIcon);
        CommunityTestHost.tapInDialog(members.getString(R.string.menu_community_group));
        Intent next = AppHost.nextStarted(members, 2000);
        assertEquals(CommunityGroupActivity.class.getName(), next.getComponent().getClassName());

        Activity groups = AppHost.open(next);
        // Waits for tvNoData so the add button is used only after the empty group list has loaded.
        AppHost.waitUntil("no groups yet", 10000, () -> groups.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
        AppHost.tap(groups, R.id.addGroup);
        next = AppHost.nextStarted(groups, 2000);
        assertEquals(CommunityGroupAddAndEditActivity.class.getName(), next.getComponent().getClassName());
        Activity add = AppHost.open(next);
        // Confirming with an empty name must start an animation on the name field and store
        // nothing. The idle gives any request time to reach the server before group(cid) is
        // checked for null.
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
        // A new group is empty: its no-data line is shown and no view in the window is blank.
        assertTrue("the empty group's no-data line", AppHost.seen(inGroup.findViewById(R.id.tvNoData)));
        assertEquals("the empty group shows no blank line: " + AppHost.shown(inGroup), "[]", AppHost.blankTexts(inGroup.getWindow().getDecorView()).toString());
        AppHost.tap(inGroup, R.id.ivRightIcon);
        CommunityTestHost.tapInDialog(inGroup.getString(R.string.menu_add_member));
        Intent toAdd = AppHost.nextStarted(inGroup, 2000);
        Activity adding = AppHost.open(toAdd);
        CommunityTestHost.tapRow(adding, R.id.recyclerView, "j44amber");
        // On the adding screen, the title bar's right view confirms the ticked members.
        AppHost.tap(((TitleBar) adding.findViewById(R.id.titleBar)).getRightTitleView());
        // The group has existed since the stored-group wait, so its id can be read now. The wait
        // then matches the member's groupId against it.
        int gid = group(cid).get("id").getAsInt();
        AppHost.waitUntil("the member is in the group", 10000,
                () -> CommunityTestHost.memberOf(cid, other.getId()).has("groupId")
                        && CommunityTestHost.memberOf(cid, other.getId()).get("groupId").getAsInt() == gid);
        AppHost.waitUntil("the add screen closes", 10000, adding::isFinishing);
        // receiveResult passes the finished add screen's result code and data to inGroup's
        // onActivityResult, as the system would in the app. The row check that follows relies on
        // it.
        shadowOf(inGroup).receiveResult(toAdd, shadowOf(adding).getResultCode(), shadowOf(adding).getResultIntent());
        CommunityTestHost.row(inGroup, R.id.recyclerView, "j44amber");

        AppHost.tap(inGroup, R.id.ivRightIcon);
        CommunityTestHost.tapInDialog(inGroup.getString(R.string.menu_edit_group_name));
        Intent toRename = AppHost.nextStarted(inGroup, 2000);
        Activity rename = AppHost.open(toRename);
        EditText name = (EditText) rename.findViewById(R.id.editContent);
        // The rename screen is the same add/edit screen, opened with the current name already
        // filled in.
        assertEquals("J44 Elders", name.getText().toString());
        name.setText("J44 Seniors");
        AppHost.tap(rename, R.id.tvSure);
        AppHost.waitUntil("the new name is stored", 10000, () -> "J44 Seniors".equals(group(cid).get("name").getAsString()));

        CommunityTestHost.closed(rename);
        // As with adding, the rename result is passed back by hand, and inGroup must then show the
        // new name.
        shadowOf(inGroup).receiveResult(toRename, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        assertTrue("the new name on top", AppHost.shown(inGroup).contains("J44 Seniors"));
        AppHost.tap(inGroup, R.id.ivRightIcon);
        CommunityTestHost.tapInDialog(inGroup.getString(R.string.menu_manager_member));
        AppHost.enableClicks();
        // In manage mode, tapping transfer with no member selected must only give the toast that
        // asks for a member to be chosen first.
        CommunityTestHost.tapText(inGroup.getWindow().getDecorView(), "转移");     // the transfer button, by its word
        AppHost.idle(100);
        assertEquals("请先选择要转移的成员", ShadowToast.getTextOfLatestToast());
        // a member found by a search and removed leaves the list
        EditText search = (EditText) inGroup.findViewById(R.id.editSearch);
        // IME_ACTION_SEARCH fires the search as the keyboard's action would. The member then found
        // is ticked and removed with tvDel.
        search.setText("amber");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        CommunityTestHost.tapRow(inGroup, R.id.recyclerView, "j44amber");
        AppHost.tap(inGroup, R.id.tvDel);
        AppHost.waitUntil("the member leaves the group", 10000, () -> !AppHost.shown(inGroup).contains("j44amber"));
        // Leaving through the left icon must close the group screen, and the groups list must
        // still show the renamed group.
        AppHost.tap(inGroup, R.id.ivLeftIcon);
        CommunityTestHost.closed(inGroup);
        CommunityTestHost.row(groups, R.id.recyclerView, "J44 Seniors");
        // The groups title bar's right view puts the list into a mode where each row offers
        // group_del. Deleting the group asks for confirmation and then removes the stored group.
        AppHost.tap(((TitleBar) groups.findViewById(R.id.titleBar)).getRightTitleView());
        AppHost.idle(100);
        AppHost.tap(CommunityTestHost.row(groups, R.id.recyclerView, "J44 Seniors").findViewById(R.id.group_del));
        CommunityTestHost.confirm();
        AppHost.waitUntil("the group is deleted", 10000, () -> group(cid) == null);
    }

    /**
     * Returns the first server group whose communityId equals cid, or null. Records without
     * communityId are skipped. Each test's club has at most one group, so the first match is that
     * group.
     */
    private static JsonObject group(int cid) {
        for (JsonObject g : AppHost.server().items("group")) {
            if (g.has("communityId") && g.get("communityId").getAsInt() == cid) {
                return g;
            }
        }
        return null;
    }
}
