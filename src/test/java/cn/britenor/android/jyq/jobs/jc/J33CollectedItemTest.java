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
import cn.britenor.android.jyq.businessModel.market.activity.BasicAttributesActivity;
import cn.britenor.android.jyq.businessModel.market.object.GoodsAttributesObject;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * J33: editing a collected item from its detail page ("edit" in the owner's menu) — the changed
 * price and note are stored on the same item; publishing a new collection model (its attributes
 * come back from the attributes screen) and adding an item of it to one's collection. (A tall
 * screen: the detail page stacks many parts.)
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
        clickInDialog(detail.getString(R.string.edit_baby));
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
    public void aNewModelIsPublishedThenAddedToTheCollection() {
        AppHost.signIn("13933000002", "j33maker");
        MenuObject category = new MenuObject();
        category.setId(3302);
        category.setName("j33 Planes");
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
        shadowOf(publish).receiveResult(attributes, Activity.RESULT_OK, new Intent().putExtra("model", "[{\"id\":7,\"name\":\"scale\",\"value\":\"1:72\"}]")
                .putExtra("displayName", "j33 Fokker 1:72").putExtra("collectionName", "j33 Fokker"));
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
        assertEquals(3302, model.get("categoryId").getAsInt());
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

    private static JsonObject stored(int id) {
        return AppHost.server().items("treasure").stream().filter(t -> t.get("id").getAsInt() == id).findFirst().get();
    }

    /** Clicks the entry of the latest dialog that shows the text. */
    private static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = find(dialog.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
