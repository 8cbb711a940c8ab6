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
import cn.britenor.android.jyq.businessModel.market.activity.PublishNonstandardComActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** J59: a non-standard commodity needs its main photo; with it, it is uploaded and created on the server. */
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
        Intent intent = PublishNonstandardComActivity.openActivity(RuntimeEnvironment.getApplication(), 7, "J59 type", null, null);
        PublishNonstandardComActivity publish = AppHost.start(PublishNonstandardComActivity.class, intent);
        AppHost.waitUntil("the default address", 15000, () -> MarketTestHost.findText(publish, "J59 town") != null);

        ((EditText) publish.findViewById(R.id.etCommName)).setText("J59 resin kit");
        ((EditText) publish.findViewById(R.id.et_sell_price)).setText("25");
        ((EditText) publish.findViewById(R.id.et_postage)).setText("5");
        ((EditText) publish.findViewById(R.id.etStock)).setText("2");
        publish.findViewById(R.id.tvPublish).performClick();
        AppHost.idle(100);
        assertEquals(publish.getString(R.string.publish_comm_toast_main_pic), ShadowToast.getTextOfLatestToast());

        GridView photos = publish.findViewById(R.id.gvCommPic);
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        AppHost.idle(100);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ArrayList<View> gallery = new ArrayList<>();
        sheet.getWindow().getDecorView().findViewsWithText(gallery, publish.getString(R.string.photos), View.FIND_VIEWS_WITH_TEXT);
        gallery.get(0).performClick();
        Intent pick = AppHost.nextStarted(publish, 5000);
        assertNotNull("the gallery opens", pick);
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo().getAbsolutePath());
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("main_pic_uri", chosen));

        publish.findViewById(R.id.tvPublish).performClick();
        AppHost.waitUntil("the commodity on the server", 20000, () -> MarketTestHost.stored("goods", "title", "J59 resin kit") != null);
        JsonObject goods = MarketTestHost.stored("goods", "title", "J59 resin kit");
        assertEquals(seller.getId(), goods.get("uid").getAsInt());
        assertEquals(7, goods.get("classId").getAsInt());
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
