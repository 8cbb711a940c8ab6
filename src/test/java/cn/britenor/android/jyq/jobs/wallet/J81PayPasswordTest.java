/*
 * Tests the payment-password entry in the wallet. The one test taps it, checks that
 * CheckAppPasswordActivity opens, and that pressing next with an empty login password gives a
 * toast and starts nothing. Since the accepted path stops in the encoder, it then starts
 * TransferPasswordSettingActivity itself through openActivity and checks that the screen has no
 * blank text. hidesTyped types a value into a field and checks that the field masks it.
 */
package cn.britenor.android.jyq.jobs.wallet;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
import cn.britenor.android.jyq.businessModel.mys.activity.CheckAppPasswordActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.TransferPasswordSettingActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.WalletActivity;

import static cn.britenor.android.jyq.jobs.wallet.J78RechargeTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J81: Wallet → payment password asks for the login password first. Sending it (and the new payment
 * password after it) goes through PasswordEncoder / AesUtil, which never return (blank key pad). Both screens hide the
 * passwords as typed.
 */
@RunWith(RobolectricTestRunner.class)
public class J81PayPasswordTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void anEmptyLoginPasswordIsRefused() throws Exception {
        AppHost.signIn("13900081001", "j81setter");
        WalletActivity wallet = (WalletActivity) ShellScreens.wallet();
        click(wallet, R.id.tvPasswordTitles);
        Intent next = AppHost.nextStarted(wallet, 2000);
        assertEquals(CheckAppPasswordActivity.class.getName(), next.getComponent().getClassName());
        CheckAppPasswordActivity check = (CheckAppPasswordActivity) AppHost.open(next);
        // Nothing has been typed, so the login password is empty.
        click(check, R.id.btn_next);
        // Checked at once, so the empty field is refused on the click itself.
        assertEquals(check.getString(R.string.please_input_login_password), ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.nextStarted(check, 300));
        // Run after the refusal checks, because hidesTyped leaves text in the field.
        assertTrue("the login password is hidden as typed", hidesTyped(check, R.id.et_lecang_password));

        // the screen it opens once the login password is accepted (sending it stops in the encoder): both fields hidden
        TransferPasswordSettingActivity.openActivity(check, null);
        // openActivity starts the screen at once, so a 300 ms wait is enough to find its intent.
        TransferPasswordSettingActivity setting = (TransferPasswordSettingActivity) AppHost.open(AppHost.nextStarted(check, 300));
        assertEquals("the payment password screen shows no blank line", "[]", AppHost.blankTexts(setting.getWindow().getDecorView()).toString());
        assertTrue("the payment password is hidden as typed", hidesTyped(setting, R.id.et_password));
        assertTrue("its confirmation is hidden as typed", hidesTyped(setting, R.id.et_password2));
    }

    /**
     * Types six digits and reports whether the field's transformation method is a
     * PasswordTransformationMethod; the typed text stays in the field.
     */
    private static boolean hidesTyped(Activity screen, int field) {
        EditText password = (EditText) screen.findViewById(field);
        password.setText("123456");
        return password.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
