package cn.britenor.android.jyq.jobs.jc;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.google.gson.JsonObject;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.moment.activity.TopicActivity;
import cn.britenor.android.jyq.businessModel.wishlist.activity.WishDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** J92: the wish list ranking and a wish's details (a tall screen: the details page stacks many parts). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class J92WishListTest {

    @Test
    public void rankingOpensTheWishDetails() throws Exception {
        AppHost.signIn("13992000001", "j92wisher");
        JsonObject wish = AppHost.server().seed("wish", "{\"companyName\":\"j92Airways\",\"airplaneName\":\"j92 Jumbo\","
                + "\"patternDisplay\":\"j92 livery\",\"followCount\":7,\"commentCount\":0,\"createTime\":1700000000000}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class);
        intent.putExtra(TopicActivity.KEY_INDEX_ID, 103);
        TopicActivity topic = AppHost.start(TopicActivity.class, intent);
        JcHost.waitShows(topic, "j92Airways j92 Jumbo");

        JcHost.clickInRow(topic, "j92Airways j92 Jumbo", R.id.layoutItem);
        Intent next = AppHost.nextStarted(topic, 3000);
        assertNotNull(next);
        assertEquals(WishDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(wish.get("id").getAsInt(), next.getIntExtra("wishId", 0));
        WishDetailsActivity details = (WishDetailsActivity) AppHost.open(next);
        JcHost.waitListShows(details, R.id.recyclerView, "j92 livery");
    }
}
