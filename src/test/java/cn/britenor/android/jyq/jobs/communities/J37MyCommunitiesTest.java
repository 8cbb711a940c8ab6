package cn.britenor.android.jyq.jobs.communities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.MyCommunityListActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.fragment.MyCommunityListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J37: the community tab lists the communities the user has joined; edit mode lets the user leave one. */
@RunWith(RobolectricTestRunner.class)
public class J37MyCommunitiesTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void listsJoinedCommunitiesAndLeavesOne() throws Exception {
        User me = CommunityTestHost.signIn("13700370001", "j37user");
        JsonObject joined = CommunityTestHost.community("J37 Stamp Circle", 1, 0);
        CommunityTestHost.community("J37 Badge Lodge", 1, 0);
        CommunityTestHost.join("J37 Badge Lodge");
        CommunityTestHost.join("J37 Stamp Circle");

        final CommunityTestHost host = CommunityTestHost.host(new MyCommunityListFragment());
        AppHost.waitUntil("the joined communities", 10000, () -> AppHost.shown(host).contains("J37 Stamp Circle")
                && AppHost.shown(host).contains("J37 Badge Lodge"));
        assertEquals(View.VISIBLE, host.findViewById(R.id.layoutCommunityList).getVisibility());

        AppHost.tap(host, R.id.tv_button);
        AppHost.idle(100);
        AppHost.tap(CommunityTestHost.row(host, R.id.recyclerView, "J37 Stamp Circle").findViewById(R.id.ivRemove));
        J43MembersTest.confirm();
        int cid = joined.get("id").getAsInt();
        AppHost.waitUntil("the user has left", 10000,
                () -> CommunityTestHost.memberOf(cid, me.getId()).get("joinState").getAsInt() == 5);
        AppHost.waitUntil("the list without it", 10000, () -> !AppHost.shown(host).contains("J37 Stamp Circle"));
        assertTrue(AppHost.shown(host).contains("J37 Badge Lodge"));

        // the grouped list, as the entry chooser's back button opens it (MyCommunityListActivity.openActivity)
        MyCommunityListActivity grouped = AppHost.start(MyCommunityListActivity.class, new Intent());
        AppHost.waitUntil("the joined group", 10000, () -> AppHost.shown(grouped).contains("J37 Badge Lodge"));
        assertFalse(grouped.isFinishing());
        RecyclerView groups = (RecyclerView) grouped.findViewById(R.id.recyclerView);
        groups.scrollToPosition(groups.getAdapter().getItemCount() - 1);
        AppHost.waitUntil("the left one among those just seen", 10000, () -> AppHost.shown(grouped).contains("J37 Stamp Circle"));
    }

    @Test
    public void aDraggedOrderIsKept() throws Exception {
        CommunityTestHost.signIn("13700370003", "j37sorter");
        CommunityTestHost.community("J37 Quill Guild", 1, 0);
        CommunityTestHost.community("J37 Seal Lodge", 1, 0);
        CommunityTestHost.join("J37 Quill Guild");
        CommunityTestHost.join("J37 Seal Lodge");
        CommunityTestHost host = CommunityTestHost.host(new MyCommunityListFragment());
        AppHost.waitUntil("both", 10000, () -> AppHost.shown(host).contains("J37 Quill Guild"));
        assertTrue(AppHost.shown(host).indexOf("J37 Seal Lodge") < AppHost.shown(host).indexOf("J37 Quill Guild"));

        RecyclerView list = (RecyclerView) host.findViewById(R.id.recyclerView);
        ItemTouchHelper.Callback drag = dragCallback(list);
        drag.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        AppHost.requestsAnswered();
        CommunityTestHost again = CommunityTestHost.host(new MyCommunityListFragment());
        AppHost.waitUntil("the list", 10000, () -> AppHost.shown(again).contains("J37 Quill Guild"));
        assertTrue(AppHost.shown(again).indexOf("J37 Quill Guild") < AppHost.shown(again).indexOf("J37 Seal Lodge"));
    }

    /** The drag handler the list's touch helper calls (a drag's move and its release). */
    private static ItemTouchHelper.Callback dragCallback(RecyclerView list) throws Exception {
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                java.lang.reflect.Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
                f.setAccessible(true);
                return (ItemTouchHelper.Callback) f.get(list.getItemDecorationAt(i));
            }
        }
        throw new AssertionError("no drag handler");
    }

    @Test
    public void noJoinedCommunityShowsTheCreateAndDiscoverPanel() {
        CommunityTestHost.signIn("13700370002", "j37lonely");
        final CommunityTestHost host = CommunityTestHost.host(new MyCommunityListFragment());
        AppHost.waitUntil("the empty panel", 10000,
                () -> host.findViewById(R.id.layoutNoCommunity).getVisibility() == View.VISIBLE);
        AppHost.tap(host, R.id.btnMoreCommunity);
        Intent next = AppHost.nextStarted(host, 2000);
        assertTrue(next.getComponent().getClassName().endsWith("CommunityListActivityV20"));
    }
}
