package cn.britenor.android.jyq.jobs.jc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.activity.PublishCollectionActivity;
import cn.britenor.android.jyq.businessModel.market.activity.BasicAttributesActivity;
import cn.britenor.android.jyq.businessModel.market.activity.FilterPageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J33: a new catalogue model gets the category picked from the class menu, its attributes, and a value found by search. */
@RunWith(RobolectricTestRunner.class)
public class J33ModelCategoryTest {

    @Test
    public void theClassMenuGivesTheModelItsCategoryAndAValueIsFoundBySearch() throws Exception {
        AppHost.signIn("13560033001", "j33cmaker");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mobase://FilterPageActivity?type=1002"))
                .setClassName(RuntimeEnvironment.getApplication(), FilterPageActivity.class.getName());
        FilterPageActivity catalogue = AppHost.start(FilterPageActivity.class, link);
        AppHost.tap(catalogue, R.id.tvCreate);
        PublishCollectionActivity form = AppHost.start(PublishCollectionActivity.class, AppHost.nextStarted(catalogue, 2000));

        // the form's rows have no height until the layouts of issue 28: clicked as the rows
        form.findViewById(R.id.layoutSelectGoodsType).performClick();
        AppHost.idle(100);
        Intent classes = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity menu = AppHost.open(classes);
        AppHost.waitUntil("the categories", 10000, () -> JcHost.popupRow("飞机模型") != null);
        AppHost.tap(JcHost.popupRow("飞机模型"));
        assertTrue("the category goes back to the form", menu.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(menu).getResultCode());
        shadowOf(form).receiveResult(classes, Activity.RESULT_OK, shadowOf(menu).getResultIntent());
        assertEquals("飞机模型", ((TextView) form.findViewById(R.id.tvType2)).getText().toString());

        // the attributes are the category's own
        AppHost.enableClicks();
        form.findViewById(R.id.layoutSelectGoodsAttribute).performClick();
        AppHost.idle(100);
        BasicAttributesActivity attributes = AppHost.start(BasicAttributesActivity.class, shadowOf(form).getNextStartedActivityForResult().intent);
        JcHost.waitShows(attributes, "机型");
        assertFalse("a car's attribute is not offered", JcHost.shows(attributes, "车型"));
        JcHost.clickText(attributes, "机型");
        Activity values = AppHost.open(AppHost.nextStarted(attributes, 2000));
        AppHost.waitUntil("the values", 10000, () -> JcHost.popupRow("B747") != null);
        AppHost.tap(values, R.id.layout_right_button);
        Activity search = AppHost.open(AppHost.nextStarted(values, 2000));
        EditText box = (EditText) search.findViewById(R.id.search_et);
        box.setText("B7");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        JcHost.waitShows(search, "B747");
        assertFalse(JcHost.shows(search, "A350"));
    }
}
