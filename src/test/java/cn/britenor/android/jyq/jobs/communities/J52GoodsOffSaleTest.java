package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityDetailNewActivity;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityPageActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J52: the president takes a member's goods off sale with one of the off-shelf reasons. */
@RunWith(RobolectricTestRunner.class)
public class J52GoodsOffSaleTest {

    /** Taps the view of the latest dialog that shows the text (its clickable ancestor). */
    private static void choose(String text) {
        AppHost.idle(200);
        View v = J43MembersTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertTrue("offered: " + text, v != null);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        AppHost.tap(v);
    }

    @Test
    public void offShelfReasonsAreOfferedAndTheGoodsLeavesTheMarket() throws Exception {
        User seller = AppHost.signIn("13560052002", "j52oseller");
        User chief = CommunityTestHost.signIn("13560052001", "j52ochief");
        JsonObject club = CommunityTestHost.community("J52O Jasper Market", 1, chief.getId());
        CommunityTestHost.member(club, chief, 1, 3);
        int pid = AppHost.server().seed("goods", "{\"uid\":" + seller.getId() + ",\"title\":\"J52O jasper bead\",\"state\":1,\"price\":5,"
                + "\"categoryList\":[{\"communityId\":" + club.get("id").getAsInt() + ",\"name\":\"J52O beads\"}]}").get("id").getAsInt();
        CommunityTestHost.home("J52O Jasper Market");
        Activity market = AppHost.start(CommodityPageActivity.class, CommodityPageActivity.getIntent(RuntimeEnvironment.getApplication()));
        AppHost.waitUntil("the goods on sale", 10000, () -> AppHost.shown(market).contains("J52O jasper bead"));

        Activity goods = AppHost.start(CommodityDetailNewActivity.class, CommodityDetailNewActivity.openActivity(RuntimeEnvironment.getApplication(), pid));
        AppHost.waitUntil("the goods", 10000, () -> AppHost.shown(goods).contains("J52O jasper bead"));
        AppHost.tap(goods, R.id.ibtnActionbarMore);
        choose(goods.getString(R.string.menu_manager_operation));
        choose(goods.getString(R.string.sold));
        AppHost.waitUntil("the off-shelf reasons", 10000, () -> J43MembersTest.find(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "商品已售出") != null);
        choose("商品已售出");
        AppHost.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        AppHost.waitUntil("the goods taken off sale", 10000, () -> AppHost.server().items("goods").stream()
                .anyMatch(g -> g.get("id").getAsInt() == pid && g.get("state").getAsInt() == 2));
        assertEquals(130, AppHost.server().items("goods").stream().filter(g -> g.get("id").getAsInt() == pid)
                .findFirst().get().get("reasonId").getAsInt());
        Activity after = AppHost.start(CommodityPageActivity.class, CommodityPageActivity.getIntent(RuntimeEnvironment.getApplication()));
        AppHost.idle(500);
        assertFalse("no longer on sale", AppHost.shown(after).contains("J52O jasper bead"));
    }
}
