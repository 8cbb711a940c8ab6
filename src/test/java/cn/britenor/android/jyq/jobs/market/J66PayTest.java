package cn.britenor.android.jyq.jobs.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity;
import cn.britenor.android.jyq.businessModel.mys.object.PayInfo;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.PayCallback;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.pay.AlipayPayer;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J66: pay a goods order. Alipay's stand-in answers unpaid unless the test says paid; the wallet
 * needs a payment password first. (Paying from the wallet itself can't finish: PayOrderRequest
 * sends the password through AesUtil, whose key the code leaves blank.)
 */
@RunWith(RobolectricTestRunner.class)
public class J66PayTest {

    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        AppHost.server();
    }

    @After
    public void tearDown() {
        AlipayPayer.answerPaidForTest(false);
        AppHost.server().setPaymentsSucceed(false);
    }

    private PayOrderActivity openPayment(String mobile, String nickname) {
        User buyer = AppHost.signIn(mobile, nickname);
        JsonObject order = AppHost.server().seed("order", "{\"buyerId\":" + buyer.getId() + ",\"orderState\":1,"
                + "\"orderNum\":\"J66" + mobile + "\",\"orderType\":3,\"totalPrice\":18}");
        PayInfo info = new PayInfo();
        info.setOrderNo(order.get("orderNum").getAsString());
        info.setTotalFee(18);
        info.setOrderType(3);
        Bundle args = new Bundle();
        args.putSerializable(PayOrderActivity.PAY_INFO_KEY, info);
        Activity opener = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        PayOrderActivity.openActivity(opener, args, new PayCallback() {
            @Override
            public void paySuccessful() {
                results.add("paid");
            }

            @Override
            public void payFailure() {
                results.add("unpaid");
            }

            @Override
            public void cancel() {
                results.add("cancel");
            }
        });
        Intent intent = shadowOf(opener).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), intent.getComponent().getClassName());
        return AppHost.start(PayOrderActivity.class, intent);
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysUnpaid() {
        PayOrderActivity pay = openPayment("13900066001", "j66buyer");
        pay.findViewById(R.id.layout_alipay_pay).performClick();
        AppHost.waitUntil("the unpaid answer", 15000,
                () -> "the payment was not completed".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("the buttons come back", pay.findViewById(R.id.layout_alipay_pay).isEnabled());
        assertTrue(results.isEmpty());
        assertEquals(1, MarketTestHost.stored("order", "orderNum", "J6613900066001").get("orderState").getAsInt());
    }

    @Test
    public void alipayPaidWhenTheTestSaysSo() {
        AppHost.server().setPaymentsSucceed(true);
        AlipayPayer.answerPaidForTest(true);
        PayOrderActivity pay = openPayment("13900066002", "j66payer");
        pay.findViewById(R.id.layout_alipay_pay).performClick();
        AppHost.waitUntil("the payment result", 15000, () -> !results.isEmpty());
        assertEquals("paid", results.get(0));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void walletWithoutAPaymentPasswordAsksToSetOne() {
        PayOrderActivity pay = openPayment("13900066003", "j66nopwd");
        AppHost.server().items("user").stream()
                .filter(u -> "13900066003".equals(u.has("mobile") ? u.get("mobile").getAsString() : ""))
                .forEach(u -> u.addProperty("balance", 100));
        pay.findViewById(R.id.layout_lecang_pay).performClick();
        Activity host = pay;
        AppHost.waitUntil("the set-a-password prompt", 15000, () -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(android.R.id.content) != null
                    && hasText(d.getWindow().getDecorView(), host.getString(R.string.transfer_password_not_setting_yet));
        });
        assertTrue("no payment was made", results.isEmpty());
    }

    private static boolean hasText(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(String.valueOf(((android.widget.TextView) v).getText()))) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
