package cn.britenor.android.jyq.jobs.communities;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityNoticeAllActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityNoticeDetailActivity;
import cn.britenor.android.jyq.businessModel.community.dialog.DialogCommunityNotice;
import cn.britenor.android.jyq.businessModel.community.request.CommunityActionRequest;
import cn.britenor.android.jyq.businessModel.community.request.CommunityNoticePublishRequest;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J45: a member meets the president's new notice when she goes into the community; the president may manage it from its detail. */
@RunWith(RobolectricTestRunner.class)
public class J45NoticeRemindTest {

    @Test
    public void aMemberMeetsTheNewNoticeAndOnlyAManagerMayManageIt() throws Exception {
        User boss = AppHost.signIn("13560045001", "j45rboss");
        JsonObject club = CommunityTestHost.community("J45R Ink Club", 1, boss.getId());
        CommunityTestHost.member(club, boss, 1, 3);
        User amy = CommunityTestHost.signIn("13560045002", "j45ramy");
        CommunityTestHost.join("J45R Ink Club");

        UserPreference.saveUser(boss);
        CommunityActionRequest.requestCommunityAction(club.get("id").getAsInt(), null).sendRequest();
        AppHost.requestsAnswered();
        CommunityNoticePublishRequest.requestPublishNotice("J45R Ink swap on Saturday", "Bring two bottles", 0, "", null).sendRequest();
        AppHost.requestsAnswered();

        // amy, on the home tab, goes into the club from her community list
        UserPreference.saveUser(amy);
        AppHost.start(MainActivity.class, new Intent());
        AppHost.idle(500);
        CommunityTestHost.home("J45R Ink Club");
        AppHost.waitUntil("the notice shown", 10000, () -> ShadowDialog.getLatestDialog() instanceof DialogCommunityNotice);
        assertTrue(String.valueOf(texts(ShadowDialog.getLatestDialog())).contains("J45R Ink swap on Saturday"));

        CommunityNoticeDetailActivity seen = detail();
        AppHost.idle(500);
        assertFalse("a member may not manage it", seen.findViewById(R.id.ivRightIcon).isShown());

        UserPreference.saveUser(boss);
        CommunityNoticeDetailActivity managed = detail();
        AppHost.waitUntil("the manage entry", 10000, () -> managed.findViewById(R.id.ivRightIcon).isShown());
    }

    /** The notice's detail, from the community's notice list. */
    private static CommunityNoticeDetailActivity detail() throws Exception {
        CommunityNoticeAllActivity list = AppHost.start(CommunityNoticeAllActivity.class, new Intent());
        AppHost.tap(CommunityTestHost.row(list, R.id.recyclerview, "J45R Ink swap on Saturday"));
        CommunityNoticeDetailActivity d = (CommunityNoticeDetailActivity) AppHost.open(AppHost.nextStarted(list, 3000));
        AppHost.waitUntil("the detail", 10000, () -> AppHost.shown(d).contains("J45R Ink swap on Saturday"));
        return d;
    }

    private static String texts(android.app.Dialog dialog) {
        return CommunityTestHost.texts(dialog.getWindow().getDecorView());
    }
}
