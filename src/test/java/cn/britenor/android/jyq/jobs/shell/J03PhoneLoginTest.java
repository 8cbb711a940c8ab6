/*
 * Robolectric tests of the login screen that ShellScreens.login opens with no saved user. Picking
 * a country code through the picker and its search screen must change the code shown. An empty
 * phone or a blank password must animate only that field and start nothing. The eye icon must
 * switch the password between hidden and shown. setUp starts the server, enables clicks and clears
 * the saved user before each test.
 */
package cn.britenor.android.jyq.jobs.shell;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.authentication.activity.LoginActivity;
import cn.britenor.android.jyq.businessModel.authentication.activity.SelectAreaCodeActivity;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J03: log in with phone and password. The login request itself can't be sent here: the password
 * goes through PasswordEncoder/AesUtil, whose key and pad string the code leaves blank (it never
 * returns), so these tests stop before the login button sends anything.
 */
@RunWith(RobolectricTestRunner.class)
public class J03PhoneLoginTest {

    @Before
    public void setUp() {
        AppHost.server();
        AppHost.enableClicks();
        UserPreference.clearUser();
    }

    @Test
    public void pickedCountryCodeIsShownOnTheLoginScreen() throws Exception {
        LoginActivity login = (LoginActivity) ShellScreens.login();
        // The login screen shows +86 before any pick.
        assertEquals("+86", ((TextView) login.findViewById(R.id.tvAreaCode)).getText().toString());

        AppHost.tap(login, R.id.tvAreaCode);
        // Tapping the code must start the picker, whose intent AppHost.open then opens as an
        // activity.
        Intent next = AppHost.nextStarted(login, 2000);
        assertEquals(SelectAreaCodeActivity.class.getName(), next.getComponent().getClassName());
        SelectAreaCodeActivity picker = (SelectAreaCodeActivity) AppHost.open(next);
        // +852 appearing among the shown texts means the country list has loaded.
        AppHost.waitUntil("the country list", 10000, () -> AppHost.shown(picker).contains("+852"));
        // the search box above the list finds a country by name
        android.app.Activity search = ShellScreens.follow(picker, R.id.searchView);
        ((EditText) search.findViewById(R.id.editText)).setText("香港");
        // The typed name must bring +852 into the search screen; tapping it ends the pick, which
        // the login screen then shows.
        AppHost.waitUntil("the match", 5000, () -> AppHost.shown(search).contains("+852"));
        ShellScreens.tapText(search, "+852");
        AppHost.idle(200);

        assertEquals("+852", ((TextView) login.findViewById(R.id.tvAreaCode)).getText().toString());
    }

    @Test
    public void emptyPhoneOrPasswordShakesThatFieldAndSendsNothing() throws Exception {
        LoginActivity login = (LoginActivity) ShellScreens.login();
        EditText phone = (EditText) login.findViewById(R.id.editPhone);
        EditText password = (EditText) login.findViewById(R.id.editPassworld);
        phone.setText("");
        password.setText("secret");
        AppHost.tap(login, R.id.tvLogin);
        // The shake is an animation set on the field, so an animation on the phone field and none
        // on the password field show which field was rejected.
        assertNotNull("the phone field shakes", phone.getAnimation());
        assertNull(password.getAnimation());

        AppHost.idle(1000);
        // The first tap's animation is cleared so the second check sees only new animations.
        phone.clearAnimation();
        phone.setText("13703000001");
        // Spaces alone must count as an empty password, so this time the password field shakes and
        // the phone field doesn't.
        password.setText("  ");
        AppHost.tap(login, R.id.tvLogin);
        assertNotNull("the password field shakes", password.getAnimation());
        assertNull(phone.getAnimation());

        AppHost.idle(1000);
        // A progress dialog, a started activity or a cached user would each mean a login went out,
        // and none may exist.
        assertNull("no progress: nothing was sent", ShadowDialog.getLatestDialog());
        assertNull(AppHost.nextStarted(login, 500));
        assertNull(UserPreference.getCachedUser());
    }

    @Test
    public void thePasswordIsHiddenUntilTheEyeIsTapped() throws Exception {
        LoginActivity login = (LoginActivity) ShellScreens.login();
        EditText password = (EditText) login.findViewById(R.id.editPassworld);
        password.setText("secret");
        assertTrue("hidden as typed", password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // AppHost.picture names which of the two drawables the eye icon is showing.
        assertEquals("the eye says hidden", "shape_pwd_hidden", AppHost.picture(login.findViewById(R.id.ivPwdSee), R.drawable.shape_pwd_hidden, R.drawable.shape_pwd_shown));
        AppHost.tap(login, R.id.ivPwdSee);
        // One tap must switch the field away from PasswordTransformationMethod so the typed text
        // is shown.
        assertFalse("the eye's first tap shows it", password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals("the eye says shown", "shape_pwd_shown", AppHost.picture(login.findViewById(R.id.ivPwdSee), R.drawable.shape_pwd_hidden, R.drawable.shape_pwd_shown));
    }
}
