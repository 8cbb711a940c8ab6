package cn.britenor.android.jyq.jobs.orders;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activitycallback.EmptyActivityCallback;
import cn.britenor.android.jyq.businessModel.order.activity.SendMultipleAppraiseActivity;
import cn.britenor.android.jyq.businessModel.order.object.OrderItem;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;

/**
 * J71: evaluating a finished order — the shop must be rated before sending. (Sending itself is not
 * covered yet: with a stand-in order the goods rows stay empty, so no request is sent; see the report.)
 */
@RunWith(RobolectricTestRunner.class)
public class J71AppraiseTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void anEvaluationNeedsTheShopRated() {
        int sellerId = OrdersTestHost.otherUser("13800071002", "j71seller");
        User buyer = OrdersTestHost.signIn("13800071001", "j71buyer");
        JsonObject order = OrdersTestHost.order(buyer.getId(), "j71buyer", sellerId, "j71seller", "J71 paper lantern", 5);

        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        SendMultipleAppraiseActivity.openBuyerAppraiseActivity(opener, OrdersTestHost.parse(order, OrderItem.class), new EmptyActivityCallback());
        Intent intent = AppHost.nextStarted(opener, 2000);
        SendMultipleAppraiseActivity appraise = AppHost.start(SendMultipleAppraiseActivity.class, intent);
        AppHost.idle(500);

        appraise.findViewById(R.id.tv_button).performClick();
        AppHost.idle(100);
        assertEquals("请给店铺打个分吧", ShadowToast.getTextOfLatestToast());
    }
}
