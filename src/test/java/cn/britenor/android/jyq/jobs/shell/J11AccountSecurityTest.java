/*
 * Drives the account-security screen under Robolectric the way a signed-in user would, and checks
 * both what the screens show and what the fake server behind AppHost stores. Each test reaches the
 * screen through ShellScreens.settings and then openSecurity. The WeChat test binds and unbinds
 * against that server. The phone test checks the first step's own field rules, then starts the
 * second step itself and completes it with the SMS code the server recorded. The password test
 * checks only when the submit button becomes clickable. tearDown resets the test WeChat account
 * and the cached user, so one test's sign-in does not carry into the next.
 */
package cn.britenor.android.jyq.jobs.shell;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.authentication.activity.UpdatePasswordIsLoginActivity;
import cn.britenor.android.jyq.businessModel.authentication.activity.UpdatePasswordStep1Activity;
import cn.britenor.android.jyq.businessModel.authentication.activity.UpdatePhoneActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.SafeActivity;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * J11: account security. Changing the password and the password check before a phone change send
 * the password through PasswordEncoder/AesUtil (blank key and pad: never returns), so those steps
 * are tested up to their own field checks; the phone change itself is tested from its second step.
 */
@RunWith(RobolectricTestRunner.class)
public class J11AccountSecurityTest {

    @Before
    public void setUp() {
        AppHost.server();
        AppHost.enableClicks();
    }

    @After
    public void tearDown() {
        // Drops the WeChat account that wechatIsBoundThenUnbound sets, by passing null for every
        // field, so a later test starts with no account.
        ShareSDK.setAccountForTest(Wechat.NAME, null, null, null, null);
        UserPreference.clearUser();
    }

    /**
     * The cast fails unless the textSafe row starts SafeActivity. Each call opens a new instance,
     * so a second call reads state that was loaded again, not the earlier screen's views.
     */
    private static SafeActivity openSecurity(Activity settings) throws Exception {
        return (SafeActivity) ShellScreens.follow(settings, R.id.textSafe);
    }

    @Test
    public void wechatIsBoundThenUnbound() throws Exception {
        // The nickname given here is what the bound row must later show in tvwx.
        ShareSDK.setAccountForTest(Wechat.NAME, "wx-j11-1", "j11 wechat", "", "m");
        Activity settings = ShellScreens.settings("13711000001", "j11bind");
        SafeActivity safe = openSecurity(settings);
        // The masked number keeps the first three digits and the last four: 13711000001 becomes
        // 137 + **** + 0001.
        assertEquals("137****0001", ((TextView) safe.findViewById(R.id.tvPhone)).getText().toString());
        // The selected state of tvboundwx stands for "bound", so a new user starts unselected.
        assertFalse(safe.findViewById(R.id.tvboundwx).isSelected());

        AppHost.tap(safe, R.id.tvboundwx);
        // The binding only shows after the server answers, so the test polls for up to 10 s
        // instead of asserting right after the tap.
        AppHost.waitUntil("the binding", 10000, () -> safe.findViewById(R.id.tvboundwx).isSelected());
        assertEquals("j11 wechat", ((TextView) safe.findViewById(R.id.tvwx)).getText().toString());

        // A fresh screen proves the server stored the binding, not just the first screen's views.
        SafeActivity again = openSecurity(settings);
        assertTrue("the server keeps the binding", again.findViewById(R.id.tvboundwx).isSelected());
        AppHost.idle(1000);
        AppHost.tap(again, R.id.tvboundwx);
        AppHost.waitUntil("the unbinding", 10000, () -> !again.findViewById(R.id.tvboundwx).isSelected());
        // A third screen confirms that the unbinding also reached the server.
        assertFalse(openSecurity(settings).findViewById(R.id.tvboundwx).isSelected());
    }

    @Test
    public void theNewPhoneIsVerifiedByCodeAndShownMasked() throws Exception {
        Activity settings = ShellScreens.settings("13711000002", "j11phone");
        SafeActivity safe = openSecurity(settings);
        AppHost.tap(safe, R.id.layoutChangePhone);
        UpdatePhoneActivity check = (UpdatePhoneActivity) AppHost.open(AppHost.nextStarted(safe, 2000));
        AppHost.tap(check, R.id.btnSend);
        EditText password = (EditText) check.findViewById(R.id.editPassworld);
        // Tapping send with an empty password starts an animation on the field instead of sending
        // anything; a non-null getAnimation is how the shake is detected.
        assertNotNull("an empty password shakes", password.getAnimation());
        password.setText("secret");
        assertTrue("the password is hidden as typed", password.getTransformationMethod() instanceof PasswordTransformationMethod);

        // after the password check (which can't run here), the second step changes the number
        UpdatePasswordStep1Activity.openUpdatePhoneStpe2(check);
        // Waits up to 2 s for the intent that the static opener started from check, then opens it.
        UpdatePasswordStep1Activity step2 = (UpdatePasswordStep1Activity) AppHost.open(AppHost.nextStarted(check, 2000));
        ((EditText) step2.findViewById(R.id.editPhone)).setText("13711000099");
        AppHost.tap(step2, R.id.btnVerificationCode);
        // The server records the last code for each number. Polling until it is non-null waits for
        // the code request to arrive, and that same code is then typed into the field.
        AppHost.waitUntil("the code", 10000, () -> AppHost.server().lastCode("13711000099") != null);
        ((EditText) step2.findViewById(R.id.editVerificationCode)).setText(AppHost.server().lastCode("13711000099"));
        AppHost.idle(100);
        AppHost.tap(step2, R.id.btnSend);
        // The second step finishing marks success; after that the cached user must carry the new
        // number.
        AppHost.waitUntil("the change", 10000, step2::isFinishing);
        assertEquals("13711000099", UserPreference.getCachedUser().getMobile());

        // Reuses the settings screen from the start of the test; the new number is masked the same
        // way, 137****0099.
        assertEquals("137****0099", ((TextView) openSecurity(settings).findViewById(R.id.tvPhone)).getText().toString());
    }

    @Test
    public void changePasswordNeedsBothPasswordsOfSixCharacters() throws Exception {
        SafeActivity safe = openSecurity(ShellScreens.settings("13711000003", "j11pwd"));
        AppHost.tap(safe, R.id.tvChangePsd);
        UpdatePasswordIsLoginActivity change = (UpdatePasswordIsLoginActivity) AppHost.open(AppHost.nextStarted(safe, 2000));
        EditText oldPwd = (EditText) change.findViewById(R.id.editOldPassworld);
        EditText newPwd = (EditText) change.findViewById(R.id.editNewPassworld);
        // Empty fields keep the button unclickable, and so do "secret" with the five-character
        // "12345"; only the six-character "123456" makes it clickable.
        assertFalse(change.findViewById(R.id.btnSend).isClickable());
        oldPwd.setText("secret");
        newPwd.setText("12345");
        assertFalse(change.findViewById(R.id.btnSend).isClickable());
        newPwd.setText("123456");
        assertTrue(change.findViewById(R.id.btnSend).isClickable());
        assertTrue("the old password is hidden as typed", oldPwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue("the new password is hidden as typed", newPwd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
