/*
 * Seeds one seller with two parts at different scales, opens the buyer's community market, applies
 * a scale in the filter popup and waits until the list holds only that scale's goods. Both tests
 * drive the app through the static helpers of MarketTestHost and AppHost. Each test uses its own
 * phone numbers, club and goods names, so one test's text checks can never be met by the other
 * test's goods.
 */
package cn.britenor.android.jyq.jobs.market;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityHomeActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J53: the market tab's filter panel narrows the goods to the scale picked. */
@RunWith(RobolectricTestRunner.class)
public class J53MarketFilterTest {

    /**
     * The fob is published at 1:35 and the clock at 1:72, so picking 1:35 must keep the fob and
     * drop the clock.
     */
    @Test
    public void pickingAScaleListsOnlyGoodsOfThatScale() throws Exception {
        User seller = MarketTestHost.user("13560053002", "j53fseller");
        MarketTestHost.seller(seller, "J53F Watch Club");
        MarketTestHost.publishPart("j53f enamel fob", "35", "Tamiya", "1:35");
        MarketTestHost.publishPart("j53f oak clock", "80", "Tamiya", "1:72");

        User buyer = MarketTestHost.user("13560053001", "j53fbuyer");
        CommunityHomeActivity market = MarketTestHost.market(MarketTestHost.member(buyer, "J53F Watch Club"), "J53F Watch Club");
        // Waiting for the clock, the goods the filter should remove, proves the unfiltered list
        // has loaded, so its later absence comes from the filter and not from a slow load.
        AppHost.waitUntil("the goods", 10000, () -> AppHost.shown(market).contains("j53f oak clock"));
        MarketTestHost.tapText(market, "筛选");
        // The scale rows appear only once the panel's scale list has arrived, so the test waits on
        // a row instead of idling for a fixed time.
        AppHost.waitUntil("the scales", 10000, () -> MarketTestHost.popupRow("1:35") != null);
        // The panel is captured before any tap because the OK button is looked up in this popup's
        // content view.
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppHost.tap(MarketTestHost.popupRow("1:35"));
        AppHost.tap(panel.findViewById(R.id.tvOk));
        // Both halves are required: a list that is still reloading may show neither goods, and
        // that must not pass.
        AppHost.waitUntil("the scale-1 goods alone", 10000, () -> AppHost.shown(market).contains("j53f enamel fob")
                && !AppHost.shown(market).contains("j53f oak clock"));
        assertFalse(AppHost.shown(market).contains("j53f oak clock"));
    }

    /**
     * A pick of 1:35 is cleared by reset and 1:72 is picked instead. The result must hold the
     * clock and not the fob, which shows the first pick did not survive the reset.
     */
    @Test
    public void aScalePickedAfterResetListsOnlyItsGoods() throws Exception {
        User seller = MarketTestHost.user("13560053004", "j53rseller");
        MarketTestHost.seller(seller, "J53R Watch Club");
        MarketTestHost.publishPart("j53r enamel fob", "35", "Tamiya", "1:35");
        MarketTestHost.publishPart("j53r oak clock", "80", "Tamiya", "1:72");

        User buyer = MarketTestHost.user("13560053003", "j53rbuyer");
        CommunityHomeActivity market = MarketTestHost.market(MarketTestHost.member(buyer, "J53R Watch Club"), "J53R Watch Club");
        AppHost.waitUntil("the goods", 10000, () -> AppHost.shown(market).contains("j53r oak clock"));
        MarketTestHost.tapText(market, "筛选");
        AppHost.waitUntil("the scales", 10000, () -> MarketTestHost.popupRow("1:35") != null);
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppHost.tap(MarketTestHost.popupRow("1:35"));
        // Reset may send requests, so the test lets them be answered before it looks for rows
        // again.
        AppHost.tap(panel.findViewById(R.id.tvReset));
        AppHost.requestsAnswered();
        // popupRow is called afresh after this wait rather than reused from before the reset, so a
        // redrawn row is still found; the panel captured earlier still supplies the OK button.
        AppHost.waitUntil("the scales again", 10000, () -> MarketTestHost.popupRow("1:72") != null);
        AppHost.tap(MarketTestHost.popupRow("1:72"));
        AppHost.tap(panel.findViewById(R.id.tvOk));
        AppHost.waitUntil("the scale-2 goods alone", 10000, () -> AppHost.shown(market).contains("j53r oak clock")
                && !AppHost.shown(market).contains("j53r enamel fob"));
        assertFalse(AppHost.shown(market).contains("j53r enamel fob"));
    }
}
