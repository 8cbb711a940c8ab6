/*
 * Deletes a real-name certification through its state page and checks both the server and the
 * screen afterwards. The identity is sent directly with SubmitIdentityRequest instead of through
 * the form. My certification then opens the state page, whose button and the confirmation's
 * positive button delete the identity. The server must then hold no identity item for the user. A
 * second My certification must show a state that differs from the pending one and is not the
 * unsubmitted text.
 */
package cn.britenor.android.jyq.jobs.characters;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.character.activity.MyCertificationActivity;
import cn.britenor.android.jyq.businessModel.character.api.SubmitIdentityRequest;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J89: deleting the real-name certification from its state page removes it; no empty record is left. */
@RunWith(RobolectricTestRunner.class)
public class J89DeleteCertificationTest {

    @Test
    public void aDeletedCertificationIsGone() throws Exception {
        User me = AppHost.signIn("13560089001", "j89dme");
        // what the certification form submits
        SubmitIdentityRequest.submitIdentity("{\"name\":\"J89D Li\",\"identityCard\":\"110101199003071234\"}",
                "{\"countryId\":45,\"provinceId\":11,\"cityId\":1101}", null).sendRequest();
        // The request above bypasses any screen, so its answer is awaited here; otherwise My
        // certification could read the state before the identity exists.
        AppHost.requestsAnswered();

        MyCertificationActivity mine = AppHost.start(MyCertificationActivity.class, new Intent());
        TextView state = (TextView) mine.findViewById(R.id.tvRealNameState);
        AppHost.waitUntil("under review", 10000, () -> "审核中".contentEquals(state.getText()));
        // The pending text is kept so the reopened screen can be shown to have moved away from it.
        String before = state.getText().toString();
        AppHost.tap(mine, R.id.layoutRealName);
        // Waits up to 3000 ms for the activity the row started, then opens it.
        android.app.Activity page = AppHost.open(AppHost.nextStarted(mine, 3000));
        AppHost.waitUntil("the state page", 10000, () -> AppHost.shown(page).contains("J89D Li"));
        AppHost.tap(page, R.id.tv_button);
        AppHost.waitUntil("the confirmation", 5000, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AppHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // has("uid") guards the get() on identity items that carry no uid.
        AppHost.waitUntil("deleted", 10000, () -> AppHost.server().items("identity").stream()
                .noneMatch(i -> i.has("uid") && i.get("uid").getAsInt() == me.getId()));

        MyCertificationActivity again = AppHost.start(MyCertificationActivity.class, new Intent());
        TextView now = (TextView) again.findViewById(R.id.tvRealNameState);
        // The text must be non-empty as well as different; an empty label, shown before the state
        // loads, would otherwise satisfy the checks below.
        AppHost.waitUntil("to be done again", 10000, () -> !now.getText().toString().isEmpty() && !before.contentEquals(now.getText()));
        assertFalse("no saved-but-unsent record", now.getText().toString().contains("未提交"));
        assertEquals(0, AppHost.server().items("identity").stream().filter(i -> i.has("uid") && i.get("uid").getAsInt() == me.getId()).count());
    }
}
