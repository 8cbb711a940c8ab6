package cn.britenor.android.jyq.jobs.jc;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.modelShop.activity.AddShopActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.TopicActivity;
import cn.britenor.android.jyq.widget.photoPickUp.cropImage.CropParameter;
import cn.britenor.android.jyq.widget.photoPickUp.cropImage.ImageCropActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J93: the directory's add button opens the shop form, which won't save a shop without a name; a
 * physical shop with an address and a cropped logo is saved with the logo uploaded to the stand-in OSS.
 */
@RunWith(RobolectricTestRunner.class)
public class J93AddShopRulesTest {

    @Test
    public void aShopNeedsAName() throws Exception {
        AppHost.signIn("13993000002", "j93adder");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class);
        intent.putExtra(TopicActivity.KEY_INDEX_ID, 104);
        TopicActivity topic = AppHost.start(TopicActivity.class, intent);
        topic.findViewById(R.id.btn_add_shop).performClick();
        Intent next = AppHost.nextStarted(topic, 3000);
        assertNotNull(next);
        assertEquals(AddShopActivity.class.getName(), next.getComponent().getClassName());
        AddShopActivity add = (AddShopActivity) AppHost.open(next);

        add.findViewById(R.id.btn_just_save).performClick();
        AppHost.idle(200);
        assertEquals("请输入模型店名称.", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void aShopWithALogoIsSaved() throws Exception {
        cn.britenor.android.jyq.entity.User adder = AppHost.signIn("13993000003", "j93logo");
        AddShopActivity add = AppHost.start(AddShopActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddShopActivity.class));
        ((android.widget.EditText) add.findViewById(R.id.etShopName)).setText("j93 Rivet Workshop");
        add.findViewById(R.id.cbNetShop).performClick();
        AppHost.idle(100);

        add.findViewById(R.id.tvAddDetails).performClick();
        Intent details = shadowOf(add).getNextStartedActivityForResult().intent;
        cn.britenor.android.jyq.businessModel.modelShop.object.ModelShopAddress address = new cn.britenor.android.jyq.businessModel.modelShop.object.ModelShopAddress();
        address.setAddress("j93 12 Gear Lane");
        address.setIsVisible(1);
        shadowOf(add).receiveResult(details, Activity.RESULT_OK, new Intent().putExtra(AddShopActivity.INTENT_OBJECT, address));

        // the logo: the gallery's pick, then the crop screen's "OK" writes the cropped file where it was asked to
        android.support.v7.widget.RecyclerView tiles = add.findViewById(R.id.selectedPhotoList);
        tiles.getChildAt(0).findViewById(R.id.layoutItem).performClick();
        android.view.View photos = JcHost.textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), add.getString(R.string.photos));
        photos.performClick();
        Intent crop = AppHost.pickAndCrop(add, 8, 8);
        assertEquals(ImageCropActivity.class.getName(), crop.getComponent().getClassName());
        CropParameter para = crop.getBundleExtra("bundle").getParcelable("para");
        java.io.File cropped = new java.io.File(para.outputUri.getPath());

        AppHost.idle(100);
        add.findViewById(R.id.btn_save_need_audit).performClick();
        AppHost.waitUntil("the shop is saved", 15000, add::isFinishing);
        JsonObject shop = AppHost.server().items("shop").stream()
                .filter(s -> s.has("name") && "j93 Rivet Workshop".equals(s.get("name").getAsString())).findFirst().get();
        assertEquals("physical shop only", 3, shop.get("type").getAsInt());
        assertEquals(1, shop.get("state").getAsInt());
        assertTrue(shop.get("sdList").toString().contains("j93 12 Gear Lane"));
        String url = shop.getAsJsonObject("mainPic").get("url").getAsString();
        String prefix = "/oss/lcpic/" + adder.getId() + "/shopLogo/";
        assertTrue(url, url.contains(prefix) && url.endsWith(cropped.getName()));
        byte[] stored = AppHost.server().object("lcpic", url.substring(url.indexOf("/oss/lcpic/") + "/oss/lcpic/".length()));
        assertNotNull("the logo is stored", stored);
        assertEquals(cropped.length(), stored.length);
    }
}
