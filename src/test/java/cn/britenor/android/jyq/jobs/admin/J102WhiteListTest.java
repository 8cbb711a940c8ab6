/*
 * Two super-admin (role 1) flows from the Mine admin panel, each checked both on screen and in the
 * server's stored items. The first opens the white-list form and saves it without a phone number,
 * which the form refuses. It then saves it with one, reads the new row, and removes it by long
 * press; entry() returns null once the "white" item with that phone is gone, which the last check
 * relies on. The second makes a registered user an admin through the search screen, reloads the
 * admin list from the panel, deletes him there, and expects his stored role to read 0.
 */
package cn.britenor.android.jyq.jobs.admin;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** J102: the super admin (Mine → admin panel, role 1) keeps the white list and the admins. */
@RunWith(RobolectricTestRunner.class)
public class J102WhiteListTest {

    /**
     * Reaches the server before each test, ahead of any sign-in in the test body; the value is not
     * used.
     */
    @Before
    public void setUp() {
        AppHost.server();
    }

    /**
     * Matches the "white" items by phone string and yields null rather than throwing when none
     * matches, so absence can be asserted.
     */
    private static JsonObject entry(String phone) {
        return AppHost.server().items("white").stream().filter(o -> phone.equals(o.get("phone").getAsString())).findFirst().orElse(null);
    }

    @Test
    public void addsListsAndRemovesAWhiteUser() throws Exception {
        // The guest is registered first so that the entry added under his phone belongs to a known
        // user, which is why the list later shows "j102guest".
        AppHost.server().addUser("13710200009", "secret", "j102guest");
        Activity list = ShellScreens.follow(AdminTestHost.adminMine("13710200001", "j102admin", 1), R.id.textWhiteList);
        // Gives the list time to load before its add action is tapped.
        AppHost.idle(300);
        AppHost.tap(list, R.id.tvRightTitle);
        Activity form = AdminTestHost.next(list);
        ((EditText) form.findViewById(R.id.edRemarkName)).setText("J102 collector");
        AppHost.tap(form, R.id.tvRightTitle);
        AppHost.idle(300);
        // With only the remark name filled in, saving raises this toast and the form stays open.
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.edPhoneNumber)).setText("13710200009");
        AppHost.tap(form, R.id.tvRightTitle);
        AppHost.waitUntil("the form closes", 10000, form::isFinishing);
        // The stored entry records the adding admin's nickname as recommendName.
        assertEquals("j102admin", entry("13710200009").get("recommendName").getAsString());
        AppHost.waitUntil("the new entry is listed", 10000, () -> AppHost.shown(list).contains("J102 collector"));
        assertEquals("the registered user is named", true, AppHost.shown(list).contains("j102guest"));
        android.view.View added = AdminTestHost.row((RecyclerView) list.findViewById(R.id.recyclerView), "J102 collector");
        // The row's tag and operator name are joined with one space: the state first, then who
        // added the entry.
        assertEquals("his state, who added him", "未认证 j102admin", ((android.widget.TextView) added.findViewById(R.id.tvTag)).getText() + " "
                + ((android.widget.TextView) added.findViewById(R.id.tvOperationName)).getText());
        // blankTexts of the row prints as "[]" only when it finds no blank text views.
        assertEquals("a row that is no personage's shows no blank (no title line)", "[]", AppHost.blankTexts(added).toString());

        // A long press opens a confirm dialog, and its tvSure button carries out the removal.
        AdminTestHost.row((RecyclerView) list.findViewById(R.id.recyclerView), "J102 collector").performLongClick();
        AppHost.idle(100);
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        AppHost.waitUntil("the row is gone", 10000, () -> !AppHost.shown(list).contains("J102 collector"));
        assertNull(entry("13710200009"));
    }

    @Test
    public void makesAnAdminThatStaysListedAndTakesTheRightBack() throws Exception {
        AppHost.server().addUser("13710200022", "secret", "j102carol");
        MainActivity mine = AdminTestHost.adminMine("13710200021", "j102root", 1);
        Activity admins = ShellScreens.follow(mine, R.id.textAddAdmin);
        AppHost.tap(admins, R.id.tvAdd);
        Activity finder = AdminTestHost.next(admins);
        EditText box = (EditText) finder.findViewById(R.id.edSearch);
        box.setText("j102carol");
        // Fires the keyboard's search action on the box, as pressing search on the soft keyboard
        // would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitUntil("the user is found", 10000, () -> AppHost.shown(finder).contains("j102carol"));
        AdminTestHost.tapText(finder, "j102carol");
        AppHost.waitUntil("the search answers", 10000, finder::isFinishing);
        AdminTestHost.returnTo(admins, finder);
        AppHost.waitUntil("the new admin is listed", 10000, () -> AppHost.shown(admins).contains("j102carol"));
        // The first admins screen is finished so that following the panel entry again loads a
        // fresh list from the server.
        admins.finish();

        // opened again from the panel, the list comes from the server
        Activity again = ShellScreens.follow(mine, R.id.textAddAdmin);
        AppHost.waitUntil("the new admin is listed again", 10000, () -> AppHost.shown(again).contains("j102carol"));
        // The title's right action is tapped before the delete control in carol's row is used.
        AppHost.tap(again, R.id.tvRightTitle);
        AppHost.idle(100);
        AppHost.tap(AdminTestHost.row((RecyclerView) again.findViewById(R.id.recyclerview), "j102carol").findViewById(R.id.frameDel));
        AppHost.waitUntil("the row is gone", 10000, () -> !AppHost.shown(again).contains("j102carol"));
        // Demotion is read from the stored user: carol's role must be 0 after her row is deleted.
        assertEquals(0, AppHost.server().items("user").stream().filter(u -> "j102carol".equals(u.get("nickname").getAsString()))
                .findFirst().get().get("role").getAsInt());
    }
}
