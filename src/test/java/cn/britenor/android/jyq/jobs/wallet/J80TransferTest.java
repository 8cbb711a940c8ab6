/*
 * Tests the wallet's transfer flow under Robolectric against the test server that AppHost gives.
 * Each test signs users in, opens the transfer screen from the wallet through openTransfer, types
 * a phone number, presses next and then checks which screen, toast or dialog follows.
 * serverSetsPayPassword posts the payment-password action straight to the server, so the tests can
 * get past the password check without the app's password screens. Order matters: the payer's
 * password is set before openTransfer when the receiver lookup is to be reached, and the receiver
 * is signed in first so that an account with the name the next screen shows exists on the server.
 */
package cn.britenor.android.jyq.jobs.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
import cn.britenor.android.jyq.businessModel.mys.activity.CheckAppPasswordActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.TransferActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.TransferNextActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.WalletActivity;
import cn.britenor.android.jyq.entity.User;

import static cn.britenor.android.jyq.jobs.wallet.J78RechargeTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J80: Wallet → Transfer: the phone number is checked, the payment password must be set, then the
 * receiver is shown. The transfer itself (TransferNextActivity → TransferRequest) and setting the
 * password in the app go through PasswordEncoder / AesUtil, which never return (blank key pad).
 */
@RunWith(RobolectricTestRunner.class)
public class J80TransferTest {

    @Before
    public void setUp() {
        // Called only for its effect, so the server is in place before each test.
        AppHost.server();
    }

    /** Sets the payment password on the server (3/26), as the password screens would if AesUtil returned. */
    static void serverSetsPayPassword(User user) throws Exception {
        // The envelope names service 3, action 26; its data field is itself a JSON string, hence
        // the doubled escapes, so the server receives "data":"{\"transPwd\":\"j80pw\"}" with the
        // password as plain text.
        String body = "{\"serviceId\":\"3\",\"actionId\":\"26\",\"version\":\"1.0\",\"token\":\"" + user.getToken()
                + "\",\"uid\":\"" + user.getId() + "\",\"cacheKey\":\"\",\"flag\":\"0\",\"data\":\"{\\\"transPwd\\\":\\\"j80pw\\\"}\"}";
        // Posts to the server's URL directly, outside the app's request code, so it does not
        // depend on the password encoder.
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server().getUrl()).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request; anything but 200 fails the test.
        assertEquals(200, c.getResponseCode());
        // Closing the stream ends the exchange; the answer's body is not checked.
        c.getInputStream().close();
    }

    /**
     * Taps the wallet's transfer entry, waits up to 2 s for the started intent and checks that it
     * targets TransferActivity before opening it.
     */
    private TransferActivity openTransfer() throws Exception {
        WalletActivity wallet = (WalletActivity) ShellScreens.wallet();
        click(wallet, R.id.tvTransfarTitle);
        Intent next = AppHost.nextStarted(wallet, 2000);
        assertEquals(TransferActivity.class.getName(), next.getComponent().getClassName());
        return (TransferActivity) AppHost.open(next);
    }

    @Test
    public void withAPayPasswordTheReceiverIsShown() throws Exception {
        AppHost.signIn("13900080002", "j80receiver");
        User payer = AppHost.signIn("13900080001", "j80payer");
        serverSetsPayPassword(payer);
        TransferActivity transfer = openTransfer();
        // blankTexts gives an empty list here, printed as "[]".
        assertEquals("the transfer screen shows no blank line", "[]", AppHost.blankTexts(transfer.getWindow().getDecorView()).toString());
        ((EditText) transfer.findViewById(R.id.et_mobile)).setText("13900080002");
        click(transfer, R.id.btn_next);
        // Up to 10 s, since the number is looked up on the server before the next screen starts.
        Intent next = AppHost.nextStarted(transfer, 10000);
        // The latest toast goes into the message, so a refusal shows why no screen opened.
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), next);
        assertEquals(TransferNextActivity.class.getName(), next.getComponent().getClassName());
        TransferNextActivity page = (TransferNextActivity) AppHost.open(next);
        assertTrue(AppHost.shown(page).contains("j80receiver"));
        assertTrue(AppHost.shown(page).contains("13900080002"));
        // a lone decimal point is no amount: the screen asks for one and opens no password pad
        ((EditText) page.findViewById(R.id.et_money)).setText(".");
        click(page, R.id.btn_confirm);
        // The dialog asking for an amount is what shows instead.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A null result within the short 300 ms wait is read as no screen having started.
        assertNull(AppHost.nextStarted(page, 300));
    }

    @Test
    public void shortNumberUnknownNumberAndNoPayPassword() throws Exception {
        User payer = AppHost.signIn("13900080003", "j80nopw");
        TransferActivity transfer = openTransfer();
        ((EditText) transfer.findViewById(R.id.et_mobile)).setText("1390008");
        click(transfer, R.id.btn_next);
        // Checked with no wait, so a seven-digit number is refused as the button is clicked.
        assertEquals(transfer.getString(R.string.transfer_mobile), ShadowToast.getTextOfLatestToast());

        // no payment password yet: a dialog leads to setting one
        ((EditText) transfer.findViewById(R.id.et_mobile)).setText("13900080009");
        click(transfer, R.id.btn_next);
        // Waits until the dialog has its positive button (android.R.id.button1), which the next
        // step taps.
        AppHost.waitUntil("the dialog", 10000, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.button1) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppHost.tap(dialog.findViewById(android.R.id.button1));
        Intent next = AppHost.nextStarted(transfer, 2000);
        assertEquals(CheckAppPasswordActivity.class.getName(), next.getComponent().getClassName());

        // with a password, a number nobody has is refused by the server
        serverSetsPayPassword(payer);
        // A fresh transfer screen is opened once the server holds the password.
        TransferActivity again = openTransfer();
        ((EditText) again.findViewById(R.id.et_mobile)).setText("13900080009");
        click(again, R.id.btn_next);
        // Waits for the server's refusal to reach a toast, matched on the words "no user".
        AppHost.waitUntil("the server's answer", 10000, () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("no user"));
        assertNull(AppHost.nextStarted(again, 300));
    }
}
