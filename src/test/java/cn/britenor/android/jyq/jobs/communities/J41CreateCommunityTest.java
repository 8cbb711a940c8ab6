/*
 * Robolectric tests of the community creation wizard, running from basic info through the
 * threshold, module and privacy steps to the success screen. Each step is reached by reading the
 * intent started by the step before, checking its class and opening it with AppHost. One test
 * shows that a name without a logo stays on the first step. The other walks the full path and
 * checks that nothing is created on the server until the rules are accepted. It also checks that
 * the creator's membership carries roleId 3 and that earlier steps finish. Finally it tries the
 * same name a second time.
 */
package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CreateCommunitySuccessfulActivity;
import cn.britenor.android.jyq.businessModel.community.activity.ThresholdSettingActivity;
import cn.britenor.android.jyq.businessModel.community.activity.createProcessForV21.BaseInfoActivity;
import cn.britenor.android.jyq.businessModel.community.activity.createProcessForV21.ModuleSettingActivity;
import cn.britenor.android.jyq.businessModel.community.activity.createProcessForV21.PrivacySettingActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J41: the v2.1 creation wizard from the Community tab. The basic-info step needs a cropped logo from
 * the camera or the gallery and a name; the threshold, module and privacy steps follow.
 */
@RunWith(RobolectricTestRunner.class)
public class J41CreateCommunityTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void basicInfoWithoutALogoStaysOnTheStep() throws Exception {
        MainActivity main = CommunityTestHost.launch(AppHost.signIn("13700410001", "j41nologo"));
        BaseInfoActivity info = CommunityTestHost.basicInfo(main);
        ((EditText) info.findViewById(R.id.etCommunityName)).setText("J41 No Logo");
        // Only the name is filled, with no logo picked, so the next tap should be refused.
        AppHost.tap(info, R.id.tv_button);
        AppHost.idle(200);
        assertEquals(info.getString(R.string.need_community_logo), ShadowToast.getTextOfLatestToast());
        // No intent started within 500 ms shows that the wizard stayed on this step.
        assertNull(AppHost.nextStarted(info, 500));
    }

    @Test
    public void thresholdModulesPrivacyThenDone() throws Exception {
        User me = AppHost.signIn("13700410002", "j41maker");
        MainActivity main = CommunityTestHost.launch(me);
        // the wizard's first step stays below the later ones until the community is made
        BaseInfoActivity info = CommunityTestHost.named(main, "J41 Jade Society");
        Intent next = AppHost.nextStarted(info, 5000);
        assertEquals(ThresholdSettingActivity.class.getName(), next.getComponent().getClassName());
        Activity step = AppHost.open(next);
        assertTrue(AppHost.shown(step).contains(step.getString(R.string.threshold_title_in_create)));
        // Picks the open threshold before moving on.
        AppHost.tap(step, R.id.layoutAnybody);
        AppHost.idle(100);
        AppHost.tap(step, R.id.tv_button);
        next = AppHost.nextStarted(step, 2000);
        assertEquals(ModuleSettingActivity.class.getName(), next.getComponent().getClassName());

        // modules keeps the module step while step moves on, so both the module step and the first
        // step can be checked for finishing at the end.
        Activity modules = step = AppHost.open(next);
        AppHost.idle(500);
        assertTrue(AppHost.shown(step).contains(step.getString(R.string.module_advanced_setting_note)));
        RecyclerView rows = modules.findViewById(R.id.recyclerview);
        // getChildCount counts the laid-out rows, so exactly three module rows must be bound.
        assertEquals("the three modules", 3, rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each module row's tvMemo must hold some text.
            assertFalse("module row " + i + " says what it holds", ((TextView) rows.getChildAt(i).findViewById(R.id.tvMemo)).getText().toString().isEmpty());
        }
        AppHost.tap(step, R.id.tv_button);
        next = AppHost.nextStarted(step, 2000);
        assertEquals(PrivacySettingActivity.class.getName(), next.getComponent().getClassName());

        step = AppHost.open(next);
        // The publish hint view must not be seen on the privacy step.
        assertFalse("no publish hint that nothing fills", AppHost.seen(step.findViewById(R.id.tv_publish_hint)));
        AppHost.tap(step, R.id.tv_button);
        AppHost.idle(200);
        assertEquals(step.getString(R.string.need_accpet_rule), ShadowToast.getTextOfLatestToast());
        // After the rules refusal, the server must still hold no community with this name.
        assertNull(CommunityTestHost.community("J41 Jade Society"));

        AppHost.tap(step, R.id.cb_accept_rule);
        AppHost.idle(100);
        AppHost.tap(step, R.id.tv_button);
        next = AppHost.nextStarted(step, 10000);
        assertEquals(CreateCommunitySuccessfulActivity.class.getName(), next.getComponent().getClassName());
        JsonObject made = CommunityTestHost.community("J41 Jade Society");
        assertNotNull(made);
        // The creator's own membership must carry roleId 3.
        assertEquals(3, CommunityTestHost.memberOf(made.get("id").getAsInt(), me.getId()).get("roleId").getAsInt());
        AppHost.idle(100);
        // After a short idle, both the first step and the module step must be finishing once the
        // success screen has been started.
        assertTrue("the steps behind are closed", info.isFinishing() && modules.isFinishing());
        Activity done = AppHost.open(next);
        TextView door = done.findViewById(R.id.tvDoorNumber);
        // The has check comes first, so a record without num fails with the message instead of
        // throwing on get.
        assertTrue("its door number: " + made, made.has("num") && AppHost.seen(door) && made.get("num").getAsString().equals(door.getText().toString()));
        AppHost.tap(done, R.id.tv_button_left);
        assertTrue("Close leaves the page", done.isFinishing());
        // The returned row is not used; the lookup only needs to find the new community on the
        // community tab.
        CommunityTestHost.row(CommunityTestHost.tab(main), R.id.recyclerView, "J41 Jade Society");

        // a second community may not take that name: the server's refusal is toasted and the wizard stays
        BaseInfoActivity again = CommunityTestHost.named(main, "J41 Jade Society");
        AppHost.idle(200);
        // The server's message is compared as a literal string, since it does not come from a
        // string resource.
        assertEquals("a community with this name already exists", ShadowToast.getTextOfLatestToast());
        // After the refusal, nothing is started within 500 ms.
        assertNull(AppHost.nextStarted(again, 500));
    }
}
