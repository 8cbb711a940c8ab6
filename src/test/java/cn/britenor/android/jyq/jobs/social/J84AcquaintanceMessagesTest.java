/*
 * Runs the acquaintance flow against the test server. Two users sign in, and a remark request is
 * sent while the later-signed-in user is current. UserPreference is then switched to the first
 * user before the character message list is opened by link. The test agrees from the first row,
 * reopens the list, and checks the answer both on screen and in the server's stored items.
 */
package cn.britenor.android.jyq.jobs.social;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.character.api.UserUpdateRequest;
import cn.britenor.android.jyq.businessModel.message.activity.CharacterMessageListActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J84: a request to get acquainted reaches the person asked as a character message; once answered it stays answered. */
@RunWith(RobolectricTestRunner.class)
public class J84AcquaintanceMessagesTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void aRequestReachesThePersonAskedAndAnAnswerIsKept() throws Exception {
        User star = AppHost.signIn("13508420001", "j84astar");
        User fan = AppHost.signIn("13508420002", "j84afan");
        // the fan asks from the star's character page (what its dialog sends)
        UserUpdateRequest.updateRemark(star.getId(), "j84a we met at the coin fair", null).sendRequest();
        // Waits until the request has been answered, so the stored acquaintance exists before the
        // list is loaded.
        AppHost.requestsAnswered();

        UserPreference.saveUser(star);
        // a server link opens the character messages; no screen of the app does
        CharacterMessageListActivity messages = (CharacterMessageListActivity) ShellScreens.link("mobase://CharacterMessageListActivity");
        AppHost.waitUntil("the request", 10000, () -> AppHost.shown(messages).contains("j84a we met at the coin fair"));
        assertTrue(AppHost.shown(messages).contains("j84afan"));
        // Takes the first row laid out; with a single request, that row is the request just sent.
        View row = ((RecyclerView) messages.findViewById(R.id.recyclerview)).getChildAt(0);
        AppHost.tap(row.findViewById(R.id.tvAgree));
        AppHost.requestsAnswered();

        CharacterMessageListActivity again = (CharacterMessageListActivity) ShellScreens.link("mobase://CharacterMessageListActivity");
        // Waits for the answered label rather than for the request text, which the reopened list
        // would show whether or not the answer was kept.
        AppHost.waitUntil("the answered request", 10000, () -> AppHost.shown(again).contains("已同意"));
        View answered = ((RecyclerView) again.findViewById(R.id.recyclerview)).getChildAt(0);
        assertFalse("no second answer is offered", answered.findViewById(R.id.tvAgree).isShown());
        // The stored record must link the fan (uid) to the star (tid) with state 3. A second
        // request or a lost answer fails this check.
        assertTrue(AppHost.server().items("acquaintance").stream().anyMatch(a -> a.get("uid").getAsInt() == fan.getId()
                && a.get("tid").getAsInt() == star.getId() && a.get("state").getAsInt() == 3));
    }
}
