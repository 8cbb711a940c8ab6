/*
 * Tests the seller deposit screens reached from the wallet, with the test server and the WeChat
 * and Alipay stubs. openDeposit waits until the wallet has loaded its figures, then opens the
 * deposit screen. payByWeChat turns on both success switches for a single payment, waits for the
 * pay page to finish and turns them off again. One test pays and then withdraws the deposit, one
 * leaves a deposit order unpaid and pays the guarantee in the same second, and one tries Alipay,
 * whose stub answers unpaid.
 */
package cn.britenor.android.jyq.jobs.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
import cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.ConsumptionMoneyActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.GuaranteeMoneyActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.WalletActivity;
import cn.britenor.android.jyq.businessModel.mys.object.PayInfo;
import cn.lecang.mobase.wxapi.WXPayEntryActivity;

import static cn.britenor.android.jyq.jobs.wallet.J78RechargeTest.click;
import static org.junit.Assert.assertEquals;

/** J82: Wallet → seller deposit (消保金): pay it (order type 10, by WeChat), see it held, withdraw it to the balance; a 保证金 paid just after an unpaid 消保金 order is held as its own. */
@RunWith(RobolectricTestRunner.class)
public class J82DepositTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    static ConsumptionMoneyActivity openDeposit() throws Exception {
        WalletActivity wallet = (WalletActivity) ShellScreens.wallet();
        // The wait matches text, so it passes once the wallet shows any figure containing 0.00,
        // 100.00 included.
        AppHost.waitUntil("the wallet", 10000, () -> AppHost.shown(wallet).toString().contains("0.00"));
        click(wallet, R.id.layoutMyConsumption);
        return (ConsumptionMoneyActivity) AppHost.open(AppHost.nextStarted(wallet, 2000));
    }

    @Test
    public void payTheDepositThenWithdrawItToTheBalance() throws Exception {
        AppHost.signIn("13900082001", "j82seller");
        ConsumptionMoneyActivity deposit = openDeposit();
        // Before paying, only the pay button is shown.
        assertEquals(View.VISIBLE, deposit.findViewById(R.id.tvPay).getVisibility());
        assertEquals(View.GONE, deposit.findViewById(R.id.tvWithdraw).getVisibility());

        click(deposit, R.id.tvPay);
        Intent pay = AppHost.nextStarted(deposit, 10000);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        PayInfo info = (PayInfo) pay.getSerializableExtra(PayOrderActivity.PAY_INFO_KEY);
        // The deposit is paid as order type 10.
        assertEquals(10, info.getOrderType());
        payByWeChat((PayOrderActivity) AppHost.open(pay));
        // The deposit screen left open behind the pay page switches to the withdraw button once
        // payment succeeds.
        assertEquals(View.VISIBLE, deposit.findViewById(R.id.tvWithdraw).getVisibility());

        // the wallet now holds the deposit; withdrawing moves it to the balance
        ConsumptionMoneyActivity again = openDeposit();
        assertEquals(View.VISIBLE, again.findViewById(R.id.tvWithdraw).getVisibility());
        AppHost.waitUntil("the 100 paid in fen held as 100", 10000, () -> AppHost.shown(again).contains("100.0"));
        click(again, R.id.tvWithdraw);
        // The withdrawal is done once the pay button shows again.
        AppHost.waitUntil("the withdrawal", 10000, () -> again.findViewById(R.id.tvPay).getVisibility() == View.VISIBLE);
        WalletActivity wallet = (WalletActivity) ShellScreens.wallet();
        // The withdrawn 100 now shows in the wallet's balance as 100.00.
        AppHost.waitUntil("the balance", 10000, () -> AppHost.shown(wallet).toString().contains("100.00"));
    }

    /** The pay page paid by WeChat, paid as the test's own switches say, handed back off once it is paid. */
    private static void payByWeChat(PayOrderActivity payPage) {
        // Both switches are on before the click, because the WeChat stub reads its flag only when
        // it posts its answer.
        AppHost.server().setPaymentsSucceed(true);
        WXPayEntryActivity.setPaidForTest(true);
        try {
            click(payPage, R.id.layout_wechat_pay);
            // The pay page finishing marks the payment as answered.
            AppHost.waitUntil("the payment", 10000, payPage::isFinishing);
        } finally {
            // Reset in finally, even when the wait fails; the stub's flag is static, so leaving it
            // on would make later tests' payments answer paid.
            AppHost.server().setPaymentsSucceed(false);
            WXPayEntryActivity.setPaidForTest(false);
        }
        // Gives the success toast time to appear before it is checked.
        AppHost.idle(100);
        assertEquals("缴纳成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theGuaranteePaidJustAfterAnUnpaidDepositOrderIsHeldAsItself() throws Exception {
        AppHost.signIn("13900082003", "j82quick");
        WalletActivity wallet = (WalletActivity) ShellScreens.wallet();
        AppHost.waitUntil("the wallet", 10000, () -> AppHost.shown(wallet).toString().contains("0.00"));
        click(wallet, R.id.layoutMyConsumption);
        ConsumptionMoneyActivity deposit = (ConsumptionMoneyActivity) AppHost.open(AppHost.nextStarted(wallet, 2000));
        // a quick user: as a second starts, the 消保金 pay page opened and left, then the 保证金 one, both orders made in that second
        while (System.currentTimeMillis() % 1000 > 50) {
            Thread.sleep(5);
        }
        click(deposit, R.id.tvPay);
        PayOrderActivity left = (PayOrderActivity) AppHost.open(AppHost.nextStarted(deposit, 10000));
        // Leaving the pay page and confirming "Leave" keeps the deposit order unpaid.
        click(left, R.id.layout_back_button);
        ShellScreens.tapText(ShadowDialog.getLatestDialog(), "Leave");
        click(deposit, R.id.layout_back_button);
        click(wallet, R.id.layoutMyGuarantee);
        GuaranteeMoneyActivity guarantee = (GuaranteeMoneyActivity) AppHost.open(AppHost.nextStarted(wallet, 2000));
        click(guarantee, R.id.tvPay);
        payByWeChat((PayOrderActivity) AppHost.open(AppHost.nextStarted(guarantee, 10000)));

        WalletActivity after = (WalletActivity) ShellScreens.wallet();
        // The wallet's figures are loaded once the deposit field has any text.
        AppHost.waitUntil("the wallet", 10000, () -> ((TextView) after.findViewById(R.id.tvMyConsumption)).length() > 0);
        // The payment must count toward the guarantee and not toward the deposit, even though both
        // orders were made in the same second.
        assertEquals("the 保证金 held", "10.00", ((TextView) after.findViewById(R.id.tvMyGuaranteeMoney)).getText().toString());
        assertEquals("the 消保金 unpaid", "0.00", ((TextView) after.findViewById(R.id.tvMyConsumption)).getText().toString());
    }

    @Test
    public void anUnpaidDepositIsNotHeld() throws Exception {
        AppHost.signIn("13900082002", "j82unpaid");
        ConsumptionMoneyActivity deposit = openDeposit();
        click(deposit, R.id.tvPay);
        PayOrderActivity payPage = (PayOrderActivity) AppHost.open(AppHost.nextStarted(deposit, 10000));
        // Nothing sets the Alipay stub to answer paid, so this payment answers unpaid.
        click(payPage, R.id.layout_alipay_pay);
        // Lets the answer, posted to the main looper, arrive before the checks.
        AppHost.idle(1000);
        assertEquals(View.GONE, deposit.findViewById(R.id.tvWithdraw).getVisibility());
        // A freshly opened deposit screen must agree with the one already open.
        ConsumptionMoneyActivity again = openDeposit();
        assertEquals(View.VISIBLE, again.findViewById(R.id.tvPay).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.tvWithdraw).getVisibility());
    }
}
