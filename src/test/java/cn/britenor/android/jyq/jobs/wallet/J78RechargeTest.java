/*
 * Robolectric tests of wallet top-ups. openRecharge walks from Wallet to Recharge. topUp switches
 * three payment answers to paid (the server, AlipayPayer and WXPayEntryActivity) only around a
 * single recharge tap, then always switches them back. Other calls and tests therefore get unpaid
 * answers. J77 and J79 reuse click and topUp. The tests cover paid top-ups by both ways, the
 * toasts for a missing way or amount, and where the balance line appears.
 */
package cn.britenor.android.jyq.jobs.wallet;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
import cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.ConsumptionMoneyActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.RechargeActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.RechargeSuccessfulActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.WalletActivity;
import cn.britenor.android.jyq.pay.AlipayPayer;
import cn.lecang.mobase.wxapi.WXPayEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J78: Wallet → Recharge by Alipay or WeChat; the payment stand-ins answer unpaid unless the test lets them pay. */
@RunWith(RobolectricTestRunner.class)
public class J78RechargeTest {

    @Before
    public void setUp() {
        // Touches the shared server before each test, the same server whose payment switch topUp
        // flips.
        AppHost.server();
    }

    /** A tap; ButterKnife's listeners take one tap per frame, so the frame is let run. */
    static void click(Activity activity, int id) {
        AppHost.tap(activity.findViewById(id));
        // Without this 50 ms frame, a second click right after would be dropped.
        AppHost.idle(50);
    }

    private static RechargeActivity openRecharge() throws Exception {
        WalletActivity wallet = (WalletActivity) ShellScreens.wallet();
        // Waits until the balance text is filled, so the wallet has loaded before Recharge is
        // tapped.
        AppHost.waitUntil("the wallet", 10000, () -> ((TextView) wallet.findViewById(R.id.tvWalletBalance)).length() > 0);
        click(wallet, R.id.tvRechargeTitle);
        Intent next = AppHost.nextStarted(wallet, 2000);
        // The class is checked before the cast, so a wrong screen fails here with a clear message.
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        return (RechargeActivity) AppHost.open(next);
    }

    /** Wallet → Recharge → Alipay, the amount, paid (the payment stand-ins answer paid for this test's call only). */
    static Intent topUp(String money) throws Exception {
        // With no way given, the top-up goes by Alipay.
        return topUp(money, R.id.layout_recharge_by_alipay);
    }

    /** As topUp, by the way given (Alipay or WeChat). */
    static Intent topUp(String money, int way) throws Exception {
        RechargeActivity recharge = openRecharge();
        // All three switches are set before the recharge tap, because the server, the Alipay payer
        // and the WeChat entry each answer the payment.
        AppHost.server().setPaymentsSucceed(true);
        AlipayPayer.answerPaidForTest(true);
        WXPayEntryActivity.setPaidForTest(true);
        try {
            click(recharge, way);
            ((EditText) recharge.findViewById(R.id.et_money)).setText(money);
            click(recharge, R.id.btn_recharge);
            // Waits up to 10000 ms for the next screen; null means none started. The assert
            // message then carries the latest toast to show why.
            Intent done = AppHost.nextStarted(recharge, 10000);
            assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), done);
            return done;
        } finally {
            // Runs even when the assert above throws, so a failed top-up never leaves payments
            // succeeding for later calls.
            AppHost.server().setPaymentsSucceed(false);
            AlipayPayer.answerPaidForTest(false);
            WXPayEntryActivity.setPaidForTest(false);
        }
    }

    @Test
    public void paidTopUpOpensSuccessAndRaisesTheBalance() throws Exception {
        AppHost.signIn("13900078001", "j78payer");
        // 25 here plus the 12.5 below gives the 37.50 that the final wait looks for.
        Intent done = topUp("25");
        assertEquals(RechargeSuccessfulActivity.class.getName(), done.getComponent().getClassName());
        // blankTexts prints "[]" when no text view on the page is blank.
        assertEquals("the success page shows no blank line", "[]", AppHost.blankTexts(AppHost.open(done).getWindow().getDecorView()).toString());
        // WeChat's amount goes in fen, Alipay's in yuan: 12.5 adds 12.50 either way
        assertEquals(RechargeSuccessfulActivity.class.getName(), topUp("12.5", R.id.layout_recharge_by_wechat).getComponent().getClassName());
        // The wallet is opened again so it shows the balance after both top-ups.
        WalletActivity wallet = (WalletActivity) ShellScreens.wallet();
        AppHost.waitUntil("the new balance", 10000, () -> AppHost.shown(wallet).toString().contains("37.50"));
    }

    @Test
    public void unpaidOrMissingChoicesStayOnThePage() throws Exception {
        AppHost.signIn("13900078002", "j78unpaid");
        RechargeActivity recharge = openRecharge();
        // With no way chosen, the way toast comes first. Choosing WeChat then gives the amount
        // toast, because the field is still empty.
        click(recharge, R.id.btn_recharge);
        assertEquals("请选择充值方式", ShadowToast.getTextOfLatestToast());
        click(recharge, R.id.layout_recharge_by_wechat);
        click(recharge, R.id.btn_recharge);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        // a lone decimal point is no amount either
        ((EditText) recharge.findViewById(R.id.et_money)).setText(".");
        // Clears the earlier toast, which has the same text, so the assert reads the toast from
        // this tap.
        ShadowToast.reset();
        click(recharge, R.id.btn_recharge);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());

        click(recharge, R.id.layout_recharge_by_alipay);
        ((EditText) recharge.findViewById(R.id.et_money)).setText("9");
        click(recharge, R.id.btn_recharge);
        // The re-enabled button marks the end of the attempt. Afterwards no screen opens within
        // 500 ms and the page stays open.
        AppHost.waitUntil("the button back", 10000, () -> recharge.findViewById(R.id.btn_recharge).isEnabled());
        assertNull(AppHost.nextStarted(recharge, 500));
        assertFalse(recharge.isFinishing());
    }

    /** From the wallet the balance shows under its title; the pay page's top-up link (shown while the balance is short of the fee) passes no wallet, and no title stands over an empty line. */
    @Test
    public void theBalanceShowsOnlyWhereTheWalletIsKnown() throws Exception {
        AppHost.signIn("13900078003", "j78short");
        RechargeActivity fromWallet = openRecharge();
        assertTrue("the balance and its title", AppHost.seen(fromWallet.findViewById(R.id.tv_wallet_balance_title))
                && AppHost.seen(fromWallet.findViewById(R.id.tv_wallet_balance)));
        assertEquals("[]", AppHost.blankTexts(fromWallet.getWindow().getDecorView()).toString());

        // The deposit page's pay button leads to the pay page, where the top-up link appears.
        ConsumptionMoneyActivity deposit = J82DepositTest.openDeposit();
        click(deposit, R.id.tvPay);
        PayOrderActivity pay = (PayOrderActivity) AppHost.open(AppHost.nextStarted(deposit, 10000));
        AppHost.waitUntil("the top-up link", 10000, () -> AppHost.seen(pay.findViewById(R.id.tv_recharge)));
        click(pay, R.id.tv_recharge);
        Intent next = AppHost.nextStarted(pay, 2000);
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        RechargeActivity fromPay = (RechargeActivity) AppHost.open(next);
        // Reached from the pay page, Recharge gets no wallet, so its balance title stays hidden.
        assertFalse("no balance title without a balance", AppHost.seen(fromPay.findViewById(R.id.tv_wallet_balance_title)));
        assertEquals("no empty line", "[]", AppHost.blankTexts(fromPay.getWindow().getDecorView()).toString());
    }
}
