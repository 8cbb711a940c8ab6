package cn.britenor.android.jyq.jobs.market;

import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.SoldPageActivity;
import cn.britenor.android.jyq.businessModel.market.fragment.SoldFragment;
import cn.britenor.android.jyq.entity.User;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** J60: manage my goods — each state tab lists only my goods in that state, and a row's withdraw acts on that goods. */
@RunWith(RobolectricTestRunner.class)
public class J60MyGoodsTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void eachStateTabListsMyGoodsOfThatStateAndWithdrawActsOnTheRow() throws Exception {
        int otherId = MarketTestHost.otherUser("13900060002", "j60other");
        User seller = AppHost.signIn("13900060001", "j60seller");
        int lamp = goods(seller.getId(), "J60 brass lamp", 1);
        goods(seller.getId(), "J60 elm box", 2);
        goods(otherId, "J60 not mine", 1);
        // my shop → its settings → my goods
        android.app.Activity shop = AppHost.start(cn.britenor.android.jyq.businessModel.market.activity.BusinessShopdDetailActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), cn.britenor.android.jyq.businessModel.market.activity.BusinessShopdDetailActivity.class)
                        .putExtra("userId", seller.getId()).putExtra("userName", "j60seller"));
        AppHost.idle(100);
        AppHost.tap(shop, R.id.ivSetting);
        SoldPageActivity page = (SoldPageActivity) AppHost.open(AppHost.nextStarted(shop, 5000));
        AppHost.waitUntil("all my goods", 15000, () -> in(page, 0, "J60 elm box") != null && in(page, 0, "J60 brass lamp") != null);
        assertNull("another's goods", in(page, 0, "J60 not mine"));

        MarketTestHost.tapTab(page, R.id.tabLayout, 1);
        AppHost.waitUntil("my goods on sale", 15000, () -> in(page, 1, "J60 brass lamp") != null);
        assertNull("withdrawn goods are not on sale", in(page, 1, "J60 elm box"));
        View row = in(page, 1, "J60 brass lamp");
        while (row.findViewById(R.id.tv_withdraw) == null) {
            row = (View) row.getParent();
        }
        AppHost.tap(row.findViewById(R.id.tv_withdraw));
        AppHost.idle(100);
        MarketTestHost.clickPositive();
        AppHost.waitUntil("the lamp withdrawn on the server", 15000,
                () -> MarketTestHost.stored("goods", "id", String.valueOf(lamp)).get("state").getAsInt() == 2);

        AppHost.tap(page, R.id.layout_right_button);
        assertEquals("the search of my goods", cn.britenor.android.jyq.businessModel.market.activity.SearchShopActivity.class.getName(),
                AppHost.nextStarted(page, 5000).getComponent().getClassName());
    }

    private static int goods(int uid, String title, int state) {
        return AppHost.server().seed("goods", "{\"uid\":" + uid + ",\"userId\":" + uid + ",\"title\":\"" + title
                + "\",\"state\":" + state + ",\"auditState\":1,\"price\":12,\"stock\":1}").get("id").getAsInt();
    }

    /** The text shown in the tab listing the state, or null. */
    private static View in(SoldPageActivity page, int state, String text) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof SoldFragment && f.getArguments().getInt(SoldFragment.COMMODITY_STATE) == state && f.getView() != null) {
                return find(f.getView(), text);
            }
        }
        return null;
    }
}
