package cn.britenor.android.jyq.jobs.jb;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.fragment.AttentionFragment;

import static org.junit.Assert.assertFalse;

/** J15: the following feed shows posts of the users I follow, and only theirs. */
@RunWith(RobolectricTestRunner.class)
public class J15FollowingFeedTest {

    @Test
    public void followingFeedShowsFollowedUsersPosts() {
        int me = JbUsers.signIn("jb15 reader").getId();
        com.google.gson.JsonObject answer = AppHost.server().addUser("13900771599", "secret", "jb15 star");
        int star = (answer.has("data") ? answer.getAsJsonObject("data") : answer).get("id").getAsInt();
        AppHost.server().seed("follow", "{\"uid\":" + me + ",\"tid\":" + star + "}");
        AppHost.server().seed("dynamic", "{\"uid\":" + star + ",\"userName\":\"jb15 star\",\"content\":\"jb15 followed post\",\"dType\":2,\"type\":2,\"isPublic\":1}");
        AppHost.server().seed("dynamic", "{\"uid\":1,\"userName\":\"jb15 stranger\",\"content\":\"jb15 stranger post\",\"dType\":2,\"type\":2,\"isPublic\":1}");

        // the following feed was a sub-page of the missing home host; MainActivity hosts it as it hosts the home tab
        final MainActivity host = AppHost.start(MainActivity.class, new Intent());
        host.getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, new AttentionFragment()).commitNow();
        AppHost.waitUntil("the followed post", 15000, () -> AppHost.shown(host).toString().contains("jb15 followed post"));
        assertFalse(AppHost.shown(host).toString().contains("jb15 stranger post"));
    }
}
