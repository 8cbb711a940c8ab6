/*
 * Robolectric tests for finding communities from the recommended list screen. Each test signs in a
 * president and a user, has the president create open communities, then drives the screens as the
 * user. The first test follows the search box into the search screen, searches by keyword, then
 * checks the keyword history and its clearing against the server's records. The second places
 * communities on coordinates and fixes the phone's GPS. It then checks that the nearby header
 * opens a list holding only the close community, and that search shows it as one to join.
 */
package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityListActivityV20;
import cn.britenor.android.jyq.businessModel.community.activity.NearCommunityActivity;
import cn.britenor.android.jyq.businessModel.community.activity.SearchCommunityActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J38: discover communities: the recommended list, its search, and the communities near the user. */
@RunWith(RobolectricTestRunner.class)
public class J38DiscoverCommunitiesTest {

    @Before
    public void setUp() {
        // Runs before every test; the same call later returns the object whose "searchHistory"
        // items the first test reads.
        AppHost.server();
    }

    @Test
    public void browseThenSearchByKeyword() throws Exception {
        User boss = AppHost.signIn("13700380010", "j38boss");
        User me = AppHost.signIn("13700380001", "j38user");
        // Both communities get the layoutAnybody join option; their titles start with J38 so the
        // row helpers can find them by text.
        CommunityTestHost.create(boss, "J38 Coin Hall", R.id.layoutAnybody);
        CommunityTestHost.create(boss, "J38 Shell House", R.id.layoutAnybody);

        CommunityListActivityV20 list = CommunityTestHost.recommended(CommunityTestHost.launch(me));
        CommunityTestHost.row(list, R.id.recyclerView, "J38 Shell House");
        assertFalse("the platform admin's buttons", AppHost.shown(list).contains("Cancel recommend"));
        // Tapping the search field does not search in place: it must start
        // SearchCommunityActivity, read from the next intent started within 2000 ms.
        AppHost.tap(list, R.id.etSearch);
        Intent next = AppHost.nextStarted(list, 2000);
        assertEquals(SearchCommunityActivity.class.getName(), next.getComponent().getClassName());

        SearchCommunityActivity search = (SearchCommunityActivity) AppHost.open(next);
        EditText box = (EditText) search.findViewById(R.id.etSearch);
        AppHost.tap(box);
        box.setText("Coin");
        // The IME search action submits the keyword as the keyboard's search key would, after
        // setText has filled the box.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        String row = CommunityTestHost.texts(CommunityTestHost.row(search, R.id.recyclerView, "J38 Coin Hall"));
        JsonElement num = CommunityTestHost.community("J38 Coin Hall").get("num");
        // The row must show the door_number label, a space, then the server's "num" for the
        // community; a missing num fails the check.
        assertTrue("its door number: " + row, num != null && row.contains(search.getString(R.string.door_number) + " " + num.getAsString()));
        // The keyword "Coin" matches only Coin Hall, so Shell House must be absent from the
        // results.
        assertFalse(CommunityTestHost.texts(search.findViewById(R.id.recyclerView)).contains("J38 Shell House"));

        // the search opened again lists the keyword; the bin by the history title clears it, once confirmed
        AppHost.tap(search, R.id.layoutCancel);
        // The first search screen is closed before a second one is opened, and that second one
        // must list "Coin" in its history.
        CommunityTestHost.closed(search);
        AppHost.tap(list, R.id.etSearch);
        SearchCommunityActivity again = (SearchCommunityActivity) AppHost.open(AppHost.nextStarted(list, 2000));
        AppHost.waitUntil("the history", 10000, () -> CommunityTestHost.texts(again.findViewById(R.id.flexboxHistoryLayout)).contains("Coin"));
        AppHost.tap(again, R.id.imageBtnDelete);
        // The bin asks for confirmation, given through the dialog button labelled 确认.
        CommunityTestHost.tapInDialog("确认");
        AppHost.waitUntil("the history cleared", 10000, () -> !AppHost.seen(again.findViewById(R.id.titleHistoryLayout)));
        // Clearing is checked on the server too: no search-history item may keep this user's uid.
        assertFalse(AppHost.server().items("searchHistory").stream().anyMatch(h -> h.get("uid").getAsInt() == me.getId()));
    }

    @Test
    public void nearbyCommunitiesAndOneToJoin() throws Exception {
        User boss = AppHost.signIn("13700380011", "j38mapper");
        User me = AppHost.signIn("13700380003", "j38near");
        CommunityTestHost.create(boss, "J38 Near Hall", R.id.layoutAnybody);
        CommunityTestHost.create(boss, "J38 Far Hall", R.id.layoutAnybody);
        // Far Hall sits at 39.91, 116.40 and Near Hall at 31.231, 121.473; the phone fix below is
        // near Near Hall and far from Far Hall.
        CommunityTestHost.place(boss, "J38 Far Hall", 39.91, 116.40);
        CommunityTestHost.place(boss, "J38 Near Hall", 31.231, 121.473);

        CommunityTestHost.gpsFix(31.24, 121.48); // the user's phone, a kilometre away
        CommunityListActivityV20 list = CommunityTestHost.recommended(CommunityTestHost.launch(me));
        // The wait needs both the nearby header view and Near Hall in the list before the header
        // can be tapped.
        AppHost.waitUntil("the nearby row", 10000, () -> list.findViewById(R.id.layoutNearListHeader) != null
                && CommunityTestHost.texts(list.findViewById(R.id.recyclerView)).contains("J38 Near Hall"));
        AppHost.tap(list, R.id.layoutNearListHeader);
        Intent next = AppHost.nextStarted(list, 2000);
        assertEquals(NearCommunityActivity.class.getName(), next.getComponent().getClassName());
        Activity near = AppHost.open(next);
        CommunityTestHost.row(near, R.id.recyclerView, "J38 Near Hall");
        assertFalse(AppHost.shown(near).contains("J38 Far Hall"));

        SearchCommunityActivity search = CommunityTestHost.search(CommunityTestHost.launch(me), "J38 Near Hall");
        // The row must lack the community_enter label and show member_count, a space and 1, the
        // president alone.
        String row = CommunityTestHost.texts(CommunityTestHost.row(search, R.id.recyclerView, "J38 Near Hall"));
        // the president saved its places, yet to me, no member, it is one to join, with its one member
        assertTrue(row, !row.contains(search.getString(R.string.community_enter)) && row.contains(search.getString(R.string.member_count) + " 1"));
    }
}
