package cn.britenor.android.jyq.jobs.jc;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J33: editing a collected item from its detail page ("edit" in the owner's menu; my collection's recently added
 * head leads there) — the changed price and note are stored on the same item; publishing a new collection model from
 * my collection's "+" (its class from the class menu, its attributes) and adding an item of it, with a photo, to my
 * collection, where it lies in the class's circle under the continent of its airline.
 */
@RunWith(RobolectricTestRunner.class)
public class J33CollectedItemTest {

    @Test
    public void ownerEditsAnItemFromItsDetailPage() throws Exception {
        User owner = AppHost.signIn("13933000001", "j33owner");
        int model = JcHost.model("j33 Biplane", JcHost.KLM, JcHost.SCALE_400);
        int id = JcHost.item(model, "100");
        // another collector sells goods of the model: the item's page lists them as related
        AppHost.signIn("13933000004", "j33seller");
        JcHost.goods(model, "j33 biplane for sale");
        UserPreference.saveUser(owner);

        BabyDetailActivity detail = JcHost.myItem(JcHost.followCircle(), "j33 Biplane");
        AppHost.tap(detail, R.id.ibtnActionbarMore);
        JcHost.clickInDialog(detail.getString(R.string.edit_baby));
        PublishBabyActivity edit = (PublishBabyActivity) AppHost.open(AppHost.nextStarted(detail, 3000));
        assertEquals("100", ((EditText) edit.findViewById(R.id.etGainPrice)).getText().toString());
        assertEquals(JcHost.CIRCLE, ((TextView) edit.findViewById(R.id.tvType)).getText().toString());
        // the attribute line names the model's chosen values, and its tap opens their picker
        assertEquals("荷兰皇家航空 B747 1:400", ((TextView) edit.findViewById(R.id.tvAttributes)).getText().toString().trim());
        AppHost.tap(edit, R.id.layoutSelectGoodsAttribute);
        assertEquals(BasicAttributesActivity.class.getName(), AppHost.nextStarted(edit, 2000).getComponent().getClassName());
        AppHost.enableClicks();
        ((EditText) edit.findViewById(R.id.etGainPrice)).setText("150");
        ((EditText) edit.findViewById(R.id.etSaveMemo)).setText("j33 bought at a fair");
        AppHost.tap(edit, R.id.tv_button);
        JcHost.waitFinishing(edit);
        assertEquals(edit.getString(R.string.edit_success), ShadowToast.getTextOfLatestToast());
        assertEquals("150", stored(id).get("gainPrice").getAsString());
        assertEquals("j33 bought at a fair", stored(id).get("remark").getAsString());
        // the page, reloaded after the edit, lists the related goods once
        AppHost.requestsAnswered();
        assertEquals(1, java.util.Collections.frequency(AppHost.shown(detail), "相关商品"));
        JcHost.waitShows(JcHost.myItem(JcHost.home(), "j33 Biplane"), "j33 bought at a fair");
    }

    /**
     * My collection's "+" opens the catalogue, whose "create" makes a new model: its class (a category that has
     * model attributes), its attributes (a value found by the value picker's search), then an item of it with a
     * photo, added to my collection: the class's circle lists it under the continent of its airline.
     */
    @Test
    public void aNewModelIsPublishedThenAddedToTheCollection() throws Exception {
        User owner = AppHost.signIn("13933000002", "j33maker");
        MyBabyActivity mine = JcHost.myCollection(JcHost.followCircle());
        Activity catalogue = JcHost.follow(mine, R.id.fabAdd);
        PublishCollectionActivity publish = (PublishCollectionActivity) JcHost.follow(catalogue, R.id.tvCreate);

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
        // its attributes: the class's airline and scale from their pickers, its type found by the picker's search
        AppHost.enableClicks();
        AppHost.tap(publish, R.id.layoutSelectGoodsAttribute);
        Intent attributes = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(BasicAttributesActivity.class.getName(), attributes.getComponent().getClassName());
        BasicAttributesActivity attributesScreen = AppHost.start(BasicAttributesActivity.class, attributes);
        JcHost.waitShows(attributesScreen, "机型");
        assertFalse("only the class's attributes", JcHost.shows(attributesScreen, "车型"));
        AppHost.enableClicks();
        AppHost.tap(attributesScreen, R.id.btnFinish);
        AppHost.idle(100);
        assertEquals("Fill in every attribute marked Mandatory", ShadowToast.getTextOfLatestToast());
        pick(attributesScreen, "航空公司", "荷兰皇家航空");
        pick(attributesScreen, "比例", "1:200");
        JcHost.clickText(attributesScreen, "机型");
        Activity values = AppHost.open(AppHost.nextStarted(attributesScreen, 2000));
        AppHost.waitUntil("the type's values", 10000, () -> JcHost.popupRow("B747") != null);
        Activity search = JcHost.follow(values, R.id.layout_right_button);
        EditText box = (EditText) search.findViewById(R.id.search_et);
        box.setText("B7");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        JcHost.waitShows(search, "B747");
        assertFalse(JcHost.shows(search, "A350"));
        JcHost.clickListRow(search, "B747");
        JcHost.waitShows(attributesScreen, "B747");
        AppHost.enableClicks();
        AppHost.tap(attributesScreen, R.id.btnFinish);
        assertTrue(attributesScreen.isFinishing());
        shadowOf(publish).receiveResult(attributes, shadowOf(attributesScreen).getResultCode(), shadowOf(attributesScreen).getResultIntent());
        AppHost.enableClicks();
        // a platform check (on unless switched off) needs a photo
        AppHost.tap(publish, R.id.tv_button);
        AppHost.idle(100);
        assertEquals("平台认证需要上传1张以上图片", ShadowToast.getTextOfLatestToast());
        AppHost.tap(publish, R.id.switchCertificationl);
        AppHost.tap(publish, R.id.tv_button);

        // saved, the model opens the form adding an item of it to my collection, with its class and name
        PublishBabyActivity add = (PublishBabyActivity) AppHost.open(AppHost.nextStarted(publish, 10000));
        assertEquals(JcHost.CIRCLE, ((TextView) add.findViewById(R.id.tvType)).getText().toString());
        assertTrue("the class has model attributes", add.findViewById(R.id.layoutSelectGoodsAttribute).isShown());
        assertEquals("荷兰皇家航空 B747 1:200", ((EditText) add.findViewById(R.id.etBabyTitle)).getText().toString().trim());

        // the item's photo: the photo editor's "+" picks one from the gallery, its "done" hands the photos back
        AppHost.tap(add, R.id.layoutPhoto);
        Intent edit = shadowOf(add).getNextStartedActivityForResult().intent;
        PhotoEditActivity editor = AppHost.start(PhotoEditActivity.class, edit);
        AppHost.tap(editor, R.id.ivAddPhoto);
        JcHost.clickInDialog(editor.getString(R.string.photos));
        java.io.File file = JcHost.pickFromGallery(editor);
        AppHost.tap(editor, R.id.tv_button);
        shadowOf(add).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("1", ((TextView) add.findViewById(R.id.tvPhotoCount)).getText().toString());

        ((EditText) add.findViewById(R.id.etGainPrice)).setText("88");
        AppHost.enableClicks();
        AppHost.tap(add, R.id.tv_button);
        JcHost.waitFinishing(add);
        assertEquals(add.getString(R.string.add_success), ShadowToast.getTextOfLatestToast());
        JsonObject item = AppHost.server().items("treasure").stream()
                .filter(t -> t.get("uid").getAsInt() == owner.getId()).findFirst().get();
        assertEquals("88", item.get("gainPrice").getAsString());
        assertEquals(JcHost.PLANES, item.get("categoryId").getAsInt());
        String url = item.getAsJsonObject("cover").get("url").getAsString();
        assertTrue(url, url.contains("/oss/lcpic/" + owner.getId() + "/photo/") && url.endsWith(file.getName()));
        String key = url.substring(url.indexOf("/oss/lcpic/") + "/oss/lcpic/".length());
        AppHost.waitUntil("the photo is stored", 15000, () -> AppHost.server().object("lcpic", key) != null);
        assertEquals(file.length(), AppHost.server().object("lcpic", key).length);
        // my collection in the plane-model circle holds it, in Europe (where its Dutch airline is)
        MyBabyActivity again = JcHost.myCollection(JcHost.home());
        JcHost.tapTab(again, R.id.tabLayout, again.getString(R.string.title_my_baby));
        JcHost.waitShows(again, "荷兰皇家航空 B747 1:200");
        JcHost.waitShows(again, "欧洲  1");
        BabyDetailActivity page = JcHost.myItem(JcHost.home(), "荷兰皇家航空 B747 1:200");
        AppHost.waitUntil("its photos listed", 10000, () -> AppHost.shown(page).contains("[image ivPhoto]"));
        assertEquals("its one photo: " + AppHost.shown(page), 1, java.util.Collections.frequency(AppHost.shown(page), "[image ivPhoto]"));
    }

    /**
     * My model's page, from the catalogue's row: "Add to my baby" opens the item form with the model's class; "Edit
     * collection" opens the model's form, whose attributes show the model's values chosen, and saving it edits that model.
     */
    @Test
    public void myModelsPageAddsItToMyBabyAndEditsTheModel() throws Exception {
        User owner = AppHost.signIn("13933000003", "j33modeller");
        int id = JcHost.model("j33 Comet model", JcHost.KLM, JcHost.SCALE_200);
        Activity catalogue = JcHost.follow(JcHost.myCollection(JcHost.followCircle()), R.id.fabAdd);
        JcHost.waitShows(catalogue, "j33 Comet model");
        JcHost.clickInRow(catalogue, "j33 Comet model", R.id.tvCollectFile);
        BabyDetailActivity page = (BabyDetailActivity) AppHost.open(AppHost.nextStarted(catalogue, 3000));
        AppHost.waitUntil("the model page", 10000, () -> page.findViewById(R.id.tvAddToBaby) != null && page.findViewById(R.id.tvAddToBaby).isShown());

        AppHost.tap(page, R.id.tvAddToBaby);
        Intent add = AppHost.nextStarted(page, 3000);
        assertTrue("Add to my baby opens the item form; toast: " + ShadowToast.getTextOfLatestToast(),
                add != null && PublishBabyActivity.class.getName().equals(add.getComponent().getClassName()));
        PublishBabyActivity item = (PublishBabyActivity) AppHost.open(add);
        assertEquals(JcHost.CIRCLE, ((TextView) item.findViewById(R.id.tvType)).getText().toString());
        assertEquals("the model's attributes", "荷兰皇家航空 B747 1:200", ((TextView) item.findViewById(R.id.tvAttributes)).getText().toString().trim());
        item.finish();

        AppHost.enableClicks();
        AppHost.tap(page, R.id.ibtnActionbarMore);
        JcHost.clickInDialog(page.getString(R.string.edit_collection));
        Intent edit = AppHost.nextStarted(page, 3000);
        assertTrue("Edit collection opens the model's form", edit != null);
        PublishCollectionActivity form = (PublishCollectionActivity) AppHost.open(edit);
        AppHost.tap(form, R.id.layoutSelectGoodsAttribute);
        Intent attributes = shadowOf(form).getNextStartedActivityForResult().intent;
        BasicAttributesActivity attributesScreen = AppHost.start(BasicAttributesActivity.class, attributes);
        JcHost.waitShows(attributesScreen, "机型");
        assertTrue("the model's values chosen: " + AppHost.shown(attributesScreen), JcHost.shows(attributesScreen, "航空公司, Mandatory, [image ivMore], "
                + "荷兰皇家航空, 机型, Mandatory, [image ivMore], B747, 比例, Mandatory, [image ivMore], 1:200, 涂装"));
        pick(attributesScreen, "比例", "1:400");
        AppHost.enableClicks();
        AppHost.tap(attributesScreen, R.id.btnFinish);
        assertTrue(attributesScreen.isFinishing());
        shadowOf(form).receiveResult(attributes, shadowOf(attributesScreen).getResultCode(), shadowOf(attributesScreen).getResultIntent());
        AppHost.enableClicks();
        AppHost.tap(form, R.id.tv_button);
        JcHost.waitFinishing(form);
        java.util.List<JsonObject> mine = AppHost.server().items("collection").stream()
                .filter(c -> c.has("uid") && c.get("uid").getAsInt() == owner.getId()).collect(java.util.stream.Collectors.toList());
        assertEquals("the same model, edited", 1, mine.size());
        assertEquals(id, mine.get(0).get("id").getAsInt());
        assertTrue(mine.get(0).get("model").toString(), mine.get(0).get("model").toString().contains("\"id\":" + JcHost.SCALE_400));
        assertEquals("named as the form's name field read", "荷兰皇家航空 B747 1:400", mine.get(0).get("realName").getAsString().trim());

        // saved again without choosing its attributes again, the model keeps them (its scale filter still finds it)
        AppHost.enableClicks();
        AppHost.tap(page, R.id.ibtnActionbarMore);
        JcHost.clickInDialog(page.getString(R.string.edit_collection));
        PublishCollectionActivity again = (PublishCollectionActivity) AppHost.open(AppHost.nextStarted(page, 3000));
        AppHost.tap(again, R.id.tv_button);
        JcHost.waitFinishing(again);
        JsonObject kept = AppHost.server().items("collection").stream().filter(c -> c.get("id").getAsInt() == id).findFirst().get();
        assertTrue(kept.get("model").toString(), kept.get("model").toString().contains("\"id\":" + JcHost.SCALE_400));
    }

    /** Picks the value of the attribute on the attributes screen, from the value picker it opens. */
    private static void pick(Activity attributesScreen, String attribute, String value) throws Exception {
        AppHost.enableClicks();
        JcHost.clickText(attributesScreen, attribute);
        AppHost.open(AppHost.nextStarted(attributesScreen, 2000));
        AppHost.waitUntil(value, 10000, () -> JcHost.popupRow(value) != null);
        AppHost.tap(JcHost.popupRow(value));
        JcHost.waitShows(attributesScreen, value);
    }

    private static JsonObject stored(int id) {
        return AppHost.server().items("treasure").stream().filter(t -> t.get("id").getAsInt() == id).findFirst().get();
    }

}
