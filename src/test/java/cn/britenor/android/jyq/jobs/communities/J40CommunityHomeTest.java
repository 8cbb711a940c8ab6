package cn.britenor.android.jyq.jobs.communities;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J40: tapping a joined community opens its home with one tab per module that is switched on. */
@RunWith(RobolectricTestRunner.class)
public class J40CommunityHomeTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void enterAJoinedCommunityAndSeeItsModuleTabsFeedAndTopics() throws Exception {
        User other = AppHost.signIn("13700400002", "j40writer");
        User me = CommunityTestHost.signIn("13700400001", "j40user");
        JsonObject c = AppHost.server().seed("community", "{\"title\":\"J40 Tea House\",\"entryType\":1,"
                + "\"config\":{\"entryConfig\":{\"entryType\":1}},"
                + "\"moduleList\":[{\"type\":1,\"isOn\":1,\"name\":\"J40 Posts\"},"
                + "{\"type\":2,\"isOn\":1,\"name\":\"J40 Market\"},{\"type\":3,\"isOn\":0,\"name\":\"J40 People\"}]}");
        int cid = c.get("id").getAsInt();
        AppHost.server().seed("dynamic", "{\"uid\":" + other.getId() + ",\"cid\":" + cid + ",\"dType\":1,\"content\":\"J40 oolong tasting\",\"isPublic\":1}");
        AppHost.server().seed("dynamic", "{\"uid\":" + other.getId() + ",\"cid\":" + (cid + 100000) + ",\"dType\":1,\"content\":\"J40 elsewhere post\",\"isPublic\":1}");
        AppHost.server().seed("dynamic", "{\"uid\":" + other.getId() + ",\"cid\":" + cid + ",\"dType\":33,\"title\":\"J40 best teapots\",\"isPublic\":1}");
        CommunityTestHost.join("J40 Tea House");

        CommunityHomeActivity home = CommunityTestHost.home("J40 Tea House");
        assertEquals(cid, AppCache.getInstance().getCurrentCommunity().getId());
        AppHost.waitUntil("the community's post", 10000, () -> AppHost.shown(home).contains("J40 oolong tasting"));
        assertTrue(AppHost.shown(home).contains("J40 Posts"));
        assertTrue(AppHost.shown(home).contains("J40 Market"));
        assertFalse(AppHost.shown(home).contains("J40 People"));
        assertFalse("only this community's posts", AppHost.shown(home).contains("J40 elsewhere post"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.topicRecyclerView).getVisibility());
        assertTrue(CommunityTestHost.texts(home.findViewById(R.id.topicRecyclerView)).contains("J40 best teapots"));
        assertNull("no manager entry for a member", CommunityTestHost.managerEntry(home));
    }
}
