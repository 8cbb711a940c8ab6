package cn.britenor.android.jyq.jobs.jc;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.businessModel.function.activity.FunctionListActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.FuctionListActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.TopicActivity;
import cn.britenor.android.jyq.businessModel.moment.publishMoment.activity.PublishMomentActivity;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.utils.JavaScriptInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** J96: pick the group of an event (function) for a post; the function list of the menu lists the events. */
@RunWith(RobolectricTestRunner.class)
public class J96FunctionGroupsTest {

    @Test
    public void pickingAGroupOpensThePostFormForIt() throws Exception {
        AppHost.signIn("13996000001", "j96picker");
        JsonObject group = AppHost.server().seed("group", "{\"title\":\"j96 junior group\",\"cid\":96,\"aid\":961,\"tagList\":[]}");
        AppHost.server().seed("group", "{\"title\":\"j96 other event group\",\"cid\":96,\"aid\":962,\"tagList\":[]}");
        // an event's H5 page asks, through the app's JS bridge, for the group to post in
        android.app.Activity page = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        new JavaScriptInterface(page).openGroupSelectionActivity(961, 96, 1);
        FunctionListActivity list = (FunctionListActivity) AppHost.open(AppHost.nextStarted(page, 3000));
        JcHost.waitShows(list, "j96 junior group");
        assertFalse(JcHost.shows(list, "j96 other event group"));

        JcHost.clickText(list, "j96 junior group");
        Intent next = AppHost.nextStarted(list, 3000);
        assertNotNull(next);
        assertEquals(PublishMomentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(group.get("id").getAsInt(), AppCache.getInstance().getFunctionCache().getGroupId());
        assertEquals(961, AppCache.getInstance().getFunctionCache().getFunctionId());
    }

    @Test
    public void theMenuEntryOpensTheFunctionList() throws Exception {
        AppHost.server().seed("activityAnnouncement", "{\"title\":\"j96 Spring build contest\",\"sponsor\":\"j96 club\",\"state\":1,"
                + "\"url\":\"http://127.0.0.1/j96.html\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class);
        intent.putExtra(TopicActivity.KEY_INDEX_ID, 107);
        TopicActivity topic = AppHost.start(TopicActivity.class, intent);
        Intent next = AppHost.nextStarted(topic, 3000);
        assertNotNull(next);
        assertEquals(FuctionListActivity.class.getName(), next.getComponent().getClassName());
        JcHost.waitShows(AppHost.open(next), "j96 Spring build contest");
    }
}
