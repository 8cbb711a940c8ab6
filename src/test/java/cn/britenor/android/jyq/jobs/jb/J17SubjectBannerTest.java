package cn.britenor.android.jyq.jobs.jb;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.businessModel.banner.activity.SpecificArticleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J17: a home banner that links to a subject opens the subject's list: its name and its posts. */
@RunWith(RobolectricTestRunner.class)
public class J17SubjectBannerTest {

    @Before
    public void setUp() {
        // a subject and the articles in it are the platform editors' (subjectId): no request of the app makes them
        AppHost.server().seed("subject", "{\"id\":91701,\"subject\":\"jb17 summer airshow\"}");
        AppHost.server().seed("dynamic", "{\"uid\":1,\"userName\":\"jb17 author\",\"title\":\"jb17 the big jets\","
                + "\"content\":\"jb17 body\",\"dType\":20,\"subjectId\":91701,\"isPublic\":1}");
        AppHost.server().seed("dynamic", "{\"uid\":1,\"userName\":\"jb17 author\",\"title\":\"jb17 not in the subject\","
                + "\"content\":\"jb17 other\",\"dType\":20,\"isPublic\":1}");
    }

    @Test
    public void bannerOpensTheSubjectList() throws Exception {
        JbUsers.releaseHomeBanner("mobase://SpecificArticleActivity?type=91701");
        Intent opened = JbUsers.tapHomeBanner();
        assertEquals(SpecificArticleActivity.class.getName(), opened.getComponent().getClassName());

        Activity subject = AppHost.open(opened);
        AppHost.waitUntil("the subject and its post", 15000, () -> AppHost.shown(subject).contains("jb17 summer airshow")
                && AppHost.shown(subject).contains("jb17 the big jets"));
        assertTrue(!AppHost.shown(subject).contains("jb17 not in the subject"));
    }
}
