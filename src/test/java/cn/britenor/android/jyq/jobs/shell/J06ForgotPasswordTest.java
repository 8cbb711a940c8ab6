/*
 * Tests the forgotten-password path: the login screen's forgot link leads to step 1, which
 * verifies an SMS code, and then step 2, which takes the new password. The server is shared with
 * the other tests, and it holds both the account added up front and the codes it records. One test
 * carries a typed phone from login through a valid code into step 2. The other shows that a
 * missing phone, a non-numeric code and an unknown code each stop at step 1.
 */
package cn.britenor.android.jyq.jobs.shell;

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
import cn.britenor.android.jyq.businessModel.authentication.activity.LoginActivity;
import cn.britenor.android.jyq.businessModel.authentication.activity.UpdatePasswordStep1Activity;
import cn.britenor.android.jyq.businessModel.authentication.activity.UpdatePasswordStep2Activity;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J06: reset a forgotten password by SMS code. Step 2 sends the new password through
 * RegisterRequest, which encrypts it with AesUtil (blank key and pad: never returns), so the tests
 * end when step 2 opens.
 */
@RunWith(RobolectricTestRunner.class)
public class J06ForgotPasswordTest {

    @Before
    public void setUp() {
        // The server is called first and its result dropped, and the cached user is cleared so no
        // login is carried over.
        AppHost.server();
        AppHost.enableClicks();
        UserPreference.clearUser();
    }

    @Test
    public void theSmsCodeFromLoginsForgotLinkOpensTheNewPasswordStep() throws Exception {
        // an account registered before (registering stops at the password encoder here)
        AppHost.server().addUser("13706000001", "secret", "j06forgot");
        LoginActivity login = (LoginActivity) ShellScreens.login();
        ((EditText) login.findViewById(R.id.editPhone)).setText("13706000001");
        // The phone typed on the login screen is set before the forgot link is tapped, and step 1
        // shows it prefilled.
        AppHost.tap(login, R.id.tvfindPwd);
        Intent next = AppHost.nextStarted(login, 2000);
        assertEquals(UpdatePasswordStep1Activity.class.getName(), next.getComponent().getClassName());

        UpdatePasswordStep1Activity step1 = (UpdatePasswordStep1Activity) AppHost.open(next);
        assertEquals("13706000001", ((EditText) step1.findViewById(R.id.editPhone)).getText().toString());
        AppHost.tap(step1, R.id.btnVerificationCode);
        AppHost.waitUntil("the code", 10000, () -> AppHost.server().lastCode("13706000001") != null);
        ((EditText) step1.findViewById(R.id.editVerificationCode)).setText(AppHost.server().lastCode("13706000001"));
        AppHost.tap(step1, R.id.btnSend);
        // A correct code starts step 2 within 10 seconds.
        Intent step2 = AppHost.nextStarted(step1, 10000);
        assertEquals(UpdatePasswordStep2Activity.class.getName(), step2.getComponent().getClassName());
        // The field id is used as it is declared in the layout resources.
        EditText password = (EditText) AppHost.open(step2).findViewById(R.id.editPassworld);
        password.setText("newpass22");
        // The password field hides its text as it is typed, without any tap on an eye.
        assertTrue("the new password is hidden as typed", password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void noPhoneNoCodeAndAWrongCodeGoNoFurther() throws Exception {
        LoginActivity login = (LoginActivity) ShellScreens.login();
        AppHost.tap(login, R.id.tvfindPwd);
        UpdatePasswordStep1Activity step1 = (UpdatePasswordStep1Activity) AppHost.open(AppHost.nextStarted(login, 2000));
        AppHost.tap(step1, R.id.btnVerificationCode);
        AppHost.idle(100);
        // With no phone typed, the get-code tap gives this toast instead of a request.
        assertEquals("请输入有效的电话号码", ShadowToast.getTextOfLatestToast());

        ((EditText) step1.findViewById(R.id.editPhone)).setText("13706000002");
        ((EditText) step1.findViewById(R.id.editVerificationCode)).setText("abcd");
        AppHost.tap(step1, R.id.btnSend);
        AppHost.idle(100);
        // A letters-only code is refused with this toast.
        assertEquals("数据转换错误", ShadowToast.getTextOfLatestToast());

        // The test waits a second before the next attempt on the same screen.
        AppHost.idle(1000);
        ((EditText) step1.findViewById(R.id.editVerificationCode)).setText("987654");
        AppHost.tap(step1, R.id.btnSend);
        // A numeric code that was never sent starts nothing within 3 seconds.
        assertNull(AppHost.nextStarted(step1, 3000));
    }
}
