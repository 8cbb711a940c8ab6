/*
 * Two tests on bans set from a user's home-page "…" menu by a role-2 admin. minutes() reads a ban
 * length from the server's stored user as speakBanMinutes or buyBanMinutes, giving 0 when the
 * field is absent. forbid() drives the menu entry and types the length into the MaterialDialog's
 * input. The first test also places the user's show in an event group, then sets a 30-minute
 * speaking ban and a 120-minute buying ban, checking that each leaves the other alone. Signed in
 * again as that user, his comment is refused and never stored. The second reaches the user through
 * the Home search and has a length of 99999999999 refused with a toast and nothing stored.
 */
package cn.britenor.android.jyq.jobs.admin;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.babyshow.request.BabyShowPostRequest;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.response.NoDataResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * J103: the platform admin finds a user through the Home tab's search, adds his show to a group of a platform event from its "…" menu, and
 * forbids him to speak, then to buy, from his home page ("…" menu); the bans stay apart and he can no longer comment.
 */
@RunWith(RobolectricTestRunner.class)
public class J103GagUserTest {

    /**
     * Reaches the server before each test, ahead of any sign-in in the test body; the value is not
     * used.
     */
    @Before
    public void setUp() {
        AppHost.server();
    }

    /**
     * The field name is the ban word plus "BanMinutes", so "speak" reads speakBanMinutes; a user
     * never banned has no such field and reads 0.
     */
    private static int minutes(User user, String ban) {
        JsonObject u = AppHost.server().items("user").stream().filter(o -> o.get("id").getAsInt() == user.getId()).findFirst().get();
        return u.has(ban + "BanMinutes") ? u.get(ban + "BanMinutes").getAsInt() : 0;
    }

    /** Takes a ban of the "…" menu of the user's home page for the minutes given. */
    private static void forbid(Activity home, int entry, String minutes) {
        AppHost.tap(home, R.id.ibtnActionbarMore);
        AppHost.idle(100);
        // entry is the string resource of the menu item, matched by its text in the menu dialog.
        AdminTestHost.tapText(ShadowDialog.getLatestDialog(), home.getString(entry));
        AppHost.idle(100);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Minutes are typed as text, so values too large for a number, like the second test's,
        // reach the dialog unchanged.
        dialog.getInputEditText().setText(minutes);
        AppHost.tap(dialog.getActionButton(DialogAction.POSITIVE));
    }

    @Test
    public void theAdminForbidsAUserToSpeakAndBuyAndHeCannotComment() throws Exception {
        // His plain post is made while he is signed in; it is the one he later opens and comments
        // on.
        User loud = AppHost.signIn("13710300011", "j103loud");
        ShellScreens.post("J103 my loud post");
        // his show, as his app's publish screen sends it; a platform event with a group, as the platform's operators make them
        AdminTestHost.as(loud, (AdminTestHost.Answer<NoDataResponse> a) -> BabyShowPostRequest.sendBabyShow(true, 24, "J103 my show", "J103 show body",
                null, "[]", null, null, null, 0, 0, 0, null, null, a));
        // The event is seeded with state 1, and the group links to it through aid holding the
        // event's id.
        int event = AppHost.server().seed("activityAnnouncement", "{\"title\":\"J103 summer contest\",\"state\":1}").get("id").getAsInt();
        int group = AppHost.server().seed("group", "{\"title\":\"J103 senior group\",\"aid\":" + event + ",\"tagList\":[]}").get("id").getAsInt();
        // The admin signs in only after all of the loud user's content exists.
        MainActivity main = AdminTestHost.admin("13710300012", "j103gagger", 2);
        // his show's "…" menu → add to an event: the event, then its group, confirmed
        Activity home = AdminTestHost.addToEvent(main, "j103loud", "J103 my show", "J103 summer contest", "J103 senior group");
        // The move is confirmed on the server: a dynamic holding the show's text whose groupId
        // equals the seeded group's id.
        AppHost.waitUntil("the show in the group", 10000, () -> AppHost.server().items("dynamic").stream().anyMatch(d -> d.toString().contains("J103 my show")
                && d.has("groupId") && d.get("groupId").getAsInt() == group));

        forbid(home, R.string.admin_comment_menu_forbid_speak, "30");
        AppHost.waitUntil("the ban on speaking", 10000, () -> minutes(loud, "speak") == 30);
        // Straight after the speaking ban, the buying ban must still read 0, so the two are stored
        // apart.
        assertEquals("a ban on speaking, not buying", 0, minutes(loud, "buy"));
        forbid(home, R.string.admin_comment_menu_forbid_buyer, "120");
        AppHost.waitUntil("the ban on buying", 10000, () -> minutes(loud, "buy") == 120);
        // Setting the buying ban to 120 must leave the speaking ban at 30.
        assertEquals("the ban on speaking stays", 30, minutes(loud, "speak"));

        // he opens his post from his own page and comments on it
        UserPreference.saveUser(loud);
        HomePageNewActivity mine = ShellScreens.myHome(null, null);
        RecyclerView posts = (RecyclerView) mine.findViewById(R.id.recyclerView);
        // The wait scrolls his page on each check until the post row is rendered.
        AppHost.waitUntil("his post", 10000, () -> AdminTestHost.shows(mine, "J103 my loud post") || AdminTestHost.scroll(posts));
        AdminTestHost.tapText(mine, "J103 my loud post");
        Activity detail = AdminTestHost.next(mine);
        AppHost.waitUntil("the post", 10000, () -> AppHost.shown(detail).contains("J103 my loud post"));
        EditText input = (EditText) detail.findViewById(R.id.editInputComment);
        input.setText("J103 shouting again");
        // Sends the comment through the keyboard's send action, as the soft keyboard would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppHost.waitUntil("refused", 10000, () -> "you are banned from speaking".equals(ShadowToast.getTextOfLatestToast()));
        // Beyond the toast, the server must hold no comment with the text.
        assertFalse(AppHost.server().items("comment").stream().anyMatch(c -> c.toString().contains("J103 shouting again")));
    }

    @Test
    public void aBanTooLongForTheFieldIsRefusedWithoutClosingTheApp() throws Exception {
        // The quiet user is created only so a search for him can find his profile.
        User quiet = AppHost.signIn("13710300013", "j103quiet");
        MainActivity main = AdminTestHost.admin("13710300014", "j103warden", 2);
        // The Home search opens a history screen first; running the search there opens the
        // results, where the user tab is picked.
        AppHost.tap(main, R.id.ivSearch);
        Activity history = AdminTestHost.next(main);
        EditText box = (EditText) history.findViewById(R.id.editShearch);
        box.setText("j103quiet");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity search = AdminTestHost.next(history);
        AdminTestHost.tab(search, "用户");
        AppHost.waitUntil("the user", 10000, () -> AdminTestHost.shows(search, "j103quiet"));
        AdminTestHost.tapText(search, "j103quiet");
        Activity home = AdminTestHost.next(search);
        AppHost.waitUntil("the profile", 10000, () -> AppHost.shown(home).contains("j103quiet"));

        // 99999999999 has 11 digits, one more than Integer.MAX_VALUE's 2147483647, so it cannot be
        // held as an int.
        forbid(home, R.string.admin_comment_menu_forbid_speak, "99999999999");
        AppHost.idle(100);
        assertEquals("请输入有效的时间", ShadowToast.getTextOfLatestToast());
        // Besides the toast, nothing was stored: the speaking ban still reads 0.
        assertEquals(0, minutes(quiet, "speak"));
    }
}
