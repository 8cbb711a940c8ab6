package cn.britenor.android.jyq.jobs.jc;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;

import static org.junit.Assert.assertFalse;

/** J35: the catalogue's filter panel narrows the models to the scale picked. */
@RunWith(RobolectricTestRunner.class)
public class J35CatalogueFilterTest {

    @Test
    public void pickingAScaleListsOnlyModelsOfThatScale() throws Exception {
        AppHost.signIn("13560035001", "j35fbrowser");
        // the platform's catalogue: a 1:400 and a 1:200 model (a model's scale is the platform's: the app sends none)
        AppHost.server().seed("collection", "{\"displayName\":\"j35f Comet 4C\",\"categoryId\":1,\"scaleId\":1,\"auditState\":2}");
        AppHost.server().seed("collection", "{\"displayName\":\"j35f VC10\",\"categoryId\":1,\"scaleId\":2,\"auditState\":2}");
        // my collection's "+" opens the catalogue
        Activity catalogue = JcHost.follow(JcHost.myCollection(JcHost.followCircle()), R.id.fabAdd);
        JcHost.waitShows(catalogue, "j35f Comet 4C");

        AppHost.tap(catalogue, R.id.ivFilter);
        AppHost.waitUntil("the scales", 10000, () -> JcHost.popupRow("1:200") != null);
        AppHost.tap(JcHost.popupRow("1:200"));
        AppHost.tap(JcHost.popupRow("1:200").getRootView().findViewById(R.id.tvOk));
        AppHost.waitUntil("the 1:200 model alone", 10000, () -> JcHost.shows(catalogue, "j35f VC10")
                && !JcHost.shows(catalogue, "j35f Comet 4C"));
        assertFalse(JcHost.shows(catalogue, "j35f Comet 4C"));
    }
}
