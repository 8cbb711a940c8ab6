package cn.britenor.android.jyq.jobs.jc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.MyBabyActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.RecentBabyActivity;
import cn.britenor.android.jyq.businessModel.common.request.FollowRequest;
import cn.britenor.android.jyq.businessModel.market.activity.FilterPageActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.TopicActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J32 (and J34's way in): my circles open my collection in the plane-model circle, its items by continent (where
 * their airline is), a continent's page by country, a country's by airline; its head ranks me among the circle's
 * collectors (lower once another holds more) and opens my recently added items,
 * each opening its detail page; its privacy button steps my collection's privacy; a continent's account book totals its
 * items' prices; a row is labelled 瑕疵 only for a flawed item; another user's circles open their collection, as far as
 * its privacy lets them.
 */
@RunWith(RobolectricTestRunner.class)
public class J32GroupedItemsTest {

    @Test
    public void myPlanesAreGroupedByContinentCountryAndAirline() throws Exception {
        User other = AppHost.signIn("13932000003", "j32other");
        JcHost.item("j32 Air China jumbo of another", JcHost.AIR_CHINA);
        User me = AppHost.signIn("13932000002", "j32grouper");
        JcHost.item("j32 KLM jumbo", JcHost.KLM);
        // more of my Asian items, for its account book: one at 95 dollars, one priced 0, one with no price
        int b777 = JcHost.model("j32 Air China 777", JcHost.AIR_CHINA, JcHost.SCALE_400);
        JcHost.item(b777, "95", 2, "USD");
        JcHost.item(b777, "0");
        JcHost.item(b777, "");
        JcHost.item("j32 Air China A350", JcHost.AIR_CHINA);

        // my circles (the home menu's 宝贝圈) → my collection in the circle, by continent
        MyBabyActivity mine = JcHost.myCollection(JcHost.followCircle());
        JcHost.tapTab(mine, R.id.tabLayout, mine.getString(R.string.title_my_baby));
        JcHost.waitShows(mine, "欧洲  1");
        JcHost.waitShows(mine, "亚洲  4");
        assertEquals("its owner", "j32grouper", ((android.widget.TextView) cn.britenor.android.jyq.jobs.market.MarketTestHost.view(mine, R.id.tvName)).getText().toString());
        assertFalse("no level picture without a level", AppHost.blankTexts(mine.getWindow().getDecorView()).toString().contains("img:ivLevel"));
        int rank = rank(mine);
        assertTrue("my five items beat his one: " + rank, rank > 0);
        assertEquals("my five items' level", "icon_plane_level_5", AppHost.picture(MarketTestHost.view(mine, R.id.ivLevel), R.mipmap.icon_plane_level_5));
        assertEquals("a country's English name", "China", ((android.widget.TextView) JcHost.inRow(mine, "中国", R.id.tvEnName)).getText().toString());
        // new users' collections are open (2); the button steps it on (3: friends)
        privacy(mine, R.string.privacy_friends_visible);

        // Europe: my Dutch airline's jumbo under the Netherlands, whose page groups it by airline
        AppHost.enableClicks();
        JcHost.clickText(mine, "欧洲  1");
        Activity europe = AppHost.open(AppHost.nextStarted(mine, 3000));
        JcHost.waitShows(europe, "Netherlands  (1)");
        JcHost.waitShows(europe, "j32 KLM jumbo");
        assertFalse(JcHost.shows(europe, "j32 Air China A350"));
        AppHost.assertNoOverlap(europe);
        JcHost.clickInRow(europe, "Netherlands  (1)", R.id.tvMore);
        Activity netherlands = AppHost.open(AppHost.nextStarted(europe, 3000));
        JcHost.waitShows(netherlands, "打开");
        JcHost.clickText(netherlands, "打开");
        JcHost.waitShows(netherlands, "j32 KLM jumbo");
        JcHost.waitShows(netherlands, "荷兰皇家航空  (1)");

        // Asia's account book: my items' totals per currency, and the items priced 0 or not at all
        AppHost.enableClicks();
        JcHost.clickText(mine, "亚洲  4");
        Activity myAsia = AppHost.open(AppHost.nextStarted(mine, 3000));
        JcHost.waitShows(myAsia, "j32 Air China A350");
        AppHost.tap(myAsia, R.id.ibCalculate);
        AppHost.idle(100);
        java.util.List<String> book = AppHost.shown(cn.britenor.android.jyq.jobs.admin.AdminTestHost.menu());
        for (String line : new String[]{"CNY : 10", "USD : 95", "1 件", "1" + myAsia.getString(R.string.baby_calculator_empty_text),
                "1" + myAsia.getString(R.string.baby_calculator_zero_text)}) {
            assertTrue("the account book shows " + line + ": " + book, book.contains(line));
        }

        // the head (my newest item) opens my recently added items, mine only, and an item its detail page
        AppHost.enableClicks();
        JcHost.clickText(mine, "j32 Air China A350");
        Activity recent = AppHost.open(AppHost.nextStarted(mine, 3000));
        assertEquals(RecentBabyActivity.class, recent.getClass());
        JcHost.waitShows(recent, "j32 Air China A350");
        assertFalse(JcHost.shows(recent, "j32 Air China jumbo of another"));
        assertEquals("its scale", "1:400", ((android.widget.TextView) JcHost.inRow(recent, "j32 Air China A350", R.id.my_baby_specifition)).getText().toString());
        assertFalse("no item is a favourite", AppHost.shown(recent).contains("[image my_baby_love]"));
        JcHost.clickText(recent, "j32 Air China A350");
        Activity detail = AppHost.open(AppHost.nextStarted(recent, 3000));
        assertEquals(BabyDetailActivity.class, detail.getClass());
        JcHost.waitShows(detail, "j32 Air China A350");

        // the other makes a flawed item (瑕疵) through the item form and adds my A350's model with his catalogue's
        // "add to mine", which sends no condition: on his Asia page the flawed item alone is labelled 瑕疵
        UserPreference.saveUser(other);
        JcHost.flawedItem();
        MainActivity home = JcHost.home();
        FilterPageActivity catalogue = (FilterPageActivity) JcHost.follow(JcHost.myCollection(home), R.id.fabAdd);
        JcHost.waitListShows(catalogue, R.id.recyclerView, "j32 Air China A350");
        JcHost.clickInRow(catalogue, "j32 Air China A350", R.id.tvAddToMine);
        AppHost.requestsAnswered();
        MyBabyActivity his = JcHost.myCollection(home);
        JcHost.tapTab(his, R.id.tabLayout, his.getString(R.string.title_my_baby));
        JcHost.waitShows(his, "亚洲  3");
        AppHost.enableClicks();
        JcHost.clickText(his, "亚洲  3");
        Activity asia = AppHost.open(AppHost.nextStarted(his, 3000));
        JcHost.waitShows(asia, "j32 Air China A350");
        assertFalse("no condition, no flaw label", JcHost.inRow(asia, "j32 Air China A350", R.id.my_baby_flaw).isShown());
        assertTrue("the flawed item's label", JcHost.inRow(asia, "中国国际航空 A350 1:144", R.id.my_baby_flaw).isShown());
        // the added item is of its model's class, which its edit form names (and Sell baby files its goods under)
        AppHost.enableClicks();
        JcHost.clickText(asia, "j32 Air China A350");
        Activity added = AppHost.open(AppHost.nextStarted(asia, 3000));
        JcHost.waitShows(added, "j32 Air China A350");
        AppHost.tap(added, R.id.ibtnActionbarMore);
        JcHost.clickInDialog(added.getString(R.string.edit_baby));
        Activity form = AppHost.open(AppHost.nextStarted(added, 3000));
        assertEquals(JcHost.CIRCLE, ((android.widget.TextView) form.findViewById(R.id.tvType)).getText().toString());

        // he adds more than my five: my collection, opened again, ranks me lower
        for (int i = 0; i < 3; i++) {
            JcHost.item("j32 KLM jumbo of another " + i, JcHost.KLM);
        }
        UserPreference.saveUser(me);
        MyBabyActivity again = JcHost.myCollection(JcHost.home());
        JcHost.tapTab(again, R.id.tabLayout, again.getString(R.string.title_my_baby));
        AppHost.requestsAnswered();
        assertTrue("below " + rank, rank(again) < rank);
    }

    @Test
    public void anotherUsersCirclesOpenTheirCollection() throws Exception {
        User them = AppHost.signIn("13932000005", "j32their");
        JcHost.followCircle();
        int theirs = JcHost.item("j32 Macchi of another", JcHost.AIR_CHINA);
        User visitor = AppHost.signIn("13932000004", "j32visitor");
        JcHost.item("j32 Hurricane", JcHost.KLM);

        // a link to their item (a shared page; started as the link's intent) → their picture → their home page →
        // their items → their circles → the circle
        BabyDetailActivity their = AppHost.start(BabyDetailActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("mobase://BabyDetailActivity?babyId=" + theirs)));
        JcHost.waitShows(their, "j32 Macchi of another");
        AppHost.waitUntil("their picture", 10000, () -> their.findViewById(R.id.ivAvatar) != null);
        Activity home = JcHost.follow(their, R.id.ivAvatar);
        AppHost.waitUntil("their items", 10000, () -> home.findViewById(R.id.layoutBaby) != null && home.findViewById(R.id.layoutBaby).isShown());
        Activity theirCircles = JcHost.follow(home, R.id.layoutBaby);
        JcHost.waitShows(theirCircles, JcHost.CIRCLE);
        assertFalse("a circle's tile shows no blank title", AppHost.blankTexts(theirCircles.getWindow().getDecorView()).toString().contains("tvTitle"));
        JcHost.clickListRow(theirCircles, JcHost.CIRCLE);
        Intent page = AppHost.nextStarted(theirCircles, 3000);
        assertEquals(10086, page.getIntExtra(TopicActivity.KEY_INDEX_ID, 0));
        TopicActivity theirCollection = (TopicActivity) AppHost.open(page);
        JcHost.waitShows(theirCollection, "亚洲  1");
        assertFalse("my item is in Europe", JcHost.shows(theirCollection, "欧洲"));
        AppHost.noTitleButton(theirCollection);
        AppHost.enableClicks();
        JcHost.clickText(theirCollection, "亚洲  1");
        JcHost.waitShows(AppHost.open(AppHost.nextStarted(theirCollection, 3000)), "j32 Macchi of another");

        // they add an item; their collection, opened again, marks it new to me: its country's tile and its row, not the older one's
        UserPreference.saveUser(them);
        JcHost.item("j32 Comet of another", JcHost.AIR_CHINA);
        UserPreference.saveUser(visitor);
        TopicActivity again = (TopicActivity) AppHost.open(page);
        JcHost.waitShows(again, "亚洲  2");
        assertTrue("the new mark on their 中国 tile", JcHost.inRow(again, "中国", R.id.ivNew).isShown());
        AppHost.enableClicks();
        JcHost.clickText(again, "亚洲  2");
        Activity asia = AppHost.open(AppHost.nextStarted(again, 3000));
        JcHost.waitShows(asia, "j32 Comet of another");
        JcHost.waitShows(asia, "j32 Macchi of another");
        assertTrue("their new item's mark", JcHost.inRow(asia, "j32 Comet of another", R.id.my_baby_new).isShown());
        assertFalse("their older item's", JcHost.inRow(asia, "j32 Macchi of another", R.id.my_baby_new).isShown());

        // their collection's privacy button (new users' are open to all) keeps it to friends: it lists nothing to me, who
        // doesn't follow them, till we follow each other; kept to themselves, it lists nothing to me, nor does their page
        UserPreference.saveUser(them);
        MyBabyActivity own = JcHost.myCollection(JcHost.home());
        privacy(own, R.string.privacy_friends_visible);
        UserPreference.saveUser(visitor);
        assertFalse("friends only", JcHost.shows(openedAgain(page), "亚洲"));
        FollowRequest.follow(true, them.getId(), 1, null).sendRequest();
        AppHost.requestsAnswered();
        UserPreference.saveUser(them);
        FollowRequest.follow(true, visitor.getId(), 1, null).sendRequest();
        AppHost.requestsAnswered();
        UserPreference.saveUser(visitor);
        JcHost.waitShows(openedAgain(page), "亚洲  2");
        UserPreference.saveUser(them);
        privacy(own, R.string.privacy_self_visible);
        UserPreference.saveUser(visitor);
        assertFalse("only themselves", JcHost.shows(openedAgain(page), "亚洲"));
        Activity theirHome = openedAgain(home.getIntent());
        AppHost.waitUntil("their page", 10000, () -> JcHost.shows(theirHome, "j32their"));
        assertFalse("no items block", AppHost.seen(theirHome.findViewById(R.id.layoutBaby)));
    }

    /** My collection's rank as its head shows it: the share in its text, at which its bar stands. */
    private static int rank(MyBabyActivity collection) {
        AppHost.waitUntil("the rank", 10000, () -> MarketTestHost.text(collection, R.id.tvRank).matches("\\d+%"));
        int share = Integer.parseInt(MarketTestHost.text(collection, R.id.tvRank).replace("%", ""));
        assertEquals("the bar", share, ((android.widget.ProgressBar) MarketTestHost.view(collection, R.id.pbRank)).getProgress());
        return share;
    }

    /** A tap on my collection's privacy button, once it says what it now keeps. */
    private static void privacy(MyBabyActivity collection, int state) {
        AppHost.tap(collection, R.id.ibPrivacy);
        AppHost.waitUntil("the privacy " + collection.getString(state), 10000, () -> collection.getString(state).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The screen opened again, once it has its answers. */
    private static Activity openedAgain(Intent intent) throws Exception {
        Activity screen = AppHost.open(intent);
        AppHost.requestsAnswered();
        return screen;
    }
}
