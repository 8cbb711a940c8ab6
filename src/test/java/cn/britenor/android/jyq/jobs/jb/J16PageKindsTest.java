package cn.britenor.android.jyq.jobs.jb;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.businessModel.moment.activity.TopicActivity;
import cn.britenor.android.jyq.businessModel.moment.request.ArticlePublishRequest;
import cn.britenor.android.jyq.businessModel.moment.request.LegacyPublishDynamicRequest;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J16 / J31: the suggestions page and the news page list only posts of their kind, and of other users only published ones. */
@RunWith(RobolectricTestRunner.class)
public class J16PageKindsTest {

    private static TopicActivity open(int index) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mobase://TopicActivity?indexId=" + index));
        intent.setClassName(org.robolectric.RuntimeEnvironment.getApplication(), TopicActivity.class.getName());
        return AppHost.start(TopicActivity.class, intent);
    }

    private static void post(String text, int dType) {
        LegacyPublishDynamicRequest.publishDynamicLegacy(false, true, 0, "", text, new ArrayList<>(), null, dType, null).sendRequest();
        AppHost.requestsAnswered();
    }

    @Test
    public void theSuggestionsPageListsSuggestionsOnly() {
        User other = JbUsers.signIn("jb16k other");
        post("jb16k a street sale", 30);
        post("jb16k please add dark mode", 12);
        AppHost.server().seed("dynamic", "{\"uid\":" + other.getId() + ",\"content\":\"jb16k an unsent complaint\",\"dType\":10,\"isPublic\":0}");
        JbUsers.signIn("jb16k reader");
        post("jb16k the map crashes", 11);

        TopicActivity page = open(110);
        AppHost.waitUntil("the suggestions", 15000, () -> AppHost.shown(page).toString().contains("jb16k please add dark mode"));
        String shown = AppHost.shown(page).toString();
        assertTrue("my own report", shown.contains("jb16k the map crashes"));
        assertFalse("a street post is no suggestion", shown.contains("jb16k a street sale"));
        assertFalse("another's unpublished one", shown.contains("jb16k an unsent complaint"));
    }

    @Test
    public void theNewsPageListsPublishedNewsOnly() {
        User other = JbUsers.signIn("jb16k reporter");
        ArticlePublishRequest.publishArticle("jb16k clock fair opens", "in the hall", "", null).sendRequest();
        AppHost.requestsAnswered();
        post("jb16k my photo of a clock", 1);
        AppHost.server().seed("dynamic", "{\"uid\":" + other.getId() + ",\"title\":\"jb16k draft about clocks\",\"dType\":20,\"isPublic\":0}");
        JbUsers.signIn("jb16k newsreader");

        TopicActivity page = open(100);
        AppHost.waitUntil("the news", 15000, () -> AppHost.shown(page).toString().contains("jb16k clock fair opens"));
        String shown = AppHost.shown(page).toString();
        assertFalse("a photo post is no news", shown.contains("jb16k my photo of a clock"));
        assertFalse("another's draft", shown.contains("jb16k draft about clocks"));
    }
}
