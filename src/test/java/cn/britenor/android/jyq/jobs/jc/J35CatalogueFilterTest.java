package cn.britenor.android.jyq.jobs.jc;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.FilterPageActivity;

import static org.junit.Assert.assertFalse;

/** J35: the catalogue's filter panel narrows the models to the scale picked. */
@RunWith(RobolectricTestRunner.class)
public class J35CatalogueFilterTest {

    @Test
    public void pickingAScaleListsOnlyModelsOfThatScale() {
        AppHost.signIn("13560035001", "j35fbrowser");
        // the platform's catalogue: a 1:400 and a 1:200 model
        AppHost.server().seed("collection", "{\"displayName\":\"j35f Comet 4C\",\"categoryId\":1,\"scaleId\":1,\"auditState\":2}");
        AppHost.server().seed("collection", "{\"displayName\":\"j35f VC10\",\"categoryId\":1,\"scaleId\":2,\"auditState\":2}");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mobase://FilterPageActivity?type=1002"))
                .setClassName(RuntimeEnvironment.getApplication(), FilterPageActivity.class.getName());
        FilterPageActivity catalogue = AppHost.start(FilterPageActivity.class, link);
        JcHost.waitShows(catalogue, "j35f Comet 4C");

        // the filter icon shows no picture until the layouts of issue 28 (the code sets it only after a filter): clicked as the icon
        catalogue.findViewById(R.id.ivFilter).performClick();
        AppHost.waitUntil("the scales", 10000, () -> JcHost.popupRow("1:200") != null);
        AppHost.tap(JcHost.popupRow("1:200"));
        AppHost.tap(JcHost.popupRow("1:200").getRootView().findViewById(R.id.tvOk));
        AppHost.waitUntil("the 1:200 model alone", 10000, () -> JcHost.shows(catalogue, "j35f VC10")
                && !JcHost.shows(catalogue, "j35f Comet 4C"));
        assertFalse(JcHost.shows(catalogue, "j35f Comet 4C"));
    }
}
