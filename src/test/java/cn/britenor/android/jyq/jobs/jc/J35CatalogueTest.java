package cn.britenor.android.jyq.jobs.jc;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.businessModel.baby.request.BabySaveRequest;
import cn.britenor.android.jyq.businessModel.market.activity.FilterPageActivity;
import cn.britenor.android.jyq.businessModel.market.activity.PublishGoodsActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * J35: the model catalogue lists the models with how many collectors added each; a model is added to my items and
 * the add reverted; the model's own page counts its items, says I own one and collects it; the filter panel narrows the
 * models to the scale picked; the sell catalogue, reached from my community's goods publishing through a standard class,
 * offers my items and its models to sell, each row counting the goods of its model on sale.
 */
@RunWith(RobolectricTestRunner.class)
public class J35CatalogueTest {

    @Test
    public void aModelIsAddedToMineRevertedCollectedAndFiltered() throws Exception {
        // another collector publishes two models and adds the first to their items, as the catalogue's "add to mine" sends it
        AppHost.signIn("13935000002", "j35other");
        int modelId = JcHost.model("j35 A380 model", JcHost.KLM, JcHost.SCALE_400);
        JcHost.model("j35 VC10 model", JcHost.KLM, JcHost.SCALE_200, "[{\"url\":\"j35/front.png\"},{\"url\":\"j35/side.png\"}]");
        BabySaveRequest.saveBasic(JcHost.PLANES, modelId, null).sendRequest();
        AppHost.requestsAnswered();
        JcHost.goods(modelId, "j35 A380 for sale");

        User me = AppHost.signIn("13935000001", "j35browser");
        JcHost.followCircle();
        JcHost.item("j35 my Comet to sell", JcHost.AIR_CHINA);
        MainActivity home = JcHost.inANewCommunity("j35 club");
        // my collection's "+" opens the catalogue for adding a model to my items
        FilterPageActivity catalogue = (FilterPageActivity) JcHost.follow(JcHost.myCollection(home), R.id.fabAdd);
        JcHost.waitShows(catalogue, catalogue.getString(R.string.add_collection_count, 1));

        // owning none, "add to mine" adds at once (no "you already have" question) and "revert" takes it back
        JcHost.clickInRow(catalogue, "j35 A380 model", R.id.tvAddToMine);
        AppHost.waitUntil("my item of the model", 10000, () -> mine(me, modelId) == 1);

        // the model's page counts the other's item and mine, says I own it, and collects it
        JcHost.clickInRow(catalogue, "j35 A380 model", R.id.tvCollectFile);
        BabyDetailActivity page = (BabyDetailActivity) AppHost.open(AppHost.nextStarted(catalogue, 3000));
        AppHost.waitUntil("the model page", 10000, () -> page.findViewById(R.id.tvFavCount) != null && page.findViewById(R.id.tvFavCount).isShown());
        assertEquals("its items", "2", ((TextView) page.findViewById(R.id.tvPeople)).getText().toString());
        assertEquals("mine among them", page.getString(R.string.in_my_baby_lib), ((TextView) page.findViewById(R.id.tvAddToBaby)).getText().toString());
        AppHost.tap(page, R.id.tvFavCount);
        AppHost.waitUntil("the model is collected", 10000, () -> AppHost.server().items("collect").stream()
                .anyMatch(r -> r.get("uid").getAsInt() == me.getId() && r.get("tid").getAsInt() == modelId
                        && "collection".equals(r.get("tcoll").getAsString())));
        page.finish();
        JcHost.clickInRow(catalogue, "j35 A380 model", R.id.tvRevert);
        AppHost.waitUntil("the add reverted", 10000, () -> mine(me, modelId) == 0);

        // the filter panel: the 1:200 models alone
        AppHost.tap(catalogue, R.id.ivFilter);
        AppHost.waitUntil("the scales", 10000, () -> JcHost.popupRow("1:200") != null);
        AppHost.tap(JcHost.popupRow("1:200"));
        AppHost.tap(JcHost.popupRow("1:200").getRootView().findViewById(R.id.tvOk));
        AppHost.waitUntil("the 1:200 model alone", 10000, () -> JcHost.shows(catalogue, "j35 VC10 model")
                && !JcHost.shows(catalogue, "j35 A380 model"));
        assertEquals("its two photos", "2", ((android.widget.TextView) catalogue.findViewById(R.id.tvPhotoCount)).getText().toString());

        // the sell catalogue, as the app offers it: my community's "+" → Goods → 一口价 → the standard class (planes); it
        // offers my items from "publish from my baby", and a model tapped opens the goods form for it
        MainActivity app = MarketTestHost.seller(me, "j35 market");
        Activity types = MarketTestHost.sellTypes(app, "j35 market");
        AppHost.waitUntil("the sell types", 10000, () -> JcHost.shows(types, "一口价"));
        Activity classes = JcHost.follow(types, R.id.layoutPrice);
        AppHost.waitUntil("the standard class", 15000, () -> JcHost.popupRow(JcHost.CIRCLE) != null);
        AppHost.tap(JcHost.popupRow(JcHost.CIRCLE));
        FilterPageActivity sell = (FilterPageActivity) AppHost.open(AppHost.nextStarted(classes, 5000));
        AppHost.waitUntil("the models", 10000, () -> JcHost.shows(sell, "j35 A380 model"));
        assertFalse("no unbound 'Selected' box on the rows: " + AppHost.shown(sell), AppHost.shown(sell).contains("Selected"));
        assertEquals("the other's goods of the model", "商品(1)", ((TextView) JcHost.inRow(sell, "j35 A380 model", R.id.tvCommodityCount)).getText().toString());
        AppHost.assertNoOverlap(sell.findViewById(R.id.recyclerView), "the sell catalogue's rows");
        JcHost.waitShows(JcHost.follow(sell, R.id.tvPublish), "j35 my Comet to sell");
        JcHost.clickListRow(sell, "j35 A380 model");
        assertEquals(PublishGoodsActivity.class.getName(), AppHost.nextStarted(sell, 3000).getComponent().getClassName());
    }

    private static long mine(User me, int modelId) {
        return AppHost.server().items("treasure").stream().filter(t -> t.has("uid") && t.get("uid").getAsInt() == me.getId()
                && t.has("collectionId") && t.get("collectionId").getAsInt() == modelId).count();
    }
}
