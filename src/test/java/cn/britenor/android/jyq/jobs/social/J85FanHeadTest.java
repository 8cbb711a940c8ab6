package cn.britenor.android.jyq.jobs.social;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.common.request.FollowRequest;
import cn.britenor.android.jyq.businessModel.mys.activity.MyFansAndFollowsActivity;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;

/** J85: in no community, a fan's head opens his home page, not a member card of some community of his. */
@RunWith(RobolectricTestRunner.class)
public class J85FanHeadTest {

    @Before
    public void setUp() {
        AppHost.server();
        AppCache.getInstance().setCurrentCommunity(null);
    }

    @Test
    public void aFansHeadOpensHisHomePageWhileNoCommunityIsChosen() {
        User fan = AppHost.signIn("13508510002", "j85hfan");
        // the fan presides over a community of his own
        int club = AppHost.server().seed("community", "{\"title\":\"J85H Kite Club\",\"entryType\":1,\"uid\":" + fan.getId() + "}")
                .get("id").getAsInt();
        AppHost.server().seed("member", "{\"communityId\":" + club + ",\"cid\":" + club + ",\"uid\":" + fan.getId()
                + ",\"joinState\":1,\"roleId\":3}");
        User me = AppHost.signIn("13508510001", "j85hme");
        UserPreference.saveUser(fan);
        FollowRequest.follow(false, me.getId(), 1, null).sendRequest();
        AppHost.requestsAnswered();
        UserPreference.saveUser(me);

        MyFansAndFollowsActivity fans = AppHost.start(MyFansAndFollowsActivity.class,
                new Intent().putExtra("type", 2).putExtra("userId", me.getId()));
        View[] head = new View[1];
        AppHost.waitUntil("the fan", 10000, () -> (head[0] = head(fans.getWindow().getDecorView(), "j85hfan")) != null);
        AppHost.tap(head[0]);
        Intent next = AppHost.nextStarted(fans, 5000);
        assertEquals(HomePageNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(fan.getId(), next.getIntExtra(HomePageNewActivity.USER_ID_KEY, 0));
    }

    /** The head (rel_head) of the row that shows the name. */
    private static View head(View v, String name) {
        if (v.getId() == R.id.rel_head && v.getParent() instanceof View) {
            View row = (View) v.getParent();
            TextView shown = (TextView) row.findViewById(R.id.textUserName);
            return v.isShown() && shown != null && name.contentEquals(shown.getText()) ? v : null;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = head(((ViewGroup) v).getChildAt(i), name);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }
}
