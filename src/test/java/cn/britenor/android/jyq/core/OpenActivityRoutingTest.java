/*
 * Each test opens a link through AndroidUtils.openActivity, from a GuidActivity started by AppHost
 * or from the Application, and reads back the Intent that Robolectric's shadow recorded with
 * getNextStartedActivity. The shadow hands over recorded starts one at a time, so every check
 * reads the start made by the call just before it. A final null read proves that the rejected
 * links started nothing.
 */
package cn.britenor.android.jyq.core;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.businessModel.market.activity.FilterPageActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.InterviewDetailActivity;
import cn.britenor.android.jyq.businessModel.welcome.activity.GuidActivity;
import cn.britenor.android.jyq.utils.AndroidUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * AndroidUtils.openActivity: the `mobase://Screen?k=v` links that banners, notices, H5 pages and IM
 * cards carry open the named screen with the link as data and each parameter as a typed extra.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenActivityRoutingTest {

    @Test
    public void aScreenLinkOpensThatScreenWithTypedParameters() {
        // The Activity the links are opened from; being an Activity, it lets the started screen
        // join its task.
        GuidActivity from = AppHost.start(GuidActivity.class, new Intent());

        AndroidUtils.openActivity(from, "mobase://FilterPageActivity?type=1006");
        // getNextStartedActivity removes the start it returns, so the next read sees only later
        // starts.
        Intent filter = shadowOf(from).getNextStartedActivity();
        assertNotNull(filter);
        assertEquals(FilterPageActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals(Uri.parse("mobase://FilterPageActivity?type=1006"), filter.getData());
        // The query text "1006" must arrive as an int extra, because getIntExtra falls back to 0
        // for an extra stored as a String.
        assertEquals(1006, filter.getIntExtra("type", 0));
        // The mask leaves 0 only when FLAG_ACTIVITY_NEW_TASK is unset.
        assertEquals("from a screen, no new task", 0, filter.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // the screen name is matched whatever its case; the other scheme and value types
        AndroidUtils.openActivity(from, " lecang://interviewdetailactivity?id=42&title=Old Wings&top=true ");
        Intent interview = shadowOf(from).getNextStartedActivity();
        assertNotNull(interview);
        assertEquals(InterviewDetailActivity.class.getName(), interview.getComponent().getClassName());
        // From "id=42&title=Old Wings&top=true": 42 becomes an int, "Old Wings" stays a String
        // with its space, and "true" becomes a boolean.
        assertEquals(42, interview.getIntExtra("id", 0));
        assertEquals("Old Wings", interview.getStringExtra("title"));
        assertTrue(interview.getBooleanExtra("top", false));
        // The data Uri keeps the raw query, so the same parameter still reads as the text "42"
        // there.
        assertEquals("42", interview.getData().getQueryParameter("id"));
    }

    @Test
    public void fromTheApplicationTheScreenStartsInANewTask() {
        // The Application is a Context but not an Activity, which is why the flag checked below
        // must be set.
        Application app = RuntimeEnvironment.getApplication();
        AndroidUtils.openActivity(app, "mobase://FilterPageActivity?type=3&name=x");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(FilterPageActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(3, started.getIntExtra("type", 0));
        assertEquals("x", started.getStringExtra("name"));
    }

    @Test
    public void webLinksOpenTheWebScreenAndUnknownOrEmptyLinksNothing() {
        GuidActivity from = AppHost.start(GuidActivity.class, new Intent());

        // An http link built from the server's base URL goes to the web screen; only the class
        // name's ending is checked.
        AndroidUtils.openActivity(from, AppHost.server().getBaseUrl() + "/api/h5/banner.html");
        Intent web = shadowOf(from).getNextStartedActivity();
        assertNotNull(web);
        assertTrue(web.getComponent().getClassName().endsWith(".WebViewActivity"));

        // An unknown screen, an empty link, a null link and a null context must each start nothing
        // and throw nothing, since an exception would fail the test here.
        AndroidUtils.openActivity(from, "mobase://NoSuchScreenActivity?id=1");
        AndroidUtils.openActivity(from, "");
        AndroidUtils.openActivity(from, null);
        AndroidUtils.openActivity(null, "mobase://FilterPageActivity?type=1");
        // The queue was emptied at the read of the web start, so this one null covers all four
        // calls above.
        assertNull(shadowOf(from).getNextStartedActivity());
        assertFalse(from.isFinishing());
    }
}
