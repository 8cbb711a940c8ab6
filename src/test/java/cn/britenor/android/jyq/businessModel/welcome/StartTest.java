/*
 * Drives the start flow by hand through AppHost: each test starts WelcomeActivity, reads the
 * intent it starts next, and opens that activity itself, so the screens are walked one at a time.
 * The first-launch case turns the guide's pager to its last page, taps the go button that shows
 * there, then checks the recorded first use and the home screen. The later-launch case records
 * first use beforehand, which makes the welcome screen pass over the guide.
 */
package cn.britenor.android.jyq.businessModel.welcome;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.welcome.activity.GuidActivity;
import cn.britenor.android.jyq.businessModel.welcome.activity.WelcomeActivity;
import cn.britenor.android.jyq.preferences.FirstUsePreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The start: welcome → guide → MainActivity on a first launch, welcome → MainActivity later. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void firstLaunchShowsTheGuideWhoseLastPageOpensMain() throws Exception {
        assertEquals(WelcomeActivity.class, AppHost.launcherActivity());
        WelcomeActivity welcome = AppHost.start(WelcomeActivity.class, new Intent());
        Intent next = AppHost.nextStarted(welcome, 10000);
        assertNotNull("the welcome screen moves on", next);
        assertEquals(GuidActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        GuidActivity guide = (GuidActivity) AppHost.open(next);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_guid);
        // With three pages, for example, last is 2; the assert below needs more than one page so
        // that turning to last really leaves page 0.
        int last = pager.getAdapter().getCount() - 1;
        assertTrue("the guide has pages", last > 0);
        // The go button exists on the first page's view but is hidden, so visibility, not
        // presence, tells the pages apart.
        assertEquals(View.GONE, pager.getChildAt(0).findViewById(R.id.btnGo).getVisibility());
        pager.setCurrentItem(last, false);
        AppHost.idle(100);
        View go = null;
        // Rather than assume which child of the pager holds the last page, every child is searched
        // for a go button that became visible after the turn; the loop stops at the first one.
        for (int i = 0; i < pager.getChildCount() && go == null; i++) {
            View button = pager.getChildAt(i).findViewById(R.id.btnGo);
            if (button.getVisibility() == View.VISIBLE) {
                go = button;
            }
        }
        assertNotNull("the last page shows the go button", go);
        AppHost.tap(go);
        Intent main = AppHost.nextStarted(guide, 1000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The tap must store first use as well as start MainActivity, or a later launch would show
        // the guide again.
        assertTrue("first use is recorded", !FirstUsePreference.isFirstUsing());
        MainActivity home = (MainActivity) AppHost.open(main);
        // The home menu is filled after the activity opens, so the test polls for up to 15 s for a
        // known entry text before checking that no views overlap.
        AppHost.waitUntil("the home menu", 15000, () -> AppHost.shown(home).contains("\u6b65\u884c\u8857"));
        AppHost.assertNoOverlap(home);
    }

    @Test
    public void laterLaunchGoesStraightToMain() {
        // Recording first use before the launch is what makes WelcomeActivity pick MainActivity
        // over the guide.
        FirstUsePreference.recordFirstUsing();
        WelcomeActivity welcome = AppHost.start(WelcomeActivity.class, new Intent());
        Intent next = AppHost.nextStarted(welcome, 10000);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
