package cn.britenor.android.jyq.jobs.jc;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.modelShop.activity.ModelShopDetailsActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.TopicActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** J93: the model-shop directory with its countries, a shop's details, marking it bought or been there, recommending it. */
@RunWith(RobolectricTestRunner.class)
public class J93ModelShopTest {

    @Test
    public void directoryOpensTheShopDetails() throws Exception {
        AppHost.signIn("13993000001", "j93visitor");
        JsonObject shop = AppHost.server().seed("shop", "{\"name\":\"j93 Scale Corner\",\"typeName\":\"j93 physical\","
                + "\"buyCount\":1,\"goneCount\":2,\"commentCount\":0,\"createTime\":1700000000000,"
                + "\"sdList\":[{\"countryId\":2,\"countryName\":\"United States\",\"address\":\"j93 1 Main St\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class);
        intent.putExtra(TopicActivity.KEY_INDEX_ID, 104);
        TopicActivity topic = AppHost.start(TopicActivity.class, intent);
        JcHost.waitListShows(topic, R.id.recyclerView, "j93 Scale Corner");
        // the directory's head: the countries with shops, the way into the shops of a country
        AppHost.server().seed("shop", "{\"name\":\"j93 Pekin Models\",\"sdList\":[{\"countryId\":45,\"countryName\":\"中国\"}]}");
        JcHost.waitShows(topic, "United States");
        JcHost.clickInRow(topic, "United States", R.id.rlPic);
        Activity byCountry = AppHost.open(AppHost.nextStarted(topic, 3000));
        JcHost.waitShows(byCountry, "j93 Scale Corner");
        assertFalse(JcHost.shows(byCountry, "j93 Pekin Models"));

        JcHost.clickInRow(topic, "j93 Scale Corner", R.id.layoutItem);
        Intent next = AppHost.nextStarted(topic, 3000);
        assertNotNull(next);
        assertEquals(ModelShopDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(shop.get("id").getAsInt(), next.getExtras().getInt("store_id"));
        ModelShopDetailsActivity details = (ModelShopDetailsActivity) AppHost.open(next);
        JcHost.waitShows(details, "j93 Scale Corner");

        // "bought" and "been there" are kept with their counts, and "bought" again takes the mark back
        int id = shop.get("id").getAsInt();
        AppHost.tap(details, R.id.layoutBuyed);
        AppHost.waitUntil("bought", 10000, () -> count(id, "buyCount") == 2);
        AppHost.tap(details, R.id.layoutBeenThere);
        AppHost.waitUntil("been there", 10000, () -> count(id, "goneCount") == 3);
        AppHost.tap(details, R.id.layoutBuyed);
        AppHost.waitUntil("not bought after all", 10000, () -> count(id, "buyCount") == 1);

        // a recommendation is written on its own screen and stored on the shop
        AppHost.tap(details, R.id.layoutRecommend);
        Activity recommend = AppHost.open(AppHost.nextStarted(details, 3000));
        ((android.widget.EditText) recommend.findViewById(R.id.et_content)).setText("j93 friendly staff, good decals");
        AppHost.tap(recommend, R.id.tv_publish);
        AppHost.waitUntil("the recommendation is stored", 10000, () -> AppHost.server().items("comment").stream()
                .anyMatch(c -> c.get("targetId").getAsInt() == id && c.get("type").getAsInt() == 6
                        && c.toString().contains("j93 friendly staff, good decals")));
    }

    private static int count(int shopId, String field) {
        return AppHost.server().items("shop").stream().filter(s -> s.get("id").getAsInt() == shopId).findFirst().get().get(field).getAsInt();
    }
}
