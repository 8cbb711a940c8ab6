package cn.britenor.android.jyq.jobs.wallet;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
import cn.britenor.android.jyq.businessModel.mys.activity.CheckAppPasswordActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.WalletActivity;

import static cn.britenor.android.jyq.jobs.wallet.J78RechargeTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * J81: Wallet → payment password asks for the login password first. Sending it (and the new payment
 * password after it) goes through PasswordEncoder / AesUtil, which never return (blank key pad).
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
        click(check, R.id.btn_next);
        assertEquals(check.getString(R.string.please_input_login_password), ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.nextStarted(check, 300));
    }
}
