package cn.britenor.android.jyq.jobs.jc;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.MyBabyActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.PublishBabyActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.PublishCollectionActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoEditActivity;
import cn.britenor.android.jyq.businessModel.market.activity.BasicAttributesActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J33: editing a collected item from its detail page ("edit" in the owner's menu) — the changed
 * price and note are stored on the same item; publishing a new collection model from my collection's
 * "+" and adding an item of it, with a photo, to my collection.
 */
@RunWith(RobolectricTestRunner.class)
public class J33CollectedItemTest {

    @Test
    public void ownerEditsAnItemFromItsDetailPage() {
        User owner = AppHost.signIn("13933000001", "j33owner");
        JsonObject item = AppHost.server().seed("treasure", "{\"uid\":" + owner.getId() + ",\"name\":\"j33 Biplane\","
                + "\"gainPrice\":\"100\",\"remark\":\"j33 first note\",\"phase\":1,\"userInfo\":{\"id\":" + owner.getId()
                + ",\"nickname\":\"j33owner\"},\"collection\":{\"id\":3301,\"realName\":\"j33 Biplane\"}}");
        int id = item.get("id").getAsInt();

        BabyDetailActivity detail = AppHost.start(BabyDetailActivity.class,
                BabyDetailActivity.getActivityIntnet2Baby(RuntimeEnvironment.getApplication(), id));
        JcHost.waitShows(detail, "j33 Biplane");
        AppHost.tap(detail, R.id.ibtnActionbarMore);
        JcHost.clickInDialog(detail.getString(R.string.edit_baby));
        Intent next = AppHost.nextStarted(detail, 3000);
        assertEquals(PublishBabyActivity.class.getName(), next.getComponent().getClassName());

        PublishBabyActivity edit = AppHost.start(PublishBabyActivity.class, next);
        assertEquals("100", ((EditText) edit.findViewById(R.id.etGainPrice)).getText().toString());
        ((EditText) edit.findViewById(R.id.etGainPrice)).setText("150");
        ((EditText) edit.findViewById(R.id.etSaveMemo)).setText("j33 bought at a fair");
        AppHost.tap(edit, R.id.tv_button);
        AppHost.waitUntil("the item is stored", 10000, () -> AppHost.server().items("treasure").stream()
                .anyMatch(t -> t.get("id").getAsInt() == id && t.has("remark") && "j33 bought at a fair".equals(t.get("remark").getAsString())));
        JcHost.waitFinishing(edit);
        assertEquals(edit.getString(R.string.edit_success), ShadowToast.getTextOfLatestToast());
        assertEquals("150", stored(id).get("gainPrice").getAsString());
    }

    /**
     * My collection's "+" opens the catalogue, whose "create" makes a new model: its class (a category that has
     * model attributes), its attributes, then an item of it with a photo, added to my collection.
     */
    @Test
    public void aNewModelIsPublishedThenAddedToTheCollection() throws Exception {
        User owner = AppHost.signIn("13933000002", "j33maker");
        // the platform's class menu marks the categories that have model attributes (hasProperty 1); the stand-in's
        // categoryMenus (refdata.json) don't yet, so this run says so for the two it lists
        JsonElement menus = AppHost.server().setRef("categoryMenus", "[{\"id\":1,\"name\":\"飞机模型\",\"value\":\"飞机模型\",\"type\":1,"
                + "\"isLeaf\":1,\"parentId\":0,\"hasProperty\":1,\"children\":[]},{\"id\":2,\"name\":\"汽车模型\",\"value\":\"汽车模型\","
                + "\"type\":1,\"isLeaf\":1,\"parentId\":0,\"hasProperty\":1,\"children\":[]}]");
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            MyBabyActivity.openActivity(from, 3);
            MyBabyActivity mine = (MyBabyActivity) AppHost.open(AppHost.nextStarted(from, 3000));
            AppHost.tap(mine, R.id.fabAdd);
            Activity catalogue = AppHost.open(AppHost.nextStarted(mine, 3000));
            AppHost.tap(catalogue, R.id.tvCreate);
            PublishCollectionActivity publish = (PublishCollectionActivity) AppHost.open(AppHost.nextStarted(catalogue, 3000));

            // the model needs its attributes
            AppHost.tap(publish, R.id.tv_button);
            AppHost.idle(100);
            assertEquals("请选择基本属性", ShadowToast.getTextOfLatestToast());
            // its class
            AppHost.tap(publish, R.id.layoutSelectGoodsType);
            Intent classes = shadowOf(publish).getNextStartedActivityForResult().intent;
            Activity classPicker = AppHost.open(classes);
            AppHost.waitUntil("the classes", 10000, () -> JcHost.popupRow("飞机模型") != null);
            AppHost.tap(JcHost.popupRow("飞机模型"));
            assertTrue(classPicker.isFinishing());
            shadowOf(publish).receiveResult(classes, shadowOf(classPicker).getResultCode(), shadowOf(classPicker).getResultIntent());
            JcHost.waitShows(publish, "飞机模型");
            // its attributes: the class's mandatory aircraft type, picked from its values
            AppHost.enableClicks();
            AppHost.tap(publish, R.id.layoutSelectGoodsAttribute);
            Intent attributes = shadowOf(publish).getNextStartedActivityForResult().intent;
            assertEquals(BasicAttributesActivity.class.getName(), attributes.getComponent().getClassName());
            BasicAttributesActivity attributesScreen = AppHost.start(BasicAttributesActivity.class, attributes);
            JcHost.waitShows(attributesScreen, "机型");
            assertFalse("only the class's attributes", JcHost.shows(attributesScreen, "车型"));
            JcHost.clickText(attributesScreen, "机型");
            Activity values = AppHost.open(AppHost.nextStarted(attributesScreen, 2000));
            AppHost.waitUntil("the type's values", 10000, () -> JcHost.popupRow("B747") != null);
            AppHost.tap(JcHost.popupRow("B747"));
            JcHost.waitShows(attributesScreen, "B747");
            AppHost.tap(attributesScreen, R.id.btnFinish);
            assertTrue(attributesScreen.isFinishing() && values.isFinishing());
            shadowOf(publish).receiveResult(attributes, Activity.RESULT_OK, shadowOf(attributesScreen).getResultIntent());
            AppHost.enableClicks();
            // a platform check needs a photo
            AppHost.tap(publish, R.id.switchCertificationl);
            AppHost.tap(publish, R.id.tv_button);
            AppHost.idle(100);
            assertEquals("平台认证需要上传1张以上图片", ShadowToast.getTextOfLatestToast());
            AppHost.tap(publish, R.id.switchCertificationl);
            AppHost.tap(publish, R.id.tv_button);

            // saved, the model opens the form adding an item of it to my collection
            Intent next = AppHost.nextStarted(publish, 10000);
            assertEquals(PublishBabyActivity.class.getName(), next.getComponent().getClassName());
            JsonObject model = AppHost.server().items("collection").stream()
                    .filter(c -> c.has("modelName") && c.get("modelName").getAsString().contains("B747")).findFirst().get();
            assertEquals(1, model.get("categoryId").getAsInt());
            PublishBabyActivity add = AppHost.start(PublishBabyActivity.class, next);

            // the item's photo: the photo editor's "+" picks one from the gallery, its "done" hands the photos back
            AppHost.tap(add, R.id.layoutPhoto);
            Intent edit = shadowOf(add).getNextStartedActivityForResult().intent;
            PhotoEditActivity editor = AppHost.start(PhotoEditActivity.class, edit);
            AppHost.tap(editor, R.id.ivAddPhoto);
            JcHost.clickInDialog(editor.getString(R.string.photos));
            Intent gallery = shadowOf(editor).getNextStartedActivityForResult().intent;
            java.io.File file = java.io.File.createTempFile("j33b747", ".png");
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(5, 7, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
            shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra(
                    "jiyouliang.com.gridview_extra_key_image_uri_list", new java.util.ArrayList<>(java.util.Collections.singletonList(file.getAbsolutePath()))));
            AppHost.enableClicks();
            AppHost.tap(editor, R.id.tv_button);
            shadowOf(add).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
            assertEquals("1", ((TextView) add.findViewById(R.id.tvPhotoCount)).getText().toString());

            ((EditText) add.findViewById(R.id.etGainPrice)).setText("88");
            AppHost.enableClicks();
            AppHost.tap(add, R.id.tv_button);
            int modelId = model.get("id").getAsInt();
            AppHost.waitUntil("the item is stored", 15000, () -> AppHost.server().items("treasure").stream()
                    .anyMatch(t -> t.has("collectionId") && t.get("collectionId").getAsInt() == modelId && "88".equals(t.get("gainPrice").getAsString())));
            JcHost.waitFinishing(add);
            assertEquals(add.getString(R.string.add_success), ShadowToast.getTextOfLatestToast());
            JsonObject item = AppHost.server().items("treasure").stream()
                    .filter(t -> t.has("collectionId") && t.get("collectionId").getAsInt() == modelId).findFirst().get();
            String url = item.getAsJsonArray("picList").get(0).getAsJsonObject().get("url").getAsString();
            assertTrue(url, url.contains("/oss/lcpic/" + owner.getId() + "/photo/") && url.endsWith(file.getName()));
            String key = url.substring(url.indexOf("/oss/lcpic/") + "/oss/lcpic/".length());
            AppHost.waitUntil("the photo is stored", 15000, () -> AppHost.server().object("lcpic", key) != null);
            assertEquals(file.length(), AppHost.server().object("lcpic", key).length);
        } finally {
            AppHost.server().setRef("categoryMenus", menus.toString());
        }
    }

    private static JsonObject stored(int id) {
        return AppHost.server().items("treasure").stream().filter(t -> t.get("id").getAsInt() == id).findFirst().get();
    }

}
