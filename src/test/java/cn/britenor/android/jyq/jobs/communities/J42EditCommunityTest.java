package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import cn.britenor.android.jyq.businessModel.community.activity.CommunityModuleSettingActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommuntityAddTagActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CreateCommunitySuccessfulActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CreateCommunityActivity;
import cn.britenor.android.jyq.businessModel.community.activity.EditCommunityActivity;
import cn.britenor.android.jyq.businessModel.managersetting.activity.ManagerSettingActivity;
import cn.britenor.android.jyq.businessModel.map.SelectAddressActivity;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.utils.location.object.Location;
import cn.britenor.android.jyq.widget.title.TitleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J42: the president opens the community's profile from the manager menu, renames it, rewrites the
 * introduction, picks a tag and the address and saves; the server keeps the new profile. Saving with
 * the address switched on but none known, or without accepting the rules, is refused. A new community
 * filled in on the form goes through the module settings, and the president can cancel his community.
 */
@RunWith(RobolectricTestRunner.class)
public class J42EditCommunityTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void presidentEditsTheProfile() throws Exception {
        User me = CommunityTestHost.signIn("13700420001", "j42boss");
        JsonObject c = CommunityTestHost.community("J42 Garnet Club", 1, me.getId());
        CommunityTestHost.member(c, me, 1, 3);
        int cid = c.get("id").getAsInt();
        AppHost.server().seed("communityTag", "{\"tag\":0,\"tagName\":\"J42 Minerals\"}");
        J45NoticesTest.enter("J42 Garnet Club");

        ManagerSettingActivity menu = AppHost.start(ManagerSettingActivity.class, new Intent());
        CommunityTestHost.row(menu, R.id.gridView, "社区资料").performClick();
        Intent next = AppHost.nextStarted(menu, 2000);
        assertEquals(EditCommunityActivity.class.getName(), next.getComponent().getClassName());
        Activity edit = AppHost.open(next);
        Intent form = AppHost.nextStarted(edit, 2000);
        assertEquals(CreateCommunityActivity.class.getName(), form.getComponent().getClassName());

        CreateCommunityActivity profile = (CreateCommunityActivity) AppHost.open(form);
        EditText name = (EditText) profile.findViewById(R.id.etCommunityName);
        assertEquals("J42 Garnet Club", name.getText().toString());
        name.setText("J42 Garnet Society");
        ((EditText) profile.findViewById(R.id.etDescription)).setText("Stones and crystals");

        profile.findViewById(R.id.layoutAddTag).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(CommuntityAddTagActivity.class.getName(), pick.getComponent().getClassName());
        CommuntityAddTagActivity tags = (CommuntityAddTagActivity) AppHost.open(pick);
        ((EditText) tags.findViewById(R.id.editSearch)).setText("J42 Min");
        CommunityTestHost.row(tags, R.id.recyclerView, "J42 Minerals").performClick();
        ((TitleBar) tags.findViewById(R.id.titleBar)).getRightTitleView().performClick();
        shadowOf(profile).receiveResult(pick, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        assertTrue(AppHost.shown(profile).contains("J42 Minerals"));

        AppCache.getInstance().setCurrentLocation(null);
        ((CompoundButton) profile.findViewById(R.id.switch_address)).setChecked(true);
        profile.findViewById(R.id.tvPublish).performClick();
        AppHost.idle(100);
        assertEquals(profile.getString(R.string.need_community_address), ShadowToast.getTextOfLatestToast());

        Location here = new Location();
        here.setCity("J42 City");
        here.setAddress("J42 Harbour Road");
        here.setLatitude(31.25);
        here.setLongitude(121.5);
        AppCache.getInstance().setCurrentLocation(here);
        profile.findViewById(R.id.layout_publish_address).performClick();
        Intent map = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(SelectAddressActivity.class.getName(), map.getComponent().getClassName());
        // the answer the map screen gives for "current address" (the screen itself is not opened:
        // its map SDK search calls the SDK maker's servers)
        Bundle picked = new Bundle();
        picked.putParcelable("location", AppCache.getInstance().getCurrentLocation());
        shadowOf(profile).receiveResult(map, Activity.RESULT_OK, new Intent().putExtras(picked));
        assertEquals("J42 Harbour Road", ((TextView) profile.findViewById(R.id.tv_address)).getText().toString());

        AppHost.idle(100);
        profile.findViewById(R.id.tvPublish).performClick();
        AppHost.idle(100);
        assertEquals(profile.getString(R.string.need_accpet_rule), ShadowToast.getTextOfLatestToast());
        assertEquals("J42 Garnet Club", community(cid).get("title").getAsString());

        ((CheckBox) profile.findViewById(R.id.cb_accept_rule)).setChecked(true);
        profile.findViewById(R.id.tvPublish).performClick();
        AppHost.waitUntil("the profile is saved", 10000, () -> "J42 Garnet Society".equals(community(cid).get("title").getAsString()));
        assertEquals("Stones and crystals", community(cid).get("remark").getAsString());
        assertTrue(community(cid).get("tagList").toString().contains("J42 Minerals"));
        assertEquals("J42 Harbour Road", community(cid).get("cityName").getAsString());
        assertEquals("31.25", community(cid).get("latitude").getAsString());
        AppHost.waitUntil("the form closes", 10000, profile::isFinishing);
    }

    @Test
    public void newCommunityThroughTheModuleSettings() throws Exception {
        User me = CommunityTestHost.signIn("13700420002", "j42maker");
        // the form for a community not yet made (the type picker now leads to the newer wizard, J41)
        Activity form = AppHost.start(CreateCommunityActivity.class, new Intent());
        ((EditText) form.findViewById(R.id.etCommunityName)).setText("J42 Quartz Circle");
        ((CheckBox) form.findViewById(R.id.cb_accept_rule)).setChecked(true);
        form.findViewById(R.id.tvPublish).performClick();
        Intent next = AppHost.nextStarted(form, 2000);
        assertEquals(CommunityModuleSettingActivity.class.getName(), next.getComponent().getClassName());

        Activity modules = AppHost.open(next);
        View posts = CommunityTestHost.row(modules, R.id.recyclerview, "动态");
        CompoundButton postsOn = (CompoundButton) posts.findViewById(R.id.cbSelect);
        assertTrue(postsOn.isChecked());
        postsOn.performClick();
        modules.findViewById(R.id.btnFinish).performClick();
        next = AppHost.nextStarted(modules, 10000);
        assertEquals(CreateCommunitySuccessfulActivity.class.getName(), next.getComponent().getClassName());
        JsonObject made = null;
        for (JsonObject c : AppHost.server().items("community")) {
            if ("J42 Quartz Circle".equals(c.has("title") ? c.get("title").getAsString() : "")) {
                made = c;
            }
        }
        assertEquals(me.getId(), made.get("uid").getAsInt());
        String moduleList = made.get("moduleList").toString();
        assertTrue(moduleList, moduleList.contains("\"type\":1,\"isOn\":0") && moduleList.contains("\"type\":2,\"isOn\":1"));
    }

    @Test
    public void presidentCancelsTheCommunity() throws Exception {
        User me = CommunityTestHost.signIn("13700420003", "j42closer");
        JsonObject c = CommunityTestHost.community("J42 Slate Club", 1, me.getId());
        CommunityTestHost.member(c, me, 1, 3);
        int cid = c.get("id").getAsInt();
        J45NoticesTest.enter("J42 Slate Club");

        Activity edit = AppHost.start(EditCommunityActivity.class, new Intent());
        Activity form = AppHost.open(AppHost.nextStarted(edit, 2000));
        TextView cancel = (TextView) form.findViewById(R.id.tvCancelCommunity);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        AppHost.idle(100);
        View ok = J43MembersTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定注销");
        while (!ok.hasOnClickListeners()) {
            ok = (View) ok.getParent();
        }
        ok.performClick();
        AppHost.waitUntil("the community is gone", 10000, () -> community(cid) == null);
        AppHost.waitUntil("the form closes", 10000, form::isFinishing);
    }

    private static JsonObject community(int cid) {
        for (JsonObject c : AppHost.server().items("community")) {
            if (c.get("id").getAsInt() == cid) {
                return c;
            }
        }
        return null;
    }
}
