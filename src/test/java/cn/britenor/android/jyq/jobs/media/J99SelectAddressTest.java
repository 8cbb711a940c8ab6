package cn.britenor.android.jyq.jobs.media;

import android.app.Activity;
import android.content.Intent;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J99: picking the location for a post; the current place, no place, or no location at all. */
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

    @Test
    public void withoutALocationTheScreenCloses() {
        AppCache.getInstance().setCurrentLocation(null);
        SelectAddressActivity pick = AppHost.start(SelectAddressActivity.class, new Intent());
        assertTrue(pick.isFinishing());
        assertEquals("请先打开定位权限哦", ShadowToast.getTextOfLatestToast());
    }
}
