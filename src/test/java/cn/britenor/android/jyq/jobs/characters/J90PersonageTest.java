package cn.britenor.android.jyq.jobs.characters;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.character.activity.CharacterDataActivity;
import cn.britenor.android.jyq.businessModel.character.activity.CharacterIntroduceActivity;
import cn.britenor.android.jyq.businessModel.character.activity.MyCertificationActivity;
import cn.britenor.android.jyq.businessModel.character.activity.RealNameCertificationActivity;
import cn.britenor.android.jyq.businessModel.character.api.SubmitIdentityRequest;
import cn.britenor.android.jyq.businessModel.character.dialog.DialogCharacterTip;
import cn.britenor.android.jyq.businessModel.character.dialog.DialogToIdentity;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J90: personage certification first asks for the real-name one; with it, the typed personage is kept as a draft. */
@RunWith(RobolectricTestRunner.class)
public class J90PersonageTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void personageCertificationAsksForTheRealNameFirst() throws Exception {
        AppHost.signIn("13890000001", "j90user");
        final MyCertificationActivity mine = AppHost.start(MyCertificationActivity.class, new Intent());
        AppHost.waitUntil("the states", 10000, () -> AppHost.shown(mine).contains("马上认证"));
        assertEquals("马上认证", ((TextView) mine.findViewById(R.id.tvRealNameState)).getText().toString());
        assertEquals("马上认证", ((TextView) mine.findViewById(R.id.tvPersonalityState)).getText().toString());

        mine.findViewById(R.id.layoutPersonality).performClick();
        AppHost.idle(100);
        final CharacterIntroduceActivity intro = (CharacterIntroduceActivity) AppHost.open(AppHost.nextStarted(mine, 2000));
        // the button answers once the certification state has arrived from the server
        AppHost.waitUntil("the gate dialog", 10000, () -> {
            if (!(ShadowDialog.getLatestDialog() instanceof DialogToIdentity)) {
                intro.findViewById(R.id.tvRenzheng).performClick();
                AppHost.idle(300);
            }
            return ShadowDialog.getLatestDialog() instanceof DialogToIdentity && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog gate = ShadowDialog.getLatestDialog();
        gate.findViewById(R.id.tvSure).performClick();
        Intent next = AppHost.nextStarted(intro, 2000);
        assertEquals(RealNameCertificationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(!gate.isShowing());
    }

    @Test
    public void aPersonageDraftIsKeptAndItsMaterialsScreenOpens() throws Exception {
        final int me = AppHost.signIn("13890000003", "j90maker").getId();
        final MyCertificationActivity mine = AppHost.start(MyCertificationActivity.class, new Intent());
        // the real-name certification, sent as its form sends it (J89), is waiting for review
        SubmitIdentityRequest.submitIdentity("{\"name\":\"J90 Maker\",\"identityCard\":\"110101199001011234\"}", "J90 city",
                new UiResponseListener<NoDataResponse>(mine, false) {
                }).sendRequest();
        AppHost.waitUntil("the identity", 10000, () -> AppHost.server().items("identity").stream().anyMatch(i -> i.get("uid").getAsInt() == me));

        CharacterIntroduceActivity.openActivity(mine);
        final CharacterIntroduceActivity intro = (CharacterIntroduceActivity) AppHost.open(AppHost.nextStarted(mine, 2000));
        final Intent[] next = new Intent[1];
        AppHost.waitUntil("the type step", 10000, () -> {
            intro.findViewById(R.id.tvRenzheng).performClick();
            return (next[0] = AppHost.nextStarted(intro, 300)) != null;
        });
        final Activity type = AppHost.open(next[0]);
        final RecyclerView types = (RecyclerView) type.findViewById(R.id.recyclerview);
        AppHost.waitUntil("the types", 10000, () -> AppHost.shown(type).contains("设计师"));
        for (int i = 0; i < types.getChildCount(); i++) {
            if (((TextView) types.getChildAt(i).findViewById(R.id.tvText)).getText().toString().equals("设计师")) {
                types.getChildAt(i).performClick();
            }
        }
        type.findViewById(R.id.tvRightTitle).performClick();

        Activity identity = AppHost.open(AppHost.nextStarted(type, 2000));
        ((EditText) identity.findViewById(R.id.edOrgan)).setText("J90 Model Works");
        ((EditText) identity.findViewById(R.id.edName)).setText("Chief designer");
        ((EditText) identity.findViewById(R.id.edIntro)).setText("Designs 1:400 airliners");
        identity.findViewById(R.id.tvRightTitle).performClick();

        Activity referrer = AppHost.open(AppHost.nextStarted(identity, 2000));
        referrer.findViewById(R.id.tvNo).performClick();
        referrer.findViewById(R.id.tvRightTitle).performClick();
        AppHost.waitUntil("the draft tip", 10000, () -> ShadowDialog.getLatestDialog() instanceof DialogCharacterTip);
        JsonObject draft = AppHost.server().items("character").stream().filter(c -> c.get("uid").getAsInt() == me).findFirst().get();
        assertEquals(2, draft.get("personageType").getAsInt());
        assertEquals("J90 Model Works", draft.get("orgName").getAsString());
        assertEquals("Chief designer", draft.get("orgTitle").getAsString());
        assertEquals(0, draft.get("auditState").getAsInt());

        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        Intent data = AppHost.nextStarted(referrer, 2000);
        assertEquals(CharacterDataActivity.class.getName(), data.getComponent().getClassName());
        assertEquals(draft.get("id").getAsInt(), data.getIntExtra("id", 0));
    }
}
