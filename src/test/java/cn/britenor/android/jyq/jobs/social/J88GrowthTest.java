package cn.britenor.android.jyq.jobs.social;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.ableRecommend.activity.AbleRecommendActivity;
import cn.britenor.android.jyq.businessModel.ableRecommend.adapter.AbleRecommendRankingListAdapter;
import cn.britenor.android.jyq.businessModel.babyshow.request.BabyShowPostRequest;
import cn.britenor.android.jyq.businessModel.common.request.CategoryRequest;
import cn.britenor.android.jyq.businessModel.common.request.ScoreRequest;
import cn.britenor.android.jyq.businessModel.integral.activity.MyIntergraListActivity;
import cn.britenor.android.jyq.businessModel.integral.activity.RankingOrderActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.admin.AdminTestHost;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J88: growth earned by what the user does, per followed circle, ranked highest first, on the honour board by month; following an expert from the recommendation. */
@RunWith(RobolectricTestRunner.class)
public class J88GrowthTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void myGrowthComesFromMySharesAndRanksHighestFirst() throws Exception {
        // a rival in 邮票 with more shares, as his app sends them
        AppHost.signIn("13900088004", "j88rival");
        CategoryRequest.send(true, 2, CategoryRequest.OPER_TYPE_ONE, null).sendRequest();
        earn(3);
        AppHost.signIn("13900088001", "j88grower");
        // following 钱币 and 邮票, as the circle settings send it, then two shares
        CategoryRequest.send(true, 1, CategoryRequest.OPER_TYPE_ONE, null).sendRequest();
        CategoryRequest.send(true, 2, CategoryRequest.OPER_TYPE_ONE, null).sendRequest();
        earn(2);
        // Settings → My growth: the list of my circles (the level page when only one is followed)
        Activity settings = ShellScreens.settings(null, null);
        MyIntergraListActivity growth = (MyIntergraListActivity) ShellScreens.follow(settings, R.id.textMygrowth);
        AppHost.waitUntil("my growth in 邮票", 10000, () -> AppHost.shown(growth).contains("邮票"));
        assertTrue(AppHost.shown(growth).containsAll(java.util.Arrays.asList("20", "Lv2", "藏友")));
        // the circle's level page (a web page), whose link calls the app's bridge: Android.openRanking()
        ShellScreens.tapRow(growth, "邮票");
        Activity level = AppHost.open(AppHost.nextStarted(growth, 2000));
        Object bridge = shadowOf((WebView) level.findViewById(R.id.wv)).getJavascriptInterface("Android");
        java.lang.reflect.Method openRanking = bridge.getClass().getMethod("openRanking");
        openRanking.setAccessible(true);
        openRanking.invoke(bridge);
        RankingOrderActivity ranking = (RankingOrderActivity) AppHost.open(AppHost.nextStarted(level, 2000));
        AppHost.waitUntil("the ranking", 10000, () -> {
            return AppHost.shown(ranking).contains("j88grower");
        });
        List<String> shown = AppHost.shown(ranking);
        assertTrue(shown.indexOf("j88rival") >= 0 && shown.indexOf("j88rival") < shown.indexOf("j88grower"));

        // a month on (the server's clock), two more shares; the level page's Android.openHonor(): this month, last month, all
        List<JsonObject> scores = AppHost.server().items("score");
        long last = scores.get(scores.size() - 1).get("createTime").getAsLong();
        java.util.Calendar month = java.util.Calendar.getInstance();
        month.setTimeInMillis(last);
        month.set(month.get(java.util.Calendar.YEAR), month.get(java.util.Calendar.MONTH) + 1, 2, 0, 0, 0);
        AppHost.server().advanceClock(month.getTimeInMillis() - last);
        earn(2);
        java.lang.reflect.Method openHonor = bridge.getClass().getMethod("openHonor");
        openHonor.setAccessible(true);
        openHonor.invoke(bridge);
        Activity honour = AppHost.open(AppHost.nextStarted(level, 2000));
        AppHost.waitUntil("this month's board", 10000, () -> inSight(honour).contains("j88grower"));
        assertFalse(inSight(honour).contains("j88rival"));
        assertTrue(inSight(honour).contains("本月"));
        AdminTestHost.tab(honour, "上月");
        AppHost.waitUntil("last month's board", 10000, () -> inSight(honour).contains("j88rival"));
        assertTrue(inSight(honour).indexOf("j88rival") < inSight(honour).indexOf("j88grower"));
        AdminTestHost.tab(honour, "总榜");
        AppHost.waitUntil("the board of all time", 10000, () -> inSight(honour).contains("40"));
        assertTrue(inSight(honour).indexOf("j88grower") < inSight(honour).indexOf("j88rival"));
    }

    /** The texts of a screen in sight (a pager's other pages lie beside it). */
    private static List<String> inSight(Activity screen) {
        List<String> out = new java.util.ArrayList<>();
        for (View v : AdminTestHost.views(screen.getWindow().getDecorView(), android.widget.TextView.class)) {
            if (v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect())) {
                out.add(((android.widget.TextView) v).getText().toString());
            }
        }
        return out;
    }

    @Test
    public void followAnExpertFromTheRecommendation() throws Exception {
        User expert = AppHost.signIn("13900088003", "j88expert");
        earn(4);
        // his show, as the show editor sends it
        BabyShowPostRequest.sendBabyShow(true, BabyShowPostRequest.SHOW_TYPE, "", "j88 expert's silver dollar",
                "[{\"url\":\"standin/welcome.png\",\"width\":1,\"height\":1}]", "[]", null, null, "", 0, 0, 0, "", null, null).sendRequest();
        AppHost.requestsAnswered();
        User me = AppHost.signIn("13900088002", "j88reader");
        // a server link opens the expert recommendation; no screen of the app does
        AbleRecommendActivity page = (AbleRecommendActivity) ShellScreens.link("mobase://AbleRecommendActivity");
        View list = page.findViewById(R.id.recyclerView);
        // his card in the ranking above the list, swiped along to; then his row, the list swiped up (and on to its next page)
        AppHost.waitUntil("his card in the ranking", 10000, () -> rowView(list, "j88expert", R.id.textTime) != null || swipeRanking(list));
        assertTrue("his place this month", String.valueOf(((android.widget.TextView) rowView(list, "j88expert", R.id.textTime)).getText()).matches("本月第\\d+名"));
        AppHost.waitUntil("his row", 10000, () -> rowView(list, "j88expert", R.id.btnAttention) != null || AppHost.pullUp(list));
        View follow = rowView(list, "j88expert", R.id.btnAttention);
        AppHost.tap(follow);
        AppHost.waitUntil("the follow stored", 10000, () -> {
            for (JsonObject r : AppHost.server().items("follow")) {
                if (r.get("uid").getAsInt() == me.getId() && r.get("tid").getAsInt() == expert.getId()) {
                    return true;
                }
            }
            return false;
        });
        // his More: his shows, tab 全部
        Activity shows = ShellScreens.follow(page, rowView(list, "j88expert", R.id.textMore));
        AdminTestHost.tab(shows, "全部");
        AppHost.waitUntil("his show", 10000, () -> inSight(shows).contains("j88 expert's silver dollar"));
        AppHost.waitUntil("his level mark", 10000, () -> ((android.widget.ImageView) rowView(shows.getWindow().getDecorView(), "j88expert", R.id.ivUserLevel)).getDrawable() != null);
        AppHost.assertNoOverlap(shows);
        assertNotNull("a show with no comment shows the comment mark",
                ((android.widget.TextView) rowView(shows.getWindow().getDecorView(), "j88 expert's silver dollar", R.id.tv_comments_count)).getCompoundDrawables()[0]);
    }

    /** Swipes the ranking above the list along, as a finger does; never the end of a wait. */
    private static boolean swipeRanking(View list) {
        for (View v : AdminTestHost.views(list, android.support.v7.widget.RecyclerView.class)) {
            if (((android.support.v7.widget.RecyclerView) v).getAdapter() instanceof AbleRecommendRankingListAdapter) {
                v.scrollBy(200, 0);
            }
        }
        return false;
    }

    /** Points for shares, reported by the app's ScoreRequest as the share dialog sends it. */
    private static void earn(int shares) {
        int before = AppHost.server().items("score").size();
        for (int i = 0; i < shares; i++) {
            ScoreRequest.send(ScoreRequest.SCORE_TYPE_TEN, "j88 share", null).sendRequest();
        }
        AppHost.waitUntil("the points", 10000, () -> AppHost.server().items("score").size() == before + shares);
    }

    /** The view (the follow button, More) of the list row that shows the name. */
    private static View rowView(View root, String name, int id) {
        if (root instanceof android.widget.TextView && name.contentEquals(((android.widget.TextView) root).getText())) {
            for (View v = root; v.getParent() instanceof View; v = (View) v.getParent()) {
                if (v.getParent() instanceof android.support.v7.widget.RecyclerView) {
                    View b = v.findViewById(id);
                    return b != null && b.getVisibility() == View.VISIBLE ? b : null;
                }
            }
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = rowView(g.getChildAt(i), name, id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
