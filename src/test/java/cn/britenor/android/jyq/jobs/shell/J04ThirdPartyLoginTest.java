/*
 * Tests third-party login through the login, bind-phone, nickname and main screens, with accounts
 * faked through ShareSDK and an in-process server that records SMS codes and users. Each test taps
 * a button, takes the intent the screen started, and opens that intent as the next screen, so
 * control moves screen by screen. The server, the cached user and the faked platform accounts are
 * shared by all tests, so setUp and tearDown reset them around each one. The WeChat test logs in
 * twice with one account: the first login binds it and the second reuses the binding.
 */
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
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.authentication.activity.BindPhoneNumberActivity;
import cn.britenor.android.jyq.businessModel.authentication.activity.LoginActivity;
import cn.britenor.android.jyq.businessModel.authentication.activity.SelectAreaCodeActivity;
import cn.britenor.android.jyq.businessModel.authentication.activity.SureNameActivity;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J04: log in with WeChat / QQ / Weibo. An unbound account binds a phone; a phone that already has
 * an account logs in to it; a new phone, with the country code picked on the bind screen, goes on
 * to the nickname screen, which registers it and reaches the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class J04ThirdPartyLoginTest {

    @Before
    public void setUp() {
        // AppHost.server() is called before any screen opens, and its result is dropped, so only
        // its side effect matters here.
        AppHost.server();
        AppHost.enableClicks();
        UserPreference.clearUser();
    }

    @After
    public void tearDown() {
        // Both platforms' test accounts are set back to null values, so an account set by one test
        // does not carry over into the next.
        ShareSDK.setAccountForTest(Wechat.NAME, null, null, null, null);
        ShareSDK.setAccountForTest(QQ.NAME, null, null, null, null);
        UserPreference.clearUser();
    }

    @Test
    public void wechatBindsAnExistingPhoneAccountThenLogsInDirectly() throws Exception {
        // an account registered before (registering stops at the password encoder here)
        AppHost.server().addUser("13704000001", "secret", "j04owner");
        // Both logins below use this same WeChat account, and that is how the second login finds
        // the binding made by the first.
        ShareSDK.setAccountForTest(Wechat.NAME, "wx-j04-1", "j04 wechat", "", "m");

        LoginActivity login = (LoginActivity) ShellScreens.login();
        AppHost.tap(login, R.id.tvWX);
        // nextStarted waits up to the given milliseconds for a screen start and gives null when
        // none comes, which is what the assertNull checks elsewhere rely on.
        Intent next = AppHost.nextStarted(login, 10000);
        assertEquals(BindPhoneNumberActivity.class.getName(), next.getComponent().getClassName());

        BindPhoneNumberActivity bind = (BindPhoneNumberActivity) AppHost.open(next);
        AppHost.assertHeading(bind);
        ((EditText) bind.findViewById(R.id.etPhone)).setText("13704000001");
        AppHost.tap(bind, R.id.tvGetCode);
        // The code is read back from the server once it has been recorded, and the test fails
        // after 10 seconds without one.
        AppHost.waitUntil("the code", 10000, () -> AppHost.server().lastCode("13704000001") != null);
        ((EditText) bind.findViewById(R.id.etCode)).setText(AppHost.server().lastCode("13704000001"));
        AppHost.tap(bind, R.id.btnSure);
        Intent main = AppHost.nextStarted(bind, 10000);
        // If nothing starts, the latest toast goes into the failure message to show why the bind
        // was refused.
        assertNotNull("logged in: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The nickname comes from the account added to the server, which shows the bind logged in
        // to that existing account and did not make a new one.
        assertEquals("j04owner", UserPreference.getCachedUser().getNickname());

        // logged out, the next WeChat login finds the account bound and logs straight in
        UserPreference.clearUser();
        LoginActivity again = (LoginActivity) ShellScreens.login();
        AppHost.tap(again, R.id.tvWX);
        Intent direct = AppHost.nextStarted(again, 10000);
        assertEquals(MainActivity.class.getName(), direct.getComponent().getClassName());
        assertEquals("j04owner", UserPreference.getCachedUser().getNickname());
        // After a direct login, the login screen finishes itself instead of staying behind the
        // main screen.
        assertTrue(again.isFinishing());
    }

    @Test
    public void qqWithANewHongKongPhoneRegistersWithItsNicknameAndAWrongCodeIsRefused() throws Exception {
        ShareSDK.setAccountForTest(QQ.NAME, "qq-j04-2", "j04 qq", "", "f");
        LoginActivity login = (LoginActivity) ShellScreens.login();
        AppHost.tap(login, R.id.tvQQ);
        BindPhoneNumberActivity bind = (BindPhoneNumberActivity) AppHost.open(AppHost.nextStarted(login, 10000));
        TextView areaCode = (TextView) bind.findViewById(R.id.tvCode);
        // The bind screen starts on the +86 area code, so the +852 checked below can only come
        // from the picker.
        assertEquals("+86", areaCode.getText().toString());
        AppHost.tap(areaCode);
        SelectAreaCodeActivity picker = (SelectAreaCodeActivity) AppHost.open(AppHost.nextStarted(bind, 2000));
        // The country list loads asynchronously, so the test waits for the +852 row before tapping
        // it.
        AppHost.waitUntil("the country list", 10000, () -> AppHost.shown(picker).contains("+852"));
        ShellScreens.tapText(picker, "+852");
        AppHost.idle(200);
        assertEquals("+852", areaCode.getText().toString());

        ((EditText) bind.findViewById(R.id.etPhone)).setText("13704000002");
        AppHost.tap(bind, R.id.tvGetCode);
        AppHost.waitUntil("the code", 10000, () -> AppHost.server().lastCode("13704000002") != null);
        String code = AppHost.server().lastCode("13704000002");
        ((EditText) bind.findViewById(R.id.etCode)).setText(code.equals("0000") ? "1111" : "0000");
        AppHost.tap(bind, R.id.btnSure);
        // A refused code starts nothing within 3 seconds and keeps the bind screen open for the
        // retry below.
        assertNull("a wrong code opens nothing", AppHost.nextStarted(bind, 3000));

        AppHost.idle(1000);
        ((EditText) bind.findViewById(R.id.etCode)).setText(code);
        AppHost.tap(bind, R.id.btnSure);
        Intent next = AppHost.nextStarted(bind, 10000);
        assertNotNull("bound: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), next);
        assertEquals(SureNameActivity.class.getName(), next.getComponent().getClassName());
        // Binding a new phone does not log in yet, and nothing is cached until the nickname screen
        // registers the user.
        assertNull(UserPreference.getCachedUser());

        SureNameActivity name = (SureNameActivity) AppHost.open(next);
        // An empty list prints as "[]", so any blank text that is found fails the test and appears
        // in the message.
        assertEquals("the nickname screen shows no blank line", "[]", AppHost.blankTexts(name.getWindow().getDecorView()).toString());
        ((EditText) name.findViewById(R.id.edName)).setText("j04QqFan");
        AppHost.tap(name, R.id.btnSure);
        Intent main = AppHost.nextStarted(name, 10000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("j04QqFan", UserPreference.getCachedUser().getNickname());
        // The stored user is found by its mobile number, and its nation code is kept without the
        // "+" the picker shows. findFirst().get() throws if no record has this mobile.
        assertEquals("852", AppHost.server().items("user").stream()
                .filter(u -> u.has("mobile") && "13704000002".equals(u.get("mobile").getAsString())).findFirst().get().get("nationCode").getAsString());
    }
}
