/*
 * Runs one Robolectric test of the character home page for a star and a fan, against the server
 * that AppHost provides. The fan asks to get acquainted with the star. The star agrees by sending
 * UserUpdateRequest directly, then writes a memo and an about-me with a photo. Finally the fan
 * sees the star's page change. The current user is switched with UserPreference.saveUser between
 * page opens, so each page call renders for whoever was saved last. The steps must keep their
 * order, because each later wait depends on server state left by earlier steps.
 */
package cn.britenor.android.jyq.jobs.characters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.character.activity.CharacterHomePageActivity;
import cn.britenor.android.jyq.businessModel.character.api.UserUpdateRequest;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.admin.AdminTestHost;
import cn.britenor.android.jyq.jobs.jc.JcHost;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;

/** J91: a request to get acquainted shows on both pages until answered; the personage's memo is kept and shown. */
@RunWith(RobolectricTestRunner.class)
public class J91AcquaintanceAndMemoTest {

    private static CharacterHomePageActivity page(int userId) {
        // Opens a fresh page for the given user id, passed as the "userId" extra.
        return AppHost.start(CharacterHomePageActivity.class, new Intent().putExtra("userId", userId));
    }

    private static String button(CharacterHomePageActivity page) {
        // Reads the request button's current label; the test's waits compare it with the label
        // expected for each acquaintance state.
        return ((TextView) page.findViewById(R.id.tvRequestFriend)).getText().toString();
    }

    @Test
    public void aRequestChangesBothPagesAndTheMemoIsKept() throws Exception {
        JsonObject answer = AppHost.server().addUser("13560091002", "secret", "j91astar");
        // The server's answer may wrap the user under "data" or be the user itself; both shapes
        // are parsed so that star.getId() can seed the records below.
        User star = new Gson().fromJson(answer.has("data") ? answer.getAsJsonObject("data") : answer, User.class);
        // the platform passed his personage and the fan's real name
        AppHost.server().seed("character", "{\"uid\":" + star.getId() + ",\"orgName\":\"J91A Coin Museum\",\"orgTitle\":\"Curator\",\"auditState\":4}");
        // signIn leaves the fan as the current user, so the first visit is the fan's view of the
        // star.
        User fan = AppHost.signIn("13560091001", "j91afan");
        AppHost.server().seed("identity", "{\"uid\":" + fan.getId() + ",\"name\":\"J91A Fan\",\"auditState\":3}");

        CharacterHomePageActivity visit = page(star.getId());
        AppHost.waitUntil("the page", 10000, () -> "结识TA".equals(button(visit)));
        AppHost.tap(visit, R.id.tvRequestFriend);
        AppHost.waitUntil("the greeting", 10000, () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog greet = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) greet.getCustomView()).setText("J91A fan of your coins");
        // Sending the greeting should turn the fan's button from the request label to the pending
        // label.
        AppHost.tap(greet.getActionButton(DialogAction.POSITIVE));
        AppHost.waitUntil("asked", 10000, () -> "已申请结识".equals(button(visit)));

        // Switching to the star before opening the fan's page makes the assertion below check the
        // star's side of the pending request.
        UserPreference.saveUser(star);
        CharacterHomePageActivity back = page(fan.getId());
        AppHost.waitUntil("the fan's page", 10000, () -> AppHost.shown(back).contains("j91afan"));
        assertEquals("asked by him: the star may answer", "结识TA", button(back));
        // the star agrees from his character messages
        UserUpdateRequest.setRemoved(fan.getId(), 0, null).sendRequest();
        // Waits until the agreement has been answered before the star's own page is reopened.
        AppHost.requestsAnswered();

        // his own page: the personage's memo
        CharacterHomePageActivity own = page(star.getId());
        AppHost.waitUntil("the personage", 10000, () -> AppHost.shown(own).contains("J91A Coin Museum Curator"));
        android.view.View edit = own.findViewById(R.id.tvEdit);
        AppHost.tap(edit);
        // nextStarted gives the intent that the edit tap started within 2000 ms, and open launches
        // it as the memo editor.
        Activity memo = AppHost.open(AppHost.nextStarted(own, 2000));
        ((EditText) memo.findViewById(R.id.et_content)).setText("J91A curator since 1999");
        AppHost.tap(memo, R.id.tv_publish);
        // The editor finishing counts as the memo being kept; a new page is then opened to check
        // that it shows.
        AppHost.waitUntil("the memo kept", 10000, memo::isFinishing);
        CharacterHomePageActivity shown = page(star.getId());
        AppHost.waitUntil("the memo shown", 10000, () -> AppHost.shown(shown).contains("J91A curator since 1999"));

        // his about-me with a picture from the phone: the page shows the picture, nothing laid over it
        AppHost.tap(shown, R.id.ivEditMyInfo);
        Activity about = AppHost.open(AppHost.nextStarted(shown, 2000));
        ((EditText) about.findViewById(R.id.etContent)).setText("J91A coins since 1999");
        // The photo is added through the first RecyclerView found inside the photoPickup view.
        JcHost.addPhoto(about, (RecyclerView) AdminTestHost.views(about.findViewById(R.id.photoPickup), RecyclerView.class).get(0));
        AppHost.tap(about, R.id.tv_button);
        AppHost.waitUntil("about me kept", 15000, about::isFinishing);
        CharacterHomePageActivity pictured = page(star.getId());
        AppHost.waitUntil("the picture", 10000, () -> AppHost.shown(pictured).contains("[image ivPhoto]"));
        // The picture must be shown, and assertNoOverlap checks that no other view lies over
        // anything on the page.
        AppHost.assertNoOverlap(pictured);

        // Back as the fan: after the agreement, the star's button should offer to start a chat.
        UserPreference.saveUser(fan);
        CharacterHomePageActivity acquainted = page(star.getId());
        AppHost.waitUntil("acquainted", 10000, () -> "发起聊天".equals(button(acquainted)));
    }
}
