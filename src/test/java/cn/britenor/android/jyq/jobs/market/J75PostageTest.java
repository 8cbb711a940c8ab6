package cn.britenor.android.jyq.jobs.market;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.mys.activity.MyPostageSetActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.order.OrderListConfirmActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J75: free-postage rules — load (PostageRequest 10/56), pick one condition, save (FreightConfigRequest 10/57); checkout keeps them. */
@RunWith(RobolectricTestRunner.class)
public class J75PostageTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    private static MyPostageSetActivity open() {
        MyPostageSetActivity page = AppHost.start(MyPostageSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyPostageSetActivity.class));
        AppHost.waitUntil("the rules load", 15000,
                () -> page.findViewById(R.id.tvRightTitle).getVisibility() == View.VISIBLE);
        return page;
    }

    private static JsonObject rulesOf(User user) {
        for (JsonObject item : AppHost.server().items("postage")) {
            if (item.has("uid") && item.get("uid").getAsInt() == user.getId()) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void freePostageAboveAnAmountIsSaved() throws Exception {
        User seller = AppHost.signIn("13900075001", "j75seller");
        MyPostageSetActivity page = open();
        AppHost.tap(page, R.id.tvTypeMoney);
        ((EditText) page.findViewById(R.id.ed1)).setText("99");
        AppHost.idle(100);
        AppHost.tap(page, R.id.tvRightTitle);
        AppHost.waitUntil("saved", 15000, page::isFinishing);
        JsonObject rules = rulesOf(seller);
        assertEquals(1, rules.get("isCondition1On").getAsInt());
        assertEquals("99", rules.get("condition1").getAsString());
        assertEquals(0, rules.get("isCondition2On").getAsInt());

        MyPostageSetActivity again = open();
        assertTrue("the saved rule comes back", again.findViewById(R.id.tvTypeMoney).isSelected());
        assertEquals("99", ((EditText) again.findViewById(R.id.ed1)).getText().toString());

        // a buyer's checkout: postage below the amount, none from it on
        MarketTestHost.publish("J75 tea cup", "45.5", "8");
        MarketTestHost.publish("J75 pocket watch", "120", "10");
        User buyer = AppHost.signIn("13900075003", "j75buyer");
        MarketTestHost.address("J75 Receiver");
        OrderListConfirmActivity below = MarketTestHost.buyNow("J75 tea cup");
        AppHost.waitUntil("the postage", 15000, () -> MarketTestHost.findText(below, "Express￥8.00") != null
                && MarketTestHost.findText(below, "￥53.50") != null);
        OrderListConfirmActivity above = MarketTestHost.buyNow("J75 pocket watch");
        AppHost.waitUntil("free postage", 15000, () -> MarketTestHost.findText(above, "Express￥0.00") != null
                && MarketTestHost.findText(above, "￥120.00") != null);
    }

    @Test
    public void theChosenConditionMustBeFilledIn() {
        User seller = AppHost.signIn("13900075002", "j75empty");
        MyPostageSetActivity page = open();
        AppHost.tap(page, R.id.tvTypeCount);
        AppHost.idle(100);
        AppHost.tap(page, R.id.tvRightTitle);
        AppHost.idle(100);
        assertEquals("请填写条件", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        JsonObject rules = rulesOf(seller);
        assertTrue("nothing saved", rules == null || !rules.has("isCondition2On") || rules.get("isCondition2On").getAsInt() == 0);
    }
}
