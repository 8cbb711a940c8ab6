package cn.britenor.android.jyq.jobs.jc;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.businessModel.market.activity.FilterPageActivity;

/** J35: the model catalogue lists the category's models with their owner counts (a tall screen: the page stacks a filter panel over the list). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class J35CatalogueTest {

    @Test
    public void catalogueListsTheModels() throws Exception {
        AppHost.signIn("13935000001", "j35browser");
        AppHost.server().seed("collection", "{\"displayName\":\"j35 A380 model\",\"addCount\":3,\"picCount\":1,"
                + "\"relatedInfo\":{\"showCount\":1,\"goodsCount\":2,\"articleCount\":0}}");
        // the server link that opens the catalogue to add a model to one's collection
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mobase://FilterPageActivity?type=1002"));
        FilterPageActivity catalogue = AppHost.start(FilterPageActivity.class, link);
        JcHost.waitShows(catalogue, "j35 A380 model");
    }
}
