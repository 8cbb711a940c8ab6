package cn.britenor.android.jyq.jobs.media;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.map.SelectAddressActivity;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.utils.location.object.Location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J99: picking the location for a post; a place nearby or found by keyword, the current place, no place, or no location at all. */
@RunWith(RobolectricTestRunner.class)
public class J99SelectAddressTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void picksTheCurrentPlaceOrNone() {
        Location here = new Location();
        here.setAddress("J99 Harbour Street 5");
        here.setCity("J99 City");
        here.setLatitude(31.2);
        here.setLongitude(121.5);
        AppCache.getInstance().setCurrentLocation(here);

        SelectAddressActivity pick = AppHost.start(SelectAddressActivity.class, new Intent());
        assertTrue(AppHost.shown(pick).contains("J99 Harbour Street 5"));
        pick.findViewById(R.id.layout_currenaddress).performClick();
        AppHost.idle(100);
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        Location chosen = shadowOf(pick).getResultIntent().getParcelableExtra("location");
        assertEquals("J99 Harbour Street 5", chosen.getAddress());

        SelectAddressActivity none = AppHost.start(SelectAddressActivity.class, new Intent());
        none.findViewById(R.id.tvRightTitle).performClick();
        assertTrue(none.isFinishing());
        assertEquals(-1, ((Location) shadowOf(none).getResultIntent().getParcelableExtra("location")).getLt());
    }

    /** The places near the phone's fix are listed; a keyword lists the places of the city named so; a tap picks one. */
    @Test
    public void findsPlacesNearbyAndByKeyword() {
        Location here = new Location();
        here.setAddress("\u4eba\u6c11\u5927\u9053 200");
        here.setCity("\u4e0a\u6d77\u5e02");
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        AppCache.getInstance().setCurrentLocation(here);

        SelectAddressActivity pick = AppHost.start(SelectAddressActivity.class, new Intent());
        AppHost.waitUntil("the places nearby", 5000, () -> AppHost.shown(pick).contains("\u4eba\u6c11\u5e7f\u573a"));
        assertFalse("the Bund is 2 km away", AppHost.shown(pick).contains("\u5916\u6ee9"));

        ((EditText) pick.findViewById(R.id.editkey)).setText("\u535a\u7269");
        AppHost.waitUntil("the museum", 5000, () -> AppHost.shown(pick).contains("\u4e0a\u6d77\u535a\u7269\u9986")
                && !AppHost.shown(pick).contains("\u4eba\u6c11\u5e7f\u573a"));
        assertFalse("a museum of another city", AppHost.shown(pick).contains("\u6545\u5bab\u535a\u7269\u9662"));
        ((RecyclerView) pick.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        Location chosen = shadowOf(pick).getResultIntent().getParcelableExtra("location");
        assertEquals("\u4e0a\u6d77\u535a\u7269\u9986", chosen.getAddress());
        assertEquals(31.2286, chosen.getLatitude(), 1e-6);
    }

    @Test
    public void withoutALocationTheScreenCloses() {
        AppCache.getInstance().setCurrentLocation(null);
        SelectAddressActivity pick = AppHost.start(SelectAddressActivity.class, new Intent());
        assertTrue(pick.isFinishing());
        assertEquals("请先打开定位权限哦", ShadowToast.getTextOfLatestToast());
    }
}
