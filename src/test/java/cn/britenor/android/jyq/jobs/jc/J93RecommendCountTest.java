package cn.britenor.android.jyq.jobs.jc;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.moment.activity.TopicActivity;

/** J93: a recommendation written on a shop's page counts on the shop in the directory. */
@RunWith(RobolectricTestRunner.class)
public class J93RecommendCountTest {

    @Test
    public void aRecommendationIsCountedOnTheShop() throws Exception {
        AppHost.signIn("13560093001", "j93rvisitor");
        int shop = AppHost.server().seed("shop", "{\"name\":\"j93r Decal Den\",\"createTime\":1700000000000,"
                + "\"sdList\":[{\"countryId\":2,\"countryName\":\"United States\",\"address\":\"j93r 2 Elm St\"}]}").get("id").getAsInt();
        Activity details = AppHost.start(cn.britenor.android.jyq.businessModel.modelShop.activity.ModelShopDetailsActivity.class,
                new Intent().putExtra("store_id", shop));
        JcHost.waitShows(details, "j93r Decal Den");
        AppHost.tap(details, R.id.layoutRecommend);
        Activity write = AppHost.open(AppHost.nextStarted(details, 3000));
        ((EditText) write.findViewById(R.id.et_content)).setText("j93r friendly staff");
        AppHost.tap(write, R.id.tv_publish);
        JcHost.waitFinishing(write);

        TopicActivity directory = AppHost.start(TopicActivity.class, new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class)
                .putExtra(TopicActivity.KEY_INDEX_ID, 104));
        JcHost.waitListShows(directory, R.id.recyclerView, "j93r Decal Den");
        AppHost.waitUntil("the recommendation counted", 10000, () -> AppHost.shown(directory).toString()
                .matches("(?s).*j93r Decal Den.*推荐  1.*"));
    }
}
