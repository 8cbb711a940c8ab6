package cn.britenor.android.jyq.jobs.jb;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.businessModel.moment.activity.TopicActivity;
import cn.britenor.android.jyq.businessModel.moment.request.ArticlePublishRequest;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J16 / J31: the suggestions page (home's notice) and the news page (home's 资讯) list only posts of their kind, and of other users only published ones. */
@RunWith(RobolectricTestRunner.class)
public class J16PageKindsTest {

    /** The themed page that home's notice or menu item with that text opens. */
    private static Activity fromHome(String entry) throws Exception {
        Activity home = JbUsers.launch();
        AppHost.waitUntil("home's " + entry, 15000, () -> AppHost.shown(home).contains(entry));
        Activity page = JbUsers.followText(home, entry);
        assertEquals(TopicActivity.class, page.getClass());
        return page;
    }

    @Test
    public void theSuggestionsPageListsSuggestionsOnly() throws Exception {
        User other = JbUsers.signIn("jb16k other");
        JbUsers.post("jb16k a street sale", 30);
        JbUsers.post("jb16k please add dark mode", 12);
        // no request of the app sends an unpublished post (isPublic 0)
        AppHost.server().seed("dynamic", "{\"uid\":" + other.getId() + ",\"content\":\"jb16k an unsent complaint\",\"dType\":10,\"isPublic\":0}");
        JbUsers.signIn("jb16k reader");
        JbUsers.post("jb16k the map crashes", 11);

        Activity page = fromHome("Stand-in notice");
        AppHost.waitUntil("the suggestions", 15000, () -> AppHost.shown(page).toString().contains("jb16k please add dark mode"));
        String shown = AppHost.shown(page).toString();
        assertTrue("my own report", shown.contains("jb16k the map crashes"));
        assertFalse("a street post is no suggestion", shown.contains("jb16k a street sale"));
        assertFalse("another's unpublished one", shown.contains("jb16k an unsent complaint"));
    }

    @Test
    public void theNewsPageListsPublishedNewsOnly() throws Exception {
        User other = JbUsers.signIn("jb16k reporter");
        ArticlePublishRequest.publishArticle("jb16k clock fair opens", "in the hall", "", null).sendRequest();
        AppHost.requestsAnswered();
        JbUsers.post("jb16k my photo of a clock", 1);
        // no request of the app sends an unpublished article (isPublic 0)
        AppHost.server().seed("dynamic", "{\"uid\":" + other.getId() + ",\"title\":\"jb16k draft about clocks\",\"dType\":20,\"isPublic\":0}");
        JbUsers.signIn("jb16k newsreader");

        Activity page = fromHome("\u8d44\u8baf");
        AppHost.waitUntil("the news", 15000, () -> AppHost.shown(page).toString().contains("jb16k clock fair opens"));
        String shown = AppHost.shown(page).toString();
        assertFalse("a photo post is no news", shown.contains("jb16k my photo of a clock"));
        assertFalse("another's draft", shown.contains("jb16k draft about clocks"));
    }
}
