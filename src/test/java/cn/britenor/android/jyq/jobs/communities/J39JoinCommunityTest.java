package cn.britenor.android.jyq.jobs.communities;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityListActivityV20;
import cn.britenor.android.jyq.businessModel.community.activity.JoinCommunityByPayActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** J39: joining a community from its row: free joins at once, a paid one goes to the payment screen. */
@RunWith(RobolectricTestRunner.class)
public class J39JoinCommunityTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void freeCommunityJoinsAtOnce() throws Exception {
        User me = CommunityTestHost.signIn("13700390001", "j39user");
        JsonObject free = CommunityTestHost.community("J39 Free Club", 1, 0);

        CommunityListActivityV20 list = J38DiscoverCommunitiesTest.recommended();
        AppHost.tap(CommunityTestHost.row(list, R.id.recyclerView, "J39 Free Club").findViewById(R.id.tvJoinCommunity));
        int cid = free.get("id").getAsInt();
        AppHost.waitUntil("the membership", 10000, () -> CommunityTestHost.memberOf(cid, me.getId()) != null);
        assertEquals(1, CommunityTestHost.memberOf(cid, me.getId()).get("joinState").getAsInt());
    }

    @Test
    public void paidCommunityOpensThePaymentScreenAndStaysUnjoined() throws Exception {
        User me = CommunityTestHost.signIn("13700390002", "j39payer");
        JsonObject paid = CommunityTestHost.community("J39 Paid Club", 4, 0);

        CommunityListActivityV20 list = J38DiscoverCommunitiesTest.recommended();
        AppHost.tap(CommunityTestHost.row(list, R.id.recyclerView, "J39 Paid Club").findViewById(R.id.tvJoinCommunity));
        Intent next = AppHost.nextStarted(list, 10000);
        assertEquals(JoinCommunityByPayActivity.class.getName(), next.getComponent().getClassName());
        assertNull(CommunityTestHost.memberOf(paid.get("id").getAsInt(), me.getId()));
    }
}
