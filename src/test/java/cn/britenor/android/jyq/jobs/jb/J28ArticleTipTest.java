package cn.britenor.android.jyq.jobs.jb;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.RewardTappedActivity;
import cn.britenor.android.jyq.businessModel.moment.object.Dynamicdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J28: tipping an article's author makes a tip order and hands it to the payment screen; it stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class J28ArticleTipTest {

    @Before
    public void setUp() {
        JbUsers.signIn("jb28 reader");
    }

    @Test
    public void tipCreatesAnUnpaidOrderForThePaymentScreen() {
        Dynamicdetails article = new Dynamicdetails();
        article.setId(92801);
        article.setUserName("jb28 author");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardTappedActivity.class);
        intent.putExtra("intent_dynamic_Id", article);
        RewardTappedActivity page = AppHost.start(RewardTappedActivity.class, intent);
        assertTrue(AppHost.shown(page).contains("jb28 author"));

        page.findViewById(R.id.money5).performClick();
        Intent pay = AppHost.nextStarted(page, 15000);
        assertNotNull("the payment screen opens", pay);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject order = AppHost.server().items("order").stream()
                .filter(o -> o.has("dynamicId") && o.get("dynamicId").getAsInt() == 92801).findFirst().get();
        assertEquals(5.0, order.get("totalPrice").getAsDouble(), 0.001);
        assertEquals("unpaid", 1, order.get("orderState").getAsInt());
    }
}
