package cn.britenor.android.jyq.jobs.jc;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.activity.MyBabyActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.PublishBabyActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.PublishCollectionActivity;
import cn.britenor.android.jyq.businessModel.market.activity.BasicAttributesActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J33: a model just published (2/89) opens the item form with its class, the one picked from the class menu, and
 * the item added from that form is of that class.
 */
@RunWith(RobolectricTestRunner.class)
public class J33NewModelItemClassTest {

    @Test
    public void theNewModelsItemFormKeepsItsClass() throws Exception {
        User owner = AppHost.signIn("13933000011", "j33class");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MyBabyActivity.openActivity(from, 3);
        MyBabyActivity mine = (MyBabyActivity) AppHost.open(AppHost.nextStarted(from, 3000));
        AppHost.tap(mine, R.id.fabAdd);
        Activity catalogue = AppHost.open(AppHost.nextStarted(mine, 3000));
        AppHost.tap(catalogue, R.id.tvCreate);
        PublishCollectionActivity publish = (PublishCollectionActivity) AppHost.open(AppHost.nextStarted(catalogue, 3000));

        AppHost.tap(publish, R.id.layoutSelectGoodsType);
        Intent classes = shadowOf(publish).getNextStartedActivityForResult().intent;
        Activity classPicker = AppHost.open(classes);
        AppHost.waitUntil("the classes", 10000, () -> JcHost.popupRow("飞机模型") != null);
        AppHost.tap(JcHost.popupRow("飞机模型"));
        shadowOf(publish).receiveResult(classes, shadowOf(classPicker).getResultCode(), shadowOf(classPicker).getResultIntent());
        AppHost.enableClicks();
        AppHost.tap(publish, R.id.layoutSelectGoodsAttribute);
        Intent attributes = shadowOf(publish).getNextStartedActivityForResult().intent;
        BasicAttributesActivity attributesScreen = AppHost.start(BasicAttributesActivity.class, attributes);
        JcHost.waitShows(attributesScreen, "机型");
        JcHost.clickText(attributesScreen, "机型");
        AppHost.open(AppHost.nextStarted(attributesScreen, 2000));
        AppHost.waitUntil("the type's values", 10000, () -> JcHost.popupRow("B747") != null);
        AppHost.tap(JcHost.popupRow("B747"));
        JcHost.waitShows(attributesScreen, "B747");
        AppHost.tap(attributesScreen, R.id.btnFinish);
        shadowOf(publish).receiveResult(attributes, Activity.RESULT_OK, shadowOf(attributesScreen).getResultIntent());
        AppHost.enableClicks();
        // a model without photos: the platform check, asked for until the switch is turned on and off, is off
        AppHost.tap(publish, R.id.switchCertificationl);
        AppHost.tap(publish, R.id.switchCertificationl);
        AppHost.tap(publish, R.id.tv_button);

        PublishBabyActivity add = AppHost.start(PublishBabyActivity.class, AppHost.nextStarted(publish, 10000));
        assertNotEquals(add.getString(R.string.data_error), ShadowToast.getTextOfLatestToast());
        assertEquals("飞机模型", ((TextView) add.findViewById(R.id.tvType)).getText().toString());
        assertTrue("the class has model attributes", add.findViewById(R.id.layoutSelectGoodsAttribute).isShown());
        AppHost.tap(add, R.id.tv_button);
        AppHost.waitUntil("the item is stored", 15000, () -> AppHost.server().items("treasure").stream()
                .anyMatch(t -> t.has("uid") && t.get("uid").getAsInt() == owner.getId()));
        JsonObject item = AppHost.server().items("treasure").stream()
                .filter(t -> t.has("uid") && t.get("uid").getAsInt() == owner.getId()).findFirst().get();
        assertEquals(1, item.get("categoryId").getAsInt());
    }
}
