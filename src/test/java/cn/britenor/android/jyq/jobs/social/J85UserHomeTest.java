package cn.britenor.android.jyq.jobs.social;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.MyFansAndFollowsActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J85: another user's home page shows their profile; follow and unfollow them; their fans list opens. */
@RunWith(RobolectricTestRunner.class)
public class J85UserHomeTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    private static boolean follows(int uid, int tid) {
        for (JsonObject r : AppHost.server().items("follow")) {
            if (r.get("uid").getAsInt() == uid && r.get("tid").getAsInt() == tid) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void profileFollowUnfollowAndFans() throws Exception {
        User other = AppHost.signIn("13900085002", "j85other");
        User me = AppHost.signIn("13900085001", "j85me");
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                HomePageNewActivity.class).putExtra(HomePageNewActivity.USER_ID_KEY, other.getId());
        HomePageNewActivity home = AppHost.start(HomePageNewActivity.class, open);
        AppHost.waitUntil("the profile", 10000, () -> AppHost.shown(home).contains("j85other"));

        home.findViewById(R.id.ibAddFriend).performClick();
        AppHost.waitUntil("the follow", 10000, () -> follows(me.getId(), other.getId()));
        AppHost.idle(100);
        assertEquals(home.getString(R.string.attention_success), ShadowToast.getTextOfLatestToast());

        AppHost.idle(1000);
        home.findViewById(R.id.ibAddFriend).performClick();
        AppHost.waitUntil("the unfollow", 10000, () -> !follows(me.getId(), other.getId()));

        AppHost.idle(100);
        home.findViewById(R.id.user_fans).performClick();
        Intent fans = AppHost.nextStarted(home, 2000);
        assertEquals(MyFansAndFollowsActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals(2, fans.getIntExtra("type", 0));
        assertEquals(other.getId(), fans.getIntExtra("userId", 0));
        assertTrue(AppHost.open(fans) instanceof MyFansAndFollowsActivity);
    }
}
