package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertNull;

/** J41: the fees of a community not yet made go straight back to the wizard: it has no members to charge. */
@RunWith(RobolectricTestRunner.class)
public class J41PaidNewCommunityTest {

    @Test
    public void aNewPaidCommunityHasNoMembersToCharge() throws Exception {
        User founder = AppHost.signIn("13560041001", "j41pfounder");
        User member = AppHost.signIn("13560041002", "j41pmember");
        // another community with members elsewhere on the platform
        CommunityTestHost.create(founder, "J41P Old Club", R.id.layoutAnybody);
        CommunityTestHost.join(member, "J41P Old Club");

        Activity threshold = CommunityTestHost.thresholdStep(CommunityTestHost.launch(founder), "J41P Pearl Guild");
        AppHost.tap(threshold, R.id.layoutPay);
        Activity fees = CommunityTestHost.fees(threshold);
        AppHost.waitUntil("the fee screen closes", 10000, fees::isFinishing);
        assertNull("no step for charging existing members", AppHost.nextStarted(fees, 500));
    }
}
