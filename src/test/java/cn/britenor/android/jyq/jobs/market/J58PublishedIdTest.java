package cn.britenor.android.jyq.jobs.market;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.BusinessShopdDetailActivity;
import cn.britenor.android.jyq.businessModel.market.activity.PublishCommodityCompletedActivity;
import cn.britenor.android.jyq.businessModel.market.activity.PublishGoodsActivity;
import cn.britenor.android.jyq.businessModel.market.activity.SelectSellTypeActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.businessModel.address.request.SaveAddressRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J58: the sell types are offered by name, and the goods published is the one the page after publishing acts on. */
@RunWith(RobolectricTestRunner.class)
public class J58PublishedIdTest {

    @Test
    public void theSellTypesAreNamed() {
        AppHost.signIn("13560058001", "j58itypes");
        Activity types = AppHost.start(SelectSellTypeActivity.class, new Intent());
        AppHost.waitUntil("the sell types", 10000, () -> AppHost.shown(types).contains("一口价"));
        assertTrue(AppHost.shown(types).contains("拍卖"));
    }

    @Test
    public void thePageAfterPublishingHasThePublishedGoods() throws Exception {
        User seller = AppHost.signIn("13560058002", "j58iseller");
        SaveAddressRequest.saveAddress(45, 44, 4401, 440106, "2 Road", "J58I home", "13560058002", 1, 0, null).sendRequest();
        AppHost.requestsAnswered();
        BusinessShopdDetailActivity shop = AppHost.start(BusinessShopdDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BusinessShopdDetailActivity.class)
                        .putExtra("userId", seller.getId()).putExtra("userName", "j58iseller"));
        AppHost.tap(shop, R.id.ivPublishGoods);
        PublishGoodsActivity publish = AppHost.start(PublishGoodsActivity.class, AppHost.nextStarted(shop, 2000));
        // the form's fields lie below a phone's screen until the layouts of issue 28: filled and pressed as the views
        ((EditText) publish.findViewById(R.id.etGoodsTitle)).setText("J58I teapot");
        J58SellGoodsTest.choose(publish, R.id.tvGoodsStatus, 0);
        J58SellGoodsTest.choose(publish, R.id.tvIsMemberGoods, 0);
        ((EditText) publish.findViewById(R.id.etCount)).setText("2");
        ((EditText) publish.findViewById(R.id.etPrice)).setText("88");
        ((EditText) publish.findViewById(R.id.etPostage)).setText("10");
        J58SellGoodsTest.addPhoto(publish);
        publish.findViewById(R.id.tvPublish).performClick();
        AppHost.waitUntil("the goods on the server", 20000, () -> MarketTestHost.stored("goods", "title", "J58I teapot") != null);
        JsonObject goods = MarketTestHost.stored("goods", "title", "J58I teapot");
        Intent done = AppHost.nextStarted(publish, 5000);
        assertEquals(PublishCommodityCompletedActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(goods.get("id").getAsInt(), done.getIntExtra("goodsId", 0));
    }
}
