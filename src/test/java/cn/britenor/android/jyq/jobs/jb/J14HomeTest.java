package cn.britenor.android.jyq.jobs.jb;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.babyshow.activity.PublishBabyShowActivity;
import cn.britenor.android.jyq.businessModel.search.activity.SearchActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

/**
 * J14: the home tab (MainFragmentV30 in MainActivity): the banner released for the community's home
 * slot shows its picture (its link: J17), notice, menu grid, show feed (with each show's readings; a praise or its withdrawal that failed taken back), search, "publish show".
 */
@RunWith(RobolectricTestRunner.class)
public class J14HomeTest {

    @Test
    public void homeShowsBannerNoticeMenuAndFeedAndOpensSearchAndPublish() throws Exception {
        JbUsers.signIn("jb14 owner");
        JbUsers.show("jb14 home show");
        JbUsers.releaseHomeBanner("mobase://TopicActivity?indexId=100");
        final MainActivity main = JbUsers.launch();
        AppHost.waitUntil("the show feed", 15000, () -> AppHost.shown(main).contains("jb14 home show"));
        ViewPager pages = ((com.youth.banner.Banner) main.findViewById(R.id.banner)).getViewPager();
        AppHost.waitUntil("the banner picture", 15000, () -> pages.getChildCount() > 0 && pages.getChildAt(0).getBackground() != null);
        assertNotNull("the server menu grid", AppHost.shown(main).contains("\u6b65\u884c\u8857") ? "" : null);
        assertNotNull("the notice", AppHost.shown(main).contains("Stand-in notice") ? "" : null);
        AppHost.assertNoOverlap(main);
        // a praise of the show, and its withdrawal, that the dropped line failed are taken back
        assertEquals("not praised, no count", "index_user_like|", praise(main, true));
        assertEquals("praised once", "index_user_like_active1|", praise(main, false));
        assertEquals("still praised once", "index_user_like_active1|", praise(main, true));

        AppHost.tap(main, R.id.rel_fragment_search);
        Intent search = AppHost.nextStarted(main, 2000);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());

        AppHost.tap(main, R.id.btnAddBabyShow);
        Intent publish = AppHost.nextStarted(main, 2000);
        assertEquals(PublishBabyShowActivity.class.getName(), publish.getComponent().getClassName());

        // another user (the banner's president, signed in) reads the show: the feed, loaded again, counts the reading
        AppHost.enableClicks();
        JbUsers.tapText(main.getWindow().getDecorView(), "jb14 home show");
        android.app.Activity show = J19SearchTest.openNext(main);
        AppHost.waitUntil("the show", 15000, () -> AppHost.shown(show).toString().contains("jb14 home show"));
        MainActivity again = JbUsers.launch();
        AppHost.waitUntil("the show feed", 15000, () -> AppHost.shown(again).contains("jb14 home show"));
        assertNotEquals("its reading counted", "0", ((android.widget.TextView) JbUsers.row(again, R.id.mainRecyclerView, "jb14 home show")
                .findViewById(R.id.tv_read_count)).getText().toString());
    }

    /** Taps the show's praise, with the line down or not, and reads its mark and count after the answer. */
    private static String praise(MainActivity main, boolean lineDown) throws java.io.IOException {
        if (lineDown) {
            AppHost.lineDown();
        }
        AppHost.tap(JbUsers.row(main, R.id.mainRecyclerView, "jb14 home show").findViewById(R.id.praiseView));
        AppHost.requestsAnswered();
        AppHost.server();     // the address back
        android.view.ViewGroup praise = JbUsers.row(main, R.id.mainRecyclerView, "jb14 home show").findViewById(R.id.praiseView);
        return AppHost.picture(praise.getChildAt(0), R.mipmap.index_user_like_active, R.mipmap.index_user_like) + JbUsers.texts(praise);
    }
}
