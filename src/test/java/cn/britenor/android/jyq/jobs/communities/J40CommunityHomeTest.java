package cn.britenor.android.jyq.jobs.communities;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityHomeActivity;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.fragment.MyCommunityListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J40: tapping a joined community opens its home with one tab per module that is switched on. */
@RunWith(RobolectricTestRunner.class)
public class J40CommunityHomeTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void enterAJoinedCommunityAndSeeItsModuleTabs() throws Exception {
        User me = CommunityTestHost.signIn("13700400001", "j40user");
        JsonObject c = AppHost.server().seed("community", "{\"title\":\"J40 Tea House\",\"entryType\":1,"
                + "\"moduleList\":[{\"type\":1,\"isOn\":1,\"name\":\"J40 Posts\"},"
                + "{\"type\":2,\"isOn\":1,\"name\":\"J40 Market\"},{\"type\":3,\"isOn\":0,\"name\":\"J40 People\"}]}");
        CommunityTestHost.member(c, me, 1, 1);

        final CommunityTestHost host = CommunityTestHost.host(new MyCommunityListFragment());
        View row = CommunityTestHost.row(host, R.id.recyclerView, "J40 Tea House");
        row.performClick();
        Intent next = AppHost.nextStarted(host, 10000);
        assertEquals(CommunityHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(c.get("id").getAsInt(), AppCache.getInstance().getCurrentCommunity().getId());

        CommunityHomeActivity home = (CommunityHomeActivity) AppHost.open(next);
        AppHost.idle(500);
        assertTrue(AppHost.shown(home).contains("J40 Posts"));
        assertTrue(AppHost.shown(home).contains("J40 Market"));
        assertTrue(!AppHost.shown(home).contains("J40 People"));
    }
}
