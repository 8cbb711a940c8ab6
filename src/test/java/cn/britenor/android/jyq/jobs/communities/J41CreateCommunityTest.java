package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.CreateCommunitySuccessfulActivity;
import cn.britenor.android.jyq.businessModel.community.activity.ThresholdSettingActivity;
import cn.britenor.android.jyq.businessModel.community.activity.createProcessForV21.BaseInfoActivity;
import cn.britenor.android.jyq.businessModel.community.activity.createProcessForV21.ModuleSettingActivity;
import cn.britenor.android.jyq.businessModel.community.activity.createProcessForV21.PrivacySettingActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.fragment.MyCommunityListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J41: the v2.1 creation wizard. The basic-info step needs a cropped logo from the camera or the
 * gallery and a name; the threshold, module and privacy steps follow.
 */
@RunWith(RobolectricTestRunner.class)
public class J41CreateCommunityTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void basicInfoWithoutALogoStaysOnTheStep() throws Exception {
        CommunityTestHost.signIn("13700410001", "j41nologo");
        BaseInfoActivity info = basicInfo();
        ((EditText) info.findViewById(R.id.etCommunityName)).setText("J41 No Logo");
        AppHost.tap(info, R.id.tv_button);
        AppHost.idle(200);
        assertEquals(info.getString(R.string.need_community_logo), ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.nextStarted(info, 500));
    }

    @Test
    public void thresholdModulesPrivacyThenDone() throws Exception {
        User me = CommunityTestHost.signIn("13700410002", "j41maker");
        // the wizard's first step stays below the later ones until the community is made
        BaseInfoActivity info = basicInfo();
        // the logo: the gallery's picture, cut on the crop screen
        AppHost.tap(info, R.id.layoutPhoto);
        J43MembersTest.pick(info.getString(R.string.photos));
        AppHost.pickAndCrop(info, 300, 300);
        AppHost.idle(100);
        ((EditText) info.findViewById(R.id.etCommunityName)).setText("J41 Jade Society");
        AppHost.tap(info, R.id.tv_button);
        Activity step = AppHost.start(ThresholdSettingActivity.class, AppHost.nextStarted(info, 5000));
        AppHost.tap(step, R.id.layoutAnybody);
        AppHost.idle(100);
        AppHost.tap(step, R.id.tv_button);
        Intent next = AppHost.nextStarted(step, 2000);
        assertEquals(ModuleSettingActivity.class.getName(), next.getComponent().getClassName());

        Activity modules = step = AppHost.open(next);
        AppHost.idle(500);
        AppHost.tap(step, R.id.tv_button);
        next = AppHost.nextStarted(step, 2000);
        assertEquals(PrivacySettingActivity.class.getName(), next.getComponent().getClassName());

        step = AppHost.open(next);
        AppHost.tap(step, R.id.tv_button);
        AppHost.idle(200);
        assertEquals(step.getString(R.string.need_accpet_rule), ShadowToast.getTextOfLatestToast());
        assertNull(find("J41 Jade Society"));

        AppHost.tap(step, R.id.cb_accept_rule);
        AppHost.idle(100);
        AppHost.tap(step, R.id.tv_button);
        next = AppHost.nextStarted(step, 10000);
        assertEquals(CreateCommunitySuccessfulActivity.class.getName(), next.getComponent().getClassName());
        JsonObject made = find("J41 Jade Society");
        assertNotNull(made);
        assertEquals(3, CommunityTestHost.memberOf(made.get("id").getAsInt(), me.getId()).get("roleId").getAsInt());
        AppHost.idle(100);
        assertTrue("the steps behind are closed", info.isFinishing() && modules.isFinishing());
    }

    /** The wizard's first step, from "create community" on the community tab of a user with none. */
    private static BaseInfoActivity basicInfo() throws Exception {
        CommunityTestHost tab = CommunityTestHost.host(new MyCommunityListFragment());
        AppHost.waitUntil("the empty panel", 10000, () -> tab.findViewById(R.id.layoutNoCommunity).getVisibility() == android.view.View.VISIBLE);
        AppHost.tap(tab, R.id.btnCreateCommunity);
        Activity type = AppHost.open(AppHost.nextStarted(tab, 2000));
        return (BaseInfoActivity) AppHost.open(AppHost.nextStarted(type, 2000));
    }

    private static JsonObject find(String title) {
        for (JsonObject c : AppHost.server().items("community")) {
            if (c.has("title") && title.equals(c.get("title").getAsString())) {
                return c;
            }
        }
        return null;
    }
}
