/*
 * Drives the off-sale flow end to end. A president creates an open community and opens its market,
 * and a seller joins and lists an item. The president then finds that item on the market tab,
 * opens its detail, picks an off-shelf reason from a dialog and confirms it. The test checks the
 * server's goods record, then checks that the seller's market tab no longer lists the item. Each
 * step waits on what the UI or the server shows, so the steps must run in this order.
 */
package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityHomeActivity;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityDetailNewActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J52: the president takes a member's goods off sale from its detail (opened on the market tab) with one of the off-shelf reasons. */
@RunWith(RobolectricTestRunner.class)
public class J52GoodsOffSaleTest {

    @Test
    public void offShelfReasonsAreOfferedAndTheGoodsLeavesTheMarket() throws Exception {
        User chief = AppHost.signIn("13560052001", "j52ochief");
        User seller = AppHost.signIn("13560052002", "j52oseller");
        CommunityTestHost.create(chief, "J52O Jasper Market", R.id.layoutAnybody);
        CommunityTestHost.openMarket(chief, "J52O Jasper Market", "J52O珠");
        CommunityTestHost.join(seller, "J52O Jasper Market");
        // pid is the id the server gives the listed item; later checks use it to pick that record
        // out of all goods.
        int pid = CommunityTestHost.sell(seller, "J52O Jasper Market", "J52O jasper bead");

        CommunityHomeActivity market = CommunityTestHost.marketTab(chief, "J52O Jasper Market");
        // The market tab loads asynchronously, and the text tap below finds nothing until the item
        // is drawn.
        AppHost.waitUntil("the goods on sale", 10000, () -> AppHost.shown(market).contains("J52O jasper bead"));
        CommunityTestHost.tapText(market.getWindow().getDecorView(), "J52O jasper bead");
        // The intent the tap fires is checked before it is opened, so a tap that reached the wrong
        // page fails here rather than later.
        Intent next = AppHost.nextStarted(market, 5000);
        assertEquals(CommodityDetailNewActivity.class.getName(), next.getComponent().getClassName());
        Activity goods = AppHost.open(next);
        AppHost.waitUntil("the goods", 10000, () -> AppHost.shown(goods).contains("J52O jasper bead"));
        // The manage menu's sold entry brings up the list of off-shelf reasons as a dialog.
        CommunityTestHost.manage(goods, goods.getString(R.string.sold));
        // The reason is looked up in the latest dialog's window, and the tap below must not run
        // before that dialog is built.
        AppHost.waitUntil("the off-shelf reasons", 10000, () -> CommunityTestHost.find(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "商品已售出") != null);
        CommunityTestHost.tapInDialog("商品已售出");
        // Tapping a reason only selects it; the positive button sends the choice.
        AppHost.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        // The wait's label marks state 2 as off sale; polling the server rather than the screen
        // proves the request was stored.
        AppHost.waitUntil("the goods taken off sale", 10000, () -> AppHost.server().items("goods").stream()
                .anyMatch(g -> g.get("id").getAsInt() == pid && g.get("state").getAsInt() == 2));
        // 130 is the reasonId the test expects for the chosen reason; get() cannot fail because
        // the wait above already matched this pid.
        assertEquals(130, AppHost.server().items("goods").stream().filter(g -> g.get("id").getAsInt() == pid)
                .findFirst().get().get("reasonId").getAsInt());

        CommunityHomeActivity after = CommunityTestHost.marketTab(seller, "J52O Jasper Market");
        // A fixed pause is used because an absence cannot be waited for; the item must still be
        // missing after the tab has had half a second to load.
        AppHost.idle(500);
        assertFalse("no longer on sale", AppHost.shown(after).contains("J52O jasper bead"));
    }
}
