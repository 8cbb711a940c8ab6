package cn.britenor.android.jyq.jobs.market;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityDetailNewActivity;
import cn.britenor.android.jyq.businessModel.market.activity.MyTrackActivity;
import cn.britenor.android.jyq.entity.User;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** J63: goods viewed are in the browsing history (the footprints icon of the shop's search), which deletes the selection. */
@RunWith(RobolectricTestRunner.class)
public class J63BrowsingHistoryTest {

    @Test
    public void historyListsViewedGoodsAndDeletesTheSelection() throws Exception {
        User seller = MarketTestHost.user("13900063002", "j63seller");
        MarketTestHost.publish(MarketTestHost.seller(seller, "J63 Jade Club"), "J63 Jade Club", "J63 jade cup", "8", "0");
        User viewer = MarketTestHost.user("13900063001", "j63viewer");
        CommodityDetailNewActivity detail = MarketTestHost.detail(MarketTestHost.member(viewer, "J63 Jade Club"), "J63 Jade Club", "J63 jade cup");

        MyTrackActivity track = (MyTrackActivity) MarketTestHost.follow(MarketTestHost.follow(MarketTestHost.follow(detail, R.id.ll_shop), R.id.tv_search), R.id.ibTrack);
        AppHost.waitUntil("the viewed goods", 15000, () -> findText(track, "J63 jade cup") != null);
        assertFalse("no sold-out tag on goods on sale", AppHost.shown(track).contains("[image iv_sellout_tag]"));
        MarketTestHost.assertNoUndecidedMarks(track);

        AppHost.tap(track, R.id.tv_button);
        AppHost.idle(100);
        AppHost.tap(track, R.id.cbChooseAll);
        AppHost.idle(100);
        AppHost.tap(track, R.id.tvDelete);
        AppHost.waitUntil("the empty history", 15000, () -> track.findViewById(R.id.tvNoTrack).isShown());
        assertNull("the footprint is gone on the server", MarketTestHost.stored("track", "uid", String.valueOf(viewer.getId())));
        assertEquals(View.GONE, track.findViewById(R.id.cbChooseAll).getVisibility());
    }
}
