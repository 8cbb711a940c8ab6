package cn.britenor.android.jyq.jobs.market;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityDetailNewActivity;
import cn.britenor.android.jyq.businessModel.market.activity.MyTrackActivity;
import cn.britenor.android.jyq.entity.User;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** J63: browsing history lists the goods the user viewed in their detail page; edit, select all and delete clears it. */
@RunWith(RobolectricTestRunner.class)
public class J63BrowsingHistoryTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void historyListsViewedGoodsAndDeletesTheSelection() throws Exception {
        int sellerId = MarketTestHost.otherUser("13900063002", "j63seller");
        JsonObject goods = AppHost.server().seed("goods", "{\"uid\":" + sellerId + ",\"userId\":" + sellerId
                + ",\"title\":\"J63 jade cup\",\"state\":1,\"auditState\":1,\"price\":8,\"stock\":1}");
        User viewer = AppHost.signIn("13900063001", "j63viewer");
        // the seller's goods list: a goods viewed, then the footprints icon
        cn.britenor.android.jyq.businessModel.market.activity.ShopListActivity list = AppHost.start(
                cn.britenor.android.jyq.businessModel.market.activity.ShopListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), cn.britenor.android.jyq.businessModel.market.activity.ShopListActivity.class).putExtra("uid", sellerId));
        MarketTestHost.tapText(list, "J63 jade cup");
        CommodityDetailNewActivity detail = (CommodityDetailNewActivity) AppHost.open(AppHost.nextStarted(list, 5000));
        AppHost.waitUntil("the goods viewed", 15000, () -> findText(detail, "J63 jade cup") != null);

        AppHost.tap(list, R.id.ibTrack);
        MyTrackActivity track = (MyTrackActivity) AppHost.open(AppHost.nextStarted(list, 5000));
        AppHost.waitUntil("the viewed goods", 15000, () -> findText(track, "J63 jade cup") != null);

        AppHost.tap(track, R.id.tv_button);
        AppHost.idle(100);
        AppHost.tap(track, R.id.cbChooseAll);
        AppHost.idle(100);
        AppHost.tap(track, R.id.tvDelete);
        AppHost.waitUntil("the empty history", 15000,
                () -> track.findViewById(R.id.tvNoTrack).getVisibility() == View.VISIBLE);
        assertNull("the footprint is gone on the server", MarketTestHost.stored("track", "uid", String.valueOf(viewer.getId())));
        assertEquals(View.GONE, track.findViewById(R.id.cbChooseAll).getVisibility());
    }
}
