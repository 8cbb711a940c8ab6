package cn.britenor.android.jyq.jobs.characters;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.character.activity.MyCertificationActivity;
import cn.britenor.android.jyq.businessModel.character.object.AuditStateEnum;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;

import static cn.britenor.android.jyq.jobs.admin.AdminTestHost.next;
import static cn.britenor.android.jyq.jobs.admin.AdminTestHost.returnTo;
import static cn.britenor.android.jyq.jobs.admin.AdminTestHost.tapText;
import static org.junit.Assert.assertEquals;

/** The real-name certification as a user goes through it (J89), which the personage certification (J90) needs first. */
final class CharactersHost {

    private CharactersHost() {
    }

    /** The signed-in user's app started: Mine → My certification. */
    static MyCertificationActivity myCertification() throws Exception {
        MyCertificationActivity mine = (MyCertificationActivity) ShellScreens.follow(ShellScreens.mine(null, null), R.id.tvMyCertification);
        AppHost.waitUntil("the states", 10000, () -> AppHost.shown(mine).contains(AuditStateEnum.NOT_SUBMIT_DATA.getName())
                || AppHost.shown(mine).contains(AuditStateEnum.STATE_PENDING.getName()));
        AppHost.noTitleButton(mine);
        return mine;
    }

    /** Shoots the side the scan screen asks for with the camera it opens; the scan moves on to its next screen. */
    private static Activity shoot(Activity scan) throws Exception {
        AppHost.noTitleButton(scan);
        AppHost.tap(scan, R.id.ivTakePhoto);
        Activity camera = next(scan);
        returnTo(scan, camera);
        return next(scan);
    }

    /**
     * From My certification: both sides of the ID card shot (nothing recognised), name and number typed, area
     * and validity picked, submitted without the hand-held photo. Returns the screen that the form opened.
     */
    static Activity certifyRealName(String name, String number) throws Exception {
        MyCertificationActivity mine = myCertification();
        assertEquals("the rows' marks before anything is submitted", "[]", AppHost.blankTexts(mine.getWindow().getDecorView()).toString());
        tapText(mine, "实名认证");
        Activity intro = next(mine);
        AppHost.noTitleButton(intro);
        AppHost.tap(intro, R.id.tvGotoCertification);
        // the front scan says what to photograph, as the back scan does
        Activity front = next(intro);
        List<String> scan = AppHost.shown(front);
        assertEquals(Arrays.asList(front.getString(R.string.scan_idcard_front), "[image ivTakePhoto]", front.getString(R.string.idcard_front)),
                scan.subList(scan.size() - 3, scan.size()));
        Activity form = shoot(shoot(front));
        AppHost.noTitleButton(form);
        ((EditText) form.findViewById(R.id.etRealName)).setText(name);
        ((EditText) form.findViewById(R.id.etIDCardNumber)).setText(number);
        AppHost.tap(form, R.id.tvArea);
        Activity picker = form;
        for (String place : new String[] {"中国", "京", "北京市"}) {
            Activity screen = next(picker);
            AppHost.waitUntil(place, 10000, () -> AppHost.shown(screen).contains(place));
            tapText(screen, place);
            picker = screen;
        }
        AppHost.idle(100);
        AppHost.tap(form, R.id.tvIDCardValidity);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2035, 11, 31);
        AppHost.idle(100);
        AppHost.tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.idle(50);
        // each picked field under its label
        List<String> filled = AppHost.shown(form);
        assertEquals("Location", filled.get(filled.indexOf("京 北京") - 1));
        assertEquals("ID card valid until", filled.get(filled.indexOf("20351231") - 1));
        AppHost.assertNoOverlap(form);
        AppHost.tap(form, R.id.tvSubmit);
        AppHost.idle(100);
        // without the hand-held photo the form asks first
        AppHost.tap(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        return next(form);
    }
}
