/*
 * A Robolectric test of joining communities from the recommended list. A president creates one
 * open community and one paid community through CommunityTestHost, and a second user taps the join
 * button on each row. The free join is checked directly on the server's membership record. The
 * paid join is followed through the join-by-pay screen and the order screen, with the server and
 * the Alipay payer both set to report success. Those two switches are global, so a finally block
 * turns them off again. The last check reads the list activity that was opened before payment.
 */
package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityListActivityV20;
import cn.britenor.android.jyq.businessModel.community.activity.JoinCommunityByPayActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.pay.AlipayPayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J39: joining a community from its row: a free one joins at once, a paid one goes to the payment screen and joins once paid. */
@RunWith(RobolectricTestRunner.class)
public class J39JoinCommunityTest {

    @Before
    public void setUp() {
        // Touches the test server before each test; the returned value is not used.
        AppHost.server();
    }

    @Test
    public void freeCommunityJoinsAtOnceAPaidOneAsksForTheFee() throws Exception {
        User boss = AppHost.signIn("13700390010", "j39boss");
        User me = AppHost.signIn("13700390001", "j39user");
        CommunityTestHost.create(boss, "J39 Free Club", R.id.layoutAnybody);
        CommunityTestHost.create(boss, "J39 Paid Club", R.id.layoutPay);

        MainActivity main = CommunityTestHost.launch(me);
        CommunityListActivityV20 list = CommunityTestHost.recommended(main);
        AppHost.tap(CommunityTestHost.row(list.getWindow().getDecorView(), R.id.recyclerView, "J39 Free Club", R.id.tvJoinCommunity)
                .findViewById(R.id.tvJoinCommunity));
        // The club's id comes from the server's stored record, so membership is looked up by id
        // rather than by name.
        int free = CommunityTestHost.community("J39 Free Club").get("id").getAsInt();
        AppHost.waitUntil("the membership", 10000, () -> CommunityTestHost.memberOf(free, me.getId()) != null);
        // The membership must do more than exist: it must carry joinState 1.
        assertEquals(1, CommunityTestHost.memberOf(free, me.getId()).get("joinState").getAsInt());

        AppHost.tap(CommunityTestHost.row(list.getWindow().getDecorView(), R.id.recyclerView, "J39 Paid Club", R.id.tvJoinCommunity)
                .findViewById(R.id.tvJoinCommunity));
        Intent next = AppHost.nextStarted(list, 10000);
        assertEquals(JoinCommunityByPayActivity.class.getName(), next.getComponent().getClassName());
        Activity pay = AppHost.open(next);
        // The shown fee text is waited for before the overlap and heading checks, so those checks
        // run against the filled screen.
        AppHost.waitUntil("the fee", 10000, () -> AppHost.shown(pay).contains("￥ 9.9 元/ 1个月"));
        AppHost.assertNoOverlap(pay);
        assertTrue("the heading over the fees: " + AppHost.shown(pay), AppHost.shown(pay).contains(pay.getString(R.string.join_community_choose_period)));
        int paid = CommunityTestHost.community("J39 Paid Club").get("id").getAsInt();
        // Opening the pay screen and loading its fees must not yet make the user a member.
        assertNull(CommunityTestHost.memberOf(paid, me.getId()));

        // paid with Alipay: the row the join started from no longer offers to join
        AppHost.tap(pay, R.id.tvPublish);
        PayOrderActivity order = (PayOrderActivity) AppHost.open(AppHost.nextStarted(pay, 10000));
        CommunityTestHost.closed(pay);
        // Both switches are turned on only once the order screen is open. The finally block turns
        // them off so that a timed-out wait cannot leave payments succeeding for later code.
        AppHost.server().setPaymentsSucceed(true);
        AlipayPayer.answerPaidForTest(true);
        try {
            AppHost.tap(order, R.id.layout_alipay_pay);
            AppHost.waitUntil("the paid membership", 15000, () -> CommunityTestHost.memberOf(paid, me.getId()) != null);
        } finally {
            AlipayPayer.answerPaidForTest(false);
            AppHost.server().setPaymentsSucceed(false);
        }
        // The row is looked up afresh on each poll, not kept from before the payment, so the check
        // reads whatever the list shows now.
        AppHost.waitUntil("the paid club's row joined", 10000, () -> !CommunityTestHost.row(list.getWindow().getDecorView(),
                R.id.recyclerView, "J39 Paid Club").findViewById(R.id.tvJoinCommunity).isShown());
    }
}
