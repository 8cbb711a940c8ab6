package cn.britenor.android.jyq.jobs.communities;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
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
    public void listsJoinedCommunitiesAndLeavesOne() {
        User me = CommunityTestHost.signIn("13700370001", "j37user");
        JsonObject joined = CommunityTestHost.community("J37 Stamp Circle", 1, 0);
        JsonObject left = CommunityTestHost.community("J37 Old Circle", 1, 0);
        CommunityTestHost.member(joined, me, 1, 1);
        CommunityTestHost.member(left, me, 5, 1);

        final CommunityTestHost host = CommunityTestHost.host(new MyCommunityListFragment());
        AppHost.waitUntil("the joined community", 10000, () -> AppHost.shown(host).contains("J37 Stamp Circle"));
        assertFalse(AppHost.shown(host).contains("J37 Old Circle"));
        assertEquals(View.VISIBLE, host.findViewById(R.id.layoutCommunityList).getVisibility());

        host.findViewById(R.id.tv_button).performClick();
        RecyclerView list = (RecyclerView) host.findViewById(R.id.recyclerView);
        AppHost.idle(100);
        View remove = list.getChildAt(0).findViewById(R.id.ivRemove);
        assertEquals(View.VISIBLE, remove.getVisibility());
        remove.performClick();
        AppHost.idle(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        int cid = joined.get("id").getAsInt();
        AppHost.waitUntil("the user has left", 10000,
                () -> CommunityTestHost.memberOf(cid, me.getId()).get("joinState").getAsInt() == 5);
    }

    @Test
    public void noJoinedCommunityShowsTheCreateAndDiscoverPanel() {
        CommunityTestHost.signIn("13700370002", "j37lonely");
        final CommunityTestHost host = CommunityTestHost.host(new MyCommunityListFragment());
        AppHost.waitUntil("the empty panel", 10000,
                () -> host.findViewById(R.id.layoutNoCommunity).getVisibility() == View.VISIBLE);
        host.findViewById(R.id.btnMoreCommunity).performClick();
        Intent next = AppHost.nextStarted(host, 2000);
        assertTrue(next.getComponent().getClassName().endsWith("CommunityListActivityV20"));
    }
}
