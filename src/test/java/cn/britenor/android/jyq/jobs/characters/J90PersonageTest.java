package cn.britenor.android.jyq.jobs.characters;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.character.activity.CharacterIntroduceActivity;
import cn.britenor.android.jyq.businessModel.character.activity.MyCertificationActivity;
import cn.britenor.android.jyq.businessModel.character.activity.RealNameCertificationActivity;
import cn.britenor.android.jyq.businessModel.character.dialog.DialogToIdentity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J90: personage certification starts from My certification and first asks for the real-name one. */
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
}
