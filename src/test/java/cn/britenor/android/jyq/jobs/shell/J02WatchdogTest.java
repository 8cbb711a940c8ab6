/*
 * Robolectric test of the periodic membership check. A president creates two clubs, a second user
 * joins both, and he opens one of them from the Community tab, after which one check interval must
 * pass without a warning. The president then removes him from that club only, and after another
 * interval a MaterialDialog with the not-in-community title must be showing. The saved user is
 * switched in UserPreference around the president's requests so each request goes out for the
 * right user. tearDown clears the current community for later tests.
 */
package cn.britenor.android.jyq.jobs.shell;

import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.community.request.CommunityActionRequest;
import cn.britenor.android.jyq.businessModel.community.request.CommunityPostRequest;
import cn.britenor.android.jyq.businessModel.community.request.RemoveCommunityMemberRequest;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J02: the membership watchdog warns a user removed from the community he is in, though he is still a member of another. */
@RunWith(RobolectricTestRunner.class)
public class J02WatchdogTest {

    /** The platform's check interval (refdata publicInfo.frequency: 5 minutes), and a little more. */
    private static final long CHECK = 5 * 60 * 1000 + 1000;

    @Before
    public void setUp() {
        AppHost.server();
    }

    @After
    public void tearDown() {
        AppCache.getInstance().setCurrentCommunity(null);
    }

    /**
     * Only a showing MaterialDialog counts, so a dialog that has already closed isn't read as a
     * warning.
     */
    private static boolean warned() {
        return ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void removalFromTheCurrentCommunityIsNoticedWhileAMemberElsewhere() throws Exception {
        User boss = AppHost.signIn("13502100001", "j02wboss");
        // Both clubs are created while the president is the signed-in user.
        int watch = ShellScreens.createCommunity("J02W Watch Club", 1);
        int other = ShellScreens.createCommunity("J02W Other Club", 1);
        User member = AppHost.signIn("13502100002", "j02wmember");
        // The member sends the same request to each club and waits for the server's answer before
        // the next.
        for (int club : new int[]{watch, other}) {
            CommunityPostRequest.requestPost(club, "", "", 1, null).sendRequest();
            AppHost.requestsAnswered();
        }

        // the member goes into the Watch Club from the Community tab
        MainActivity main = ShellScreens.launch(null, null);
        AppHost.tap(main, R.id.iv_community);
        // A one-slot array lets the wait condition's lambda hand the found row back, since a
        // lambda can't assign a local variable.
        View[] row = new View[1];
        AppHost.waitUntil("the community list", 10000, () -> (row[0] = row(main, "J02W Watch Club")) != null);
        AppHost.tap(row[0]);
        AppHost.waitUntil("the current community", 10000, () -> AppCache.getInstance().getCurrentCommunity() != null
                && AppCache.getInstance().getCurrentCommunity().getId() == watch);
        // One interval plus a second lets at least one check run while he is still a member.
        AppHost.idle(CHECK);
        assertFalse("still a member: no warning", warned());

        // the president removes him from the Watch Club only, as the member list sends it
        UserPreference.saveUser(boss);
        CommunityActionRequest.requestCommunityAction(watch, null).sendRequest();
        AppHost.requestsAnswered();
        RemoveCommunityMemberRequest.sendRemoveMember(watch, member.getId(), null).sendRequest();
        AppHost.requestsAnswered();
        UserPreference.saveUser(member);

        AppHost.idle(CHECK);
        // The warning may come a little after the interval, so the wait allows up to ten more
        // seconds.
        AppHost.waitUntil("the not-in-community warning", 10000, J02WatchdogTest::warned);
        assertEquals(main.getString(R.string.u_not_in_community_tips),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
    }

    /** The row of the screen's list that shows the text, or null. */
    private static View row(MainActivity main, String shows) {
        // A screen without the list gives null, and the loop's guard then makes the method return
        // null at once.
        ViewGroup list = (ViewGroup) main.findViewById(R.id.recyclerView);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(shows)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Joins the texts of every TextView under the view, depth-first with a newline after each
     * child, so contains can match any label in a row; visibility is not checked, and a view that
     * is neither kind yields an empty string.
     */
    private static String text(View v) {
        if (v instanceof android.widget.TextView) {
            return String.valueOf(((android.widget.TextView) v).getText());
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(text(((ViewGroup) v).getChildAt(i))).append('\n');
        }
        return b.toString();
    }
}
