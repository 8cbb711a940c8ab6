package cn.britenor.android.jyq.jobs.jc;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.function.activity.FunctionListActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.FuctionListActivity;
import cn.britenor.android.jyq.businessModel.moment.publishMoment.activity.PublishMomentActivity;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.utils.JavaScriptInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * J96: the home menu's events list the platform's events; an event's page asks the app (its JS bridge) for the group
 * to post in, and the group picked opens the post form for it.
 */
@RunWith(RobolectricTestRunner.class)
public class J96FunctionGroupsTest {

    @Test
    public void anEventsPageOpensItsGroupsAndAGroupThePostForm() throws Exception {
        AppHost.signIn("13996000001", "j96picker");
        // events and their groups are the platform's: its operators make them outside the app
        AppHost.server().seed("activityAnnouncement", "{\"title\":\"j96 Spring build contest\",\"sponsor\":\"j96 club\",\"state\":1,"
                + "\"url\":\"http://127.0.0.1/j96.html\"}");
        JsonObject group = AppHost.server().seed("group", "{\"title\":\"j96 junior group\",\"cid\":96,\"aid\":961,\"tagList\":[]}");
        AppHost.server().seed("group", "{\"title\":\"j96 other event group\",\"cid\":96,\"aid\":962,\"tagList\":[]}");

        // the home menu's "活动" opens the event list (TopicActivity 107 hands on to it)
        cn.britenor.android.jyq.activity.MainActivity home = JcHost.home();
        AppHost.assertNoOverlap(home);
        Activity topic = JcHost.menu(home, "活动");
        FuctionListActivity events = (FuctionListActivity) AppHost.open(AppHost.nextStarted(topic, 3000));
        JcHost.waitShows(events, "j96 Spring build contest");
        JcHost.clickListRow(events, "j96 Spring build contest");
        WebViewActivity page = (WebViewActivity) AppHost.open(AppHost.nextStarted(events, 3000));

        // the event's page calls the bridge the app gave it
        WebView web = (WebView) page.findViewById(R.id.webview);
        ((JavaScriptInterface) shadowOf(web).getJavascriptInterface("Android")).openGroupSelectionActivity(961, 96, 1);
        FunctionListActivity groups = (FunctionListActivity) AppHost.open(AppHost.nextStarted(page, 3000));
        JcHost.waitShows(groups, "j96 junior group");
        assertFalse(JcHost.shows(groups, "j96 other event group"));

        JcHost.clickText(groups, "j96 junior group");
        assertEquals(PublishMomentActivity.class.getName(), AppHost.nextStarted(groups, 3000).getComponent().getClassName());
        assertEquals(group.get("id").getAsInt(), AppCache.getInstance().getFunctionCache().getGroupId());
        assertEquals(961, AppCache.getInstance().getFunctionCache().getFunctionId());
    }
}
