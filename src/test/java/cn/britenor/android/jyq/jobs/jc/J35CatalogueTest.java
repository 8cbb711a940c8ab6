package cn.britenor.android.jyq.jobs.jc;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.market.activity.FilterPageActivity;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.User;

/**
 * J35: the model catalogue lists the category's models with their owner counts and its filter panel; a model is
 * added to my items and the add reverted; the model's own page collects it; the sell catalogue offers my items to sell.
 */
@RunWith(RobolectricTestRunner.class)
public class J35CatalogueTest {

    @Test
    public void aModelIsAddedToMineRevertedAndCollected() throws Exception {
        User me = AppHost.signIn("13935000001", "j35browser");
        Community club = new Community();
        club.setId(935);
        club.setTitle("j35 club");
        AppCache.getInstance().setCurrentCommunity(club);
        JsonObject model = AppHost.server().seed("collection", "{\"displayName\":\"j35 A380 model\",\"categoryId\":935,\"addCount\":3,\"picCount\":1,"
                + "\"relatedInfo\":{\"showCount\":1,\"goodsCount\":2,\"articleCount\":0}}");
        int modelId = model.get("id").getAsInt();
        // another collector's item of the model is not one of mine
        AppHost.server().seed("treasure", "{\"uid\":99935,\"collectionId\":" + modelId + ",\"name\":\"j35 A380 of another\"}");
        // the server link that opens the catalogue to add a model to one's collection
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mobase://FilterPageActivity?type=1002"));
        FilterPageActivity catalogue = AppHost.start(FilterPageActivity.class, link);
        JcHost.waitShows(catalogue, "j35 A380 model");
        AppHost.tap(catalogue, R.id.ivFilter);
        AppHost.waitUntil("the filter panel", 10000, () -> JcHost.popupRow("比例") != null);

        // owning none, "add to mine" adds at once (no "you already have" question) and "revert" takes it back
        JcHost.clickInRow(catalogue, "j35 A380 model", R.id.tvAddToMine);
        AppHost.waitUntil("my item of the model", 10000, () -> mine(me, modelId) == 1);
        JcHost.clickInRow(catalogue, "j35 A380 model", R.id.tvRevert);
        AppHost.waitUntil("the add reverted", 10000, () -> mine(me, modelId) == 0);

        // the model's page collects it
        JcHost.clickInRow(catalogue, "j35 A380 model", R.id.tvCollectFile);
        BabyDetailActivity page = (BabyDetailActivity) AppHost.open(AppHost.nextStarted(catalogue, 3000));
        AppHost.waitUntil("the model page", 10000, () -> page.findViewById(R.id.tvFavCount) != null && page.findViewById(R.id.tvFavCount).isShown());
        AppHost.tap(page, R.id.tvFavCount);
        AppHost.waitUntil("the model is collected", 10000, () -> AppHost.server().items("collect").stream()
                .anyMatch(r -> r.get("uid").getAsInt() == me.getId() && r.get("tid").getAsInt() == modelId
                        && "collection".equals(r.get("tcoll").getAsString())));
        page.finish();

        // the sell catalogue's "publish from my baby" offers my items of the community to sell
        AppHost.server().seed("treasure", "{\"uid\":" + me.getId() + ",\"categoryId\":935,\"name\":\"j35 my Comet to sell\"}");
        FilterPageActivity sell = AppHost.start(FilterPageActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("mobase://FilterPageActivity?type=1001")));
        AppHost.tap(sell, R.id.tvPublish);
        android.app.Activity mine = AppHost.open(AppHost.nextStarted(sell, 3000));
        JcHost.waitShows(mine, "j35 my Comet to sell");
    }

    private static long mine(User me, int modelId) {
        return AppHost.server().items("treasure").stream().filter(t -> t.has("uid") && t.get("uid").getAsInt() == me.getId()
                && t.has("collectionId") && t.get("collectionId").getAsInt() == modelId).count();
    }
}
