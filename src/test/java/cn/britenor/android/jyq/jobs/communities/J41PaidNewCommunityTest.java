package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.FeeSettingActivity;
import cn.britenor.android.jyq.businessModel.community.object.CommunityEntryConfig;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertNull;

/** J41: the fees of a community not yet made go straight back to the wizard: it has no members to charge. */
@RunWith(RobolectricTestRunner.class)
public class J41PaidNewCommunityTest {

    @Test
    public void aNewPaidCommunityHasNoMembersToCharge() {
        User founder = CommunityTestHost.signIn("13560041001", "j41pfounder");
        // another community with members elsewhere on the platform
        CommunityTestHost.member(CommunityTestHost.community("J41P Old Club", 1, founder.getId()), founder, 1, 3);
        // the threshold step hands the new community's entry settings (no id yet) to the fee screen
        Activity fees = AppHost.start(FeeSettingActivity.class, new Intent().putExtra("communityEntryConfig", new CommunityEntryConfig()));
        ((CheckBox) fees.findViewById(R.id.rbOneMonth)).setChecked(true);
        ((EditText) fees.findViewById(R.id.etOneMonthFee)).setText("9.9");
        AppHost.tap(fees, R.id.tvFinish);
        AppHost.waitUntil("the fee screen closes", 10000, fees::isFinishing);
        assertNull("no step for charging existing members", AppHost.nextStarted(fees, 500));
    }
}
