/*
 * One Robolectric journey in which the buyer of a paid, unshipped order taps remind on its detail.
 * The test checks the toast, that the remind button is gone after the reload, and that the stored
 * state stays 2. Then, acting as the seller, it opens System notices from the message centre and
 * waits for a reminder text built from the buyer's name and the order number.
 */
package cn.britenor.android.jyq.jobs.orders;

import android.app.Activity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.message.activity.SystemMessageActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;

import static org.junit.Assert.assertEquals;

/** J67: the buyer of a paid order reminds the seller to ship it (once); the seller finds the reminder in his system notices; the order stays as it was. */
@RunWith(RobolectricTestRunner.class)
public class J67RemindShipTest {

    @Test
    public void theBuyersReminderReachesTheSeller() throws Exception {
        User seller = MarketTestHost.user("13800067101", "j67rseller");
        User buyer = MarketTestHost.user("13800067102", "j67rbuyer");
        AppHost.server().setPaymentsSucceed(true);
        // Flags true and false give a paid order that is not yet shipped; that is why the detail
        // is opened under 待发货.
        JsonObject order = OrdersTestHost.order(buyer, seller, "J67R wooden yacht", true, false);

        Activity detail = OrdersTestHost.detail(buyer, false, "待发货", "J67R wooden yacht");
        AppHost.tap(detail, R.id.textOperateRemind);
        // The toast is polled for, since it comes only after the server answers.
        AppHost.waitUntil("the answer", 10000, () -> "The seller has been reminded to ship".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.waitUntil("the order reloaded without the button", 10000, () -> !detail.findViewById(R.id.textOperateRemind).isShown());
        // The reminder does not change the stored state, which stays 2.
        assertEquals(2, OrdersTestHost.stored("order", order.get("id").getAsInt()).get("orderState").getAsInt());

        // the seller's system notices: Messages tab → the system conversation → System notices
        MarketTestHost.as(seller);
        SystemMessageActivity centre = ShellScreens.centre();
        OrdersTestHost.tap(centre, "System notices");
        // Waits up to 3 s for the screen started by the tap, then opens it.
        Activity notices = AppHost.open(AppHost.nextStarted(centre, 3000));
        // The text must match exactly, using the stored orderNum string.
        String reminder = "j67rbuyer reminds you to ship order " + order.get("orderNum").getAsString();
        AppHost.waitUntil("the reminder", 10000, () -> OrdersTestHost.shows(notices, reminder));
    }
}
