package cn.britenor.android.jyq.jobs.market;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.PublishNonstandardComActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** J59: a non-standard commodity needs its main photo; a part also its brand and scale, picked from the platform's lists; then it is created on the server. */
@RunWith(RobolectricTestRunner.class)
public class J59NonstandardCommodityTest {

    @Test
    public void commodityWithMainPhotoBrandAndScaleIsCreated() throws Exception {
        User seller = MarketTestHost.user("13900059001", "j59seller");
        PublishNonstandardComActivity publish = MarketTestHost.partForm("J59 resin kit", "25");
        assertNotNull(AppHost.shown(publish).toString(), MarketTestHost.findText(publish, "Accept the trade rule below to publish"));
        AppHost.tap(publish, R.id.tvPublish);
        AppHost.idle(100);
        assertEquals("请上传商品主图", ShadowToast.getTextOfLatestToast());

        MarketTestHost.partPhoto(publish);
        MarketTestHost.pick(publish, R.id.tvBrand, "Tamiya");
        MarketTestHost.pick(publish, R.id.tvSpec, "1:35");
        AppHost.tap(publish, R.id.tvPublish);
        AppHost.waitUntil("the commodity on the server", 20000, () -> MarketTestHost.stored("goods", "title", "J59 resin kit") != null);
        JsonObject goods = MarketTestHost.stored("goods", "title", "J59 resin kit");
        assertEquals(seller.getId(), goods.get("uid").getAsInt());
        assertEquals(1, goods.get("brandId").getAsInt());
        assertEquals(1, goods.get("scaleId").getAsInt());
        assertEquals(2, goods.get("classId").getAsInt());
    }
}
