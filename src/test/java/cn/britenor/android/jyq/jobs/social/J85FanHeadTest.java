package cn.britenor.android.jyq.jobs.social;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.common.request.FollowRequest;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;

/** J85: in no community, my fans list offers to follow a fan back, a tap on his icon does, and his head opens his home page, not a member card of some community of his. */
@RunWith(RobolectricTestRunner.class)
public class J85FanHeadTest {

    @Before
    public void setUp() {
        AppHost.server();
        AppCache.getInstance().setCurrentCommunity(null);
    }

    @Test
    public void aFansHeadOpensHisHomePageWhileNoCommunityIsChosen() throws Exception {
        User me = AppHost.signIn("13508510001", "j85hme");
        User fan = AppHost.signIn("13508510002", "j85hfan");
        // the fan presides over a community of his own and follows me, as his app sends it
        ShellScreens.createCommunity("J85H Kite Club", 1);
        FollowRequest.follow(true, me.getId(), 1, null).sendRequest();
        AppHost.requestsAnswered();
        UserPreference.saveUser(me);
        // my fans list offers to follow him back
        Activity fans = ShellScreens.follow(ShellScreens.myHome(null, null), R.id.user_fans);
        AppHost.waitUntil("the fan", 10000, () -> ShellScreens.shows(fans.getWindow().getDecorView(), "j85hfan"));
        assertEquals("a fan I do not follow", "home_add_attention", icon(fans, "j85hfan"));
        assertEquals("his row shows no blank line", "[]", AppHost.blankTexts(ShellScreens.row(fans.getWindow().getDecorView(), "j85hfan")).toString());
        // a tap on his row's icon follows him back: it turns to "each other", as the list opened again shows him
        AppHost.tap(ShellScreens.row(fans.getWindow().getDecorView(), "j85hfan").findViewById(R.id.attentionBtn));
        AppHost.waitUntil("the icon changed", 10000, () -> "home_each_attention".equals(icon(fans, "j85hfan")));
        Activity again = ShellScreens.follow(ShellScreens.myHome(null, null), R.id.user_fans);
        AppHost.waitUntil("the fan", 10000, () -> ShellScreens.shows(again.getWindow().getDecorView(), "j85hfan"));
        assertEquals("the fan I follow back", "home_each_attention", icon(again, "j85hfan"));

        HomePageNewActivity home = ShellScreens.fanHome("j85hfan");
        assertEquals(fan.getId(), home.getIntent().getIntExtra(HomePageNewActivity.USER_ID_KEY, 0));
    }

    /** The follow icon of the list's row that shows the name. */
    private static String icon(Activity list, String name) {
        return ShellScreens.followIcon(ShellScreens.row(list.getWindow().getDecorView(), name).findViewById(R.id.attention_fans_icon));
    }
}
