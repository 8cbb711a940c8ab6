package cn.britenor.android.jyq.jobs.orders;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.message.activity.SystemMessageActivity;
import cn.britenor.android.jyq.businessModel.order.activity.detail.OrderBuyerDetailActivity;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderBuyerFragmentStateEnum;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.communities.CommunityTestHost;

import static org.junit.Assert.assertEquals;

/** J67: the buyer of a paid order reminds the seller to ship it (once); the seller finds the reminder in his system notices; the order stays as it was. */
@RunWith(RobolectricTestRunner.class)
public class J67RemindShipTest {

    @Test
    public void theBuyersReminderReachesTheSeller() throws Exception {
        int sellerId = OrdersTestHost.otherUser("13800067101", "j67rseller");
        User buyer = CommunityTestHost.signIn("13800067102", "j67rbuyer");
        JsonObject order = OrdersTestHost.order(buyer.getId(), "j67rbuyer", sellerId, "j67rseller", "J67R wooden yacht", 2);

        OrderBuyerDetailActivity detail = OrdersTestHost.buyerDetail(OrderBuyerFragmentStateEnum.WAITING_SHIPPED, "J67R wooden yacht");
        AppHost.tap(detail, R.id.textOperateRemind);
        AppHost.waitUntil("the answer", 10000, () -> "The seller has been reminded to ship".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.waitUntil("the order reloaded without the button", 10000, () -> !detail.findViewById(R.id.textOperateRemind).isShown());
        assertEquals(2, OrdersTestHost.stored("order", order.get("id").getAsInt()).get("orderState").getAsInt());

        // the seller's system notices, in the message centre the Messages tab's system conversation opens
        OrdersTestHost.signInAs(sellerId);
        SystemMessageActivity centre = AppHost.start(SystemMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SystemMessageActivity.class));
        AppHost.waitUntil("the menu", 10000, () -> OrdersTestHost.shows(centre, "System notices"));
        OrdersTestHost.tap(centre, "System notices");
        Activity notices = AppHost.open(AppHost.nextStarted(centre, 3000));
        String reminder = "j67rbuyer reminds you to ship order " + order.get("orderNum").getAsString();
        AppHost.waitUntil("the reminder", 10000, () -> OrdersTestHost.shows(notices, reminder));
    }
}
