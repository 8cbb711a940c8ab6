package cn.britenor.android.jyq.jobs.communities;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.community.activity.SearchCommunityActivity;

import static org.junit.Assert.assertEquals;

/** J38: a community search that finds nothing shows the search's empty panel instead of an empty list. */
@RunWith(RobolectricTestRunner.class)
public class J38SearchNoMatchTest {

    @Test
    public void aSearchWithNoMatchShowsTheEmptyPanel() throws Exception {
        MainActivity main = CommunityTestHost.launch(CommunityTestHost.signIn("13700380011", "j38nomatch"));
        SearchCommunityActivity search = CommunityTestHost.search(main, "J38 no such hall");
        AppHost.waitUntil("the empty panel", 10000, () -> search.findViewById(R.id.layoutNoData).isShown());
        assertEquals(View.GONE, search.findViewById(R.id.recyclerView).getVisibility());
    }
}
