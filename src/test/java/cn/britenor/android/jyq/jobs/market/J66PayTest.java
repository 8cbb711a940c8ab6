package cn.britenor.android.jyq.jobs.market;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.order.OrderListConfirmActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.order.PayCompletedActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.pay.AlipayPayer;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J66: pay a goods order from checkout. Alipay's stand-in answers unpaid unless the test says paid; the wallet
 * needs a payment password first. (Paying from the wallet itself can't finish: PayOrderRequest
 * sends the password through AesUtil, whose key the code leaves blank.)
 */
@RunWith(RobolectricTestRunner.class)
public class J66PayTest {

    private OrderListConfirmActivity confirm;

    @Before
    public void setUp() {
        AppHost.server();
    }

    @After
    public void tearDown() {
        AlipayPayer.answerPaidForTest(false);
        AppHost.server().setPaymentsSucceed(false);
    }

    /** A buyer checks out a seller's goods (30, postage 5): the payment screen the submitted order opens. */
    private PayOrderActivity openPayment(String n) throws Exception {
        AppHost.signIn("1390006601" + n, "j66seller" + n);
        MarketTestHost.publish("J66 tin robot " + n, "30", "5");
        User buyer = AppHost.signIn("1390006600" + n, "j66buyer" + n);
        MarketTestHost.address("J66 Receiver");
        confirm = MarketTestHost.buyNow("J66 tin robot " + n);
        AppHost.waitUntil("the total", 15000, () -> findText(confirm, "￥35.00") != null);
        AppHost.tap(confirm, R.id.tv_buy);
        return AppHost.start(PayOrderActivity.class, AppHost.nextStarted(confirm, 15000));
    }

    private static int state(String n) {
        return MarketTestHost.stored("order", "buyerUserName", "j66buyer" + n).get("orderState").getAsInt();
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysUnpaid() throws Exception {
        PayOrderActivity pay = openPayment("1");
        AppHost.tap(pay, R.id.layout_alipay_pay);
        AppHost.waitUntil("the unpaid answer", 15000,
                () -> "the payment was not completed".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("the buttons come back", pay.findViewById(R.id.layout_alipay_pay).isEnabled());
        assertFalse("checkout awaits the payment still", confirm.isFinishing());
        assertEquals(1, state("1"));
    }

    @Test
    public void aCheckoutPaidWithAlipayWhenTheTestSaysSoIsPaid() throws Exception {
        PayOrderActivity pay = openPayment("2");
        AppHost.server().setPaymentsSucceed(true);
        AlipayPayer.answerPaidForTest(true);
        AppHost.tap(pay, R.id.layout_alipay_pay);
        AppHost.waitUntil("the order is paid", 15000, () -> state("2") == 2);
        Intent done = AppHost.nextStarted(confirm, 15000);
        assertEquals(PayCompletedActivity.class.getName(), done.getComponent().getClassName());
    }

    @Test
    public void walletWithoutAPaymentPasswordAsksToSetOne() throws Exception {
        PayOrderActivity pay = openPayment("3");
        AppHost.tap(pay, R.id.layout_lecang_pay);
        Activity host = pay;
        AppHost.waitUntil("the set-a-password prompt", 15000, () -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(android.R.id.content) != null
                    && hasText(d.getWindow().getDecorView(), host.getString(R.string.transfer_password_not_setting_yet));
        });
        assertEquals("no payment was made", 1, state("3"));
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
