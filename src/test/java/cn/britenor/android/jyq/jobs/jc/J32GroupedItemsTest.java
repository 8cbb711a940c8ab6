package cn.britenor.android.jyq.jobs.jc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.MyBabyActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.MyContinentBabyActivity2;
import cn.britenor.android.jyq.businessModel.baby.activity.RecentBabyActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.TopicActivity;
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

    /**
     * Only the plane-model circle (category 37, MyBabyFragment.MODEL_PLANE_CATEGORY_ID) lists continents, whose rows
     * open this page; refdata's circles hold no such circle, and the platform gives an item its continent and
     * country (see the report): so the items are seeded with them and the page started with its own intent.
     */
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
        User other = AppHost.signIn("13932000005", "j32their");
        JcHost.followCircle();
        int theirs = JcHost.seedItem(other.getId(), "j32 Macchi of another");
        User me = AppHost.signIn("13932000004", "j32circler");
        JcHost.seedItem(me.getId(), "j32 Hurricane");

        // my circles (the home menu's 宝贝圈) → my collection in the circle
        MyBabyActivity mine = JcHost.myCollection(JcHost.followCircle());
        JcHost.tapTab(mine, R.id.tabLayout, mine.getString(R.string.title_my_baby));
        JcHost.waitShows(mine, "j32 Hurricane");
        assertFalse(JcHost.shows(mine, "j32 Macchi of another"));
        // new users' collections are open (2); the button steps it on (3: friends)
        AppHost.tap(mine, R.id.ibPrivacy);
        AppHost.waitUntil("friends only", 10000, () -> mine.getString(R.string.privacy_friends_visible).equals(ShadowToast.getTextOfLatestToast()));

        // the recently added head opens my recent items, and an item its detail page
        AppHost.enableClicks();
        JcHost.clickText(mine, "j32 Hurricane");
        Activity recent = AppHost.open(AppHost.nextStarted(mine, 3000));
        assertEquals(RecentBabyActivity.class, recent.getClass());
        JcHost.waitShows(recent, "j32 Hurricane");
        JcHost.clickText(recent, "j32 Hurricane");
        Activity detail = AppHost.open(AppHost.nextStarted(recent, 3000));
        assertEquals(BabyDetailActivity.class, detail.getClass());
        JcHost.waitShows(detail, "j32 Hurricane");

        // another user's collection: a link to their item (a shared page; started as the link's intent) → their
        // picture → their home page → their items → their circles → the circle
        BabyDetailActivity their = AppHost.start(BabyDetailActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("mobase://BabyDetailActivity?babyId=" + theirs)));
        JcHost.waitShows(their, "j32 Macchi of another");
        AppHost.waitUntil("their picture", 10000, () -> their.findViewById(R.id.ivAvatar) != null);
        Activity home = JcHost.follow(their, R.id.ivAvatar);
        AppHost.waitUntil("their items", 10000, () -> home.findViewById(R.id.layoutBaby) != null && home.findViewById(R.id.layoutBaby).isShown());
        Activity theirCircles = JcHost.follow(home, R.id.layoutBaby);
        JcHost.waitShows(theirCircles, JcHost.CIRCLE);
        JcHost.clickListRow(theirCircles, JcHost.CIRCLE);
        Intent page = AppHost.nextStarted(theirCircles, 3000);
        assertEquals(10086, page.getIntExtra(TopicActivity.KEY_INDEX_ID, 0));
        TopicActivity theirCollection = (TopicActivity) AppHost.open(page);
        JcHost.waitShows(theirCollection, "j32 Macchi of another");
        assertFalse(JcHost.shows(theirCollection, "j32 Hurricane"));
    }
}
