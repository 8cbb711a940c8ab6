package cn.britenor.android.jyq.jobs.market;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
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
        // with its main photo only, its edit form loads it (the intent the form's own factory builds, as below)
        Activity form = AppHost.open(PublishNonstandardComActivity.openEditActivity(MarketTestHost.launch(seller), goods.get("id").getAsInt(), true));
        AppHost.waitUntil("the goods loaded", 15000, () -> MarketTestHost.text(form, R.id.et_sell_price).length() > 0);
        // saved once with its main photo only, it opens to edit again
        AppHost.tap(form, R.id.tv_publish_commodity);
        AppHost.waitUntil("the edit saved", 20000, form::isFinishing);
        Activity again = AppHost.open(PublishNonstandardComActivity.openEditActivity(MarketTestHost.launch(seller), goods.get("id").getAsInt(), true));
        AppHost.waitUntil("the goods loaded again", 15000, () -> MarketTestHost.text(again, R.id.et_sell_price).length() > 0);
    }

    /**
     * A part published with two photos, edited on a fresh start with no commodity types cached: its form shows its type once
     * the types have come and its title; the first photo kept, the second dropped, a third added and saved, My goods and the
     * goods page show the kept and the added photo, the dropped one gone, and the title kept.
     */
    @Test
    public void anEditKeepsTheTitleAndShowsThePhotosKeptAndAdded() throws Exception {
        User seller = MarketTestHost.user("13900059002", "j59editor");
        PublishNonstandardComActivity publish = MarketTestHost.partForm("J59 biplane kit", "25");
        java.io.File kept = MarketTestHost.partPhoto(publish, 0);
        java.io.File dropped = MarketTestHost.partPhoto(publish, 1);
        MarketTestHost.pick(publish, R.id.tvBrand, "Tamiya");
        MarketTestHost.pick(publish, R.id.tvSpec, "1:35");
        AppHost.tap(publish, R.id.tvPublish);
        AppHost.waitUntil("the part on the server", 20000, () -> MarketTestHost.stored("goods", "title", "J59 biplane kit") != null);
        com.google.gson.JsonObject published = MarketTestHost.stored("goods", "title", "J59 biplane kit");
        int pid = published.get("id").getAsInt();
        String brandAndScale = published.get("brandId") + " " + published.get("scaleId");

        MainActivity app = MarketTestHost.launch(seller);
        // no screen of the app opens the edit form: started with the intent its own factory builds
        PublishNonstandardComActivity form = (PublishNonstandardComActivity) AppHost.open(PublishNonstandardComActivity.openEditActivity(app, pid, true));
        AppHost.waitUntil("the goods loaded", 15000, () -> MarketTestHost.text(form, R.id.et_sell_price).length() > 0);
        AppHost.waitUntil("its type, once the types have come", 15000, () -> "汽车模型".equals(MarketTestHost.text(form, R.id.tvType)));
        assertEquals("its title", "J59 biplane kit", MarketTestHost.text(form, R.id.etCommName));
        AppHost.waitUntil("its brand and scale", 15000, () -> "Tamiya 1:35".equals(MarketTestHost.text(form, R.id.tvBrand) + " " + MarketTestHost.text(form, R.id.tvSpec)));
        GridView photos = form.findViewById(R.id.gvCommPic);
        AppHost.tap(photos.getChildAt(1).findViewById(R.id.iv_delete));
        AppHost.idle(100);
        MarketTestHost.clickPositive();
        java.io.File added = MarketTestHost.partPhoto(form, photos.getChildCount() - 1);
        AppHost.tap(form, R.id.tv_publish_commodity);
        AppHost.waitUntil("the edit saved", 20000, form::isFinishing);
        com.google.gson.JsonObject saved = MarketTestHost.stored("goods", "title", "J59 biplane kit");
        assertEquals("brand and scale kept", brandAndScale, saved.get("brandId") + " " + saved.get("scaleId"));

        Activity goods = MarketTestHost.myGoods(MarketTestHost.launch(seller));
        View picture = MarketTestHost.inRow(goods, "J59 biplane kit", R.id.iv_sold_item_pic);
        AppHost.waitUntil("My goods' row shows its main photo", 15000, () -> ((android.widget.ImageView) picture).getDrawable() != null
                && AppHost.picture(picture, R.mipmap.photo_default_bg).equals("none"));
        Activity page = MarketTestHost.followText(goods, "J59 biplane kit");
        android.support.v7.widget.RecyclerView list = page.findViewById(R.id.photoList);
        AppHost.waitUntil("its photos", 15000, () -> list.getAdapter() != null);
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (View v : MarketTestHost.views(list)) {
            if (v.getId() == R.id.ivPhoto && AppHost.seen(v)) {
                String url = String.valueOf(v.getTag(R.id.ivPhoto));
                assertNotNull("a photo stored behind " + url, AppHost.server().object("lcpic", url.substring(url.indexOf("/oss/lcpic/") + "/oss/lcpic/".length())));
                shown.add(url.endsWith(kept.getName()) ? "kept" : url.endsWith(dropped.getName()) ? "dropped" : url.endsWith(added.getName()) ? "added" : url);
            }
        }
        assertEquals("the goods page's photos", java.util.Arrays.asList("kept", "added"), shown);
        assertNotNull("the title kept", MarketTestHost.findText(page, "J59 biplane kit"));
    }
}
