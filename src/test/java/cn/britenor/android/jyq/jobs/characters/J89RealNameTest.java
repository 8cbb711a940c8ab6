package cn.britenor.android.jyq.jobs.characters;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.character.activity.AddCertificationActivity;
import cn.britenor.android.jyq.businessModel.character.activity.MyCertificationActivity;
import cn.britenor.android.jyq.businessModel.character.activity.RealNameCertificationActivity;
import cn.britenor.android.jyq.businessModel.character.activity.ScanIdCardBackActivity;
import cn.britenor.android.jyq.businessModel.character.activity.ScanIdCardFrontActivity;
import cn.britenor.android.jyq.businessModel.character.activity.SubmitRealNameSuccessfulActivity;
import cn.britenor.android.jyq.businessModel.character.object.AuditStateEnum;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J89: real-name certification, the ID card read through the OCR stand-in into the form. */
@RunWith(RobolectricTestRunner.class)
public class J89RealNameTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @After
    public void tearDown() {
        OCR.setAccessTokenForTest(null);
        OCR.setIDCardResultForTest(null);
    }

    /** Takes the picture the camera screen was asked for and hands it back as the camera would. */
    private static Activity shoot(Activity scan, String side) throws Exception {
        scan.findViewById(R.id.ivTakePhoto).performClick();
        AppHost.idle(100);
        Intent camera = shadowOf(scan).getNextStartedActivityForResult().intent;
        shadowOf(scan).getNextStartedActivity();
        assertEquals(side, camera.getStringExtra("contentType"));
        File file = new File(camera.getStringExtra("outputFilePath"));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("contentType", side));
        Intent next = AppHost.nextStarted(scan, 5000);
        assertNotNull("the scan moves on", next);
        return AppHost.open(next);
    }

    @Test
    public void scansBothSidesIntoTheFormAndSubmits() throws Exception {
        User me = AppHost.signIn("13708900001", "j89user");
        User cached = UserPreference.getCachedUser();
        cached.setLocationInfo("J89 Hangzhou");
        UserPreference.saveUser(cached);
        OCR.setAccessTokenForTest("j89-token");
        IDCardResult card = new IDCardResult();
        card.setName(new Word("J89 Zhang San"));
        card.setIdNumber(new Word("110101199001011234"));
        card.setAddress(new Word("J89 Road 1"));
        card.setExpiryDate(new Word("20351231"));
        OCR.setIDCardResultForTest(card);

        RealNameCertificationActivity intro = AppHost.start(RealNameCertificationActivity.class, new Intent());
        intro.findViewById(R.id.tvGotoCertification).performClick();
        AppHost.idle(100);
        Activity front = AppHost.open(AppHost.nextStarted(intro, 2000));
        assertEquals(ScanIdCardFrontActivity.class, front.getClass());
        Activity back = shoot(front, "IDCardFront");
        assertEquals(ScanIdCardBackActivity.class, back.getClass());
        Activity form = shoot(back, "IDCardBack");
        assertEquals(AddCertificationActivity.class, form.getClass());

        assertEquals("J89 Zhang San", ((EditText) form.findViewById(R.id.etRealName)).getText().toString());
        assertEquals("110101199001011234", ((EditText) form.findViewById(R.id.etIDCardNumber)).getText().toString());
        assertEquals("20351231", ((TextView) form.findViewById(R.id.tvIDCardValidity)).getText().toString());

        // without the hand-held photo the form asks first; then the photos go up and the data is sent
        AppHost.enableClicks();
        form.findViewById(R.id.tvSubmit).performClick();
        AppHost.idle(100);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent done = AppHost.nextStarted(form, 10000);
        assertEquals(SubmitRealNameSuccessfulActivity.class.getName(), done.getComponent().getClassName());
        JsonObject sent = AppHost.server().items("identity").stream()
                .filter(i -> i.get("uid").getAsInt() == me.getId()).findFirst().get();
        assertEquals("J89 Zhang San", sent.get("name").getAsString());
        assertEquals(2, sent.getAsJsonArray("picList").size());
        for (com.google.gson.JsonElement pic : sent.getAsJsonArray("picList")) {
            String url = pic.getAsJsonObject().get("url").getAsString();
            String key = url.substring(url.indexOf("/oss/lcpic/") + "/oss/lcpic/".length());
            AppHost.waitUntil("the ID card picture on the server", 10000, () -> AppHost.server().object("lcpic", key) != null);
        }

        MyCertificationActivity mine = AppHost.start(MyCertificationActivity.class, new Intent());
        AppHost.waitUntil("the state", 10000, () -> AppHost.shown(mine).contains(AuditStateEnum.STATE_PENDING.getName()));
        assertEquals(AuditStateEnum.STATE_PENDING.getName(),
                ((TextView) mine.findViewById(R.id.tvRealNameState)).getText().toString());
    }

    @Test
    public void withoutAnOcrTokenTheCameraDoesNotOpen() {
        AppHost.signIn("13708900002", "j89user2");
        ScanIdCardFrontActivity front = AppHost.start(ScanIdCardFrontActivity.class, new Intent());
        front.findViewById(R.id.ivTakePhoto).performClick();
        AppHost.idle(100);
        assertNull(shadowOf(front).getNextStartedActivityForResult());
        assertEquals("token还未成功获取，请重新打开此界面。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedRecognitionStaysOnTheScan() throws Exception {
        AppHost.signIn("13708900003", "j89user3");
        OCR.setAccessTokenForTest("j89-token");
        ScanIdCardFrontActivity front = AppHost.start(ScanIdCardFrontActivity.class, new Intent());
        front.findViewById(R.id.ivTakePhoto).performClick();
        AppHost.idle(100);
        Intent camera = shadowOf(front).getNextStartedActivityForResult().intent;
        shadowOf(front).getNextStartedActivity();
        shadowOf(front).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("contentType", "IDCardFront"));
        AppHost.idle(200);
        assertEquals("识别失败，请重试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(front).getNextStartedActivity());
    }
}
