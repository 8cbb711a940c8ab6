package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityListActivityV20;
import cn.britenor.android.jyq.businessModel.community.activity.NearCommunityActivity;
import cn.britenor.android.jyq.businessModel.community.activity.SearchCommunityActivity;
import cn.britenor.android.jyq.fragment.MyCommunityListFragment;
import cn.britenor.android.jyq.utils.location.LocationInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J38: discover communities: the recommended list, and the search screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class J38DiscoverCommunitiesTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void browseThenSearchByKeyword() throws Exception {
        CommunityTestHost.signIn("13700380001", "j38user");
        CommunityTestHost.community("J38 Coin Hall", 1, 0);
        CommunityTestHost.community("J38 Shell House", 1, 0);

        CommunityListActivityV20 list = recommended();
        CommunityTestHost.row(list, R.id.recyclerView, "J38 Shell House");
        AppHost.tap(list, R.id.etSearch);
        Intent next = AppHost.nextStarted(list, 2000);
        assertEquals(SearchCommunityActivity.class.getName(), next.getComponent().getClassName());

        SearchCommunityActivity search = (SearchCommunityActivity) AppHost.open(next);
        EditText box = (EditText) search.findViewById(R.id.etSearch);
        AppHost.tap(box);
        box.setText("Coin");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        CommunityTestHost.row(search, R.id.recyclerView, "J38 Coin Hall");
        assertFalse(CommunityTestHost.texts(search.findViewById(R.id.recyclerView)).contains("J38 Shell House"));
    }

    /** The recommended communities, from the community tab of a user who has joined none. */
    static CommunityListActivityV20 recommended() throws Exception {
        CommunityTestHost tab = CommunityTestHost.host(new MyCommunityListFragment());
        AppHost.waitUntil("the empty panel", 10000, () -> tab.findViewById(R.id.layoutNoCommunity).getVisibility() == View.VISIBLE);
        AppHost.tap(tab, R.id.btnMoreCommunity);
        return (CommunityListActivityV20) AppHost.open(AppHost.nextStarted(tab, 2000));
    }

    @Test
    public void nearbyCommunitiesAndTheJoinedState() throws Exception {
        CommunityTestHost.signIn("13700380003", "j38near");
        AppHost.server().seed("community", "{\"title\":\"J38 Near Hall\",\"entryType\":1,\"config\":{\"entryConfig\":{\"entryType\":1}},\"latitude\":31.23,\"longitude\":121.47,"
                + "\"shareUrl\":\"/api/h5/community.html\"}");
        AppHost.server().seed("community", "{\"title\":\"J38 Far Hall\",\"entryType\":1,\"latitude\":39.9,\"longitude\":116.4}");
        CommunityTestHost.gps(true);
        CommunityTestHost.gpsFix(31.24, 121.48);
        new LocationInfo().startGetBaiduLocation(); // as MainActivity does at start

        CommunityListActivityV20 list = recommended();
        AppHost.waitUntil("the nearby row", 10000, () -> list.findViewById(R.id.layoutNearListHeader) != null
                && CommunityTestHost.texts(list.findViewById(R.id.recyclerView)).contains("J38 Near Hall"));
        AppHost.tap(list, R.id.layoutNearListHeader);
        Intent next = AppHost.nextStarted(list, 2000);
        assertEquals(NearCommunityActivity.class.getName(), next.getComponent().getClassName());
        Activity near = AppHost.open(next);
        CommunityTestHost.row(near, R.id.recyclerView, "J38 Near Hall");
        assertFalse(AppHost.shown(near).contains("J38 Far Hall"));

        CommunityTestHost.join("J38 Near Hall");
        SearchCommunityActivity search = CommunityTestHost.search("J38 Near Hall");
        String row = CommunityTestHost.texts(CommunityTestHost.row(search, R.id.recyclerView, "J38 Near Hall"));
        assertTrue(row, row.contains(search.getString(R.string.community_enter)) && row.contains(search.getString(R.string.member_count) + " 1"));
    }
}
