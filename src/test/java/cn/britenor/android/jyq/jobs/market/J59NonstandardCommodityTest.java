package cn.britenor.android.jyq.jobs.market;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.ChooseBrandActivity;
import cn.britenor.android.jyq.businessModel.market.activity.ChooseScaleActivity;
import cn.britenor.android.jyq.businessModel.market.activity.PublishNonstandardComActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** J59: a non-standard commodity needs its main photo; a part also its brand and scale, picked from the platform's lists; then it is created on the server. */
@RunWith(RobolectricTestRunner.class)
public class J59NonstandardCommodityTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void commodityWithMainPhotoIsCreated() throws Exception {
        User seller = AppHost.signIn("13900059001", "j59seller");
        AppHost.server().seed("address", "{\"uid\":" + seller.getId() + ",\"isReceipt\":1,\"name\":\"j59seller\","
                + "\"mobile\":\"13900059001\",\"cityName\":\"J59 town\",\"address\":\"1 Road\"}");
        Intent intent = PublishNonstandardComActivity.openActivity(RuntimeEnvironment.getApplication(), 2, "J59 parts", null, null);
        PublishNonstandardComActivity publish = AppHost.start(PublishNonstandardComActivity.class, intent);
        AppHost.waitUntil("the default address", 15000, () -> MarketTestHost.findText(publish, "J59 town") != null);

        ((EditText) publish.findViewById(R.id.etCommName)).setText("J59 resin kit");
        ((EditText) publish.findViewById(R.id.et_sell_price)).setText("25");
        ((EditText) publish.findViewById(R.id.et_postage)).setText("5");
        ((EditText) publish.findViewById(R.id.etStock)).setText("2");
        AppHost.tap(publish, R.id.tvPublish);
        AppHost.idle(100);
        assertEquals(publish.getString(R.string.publish_comm_toast_main_pic), ShadowToast.getTextOfLatestToast());

        GridView photos = publish.findViewById(R.id.gvCommPic);
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        AppHost.idle(100);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ArrayList<View> gallery = new ArrayList<>();
        sheet.getWindow().getDecorView().findViewsWithText(gallery, publish.getString(R.string.photos), View.FIND_VIEWS_WITH_TEXT);
        MarketTestHost.clickRow(gallery.get(0));
        Intent pick = AppHost.nextStarted(publish, 5000);
        assertNotNull("the gallery opens", pick);
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo().getAbsolutePath());
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("main_pic_uri", chosen));

        pick(publish, R.id.tvBrand, ChooseBrandActivity.class, "Tamiya");
        pick(publish, R.id.tvSpec, ChooseScaleActivity.class, "1:35");
        AppHost.tap(publish, R.id.tvPublish);
        AppHost.waitUntil("the commodity on the server", 20000, () -> MarketTestHost.stored("goods", "title", "J59 resin kit") != null);
        JsonObject goods = MarketTestHost.stored("goods", "title", "J59 resin kit");
        assertEquals(seller.getId(), goods.get("uid").getAsInt());
        assertEquals(1, goods.get("brandId").getAsInt());
        assertEquals(1, goods.get("scaleId").getAsInt());
    }

    /** Opens the form's picker row and taps the item the platform lists. */
    private static void pick(PublishNonstandardComActivity publish, int row, Class<? extends Activity> picker, String item) {
        AppHost.enableClicks();
        AppHost.tap(publish, row);
        Activity list = AppHost.start(picker, AppHost.nextStarted(publish, 2000));
        AppHost.waitUntil(item, 15000, () -> MarketTestHost.findText(list, item) != null);
        MarketTestHost.clickRow(MarketTestHost.findText(list, item));
        AppHost.idle(100);
    }

    /** A small PNG in the app's cache, as the gallery would hand back. */
    private static File photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "j59.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
