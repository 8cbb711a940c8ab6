package cn.britenor.android.jyq.jobs.jb;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.businessModel.banner.activity.SpecificArticleActivity;
import cn.britenor.android.jyq.businessModel.moment.request.ArticlePublishRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J17: a home banner that links to a subject opens the subject's list: its name and its posts. */
@RunWith(RobolectricTestRunner.class)
public class J17SubjectBannerTest {

    @Test
    public void bannerOpensTheSubjectList() throws Exception {
        // subject 1, 夏日航展, is the platform's reference data (refdata subjects)
        JbUsers.releaseHomeBanner("mobase://SpecificArticleActivity?type=1");
        ArticlePublishRequest.publishArticle("jb17 not in the subject", "jb17 other", "", null).sendRequest();
        AppHost.requestsAnswered();
        // the platform's editors file a writer's article under a subject (subjectId): no request of the app sends one
        AppHost.server().seed("dynamic", "{\"uid\":" + writer("13500017001", "jb17 author") + ",\"userName\":\"jb17 author\",\"title\":\"jb17 the big jets\","
                + "\"content\":\"jb17 body\",\"dType\":20,\"subjectId\":1,\"isPublic\":1}");
        Intent opened = JbUsers.tapHomeBanner();
        assertEquals(SpecificArticleActivity.class.getName(), opened.getComponent().getClassName());

        Activity subject = AppHost.open(opened);
        AppHost.waitUntil("the subject and its post", 15000, () -> AppHost.shown(subject).contains("\u590f\u65e5\u822a\u5c55")
                && AppHost.shown(subject).contains("jb17 the big jets"));
        assertTrue(!AppHost.shown(subject).contains("jb17 not in the subject"));
    }

    @Test
    public void bannerOpensTheShowSubjectList() throws Exception {
        // subject 2, 经典车模; the platform's editors file a writer's show (with its photo) under it
        JbUsers.releaseHomeBanner("mobase://SpecificBabyShowActivity?type=2");
        AppHost.server().seed("dynamic", "{\"uid\":" + writer("13500017002", "jb17 shower") + ",\"userName\":\"jb17 shower\",\"content\":\"jb17 my tin train\",\"dType\":24,"
                + "\"subjectId\":2,\"isPublic\":1,\"picList\":[{\"url\":\"standin/welcome.png\",\"width\":1,\"height\":1}]}");
        Activity subject = AppHost.open(JbUsers.tapHomeBanner());
        AppHost.waitUntil("the show", 15000, () -> AppHost.shown(subject).contains("jb17 my tin train"));
        AppHost.assertNoOverlap(subject);
    }

    /** A writer's id (user 1 is the platform's own account, whose articles are its help). */
    private static int writer(String mobile, String nickname) {
        return AppHost.server().addUser(mobile, "secret", nickname).get("id").getAsInt();
    }
}
