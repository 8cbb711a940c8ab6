/*
 * Robolectric tests of Wallet → Withdraw. The first walks the Alipay form's checks in order: an
 * empty account, a missing amount, a lone decimal point, then the server's limits. It ends at the
 * password screen with the amount text it is given. The second posts two withdrawals straight to
 * the server, then checks that the withdraw page groups them into one recent account row. It
 * deletes that row by long press and checks that the server's withdrawal records stay. Both set a
 * payment password through J80TransferTest before the wallet is opened.
 */
package cn.britenor.android.jyq.jobs.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
import cn.britenor.android.jyq.businessModel.common.activity.PasswordActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.WalletActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.WithdrawActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.WithdrawNextActivity;
import cn.britenor.android.jyq.entity.User;

import static cn.britenor.android.jyq.jobs.wallet.J78RechargeTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * J79: Wallet → Withdraw → the Alipay form checks its fields and the server's limits, then asks for
 * the payment password. The request after it (WithdrawRequest) goes through PasswordEncoder /
 * AesUtil, which never return (blank key pad), so the job stops there. A recent account is deleted
 * with a long press.
 */
@RunWith(RobolectricTestRunner.class)
public class J79WithdrawTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void theFormIsCheckedThenThePasswordIsAskedFor() throws Exception {
        User user = AppHost.signIn("13900079001", "j79withdraw");
        // Gives the user a payment password on the server, using J80's helper, before the withdraw
        // pages are opened.
        J80TransferTest.serverSetsPayPassword(user);
        WalletActivity wallet = (WalletActivity) ShellScreens.wallet();
        click(wallet, R.id.tvWithdrawTitle);
        WithdrawActivity withdraw = (WithdrawActivity) AppHost.open(AppHost.nextStarted(wallet, 2000));
        click(withdraw, R.id.tvWithdraw);
        // Waits up to 10000 ms for the Alipay form to open from the withdraw page.
        Intent next = AppHost.nextStarted(withdraw, 10000);
        assertNotNull(next);
        assertEquals(WithdrawNextActivity.class.getName(), next.getComponent().getClassName());
        WithdrawNextActivity form = (WithdrawNextActivity) AppHost.open(next);
        assertFalse("the bank form beside Alipay's", AppHost.shown(form).contains("Bank account"));

        ((EditText) form.findViewById(R.id.et_alipay_account)).setText("");
        // An empty account is checked first and gives the account toast.
        click(form, R.id.btn_ok);
        assertEquals("请输入支付宝账户", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_alipay_account)).setText("j79@pay.example");
        ((EditText) form.findViewById(R.id.et_alipay_nickname)).setText("j79 name");
        // With the account and name filled but no amount, the amount check answers.
        click(form, R.id.btn_ok);
        assertEquals(form.getString(R.string.transfer_no_enter_money), ShadowToast.getTextOfLatestToast());
        // a lone decimal point is no amount either
        ((EditText) form.findViewById(R.id.et_money)).setText(".");
        // Clears the same-text toast from the previous tap, so this assert reads the new one.
        ShadowToast.reset();
        click(form, R.id.btn_ok);
        assertEquals(form.getString(R.string.transfer_no_enter_money), ShadowToast.getTextOfLatestToast());

        // the server's limits are 1 to 50000
        AppHost.waitUntil("the limits", 10000, () -> {
            ((EditText) form.findViewById(R.id.et_money)).setText("60000");
            // The amount is reset and tapped on every try, because the limits may still be
            // loading. The wait ends only when the toast quotes the server's 1.0 to 50000.0 range.
            click(form, R.id.btn_ok);
            return ShadowToast.getTextOfLatestToast().contains("1.0-50000.0");
        });
        // A refused amount empties the amount field.
        assertEquals("", ((EditText) form.findViewById(R.id.et_money)).getText().toString());

        ((EditText) form.findViewById(R.id.et_money)).setText("10");
        click(form, R.id.btn_ok);
        Intent password = AppHost.nextStarted(form, 2000);
        assertEquals(PasswordActivity.class.getName(), password.getComponent().getClassName());
        // The 10 that was typed reaches the password screen formatted with two decimals.
        assertEquals("提现 10.00 元", password.getStringExtra(PasswordActivity.SHOW_MONEY_KEY));
    }

    @Test
    public void aRecentAccountIsDeletedOnLongPress() throws Exception {
        User user = AppHost.signIn("13900079002", "j79recent");
        J80TransferTest.serverSetsPayPassword(user);
        // The 30 topped up covers the two withdrawals of 5 below.
        J78RechargeTest.topUp("30");
        // two withdrawals to one Alipay account, sent as WithdrawRequest builds them (the app's own request stops in the
        // password encoder: the password goes in clear where the encoder's output would)
        for (int i = 0; i < 2; i++) {
            // The outer JSON carries the service and action ids, the token and the uid. The
            // withdrawal itself is a JSON string nested inside "data", hence the double escaping.
            // It holds an amount of 5, type 1, Alipay fields filled, bank fields empty, and the
            // password in plain text.
            String body = "{\"serviceId\":\"9\",\"actionId\":\"4\",\"version\":\"1.0\",\"token\":\"" + user.getToken() + "\",\"uid\":\""
                    + user.getId() + "\",\"cacheKey\":\"\",\"flag\":\"0\",\"data\":\"{\\\"amount\\\":5,\\\"drawingType\\\":1,\\\"bankCardNo\\\":\\\"\\\","
                    + "\\\"bankAccount\\\":\\\"\\\",\\\"zfbAccount\\\":\\\"j79old@pay.example\\\",\\\"zfbName\\\":\\\"j79 old\\\",\\\"transPwd\\\":\\\"j80pw\\\"}\"}";
            // Posts straight to the server's URL, the same endpoint the app's requests use.
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(AppHost.server().getUrl()).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            assertEquals(200, c.getResponseCode());
            // The response body is closed so the exchange completes before the next post.
            c.getInputStream().close();
        }
        WalletActivity wallet = (WalletActivity) ShellScreens.wallet();
        click(wallet, R.id.tvWithdrawTitle);
        WithdrawActivity withdraw = (WithdrawActivity) AppHost.open(AppHost.nextStarted(wallet, 2000));
        AppHost.waitUntil("the recent account", 10000, () -> AppHost.shown(withdraw).contains("j79 old"));
        // Two withdrawals to one account must show as a single row.
        assertEquals("one row per account", 1, AppHost.shown(withdraw).stream().filter("j79 old"::equals).count());
        View row = withdraw.getWindow().getDecorView();
        ArrayList<View> hits = new ArrayList<>();
        row.findViewsWithText(hits, "j79 old", View.FIND_VIEWS_WITH_TEXT);
        row = hits.get(0);
        // Climbs from the matching text view to the nearest long-clickable ancestor, the row that
        // handles the long press.
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        AppHost.idle(100);
        // The long press opens a confirmation dialog, read here as the latest dialog.
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete", ask.getActionButton(DialogAction.POSITIVE).getText().toString());
        assertEquals("Cancel", ask.getActionButton(DialogAction.NEGATIVE).getText().toString());
        AppHost.tap(ask.getActionButton(DialogAction.POSITIVE));
        AppHost.waitUntil("the account gone", 10000, () -> !AppHost.shown(withdraw).contains("j79 old"));
        // Deleting the row removes only the recent account; both of the user's withdrawal records
        // stay on the server.
        assertEquals("the withdrawals stay", 2, AppHost.server().items("withdraw").stream().filter(w -> w.get("uid").getAsInt() == user.getId()).count());
    }
}
