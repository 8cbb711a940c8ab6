package cn.britenor.android.jyq.jobs.shell;

import android.content.Intent;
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
import cn.britenor.android.jyq.businessModel.mys.activity.SettingNewActivity;
import cn.britenor.android.jyq.businessModel.welcome.object.PublicInfo;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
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
        PublicInfoPreference.saveInfo(new PublicInfo());
    }

    @After
    public void tearDown() {
        ShareSDK.setAccountForTest(Wechat.NAME, null, null, null, null);
        UserPreference.clearUser();
        PublicInfoPreference.clear();
    }

    private SafeActivity openSecurity() throws Exception {
        SettingNewActivity settings = AppHost.start(SettingNewActivity.class, new Intent());
        settings.findViewById(R.id.textSafe).performClick();
        Intent next = AppHost.nextStarted(settings, 10000);
        assertEquals(SafeActivity.class.getName(), next.getComponent().getClassName());
        return (SafeActivity) AppHost.open(next);
    }

    @Test
    public void wechatIsBoundThenUnbound() throws Exception {
        AppHost.signIn("13711000001", "j11bind");
        ShareSDK.setAccountForTest(Wechat.NAME, "wx-j11-1", "j11 wechat", "", "m");
        SafeActivity safe = openSecurity();
        assertEquals("137****0001", ((TextView) safe.findViewById(R.id.tvPhone)).getText().toString());
        assertFalse(safe.findViewById(R.id.tvboundwx).isSelected());

        safe.findViewById(R.id.tvboundwx).performClick();
        AppHost.waitUntil("the binding", 10000, () -> safe.findViewById(R.id.tvboundwx).isSelected());
        assertEquals("j11 wechat", ((TextView) safe.findViewById(R.id.tvwx)).getText().toString());

        SafeActivity again = openSecurity();
        assertTrue("the server keeps the binding", again.findViewById(R.id.tvboundwx).isSelected());
        AppHost.idle(1000);
        again.findViewById(R.id.tvboundwx).performClick();
        AppHost.waitUntil("the unbinding", 10000, () -> !again.findViewById(R.id.tvboundwx).isSelected());
        assertFalse(openSecurity().findViewById(R.id.tvboundwx).isSelected());
    }

    @Test
    public void theNewPhoneIsVerifiedByCodeAndShownMasked() throws Exception {
        AppHost.signIn("13711000002", "j11phone");
        SafeActivity safe = openSecurity();
        safe.findViewById(R.id.layoutChangePhone).performClick();
        UpdatePhoneActivity check = (UpdatePhoneActivity) AppHost.open(AppHost.nextStarted(safe, 2000));
        check.findViewById(R.id.btnSend).performClick();
        assertNotNull("an empty password shakes", check.findViewById(R.id.editPassworld).getAnimation());

        // after the password check (which can't run here), the second step changes the number
        UpdatePasswordStep1Activity.openUpdatePhoneStpe2(check);
        UpdatePasswordStep1Activity step2 = (UpdatePasswordStep1Activity) AppHost.open(AppHost.nextStarted(check, 2000));
        ((EditText) step2.findViewById(R.id.editPhone)).setText("13711000099");
        step2.findViewById(R.id.btnVerificationCode).performClick();
        AppHost.waitUntil("the code", 10000, () -> AppHost.server().lastCode("13711000099") != null);
        ((EditText) step2.findViewById(R.id.editVerificationCode)).setText(AppHost.server().lastCode("13711000099"));
        AppHost.idle(100);
        step2.findViewById(R.id.btnSend).performClick();
        AppHost.waitUntil("the change", 10000, step2::isFinishing);
        assertEquals("13711000099", UserPreference.getCachedUser().getMobile());

        assertEquals("137****0099", ((TextView) openSecurity().findViewById(R.id.tvPhone)).getText().toString());
    }

    @Test
    public void changePasswordNeedsBothPasswordsOfSixCharacters() throws Exception {
        AppHost.signIn("13711000003", "j11pwd");
        SafeActivity safe = openSecurity();
        safe.findViewById(R.id.tvChangePsd).performClick();
        UpdatePasswordIsLoginActivity change = (UpdatePasswordIsLoginActivity) AppHost.open(AppHost.nextStarted(safe, 2000));
        EditText oldPwd = (EditText) change.findViewById(R.id.editOldPassworld);
        EditText newPwd = (EditText) change.findViewById(R.id.editNewPassworld);
        assertFalse(change.findViewById(R.id.btnSend).isClickable());
        oldPwd.setText("secret");
        newPwd.setText("12345");
        assertFalse(change.findViewById(R.id.btnSend).isClickable());
        newPwd.setText("123456");
        assertTrue(change.findViewById(R.id.btnSend).isClickable());
    }
}
