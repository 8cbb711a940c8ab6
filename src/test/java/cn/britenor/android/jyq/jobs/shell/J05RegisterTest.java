/*
 * Tests the registration path: the login screen's register link, the phone and SMS-code screen,
 * then the profile screen that follows it. Codes come from the in-process server, and each step's
 * outcome is read from the next started intent, the latest toast, a field's animation or an image.
 * One test follows a verified phone to the profile's own checks on nickname, password and the
 * password's eye. The other feeds an empty phone, a non-numeric code and an unknown code, and then
 * opens the help page.
 */
package cn.britenor.android.jyq.jobs.shell;

import android.app.Dialog;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.authentication.activity.LoginActivity;
import cn.britenor.android.jyq.businessModel.authentication.activity.RegisterActivity;
import cn.britenor.android.jyq.businessModel.authentication.activity.UpdateUserInfoActivity;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J05: register and fill in the profile. The profile's submit checks the password on the server
 * through CheckPasswordRequest, which encrypts it with AesUtil (blank key and pad: never returns),
 * so the tests end with the profile's own field checks.
 */
@RunWith(RobolectricTestRunner.class)
public class J05RegisterTest {

    @Before
    public void setUp() {
        // The server is called first and its result dropped, and the cached user is cleared so
        // each test starts logged out.
        AppHost.server();
        AppHost.enableClicks();
        UserPreference.clearUser();
    }

    @Test
    public void verifiedPhoneLeadsToTheProfileWhichChecksNameAndPassword() throws Exception {
        LoginActivity login = (LoginActivity) ShellScreens.login();
        AppHost.tap(login, R.id.tvRegister);
        RegisterActivity register = (RegisterActivity) AppHost.open(AppHost.nextStarted(login, 2000));

        ((EditText) register.findViewById(R.id.editPhone)).setText("13705000001");
        AppHost.tap(register, R.id.tvGetCode);
        AppHost.waitUntil("the code", 10000, () -> AppHost.server().lastCode("13705000001") != null);
        ((EditText) register.findViewById(R.id.editCode)).setText(AppHost.server().lastCode("13705000001"));
        AppHost.tap(register, R.id.tvNext);
        Intent next = AppHost.nextStarted(register, 10000);
        assertEquals(UpdateUserInfoActivity.class.getName(), next.getComponent().getClassName());

        UpdateUserInfoActivity profile = (UpdateUserInfoActivity) AppHost.open(next);
        EditText name = (EditText) profile.findViewById(R.id.editName);
        EditText password = (EditText) profile.findViewById(R.id.editPwd);
        AppHost.tap(profile, R.id.tvOk);
        // With an empty nickname, submitting does not proceed, and the refusal shows as an
        // animation set on the name field.
        assertNotNull("an empty nickname shakes", name.getAnimation());

        AppHost.idle(1000);
        // the name field left for the password's, as a finger moves on: the guest's nickname is checked
        AppHost.server().addUser("13705000003", "secret", "j05taken");   // another's account (registering can't finish here)
        // Each pass puts focus on the name field, types a nickname, and moves focus to the
        // password field, which starts the nickname check. The taken name comes first, so its
        // toast is the one checked after the loop, and the free name leaves no newer toast behind.
        for (String nickname : new String[]{"j05taken", "j05new"}) {
            name.requestFocus();
            name.setText(nickname);
            password.requestFocus();
            AppHost.idle(100);
        }
        Dialog exit = ShadowDialog.getLatestDialog();
        // The check passes whether no dialog was ever shown or the latest one is closed.
        assertTrue("the registration goes on", exit == null || !exit.isShowing());
        assertEquals("a nickname another account holds is refused", "this nickname is already taken", ShadowToast.getTextOfLatestToast());
        // "abc1" has only 4 characters, below the length range that the toast below states.
        password.setText("abc1");
        AppHost.tap(profile, R.id.tvOk);
        AppHost.idle(100);
        assertEquals("密码必须包含数字和字母，支持6-16位", ShadowToast.getTextOfLatestToast());
        assertTrue("the password is hidden as typed", password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The expected value names the hidden one of the two drawables passed in.
        assertEquals("the eye says hidden", "shape_pwd_hidden", AppHost.picture(profile.findViewById(R.id.ivPwdSee), R.drawable.shape_pwd_hidden, R.drawable.shape_pwd_shown));
        AppHost.tap(profile, R.id.ivPwdSee);
        // One tap on the eye swaps out the password transformation, so the text shows in plain
        // form.
        assertFalse("the eye's first tap shows it", password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals("the eye says shown", "shape_pwd_shown", AppHost.picture(profile.findViewById(R.id.ivPwdSee), R.drawable.shape_pwd_hidden, R.drawable.shape_pwd_shown));
        // The profile was never submitted, so no user has been cached.
        assertNull(UserPreference.getCachedUser());
    }

    @Test
    public void emptyPhoneNonNumericOrWrongCodeGoNoFurther() throws Exception {
        LoginActivity login = (LoginActivity) ShellScreens.login();
        AppHost.tap(login, R.id.tvRegister);
        RegisterActivity register = (RegisterActivity) AppHost.open(AppHost.nextStarted(login, 2000));
        EditText phone = (EditText) register.findViewById(R.id.editPhone);
        EditText code = (EditText) register.findViewById(R.id.editCode);
        AppHost.tap(register, R.id.tvGetCode);
        // With no phone typed, the get-code tap is refused and an animation is set on the phone
        // field.
        assertNotNull("no code without a phone", phone.getAnimation());

        AppHost.idle(1000);
        phone.setText("13705000002");
        code.setText("12ab");
        AppHost.tap(register, R.id.tvNext);
        AppHost.idle(100);
        // "12ab" holds letters, so it is refused with this toast.
        assertEquals("错误的验证码", ShadowToast.getTextOfLatestToast());

        AppHost.idle(1000);
        code.setText("999999");
        AppHost.tap(register, R.id.tvNext);
        // "999999" is numeric but was never sent, so nothing opens within 3 seconds.
        assertNull("an unknown code opens nothing", AppHost.nextStarted(register, 3000));
        // the help mark, with the login screen's picture, opens the help page
        assertEquals("wenhao", AppHost.picture(register.findViewById(R.id.ivWenhao), R.mipmap.wenhao, R.mipmap.photo_default_bg));
        AppHost.tap(register, R.id.ivWenhao);
        // The help mark starts the web view screen.
        assertEquals(WebViewActivity.class.getName(), AppHost.nextStarted(register, 2000).getComponent().getClassName());
    }
}
