package cn.britenor.android.jyq.jobs.market;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.businessModel.market.activity.SoldPageActivity;
import cn.britenor.android.jyq.entity.User;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.findText;
import static org.junit.Assert.assertNotNull;

/** J60: manage my goods — SoldPageActivity shows the state tabs and the seller's goods. */
@RunWith(RobolectricTestRunner.class)
public class J60MyGoodsTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void myGoodsPageListsTheGoodsUnderTheStateTabs() {
        User seller = AppHost.signIn("13900060001", "j60seller");
        AppHost.server().seed("goods", "{\"uid\":" + seller.getId() + ",\"userId\":" + seller.getId()
                + ",\"title\":\"J60 brass lamp\",\"state\":1,\"auditState\":1,\"price\":12,\"stock\":1}");
        SoldPageActivity page = AppHost.start(SoldPageActivity.class,
                SoldPageActivity.openActivity(RuntimeEnvironment.getApplication()));
        assertNotNull("the tabs", findText(page, "已上架"));
        AppHost.waitUntil("the seller's goods", 15000, () -> findText(page, "J60 brass lamp") != null);
    }
}
