/*
 * Tests paying a submitted checkout from the payment screen. Two static switches decide the
 * outcome: AlipayPayer's test answer and the test server's payment success. A test that sets them
 * relies on tearDown to turn both off again. openPayment builds a separate seller, club, buyer and
 * goods for each suffix. It submits the checkout and keeps the checkout screen in a field, so
 * tests can check it after paying.
 */
package cn.britenor.android.jyq.jobs.market;

import android.app.Dialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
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

/** J66: paying a submitted checkout — Alipay answers unpaid unless the test says paid; the wallet without a payment password asks for one. */
@RunWith(RobolectricTestRunner.class)
public class J66PayTest {

    /**
     * Set by openPayment. Tests read it to see whether checkout is still open and to catch the
     * screen that payment starts from it.
     */
    private OrderListConfirmActivity confirm;

    @After
    public void tearDown() {
        // Both switches are static, so they are reset after every test, including a failed one;
        // otherwise a later test's Alipay payment would come back paid.
        AlipayPayer.answerPaidForTest(false);
        AppHost.server().setPaymentsSucceed(false);
    }

    /** A buyer checks out a seller's goods (30, postage 5) from the market: the payment screen the submitted order opens. */
    private PayOrderActivity openPayment(String n) throws Exception {
        // The suffix n goes into every mobile, nickname, club and title, so each test's records
        // differ and stored() finds this test's own order.
        User seller = MarketTestHost.user("1390006601" + n, "j66seller" + n);
        String club = "J66 Robot Club " + n;
        // Price 30 plus postage 5 gives the 35.00 total waited for below.
        MarketTestHost.publish(MarketTestHost.seller(seller, club), club, "J66 tin robot " + n, "30", "5");
        User buyer = MarketTestHost.user("1390006600" + n, "j66buyer" + n);
        cn.britenor.android.jyq.activity.MainActivity app = MarketTestHost.member(buyer, club);
        MarketTestHost.address("J66 Receiver");
        confirm = MarketTestHost.buyNow(app, club, "J66 tin robot " + n);
        AppHost.waitUntil("the total", 15000, () -> findText(confirm, "￥35.00") != null);
        return (PayOrderActivity) MarketTestHost.follow(confirm, R.id.tv_buy);
    }

    private static int state(String n) {
        // Reads the orderState of this suffix's buyer's order: 1 before payment, 2 once paid.
        return MarketTestHost.stored("order", "buyerUserName", "j66buyer" + n).get("orderState").getAsInt();
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysUnpaid() throws Exception {
        PayOrderActivity pay = openPayment("1");
        assertFalse("the seller with no head photo shows the default head", AppHost.blankTexts(confirm.getWindow().getDecorView()).toString().contains("img:ivIcon"));
        assertFalse("no title button the page never uses", AppHost.seen(pay.findViewById(R.id.iv_button)));
        AppHost.tap(pay, R.id.layout_alipay_pay);
        // The unpaid answer shows up only as a toast, so the test polls for its exact text.
        AppHost.waitUntil("the unpaid answer", 15000,
                () -> "the payment was not completed".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("the buttons come back", pay.findViewById(R.id.layout_alipay_pay).isEnabled());
        assertFalse("checkout awaits the payment still", confirm.isFinishing());
        assertEquals(1, state("1"));
    }

    @Test
    public void aCheckoutPaidWithAlipayWhenTheTestSaysSoIsPaid() throws Exception {
        PayOrderActivity pay = openPayment("2");
        // Both switches are needed: the server must accept the payment and Alipay must answer paid
        // before the order reaches state 2.
        AppHost.server().setPaymentsSucceed(true);
        AlipayPayer.answerPaidForTest(true);
        AppHost.tap(pay, R.id.layout_alipay_pay);
        AppHost.waitUntil("the order is paid", 15000, () -> state("2") == 2);
        // The completion screen is started from the checkout, so its intent is read from confirm
        // and not from the payment screen.
        android.content.Intent done = AppHost.nextStarted(confirm, 15000);
        assertEquals(PayCompletedActivity.class.getName(), done.getComponent().getClassName());
        // the success page's heading and mark (its title bar's right slot is left as it is)
        String blanks = AppHost.blankTexts(AppHost.open(done).getWindow().getDecorView()).toString();
        assertFalse(blanks, blanks.contains("header_title") || blanks.contains("img:iv_icon_completed"));
    }

    @Test
    public void walletWithoutAPaymentPasswordAsksToSetOne() throws Exception {
        PayOrderActivity pay = openPayment("3");
        AppHost.tap(pay, R.id.layout_lecang_pay);
        String prompt = pay.getString(R.string.transfer_password_not_setting_yet);
        // The prompt is a dialog, so the latest dialog is polled until it shows and contains the
        // app's not-set-yet string.
        AppHost.waitUntil("the set-a-password prompt", 15000, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && MarketTestHost.find(d.getWindow().getDecorView(), prompt) != null;
        });
        assertEquals("no payment was made", 1, state("3"));
    }
}
