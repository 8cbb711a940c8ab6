package cn.britenor.android.jyq.jobs.jc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.PublishBabyActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.PublishCollectionActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.PublishCollectionSuccessfulActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoEditActivity;
import cn.britenor.android.jyq.businessModel.market.activity.BasicAttributesActivity;
import cn.britenor.android.jyq.businessModel.market.object.GoodsAttributesObject;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J33: editing a collected item from its detail page ("edit" in the owner's menu) — the changed
 * price and note are stored on the same item; publishing a new collection model (its attributes
 * come back from the attributes screen) and adding an item of it to one's collection. (A tall
 * screen: the detail page stacks many parts.) An item added with a photo keeps the photo's upload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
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
        detail.findViewById(R.id.ibtnActionbarMore).performClick();
        AppHost.idle(100);
        JcHost.clickInDialog(detail.getString(R.string.edit_baby));
        Intent next = AppHost.nextStarted(detail, 3000);
        assertEquals(PublishBabyActivity.class.getName(), next.getComponent().getClassName());

        PublishBabyActivity edit = AppHost.start(PublishBabyActivity.class, next);
        assertEquals("100", ((EditText) edit.findViewById(R.id.etGainPrice)).getText().toString());
        ((EditText) edit.findViewById(R.id.etGainPrice)).setText("150");
        ((EditText) edit.findViewById(R.id.etSaveMemo)).setText("j33 bought at a fair");
        edit.findViewById(R.id.tv_button).performClick();
        AppHost.waitUntil("the item is stored", 10000, () -> AppHost.server().items("treasure").stream()
                .anyMatch(t -> t.get("id").getAsInt() == id && t.has("remark") && "j33 bought at a fair".equals(t.get("remark").getAsString())));
        JcHost.waitFinishing(edit);
        assertEquals(edit.getString(R.string.edit_success), ShadowToast.getTextOfLatestToast());
        assertEquals("150", stored(id).get("gainPrice").getAsString());
    }

    @Test
    public void aNewModelIsPublishedThenAddedToTheCollection() throws Exception {
        AppHost.signIn("13933000002", "j33maker");
        MenuObject category = new MenuObject();
        category.setId(1);
        category.setName("飞机模型");
        category.setHasProperty(1);
        GoodsAttributesObject picked = new GoodsAttributesObject();
        picked.setCircleSelectedObj(category);
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        PublishCollectionActivity.startActivity(opener, picked, 1006);
        PublishCollectionActivity publish = AppHost.start(PublishCollectionActivity.class, AppHost.nextStarted(opener, 2000));

        // the model needs its attributes, and a platform check needs a photo
        publish.findViewById(R.id.tv_button).performClick();
        AppHost.idle(100);
        assertEquals("请选择基本属性", ShadowToast.getTextOfLatestToast());
        publish.findViewById(R.id.layoutSelectGoodsAttribute).performClick();
        AppHost.idle(100);
        Intent attributes = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(BasicAttributesActivity.class.getName(), attributes.getComponent().getClassName());
        // the category's attributes: the mandatory aircraft type is picked from its values
        BasicAttributesActivity attributesScreen = AppHost.start(BasicAttributesActivity.class, attributes);
        JcHost.waitShows(attributesScreen, "机型");
        JcHost.clickText(attributesScreen, "机型");
        Activity values = AppHost.open(AppHost.nextStarted(attributesScreen, 2000));
        AppHost.waitUntil("the type's values", 10000, () -> JcHost.popupRow("B747") != null);
        JcHost.popupRow("B747").performClick();
        JcHost.waitShows(attributesScreen, "B747");
        attributesScreen.findViewById(R.id.btnFinish).performClick();
        assertTrue(attributesScreen.isFinishing() && values.isFinishing());
        shadowOf(publish).receiveResult(attributes, Activity.RESULT_OK, shadowOf(attributesScreen).getResultIntent());
        AppHost.enableClicks();
        ((EditText) publish.findViewById(R.id.etGoodsTitle)).setText("j33 Fokker");
        ((CompoundButton) publish.findViewById(R.id.switchCertificationl)).setChecked(true);
        publish.findViewById(R.id.tv_button).performClick();
        AppHost.idle(100);
        assertEquals("平台认证需要上传1张以上图片", ShadowToast.getTextOfLatestToast());
        ((CompoundButton) publish.findViewById(R.id.switchCertificationl)).setChecked(false);
        publish.findViewById(R.id.tv_button).performClick();

        Intent next = AppHost.nextStarted(publish, 10000);
        assertEquals(PublishCollectionSuccessfulActivity.class.getName(), next.getComponent().getClassName());
        JsonObject model = AppHost.server().items("collection").stream()
                .filter(c -> c.has("modelName") && "j33 Fokker".equals(c.get("modelName").getAsString())).findFirst().get();
        assertEquals(1, model.get("categoryId").getAsInt());
        PublishCollectionSuccessfulActivity done = AppHost.start(PublishCollectionSuccessfulActivity.class, next);
        done.findViewById(R.id.tvPublishBaby).performClick();
        next = AppHost.nextStarted(done, 2000);
        PublishBabyActivity add = AppHost.start(PublishBabyActivity.class, next);
        ((EditText) add.findViewById(R.id.etGainPrice)).setText("88");
        add.findViewById(R.id.tv_button).performClick();
        int modelId = model.get("id").getAsInt();
        AppHost.waitUntil("the item is stored", 10000, () -> AppHost.server().items("treasure").stream()
                .anyMatch(t -> t.has("collectionId") && t.get("collectionId").getAsInt() == modelId && "88".equals(t.get("gainPrice").getAsString())));
        JcHost.waitFinishing(add);
        assertEquals(add.getString(R.string.add_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anItemIsAddedWithAPhoto() throws Exception {
        User owner = AppHost.signIn("13933000003", "j33photographer");
        cn.britenor.android.jyq.businessModel.market.object.BaseCollectionObject model = new cn.britenor.android.jyq.businessModel.market.object.BaseCollectionObject();
        model.setId(3303);
        model.setRealName("j33 Zeppelin");
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        PublishBabyActivity.startActivity(opener, model, 1002);
        PublishBabyActivity add = AppHost.start(PublishBabyActivity.class, AppHost.nextStarted(opener, 2000));

        // the photo editor opens; a photo picked from the gallery there, its "done" hands the photos back
        add.findViewById(R.id.layoutPhoto).performClick();
        Intent edit = shadowOf(add).getNextStartedActivityForResult().intent;
        PhotoEditActivity editor = AppHost.start(PhotoEditActivity.class, edit);
        editor.findViewById(R.id.ivAddPhoto).performClick();
        JcHost.clickInDialog(editor.getString(R.string.photos));
        Intent gallery = shadowOf(editor).getNextStartedActivityForResult().intent;
        java.io.File file = java.io.File.createTempFile("j33zeppelin", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(5, 7, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra(
                "jiyouliang.com.gridview_extra_key_image_uri_list", new java.util.ArrayList<>(java.util.Collections.singletonList(file.getAbsolutePath()))));
        AppHost.enableClicks();
        editor.findViewById(R.id.tv_button).performClick();
        shadowOf(add).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("1", ((TextView) add.findViewById(R.id.tvPhotoCount)).getText().toString());

        ((EditText) add.findViewById(R.id.etSaveMemo)).setText("j33 with its gondola");
        AppHost.idle(100);
        add.findViewById(R.id.tv_button).performClick();
        AppHost.waitUntil("the item is stored", 15000, () -> AppHost.server().items("treasure").stream()
                .anyMatch(t -> t.has("remark") && "j33 with its gondola".equals(t.get("remark").getAsString())));
        JcHost.waitFinishing(add);
        JsonObject item = AppHost.server().items("treasure").stream()
                .filter(t -> t.has("remark") && "j33 with its gondola".equals(t.get("remark").getAsString())).findFirst().get();
        assertEquals(3303, item.get("collectionId").getAsInt());
        String url = item.getAsJsonArray("picList").get(0).getAsJsonObject().get("url").getAsString();
        assertTrue(url, url.contains("/oss/lcpic/" + owner.getId() + "/photo/") && url.endsWith(file.getName()));
        String key = url.substring(url.indexOf("/oss/lcpic/") + "/oss/lcpic/".length());
        AppHost.waitUntil("the photo is stored", 15000, () -> AppHost.server().object("lcpic", key) != null);
        assertEquals(file.length(), AppHost.server().object("lcpic", key).length);
    }

    private static JsonObject stored(int id) {
        return AppHost.server().items("treasure").stream().filter(t -> t.get("id").getAsInt() == id).findFirst().get();
    }

}
