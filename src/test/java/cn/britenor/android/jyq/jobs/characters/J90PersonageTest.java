/*
 * Walks personage certification from My certification in two tests. Without a real-name
 * certification, the introduction's button shows DialogToIdentity, whose tvSure opens
 * RealNameCertificationActivity. With one made through CharactersHost, the other test goes through
 * the type, identity and referrer screens and reads the draft from the server's character items.
 * On the materials screen it picks the 证书 type and uploads a photo. It then reopens the tile to
 * check that an unsaved remark is dropped and a saved one reaches the server. Finally it submits
 * and reads the state screen. Each screen is obtained as next(previous), so the taps must happen
 * in this order.
 */
package cn.britenor.android.jyq.jobs.characters;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.character.activity.CharacterDataActivity;
import cn.britenor.android.jyq.businessModel.character.activity.MyCertificationActivity;
import cn.britenor.android.jyq.businessModel.character.activity.RealNameCertificationActivity;
import cn.britenor.android.jyq.businessModel.character.dialog.DialogCharacterTip;
import cn.britenor.android.jyq.businessModel.character.dialog.DialogToIdentity;
import cn.britenor.android.jyq.jobs.jc.JcHost;

import static cn.britenor.android.jyq.jobs.admin.AdminTestHost.next;
import static cn.britenor.android.jyq.jobs.admin.AdminTestHost.tapText;
import static cn.britenor.android.jyq.jobs.admin.AdminTestHost.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J90: Mine → My certification → personage: first the real-name one; with it, type, identity and referrer make a draft whose materials screen uploads a material that can be edited, and the submitted personage awaits its audit. */
@RunWith(RobolectricTestRunner.class)
public class J90PersonageTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    /** Taps the row named 人物认证 on My certification, then 认证 on the introduction once the certification state has come (a tap before shows 数据加载失败 and loads again). */
    private static Activity introduction() throws Exception {
        MyCertificationActivity mine = CharactersHost.myCertification();
        tapText(mine, "人物认证");
        Activity intro = next(mine);
        AppHost.requestsAnswered();
        AppHost.tap(intro, R.id.tvRenzheng);
        // Returns the introduction itself, not what the tap opened; callers take next(intro) or
        // the latest dialog for that.
        return intro;
    }

    @Test
    public void personageCertificationAsksForTheRealNameFirst() throws Exception {
        AppHost.signIn("13890000001", "j90user");
        Activity intro = introduction();
        // The gate must be the latest dialog right after the tap; the idle lets it settle before
        // its tvSure is tapped.
        Dialog gate = ShadowDialog.getLatestDialog();
        assertEquals(DialogToIdentity.class, gate.getClass());
        AppHost.idle(100);
        AppHost.tap(gate.findViewById(R.id.tvSure));
        assertEquals(RealNameCertificationActivity.class, next(intro).getClass());
    }

    @Test
    public void aPersonageDraftIsKeptAndItsMaterialsScreenOpens() throws Exception {
        // The id is kept to pick this user's items out of the server's character items.
        final int me = AppHost.signIn("13890000003", "j90maker").getId();
        CharactersHost.certifyRealName("J90 Maker", "110101199001011234");

        Activity type = next(introduction());
        AppHost.waitUntil("the types", 10000, () -> AppHost.shown(type).contains("设计师"));
        // The message carries everything shown, so a tip shown only by its placeholder name is
        // easy to see.
        assertFalse("the tips say more than their names: " + AppHost.shown(type), AppHost.shown(type).contains("Tip1") || AppHost.shown(type).contains("Tip2"));
        tapText(type, "设计师");
        // Each of the type, identity and referrer steps goes on through its right title button.
        AppHost.tap(type, R.id.tvRightTitle);

        Activity identity = next(type);
        ((EditText) identity.findViewById(R.id.edOrgan)).setText("J90 Model Works");
        ((EditText) identity.findViewById(R.id.edName)).setText("Chief designer");
        ((EditText) identity.findViewById(R.id.edIntro)).setText("Designs 1:400 airliners");
        AppHost.tap(identity, R.id.tvRightTitle);

        // "has a referrer" is preselected: going on without one is refused; "no referrer" goes on
        Activity referrer = next(identity);
        // Tapped before any referrer is chosen, so the toast must be the refusal.
        AppHost.tap(referrer, R.id.tvRightTitle);
        AppHost.idle(50);
        assertEquals("请选择你的推荐人", ShadowToast.getTextOfLatestToast());
        // a referrer picked, then "no referrer" after all: none is kept (the referrer: his account made at his
        // sign-up, which stops at the password encoder here, his personage passed by the platform)
        JsonObject added = AppHost.server().addUser("13890000004", "secret", "j90mentor");
        // The reply to addUser is read whether or not it wraps the user in "data", so the id is
        // found in both shapes.
        int mentor = (added.has("data") ? added.getAsJsonObject("data") : added).get("id").getAsInt();
        // Seeded directly into the server so the search below has a match for the mentor's name.
        AppHost.server().seed("character", "{\"uid\":" + mentor + ",\"orgName\":\"J90 Mentor Works\",\"orgTitle\":\"Mentor\",\"remark\":\"J90 Mentor of modellers\",\"auditState\":4}");
        ((EditText) referrer.findViewById(R.id.edSearch)).setText("J90 Mentor");
        ((EditText) referrer.findViewById(R.id.edSearch)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitUntil("the mentor found", 10000, () -> AppHost.shown(referrer).contains("j90mentor"));
        tapText(referrer, "j90mentor");
        // tvNo after a pick must clear it: the draft read below may have referrerUid only when it
        // is 0.
        AppHost.tap(referrer, R.id.tvNo);
        AppHost.tap(referrer, R.id.tvRightTitle);
        // The tip dialog appears once the draft is saved, so only then is the draft read from the
        // server.
        AppHost.waitUntil("the draft tip", 10000, () -> ShadowDialog.getLatestDialog() instanceof DialogCharacterTip);
        JsonObject draft = AppHost.server().items("character").stream().filter(c -> c.get("uid").getAsInt() == me).findFirst().get();
        assertEquals(2, draft.get("personageType").getAsInt());
        assertEquals("J90 Model Works", draft.get("orgName").getAsString());
        assertEquals("Chief designer", draft.get("orgTitle").getAsString());
        // A fresh draft has auditState 0; after submitting below, the test waits for 1.
        assertEquals(0, draft.get("auditState").getAsInt());
        assertFalse("a referrer after \"no referrer\"", draft.has("referrerUid") && draft.get("referrerUid").getAsInt() != 0);

        AppHost.idle(100);
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        Activity data = next(referrer);
        assertEquals(CharacterDataActivity.class, data.getClass());
        // The materials screen receives the draft's id as its "id" extra; 0 is only the default
        // used when the extra is missing.
        assertEquals(draft.get("id").getAsInt(), data.getIntent().getIntExtra("id", 0));
        AppHost.requestsAnswered();
        // its Look shows the personage to change, its type named
        AppHost.tap(data, R.id.tvLook);
        Activity info = AppHost.open(AppHost.nextStarted(data, 2000));
        assertEquals("the type chosen", "设计师", ((TextView) info.findViewById(R.id.tvType)).getText().toString());
        // Closed so that the next taps act on the materials screen again.
        info.finish();
        AppHost.tap(data, R.id.layout_type);
        PopupWindow types = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's recycler must list exactly two types.
        assertEquals(2, ((RecyclerView) types.getContentView().findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        // a 证书 material with a picture from the phone, uploaded; its tile opens it to edit, and the edit is kept
        AppHost.idle(100);
        tapText(types.getContentView(), "证书");
        ((EditText) data.findViewById(R.id.edRemark)).setText("J90 diploma");
        AppHost.idle(100);
        // The photo goes into the first RecyclerView inside photoPickup, the picker's list of
        // pictures.
        JcHost.addPhoto(data, (RecyclerView) views(data.findViewById(R.id.photoPickup), RecyclerView.class).get(0));
        AppHost.tap(data, R.id.tvUpload);
        // The upload has finished when the grid holds one tile.
        AppHost.waitUntil("the material", 15000, () -> ((android.widget.GridView) data.findViewById(R.id.gridView)).getChildCount() == 1);
        AppHost.tap(((android.widget.GridView) data.findViewById(R.id.gridView)).getChildAt(0));
        Activity unsaved = AppHost.open(AppHost.nextStarted(data, 2000));
        assertEquals("its right button deletes the material and says so", "删除", ((TextView) unsaved.findViewById(R.id.tvRightTitle)).getText().toString());
        // a remark changed and left unsaved, after the warning, is not kept
        ((EditText) unsaved.findViewById(R.id.edRemark)).setText("J90 unsaved remark");
        // Leaving with a changed remark brings up DialogSaveInfo; its tvSure leaves without
        // saving, and the reopened tile still showing "J90 diploma" proves it.
        AppHost.tap(unsaved, R.id.ivLeftIcon);
        AppHost.waitUntil("the warning", 5000, () -> ShadowDialog.getLatestDialog() instanceof cn.britenor.android.jyq.businessModel.character.dialog.DialogSaveInfo);
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        // Clicks are re-enabled before the tile is tapped a second time.
        AppHost.enableClicks();
        AppHost.tap(((android.widget.GridView) data.findViewById(R.id.gridView)).getChildAt(0));
        Activity edit = AppHost.open(AppHost.nextStarted(data, 2000));
        assertEquals("J90 diploma", ((EditText) edit.findViewById(R.id.edRemark)).getText().toString());
        ((EditText) edit.findViewById(R.id.edRemark)).setText("J90 diploma and medal");
        // The saved edit is checked in the server's character item text, not on the screen.
        AppHost.tap(edit, R.id.tvSure);
        AppHost.waitUntil("the edit kept", 15000, () -> AppHost.server().items("character").stream().anyMatch(c -> c.get("uid").getAsInt() == me
                && c.toString().contains("J90 diploma and medal")));

        // submitted, the personage awaits its audit, and its state screen says how long that takes
        AppHost.tap(data, R.id.tvRightTitle);
        // auditState 1 on the user's character marks the submitted personage.
        AppHost.waitUntil("submitted", 15000, () -> AppHost.server().items("character").stream().anyMatch(c -> c.get("uid").getAsInt() == me
                && c.get("auditState").getAsInt() == 1));
        MyCertificationActivity mine = CharactersHost.myCertification();
        // The personage row on a fresh My certification opens its state screen, whose state and
        // tip texts are then compared.
        AppHost.tap(mine, R.id.layoutPersonality);
        Activity state = next(mine);
        assertEquals("审核中", ((TextView) state.findViewById(R.id.tvState)).getText().toString());
        assertEquals("审核需要1~3个工作日，请耐心等待", ((TextView) state.findViewById(R.id.tvStateTip)).getText().toString());
    }
}
