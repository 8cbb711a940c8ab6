package cn.britenor.android.jyq.jobs.characters;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;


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
import static org.robolectric.Shadows.shadowOf;

/** J89: real-name certification, the ID card read through the OCR stand-in into the form. */
@RunWith(RobolectricTestRunner.class)
public class J89RealNameTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    /** Opens the camera screen the scan asked for and hands its answer back to the scan. */
    private static Activity shoot(Activity scan, String side) throws Exception {
        scan.findViewById(R.id.ivTakePhoto).performClick();
        AppHost.idle(100);
        Intent camera = shadowOf(scan).getNextStartedActivityForResult().intent;
        shadowOf(scan).getNextStartedActivity();
        assertEquals(side, camera.getStringExtra("contentType"));
        Activity shot = AppHost.open(camera);
        shadowOf(scan).receiveResult(camera, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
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
        RealNameCertificationActivity intro = AppHost.start(RealNameCertificationActivity.class, new Intent());
        intro.findViewById(R.id.tvGotoCertification).performClick();
        AppHost.idle(100);
        Activity front = AppHost.open(AppHost.nextStarted(intro, 2000));
        assertEquals(ScanIdCardFrontActivity.class, front.getClass());
        Activity back = shoot(front, "IDCardFront");
        assertEquals(ScanIdCardBackActivity.class, back.getClass());
        Activity form = shoot(back, "IDCardBack");
        assertEquals(AddCertificationActivity.class, form.getClass());

        // nothing was recognised: the user types name and number and picks the validity
        assertEquals("", ((EditText) form.findViewById(R.id.etRealName)).getText().toString());
        ((EditText) form.findViewById(R.id.etRealName)).setText("J89 Zhang San");
        ((EditText) form.findViewById(R.id.etIDCardNumber)).setText("110101199001011234");
        form.findViewById(R.id.tvIDCardValidity).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2035, 11, 31);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(50);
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
}
