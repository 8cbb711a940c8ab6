package cn.britenor.android.jyq.jobs.jc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.content.Intent;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.MyBabyActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.MyContinentBabyActivity2;
import cn.britenor.android.jyq.businessModel.baby.activity.RecentBabyActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.TopicActivity;
import cn.britenor.android.jyq.businessModel.circle.activity.InterestActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * J32 (and J34's way in): my circles open my collection in each, whose recently added head lists my recent items, each
 * opening its detail page, and whose privacy button steps my collection's privacy; another user's circles open their
 * collection; a continent's page groups a user's items by country.
 */
@RunWith(RobolectricTestRunner.class)
public class J32GroupedItemsTest {

    /** Only the plane-model circle (category 37, MyBabyFragment.MODEL_PLANE_CATEGORY_ID) lists continents; the stand-in's circles hold none. */
    @Test
    public void aContinentShowsTheUsersItemsUnderTheirCountry() throws Exception {
        User other = AppHost.signIn("13932000003", "j32other");
        AppHost.server().seed("treasure", "{\"uid\":" + other.getId() + ",\"modelName\":\"j32 Dakota of another\","
                + "\"continentId\":3201,\"continentName\":\"j32 Europe\",\"countryId\":3211,\"countryName\":\"j32 Italy\"}");
        User me = AppHost.signIn("13932000002", "j32grouper");
        AppHost.server().seed("treasure", "{\"uid\":" + me.getId() + ",\"modelName\":\"j32 Spitfire\","
                + "\"continentId\":3201,\"continentName\":\"j32 Europe\",\"countryId\":3212,\"countryName\":\"j32 Britain\"}");

        MyContinentBabyActivity2 mine = (MyContinentBabyActivity2) AppHost.open(
                MyContinentBabyActivity2.openActivity(RuntimeEnvironment.getApplication(), me.getId(), 3201, 0));
        JcHost.waitShows(mine, "j32 Britain  (1)");
        JcHost.waitShows(mine, "j32 Spitfire");
        JcHost.waitShows(mine, "j32 Europe   1");
        assertFalse(JcHost.shows(mine, "j32 Dakota of another"));
        // a country's row opens the country's page
        JcHost.clickInRow(mine, "j32 Britain  (1)", R.id.tvMore);
        android.app.Activity country = AppHost.open(AppHost.nextStarted(mine, 3000));
        JcHost.waitShows(country, "打开");
        JcHost.clickText(country, "打开");
        JcHost.waitShows(country, "j32 Spitfire");

        MyContinentBabyActivity2 theirs = (MyContinentBabyActivity2) AppHost.open(
                MyContinentBabyActivity2.openActivity(RuntimeEnvironment.getApplication(), other.getId(), 3201, 0));
        JcHost.waitShows(theirs, "j32 Italy  (1)");
        JcHost.waitShows(theirs, "j32 Dakota of another");
        assertFalse(JcHost.shows(theirs, "j32 Spitfire"));
    }

    @Test
    public void myCirclesAndAnotherUsersOpenTheirCollections() throws Exception {
        // each picks the "models" circle, as a new user does
        User other = followsModels("13932000005", "j32their");
        User me = followsModels("13932000004", "j32circler");
        AppHost.server().seed("treasure", "{\"uid\":" + me.getId() + ",\"categoryId\":3,\"name\":\"j32 Hurricane\",\"continentId\":3201,"
                + "\"continentName\":\"j32 Europe\",\"countryId\":3212,\"countryName\":\"j32 Britain\"}");
        AppHost.server().seed("treasure", "{\"uid\":" + other.getId() + ",\"categoryId\":3,\"name\":\"j32 Macchi of another\","
                + "\"continentId\":3201,\"continentName\":\"j32 Europe\",\"countryId\":3211,\"countryName\":\"j32 Italy\"}");

        // my circles (the home menu's "my baby circle") → my collection in the circle
        Intent menu = new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class).putExtra(TopicActivity.KEY_INDEX_ID, 111);
        TopicActivity circles = AppHost.start(TopicActivity.class, menu);
        JcHost.waitShows(circles, "模型");
        JcHost.clickText(circles, "模型Models");
        MyBabyActivity mine = (MyBabyActivity) AppHost.open(AppHost.nextStarted(circles, 3000));
        JcHost.tapTab(mine, R.id.tabLayout, mine.getString(R.string.title_my_baby));
        JcHost.waitShows(mine, "j32 Hurricane");
        assertFalse(JcHost.shows(mine, "j32 Macchi of another"));
        // new users' collections are open (2); the button steps it on (3: friends)
        AppHost.tap(mine, R.id.ibPrivacy);
        AppHost.waitUntil("the privacy is stored", 10000, () -> AppHost.server().items("user").stream()
                .anyMatch(u -> u.get("id").getAsInt() == me.getId() && u.get("privacy").getAsInt() == 3));

        // the recently added head opens my recent items, and an item its detail page
        JcHost.clickText(mine, "j32 Hurricane");
        Activity recent = AppHost.open(AppHost.nextStarted(mine, 3000));
        assertEquals(RecentBabyActivity.class, recent.getClass());
        JcHost.waitShows(recent, "j32 Hurricane");
        JcHost.clickText(recent, "j32 Hurricane");
        Activity detail = AppHost.open(AppHost.nextStarted(recent, 3000));
        assertEquals(BabyDetailActivity.class, detail.getClass());
        JcHost.waitShows(detail, "j32 Hurricane");

        // another user's circles (their home page's items row opens them so: HomePageNewActivity:639) → their collection
        TopicActivity.openOthersBabyPage(circles, 111, other.getId(), 0);
        TopicActivity theirCircles = (TopicActivity) AppHost.open(AppHost.nextStarted(circles, 3000));
        JcHost.waitShows(theirCircles, "模型");
        JcHost.clickText(theirCircles, "模型Models");
        Intent page = AppHost.nextStarted(theirCircles, 3000);
        assertEquals(10086, page.getIntExtra(TopicActivity.KEY_INDEX_ID, 0));
        TopicActivity theirs = (TopicActivity) AppHost.open(page);
        JcHost.waitShows(theirs, "j32 Macchi of another");
        assertFalse(JcHost.shows(theirs, "j32 Hurricane"));
    }

    private static User followsModels(String mobile, String nickname) {
        User u = AppHost.signIn(mobile, nickname);
        InterestActivity interest = AppHost.start(InterestActivity.class, new Intent());
        JcHost.waitShows(interest, "模型");
        JcHost.clickText(interest, "模型");
        AppHost.waitUntil("the circle followed", 10000, () -> AppHost.server().items("circleFollow").stream()
                .anyMatch(r -> r.get("uid").getAsInt() == u.getId()));
        return u;
    }
}
