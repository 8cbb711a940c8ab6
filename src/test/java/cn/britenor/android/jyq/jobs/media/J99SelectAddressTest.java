/*
 * Robolectric tests that open the post's location picker from the publish screen and check what
 * its location row shows afterwards. Each test first caches a current location through here, or
 * clears it. It then calls publishThenLocation, which signs in a distinct user and gives him a
 * community of his own, and gets back the publish screen and the picker, in that order. The cases
 * cover picking the current place and then no place, listing nearby places and searching them by
 * keyword, and the picker closing itself when no location is cached.
 */
package cn.britenor.android.jyq.jobs.media;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activity.PublishTipsActivity;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.utils.location.object.Location;
import cn.britenor.android.jyq.jobs.admin.AdminTestHost;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;

import static cn.britenor.android.jyq.jobs.admin.AdminTestHost.next;
import static cn.britenor.android.jyq.jobs.admin.AdminTestHost.returnTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J99: the location of a post, picked from the publish screen: the current place, a place found by keyword, or none. */
@RunWith(RobolectricTestRunner.class)
public class J99SelectAddressTest {

    @Before
    public void setUp() {
        // Runs before every test; the returned server object is not kept here.
        AppHost.server();
    }

    /** The phone's fix, as the location service caches it. */
    private static void here(String address, String city, double latitude, double longitude) {
        // Builds the fix the picker starts from; every field the tests compare later is set here.
        Location here = new Location();
        here.setAddress(address);
        here.setCity(city);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // Replaces the cached current location; the last test clears it the same way with null.
        AppCache.getInstance().setCurrentLocation(here);
    }

    /** The photo post's publish screen (+ of a member of a community, his own), and the location picker its location row opens. */
    static Activity[] publishThenLocation(String mobile) throws Exception {
        // substring(9) keeps the characters from the tenth on, so an 11-digit number ending in 02
        // gives the user name j99user02. The community name holds the whole number, so each test
        // gets its own community.
        AdminTestHost.community(AppHost.signIn(mobile, "j99user" + mobile.substring(9)), "J99 circle " + mobile);
        // The class check stops the test early if the tips button opened some other screen, before
        // the location row is tapped.
        Activity tips = AdminTestHost.publish(ShellScreens.launch(null, null), R.id.tvPublishTips);
        assertEquals(PublishTipsActivity.class, tips.getClass());
        AppHost.tap(tips, R.id.tvLocation);
        // next(tips) is the activity the tap started, so index 0 is the publish screen and index 1
        // is the picker.
        return new Activity[] {tips, next(tips)};
    }

    /**
     * The row's text is the only thing these tests read to see which place was picked.
     */
    private static String location(Activity tips) {
        return ((TextView) tips.findViewById(R.id.tvLocation)).getText().toString();
    }

    @Test
    public void picksTheCurrentPlaceOrNone() throws Exception {
        here("J99 Harbour Street 5", "J99 City", 31.2, 121.5);
        Activity[] screens = publishThenLocation("13709900002");
        Activity tips = screens[0];
        // Before any pick, the row shows the text for no location.
        assertEquals("不显示位置", location(tips));
        AppHost.tap(screens[1], R.id.layout_currenaddress);
        // After going back from the picker, the row shows the cached address exactly as set by
        // here above.
        returnTo(tips, screens[1]);
        assertEquals("J99 Harbour Street 5", location(tips));

        AppHost.tap(tips, R.id.tvLocation);
        // A second picker is opened, because the first one was left by returnTo.
        Activity none = next(tips);
        // The right title button picks no place, and the row goes back to the no-location text.
        AppHost.tap(none, R.id.tvRightTitle);
        returnTo(tips, none);
        assertEquals("不显示位置", location(tips));
    }

    /** The places near the phone's fix are listed; a keyword lists the places of the city named so; a tap picks one. */
    @Test
    public void findsPlacesNearbyAndByKeyword() throws Exception {
        here("\u4eba\u6c11\u5927\u9053 200", "\u4e0a\u6d77\u5e02", 31.2304, 121.4737);
        Activity[] screens = publishThenLocation("13709900003");
        Activity pick = screens[1];
        // The nearby list loads asynchronously, so this polls for up to 5 s instead of asserting
        // at once.
        AppHost.waitUntil("the places nearby", 5000, () -> AppHost.shown(pick).contains("\u4eba\u6c11\u5e7f\u573a"));
        // A place 2 km from the fix must be missing, so the nearby list only holds places close to
        // the fix.
        assertFalse("the Bund is 2 km away", AppHost.shown(pick).contains("\u5916\u6ee9"));

        ((EditText) pick.findViewById(R.id.editkey)).setText("\u535a\u7269");
        // Both conditions are needed: the keyword results must replace the nearby list, not be
        // added to it.
        AppHost.waitUntil("the museum", 5000, () -> AppHost.shown(pick).contains("\u4e0a\u6d77\u535a\u7269\u9986")
                && !AppHost.shown(pick).contains("\u4eba\u6c11\u5e7f\u573a"));
        // A match in another city must be missing, so the search only covers the cached fix's
        // city.
        assertFalse("a museum of another city", AppHost.shown(pick).contains("\u6545\u5bab\u535a\u7269\u9662"));
        // Taps the first result row; at this point it is the only expected match.
        AppHost.tap(((RecyclerView) pick.findViewById(R.id.recyclerview)).getChildAt(0));
        returnTo(screens[0], pick);
        assertEquals("\u4e0a\u6d77\u535a\u7269\u9986", location(screens[0]));
        // The picked place's latitude goes to getLocation(), not to the current fix, and is
        // compared within 1e-6.
        assertEquals(31.2286, AppCache.getInstance().getLocation().getLatitude(), 1e-6);
    }

    @Test
    public void withoutALocationThePickerCloses() throws Exception {
        AppCache.getInstance().setCurrentLocation(null);
        Activity pick = publishThenLocation("13709900004")[1];
        // With no cached location, the picker finishes as soon as it starts.
        assertTrue(pick.isFinishing());
        // Gives the toast time to post before it is read.
        AppHost.idle(50);
        assertEquals("请先打开定位权限哦", ShadowToast.getTextOfLatestToast());
    }
}
