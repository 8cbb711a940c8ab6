package cn.britenor.android.jyq.jobs.communities;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityListActivityV20;
import cn.britenor.android.jyq.businessModel.community.activity.NearCommunityActivity;
import cn.britenor.android.jyq.businessModel.community.activity.SearchCommunityActivity;
import cn.britenor.android.jyq.utils.location.LocationInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

        CommunityListActivityV20 list = AppHost.start(CommunityListActivityV20.class, new Intent());
        CommunityTestHost.row(list, R.id.recyclerView, "J38 Shell House");
        list.findViewById(R.id.etSearch).performClick();
        Intent next = AppHost.nextStarted(list, 2000);
        assertEquals(SearchCommunityActivity.class.getName(), next.getComponent().getClassName());

        SearchCommunityActivity search = (SearchCommunityActivity) AppHost.open(next);
        EditText box = (EditText) search.findViewById(R.id.etSearch);
        box.setText("Coin");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        CommunityTestHost.row(search, R.id.recyclerView, "J38 Coin Hall");
        assertFalse(CommunityTestHost.texts(search.findViewById(R.id.recyclerView)).contains("J38 Shell House"));
    }

    @Test
    public void nearbyCommunitiesAndTheJoinedState() throws Exception {
        CommunityTestHost.signIn("13700380003", "j38near");
        AppHost.server().seed("community", "{\"title\":\"J38 Near Hall\",\"entryType\":1,\"config\":{\"entryConfig\":{\"entryType\":1}},\"latitude\":31.23,\"longitude\":121.47,"
                + "\"shareUrl\":\"/api/h5/community.html\"}");
        AppHost.server().seed("community", "{\"title\":\"J38 Far Hall\",\"entryType\":1,\"latitude\":39.9,\"longitude\":116.4}");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.24);
        fix.setLongitude(121.48);
        fix.setTime(System.currentTimeMillis());
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(gps).simulateLocation(fix);
        new LocationInfo().startGetBaiduLocation();

        CommunityListActivityV20 list = AppHost.start(CommunityListActivityV20.class, new Intent());
        AppHost.waitUntil("the nearby row", 10000, () -> list.findViewById(R.id.layoutNearListHeader) != null
                && CommunityTestHost.texts(list.findViewById(R.id.recyclerView)).contains("J38 Near Hall"));
        list.findViewById(R.id.layoutNearListHeader).performClick();
        Intent next = AppHost.nextStarted(list, 2000);
        assertEquals(NearCommunityActivity.class.getName(), next.getComponent().getClassName());
        Activity near = AppHost.open(next);
        CommunityTestHost.row(near, R.id.recyclerView, "J38 Near Hall");
        assertFalse(AppHost.shown(near).contains("J38 Far Hall"));

        CommunityTestHost.join("J38 Near Hall");
        SearchCommunityActivity search = AppHost.start(SearchCommunityActivity.class, new Intent());
        EditText box = (EditText) search.findViewById(R.id.etSearch);
        box.setText("J38 Near Hall");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        String row = CommunityTestHost.texts(CommunityTestHost.row(search, R.id.recyclerView, "J38 Near Hall"));
        assertTrue(row, row.contains(search.getString(R.string.community_enter)) && row.contains(search.getString(R.string.member_count) + " 1"));
    }

    @Test
    public void aSearchWithNoMatchShowsTheEmptyPanel() {
        CommunityTestHost.signIn("13700380002", "j38none");
        SearchCommunityActivity search = AppHost.start(SearchCommunityActivity.class, new Intent());
        EditText box = (EditText) search.findViewById(R.id.etSearch);
        box.setText("J38 nothing like this");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitUntil("the empty panel", 10000,
                () -> search.findViewById(R.id.layoutNoData).getVisibility() == View.VISIBLE);
    }
}
