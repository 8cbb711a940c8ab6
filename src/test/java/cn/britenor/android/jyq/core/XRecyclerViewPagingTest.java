/*
 * XRecyclerView is tested inside a GuidActivity with a fixed 30-row adapter and a listener that
 * only counts onRefresh and onLoadMore calls. The list is measured and laid out at 480×800 by
 * hand, and reachEnd scrolls to the last row and reports the scroll as idle, as a finger letting
 * go would. Each test then sends a sequence of state calls (loadMoreComplete, noMoreLoading,
 * refreshComplete and others) and checks how the counters move. JUnit makes a new instance for
 * each test, so the counters start at 0 every time.
 */
package cn.britenor.android.jyq.core;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.businessModel.welcome.activity.GuidActivity;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import static org.junit.Assert.assertEquals;

/**
 * The paging rules of XRecyclerView that every list screen rests on: reaching the end asks the
 * listener for the next page once, loadMoreComplete allows the next, noMoreLoading stops loading
 * until reSetLoadingMore, and a pull or autoRefresh asks for a refresh (no load more meanwhile).
 */
@RunWith(RobolectricTestRunner.class)
public class XRecyclerViewPagingTest {

    /**
     * Built anew in setUp for each test, inside that test's own screen.
     */
    private XRecyclerView list;
    /**
     * Times the listener's onRefresh ran.
     */
    private int refreshes;
    /**
     * Times the listener's onLoadMore ran.
     */
    private int loads;

    @Before
    public void setUp() {
        // The screen serves only as the Context and window that hold the list.
        GuidActivity screen = AppHost.start(GuidActivity.class, new Intent());
        list = new XRecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                // 30 rows of 100 px make 3000 px, far taller than the 800 px viewport, so the last
                // row is off screen until reachEnd scrolls to it.
                return 30;
            }
        });
        list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }

            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        screen.setContentView(list);
        // Runs what setContentView posted before the first layout.
        AppHost.idle(100);
        layout();
    }

    private void layout() {
        // Sizes are given exactly so the layout manager places rows at a known height;
        // scrollToPosition only takes effect at the next layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /** The user scrolls to the last row and lets go. */
    private void reachEnd() {
        // With 30 items this targets position 29.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout();
        // Called directly with SCROLL_STATE_IDLE, as RecyclerView does when a scroll stops; the
        // end is checked at this point.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void loadMoreAsksOncePerPageAndStopsAtNoMore() {
        // At the top, about rows 0 to 7 are on screen, so an idle scroll state here must not ask
        // for a page.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("not at the end yet", 0, loads);

        reachEnd();
        assertEquals(1, loads);
        // No loadMoreComplete has been called since the first page was asked for, so the count
        // stays at 1.
        reachEnd();
        assertEquals("still loading the page", 1, loads);

        list.loadMoreComplete();
        reachEnd();
        assertEquals(2, loads);

        list.loadMoreComplete();
        list.noMoreLoading();
        reachEnd();
        assertEquals("no more pages", 2, loads);

        list.reSetLoadingMore();
        reachEnd();
        assertEquals("loading again after a reset", 3, loads);

        // loadDataFailure clears the loading state as loadMoreComplete does: the next reachEnd
        // takes the count from 3 to 4.
        list.loadDataFailure();
        reachEnd();
        assertEquals("a failed page may be asked for again", 4, loads);

        list.loadMoreComplete();
        // With loading more turned off, reaching the end leaves the count at 4.
        list.setLoadingMoreEnabled(false);
        reachEnd();
        assertEquals(4, loads);
    }

    @Test
    public void pullAndAutoRefreshAskForARefreshAndHoldLoadMore() {
        list.autoRefresh();
        // autoRefresh posts its work, so the count moves only after the looper is run below.
        assertEquals("on the next pass of the loop", 0, refreshes);
        AppHost.idle(100);
        assertEquals(1, refreshes);
        reachEnd();
        assertEquals("no load more while refreshing", 0, loads);
        // Only after refreshComplete does reaching the end ask for a page again (0 to 1).
        list.refreshComplete();
        reachEnd();
        assertEquals(1, loads);
        // Ends the page load so it does not carry into the pull that follows.
        list.loadMoreComplete();

        // Back to row 0 and laid out again before AppHost.pullDown drags the list down.
        list.scrollToPosition(0);
        layout();
        AppHost.pullDown(list);
        assertEquals("the pull refreshes", 2, refreshes);
    }
}
