package cn.britenor.android.jyq.jobs.social;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.ableRecommend.activity.AbleRecommendActivity;
import cn.britenor.android.jyq.businessModel.integral.activity.MyIntergraListActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J88: my growth values per community; the expert recommendation list, following an expert from it. */
@RunWith(RobolectricTestRunner.class)
public class J88GrowthTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void myGrowthListShowsMyScores() {
        User me = AppHost.signIn("13900088001", "j88grower");
        AppHost.server().seed("myIntergraList", "{\"userId\":" + me.getId() + ",\"source\":1,\"name\":\"j88 circle\","
                + "\"userScore\":{\"score\":120,\"scoreDisplay\":\"120\",\"scoreLevel\":\"Lv3\",\"title\":\"j88 title\"}}");
        // Settings → My growth (SettingNewActivity needs the public info the welcome screen fetches): its opener
        android.app.Activity settings = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        MyIntergraListActivity.openActivityFromMy(settings);
        Intent open = org.robolectric.Shadows.shadowOf(settings).getNextStartedActivity();
        assertNotNull(open);
        MyIntergraListActivity[] page = {AppHost.start(MyIntergraListActivity.class, open)};
        AppHost.waitUntil("my scores", 10000, () -> AppHost.shown(page[0]).contains("j88 circle"));
        assertTrue(AppHost.shown(page[0]).contains("Lv3"));
        assertTrue(AppHost.shown(page[0]).contains("j88 title"));
    }

    @Test
    public void followAnExpertFromTheRecommendation() {
        User expert = AppHost.signIn("13900088003", "j88expert");
        User me = AppHost.signIn("13900088002", "j88reader");
        AppHost.server().seed("ableRecommendList", "{\"userInfo\":{\"id\":" + expert.getId()
                + ",\"nickname\":\"j88expert\",\"isAttention\":0,\"userScore\":{\"scoreDisplay\":\"300\",\"scoreLevel\":\"Lv5\"}},\"picList\":[]}");
        AbleRecommendActivity page = AppHost.start(AbleRecommendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AbleRecommendActivity.class));
        AppHost.waitUntil("the expert", 10000, () -> AppHost.shown(page).contains("j88expert"));
        View follow = findRowButton(page.getWindow().getDecorView());
        assertNotNull(follow);
        follow.performClick();
        AppHost.waitUntil("the follow stored", 10000, () -> {
            for (JsonObject r : AppHost.server().items("follow")) {
                if (r.get("uid").getAsInt() == me.getId() && r.get("tid").getAsInt() == expert.getId()) {
                    return true;
                }
            }
            return false;
        });
    }

    private static View findRowButton(View root) {
        if (root.getId() == R.id.btnAttention && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = findRowButton(g.getChildAt(i));
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
