/*
 * Checks that a goods recommendation is still there when the goods page is opened again. A seller
 * publishes goods in a community and opens its detail page. The seller picks the recommend row
 * from the page's "…" menu and waits for the "操作成功" toast. A fresh launch then reaches the same
 * goods, and its menu must offer the cancel row.
 */
package cn.britenor.android.jyq.jobs.admin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityDetailNewActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;

import static org.junit.Assert.assertNotNull;

/** J103: a seller recommends his goods from its page's "…" menu (GoodsRecommendRequest); opened again, the goods offers to cancel it. */
@RunWith(RobolectricTestRunner.class)
public class J103RecommendGoodsTest {

    @Test
    public void theRecommendationIsKeptForTheGoodsReopened() throws Exception {
        User seller = MarketTestHost.user("13910300021", "j103seller");
        MarketTestHost.publish(MarketTestHost.seller(seller, "J103 Tank Club"), "J103 Tank Club", "J103 brass cannon", "75", "0");
        CommodityDetailNewActivity page = MarketTestHost.detail(MarketTestHost.launch(seller), "J103 Tank Club", "J103 brass cannon");
        menu(page);
        // The row is found by the app's own string resource in the latest dialog's view tree, so
        // the lookup follows the app's wording.
        MarketTestHost.clickRow(MarketTestHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), page.getString(R.string.good_recommend)));
        AppHost.waitUntil("recommended", 15000, () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        // A new launch rather than the old page, so the menu reflects what the server now holds
        // for the goods.
        CommodityDetailNewActivity again = MarketTestHost.detail(MarketTestHost.launch(seller), "J103 Tank Club", "J103 brass cannon");
        menu(again);
        assertNotNull("the recommendation to cancel", MarketTestHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                again.getString(R.string.good_recommend_cancel)));
    }

    /** Opens the "…" menu of the goods' page. */
    private static void menu(CommodityDetailNewActivity page) {
        // Clicks are re-enabled before each opening, including the one on the freshly launched
        // page.
        AppHost.enableClicks();
        AppHost.tap(page, R.id.ibtnActionbarMore);
        AppHost.idle(100);
    }
}
