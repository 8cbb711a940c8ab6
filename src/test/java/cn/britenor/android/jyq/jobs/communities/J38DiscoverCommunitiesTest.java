package cn.britenor.android.jyq.jobs.communities;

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
import cn.britenor.android.jyq.businessModel.community.activity.SearchCommunityActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
