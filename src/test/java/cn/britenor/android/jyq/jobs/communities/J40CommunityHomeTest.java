package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityHomeActivity;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J40: tapping a joined community opens its home: one tab per module, the community's own posts and its topics. */
@RunWith(RobolectricTestRunner.class)
public class J40CommunityHomeTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void enterAJoinedCommunityAndSeeItsModuleTabsFeedAndTopics() throws Exception {
        User boss = AppHost.signIn("13700400010", "j40boss");
        User writer = AppHost.signIn("13700400002", "j40writer");
        User me = AppHost.signIn("13700400001", "j40user");
        CommunityTestHost.create(boss, "J40 Tea House", R.id.layoutAnybody);
        CommunityTestHost.create(boss, "J40 Coffee House", R.id.layoutAnybody);
        MainActivity writing = CommunityTestHost.join(writer, "J40 Tea House", "J40 Coffee House");
        CommunityTestHost.write(writing, "J40 Tea House", "J40 oolong tasting");
        CommunityTestHost.write(writing, "J40 Coffee House", "J40 elsewhere post");
        topic(writing, "J40 Tea House", "J40 teapots");
        CommunityTestHost.join(me, "J40 Tea House");

        CommunityHomeActivity home = CommunityTestHost.home(me, "J40 Tea House");
        assertEquals(CommunityTestHost.community("J40 Tea House").get("id").getAsInt(), AppCache.getInstance().getCurrentCommunity().getId());
        AppHost.waitUntil("the community's post", 10000, () -> AppHost.shown(home).contains("J40 oolong tasting"));
        assertTrue(AppHost.shown(home).containsAll(java.util.Arrays.asList("动态", "市场", "社员")));
        assertFalse("only this community's posts", AppHost.shown(home).contains("J40 elsewhere post"));
        java.util.List<String> shown = AppHost.shown(home);
        assertTrue("the topic block: " + shown, shown.indexOf(home.getString(R.string.topic_recommend)) < shown.indexOf("J40 teapots")
                && shown.indexOf(home.getString(R.string.topic_recommend)) >= 0);
        assertNull("no manager entry for a member", CommunityTestHost.managerEntry(home));
    }

    /** The member publishes a topic from the community home's topic block (none yet: "go to publish"), with a cropped main picture. */
    private static void topic(MainActivity main, String community, String title) throws Exception {
        CommunityHomeActivity home = CommunityTestHost.home(main, community);
        AppHost.waitUntil("the topic block", 10000, () -> home.findViewById(R.id.tvMoreTopic) != null && home.findViewById(R.id.tvMoreTopic).isShown());
        AppHost.tap(home, R.id.tvMoreTopic);
        Activity publish = AppHost.open(AppHost.nextStarted(home, 2000));
        AppHost.tap(publish, R.id.imageMainPricture);
        CommunityTestHost.tapInDialog(publish.getString(R.string.photos));
        AppHost.pickAndCrop(publish, 300, 150);
        AppHost.idle(100);
        ((EditText) publish.findViewById(R.id.editTitle)).setText(title);
        AppHost.tap(publish, R.id.textTitleBarComplete);
        AppHost.waitUntil("the topic is published", 15000, publish::isFinishing);
    }
}
