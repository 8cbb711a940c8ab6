/*
 * Checks that the release centre, opened from the home menu, shows two releases seeded on the test
 * server: their remark, new mark, product rows and the product's more menu. It also checks that a
 * release title opens the brand page, and that the brand and month filters are built from the
 * releases. Both releases are seeded before the home screen opens, so the centre's first load
 * already holds them.
 */
package cn.britenor.android.jyq.jobs.jc;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.moment.activity.TopicActivity;
import cn.britenor.android.jyq.businessModel.publishCenter.activity.BrandDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * J94: the release centre lists the brands' new releases, with month and brand filters from them; a product's "more"
 * offers its actions, the release's title opens the brand's page.
 */
@RunWith(RobolectricTestRunner.class)
public class J94ReleaseCentreTest {

    @Test
    public void releaseCentreListsTheReleases() throws Exception {
        AppHost.signIn("13994000001", "j94fan");
        // releases are the brands' own, put on the platform outside the app
        AppHost.server().seed("release", "{\"brandId\":94,\"title\":\"j94 Spring releases\",\"remark\":\"j94 four new models\","
                + "\"modelCount\":4,\"commentCount\":2,\"isNew\":1,\"releaseTime\":1700000000,\"expectedTime\":0,"
                + "\"list\":[{\"id\":1,\"name\":\"j94 Model One\",\"brandName\":\"j94 Brand\"}],\"senList\":[{\"id\":2,\"name\":\"j94 Model One S\"}]}");
        // This release has an earlier releaseTime than the spring one, so the two releases fall in
        // different months and the month filter has a release to leave out.
        AppHost.server().seed("release", "{\"brandId\":94,\"title\":\"j94 Summer releases\",\"remark\":\"j94 two jets\",\"modelCount\":2,"
                + "\"releaseTime\":1690000000,\"list\":[],\"senList\":[]}");
        cn.britenor.android.jyq.activity.MainActivity home = JcHost.home();
        AppHost.assertNoOverlap(home);
        TopicActivity topic = (TopicActivity) JcHost.menu(home, "发布中心");
        JcHost.waitShows(topic, "j94 Spring releases");
        JcHost.waitShows(topic, "j94 four new models");
        assertTrue("the new release's mark has a word", AppHost.shown(topic).contains("\u65b0\u54c1"));
        AppHost.noTitleButton(topic);

        JcHost.waitShows(topic, "j94 Model One");
        // The popup row is read right after the click, with no wait, so the more menu has to open
        // at once.
        JcHost.clickInRow(topic, "j94 Model One", R.id.layoutMore);
        assertNotNull("the product's more menu", JcHost.popupRow("加入宝贝库"));
        JcHost.clickText(topic, "j94 Spring releases");
        // The started intent is checked for the brand page class before it is opened, so a wrong
        // target fails here and not in a cast.
        Intent brand = AppHost.nextStarted(topic, 2000);
        assertEquals(BrandDetailActivity.class.getName(), brand.getComponent().getClassName());
        android.app.Activity brandPage = AppHost.open(brand);
        JcHost.waitShows(brandPage, "j94 four new models");
        // This name comes from the release's senList and is expected on the brand page.
        JcHost.waitShows(brandPage, "j94 Model One S");
        brandPage.finish();

        // the month and brand filters offer those of the releases; a month shows its releases
        AppHost.tap(topic, R.id.layoutBrand);
        AppHost.waitUntil("the release brand", 10000, () -> JcHost.popupRow("j94 Brand") != null);
        AppHost.tap(topic, R.id.layoutSpinner);
        // The months offered must match the seeded releaseTime values, one month for each release.
        AppHost.waitUntil("the release months", 10000, () -> JcHost.popupRow("2023-11") != null && JcHost.popupRow("2023-07") != null);
        AppHost.tap(JcHost.popupRow("2023-07"));
        JcHost.waitShows(topic, "j94 Summer releases");
        // The list reloads after the pick, so the spring release's absence is polled rather than
        // asserted once.
        AppHost.waitUntil("only July's", 10000, () -> !JcHost.shows(topic, "j94 Spring releases"));
    }
}
