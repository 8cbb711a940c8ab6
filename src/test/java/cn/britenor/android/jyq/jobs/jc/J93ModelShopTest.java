package cn.britenor.android.jyq.jobs.jc;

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
import static org.junit.Assert.assertNotNull;

/** J93: the model-shop directory and a shop's details. */
@RunWith(RobolectricTestRunner.class)
public class J93ModelShopTest {

    @Test
    public void directoryOpensTheShopDetails() throws Exception {
        AppHost.signIn("13993000001", "j93visitor");
        JsonObject shop = AppHost.server().seed("shop", "{\"name\":\"j93 Scale Corner\",\"typeName\":\"j93 physical\","
                + "\"buyCount\":1,\"goneCount\":2,\"commentCount\":0,\"createTime\":1700000000000}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class);
        intent.putExtra(TopicActivity.KEY_INDEX_ID, 104);
        TopicActivity topic = AppHost.start(TopicActivity.class, intent);
        JcHost.waitListShows(topic, R.id.recyclerView, "j93 Scale Corner");

        JcHost.clickInRow(topic, "j93 Scale Corner", R.id.layoutItem);
        Intent next = AppHost.nextStarted(topic, 3000);
        assertNotNull(next);
        assertEquals(ModelShopDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(shop.get("id").getAsInt(), next.getExtras().getInt("store_id"));
        ModelShopDetailsActivity details = (ModelShopDetailsActivity) AppHost.open(next);
        JcHost.waitShows(details, "j93 Scale Corner");
    }
}
