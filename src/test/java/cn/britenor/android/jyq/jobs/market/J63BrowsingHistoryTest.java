package cn.britenor.android.jyq.jobs.market;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityDetailNewActivity;
import cn.britenor.android.jyq.businessModel.market.activity.MyTrackActivity;
import cn.britenor.android.jyq.entity.User;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J63: goods viewed are in the browsing history (the footprints icon of the shop's search), goods bought out under the lost-goods stamp; it deletes the selection. */
@RunWith(RobolectricTestRunner.class)
public class J63BrowsingHistoryTest {

    @Test
    public void historyListsViewedGoodsAndDeletesTheSelection() throws Exception {
        User seller = MarketTestHost.user("13900063002", "j63seller");
        MarketTestHost.publish(MarketTestHost.seller(seller, "J63 Jade Club"), "J63 Jade Club", "J63 jade cup", "8", "0");
        User viewer = MarketTestHost.user("13900063001", "j63viewer");
        CommodityDetailNewActivity detail = MarketTestHost.detail(MarketTestHost.member(viewer, "J63 Jade Club"), "J63 Jade Club", "J63 jade cup");

        MyTrackActivity onSale = track(detail, "J63 jade cup");
        assertFalse("no sold-out tag on goods on sale", AppHost.shown(onSale).contains("[image iv_sellout_tag]"));
        MarketTestHost.assertNoUndecidedMarks(onSale);

        // another member buys all five cups: the viewer's footprint of it, opened again, carries the lost-goods stamp
        User other = MarketTestHost.user("13900063003", "j63other");
        MarketTestHost.address("J63 Receiver");
        MarketTestHost.buyOut(MarketTestHost.member(other, "J63 Jade Club"), "J63 Jade Club", "J63 jade cup", "J63 Receiver");
        MyTrackActivity track = track(MarketTestHost.detail(MarketTestHost.launch(viewer), "J63 Jade Club", "J63 jade cup"), "J63 jade cup");
        View stamp = MarketTestHost.inRow(track, "J63 jade cup", R.id.ivExpire);
        assertEquals("the bought-out cup's stamp", "shoppingcart_seal_lose", AppHost.picture(stamp, R.mipmap.shoppingcart_seal_lose));
        assertTrue(AppHost.seen(stamp));

        AppHost.tap(track, R.id.tv_button);
        AppHost.idle(100);
        AppHost.tap(track, R.id.cbChooseAll);
        AppHost.idle(100);
        AppHost.tap(track, R.id.tvDelete);
        AppHost.waitUntil("the empty history", 15000, () -> track.findViewById(R.id.tvNoTrack).isShown());
        assertNull("the footprint is gone on the server", MarketTestHost.stored("track", "uid", String.valueOf(viewer.getId())));
        assertEquals(View.GONE, track.findViewById(R.id.cbChooseAll).getVisibility());
    }

    /**
     * A seller sells his flawed flute (瑕疵, from his item's page): the buyer's footprint of it wears the flaw mark, icon_flaw; the
     * seller's own footprint of it wears his "my goods" mark, a colour of its own, not the photo placeholder.
     */
    @Test
    public void footprintsMarkFlawedGoodsAndTheViewersOwn() throws Exception {
        User seller = MarketTestHost.user("13900063005", "j63flawseller");
        MarketTestHost.seller(seller, "J63 Flute Club");
        MarketTestHost.sellFlawed("J63 Flute Club", "J63 chipped flute", "45");
        // he looks at his flute, then at his footprints from the market's 春季精选 (his own goods page has no shop button)
        MainActivity app = MarketTestHost.launch(seller);
        MarketTestHost.detail(app, "J63 Flute Club", "J63 chipped flute");
        MyTrackActivity own = (MyTrackActivity) MarketTestHost.follow(MarketTestHost.followText(MarketTestHost.market(app, "J63 Flute Club"), "春季精选"), R.id.ibTrack);
        AppHost.waitUntil("his flute", 15000, () -> findText(own, "J63 chipped flute") != null);
        View mine = MarketTestHost.inRow(own, "J63 chipped flute", R.id.iv_mine);
        assertTrue(AppHost.seen(mine));
        Drawable mark = ((ImageView) mine).getDrawable();
        assertTrue("his own goods' mark, in its own colour: " + mark, mark instanceof ColorDrawable
                && ((ColorDrawable) mark).getColor() == own.getColor(R.color.shop_seller_primary_color));
        User buyer = MarketTestHost.user("13900063006", "j63flawbuyer");
        MyTrackActivity track = track(MarketTestHost.detail(MarketTestHost.member(buyer, "J63 Flute Club"), "J63 Flute Club", "J63 chipped flute"), "J63 chipped flute");
        MarketTestHost.assertFlawMark(track, "J63 chipped flute");
    }

    /** The goods page's shop → its search → the footprints icon: the history, once it shows the goods. */
    private static MyTrackActivity track(CommodityDetailNewActivity detail, String title) throws Exception {
        MyTrackActivity track = (MyTrackActivity) MarketTestHost.follow(MarketTestHost.follow(MarketTestHost.follow(detail, R.id.ll_shop), R.id.tv_search), R.id.ibTrack);
        AppHost.waitUntil("the viewed goods", 15000, () -> findText(track, title) != null);
        return track;
    }
}
