/*
 * Robolectric tests of the profile form that the creator of a community reaches from the manager
 * side. Each test builds its community through CommunityTestHost and opens the form. It then works
 * the form and reads the server's stored record through the private community helper to see what
 * was saved or removed. The edit test goes through two refusals in order, first the address with
 * no location fix and then the unaccepted rules, before a save succeeds. The other tests cancel a
 * community and switch a community that has a member to paid joining.
 */
package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.content.Intent;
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
import cn.britenor.android.jyq.businessModel.community.activity.CommuntityAddTagActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CreateCommunityActivity;
import cn.britenor.android.jyq.businessModel.community.activity.FeeSettingActivity2;
import cn.britenor.android.jyq.businessModel.managersetting.activity.ManagerSettingActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.widget.title.TitleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J42: the president opens the community's profile from the manager menu, renames it, rewrites the
 * introduction, adds a new tag and a place near him and saves; the server keeps the new profile. Saving
 * with the address switched on but no place known, or without accepting the rules, is refused. The
 * president can cancel his community, and the community tab then no longer lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class J42EditCommunityTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void presidentEditsTheProfile() throws Exception {
        User me = AppHost.signIn("13700420001", "j42boss");
        CommunityTestHost.create(me, "J42 Garnet Club", R.id.layoutAnybody);
        int cid = CommunityTestHost.community("J42 Garnet Club").get("id").getAsInt();
        // Location is switched on, but no fix is given until after the address refusal.
        CommunityTestHost.gps(true);

        CreateCommunityActivity profile = CommunityTestHost.profile(CommunityTestHost.managerMenu(me, "J42 Garnet Club"));
        EditText name = (EditText) profile.findViewById(R.id.etCommunityName);
        assertEquals("J42 Garnet Club", name.getText().toString());
        name.setText("J42 Garnet Society");
        ((EditText) profile.findViewById(R.id.etDescription)).setText("Stones and crystals");

        AppHost.tap(profile, R.id.layoutAddTag);
        // The tag picker is started for a result. The intent is taken from the shadow, and later
        // the tag screen's result code and intent are handed back to the profile by hand.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(CommuntityAddTagActivity.class.getName(), pick.getComponent().getClassName());
        CommuntityAddTagActivity tags = (CommuntityAddTagActivity) AppHost.open(pick);
        AppHost.assertHeading(tags);
        ((EditText) tags.findViewById(R.id.editSearch)).setText("J42 Minerals");
        CommunityTestHost.tapRow(tags, R.id.recyclerView, "J42 Minerals");
        AppHost.tap(((TitleBar) tags.findViewById(R.id.titleBar)).getRightTitleView());
        shadowOf(profile).receiveResult(pick, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        assertTrue(AppHost.shown(profile).contains("J42 Minerals"));

        // no fix from the device yet: the address stays empty and saving is refused
        AppHost.tap(profile, R.id.switch_address);
        AppHost.idle(50);
        AppHost.tap(profile, R.id.tvPublish);
        AppHost.idle(100);
        assertEquals(profile.getString(R.string.need_community_address), ShadowToast.getTextOfLatestToast());

        CommunityTestHost.gpsFix(31.231, 121.473);
        // The name that pickPlace returns must fill the address field and later become the saved
        // cityName.
        String placeName = CommunityTestHost.pickPlace(profile, 1);
        assertEquals(placeName, ((TextView) profile.findViewById(R.id.tv_address)).getText().toString());

        AppHost.idle(100);
        AppHost.tap(profile, R.id.tvPublish);
        AppHost.idle(100);
        assertEquals(profile.getString(R.string.need_accpet_rule), ShadowToast.getTextOfLatestToast());
        // After the rules refusal, the server still holds the old title.
        assertEquals("J42 Garnet Club", community(cid).get("title").getAsString());

        AppHost.tap(profile, R.id.cb_accept_rule);
        AppHost.idle(50);
        AppHost.tap(profile, R.id.tvPublish);
        // The title is polled first; the description, tags and cityName are then read from the
        // same stored record.
        AppHost.waitUntil("the profile is saved", 10000, () -> "J42 Garnet Society".equals(community(cid).get("title").getAsString()));
        assertEquals("Stones and crystals", community(cid).get("remark").getAsString());
        assertTrue(community(cid).get("tagList").toString().contains("J42 Minerals"));
        assertEquals(placeName, community(cid).get("cityName").getAsString());
        AppHost.waitUntil("the form closes", 10000, profile::isFinishing);
        // A freshly launched main screen's tab must list the new name.
        CommunityTestHost.row(CommunityTestHost.tab(CommunityTestHost.launch(me)), R.id.recyclerView, "J42 Garnet Society");
    }

    @Test
    public void presidentCancelsTheCommunity() throws Exception {
        User me = AppHost.signIn("13700420003", "j42closer");
        CommunityTestHost.create(me, "J42 Slate Club", R.id.layoutAnybody);
        // A second community is made so the tab can be shown to keep one club after the other is
        // cancelled.
        CommunityTestHost.create(me, "J42 Basalt Club", R.id.layoutAnybody);
        int cid = CommunityTestHost.community("J42 Slate Club").get("id").getAsInt();

        MainActivity main = CommunityTestHost.launch(me);
        Activity home = CommunityTestHost.home(main, "J42 Slate Club");
        // The manager entry leads to the manager settings, and the profile form opened from there
        // holds the cancel link.
        AppHost.tap(CommunityTestHost.managerEntry(home));
        CreateCommunityActivity form = CommunityTestHost.profile((ManagerSettingActivity) AppHost.open(AppHost.nextStarted(home, 2000)));
        AppHost.tap(form, R.id.tvCancelCommunity);
        CommunityTestHost.tapInDialog("确定注销");
        // The community is gone once the helper finds no stored record with its id.
        AppHost.waitUntil("the community is gone", 10000, () -> community(cid) == null);
        AppHost.waitUntil("the form closes", 10000, form::isFinishing);
        android.view.View tab = CommunityTestHost.tab(main);
        AppHost.waitUntil("the tab lists it no more", 10000, () -> !CommunityTestHost.texts(tab).contains("J42 Slate Club"));
        // The other club must still be listed after the tab drops the cancelled one.
        assertTrue(CommunityTestHost.texts(tab).contains("J42 Basalt Club"));
    }

    @Test
    public void aCommunityWithMembersTurnsPaid() throws Exception {
        User amy = AppHost.signIn("13700420005", "j42amy");
        User me = AppHost.signIn("13700420004", "j42treasurer");
        CommunityTestHost.create(me, "J42 Jade Club", R.id.layoutAnybody);
        // Amy joins before the switch to paid, so the community has a member when fees are set.
        CommunityTestHost.join(amy, "J42 Jade Club");

        CreateCommunityActivity profile = CommunityTestHost.profile(CommunityTestHost.managerMenu(me, "J42 Jade Club"));
        AppHost.tap(profile, R.id.layoutThresholdSetting);
        Activity threshold = AppHost.open(AppHost.nextStarted(profile, 2000));
        AppHost.tap(threshold, R.id.layoutPay);
        Activity fees = CommunityTestHost.fees(threshold);
        // the community has members: what to do with them
        Intent next = AppHost.nextStarted(fees, 10000);
        assertEquals(FeeSettingActivity2.class.getName(), next.getComponent().getClassName());
        Activity members = AppHost.open(next);
        // Taps rbStillFee before finishing.
        AppHost.tap(members, R.id.rbStillFee);
        AppHost.idle(50);
        AppHost.tap(members, R.id.tvFinish);
        assertTrue(members.isFinishing());
        AppHost.idle(100);
        // The first fee screen's finishing is checked after an idle, once the second screen has
        // finished.
        assertTrue("the first fee screen closes with the second", fees.isFinishing());
    }

    /**
     * Scans the server's stored communities for the given id and returns the first match, or null
     * when none matches. The cancel test waits on that null.
     */
    private static JsonObject community(int cid) {
        for (JsonObject c : AppHost.server().items("community")) {
            if (c.get("id").getAsInt() == cid) {
                return c;
            }
        }
        return null;
    }
}
